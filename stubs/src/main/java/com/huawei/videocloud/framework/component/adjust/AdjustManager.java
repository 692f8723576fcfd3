package com.huawei.videocloud.framework.component.adjust;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for the host's attribution service: it records the events it is given.
 */
public final class AdjustManager {
    private static final AdjustManager INSTANCE = new AdjustManager();

    private final List<String> events = new ArrayList<>();

    public static AdjustManager getInstance() {
        return INSTANCE;
    }

    public void trackEvent(String eventToken) {
        events.add(eventToken);
    }
}
