package com.meltavex.sdk.webview.client;

import android.view.View;

import com.meltavex.sdk.core.WebViewJsCommand;
import com.meltavex.sdk.core.WebViewType;
import com.meltavex.sdk.log.LogUtil;

final class BannerCloseClickListener implements View.OnClickListener {
	private BannerAdWebView owner;

	BannerCloseClickListener(BannerAdWebView adView) {
		this.owner = adView;
	}

	public final void onClick(View v) {
		LogUtil.logDebug("close clicked");
		// Sends the close command for the banner's WebView as the small type, with an empty URL.
		owner.sendJsCommand("", WebViewJsCommand.CLOSE_WEBVIEW_JS, owner.webView, WebViewType.web_small_type);
	}
}
