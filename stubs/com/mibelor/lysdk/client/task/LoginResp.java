package com.mibelor.lysdk.client.task;

import android.os.Bundle;

import com.mibelor.lysdk.client.Response;

/**
 * Stand-in for the cloud client SDK's login reply.
 */
public class LoginResp extends Response {

  public LoginResp(int code, String message, Bundle data) {
    super(code, message, data);
  }
}
