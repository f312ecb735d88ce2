package com.mibelor.lysdk.client.task;

import android.os.Bundle;

/**
 * Fixed values: code 0, empty message and data, and isSuccessful always false.
 */
public class LoginResp {

  public Bundle data(){
    return new Bundle();
  }

  public int code(){
    return 0;
  }

  public String message(){
    return "";
  }

  public boolean isSuccessful(){
    return false;
  }

}
