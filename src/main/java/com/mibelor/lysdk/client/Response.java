package com.mibelor.lysdk.client;

import android.os.Bundle;

public class Response {

    /**
     * Always returns a new, empty Bundle, so there is no reply content to read.
     */
    public Bundle data(){
        return new Bundle();
    }
}
