/*
 * Click handler for AdWebView's close button. It sends the close-webview JavaScript command for
 * the big web view type through the owning view, with an empty URL and that view's WebView.
 */
package com.meltavex.sdk.webview;

import android.view.View;

import com.meltavex.sdk.core.WebViewJsCommand;
import com.meltavex.sdk.core.WebViewType;
import com.meltavex.sdk.log.LogUtil;

final class CloseClickListener implements View.OnClickListener {
	private AdWebView owner;
	CloseClickListener(AdWebView adView) {
		this.owner = adView;
	}

	public final void onClick(View v) {
		LogUtil.logDebug("你点击了关闭");
		owner.sendJsCommand("", WebViewJsCommand.CLOSE_WEBVIEW_JS, owner.webView, WebViewType.web_big_type);
	}
}
