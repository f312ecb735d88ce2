package com.tencent.turingfd.sdk.tianyu;

/** Stand-in for the Turing risk SDK's device info provider face. */
public interface ITuringDeviceInfoProvider {

    String getImei();

    String getImsi();

    String getAndroidId();
}
