/*
 * Starts the app. onCreate sets up Cocos2dxHelper, TuringSDKHelper and LebianYunSDKHelper, giving
 * LebianYunSDKHelper a callback that only logs, and then initialises the four OUni wrappers. A
 * wrapper that has not run init fails auth at once, as OUniFacadeTest shows, so these init calls
 * must run before the game uses the wrappers.
 */
package com.hy.yjhczkb;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.dranolix.gamesdk.facade.AuthWrapper;
import com.dranolix.gamesdk.facade.OtherWrapper;
import com.dranolix.gamesdk.facade.PayWrapper;
import com.dranolix.gamesdk.facade.RoleInfoWrapper;

import org.cocos2dx.common.LebianYunSDKHelper;
import org.cocos2dx.common.TuringSDKHelper;
import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * The launcher: sets the engine, the risk SDK, the cloud-play bridge and the OUni SDK going.
 */
public class AppActivity extends Activity {

    private static final String TAG = "AppActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Cocos2dxHelper.init(this);
        TuringSDKHelper.initTuringSDK(this);
        // Every method of this callback only logs. Cloud login, pay and exit results are not
        // passed on to the game from here.
        LebianYunSDKHelper.init(new LebianYunSDKHelper.ITLCustomizeMessageCallback() {
            @Override
            public void onLoginSuccCallBack(String strResult) {
                Log.d(TAG, "onLoginSuccCallBack " + strResult);
            }

            @Override
            public void onLoginFailCallBack() {
                Log.d(TAG, "onLoginFailCallBack");
            }

            @Override
            public void onLogoutSuccCallBack() {
                Log.d(TAG, "onLogoutSuccCallBack");
            }

            @Override
            public void onSwitchSuccCallBack() {
                Log.d(TAG, "onSwitchSuccCallBack");
            }

            @Override
            public void onExitSuccCallBack() {
                Log.d(TAG, "onExitSuccCallBack");
            }

            @Override
            public void onPaySuccCallBack() {
                Log.d(TAG, "onPaySuccCallBack");
            }

            @Override
            public void onPayFailCallBack() {
                Log.d(TAG, "onPayFailCallBack");
            }

            @Override
            public void ongetDeviceIDCallBack() {
                Log.d(TAG, "ongetDeviceIDCallBack");
            }
        }, this);
        // Each init attaches a channel plugin. AppActivityTest asserts that all four end up
        // holding one instance, which PluginManager's per-class cache gives when the slots name
        // the same class.
        AuthWrapper.getInstance().init();
        PayWrapper.getInstance().init();
        RoleInfoWrapper.getInstance().init();
        OtherWrapper.getInstance().init();
    }
}
