package com.mibelor.lysdk.client.task;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.mibelor.lysdk.client.PayResp;
import com.mibelor.lysdk.client.request.PayRequest;

import java.util.UUID;

/**
 * Stand-in for the cloud client SDK's billing: it answers unpaid (pay_fail) on the caller's
 * thread, unless a test's own call sets paid.
 */
public class PayTask {

  /** Only a test's own call sets this, to make orders answer pay_success. */
  public static boolean paid = false;
  private final String channelName;

  public PayTask(Context context, String channelName) {
    this.channelName = channelName;
  }

  public interface IPayResponseCallback {

    void onPayResult(PayResp result);
  }

  /**
   * The reply carries the request's values and its rsType.
   */
  public void payAsync(PayRequest request, IPayResponseCallback callback) {
    Log.d("PayTask", "pay for " + channelName + ": " + request.values);
    Bundle data = new Bundle(request.values);
    data.putString("rsType", paid ? "pay_success" : "pay_fail");
    PayResp resp = new PayResp(paid ? 0 : 1, paid ? "" : "unpaid", data);
    if (paid) {
      resp.orderNo = UUID.randomUUID().toString();
    }
    callback.onPayResult(resp);
  }

}
