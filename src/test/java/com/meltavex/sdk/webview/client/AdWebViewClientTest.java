/*
 * Drives BannerAdWebView's WebViewClient by hand. After a redirect it skips one page-finished
 * callback, and a finished page without a host hides the banner. An amsg URL shows the close
 * button, and a load error hides the banner unless the failing URL is an amsg one.
 */
package com.meltavex.sdk.webview.client;

import android.webkit.*;
import com.meltavex.sdk.core.AdController;
import com.meltavex.sdk.data.AdInfo;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import static android.view.View.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdWebViewClientTest {
	/**
	 * JUnit makes a new test instance per method, so each test gets a fresh banner, WebView and
	 * client.
	 */
	BannerAdWebView b = new BannerAdWebView(RuntimeEnvironment.getApplication(), 320, 50);
	WebView w = b.webView;
	/**
	 * The client is read from Robolectric's shadow, so its callbacks can be invoked directly
	 * without loading pages.
	 */
	WebViewClient c = shadowOf(w).getWebViewClient();

	@Before public void load() {
		b.setController(new AdController(new AdInfo("http://ad.example/p", 100)));
	}

	@Test public void redirectSkipsOneFinishAndHostlessPageHides() {
		c.onPageStarted(w, "http://ad.example/p", null);
		c.shouldOverrideUrlLoading(w, "http://ad.example/r");
		// The redirect above makes the client ignore the next finish, so this hostless page leaves
		// the banner visible.
		c.onPageFinished(w, "about:blank");
		c.onPageFinished(w, "http://ad.example/r");
		assertEquals(VISIBLE, b.getVisibility());
		// With the one skip used up, a finished about:blank, which has no host, hides the banner.
		c.onPageFinished(w, "about:blank");
		assertEquals(GONE, b.getVisibility());
	}

	@Test public void amsgShowsCloseAndErrorsHide() {
		assertEquals(GONE, b.closeButton.getVisibility());
		// The amsg URL is not overridden (false) but still makes the close button visible.
		assertFalse(c.shouldOverrideUrlLoading(w, "amsg://show"));
		assertEquals(VISIBLE, b.closeButton.getVisibility());
		// An error for an amsg URL is ignored, so the banner stays visible.
		c.onReceivedError(w, -2, "e", "amsg://show");
		assertEquals(VISIBLE, b.getVisibility());
		c.onReceivedError(w, -2, "e", "http://ad.example/p");
		assertEquals(GONE, b.getVisibility());
		// The banner is made visible again so that the GONE below comes from the close click
		// alone.
		b.setVisibility(VISIBLE);
		b.closeButton.performClick();
		assertEquals(GONE, b.getVisibility());
	}
}
