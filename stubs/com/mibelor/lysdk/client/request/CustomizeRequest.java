package com.mibelor.lysdk.client.request;

import android.os.Bundle;

/**
 * Stand-in for the cloud client SDK's request to the micro-client; it keeps its putString values.
 */
public class CustomizeRequest {

  public final Bundle values = new Bundle();

  /**
   * 必须是String类型
   *
   */
  public void putString(String key, String value){
    values.putString(key, value);
  }
}
