package com.mibelor.lysdk.client.task;

import android.content.Context;

import com.mibelor.lysdk.client.request.LoginRequest;

public class LoginTask {

  public LoginTask(Context context) {
  }

  /**
   * Does nothing; onLoginResult is never called.
   */
  public void loginAsync(LoginRequest request, ILoginResponseCallback callback) {
  }

  public interface ILoginResponseCallback {

    void onLoginResult(LoginResp result);
  }
}
