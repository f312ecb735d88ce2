/*
 * Starts a payment through the IPay plugin (number 3) once two gates pass: a 2-second limit
 * between orders and CheckUtil's validation of the parameters. Before calling the provider, it
 * sets pay_interface_status to true in StatusHelper. Each of the four provider results sets that
 * flag back to false, clears the 2-second limit and relays the result to the optional caller
 * callback. A request stopped by a gate gets a toast and onPayCancel, while a missing provider or
 * activity returns with no callback.
 */
package com.dranolix.gamesdk.facade;

import android.app.Activity;
import android.text.TextUtils;

import com.dranolix.gamesdk.callback.OUniPayCallBack;
import com.dranolix.gamesdk.manager.PluginManager;
import com.dranolix.gamesdk.model.params.OUniPayParams;
import com.dranolix.gamesdk.utils.CheckUtil;
import com.dranolix.gamesdk.utils.OUniToastUtil;
import com.dranolix.gamesdk.utils.StatusHelper;
import com.pudding.juhe.bean.JHPayInfo;
import com.pudding.juhe.callback.JHPayCallBack;
import com.pudding.juhe.face.IPay;
import com.ylwl.fixpatch.AntilazyLoad;

public class PayWrapper {

    private static PayWrapper instance;
    /**
     * Null until init runs, or when plugin 3 is missing; pay then returns silently.
     */
    private IPay payProvider;
    /**
     * Time in milliseconds of the last order that passed the 2-second check. It is -1 before any
     * order and after every provider result. It is static, so all calls share it.
     */
    private static long lastPayTime = -1;

    public static PayWrapper getInstance() {
        if (instance == null) {
            instance = new PayWrapper();
        }
        return instance;
    }

    public PayWrapper() {
        // never true; only keeps a reference to AntilazyLoad
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public void init() {
        payProvider = (IPay) PluginManager.getInstance().getPlugin(3);
    }

    public void pay(final Activity activity, OUniPayParams payParams, final OUniPayCallBack callback) {
        if (payProvider == null || activity == null) {
            return;
        }

        // With lastPayTime at 10000, a call at 11500 gives 1500 < 2000 and is refused with a toast
        // and onPayCancel. A call at 12000 gives 2000, which is not below the limit, so it goes
        // ahead.
        if (lastPayTime != -1 && System.currentTimeMillis() - lastPayTime < 2000) {
            OUniToastUtil.showToast("2秒内只能产生一笔订单!", activity);
            if (callback != null) {
                callback.onPayCancel();
            }
            return;
        }

        //记录上次点击支付时间
        lastPayTime = System.currentTimeMillis();

        // lastPayTime is already stored at this point, so an order rejected here still blocks the
        // next attempt for 2 seconds; only a provider result resets it.
        String errorMsg = CheckUtil.checkPayParamsVaild(payParams);
        if (!TextUtils.isEmpty(errorMsg)) {
            OUniToastUtil.showToast(errorMsg, activity);
            if (callback != null) {
                callback.onPayCancel();
            }
            return;
        }

        // Set only after both gates pass; it stays true until the provider calls one of the four
        // methods below.
        StatusHelper.getInstance(activity).saveBooleanKey("pay_interface_status", true);

        // Each result method ends the order the same way: it clears the flag, sets lastPayTime to
        // -1 so the next pay call skips the 2-second wait, and relays to callback if one was
        // given.
        JHPayCallBack jhPayCallBack = new JHPayCallBack() {
            {
                if (Boolean.FALSE) {
                    System.out.println(AntilazyLoad.class);
                }
            }

            @Override
            public void onPayCancel() {
                StatusHelper.getInstance(activity).saveBooleanKey("pay_interface_status", false);
                lastPayTime = -1;
                if (callback != null) {
                    callback.onPayCancel();
                }
            }

            @Override
            public void onPayFailed() {
                StatusHelper.getInstance(activity).saveBooleanKey("pay_interface_status", false);
                lastPayTime = -1;
                if (callback != null) {
                    callback.onPayFailed();
                }
            }

            @Override
            public void onPayChecking() {
                StatusHelper.getInstance(activity).saveBooleanKey("pay_interface_status", false);
                lastPayTime = -1;
                if (callback != null) {
                    callback.onPayChecking();
                }
            }

            @Override
            public void onPaySuccess() {
                StatusHelper.getInstance(activity).saveBooleanKey("pay_interface_status", false);
                lastPayTime = -1;
                if (callback != null) {
                    callback.onPaySuccess();
                }
            }
        };

        // A one-to-one copy of OUniPayParams; nothing is converted or checked here beyond
        // CheckUtil above.
        JHPayInfo jhPayInfo = new JHPayInfo();
        jhPayInfo.setUsername(payParams.getUsername());
        jhPayInfo.setUserId(payParams.getUserid());
        jhPayInfo.setGameName(payParams.getGamename());
        jhPayInfo.setAmount(payParams.getAmount());
        jhPayInfo.setOrderId(payParams.getOrderid());
        jhPayInfo.setOrderTime(payParams.getOrderTime());
        jhPayInfo.setProductName(payParams.getProductname());
        jhPayInfo.setProductDesc(payParams.getProductDesc());
        jhPayInfo.setRoleId(payParams.getRolenid());
        jhPayInfo.setRoleName(payParams.getRolename());
        jhPayInfo.setGameServerId(payParams.getGameServerId());
        jhPayInfo.setGameServerName(payParams.getGameServerName());
        jhPayInfo.setExtra(payParams.getExtra());

        payProvider.Pay(activity, jhPayInfo, jhPayCallBack);
    }


}
