package com.wiyun.ad;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import org.apache.commons.codec.digest.DigestUtils;
import com.wiyun.common.utils.Utilities;

/**
 * Plays the cached video into the surface once it exists and counts down its length. The ad
 * finishes when the video ends or can't be played; the player is released when the surface goes.
 */
final class VideoSurfaceCallback implements SurfaceHolder.Callback,
		MediaPlayer.OnCompletionListener {
	private final SpotAd ad;
	private final AdSpotData data;
	private final Context context;
	private final Activity activity;

	VideoSurfaceCallback(SpotAd ad, AdSpotData data, Context context, Activity activity) {
		this.ad = ad;
		this.data = data;
		this.context = context;
		this.activity = activity;
	}

	public void surfaceCreated(SurfaceHolder holder) {
		try {
			// The video cache name is "spot_ad" followed by the MD5 hex of mainResUrl, as for
			// the GIF.
			MediaPlayer player = new MediaPlayer();
			ad.mediaPlayer = player;
			player.setDataSource(Utilities.getWiAdCachePath() + "spot_ad"
					+ DigestUtils.md5Hex(data.mainResUrl));
			player.setDisplay(holder);
			player.setOnCompletionListener(this);
			player.prepare();
			ad.showCountdown(true, (player.getDuration() + 999) / 1000, context);
			player.start();
		} catch (Exception e) {
			ad.clearViews();
			activity.finish();
		}
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		if (ad.mediaPlayer != null) {
			ad.mediaPlayer.release();
			ad.mediaPlayer = null;
		}
	}

	public void onCompletion(MediaPlayer mp) {
		ad.showCountdown(false, 0, context);
		activity.finish();
	}
}
