/*
 * Writes boolean flags to a private SharedPreferences file. Each getInstance call makes a new
 * wrapper over the same named file, so all wrappers see the same values.
 */
package com.dranolix.gamesdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SDK status flags, kept in the "ouni_status" SharedPreferences.
 */
public class StatusHelper {

    public static final String PREFS_NAME = "ouni_status";
    private final SharedPreferences prefs;

    private StatusHelper(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static StatusHelper getInstance(Context context) {
        return new StatusHelper(context);
    }

    public void saveBooleanKey(String key, boolean value) {
        // apply updates memory at once and writes to disk in the background, so the caller does
        // not block.
        prefs.edit().putBoolean(key, value).apply();
    }
}
