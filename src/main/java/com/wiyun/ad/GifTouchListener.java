package com.wiyun.ad;

import android.view.MotionEvent;
import android.view.View;

/**
 * Consumes the touches around the GIF, so only a click on the GIF itself does anything.
 */
final class GifTouchListener implements View.OnTouchListener {
	GifTouchListener(SpotAd ad) {
	}

	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
