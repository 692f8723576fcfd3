package com.huawei.videocloud.framework.pluginbase.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.elrotec.framework.foundation.Framework;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the host framework's settings base: getString and put keep values in memory,
 * getStringWithSP and putWithSP in the app's SharedPreferences named spName.
 */
public class ConfigBase {
    private final String spName;
    private final Map<String, String> values = new HashMap<>();

    public ConfigBase(String spName) {
        this.spName = spName;
    }

    protected String getString(String key) {
        return values.get(key);
    }

    protected void put(String key, String value) {
        values.put(key, value);
    }

    protected String getStringWithSP(String key) {
        return preferences().getString(key, null);
    }

    protected void putWithSP(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    private SharedPreferences preferences() {
        return Framework.getInstance().getContext().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }
}
