/*
 * Only GetIMEI catches runtime failures, such as a refused phone permission, and returns "";
 * GetANDROIDID lets exceptions propagate.
 */
package org.cocos2dx.utils;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * Stand-in for the engine's PSNative device queries, read from the device of the engine's
 * activity. An ID that the device refuses or lacks is "".
 */
public class PSNative {

    public static String GetIMEI() {
        try {
            TelephonyManager tm = (TelephonyManager) Cocos2dxHelper.getActivity().getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm.getImei();
            return imei == null ? "" : imei;
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static String GetANDROIDID() {
        String id = Settings.Secure.getString(Cocos2dxHelper.getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
