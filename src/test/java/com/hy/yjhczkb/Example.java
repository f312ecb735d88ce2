/*
 * Walk-through test that starts AppActivity under Robolectric and runs each integration in turn,
 * printing results instead of asserting. It covers OUni auth, pay, role and event reports, session
 * queries and exit, then the LebianYunSDKHelper micro-client calls with a printing callback. Then
 * come the TuringSDKHelper risk token, an ApkDownloader fetch from a local HTTP server and the
 * WXEntryActivity launch. A broken step shows only as missing or odd output, unless it throws,
 * which fails the run.
 */
package com.hy.yjhczkb;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dranolix.gamesdk.callback.OUniAuthCallBack;
import com.dranolix.gamesdk.callback.OUniPayCallBack;
import com.dranolix.gamesdk.facade.AuthWrapper;
import com.dranolix.gamesdk.facade.OtherWrapper;
import com.dranolix.gamesdk.facade.PayWrapper;
import com.dranolix.gamesdk.facade.RoleInfoWrapper;
import com.dranolix.gamesdk.manager.PluginManager;
import com.dranolix.gamesdk.model.params.OUniPayParams;
import com.dranolix.gamesdk.model.params.OUniRoleInfo;
import com.mibelor.lysdk.client.task.CustomizeSender;
import com.pudding.juhe.plugin.StandInChannelPlugin;
import com.mibelor.lysdk.client.task.CustomizeTask;
import com.quicksdk.download.ApkDownloader;
import com.seltarel.yujian.yaoling2.wxapi.wxapi.WXEntryActivity;
import com.sun.net.httpserver.HttpServer;
import com.taole.pisces.report.ThinkingAnalyticsProxyJava;

import org.cocos2dx.common.LebianYunSDKHelper;
import org.cocos2dx.common.TuringSDKHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

