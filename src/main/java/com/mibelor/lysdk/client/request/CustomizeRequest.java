package com.mibelor.lysdk.client.request;

/**
 * putString keeps nothing, so every request carries no values.
 */
public class CustomizeRequest {

  /**
   * 必须是String类型
   *
   */
  public void putString(String key, String value){}
}
