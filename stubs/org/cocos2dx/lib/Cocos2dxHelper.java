package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the cocos2d-x engine's Cocos2dxHelper: the current activity and the engine's
 * key-value store, the "Cocos2dxPrefsFile" SharedPreferences.
 */
public class Cocos2dxHelper {

    public static final String PREFS_NAME = "Cocos2dxPrefsFile";
    private static Activity sActivity;

    /**
     * Only stores the activity, unlike cocos2d-x, whose init also sets up engine helpers.
     */
    public static void init(Activity activity) {
        sActivity = activity;
    }

    public static Activity getActivity() {
        return sActivity;
    }

    public static void setStringForKey(String key, String value) {
        sActivity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
