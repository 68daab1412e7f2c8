/*
 * Static front for android.util.Log under one tag, filtered by a single threshold level; each
 * method prints only when the level it checks is at or above that threshold.
 */
package com.ads.core.web.bridge.util;

import android.util.Log;

public final class Logger {
    /**
     * Levels follow android.util.Log. At INFO, only warn() prints.
     */
    private static int logLevel = Log.INFO;

    public static void warn(String msg) {
        if (isLevelEnabled(Log.WARN)) {
            Log.w("mobplate", msg);
        }
    }

    public static void logVerbose(String msg, Throwable exception) {
        if (isLevelEnabled(Log.VERBOSE)) {
            Log.v("mobplate", msg, exception);
        }
    }

    public static boolean isDebugEnabled() {
        return isLevelEnabled(Log.DEBUG);
    }

    private static boolean isLevelEnabled(int logLevel) {
        // The field is qualified because the parameter shadows it; Android levels rise from
        // VERBOSE (2), so with the INFO (4) threshold WARN (5) passes and DEBUG (3) does not.
        return Logger.logLevel <= logLevel;
    }

    public static void debug(String str) {
        if (isLevelEnabled(Log.DEBUG)) {
            Log.d("mobplate", str);
        }
    }

    public static void info(String str) {
        if (isLevelEnabled(Log.VERBOSE)) {
            // Prefixes the calling thread's name, which for UrlPinger messages is the worker
            // thread.
            String threadname = " (" + Thread.currentThread().getName() + ") ";
            Log.v("mobplate", " [Info ] " + threadname + str);
        }
    }
}
