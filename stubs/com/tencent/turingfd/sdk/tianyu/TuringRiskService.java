package com.tencent.turingfd.sdk.tianyu;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Stand-in for the Turing risk service. The device token is a SHA-256 digest of the channel and
 * of what the configured providers give.
 */
public class TuringRiskService {

    public static final int ERR_NOT_INIT = -20001;
    public static final int ERR_NO_CONTEXT = -20002;

    public static RiskDetectResp reqRiskDetectV2(Context context) {
        TuringSDK conf = TuringSDK.sActive;
        if (conf == null) {
            return new RiskDetectResp(ERR_NOT_INIT, "");
        }
        if (context == null) {
            return new RiskDetectResp(ERR_NO_CONTEXT, "");
        }
        StringBuilder device = new StringBuilder().append(conf.channel);
        if (conf.deviceInfoProvider != null) {
            device.append('|').append(conf.deviceInfoProvider.getImei())
                    .append('|').append(conf.deviceInfoProvider.getImsi())
                    .append('|').append(conf.deviceInfoProvider.getAndroidId());
        }
        if (conf.pkgProvider != null) {
            device.append('|').append(conf.pkgProvider.getPkgs());
        }
        try {
            StringBuilder token = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(device.toString().getBytes(StandardCharsets.UTF_8))) {
                token.append(String.format("%02x", b));
            }
            return new RiskDetectResp(0, token.toString());
        } catch (Exception e) {
            return new RiskDetectResp(ERR_NOT_INIT, "");
        }
    }
}
