/*
 * Static helpers that pass messages to android.util.Log: the one-argument methods write under TAG,
 * the two-argument ones under the caller's tag, and only error logs at error level rather than
 * debug.
 */
package com.melrorio.nameq.util.debug.log;

import android.util.Log;

/**
 * The app's debug log over android.util.Log; messages without a tag go under TAG.
 */
public final class AppLog {
    private static final String TAG = "NameQ";

    private AppLog() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logTag(String tag, String message) {
        Log.d(tag, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
