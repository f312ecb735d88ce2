package com.pudding.juhe.plugin;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.pudding.juhe.bean.JHAuthInfo;
import com.pudding.juhe.bean.JHPayInfo;
import com.pudding.juhe.bean.JHRoleInfo;
import com.pudding.juhe.callback.JHAuthCallBack;
import com.pudding.juhe.callback.JHExitCallBack;
import com.pudding.juhe.callback.JHPayCallBack;
import com.pudding.juhe.face.IAuth;
import com.pudding.juhe.face.IGetInfoPlatform;
import com.pudding.juhe.face.IOther;
import com.pudding.juhe.face.IPay;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for an aggregation SDK channel plugin, which the settings name for slots 1, 3, 4 and 6.
 * Auth opens a local session when the info carries a game id and a channel key. Pay is billing, so
 * it answers unpaid unless a test's own call sets payOutcome.
 */
public class StandInChannelPlugin implements IAuth, IPay, IGetInfoPlatform, IOther {

    private static final String TAG = "StandInChannelPlugin";
    public static final int PAY_FAILED = 0;
    public static final int PAY_SUCCESS = 1;
    public static final int PAY_CANCEL = 2;
    public static final int PAY_CHECKING = 3;
    /** What a pay answers; only a test's own call sets it to anything but PAY_FAILED. */
    public static int payOutcome = PAY_FAILED;

    private String token;
    private String userName;
    private String gameId;
    /** The last order that reached the plugin. */
    public JHPayInfo lastPay;
    /** Every role and every event (extra, jsonData) submitted, in order. */
    public final List<JHRoleInfo> roles = new ArrayList<>();
    public final List<String[]> events = new ArrayList<>();

    @Override
    public void auth(Context context, JHAuthInfo authInfo, JHAuthCallBack callBack) {
        gameId = authInfo.getGameId();
        if (TextUtils.isEmpty(authInfo.getGameId()) || TextUtils.isEmpty(authInfo.getChannelKey())) {
            token = null;
            userName = null;
            callBack.onAuthFailed();
            return;
        }
        token = UUID.randomUUID().toString();
        userName = "guest_" + token.substring(0, 8);
        Log.d(TAG, "auth " + userName + " for game " + gameId);
        callBack.onAuthSuccess();
    }

    @Override
    public boolean isAuthed() {
        return token != null;
    }

    @Override
    public void Pay(Activity activity, JHPayInfo payInfo, JHPayCallBack callBack) {
        lastPay = payInfo;
        Log.d(TAG, "pay order " + payInfo.getOrderId() + " amount " + payInfo.getAmount() + " outcome " + payOutcome);
        switch (payOutcome) {
            case PAY_SUCCESS:
                callBack.onPaySuccess();
                break;
            case PAY_CANCEL:
                callBack.onPayCancel();
                break;
            case PAY_CHECKING:
                callBack.onPayChecking();
                break;
            default:
                callBack.onPayFailed();
        }
    }

    @Override
    public void setUserGameRole(Context context, String uid, JHRoleInfo roleInfo) {
        roles.add(roleInfo);
        Log.d(TAG, "role of " + uid + ": " + roleInfo.getRoleId() + " " + roleInfo.getRoleName() + " " + roleInfo.getOtherJsonData());
    }

    @Override
    public void submitEventInfo(Context context, String extra, String jsonData) {
        events.add(new String[]{extra, jsonData});
        Log.d(TAG, "event " + extra + " " + jsonData);
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public String getUserName() {
        return userName;
    }

    @Override
    public void exit(Context context, JHExitCallBack callBack) {
        callBack.onExit();
    }

    @Override
    public String getSDKVersion() {
        return "1.0.0";
    }

    @Override
    public String getFixSDKVersion() {
        return "1.0.0";
    }

    @Override
    public String getGameId() {
        return gameId;
    }
}
