package com.tencent.turingfd.sdk.tianyu;

import java.util.List;

/** Stand-in for the Turing risk SDK's installed package provider face. */
public interface ITuringPkgProvider {

    List<String> getPkgs();
}
