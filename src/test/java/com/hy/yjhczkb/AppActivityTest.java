/*
 * Robolectric tests of AppActivity's start-up. They check the wiring set up in onCreate and check
 * that WXEntryActivity is declared, exported and can be created from an explicit intent.
 */
package com.hy.yjhczkb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.dranolix.gamesdk.facade.AuthWrapper;
import com.dranolix.gamesdk.facade.OtherWrapper;
import com.dranolix.gamesdk.facade.PayWrapper;
import com.dranolix.gamesdk.facade.RoleInfoWrapper;
import com.pudding.juhe.plugin.StandInChannelPlugin;
import com.seltarel.yujian.yaoling2.wxapi.wxapi.WXEntryActivity;

import org.cocos2dx.common.LebianYunSDKHelper;
import org.cocos2dx.common.TuringSDKHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void startSetsTheSdksGoing() {
        // Cleared first, so the non-null check below proves that this start set the callback, not
        // an earlier test in the same process.
        LebianYunSDKHelper.TLCusMesCallback = null;
        Robolectric.buildActivity(AppActivity.class).setup();

        // The providers are private fields, so they are read by reflection. All four wrappers must
        // hold the one StandInChannelPlugin instance.
        Object plugin = ReflectionHelpers.getField(AuthWrapper.getInstance(), "authProvider");
        assertTrue(plugin instanceof StandInChannelPlugin);
        assertEquals(plugin, ReflectionHelpers.getField(PayWrapper.getInstance(), "payProvider"));
        assertEquals(plugin, ReflectionHelpers.getField(RoleInfoWrapper.getInstance(), "infoProvider"));
        assertEquals(plugin, ReflectionHelpers.getField(OtherWrapper.getInstance(), "otherProvider"));
        // Robolectric's ShadowLog captures log calls, so the TuringSDKHelper init message can be
        // matched exactly.
        assertTrue(ShadowLog.getLogsForTag("TuringSDKHelper").stream().anyMatch(l -> l.msg.equals("TuringSDK init success")));
        assertFalse(TuringSDKHelper.getRiskDetect().isEmpty());
        assertNotNull(LebianYunSDKHelper.TLCusMesCallback);
    }

    @Test
    public void weChatIntentLaunchesTheEntryActivity() throws Exception {
        Activity app = Robolectric.buildActivity(AppActivity.class).setup().get();
        Intent intent = new Intent().setComponent(new ComponentName("com.hy.yjhczkb", WXEntryActivity.class.getName()));

        // resolveActivity reads the manifest. An undeclared component would give null here and
        // fail with NullPointerException.
        ActivityInfo info = app.getPackageManager().resolveActivity(intent, 0).activityInfo;
        assertTrue(info.exported);
        // Instrumentation creates the activity from the resolved class name, and the controller
        // then drives it through its lifecycle with the same intent.
        Activity created = new Instrumentation().newActivity(app.getClassLoader(), info.name, intent);
        WXEntryActivity entry = ActivityController.of((WXEntryActivity) created, intent).setup().get();
        assertEquals(intent.getComponent(), entry.getComponentName());
        // The entry activity must stay open after setup instead of finishing at once.
        assertFalse(entry.isFinishing());
    }
}
