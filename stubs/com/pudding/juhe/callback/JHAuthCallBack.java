package com.pudding.juhe.callback;

/** Stand-in for the aggregation SDK's auth callback. */
public interface JHAuthCallBack {

    void onAuthFailed();

    void onAuthSuccess();
}
