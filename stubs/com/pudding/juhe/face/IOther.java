package com.pudding.juhe.face;

import android.content.Context;

import com.pudding.juhe.callback.JHExitCallBack;

/** Stand-in for the aggregation SDK's other plugin face (slot 6). */
public interface IOther {

    String getToken();

    String getUserName();

    void exit(Context context, JHExitCallBack callBack);

    String getSDKVersion();

    String getFixSDKVersion();

    String getGameId();
}
