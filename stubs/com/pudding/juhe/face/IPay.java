package com.pudding.juhe.face;

import android.app.Activity;

import com.pudding.juhe.bean.JHPayInfo;
import com.pudding.juhe.callback.JHPayCallBack;

/** Stand-in for the aggregation SDK's pay plugin face (slot 3). */
public interface IPay {

    void Pay(Activity activity, JHPayInfo payInfo, JHPayCallBack callBack);
}
