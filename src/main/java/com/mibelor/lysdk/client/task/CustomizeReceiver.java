package com.mibelor.lysdk.client.task;

import android.content.Context;
import android.os.Bundle;

public class CustomizeReceiver {

    /**
     * Neither argument is stored, so the listener is never called.
     */
    public CustomizeReceiver(Context context, CustomizeMessageListener listener) {
    }

    public interface CustomizeMessageListener {

        void onCustomizeMessageChange(Bundle data);
    }
}
