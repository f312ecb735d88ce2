/*
 * Exercises LebianYunSDKHelper with a callback that turns every call into a text event on a queue,
 * which next reads one at a time. start sets the lysdk.yun system property, clears the static
 * CustomizeSender instance and CustomizeTask.REQUESTS, and then builds AppActivity and calls init,
 * so each test begins with fresh shared state. request polls REQUESTS for a key. After each test
 * the property and the static LoginTask and PayTask switches are reset, because they would
 * otherwise carry into the next test.
 */
package org.cocos2dx.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;

import com.hy.yjhczkb.AppActivity;
import com.mibelor.lysdk.client.task.CustomizeSender;
import com.mibelor.lysdk.client.task.CustomizeTask;
import com.mibelor.lysdk.client.task.LoginTask;
import com.mibelor.lysdk.client.task.PayTask;
import com.taole.pisces.report.ThinkingAnalyticsProxyJava;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LebianYunSDKHelperTest {

    /**
     * A blocking queue lets next wait for callbacks that arrive after the call that caused them
     * has returned.
     */
    private final BlockingQueue<String> events = new LinkedBlockingQueue<>();
    private Activity activity;

    /**
     * The login event appends the result after a space, so an empty result reads exactly as "login
     * ".
     */
    private final LebianYunSDKHelper.ITLCustomizeMessageCallback callback = new LebianYunSDKHelper.ITLCustomizeMessageCallback() {
        public void onLoginSuccCallBack(String strResult) { events.add("login " + strResult); }
        public void onLoginFailCallBack() { events.add("login_fail"); }
        public void onLogoutSuccCallBack() { events.add("logout"); }
        public void onSwitchSuccCallBack() { events.add("switch"); }
        public void onExitSuccCallBack() { events.add("exit"); }
        public void onPaySuccCallBack() { events.add("pay"); }
        public void onPayFailCallBack() { events.add("pay_fail"); }
        public void ongetDeviceIDCallBack() { events.add("device"); }
    };

    private void start(boolean onCloud) {
        // Set before init because the on-cloud checks read this property;
        // runningOnYunFollowsTheSetting shows that it is also read again at call time.
        System.setProperty("lysdk.yun", String.valueOf(onCloud));
        CustomizeSender.instance = null;
        CustomizeTask.REQUESTS.clear();
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        LebianYunSDKHelper.init(callback, activity);
    }

    @Before
    public void startOnCloud() {
        start(true);
    }

    @After
    public void leaveCloud() {
        System.clearProperty("lysdk.yun");
        LoginTask.failLogin = false;
        LoginTask.noResult = false;
        PayTask.paid = false;
    }

    private String next() throws InterruptedException {
        // Gives null after 5 seconds with no event, which then fails the assertion it feeds.
        return events.poll(5, TimeUnit.SECONDS);
    }

    private SharedPreferences enginePrefs() {
        return activity.getSharedPreferences(Cocos2dxHelper.PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** The value of the request key that reached the micro-client, waiting for it a bounded time. */
    private String request(String key) throws InterruptedException {
        // About 500 rounds of 10 ms, so roughly 5 seconds. Each round scans a fresh array copy of
        // REQUESTS, and the first bundle that holds the key wins. Null means the key never
        // arrived.
        for (int i = 0; i < 500; i++) {
            for (Bundle values : CustomizeTask.REQUESTS.toArray(new Bundle[0])) {
                if (values.containsKey(key)) {
                    return values.getString(key);
                }
            }
            Thread.sleep(10);
        }
        return null;
    }

    @Test
    public void pushedMessagesReachTheCallback() throws Exception {
        LebianYunSDKHelper.logoutAtWeiduan(activity, "bye");
        assertEquals("logout", next());
        LebianYunSDKHelper.showExitDlgAtWeiduan(activity, "quit?");
        assertEquals("exit", next());
        CustomizeSender.getInstance(activity).switchAccount();
        assertEquals("switch", next());
        assertEquals("bye", request("logoutAtWeiduan"));
        assertEquals("quit?", request("showExitDlgAtWeiduan"));
    }

    @Test
    public void runningOnYunFollowsTheSetting() {
        // Under the true property even a null activity counts as on the cloud; switching to false
        // takes effect with no new init.
        assertTrue(LebianYunSDKHelper.runningOnYun(null));
        assertTrue(LebianYunSDKHelper.isLebianYunGame());
        System.setProperty("lysdk.yun", "false");
        assertFalse(LebianYunSDKHelper.runningOnYun(activity));
    }

    @Test
    public void loginEndsWithTheStandInUser() throws Exception {
        LebianYunSDKHelper.loginAsync(activity);
        String login = next();
        // The first login gives a JSON result that starts with an openId field.
        assertTrue(login, login.startsWith("login {\"openId\":"));
        // With failLogin set, sendLoginSuccToLebian should end in the fail callback instead.
        LoginTask.failLogin = true;
        LebianYunSDKHelper.sendLoginSuccToLebian();
        assertEquals("login_fail", next());
        LoginTask.failLogin = false;
        // noResult makes the login succeed with an empty result, hence the bare "login ".
        LoginTask.noResult = true;
        LebianYunSDKHelper.loginAsync(activity);
        assertEquals("login ", next());
    }

    @Test
    public void payEndsUnpaidUnlessPaid() throws Exception {
        // Map.of is immutable, so the order is copied into a HashMap before it is passed on.
        HashMap<String, String> order = new HashMap<>(Map.of("orderId", "o1", "amount", "6"));
        LebianYunSDKHelper.payAsync(activity, "open-1", order);
        // PayTask.paid starts false, so the first pay fails; setting it lets the same order
        // succeed.
        assertEquals("pay_fail", next());
        PayTask.paid = true;
        LebianYunSDKHelper.payAsync(activity, "open-1", order);
        assertEquals("pay", next());
    }

    @Test
    public void deviceIdsAreStored() throws Exception {
        // This one ANDROID_ID is expected under both engine keys and as the analytics device id,
        // while the distinct id only has to be non-empty.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        LebianYunSDKHelper.getDeviceIDAtWeiduan(activity);
        assertEquals("device", next());
        assertEquals("a1b2c3d4e5f60718", enginePrefs().getString("TSANDROID_ID", null));
        assertEquals("a1b2c3d4e5f60718", enginePrefs().getString("TSDevice_UDID", null));
        assertEquals("a1b2c3d4e5f60718", ThinkingAnalyticsProxyJava.sDeviceId);
        assertFalse(ThinkingAnalyticsProxyJava.sDistinctId.isEmpty());
    }

    @Test
    public void requestsReachTheMicroClient() throws Exception {
        LebianYunSDKHelper.openWeiduanWeixinApp(activity, "weixin://pay");
        LebianYunSDKHelper.openWeiduanAlipayApp(activity, "alipays://pay");
        LebianYunSDKHelper.openURLAtWeiduan(activity, "https://example.com");
        LebianYunSDKHelper.sendAsyncCustomizeRequest(activity, new HashMap<>(Map.of("share", "moments")));
        LebianYunSDKHelper.sendAsyncCustomizeMessage(activity, "hello");
        // The first two links are looked up under the request keys as written. The map entry
        // arrives under its own key, and the plain message lands in the sender's messages list,
        // not in REQUESTS.
        assertEquals("weixin://pay", request("cpsnivszteh"));
        assertEquals("alipays://pay", request("mvwoqwfpzxj"));
        assertEquals("https://example.com", request("openURLAtWeiduan"));
        assertEquals("moments", request("share"));
        assertEquals("hello", CustomizeSender.getInstance(activity).messages.get(0));
    }

    @Test
    public void offTheCloudNothingIsSent() throws Exception {
        // Restarts with the property false, over the on-cloud start from @Before, and then makes
        // every kind of call.
        start(false);
        LebianYunSDKHelper.openURLAtWeiduan(activity, "https://example.com");
        LebianYunSDKHelper.logoutAtWeiduan(activity, "bye");
        LebianYunSDKHelper.loginAsync(activity);
        LebianYunSDKHelper.payAsync(activity, "open-1", new HashMap<>());
        LebianYunSDKHelper.getDeviceIDAtWeiduan(activity);
        LebianYunSDKHelper.sendAsyncCustomizeMessage(activity, "hello");
        CustomizeSender.getInstance(activity).switchAccount();
        // Waits 200 ms for a stray callback; none may come, and nothing may be recorded as sent.
        assertNull(events.poll(200, TimeUnit.MILLISECONDS));
        assertTrue(CustomizeTask.REQUESTS.isEmpty());
        assertTrue(CustomizeSender.getInstance(activity).messages.isEmpty());
    }

    @Test
    public void udidIsAndroidIdThenOaidThenImei() {
        // The columns are android id, oaid, imei and the expected UDID. A usable android id wins,
        // and one made only of zeros falls through to oaid. An oaid made only of zeros, dashed or
        // not, falls through to imei. With all three empty nothing is stored, and the read gives
        // null.
        String[][] cases = {
                {"aid", "oaid", "imei", "aid"},
                {"0000000000000000", "oaid", "imei", "oaid"},
                {"", "00000000-0000-0000-0000-000000000000", "imei", "imei"},
                {"", "0000000000000000", "imei", "imei"},
                {"", "", "", null},
        };
        for (String[] ids : cases) {
            // Cleared with commit each round, so a UDID left by an earlier case cannot pass for
            // the null expected at the end.
            enginePrefs().edit().clear().commit();
            Bundle reply = new Bundle();
            reply.putString("rsType", "getDeviceID_succ");
            reply.putString(LebianYunSDKHelper.sAndroidIdKey, ids[0]);
            reply.putString(LebianYunSDKHelper.sOAIDKey, ids[1]);
            reply.putString(LebianYunSDKHelper.sIMEIKey, ids[2]);
            LebianYunSDKHelper.dealWeiduanData(reply);
            assertEquals(ids[3], enginePrefs().getString("TSDevice_UDID", null));
        }
    }
}
