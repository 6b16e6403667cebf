/*
 * Routes log messages both to the Android log (debug output through AppLog) and to Firebase
 * Crashlytics log lines, prefixing each Crashlytics line with its tag. Exceptions raised while
 * formatting or logging are caught and reported through logException, so these calls do not throw
 * exceptions back to their callers.
 */
package com.melrorio.nameq.common;

import android.util.Log;

import com.melrorio.nameq.util.debug.log.AppLog;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class AppLogger {

    private static FirebaseCrashlytics crashlytics;


    static {
        // Obtained once when the class loads; every method below uses this single instance.
        crashlytics = FirebaseCrashlytics.getInstance();
    }

    public static void logDebug(String TAG, String format, Object... args) {
        try {
            String message = formatMessage(format, args);

            AppLog.debug(TAG, message);
            logToCrashlytics(TAG, message);
        } catch ( Exception e ) {
            logException(e);
        }
    }

    public static void logError(String TAG, String format, Object... args) {
        try {
            String message = formatMessage(format, args);

            Log.e(TAG, message);
            logToCrashlytics(TAG, message);
        } catch ( Exception e ) {
            logException(e);
        }

    }

    /**
     * Prints the stack trace locally but sends only the exception's message text to Crashlytics,
     * as a plain log line.
     */
    public static void logException(Throwable e) {
        try {
            e.printStackTrace();
            crashlytics.log(e.getMessage());
        } catch ( Exception ex ) {
            ex.printStackTrace();
        }
    }

    public static void log(String TAG, String message) {
        logDebug(TAG, message);
    }

    public static void logFormat(String TAG, String format, Object... args) {
        logDebug(TAG, format, args);
    }

    public static void error(Throwable e) {
        logException(e);
    }

    /**
     * String.format is skipped when no arguments are given, so a plain message such as "100%"
     * passed to log() goes through unchanged instead of throwing on the lone %.
     */
    private static String formatMessage(String format, Object... args) {
        String message = format;
        if ( args != null && args.length > 0 ) {
            message = String.format(format, args);
        }
        return message;
    }

    public static void logInfo(String TAG, String format, Object... args) {
        try {
            String message = formatMessage(format, args);
            Log.i(TAG, message);
            logToCrashlytics(TAG, message);
        } catch ( Exception e ) {
            logException(e);
        }
    }

    private static void logToCrashlytics(String TAG, String message) {
        crashlytics.log(String.format("[%s] %s", TAG, message));
    }

}
