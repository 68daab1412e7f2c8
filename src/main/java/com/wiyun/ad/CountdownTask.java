package com.wiyun.ad;

import android.widget.TextView;

import java.util.TimerTask;

/**
 * One tick a second: shows the seconds left, then counts one down. At 0 it stops the timer and
 * finishes the ad.
 */
final class CountdownTask extends TimerTask {
	private final SpotAd ad;

	CountdownTask(SpotAd ad) {
		this.ad = ad;
	}

	@Override
	public void run() {
		final int left = ad.countdown--;
		if (left <= 0) {
			ad.showCountdown(false, 0, ad);
		}
		ad.runOnUiThread(new Runnable() {
			public void run() {
				TextView view = ad.countdownView;
				if (view != null) {
					view.setText(String.format(ad.countdownLabel, left));
				}
				if (left <= 0) {
					ad.finish();
				}
			}
		});
	}
}
