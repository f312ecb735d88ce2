/*
 * Empty subclass exposing the inherited entry activity under this package.
 */
package com.seltarel.yujian.yaoling2.wxapi.wxapi;

/**
 * 此项目为wxapi.wxapi.WXEntryActivity，请注意有两个wxapi
 */

public class WXEntryActivity extends com.ylmix.layout.demo.wxapi.WXEntryActivity {

  public WXEntryActivity() {}
}
