package com.mibelor.lysdk.client.task;

import android.content.Context;

import com.mibelor.lysdk.client.PayResp;
import com.mibelor.lysdk.client.request.PayRequest;

public class PayTask {

  public PayTask(Context context, String channelName) {
  }

  public interface IPayResponseCallback {

    void onPayResult(PayResp result);
  }

  /**
   * Does nothing; onPayResult is never called, whatever the request or channel.
   */
  public void payAsync(PayRequest request, IPayResponseCallback callback) {
  }

}
