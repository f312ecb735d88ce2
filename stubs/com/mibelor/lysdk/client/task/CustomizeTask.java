package com.mibelor.lysdk.client.task;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.mibelor.lysdk.client.Response;
import com.mibelor.lysdk.client.request.CustomizeRequest;
import com.mibelor.lysdk.client.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the cloud client SDK's requests to the micro-client, and for the micro-client's
 * answers. Every request is kept in REQUESTS and logged. getDeviceID is answered with this
 * device's IDs; logoutAtWeiduan and showExitDlgAtWeiduan push logout_succ and exit_succ.
 */
public class CustomizeTask {

  /** The values of every request that reached the micro-client, in order. */
  public static final List<Bundle> REQUESTS = Collections.synchronizedList(new ArrayList<Bundle>());
  private final Context context;

  public interface ICustomizeResponseCallback {
    void onCustomizeResult(Response response);
  }

  public CustomizeTask(Context context) {
    this.context = context;
  }

  public Response sendSyncCustomizeRequest(CustomizeRequest request) {
    Bundle values = request.values;
    REQUESTS.add(values);
    Log.d("CustomizeTask", "request " + values);
    Bundle reply = new Bundle();
    if (values.containsKey("getDeviceID")) {
      // The device has no OAID provider and lets no app read its IMEI, so both are left out.
      String androidId = Util.androidId(context);
      reply.putString("rsType", "getDeviceID_succ");
      reply.putString("TSANDROID_ID", androidId);
      reply.putString("TSANDROID_Brand", Build.BRAND);
      reply.putString("Shushu_DeviceId", androidId);
      reply.putString("Shushu_DistinctId", Util.openId(context));
    } else if (values.containsKey("logoutAtWeiduan")) {
      CustomizeSender.getInstance(context).push("logout_succ");
    } else if (values.containsKey("showExitDlgAtWeiduan")) {
      CustomizeSender.getInstance(context).push("exit_succ");
    }
    return new Response(0, "", reply);
  }

  /**
   * Answers on the caller's thread.
   */
  public void sendAsyncCustomizeRequest(CustomizeRequest request,
      ICustomizeResponseCallback callback) {
    callback.onCustomizeResult(sendSyncCustomizeRequest(request));
  }
}
