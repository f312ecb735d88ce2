package com.mibelor.lysdk.client.task;

import android.content.Context;

public class CustomizeSender {

  public static CustomizeSender instance;

  /**
   * Lazy and unsynchronized; only the first caller's context reaches the constructor, and later
   * contexts are ignored.
   */
  public static CustomizeSender getInstance(Context context) {
    if (instance == null) {
      instance = new CustomizeSender(context);
    }
    return instance;
  }

  public CustomizeSender(Context context) {
  }

  public void sendAsyncCustomizeMessage(String message) {
  }

  public void registerCustomizeMessageListener(CustomizeReceiver.CustomizeMessageListener listener) {
  }
}
