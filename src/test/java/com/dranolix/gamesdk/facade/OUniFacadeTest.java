/*
 * Robolectric tests that start AppActivity and drive the four OUni wrappers against the
 * StandInChannelPlugin found in slot 3. They check what reaches the game's callbacks, the calls
 * the plugin records, the toasts and the ouni_status preferences. The wrappers and the plugin are
 * shared across tests in the process. So setup clears the plugin's last payment and the pay
 * throttle time, and teardown restores the failing pay outcome.
 */
package com.dranolix.gamesdk.facade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.dranolix.gamesdk.callback.OUniAuthCallBack;
import com.dranolix.gamesdk.callback.OUniPayCallBack;
import com.dranolix.gamesdk.model.params.OUniPayParams;
import com.dranolix.gamesdk.model.params.OUniRoleInfo;
import com.dranolix.gamesdk.manager.PluginManager;
import com.hy.yjhczkb.AppActivity;
import com.pudding.juhe.bean.JHRoleInfo;
import com.pudding.juhe.face.IGetInfo;
import com.pudding.juhe.plugin.StandInChannelPlugin;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OUniFacadeTest {

    private Activity activity;
    private StandInChannelPlugin plugin;
    /**
     * Pay and auth callbacks both append here, so outcomes appear in call order. JUnit makes a new
     * test instance per method, so each test starts with an empty list.
     */
    private final List<String> results = new ArrayList<>();

    private final OUniPayCallBack payCallBack = new OUniPayCallBack() {
        public void onPaySuccess() { results.add("success"); }
        public void onPayFailed() { results.add("failed"); }
        public void onPayCancel() { results.add("cancel"); }
        public void onPayChecking() { results.add("checking"); }
    };

    private final OUniAuthCallBack authCallBack = new OUniAuthCallBack() {
        public void onAuthSuccess() { results.add("success"); }
        public void onAuthFailed() { results.add("failed"); }
    };

    @Before
    public void startApp() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Slot 3 holds the pay plugin. Tests also read roles and events from this object, which
        // works because the slots name one class and PluginManager caches by class name.
        plugin = (StandInChannelPlugin) PluginManager.getInstance().getPlugin(3);
        plugin.lastPay = null;
        // Resets the throttle, so the first pay in each test is not refused for following a pay
        // made in an earlier test.
        ReflectionHelpers.setStaticField(PayWrapper.class, "lastPayTime", -1L);
    }

    @After
    public void resetPlugin() {
        // payOutcome is static, so a test that sets success would otherwise leak it into later
        // tests, which expect failure.
        StandInChannelPlugin.payOutcome = StandInChannelPlugin.PAY_FAILED;
    }

    private static OUniPayParams order(String orderId, String amount, String product) {
        OUniPayParams params = new OUniPayParams();
        params.setOrderid(orderId);
        params.setAmount(amount);
        params.setProductname(product);
        params.setUserid("u1");
        return params;
    }

    private boolean payPending() {
        // Defaults to true, so false means the pay flow actually wrote pay_interface_status=false,
        // not that the key is absent.
        return activity.getSharedPreferences("ouni_status", Context.MODE_PRIVATE).getBoolean("pay_interface_status", true);
    }

    @Test
    public void authSucceedsWithTheSettingsInfo() {
        AuthWrapper.getInstance().auth(activity, authCallBack);
        assertEquals(List.of("success"), results);
        assertTrue(AuthWrapper.getInstance().isAuthed());
        assertEquals("10101", OtherWrapper.getInstance().getGameId());
    }

    @Test
    public void payReachesThePluginAndEndsUnpaid() {
        PayWrapper.getInstance().pay(activity, order("order-1", "6", "60 gems"), payCallBack);
        // With the default PAY_FAILED outcome the order still reaches the plugin. A failed result
        // here therefore means the plugin ran, not that the checks stopped the order.
        assertEquals(List.of("failed"), results);
        assertEquals("order-1", plugin.lastPay.getOrderId());
        // Once the plugin reports an outcome, pay_interface_status reads false.
        assertFalse(payPending());
    }

    @Test
    public void roleAndEventReachThePlugin() {
        OUniRoleInfo role = new OUniRoleInfo();
        role.setRoleId("r1");
        role.setOtherJsonData("{\"vip\":3}");
        RoleInfoWrapper.getInstance().setUserGameRole(activity, "u1", role);
        RoleInfoWrapper.getInstance().submitEventInfo(activity, "level_up", "{\"level\":10}");

        // Reads the last entries, because the plugin outlives each test and keeps the roles and
        // events of earlier tests.
        JHRoleInfo sent = plugin.roles.get(plugin.roles.size() - 1);
        assertEquals("r1", sent.getRoleId());
        assertEquals("{\"vip\":3}", sent.getOtherJsonData());
        String[] event = plugin.events.get(plugin.events.size() - 1);
        assertEquals("level_up", event[0]);
        assertEquals("{\"level\":10}", event[1]);
    }

    @Test
    public void otherAnswersFromTheSessionAndExits() {
        AuthWrapper.getInstance().auth(activity, authCallBack);
        OtherWrapper other = OtherWrapper.getInstance();
        assertEquals(plugin.getToken(), other.getToken());
        assertNotNull(other.getToken());
        assertTrue(other.getUserName().startsWith("guest_"));
        assertNotNull(other.getSDKVersion());
        assertNotNull(other.getFixSDKVersion());
        other.exit(activity, () -> results.add("exit"));
        // The earlier auth success comes first and exit adds only its own entry.
        assertEquals(List.of("success", "exit"), results);
    }

    @Test
    public void payIsThrottledForTwoSecondsUnlessAnOutcomeCame() {
        // The empty order id fails its check and reports cancel, yet it still starts the
        // two-second window. So the valid order-2 right after it is refused with the throttle
        // toast.
        PayWrapper.getInstance().pay(activity, order("", "6", "gems"), payCallBack);
        PayWrapper.getInstance().pay(activity, order("order-2", "6", "gems"), payCallBack);
        assertEquals("2秒内只能产生一笔订单!", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("cancel", "cancel"), results);
        // Neither call reached the plugin.
        assertNull(plugin.lastPay);

        // A pay 1500 ms ago is still inside the window, so order-2 is cancelled a third time.
        ReflectionHelpers.setStaticField(PayWrapper.class, "lastPayTime", System.currentTimeMillis() - 1500);
        PayWrapper.getInstance().pay(activity, order("order-2", "6", "gems"), payCallBack);
        // At 2000 ms the window has passed, so order-3 goes through with the success outcome set
        // below.
        ReflectionHelpers.setStaticField(PayWrapper.class, "lastPayTime", System.currentTimeMillis() - 2000);
        StandInChannelPlugin.payOutcome = StandInChannelPlugin.PAY_SUCCESS;
        PayWrapper.getInstance().pay(activity, order("order-3", "6", "gems"), payCallBack);
        // order-4 comes straight after order-3 yet is not throttled, because order-3 already got
        // an outcome.
        PayWrapper.getInstance().pay(activity, order("order-4", "6", "gems"), payCallBack);
        assertEquals(List.of("cancel", "cancel", "cancel", "success", "success"), results);
        assertFalse(payPending());
    }

    @Test
    public void payParamsAreChecked() {
        // One row per check: order id, amount, product name, then the expected toast. "0" and
        // "six" both fail the amount check.
        String[][] bad = {{"", "6", "gems", "订单号不能为空"}, {"o", "0", "gems", "支付金额必须大于0"},
                {"o", "six", "gems", "支付金额必须大于0"}, {"o", "6", "", "商品名称不能为空"}};
        for (String[] params : bad) {
            // Reset before each pay; otherwise every row after the first would get the throttle
            // toast instead of its own message.
            ReflectionHelpers.setStaticField(PayWrapper.class, "lastPayTime", -1L);
            PayWrapper.getInstance().pay(activity, order(params[0], params[1], params[2]), payCallBack);
            assertEquals(params[3], ShadowToast.getTextOfLatestToast());
        }
        assertEquals(List.of("cancel", "cancel", "cancel", "cancel"), results);
        // No invalid order reached the plugin.
        assertNull(plugin.lastPay);
    }

    @Test
    public void invalidRoleJsonIsLeftOutAndEventsNeedAPlatformPlugin() {
        OUniRoleInfo role = new OUniRoleInfo();
        role.setRoleId("r2");
        role.setOtherJsonData("not json");
        RoleInfoWrapper.getInstance().setUserGameRole(activity, "u1", role);
        JHRoleInfo sent = plugin.roles.get(plugin.roles.size() - 1);
        assertEquals("r2", sent.getRoleId());
        // The invalid JSON is dropped, but the role id is still forwarded.
        assertNull(sent.getOtherJsonData());

        List<JHRoleInfo> plainRoles = new ArrayList<>();
        // A fresh wrapper that never ran init, given a plain IGetInfo lambda as its provider
        // instead of the channel plugin.
        RoleInfoWrapper wrapper = new RoleInfoWrapper();
        ReflectionHelpers.setField(wrapper, "infoProvider", (IGetInfo) (context, uid, info) -> plainRoles.add(info));
        // Through a plain IGetInfo the event is not delivered, so only the role call below adds to
        // the list.
        wrapper.submitEventInfo(activity, "level_up", "{}");
        wrapper.setUserGameRole(activity, "u1", role);
        assertEquals(1, plainRoles.size());
    }

    @Test
    public void authWithoutAPluginFailsAtOnce() {
        // Built with new, so init never ran and no plugin is attached. Auth reports failure before
        // auth returns.
        AuthWrapper noPlugin = new AuthWrapper();
        noPlugin.auth(activity, authCallBack);
        assertEquals(List.of("failed"), results);
        assertFalse(noPlugin.isAuthed());
    }
}
