package com.huawei.videocloud.framework.utils;

/**
 * Stand-in for the host framework's number helpers.
 */
public final class MathUtils {
    private MathUtils() {
    }

    public static int parseInt(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
