/*
 * Reads the SDK's key/value settings from a properties file on the classpath and serves them
 * through typed getters. getConfig loads one shared Properties object on first use, under the
 * class lock, so every getter triggers at most one load whichever thread calls it first. The
 * boolean getters parse the text, so a missing key reads as false, and getFixResDir builds its
 * path from the context instead of the settings.
 */
package com.dranolix.gamesdk.api;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.InputStream;
import java.util.Properties;

/**
 * The SDK's settings, read once from ouni_config.properties, which ships with the app.
 */
public class OUniApi {

    /**
     * Null until the first getConfig call. After that it stays set even when loading failed, so a
     * missing or unreadable file is never retried and every key then reads as "".
     */
    private static Properties settings;

    /**
     * The setting under key, or "" when it is not set.
     */
    public static synchronized String getConfig(String key) {
        if (settings == null) {
            settings = new Properties();
            // If the resource is absent, getResourceAsStream gives null and load throws; the catch
            // below keeps the empty Properties object.
            try (InputStream in = OUniApi.class.getResourceAsStream("/ouni_config.properties")) {
                settings.load(in);
            } catch (Exception e) {
                Log.e("OUniApi", "ouni_config.properties can't be read", e);
            }
        }
        // Missing keys fall back to "", so callers never get null from this method.
        return settings.getProperty(key, "");
    }

    public static String getAppVersion() {
        return getConfig("app_version");
    }

    public static String getChannelKey() {
        return getConfig("channel_key");
    }

    public static boolean isDebug() {
        // Boolean.parseBoolean is true only for "true" in any case, so "", "1" or "yes" all give
        // false.
        return Boolean.parseBoolean(getConfig("debug"));
    }

    public static String getDeepChannel() {
        return getConfig("deep_channel");
    }

    public static boolean getFullScreen() {
        return Boolean.parseBoolean(getConfig("full_screen"));
    }

    public static String getGameId() {
        return getConfig("game_id");
    }

    public static String getGameName() {
        return getConfig("game_name");
    }

    public static String getIntroduction() {
        return getConfig("introduction");
    }

    public static String getOther() {
        return getConfig("other");
    }

    public static String getParam() {
        return getConfig("param");
    }

    public static String getPId() {
        return getConfig("pid");
    }

    public static String getPKey() {
        return getConfig("pkey");
    }

    /**
     * The folder that the fix resources are kept in, under the app's files.
     */
    public static String getFixResDir(Context context) {
        // Only the path is built; the folder is not created here.
        return new File(context.getFilesDir(), "ouni_fix_res").getAbsolutePath();
    }

    public static int getScreenType() {
        // The "" fallback is not a number, so a missing screen_type makes this throw
        // NumberFormatException.
        return Integer.parseInt(getConfig("screen_type"));
    }

    public static String getSourceId() {
        return getConfig("source_id");
    }

    public static boolean getAccountSwitch() {
        return Boolean.parseBoolean(getConfig("account_switch"));
    }
}
