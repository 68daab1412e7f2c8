/*
 * Relative layout that hosts one BannerAdWebView. initAd builds that web view at the given size,
 * gives it an AdController made from the ad data, and adds it as a child. Measure and detach
 * events go to an optional AdContainerListener, and removeAllViews drops the web view, listener
 * and controller before clearing children.
 */
package com.meltavex.sdk.webview;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.meltavex.sdk.core.AdController;
import com.meltavex.sdk.data.AdInfo;
import com.meltavex.sdk.log.LogUtil;
import com.meltavex.sdk.webview.client.BannerAdWebView;

public final class AdContainerView extends RelativeLayout {

	private BannerAdWebView adWebView;

	private Context context;

	private AdContainerListener listener;

	public final BannerAdWebView getAdWebView() {
		return this.adWebView;
	}

	public final void initAd(Context context, AdInfo adInfo, int width, int height) {
		LogUtil.logDebug("width:" + width);
		this.context = context;
		// With a null context nothing is built, and the web view and controller keep their earlier
		// values.
		if (this.context != null) {
			this.adWebView = new BannerAdWebView(this.context, width, height);
			this.controller = new AdController(adInfo);
			this.adWebView.setController(this.controller);
			addView(this.adWebView);
		}
	}

	protected final void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		LogUtil.logInfo("");
		if (this.listener != null)
			listener.onDetached();
	}

	protected final void onMeasure(int wms, int hms) {
		super.onMeasure(wms, hms);
		// Keeps only the size part of the width spec; its mode is not used.
		width = View.MeasureSpec.getSize(wms);

		if (listener != null)
			listener.onSizeChanged(width);
	}

	private AdController controller;
	private int width;

	@Override
	public final void removeAllViews() {
		// Clears the web view's own children before dropping the reference, so getAdWebView
		// returns null afterward.
		if (adWebView != null) {
			adWebView.removeAllViews();
			adWebView = null;
		}
		listener = null;
		controller = null;
		super.removeAllViews();
	}

	public AdContainerView(Context context) {
		super(context);
	}
}
