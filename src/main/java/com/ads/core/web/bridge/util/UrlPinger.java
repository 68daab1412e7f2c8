/*
 * Fires one HTTP request per call on a fresh thread and reads only the status code, for debug
 * logging. startRequest filters out null or blank URLs, then doWork runs on the new thread through
 * BackgroundTask, whose handler also catches anything not handled here.
 */
package com.ads.core.web.bridge.util;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 追踪URL的辅助类.<br>
 * <p>
 * 启动线程以访问给定的URL.
 */
public final class UrlPinger extends BackgroundTask {
    private String url;
    private String userAgent;

    private UrlPinger(String url, String userAgent) {
        this.url = url;
        this.userAgent = userAgent;
    }

    /**
     * 启动请求
     * @param url 目标URL
     * @param userAgent User-Agent时使用的值
     */
    public final static void startRequest(String url, String userAgent) {
        // A null or whitespace-only URL is logged and skipped, and no thread is started.
        if (url == null || url.trim().length() == 0) {
            Logger.info("Could not request, as url was illegal.");
        } else {
            (new UrlPinger(url, userAgent)).start();
        }
    }

    @Override
    public final void doWork() {
        if (Logger.isDebugEnabled()) {
            Logger.debug("Requesting URL: " + this.url);
        }

        HttpURLConnection connection = null;
        try {
            // A malformed URL throws MalformedURLException, an IOException handled below; a
            // non-HTTP scheme fails the cast with ClassCastException, which reaches
            // BackgroundTask's handler instead.
            connection = (HttpURLConnection) (new URL(url)).openConnection();

            if (userAgent != null) {
            	connection.setRequestProperty("User-Agent", userAgent);
            }
            
            // Redirects are not followed, so a 3xx reply ends the request and is logged by its
            // code rather than as a success.
            connection.setInstanceFollowRedirects(false);
            connection.connect();
            // Sends the request and reads the status line; for example 204 logs as success and 302
            // as a plain response code.
            int responseCode = connection.getResponseCode();

            if (Logger.isDebugEnabled()) {
            	if(responseCode>=200&&responseCode<300){
            		Logger.info("Requesting URL: [" + this.url + "] successed.");
            	}else{
            		Logger.info("Got response code(" + responseCode + ") from requesting URL: " + this.url);
            	}
            }
        } catch (IOException e) {
        	Logger.logVerbose("Unable to request the URL: " + this.url + e, e);
        } finally {
            if (connection != null) {
                // Runs after success and failure alike, releasing the connection after each ping.
                connection.disconnect();
            }
        }
    }
}
