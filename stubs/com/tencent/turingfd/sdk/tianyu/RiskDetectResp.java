package com.tencent.turingfd.sdk.tianyu;

/** Stand-in for the Turing risk SDK's answer: an error code (0 for none) and a device token. */
public class RiskDetectResp {

    private final int errorCode;
    private final String deviceToken;

    RiskDetectResp(int errorCode, String deviceToken) {
        this.errorCode = errorCode;
        this.deviceToken = deviceToken;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getDeviceToken() {
        return deviceToken;
    }
}
