package com.wiyun.ad;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

/**
 * Back dismisses the video ad: the countdown stops, the views go and the activity finishes.
 */
final class VideoKeyListener implements View.OnKeyListener {
	private final SpotAd ad;
	private final Activity activity;

	VideoKeyListener(SpotAd ad, Activity activity) {
		this.ad = ad;
		this.activity = activity;
	}

	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return false;
		}
		ad.dismissed = true;
		ad.showCountdown(false, 0, activity);
		ad.clearViews();
		activity.finish();
		return true;
	}
}
