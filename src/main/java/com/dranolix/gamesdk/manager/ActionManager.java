/*
 * Lazily created singleton that runs an action and reports the result straight back to the
 * caller's callback, before runAction returns.
 */
package com.dranolix.gamesdk.manager;

import android.content.Context;

import com.dranolix.gamesdk.callback.OUniActionCallBack;

public class ActionManager {

    /** The method id that an auth action reports with. */
    public static final int ACTION_AUTH = 1;

    private static ActionManager instance;

    /**
     * Creates the instance on the first call; the class keeps no other state.
     */
    public static ActionManager getInstance() {
        if (instance == null) {
            instance = new ActionManager();
        }
        return instance;
    }

    /**
     * Runs the action for this app version and deep channel. No server is asked, so it reports at
     * once, on the caller's thread.
     */
    public void runAction(Context context, OUniActionCallBack callBack, String appVersion, String deepChannel) {
        // Every call reports ACTION_AUTH with null params, whatever arguments are passed.
        callBack.onActionResult(ACTION_AUTH, null);
    }
}
