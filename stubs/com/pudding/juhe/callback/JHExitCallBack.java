package com.pudding.juhe.callback;

/** Stand-in for the aggregation SDK's exit callback. */
public interface JHExitCallBack {

    void onExit();
}
