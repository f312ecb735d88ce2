/*
 * Maps numbered plugin slots to objects that are created by reflection from class names in the
 * OUni settings, and caches them in one shared singleton. getPlugin looks up the key plugin_<slot>
 * and creates that class through its no-argument constructor the first time. After that it hands
 * back the cached instance.
 */
package com.dranolix.gamesdk.manager;

import android.text.TextUtils;
import android.util.Log;

import com.dranolix.gamesdk.api.OUniApi;

import java.util.HashMap;
import java.util.Map;

/**
 * Creates the plugin that the settings name for each slot (1 auth, 3 pay, 4 role info, 6 other).
 * One instance is made for each class named, so slots naming the same class share it.
 */
public class PluginManager {

    private static PluginManager instance;
    /**
     * Keyed by class name, not slot. A class that fails to construct is never stored, so each
     * later call tries to create it again.
     */
    private final Map<String, Object> plugins = new HashMap<>();

    public static PluginManager getInstance() {
        if (instance == null) {
            instance = new PluginManager();
        }
        return instance;
    }

    /**
     * Null when the settings name no class for the slot, or the class can't be created.
     */
    public synchronized Object getPlugin(int slot) {
        // Slot 3, for example, reads the key plugin_3.
        String className = OUniApi.getConfig("plugin_" + slot);
        if (TextUtils.isEmpty(className)) {
            return null;
        }
        Object plugin = plugins.get(className);
        if (plugin == null) {
            try {
                plugin = Class.forName(className).getDeclaredConstructor().newInstance();
                plugins.put(className, plugin);
            } catch (Exception e) {
                Log.e("PluginManager", "plugin " + className + " can't be created", e);
            }
        }
        return plugin;
    }
}
