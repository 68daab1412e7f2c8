package com.meltavex.sdk.webview.client;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.meltavex.sdk.core.AdController;
import com.meltavex.sdk.core.BaseAdView;
import com.meltavex.sdk.data.AdInfo;
import com.meltavex.sdk.log.LogUtil;

public final class BannerAdWebView extends BaseAdView {
	WebView webView;
	Button closeButton;
	// The ad's type (100, 200 or 300), taken from the controller.
	int adType;
	// Kept by AdWebViewClient: a redirect hop is loading; the current page has finished.
	boolean redirecting;
	boolean pageFinished;

	public BannerAdWebView(Context context, int width, int height) {
		super(context);
		LogUtil.logInfo("width:" + width + " height:" + height);
		setBackgroundColor(Color.TRANSPARENT);

		webView = new WebView(context);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new AdWebViewClient(this));
		webView.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
		addView(webView);

		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);

		// Hidden until an amsg link sends GETAMSG for it.
		closeButton = new Button(context);
		closeButton.setText("X");
		closeButton.setLayoutParams(param);
		closeButton.setOnClickListener(new BannerCloseClickListener(this));
		closeButton.setVisibility(View.GONE);
		addView(closeButton);
	}

	/**
	 * Takes the ad's type as adType and as the WebView's id, and loads the ad's URL.
	 */
	public final void setController(AdController controller) {
		AdInfo adInfo = controller.getAdInfo();
		this.adType = adInfo.getType();
		this.webView.setId(this.adType);
		this.webView.loadUrl(adInfo.getUrl());
	}

	@Override
	public final void removeAllViews() {
		// As in AdWebView: destroys the WebView before the children are removed, once.
		if (this.webView != null) {
			this.webView.stopLoading();
			this.webView.destroy();
			this.webView = null;
		}
		super.removeAllViews();
	}
}
