/*
 * Writes SDK messages to the Android log under the tag FWF, filtered by one process-wide level.
 */
package fwfd.com.fwfsdk.util;

import android.util.Log;

public final class FWFLogger {
    private static final String TAG = "FWF";

    public enum FWFLogLevel {
        none, error, verbose
    }

    /**
     * Nothing is logged until setLogLevel is called, which configureWith does.
     */
    private static FWFLogLevel logLevel = FWFLogLevel.none;

    private FWFLogger() {
    }

    public static void setLogLevel(FWFLogLevel level) {
        logLevel = level;
    }

    /**
     * Errors show at error or verbose; info shows only at verbose.
     */
    public static void logError(String message) {
        if (logLevel != FWFLogLevel.none) {
            Log.e(TAG, message);
        }
    }

    public static void logInfo(String message) {
        if (logLevel == FWFLogLevel.verbose) {
            Log.i(TAG, message);
        }
    }
}
