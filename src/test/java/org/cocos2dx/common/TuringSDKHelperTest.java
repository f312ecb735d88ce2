/*
 * Checks that TuringSDKHelper.getRiskDetect gives a stable, non-empty token that changes with the
 * device's ANDROID_ID, and an empty string once its static mContext is null.
 */
package org.cocos2dx.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.provider.Settings;

import com.hy.yjhczkb.AppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class TuringSDKHelperTest {

    @Test
    public void tokenComesFromTheDeviceThatInitGave() {
        // No init is called here; the test counts on launching AppActivity to set the helper up.
        Activity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "1111222233334444");
        String token = TuringSDKHelper.getRiskDetect();
        assertFalse(token.isEmpty());
        assertEquals(token, TuringSDKHelper.getRiskDetect());
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "5555666677778888");
        assertNotEquals(token, TuringSDKHelper.getRiskDetect());
    }

    @Test
    public void tokenIsEmptyBeforeInit() {
        // Clears the static context by reflection to reach the state before any init.
        ReflectionHelpers.setStaticField(TuringSDKHelper.class, "mContext", null);
        assertEquals("", TuringSDKHelper.getRiskDetect());
    }
}
