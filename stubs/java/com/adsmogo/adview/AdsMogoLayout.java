// Stands in for the banner ad service's ad view: a plain view that keeps its listener, shows no
// ads and hides when ads are turned off.
package com.adsmogo.adview;

import android.app.Activity;
import android.view.View;

import com.adsmogo.controller.listener.AdsMogoListener;

public class AdsMogoLayout extends View {

	private AdsMogoListener listener;

	public AdsMogoLayout(Activity activity, String appKey, boolean expressMode) {
		super(activity);
	}

	public void setAdsMogoListener(AdsMogoListener listener) {
		this.listener = listener;
	}

	public void setADEnable(boolean enable) {
		setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	public void clearThread() {
		// no ad thread runs here, so there is nothing to stop
	}
}
