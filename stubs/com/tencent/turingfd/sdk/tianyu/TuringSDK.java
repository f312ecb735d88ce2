package com.tencent.turingfd.sdk.tianyu;

import android.content.Context;

/**
 * Stand-in for the Turing risk SDK's configuration, in its chained form:
 * createConf(...).channel(...).turingDeviceInfoProvider(...).turingPkgProvider(...).build().init().
 * init() returns 0 when the user agreed and a channel is set, and an error code otherwise.
 */
public class TuringSDK {

    public static final int ERR_NO_AGREEMENT = -10001;
    public static final int ERR_NO_CHANNEL = -10002;
    /** The configuration that the last successful init() set going; null before it. */
    static TuringSDK sActive;

    final Context context;
    final ITuringPrivacyPolicy privacyPolicy;
    int channel;
    ITuringDeviceInfoProvider deviceInfoProvider;
    ITuringPkgProvider pkgProvider;

    private TuringSDK(Context context, ITuringPrivacyPolicy privacyPolicy) {
        this.context = context;
        this.privacyPolicy = privacyPolicy;
    }

    public static TuringSDK createConf(Context context, ITuringPrivacyPolicy privacyPolicy) {
        return new TuringSDK(context, privacyPolicy);
    }

    public TuringSDK channel(int channel) {
        this.channel = channel;
        return this;
    }

    public TuringSDK turingDeviceInfoProvider(ITuringDeviceInfoProvider provider) {
        this.deviceInfoProvider = provider;
        return this;
    }

    public TuringSDK turingPkgProvider(ITuringPkgProvider provider) {
        this.pkgProvider = provider;
        return this;
    }

    public TuringSDK build() {
        return this;
    }

    public int init() {
        if (privacyPolicy == null || !privacyPolicy.userAgreement()) {
            return ERR_NO_AGREEMENT;
        }
        if (channel <= 0) {
            return ERR_NO_CHANNEL;
        }
        sActive = this;
        return 0;
    }
}
