/*
 * Checks an order before payment and returns the message of the first failed check, or "" when all
 * pass. The checks run in this order: null params, order id, amount, product name.
 */
package com.dranolix.gamesdk.utils;

import android.text.TextUtils;

import com.dranolix.gamesdk.model.params.OUniPayParams;

public class CheckUtil {

    /**
     * The reason that an order can't go ahead, or "" when its parameters are fine.
     */
    public static String checkPayParamsVaild(OUniPayParams payParams) {
        if (payParams == null) {
            return "支付参数不能为空";
        }
        if (TextUtils.isEmpty(payParams.getOrderid())) {
            return "订单号不能为空";
        }
        // A null amount throws NullPointerException and "six" throws NumberFormatException. Both
        // become 0, so they fail the same check as "0".
        double amount;
        try {
            amount = Double.parseDouble(payParams.getAmount());
        } catch (NullPointerException | NumberFormatException e) {
            amount = 0;
        }
        // The negated form also rejects NaN, which Double.parseDouble returns for "NaN". An amount
        // of "0.01" passes.
        if (!(amount > 0)) {
            return "支付金额必须大于0";
        }
        if (TextUtils.isEmpty(payParams.getProductname())) {
            return "商品名称不能为空";
        }
        return "";
    }
}