/**
 * Starts the app under Robolectric and does the game's part of each job, printing what comes back.
 * Run it with: mvn test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    private static void print(String job, Object result) {
        System.out.println("[Example] " + job + ": " + result);
    }

    @Test
    public void run() throws Exception {
        // Set before anything reads it, and cleared at the end so later tests in the same JVM do
        // not see it.
        System.setProperty("lysdk.yun", "true");
        Activity app = Robolectric.buildActivity(AppActivity.class).setup().get();
        print("start", app.getLocalClassName() + " started");

        AuthWrapper.getInstance().auth(app, new OUniAuthCallBack() {
            public void onAuthSuccess() { print("auth", "success, isAuthed=" + AuthWrapper.getInstance().isAuthed()); }
            public void onAuthFailed() { print("auth", "failed"); }
        });
        OUniPayParams order = new OUniPayParams();
        order.setOrderid("order-1001");
        order.setAmount("6");
        order.setProductname("60 gems");
        PayWrapper.getInstance().pay(app, order, new OUniPayCallBack() {
            public void onPaySuccess() { print("pay", "success"); }
            public void onPayFailed() { print("pay", "failed (the stand-in is unpaid)"); }
            public void onPayCancel() { print("pay", "cancelled"); }
            public void onPayChecking() { print("pay", "checking"); }
        });
        OUniRoleInfo role = new OUniRoleInfo();
        role.setRoleId("r1");
        role.setRolename("Hero");
        role.setOtherJsonData("{\"vip\":3}");
        RoleInfoWrapper.getInstance().setUserGameRole(app, "u1", role);
        RoleInfoWrapper.getInstance().submitEventInfo(app, "level_up", "{\"level\":10}");
        // Slot 4 resolves to the same cached plugin as the other slots, so its lists show what
        // setUserGameRole and submitEventInfo delivered.
        StandInChannelPlugin plugin = (StandInChannelPlugin) PluginManager.getInstance().getPlugin(4);
        print("role info", plugin.roles.size() + " role(s), " + plugin.events.size() + " event(s) reached the channel plugin");
        OtherWrapper other = OtherWrapper.getInstance();
        print("other", "token=" + other.getToken() + " user=" + other.getUserName() + " sdk=" + other.getSDKVersion()
                + " fix=" + other.getFixSDKVersion() + " game=" + other.getGameId());
        other.exit(app, () -> print("exit", "onExit"));

        // Passes a printing callback in place of AppActivity's logging one, so results from the
        // micro-client calls below are reported through these print lines.
        LebianYunSDKHelper.init(new LebianYunSDKHelper.ITLCustomizeMessageCallback() {
            public void onLoginSuccCallBack(String strResult) { print("cloud login", strResult); }
            public void onLoginFailCallBack() { print("cloud login", "failed"); }
            public void onLogoutSuccCallBack() { print("cloud push", "logout_succ"); }
            public void onSwitchSuccCallBack() { print("cloud push", "switch_succ"); }
            public void onExitSuccCallBack() { print("cloud push", "exit_succ"); }
            public void onPaySuccCallBack() { print("cloud pay", "success"); }
            public void onPayFailCallBack() { print("cloud pay", "failed (the stand-in is unpaid)"); }
            public void ongetDeviceIDCallBack() { print("device ids", "distinct=" + ThinkingAnalyticsProxyJava.sDistinctId); }
        }, app);
        print("on cloud", LebianYunSDKHelper.runningOnYun(null) + ", isLebianYunGame=" + LebianYunSDKHelper.isLebianYunGame());
        LebianYunSDKHelper.sendLoginSuccToLebian();
        // Wrapped in a HashMap because Map.of returns an immutable map.
        LebianYunSDKHelper.payAsync(app, "open-1", new HashMap<>(Map.of("orderId", "order-1002", "amount", "6")));
        LebianYunSDKHelper.getDeviceIDAtWeiduan(app);
        LebianYunSDKHelper.openWeiduanWeixinApp(app, "weixin://pay");
        LebianYunSDKHelper.openWeiduanAlipayApp(app, "alipays://pay");
        LebianYunSDKHelper.openURLAtWeiduan(app, "https://example.com");
        LebianYunSDKHelper.sendAsyncCustomizeRequest(app, new HashMap<>(Map.of("share", "moments")));
        LebianYunSDKHelper.sendAsyncCustomizeMessage(app, "hello");
        LebianYunSDKHelper.logoutAtWeiduan(app, "bye");
        LebianYunSDKHelper.showExitDlgAtWeiduan(app, "quit?");
        CustomizeSender.getInstance(app).switchAccount();
        // Pauses so that any requests handled off the test thread have landed before the count is
        // read.
        Thread.sleep(500);
        print("micro-client requests", CustomizeTask.REQUESTS.size() + ", messages " + CustomizeSender.getInstance(app).messages);

        print("risk token", TuringSDKHelper.getRiskDetect());

        // Port 0 lets the OS pick a free port, which is read back through getAddress. Every path
        // answers with 3 << 20 = 3,145,728 zero bytes and a matching content length.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 3 << 20);
            exchange.getResponseBody().write(new byte[3 << 20]);
            exchange.close();
        });
        server.start();
        // Single-element arrays let the anonymous Handler reach the downloader and set done, since
        // captured locals must be effectively final.
        final ApkDownloader[] downloader = new ApkDownloader[1];
        final boolean[] done = new boolean[1];
        downloader[0] = new ApkDownloader(app, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Only codes of 4 or more set done and print; lower codes are ignored.
                if (msg.what >= 4) {
                    done[0] = true;
                    print("download", "message " + msg.what + ", " + downloader[0].getDownloadedMb() + " of " + downloader[0].getTotalMb() + " MB");
                }
            }
        });
        downloader[0].download("http://127.0.0.1:" + server.getAddress().getPort() + "/update.apk", "update.apk");
        // Under Robolectric, main-looper messages run only when the looper is idled, so each round
        // delivers the Handler's posts. The loop gives up after 1000 rounds of 10 ms, about 10
        // seconds, and the test goes on even if done is still false.
        for (int i = 0; i < 1000 && !done[0]; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // stop(0) closes the server without waiting for open exchanges.
        server.stop(0);

        // Built directly from its class, without the manifest lookup that AppActivityTest does.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        print("wechat entry", entry.getLocalClassName() + " launched");
        System.clearProperty("lysdk.yun");
    }
}
