/*
 * Checks how the ad views behave under Robolectric. AdWebView hides itself on a click of one child
 * or on a load error, and destroys its WebView when its children are removed.
 * AdContainerView.initAd builds a BannerAdWebView from an AdInfo and loads its URL, and removing
 * the container's children drops and destroys that banner.
 */
package com.meltavex.sdk.webview;

import android.view.View;
import android.webkit.WebView;
import com.meltavex.sdk.data.AdInfo;
import com.meltavex.sdk.webview.client.BannerAdWebView;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdViewsTest {
	@Test public void adWebViewCloseAndErrorHideAndRemoveDestroys() {
		AdWebView v = new AdWebView(RuntimeEnvironment.getApplication());
		WebView w = v.webView;
		// Clicking the child at index 2 hides the whole view.
		v.getChildAt(2).performClick();
		assertEquals(View.GONE, v.getVisibility());
		// Visibility is reset first, so the next GONE can come only from the error callback.
		v.setVisibility(View.VISIBLE);
		shadowOf(w).getWebViewClient().onReceivedError(w, -2, "e", "http://ad.example/");
		assertEquals(View.GONE, v.getVisibility());
		// Removing the children also destroys the WebView that the view held.
		v.removeAllViews();
		assertTrue(shadowOf(w).wasDestroyCalled());
		assertEquals(0, v.getChildCount());
	}

	@Test public void initAdBuildsBannerAndRemoveClears() {
		AdContainerView c = new AdContainerView(RuntimeEnvironment.getApplication());
		// The AdInfo's 100 becomes the WebView id and the 50 passed here becomes its layout
		// height, as the asserts below show.
		c.initAd(c.getContext(), new AdInfo("http://ad.example/p", 100), 320, 50);
		BannerAdWebView b = c.getAdWebView();
		WebView w = (WebView) b.getChildAt(0);
		assertSame(b, c.getChildAt(0));
		assertEquals(100, w.getId());
		assertEquals(50, w.getLayoutParams().height);
		assertEquals("http://ad.example/p", shadowOf(w).getLastLoadedUrl());
		// Removal also clears the reference that getAdWebView returns, not just the child list.
		c.removeAllViews();
		assertNull(c.getAdWebView());
		assertEquals(0, c.getChildCount());
		assertTrue(shadowOf(w).wasDestroyCalled());
	}
}
