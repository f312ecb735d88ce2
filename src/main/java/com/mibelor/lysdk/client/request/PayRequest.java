package com.mibelor.lysdk.client.request;

import android.content.Context;

/**
 * Description 支付拉起请求
 */

public class PayRequest {
  public PayRequest(Builder builder) {}

  /**
   * The context and putString values are dropped, so build always yields an empty PayRequest.
   */
  public static final class Builder {

    public Builder(Context context) {
    }

    public PayRequest build() {
      return new PayRequest(this);
    }

    /**
     * 必须是String类型
     *
     */
    public Builder putString(String key, String value) {
      return this;
    }
  }
}
