package com.meltavex.sdk.core;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.meltavex.sdk.log.LogUtil;

public class BaseAdView extends RelativeLayout {

	public BaseAdView(Context context) {
		super(context);
	}

	/**
	 * CLOSE and FAILED hide this ad view; GETAMSG shows the given view.
	 */
	public void sendJsCommand(String url, WebViewJsCommand command, View view, WebViewType type) {
		LogUtil.logDebug(type + " " + command + ":" + url);
		if (command == WebViewJsCommand.GETAMSG_WEBVIEW_JS) {
			view.setVisibility(View.VISIBLE);
		} else {
			setVisibility(View.GONE);
		}
	}
}
