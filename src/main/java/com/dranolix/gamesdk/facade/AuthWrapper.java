/*
 * Runs the game's authorization through the plugin loaded as IAuth. init fetches plugin 1 from
 * PluginManager. auth stores the caller's callback in AuthCallBackManager and hands work to
 * ActionManager.runAction, whose onActionResult builds a JHAuthInfo from OUniApi settings and
 * calls the provider. The provider's success or failure is forwarded to whatever callback
 * AuthCallBackManager holds when the result arrives. While no provider is set, auth fails at once
 * and isAuthed answers false, so init has to run first.
 */
package com.dranolix.gamesdk.facade;

import android.content.Context;

import com.dranolix.gamesdk.api.OUniApi;
import com.dranolix.gamesdk.callback.OUniActionCallBack;
import com.dranolix.gamesdk.callback.OUniAuthCallBack;
import com.dranolix.gamesdk.manager.ActionManager;
import com.dranolix.gamesdk.manager.AuthCallBackManager;
import com.dranolix.gamesdk.manager.PluginManager;
import com.pudding.juhe.bean.JHAuthInfo;
import com.pudding.juhe.callback.JHAuthCallBack;
import com.pudding.juhe.face.IAuth;
import com.ylwl.fixpatch.AntilazyLoad;

/**
 * Fun:授权
 */

public class AuthWrapper {

    /**
     * Set only by init; it stays null before init or when PluginManager returns null for plugin 1.
     */
    private IAuth authProvider;

    private static AuthWrapper instance;

    public static AuthWrapper getInstance() {
        if (instance == null) {
            instance = new AuthWrapper();
        }
        return instance;
    }

    public AuthWrapper() {
        // never true; only keeps a reference to AntilazyLoad
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    /**
     * @param context 用户上下文
     * @param callBack 鉴权回调
     */
    public void auth(final Context context, final OUniAuthCallBack callBack) {
        // Without a provider the caller hears onAuthFailed at once, and nothing is stored or run.
        if (authProvider == null) {
            callBack.onAuthFailed();
            return;
        }
        // Stored before runAction because the JHAuthCallBack below looks the callback up in
        // AuthCallBackManager rather than using callBack directly.
        AuthCallBackManager.getInstance().setAuthCallBack(callBack);
        ActionManager.getInstance().runAction(context, new OUniActionCallBack() {
            {
                if (Boolean.FALSE) {
                    System.out.println(AntilazyLoad.class);
                }
            }

            @Override
            public void onActionResult(int methodId, Object params) {

                // Each result goes to the callback AuthCallBackManager holds at result time; if it
                // holds null, the result is dropped.
                JHAuthCallBack authCallBack = new JHAuthCallBack() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(AntilazyLoad.class);
                        }
                    }

                    @Override
                    public void onAuthFailed() {
                        if (AuthCallBackManager.getInstance().getAuthCallBack() != null) {
                            AuthCallBackManager.getInstance().getAuthCallBack().onAuthFailed();
                        }
                    }

                    @Override
                    public void onAuthSuccess() {
                        if (AuthCallBackManager.getInstance().getAuthCallBack() != null) {
                            AuthCallBackManager.getInstance().getAuthCallBack().onAuthSuccess();
                        }
                    }
                };


                // Copies OUniApi settings into the request; non-string values become text through
                // String.valueOf, so a debug flag of true is sent as "true".
                JHAuthInfo authInfo = new JHAuthInfo();
                authInfo.setAppVersion(OUniApi.getAppVersion());
                authInfo.setChannelKey(OUniApi.getChannelKey());
                authInfo.setDebug(String.valueOf(OUniApi.isDebug()));
                authInfo.setDeepChannel(OUniApi.getDeepChannel());
                authInfo.setFullScreen(String.valueOf(OUniApi.getFullScreen()));
                authInfo.setGameId(OUniApi.getGameId());
                authInfo.setGameName(OUniApi.getGameName());
                authInfo.setIntroduction(OUniApi.getIntroduction());
                authInfo.setOther(OUniApi.getOther());
                authInfo.setParam(OUniApi.getParam());
                authInfo.setPid(OUniApi.getPId());
                authInfo.setPKey(OUniApi.getPKey());
                // The resource path is the only field here that needs the Context.
                authInfo.setResApkPath(OUniApi.getFixResDir(context));
                authInfo.setScreenType(String.valueOf(OUniApi.getScreenType()));
                authInfo.setSourceId(OUniApi.getSourceId());
                authInfo.setSwitch(String.valueOf(OUniApi.getAccountSwitch()));

                // The provider is called only from inside onActionResult, so authorization starts
                // only once runAction delivers its result.
                authProvider.auth(context, authInfo, authCallBack);

            }
        }, OUniApi.getAppVersion(), OUniApi.getDeepChannel());

    }


    /**
     * Answers from the provider's own state; false whenever init has not set a provider.
     */
    public boolean isAuthed() {
        if (authProvider == null) {
            return false;
        }
        return authProvider.isAuthed();
    }

    /**
     * Must run before auth. A plugin object that is not an IAuth throws ClassCastException on this
     * cast, while null leaves authProvider null.
     */
    public void init() {
        authProvider = (IAuth) PluginManager.getInstance().getPlugin(1);
    }
}
