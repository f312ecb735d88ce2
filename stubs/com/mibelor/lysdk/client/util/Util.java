package com.mibelor.lysdk.client.util;

import android.content.Context;
import android.provider.Settings;

import java.util.UUID;

/**
 * Stand-in for the cloud client SDK's Util, and for facts of the micro-client's device.
 */
public class Util {

    /** The system property that puts the app on the stand-in cloud when it is "true". */
    public static final String YUN_PROPERTY = "lysdk.yun";

    /**
     * False unless the system property lysdk.yun is "true"; the default is off the cloud.
     */
    public static boolean runningOnYun(Context context) {
        return Boolean.getBoolean(YUN_PROPERTY);
    }

    /** The device's Android ID, or "" when it has none. */
    public static String androidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** The stand-in user's openId: derived from the device's Android ID and the app's package. */
    public static String openId(Context context) {
        return UUID.nameUUIDFromBytes((androidId(context) + "/" + context.getPackageName()).getBytes()).toString();
    }
}
