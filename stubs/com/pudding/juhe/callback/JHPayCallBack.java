package com.pudding.juhe.callback;

/** Stand-in for the aggregation SDK's pay callback. */
public interface JHPayCallBack {

    void onPayCancel();

    void onPayFailed();

    void onPayChecking();

    void onPaySuccess();
}
