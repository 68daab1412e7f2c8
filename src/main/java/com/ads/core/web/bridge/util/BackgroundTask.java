/*
 * Runs doWork on its own thread and catches every Throwable, so a failing task logs a warning
 * instead of ending the thread with an uncaught exception.
 */
package com.ads.core.web.bridge.util;

public abstract class BackgroundTask extends Thread {
    public abstract void doWork();

    @Override
    public void run() {
        try {
            doWork();
        } catch (Throwable e) {
        	Logger.warn(e.getMessage());
        	Logger.logVerbose(e.getMessage(), e);
        }
    }
}
