package com.mibelor.lysdk.client.task;

import android.content.Context;

import com.mibelor.lysdk.client.Response;
import com.mibelor.lysdk.client.request.CustomizeRequest;

public class CustomizeTask {

  public interface ICustomizeResponseCallback {
    void onCustomizeResult(Response response);
  }

  public CustomizeTask(Context context) {
  }

  /**
   * Always returns null, so callers must null-check; the async variant never calls its callback.
   */
  public Response sendSyncCustomizeRequest(CustomizeRequest request) {
    return null;
  }

  public void sendAsyncCustomizeRequest(CustomizeRequest request,
      ICustomizeResponseCallback callback) {
  }
}
