/*
 * Loads a properties file from the classpath once, in the private constructor of a synchronized
 * singleton, and serves the product code from it.
 */
package com.quicksdk.utility;

import android.util.Log;

import java.io.InputStream;
import java.util.Properties;

/**
 * QuickSDK's settings, read once from quicksdk_config.properties, which ships with the app.
 */
public class AppConfig {

    private static AppConfig instance;
    private final Properties settings = new Properties();

    private AppConfig() {
        // If the file is absent, load throws on the null stream. The catch leaves settings empty,
        // so getProductCode returns "".
        try (InputStream in = AppConfig.class.getResourceAsStream("/quicksdk_config.properties")) {
            settings.load(in);
        } catch (Exception e) {
            Log.e("quicksdk", "quicksdk_config.properties can't be read", e);
        }
    }

    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    public String getProductCode() {
        return settings.getProperty("product_code", "");
    }
}
