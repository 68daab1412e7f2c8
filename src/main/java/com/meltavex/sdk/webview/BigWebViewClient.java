/*
 * Reports each load error of the big ad view's WebView to its owning AdWebView as a FAILED command
 * of the big type, after logging the failing URL, code and description. The default WebViewClient
 * handling runs last.
 */
package com.meltavex.sdk.webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.meltavex.sdk.core.WebViewJsCommand;
import com.meltavex.sdk.core.WebViewType;
import com.meltavex.sdk.log.LogUtil;

final class BigWebViewClient extends WebViewClient {
	private AdWebView adWebView;

	BigWebViewClient(AdWebView adView) {
		this.adWebView = adView;
	}

	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		LogUtil.logDebug("failed: " + failingUrl + ", error code: " + errorCode + " [" + description + "]");
		// A load error of the big view is reported as a failure, which hides it.
		adWebView.sendJsCommand(failingUrl, WebViewJsCommand.FAILED_WEBVIEW_JS, adWebView.webView, WebViewType.web_big_type);
		// The default handling runs only after the owner has already reacted to the failure.
		super.onReceivedError(view, errorCode, description, failingUrl);
	}
}
