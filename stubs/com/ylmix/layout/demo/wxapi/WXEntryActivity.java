package com.ylmix.layout.demo.wxapi;

import android.app.Activity;

/** Stand-in for the login SDK's WeChat entry activity: a plain Activity. */
public class WXEntryActivity extends Activity {
}
