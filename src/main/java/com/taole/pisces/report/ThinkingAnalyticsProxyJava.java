/*
 * Static holder for two IDs. Both start as "", and the setters overwrite them without checks, null
 * included.
 */
package com.taole.pisces.report;

/**
 * Keeps the analytics IDs that the micro-client reports, for the game's analytics to read.
 */
public class ThinkingAnalyticsProxyJava {

    public static String sDistinctId = "";
    public static String sDeviceId = "";

    public static void setsDistinctId(String distinctId) {
        sDistinctId = distinctId;
    }

    public static void setsDeviceId(String deviceId) {
        sDeviceId = deviceId;
    }
}
