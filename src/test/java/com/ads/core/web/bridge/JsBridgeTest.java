/*
 * Robolectric tests of JsBridge. One test checks that building a bridge gives its WebView the user
 * agent cached by WebViewUtil, enables JavaScript and registers a BridgeController, and that
 * checkDestroyed throws until destroy() runs. The other test starts a local HttpServer, makes it
 * the HTTP proxy through system properties, calls sendShowlog, and checks the full request URL and
 * the User-Agent header. The user-agent cache is reset around every test so that no test sees a
 * cached value from another.
 */
package com.ads.core.web.bridge;

import android.content.Context;
import android.webkit.WebView;
import com.ads.core.web.bridge.util.WebViewUtil;
import com.sun.net.httpserver.HttpServer;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.concurrent.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {
	/**
	 * Subclass that gives each action method an empty body, so the tests observe only the base
	 * class's setup, destroy check and logging.
	 */
	static class Bridge extends JsBridge {
		Bridge(Context c, WebView w) { super(c, w); }
		public void openInnerBrowser(String s) {}
		public void openExternalBrowser(String s) {}
		public void launchApp(String s, String t) {}
		public void sendSMS(String s, String t) {}
		public void makeCall(String s) {}
		public void sendMail(String s, String t, String u) {}
		public void downloadApp(String s, String t, String u) {}
		public void launchWeiboApp(boolean b, String s) {}
	}

	Context c = RuntimeEnvironment.getApplication();

	/**
	 * Runs before and after every test; reflection nulls the private static userAgentCache, so
	 * each test builds the agent afresh and leaves none behind.
	 */
	@Before @After public void clearUserAgent() throws Exception {
		Field f = WebViewUtil.class.getDeclaredField("userAgentCache");
		f.setAccessible(true);
		f.set(null, null);
	}

	@Test public void setsUpWebViewAndChecksDestroy() {
		String ua = WebViewUtil.getUserAgent(c);
		assertTrue(ua.endsWith(" (Mobile; AdSdk_3.0)"));
		// assertSame with a null context proves that the second call returns the very string
		// cached by the first call.
		assertSame(ua, WebViewUtil.getUserAgent(null));
		WebView w = new WebView(c);
		Bridge b = new Bridge(c, w);
		assertEquals(ua, w.getSettings().getUserAgentString());
		assertTrue(w.getSettings().getJavaScriptEnabled());
		assertTrue(shadowOf(w).getJavascriptInterface("ORMMAUtilityControllerBridge") instanceof BridgeController);
		// checkDestroyed must throw before destroy(); after destroy() the same call must return
		// normally, or the test fails.
		assertThrows(Exception.class, () -> JsBridge.checkDestroyed(b));
		b.destroy();
		JsBridge.checkDestroyed(b);
	}

	@Test public void sendShowlogRequestsUrlWithMtEncoded() throws Exception {
		BlockingQueue<String> got = new LinkedBlockingQueue<>();
		// Port 0 lets the system pick a free port; the handler records "URI User-Agent" and
		// answers 204 with no body.
		HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		s.createContext("/", x -> {
			got.add(x.getRequestURI() + " " + x.getRequestHeaders().getFirst("User-Agent"));
			x.sendResponseHeaders(204, -1);
			x.close();
		});
		s.start();
		// Saves the current proxy settings so that the finally block can put them back.
		String h = System.getProperty("http.proxyHost"), p = System.getProperty("http.proxyPort");
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + s.getAddress().getPort());
		try {
			Bridge b = new Bridge(c, new WebView(c));
			// "a b&c" must arrive form-encoded: the space becomes + and the & becomes %26, giving
			// ext=a+b%26c.
			b.sendShowlog("s1", "ad1", "a b&c");
			b.destroy();
			// poll waits up to 20 seconds for the handler's record; with none, it returns null and
			// the assertion fails.
			assertEquals("http://sapi.adserver.example/libra-node-ads-frontend/show?sid=s1&adid=ad1&ext=a+b%26c "
					+ WebViewUtil.getUserAgent(c), got.poll(20, TimeUnit.SECONDS));
		} finally {
			restore("http.proxyHost", h);
			restore("http.proxyPort", p);
			s.stop(0);
		}
	}

	/**
	 * A null saved value means the property was unset, so it is cleared; System.setProperty would
	 * reject null.
	 */
	static void restore(String k, String v) {
		if (v == null) System.clearProperty(k); else System.setProperty(k, v);
	}
}
