package com.pudding.juhe.face;

import android.content.Context;

/** Stand-in for the aggregation SDK's role info face of a platform, which also takes events. */
public interface IGetInfoPlatform extends IGetInfo {

    void submitEventInfo(Context context, String extra, String jsonData);
}
