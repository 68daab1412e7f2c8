package com.ads.core.web.bridge.util;

import android.util.Log;

public final class Logger {
    /**
     * Levels follow android.util.Log: 2 verbose, 3 debug, 4 info, 5 warn. At 4, only warn()
     * prints.
     */
    private static int logLevel = 4; //Log.INFO;

    public static void warn(String msg) {
        if (isLevelEnabled(5)) {
            Log.w("mobplate", msg);
        }
    }

    public static void logVerbose(String msg, Throwable exception) {
        if (isLevelEnabled(2)) {
            Log.v("mobplate", msg, exception);
        }
    }

    public static boolean isDebugEnabled() {
        return isLevelEnabled(3);
    }

    /**
     * True when the asked level is at or above the current one.
     */
    private static boolean isLevelEnabled(int logLevel) {
        return Logger.logLevel <= logLevel;
    }

    public static void debug(String str) {
        if (isLevelEnabled(3)) {
            Log.d("mobplate", str);
        }
    }

    public static void info(String str) {
        // Gated at verbose and written with Log.v, so at the default level this prints nothing.
        if (isLevelEnabled(2)) {
            String threadname = " (" + Thread.currentThread().getName() + ") ";
            Log.v("mobplate", " [Info ] " + threadname + str);
        }
    }
}
