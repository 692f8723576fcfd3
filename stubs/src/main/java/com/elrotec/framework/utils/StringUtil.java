package com.elrotec.framework.utils;

/**
 * Stand-in for the host's string helpers.
 */
public final class StringUtil {
    private StringUtil() {
    }

    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
