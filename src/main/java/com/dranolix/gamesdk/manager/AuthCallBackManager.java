/*
 * Process-wide holder for one auth callback, so code without a reference to it can fetch the
 * callback the game registered.
 */
package com.dranolix.gamesdk.manager;

import com.dranolix.gamesdk.callback.OUniAuthCallBack;

public class AuthCallBackManager {

    private static AuthCallBackManager instance;
    /**
     * Null until setAuthCallBack runs; a later set replaces the earlier callback.
     */
    private OUniAuthCallBack authCallBack;

    public static AuthCallBackManager getInstance() {
        if (instance == null) {
            instance = new AuthCallBackManager();
        }
        return instance;
    }

    public OUniAuthCallBack getAuthCallBack() {
        return authCallBack;
    }

    public void setAuthCallBack(OUniAuthCallBack authCallBack) {
        this.authCallBack = authCallBack;
    }
}
