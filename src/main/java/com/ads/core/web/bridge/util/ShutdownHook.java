/*
 * Runs at runtime exit and asks JsBridge whether its bridge was destroyed; the exception thrown
 * for an undestroyed bridge is caught and logged as an error, so the hook itself never fails.
 */
package com.ads.core.web.bridge.util;

import android.util.Log;

import com.ads.core.web.bridge.JsBridge;

public final class ShutdownHook extends Thread {
    private JsBridge bridge;

    public ShutdownHook(JsBridge jsBridge) {
        this.bridge = jsBridge;
    }

    @Override
    public final void run() {
        try {
            JsBridge.checkDestroyed(this.bridge);
        } catch (Throwable e) {
            Log.e("Mobile_Ad_SDK", e.getMessage(), e);
        }
    }
}
