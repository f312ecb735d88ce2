/*
 * Shows a short toast from any thread by posting it to the activity's UI thread.
 */
package com.dranolix.gamesdk.utils;

import android.app.Activity;
import android.widget.Toast;

public class OUniToastUtil {

    /**
     * Shows msg as a short toast on the activity's UI thread.
     */
    public static void showToast(final String msg, final Activity activity) {
        // runOnUiThread runs the action at once when already on the UI thread, and queues it
        // otherwise.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
