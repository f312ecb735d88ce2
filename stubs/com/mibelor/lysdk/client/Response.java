package com.mibelor.lysdk.client;

import android.os.Bundle;

/**
 * Stand-in for the cloud client SDK's reply: a code (0 is success), a message and the reply content.
 */
public class Response {

    private final int code;
    private final String message;
    private final Bundle data;

    public Response(int code, String message, Bundle data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public Bundle data(){
        return data;
    }

    public int code(){
        return code;
    }

    public String message(){
        return message;
    }

    public boolean isSuccessful(){
        return code == 0;
    }
}
