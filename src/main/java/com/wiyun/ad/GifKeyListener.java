package com.wiyun.ad;

import android.view.KeyEvent;
import android.view.View;

/**
 * Back dismisses the GIF ad: the countdown stops, the views go and the activity finishes.
 */
final class GifKeyListener implements View.OnKeyListener {
	private final SpotAd ad;

	GifKeyListener(SpotAd ad) {
		this.ad = ad;
	}

	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return false;
		}
		ad.dismissed = true;
		ad.showCountdown(false, 0, ad);
		ad.clearViews();
		ad.finish();
		return true;
	}
}
