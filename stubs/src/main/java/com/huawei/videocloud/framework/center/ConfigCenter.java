package com.huawei.videocloud.framework.center;

import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the host's config centre: keeps values by key, answers a consumer's get only for
 * keys in its readable list and takes its set only for keys in its writable list. The host seeds
 * values with put.
 */
public class ConfigCenter implements IConfigFetcher {
    private final Map<String, Object> values = new TreeMap<>();

    public void put(String key, Object value) {
        values.put(key, value);
    }

    public Map<String, Object> values() {
        return values;
    }

    @Override
    public Object get(String key, IConfigConsumer consumer) {
        return Arrays.asList(consumer.registerReadableConfig()).contains(key) ? values.get(key) : null;
    }

    @Override
    public void set(String key, Object value, IConfigConsumer consumer) {
        if (Arrays.asList(consumer.registerWritableConfig()).contains(key)) {
            values.put(key, value);
        }
    }
}
