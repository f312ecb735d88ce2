package com.mibelor.lysdk.client.request;

import android.content.Context;
import android.os.Bundle;

/**
 * Description 支付拉起请求
 * Stand-in for the cloud client SDK's pay request; it keeps its putString values.
 */

public class PayRequest {
  public final Bundle values;

  public PayRequest(Builder builder) {
    values = builder.values;
  }

  public static final class Builder {
    private final Bundle values = new Bundle();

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
      values.putString(key, value);
      return this;
    }
  }
}
