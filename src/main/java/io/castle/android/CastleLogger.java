/*
 * Writes Castle's log messages to the Android log under one tag; debug messages appear only when
 * the Castle configuration enables debug logging, while error, info and warning messages are
 * always written.
 */
package io.castle.android;

import android.util.Log;

public class CastleLogger {
    private static final String TAG = "Castle";

    public static void d(String str) {
        if (Castle.configuration().debugLoggingEnabled()) {
            Log.d(TAG, str);
        }
    }

    public static void e(String str) {
        Log.e(TAG, str);
    }

    public static void e(String str, Throwable th) {
        Log.e(TAG, str, th);
    }

    public static void i(String str) {
        Log.i(TAG, str);
    }

    public static void w(String str) {
        Log.w(TAG, str);
    }
}
