package com.mibelor.lysdk.client;

import android.os.Bundle;

/**
 * Every accessor returns a fixed value: code 0, empty message, empty data, never successful.
 */
public class PayResp {

  public String order = "";
  public String orderNo = "";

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
