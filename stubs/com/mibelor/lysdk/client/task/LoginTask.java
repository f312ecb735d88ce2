package com.mibelor.lysdk.client.task;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.mibelor.lysdk.client.request.LoginRequest;
import com.mibelor.lysdk.client.util.Util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the cloud client SDK's login: it signs in a stand-in user of this device and
 * answers on the caller's thread.
 */
public class LoginTask {

  /** Only a test's own call sets this, to make logins answer login_fail. */
  public static boolean failLogin = false;
  /** Only a test's own call sets this, to make a login_success carry no strResult. */
  public static boolean noResult = false;
  private final Context context;

  public LoginTask(Context context) {
    this.context = context;
  }

  /**
   * Answers login_success with a strResult of the request's values and the user's openId.
   */
  public void loginAsync(LoginRequest request, ILoginResponseCallback callback) {
    Bundle data = new Bundle();
    if (failLogin) {
      data.putString("rsType", "login_fail");
      callback.onLoginResult(new LoginResp(1, "login refused", data));
      return;
    }
    JSONObject result = new JSONObject();
    try {
      for (String key : request.values.keySet()) {
        result.put(key, request.values.getString(key));
      }
      result.put("openId", Util.openId(context));
    } catch (JSONException e) {
      Log.e("LoginTask", "strResult", e);
    }
    data.putString("rsType", "login_success");
    if (!noResult) {
      data.putString("strResult", result.toString());
    }
    callback.onLoginResult(new LoginResp(0, "", data));
  }

  public interface ILoginResponseCallback {

    void onLoginResult(LoginResp result);
  }
}
