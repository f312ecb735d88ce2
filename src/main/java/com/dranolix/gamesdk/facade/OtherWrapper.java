/*
 * Gives the game the account facts, version strings and exit flow of plugin 6, through the IOther
 * that init fetches from PluginManager. Each getter returns null and exit does nothing while no
 * provider is set, so init must run first.
 */
package com.dranolix.gamesdk.facade;

import android.content.Context;

import com.dranolix.gamesdk.callback.OUniExitCallBack;
import com.dranolix.gamesdk.manager.PluginManager;
import com.pudding.juhe.callback.JHExitCallBack;
import com.pudding.juhe.face.IOther;
import com.ylwl.fixpatch.AntilazyLoad;

public class OtherWrapper {

    private static OtherWrapper instance;
    /**
     * Null until init runs, or when PluginManager returns null for plugin 6.
     */
    private IOther otherProvider;

    public static OtherWrapper getInstance() {
        if (instance == null) {
            instance = new OtherWrapper();
        }
        return instance;
    }

    public OtherWrapper() {
        // never true; only keeps a reference to AntilazyLoad
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }


    public void init() {
        otherProvider = (IOther) PluginManager.getInstance().getPlugin(6);
    }

    /**
     * Returned as the provider gives it, so null means either that there is no provider or that
     * the provider itself returned null.
     */
    public String getToken() {
        if (otherProvider == null) {
            return null;
        }
        return otherProvider.getToken();
    }

    public String getUserName() {
        if (otherProvider == null) {
            return null;
        }
        return otherProvider.getUserName();
    }

    /**
     * With no provider this returns without calling callback at all.
     */
    public void exit(Context context, final OUniExitCallBack callback) {
        if (otherProvider == null) {
            return;
        }
        // Only onExit is relayed from the provider to the caller's callback.
        JHExitCallBack exitCallback = new JHExitCallBack() {
            {
                if (Boolean.FALSE) {
                    System.out.println(AntilazyLoad.class);
                }
            }

            @Override
            public void onExit() {
                callback.onExit();
            }
        };
        otherProvider.exit(context, exitCallback);
    }

    public String getSDKVersion() {
        if (otherProvider == null) {
            return null;
        }
        return otherProvider.getSDKVersion();
    }

    public String getFixSDKVersion() {
        if (otherProvider == null) {
            return null;
        }
        return otherProvider.getFixSDKVersion();
    }

    public String getGameId() {
        if (otherProvider == null) {
            return null;
        }
        return otherProvider.getGameId();
    }


}
