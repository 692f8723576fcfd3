/*
 * Forwards tag and message to android.util.Log.
 */
package com.elrotec.framework.plugable;

import android.util.Log;

/**
 * Stand-in for the host's logger, through android.util.Log.
 */
public final class Logger {
    private Logger() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }
}
