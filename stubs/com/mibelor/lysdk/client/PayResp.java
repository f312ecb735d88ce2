package com.mibelor.lysdk.client;

import android.os.Bundle;

/**
 * Stand-in for the cloud client SDK's pay reply; order and orderNo are set for a paid order.
 */
public class PayResp extends Response {

  public String order = "";
  public String orderNo = "";

  public PayResp(int code, String message, Bundle data) {
    super(code, message, data);
  }
}
