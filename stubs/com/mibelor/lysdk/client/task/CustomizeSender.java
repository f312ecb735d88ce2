package com.mibelor.lysdk.client.task;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the cloud client SDK's message channel with the micro-client. Messages the game
 * sends are kept in messages and logged; the micro-client's pushes reach the registered listener.
 */
public class CustomizeSender {

  public static CustomizeSender instance;
  /** Every message the game sent, in order. */
  public final List<String> messages = Collections.synchronizedList(new ArrayList<String>());
  private final Context context;
  private CustomizeReceiver receiver;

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
    this.context = context;
  }

  public void sendAsyncCustomizeMessage(String message) {
    messages.add(message);
    Log.d("CustomizeSender", "message " + message);
  }

  /**
   * Replaces any listener registered before.
   */
  public void registerCustomizeMessageListener(CustomizeReceiver.CustomizeMessageListener listener) {
    receiver = new CustomizeReceiver(context, listener);
  }

  /**
   * The user switched accounts on the micro-client: pushes switch_succ.
   */
  public void switchAccount() {
    push("switch_succ");
  }

  /**
   * Pushes a message with this rsType to the registered listener, if any.
   */
  void push(String rsType) {
    Bundle data = new Bundle();
    data.putString("rsType", rsType);
    if (receiver != null) {
      receiver.onReceive(data);
    }
  }
}
