/*
 * Holds the bridge's context and an optional completion URL, and is registered as a script
 * interface by JsBridge; reportCompletion pings that URL in the background, and clearReferences
 * drops all three references when the bridge is destroyed.
 */
package com.ads.core.web.bridge;

import android.content.Context;

import com.ads.core.web.bridge.util.Logger;
import com.ads.core.web.bridge.util.UrlPinger;
import com.ads.core.web.bridge.util.WebViewUtil;

public final class BridgeController {
    private JsBridge bridge;
    private Context context;
    private String completionUrl;
    @SuppressWarnings("unused")
	private String defaultUrl;
    
    public BridgeController(Context context, JsBridge jsBridge) {
        this.context = context;
        this.bridge = jsBridge;
        this.defaultUrl = "http://down.sina.cn/weibo";
    }

    final void clearReferences() {
        this.bridge = null;
        this.context = null;
        this.completionUrl = null;
    }

    /**
     * Does nothing while completionUrl is null, which is always the case after clearReferences;
     * otherwise the request runs on its own thread, so only errors raised while building it are
     * caught and logged here.
     */
    final void reportCompletion() {
        try {
            if (this.completionUrl != null) {
                UrlPinger.startRequest(this.completionUrl, WebViewUtil.getUserAgent(this.context.getApplicationContext()));
            }
        } catch (Exception e) {
            Logger.logVerbose(e.getMessage(), e);
        }
    }


}
