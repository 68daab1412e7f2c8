/*
 * Web view client for BannerAdWebView that tracks redirects with two flags on that view,
 * pageFinished and redirecting, and reports failures and amsg-scheme links as JavaScript commands.
 * shouldOverrideUrlLoading marks a redirect when a new URL arrives before the current page has
 * finished. The next onPageFinished then clears that mark and does not treat the page as done.
 * Only a finish with no pending redirect runs the no-host failure check, and load errors on any
 * URL except amsg ones are reported as failures.
 */
package com.meltavex.sdk.webview.client;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.meltavex.sdk.core.WebViewJsCommand;
import com.meltavex.sdk.core.WebViewType;
import com.meltavex.sdk.log.LogUtil;

final class AdWebViewClient extends WebViewClient {
	private BannerAdWebView adWebView;

	AdWebViewClient(BannerAdWebView adView) {
		this.adWebView = adView;
	}

	public final void onPageFinished(WebView view, String url) {
		LogUtil.logDebug("onPageFinished" + Integer.toString(view.getId()) + ":" + url);
		// For view id 200, calls adCheckJs.checkJs with whether window.AD_Notify exists; the !!
		// turns that into a boolean.
		if (view.getId() == 200) {
			// 执行网页js检查方法
			view.loadUrl("javascript:window.adCheckJs.checkJs(!!window['AD_Notify']);");
		}
		LogUtil.logDebug("onPageFinished in");
		// A pending redirect leaves pageFinished false, and the else branch below resets
		// redirecting, so the following finish counts as complete.
		if (!this.adWebView.redirecting) {
			this.adWebView.pageFinished = true;
		}
		if ((this.adWebView.pageFinished) && (!this.adWebView.redirecting)) {
			LogUtil.logDebug(Integer.toString(view.getId()));
			LogUtil.logDebug("onPageFinished");
			Uri uri = Uri.parse(url);
			// A finished page without a host is reported as a load failure
			if (((view.getId() == 100) || (view.getId() == 300)) && (uri.getHost() == null)) {
				adWebView.sendJsCommand(url, WebViewJsCommand.FAILED_WEBVIEW_JS, adWebView.webView, WebViewType.web_small_type);
			}
		} else
			this.adWebView.redirecting = false;
	}

	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		// Cleared on each start, so a later shouldOverrideUrlLoading before the finish is treated
		// as a redirect.
		this.adWebView.pageFinished = false;
		LogUtil.logDebug("onPageStarted");
	}

	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		LogUtil.logDebug(Integer.toString(view.getId()));
		LogUtil.logDebug("failed: " + failingUrl + ", error code: " + errorCode + " [" + description + "]");
		LogUtil.logDebug("onReceivedError");
		Uri uri = Uri.parse(failingUrl);
		// A null scheme is reported as well; only amsg URLs are exempt, and those go through
		// shouldOverrideUrlLoading.
		if (uri.getScheme() != null) {
			if (!uri.getScheme().equals("amsg")) {
				adWebView.sendJsCommand(failingUrl, WebViewJsCommand.FAILED_WEBVIEW_JS, adWebView.webView, WebViewType.web_small_type);
			}
		} else {
			adWebView.sendJsCommand(failingUrl, WebViewJsCommand.FAILED_WEBVIEW_JS, adWebView.webView, WebViewType.web_small_type);
		}
		super.onReceivedError(view, errorCode, description, failingUrl);
	}

	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (!this.adWebView.pageFinished) {
			// Example: a page starts, so pageFinished is false, and it navigates before finishing;
			// redirecting becomes true here.
			adWebView.redirecting = true;
		}

		adWebView.pageFinished = false;

		LogUtil.logDebug("AdWebView:" + url);
		Uri uri = Uri.parse(url);

		if (uri.getScheme().equals("amsg")) {

			// adType 100 passes the close button as the view and 300 passes the web view; any
			// other type sends nothing.
			if (adWebView.adType == 100) {
				LogUtil.logDebug("System.out", "AdWebView");
				LogUtil.logDebug("System.out", "100");
				adWebView.sendJsCommand(url, WebViewJsCommand.GETAMSG_WEBVIEW_JS, adWebView.closeButton, WebViewType.web_small_type);
			} else if (adWebView.adType == 300) {
				LogUtil.logDebug("System.out", "AdWebView");
				LogUtil.logDebug("System.out", "300");
				adWebView.sendJsCommand(url, WebViewJsCommand.GETAMSG_WEBVIEW_JS, adWebView.webView, WebViewType.web_small_type);
			}
			// Both branches return false, so the web view always loads the URL itself, including
			// amsg ones.
			return false;
		} else {
			return false;
		}
	}
}
