/*
 * Full-size ad view built from three stacked children: a transparent focusable button filling the
 * view, a JavaScript-enabled WebView over it, and an "X" close button at the top right. Page loads
 * go through BigWebViewClient. The close button's listener sends a close command through
 * sendJsCommand from BaseAdView. removeAllViews stops and destroys the WebView before removing
 * children.
 */
package com.meltavex.sdk.webview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.meltavex.sdk.core.BaseAdView;
import com.meltavex.sdk.log.LogUtil;

public final class AdWebView extends BaseAdView {
	private Button closeButton;
	WebView webView;
	private Button overlayButton;

	/**
	 * 设置webview的高度
	 */
	public final void setWebViewHeight(int height) {
		// FILL_PARENT is the older name for match-parent, so the width still fills the view and
		// only the height, in pixels, changes.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, height);
		this.webView.setLayoutParams(layoutParams);
	}

	/**
	 * 去广告的url
	 */
	public final void loadAdUrl(String url) {
		// Needs webView to be non-null, and removeAllViews sets it to null.
		this.webView.loadUrl(url);
	}

	public AdWebView(Context context) {

		super(context);
		LogUtil.logInfo("创建新的大webview");
		setBackgroundColor(Color.TRANSPARENT);
		RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);

		// Added first, so it is drawn beneath the web view.
		overlayButton = new Button(context);
		overlayButton.setLayoutParams(params1);
		overlayButton.setFocusable(true);
		overlayButton.setBackgroundColor(Color.TRANSPARENT);
		addView(overlayButton);

		webView = new WebView(context);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new BigWebViewClient(this));
		webView.setLayoutParams(params1);

		addView(webView);

		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);

		closeButton = new Button(context);
		closeButton.setText("X");
		closeButton.setLayoutParams(param);

		closeButton.setOnClickListener(new CloseClickListener(this));

		// Added last, so it is drawn above the web view.
		addView(closeButton);

		closeButton.setVisibility(View.VISIBLE);

	}

	@Override
	public final void removeAllViews() {
		if (this.webView != null) {
			// Loading is stopped before destroy, and the field is cleared so a second call skips
			// this block.
			this.webView.stopLoading();
			this.webView.destroy();
			this.webView = null;
		}
		super.removeAllViews();
	}
}
