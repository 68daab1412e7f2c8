package com.wiyun.ad;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * A click on the GIF opens the ad's click URL and finishes the ad.
 */
final class GifClickListener implements View.OnClickListener {
	private final SpotAd ad;

	GifClickListener(SpotAd ad) {
		this.ad = ad;
	}

	public void onClick(View v) {
		ad.showCountdown(false, 0, ad);
		ad.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ad.getIntent()
				.getExtras().getString("clickURL"))));
		ad.finish();
	}
}
