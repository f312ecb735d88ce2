package com.tencent.turingfd.sdk.tianyu;

/** Stand-in for the Turing risk SDK's privacy policy face. */
public interface ITuringPrivacyPolicy {

    boolean userAgreement();
}
