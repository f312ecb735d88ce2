package com.mibelor.lysdk.client.task;

import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for the cloud client SDK's receiver of the micro-client's pushed messages.
 */
public class CustomizeReceiver {

    private final CustomizeMessageListener listener;

    public CustomizeReceiver(Context context, CustomizeMessageListener listener) {
        this.listener = listener;
    }

    void onReceive(Bundle data) {
        listener.onCustomizeMessageChange(data);
    }

    public interface CustomizeMessageListener {

        void onCustomizeMessageChange(Bundle data);
    }
}
