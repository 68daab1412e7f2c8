/*
 * Holds a BannerAdWebView given at construction and exposes no members.
 */
package com.meltavex.sdk.webview.client;

final class WebViewOwner {
	private BannerAdWebView adWebView;

	WebViewOwner(BannerAdWebView adView) {
		this.adWebView = adView;
	}

}
