package com.wiyun.ad;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

/**
 * A tap on the video opens the ad's click URL and finishes the ad. All touches are consumed.
 */
final class VideoTouchListener implements View.OnTouchListener {
	private final SpotAd ad;

	VideoTouchListener(SpotAd ad) {
		this.ad = ad;
	}

	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			ad.showCountdown(false, 0, ad);
			ad.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ad.getIntent()
					.getExtras().getString("clickURL"))));
			ad.finish();
		}
		return true;
	}
}
