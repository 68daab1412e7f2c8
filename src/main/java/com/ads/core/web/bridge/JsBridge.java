/*
 * Configures a WebView for ad content and links it to a BridgeController that pings tracking URLs
 * with a shared user agent, while subclasses supply the platform actions such as browsers, calls,
 * SMS, mail, downloads and app launches. The constructor enables JavaScript, makes the background
 * transparent, registers the controller as a script interface and adds a shutdown hook. destroy
 * must be called before the process exits, or the hook reports unreleased resources. After destroy
 * the instance holds no controller, context or WebView, so completeAction must not be called
 * again.
 */
package com.ads.core.web.bridge;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;

import com.ads.core.web.bridge.util.Logger;
import com.ads.core.web.bridge.util.ShutdownHook;
import com.ads.core.web.bridge.util.UrlPinger;
import com.ads.core.web.bridge.util.WebViewUtil;

import java.net.URLEncoder;

public abstract class JsBridge {

   
    private BridgeController bridgeController;
    private Context context;
    private WebView webView;
    /**
     * Set only by destroy; the shutdown hook reads it to decide whether to report.
     */
    private boolean destroyed;

    public JsBridge(Context context, WebView webView) {
        this.bridgeController = new BridgeController(context, this);
        this.context = context;
        this.webView = webView;
        this.destroyed = false;
        // Applies the cached user agent, the same string later sent with tracking requests.
        WebViewUtil.applyUserAgent(this.webView);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        this.webView.setHorizontalScrollBarEnabled(false);
        this.webView.setVerticalScrollBarEnabled(false);
        this.webView.setBackgroundColor(Color.TRANSPARENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Registered only on API 17 and later; on older releases the controller is not exposed
            // to scripts.
            this.webView.addJavascriptInterface(this.bridgeController, "ORMMAUtilityControllerBridge");
        }
        try {
            // Each bridge adds its own hook, which keeps a strong reference to it until the
            // runtime exits; a failure to register, such as during shutdown, is only logged.
            Runtime.getRuntime().addShutdownHook(new ShutdownHook(this));
        } catch (Exception e) {
            Logger.logVerbose(e.getMessage(), e);
        }
    }

    public abstract void openInnerBrowser(String str);

    public abstract void openExternalBrowser(String str);

    public abstract void launchApp(String str, String str2);

    public abstract void sendSMS(String str, String str2);

    public abstract void makeCall(String str);

    /**
     * 发送邮件
     * 
     * @param to 收件人
     * @param subject 主题
     * @param body 正文
     */
    public abstract void sendMail(String to, String subject, String body);

    public abstract void downloadApp(String str, String str2,String str3);

    /**
     * Delegates to the controller; after destroy the controller reference is null, so this throws
     * a NullPointerException.
     */
    public void completeAction() {
        this.bridgeController.reportCompletion();
    }

    public void destroy() {
        try {
            // Runs before references are cleared because it needs the context, and it does nothing
            // unless a shortcut description is pending; errors are logged so cleanup still
            // completes.
            WebViewUtil.installShortcut(this.context);
        } catch (Throwable th) {
            Logger.logVerbose(th.getMessage(), th);
        }
        this.bridgeController.clearReferences();
        this.bridgeController = null;
        this.webView = null;
        this.context = null;
        // Marks the bridge so the shutdown hook stays silent at exit.
        this.destroyed = true;
    }

    /**
     * Called by ShutdownHook; throws when destroy was never called and returns normally otherwise.
     */
    public static void checkDestroyed(JsBridge jsBridge) {
        if (!jsBridge.destroyed) {
            // sneakyThrow's return type lets this be written as a throw statement, while the
            // checked Exception is what actually propagates.
            throw JsBridge.<RuntimeException>sneakyThrow(new Exception(
                "Your app didn't shutdown safely. "
                    + "Because your app didn't call the 'destroy()' method and "
                    + "some resource didn't release. Please fix this bug."));
        }
    }
    
    /**
     * 发送showlog
     */
    public void sendShowlog(String sid,String adId,String mt){
		try {
			// Only mt is URL-encoded, so sid and adId must already be URL-safe. A null mt or a
			// destroyed bridge throws here, which is logged, and no request is sent.
			String url = "http://sapi.adserver.example/libra-node-ads-frontend/show?sid="+sid+"&adid="+adId+"&ext="+URLEncoder.encode(mt, "UTF-8");
			UrlPinger.startRequest(url, WebViewUtil.getUserAgent(context.getApplicationContext()));
		} catch (Throwable th) {
			Logger.logVerbose(th.getMessage(), th);
		}
    }

	/**
	 *开启新浪微博客户端
	 */
	public abstract void launchWeiboApp(boolean isWeb,String localName);

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes the cast unchecked at runtime, so the original Throwable is rethrown
        // unchanged and, with T inferred as RuntimeException at the call site, no throws clause is
        // required.
        throw (T) thrown;
    }
}
