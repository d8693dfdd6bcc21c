package com.threatmetrix.TrustDefender.internal;

import android.util.Log;

/**
 * The SDK's log: one tag per class, messages at debug, warning and error level.
 */
final class SdkLog {
    private static final String PREFIX = "TD:";

    private SdkLog() {
    }

    static String tagFor(Class<?> type) {
        return PREFIX + type.getSimpleName();
    }

    static void log(String tag, String message) {
        Log.d(tag, message);
    }

    static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    static void logError(String tag, String message) {
        Log.e(tag, message);
    }

    static void logException(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
