package com.mibelor.lysdk.client.request;

import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for the cloud client SDK's login request; it keeps its context and putString values.
 */
public class LoginRequest {

    public final Context context;
    public final Bundle values;

    public static final class Builder {
        private final Context context;
        private final Bundle values = new Bundle();

        public Builder(Context context) {
            this.context = context;
        }

        public LoginRequest build() {
            return new LoginRequest(this);
        }

        /**
         * 必须是String类型
         *
         */
        public Builder putString(String key, String value) {
            values.putString(key, value);
            return this;
        }
    }


    public LoginRequest(Builder builder) {
        context = builder.context;
        values = builder.values;
    }
}
