/*
 * A single shared instance holds name-keyed services and a settable Context.
 */
package com.elrotec.framework.foundation;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the host's framework: the services it registers by name and the app's Context.
 */
public final class Framework {
    private static final Framework INSTANCE = new Framework();

    private final Map<String, Object> services = new HashMap<>();
    private Context context;

    public static Framework getInstance() {
        return INSTANCE;
    }

    public Object findService(String name) {
        return services.get(name);
    }

    public void registerService(String name, Object service) {
        services.put(name, service);
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
