package com.mibelor.lysdk.client.request;

import android.content.Context;

public class LoginRequest {


    /**
     * putString ignores its arguments and build takes nothing from this builder, so every
     * LoginRequest is empty.
     */
    public static final class Builder {

        public Builder(Context context) {
        }

        public LoginRequest build() {
            return new LoginRequest(this);
        }

        /**
         * 必须是String类型
         *
         */
        public Builder putString(String key, String value) {
            return this;
        }
    }


    public LoginRequest(Builder builder) {
    }
}
