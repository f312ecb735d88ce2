package com.pudding.juhe.face;

import android.content.Context;

import com.pudding.juhe.bean.JHAuthInfo;
import com.pudding.juhe.callback.JHAuthCallBack;

/** Stand-in for the aggregation SDK's auth plugin face (slot 1). */
public interface IAuth {

    void auth(Context context, JHAuthInfo authInfo, JHAuthCallBack callBack);

    boolean isAuthed();
}
