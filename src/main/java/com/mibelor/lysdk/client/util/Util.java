package com.mibelor.lysdk.client.util;

import android.content.Context;

public class Util {

    /**
     * Always false, whatever the context.
     */
    public static boolean runningOnYun(Context context) {
        return false;
    }
}
