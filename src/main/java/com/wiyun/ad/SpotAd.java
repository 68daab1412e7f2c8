/*
 * Shows a fullscreen spot ad in its own activity, built from intent extras and from files already
 * in the ad cache. onCreate copies the extras into an AdSpotData and loads the logo bitmap from
 * the cache. It then picks a path by resType: 8 builds a SurfaceView for video, and 9 decodes a
 * cached GIF into a GifView with a seconds countdown. Both paths lay a focusable FrameLayout over
 * the content so their key and touch listeners get input, and both pin the logo at bottom right.
 * clearViews detaches what was built, and onPause finishes the activity, so the ad never outlives
 * leaving the screen.
 */
package com.wiyun.ad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.apache.commons.codec.digest.DigestUtils;
import com.wiyun.common.utils.Utilities;

import java.io.File;
import java.util.Timer;

public class SpotAd extends Activity {
	Activity activity;
	MediaPlayer mediaPlayer;
	LinearLayout linearContainer;
	GifView gifView;
	FrameLayout rootLayout;
	SurfaceView videoView;
	ImageView logoView;
	TextView countdownView;
	/**
	 * Seconds left on the countdown, stored by showCountdown for the timer task it schedules.
	 */
	int countdown;
	Timer countdownTimer;
	LinearLayout container;
	/**
	 * Set to true when either path starts building its views, at the same moment dismissed is
	 * reset to false.
	 */
	boolean shown;
	boolean dismissed;
	/**
	 * These labels are looked up when the instance is constructed, before onCreate runs.
	 */
	final String openLabel = ResourceUtils.getString("spot_ad_open");
	final String downloadLabel = ResourceUtils.getString("spot_ad_download");
	final String repeatLabel = ResourceUtils.getString("spot_ad_repeat");
	final String continueLabel = ResourceUtils.getString("spot_ad_continue");
	final String countdownLabel = ResourceUtils.getString("spot_ad_countdown");

	/**
	 * Converts density-independent pixels to pixels with the display metrics and truncates the
	 * result; 10 dip at density 1.5 gives 15 px.
	 */
	static int dipToPx(int dip, Context context) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip,
				context.getResources().getDisplayMetrics());
	}

	final void showCountdown(boolean on, int countdown,
			final Context context) {
		// Locks on the AdView class, so starting and stopping the timer is serialized with other
		// code holding that same lock.
		synchronized (AdView.class) {
			// A countdown of zero or less takes the stop branch, so no countdown view is added.
			if (on && countdown > 0) {
				this.countdown = countdown;
				countdownView = new TextView(context);
				countdownView.setTextColor(Color.argb(127, 255, 255, 255));
				countdownView.getPaint().setFakeBoldText(true);
				countdownView.setBackgroundColor(Color.BLACK);

				FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				layoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;

				rootLayout.addView(countdownView, layoutParams);

				// A timer is created only if none is running; its task fires at once and then
				// every 1000 ms.
				if (countdownTimer == null) {
					countdownTimer = new Timer();
					countdownTimer.schedule(new CountdownTask(this), 0, 1000);
				}
			} else {
				// Stopping cancels and drops the timer but leaves any countdown view in place;
				// clearViews removes that view.
				if (countdownTimer != null) {
					countdownTimer.cancel();
					countdownTimer = null;
				}
			}
		}
	}

	private void showLogoView(AdSpotData data, Context context) {
		String.format("showLogoView, the logo url: %s", data.logoUrl);

		// The logo sits in the root frame at bottom right, opposite the countdown at bottom left.
		logoView = new ImageView(context);
		BitmapDrawable d = new BitmapDrawable(data.logoBitmap);
		logoView.setBackgroundDrawable(d);

		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;

		rootLayout.addView(logoView, layoutParams);
	}

	/**
	 * Each view is detached from its parent, hidden and dereferenced; the null checks skip views
	 * that a partly built screen never created.
	 */
	protected final void clearViews() {
		if (countdownView != null) {
			ViewGroup parent = (ViewGroup) countdownView.getParent();
			parent.removeView(countdownView);
			countdownView.setVisibility(View.GONE);
			countdownView = null;
		}
		if (gifView != null) {
			ViewGroup parent = (ViewGroup) gifView.getParent();
			parent.removeView(gifView);
			gifView.setVisibility(View.GONE);
			gifView = null;
		}

		if (videoView != null) {
			ViewGroup parent = (ViewGroup) videoView.getParent();
			parent.removeView(videoView);
			videoView.setVisibility(View.GONE);
			videoView = null;
		}
		if (logoView != null) {
			ViewGroup parent = (ViewGroup) logoView.getParent();
			parent.removeView(logoView);
			logoView.setVisibility(View.GONE);
			logoView = null;
		}
		// Only the container's children are removed; the container itself stays attached to its
		// parent.
		if (container != null) {
			container.removeAllViews();
			container = null;
		}
	}

	/**
	 * context must be an Activity; the root frame is added over that activity's current content,
	 * so the ad covers the whole window.
	 */
	protected final void showFullscreenVideo(AdSpotData data, Context context) {
		try {
			Activity a = (Activity) context;
			rootLayout = new FrameLayout(a);
			shown = true;
			dismissed = false;
			// The root must hold focus, even in touch mode, or its key listener never receives key
			// events; it is asked for once the root is focusable and in the window.
			rootLayout.setFocusableInTouchMode(true);
			rootLayout.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
			rootLayout.setOnKeyListener(new VideoKeyListener(this, a));
			rootLayout.setOnTouchListener(new VideoTouchListener(this));
			if (AdView.getListener() != null) {
				AdView.getListener();
			}

			rootLayout.setFocusable(true);

			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
			layoutParams.gravity = Gravity.CENTER;

			a.addContentView(rootLayout, layoutParams);
			rootLayout.requestFocus();

			// This container is held only in a local; the field of the same name is set only on
			// the GIF path.
			LinearLayout linearContainer = new LinearLayout(a);
			linearContainer.setOrientation(LinearLayout.VERTICAL);

			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			lp.gravity = Gravity.CENTER_HORIZONTAL;

			rootLayout.addView(linearContainer, lp);

			videoView = new SurfaceView(a);
			SurfaceHolder holder = videoView.getHolder();
			// Push-buffer surfaces are the type that media playback output requires on older
			// platform versions.
			holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params.gravity = Gravity.CENTER;

			linearContainer.addView(videoView, params);

			showLogoView(data, context);

			// The surface callback is registered last, after the whole view tree exists, because
			// the video surface can be used only once it has been created.
			holder.addCallback(new VideoSurfaceCallback(this, data, context, a));
		} catch (Exception e) {
			String.format("Fail to show fullscreen video.%s", e.getMessage());

			clearViews();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before any content is added to the window.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		Intent i = getIntent();

		AdSpotData d = new AdSpotData();
		String logoURL = i.getExtras().getString("logoURL");
		String clickMime = i.getExtras().getString("clickMime");
		String mainResURL = i.getExtras().getString("mainResURL");
		String clickURL = i.getExtras().getString("clickURL");
		int resType = i.getExtras().getInt("resType");
		String resId = i.getExtras().getString("resId");
		String notifyUrl = i.getExtras().getString("notifyUrl");
		String planId = i.getExtras().getString("planId");
		String id = i.getExtras().getString("id");
		String random = i.getExtras().getString("random");
		// The logo is read from the ad cache under the MD5 hex of its URL; an empty URL or a
		// missing file leaves the bitmap unset.
		if (!TextUtils.isEmpty(logoURL)) {
			byte[] logoImg = Utilities.dataOfFile(new File(Utilities
					.getWiAdCachePath(), DigestUtils.md5Hex(logoURL)));
			if (logoImg != null) {
				d.logoBitmap = ResourceUtils.decodeBitmap(logoImg, logoImg.length);
			}

		}
		d.resId = resId;
		d.logoUrl = logoURL;
		d.clickMime = clickMime;
		d.mainResUrl = mainResURL;
		d.clickUrl = clickURL;
		d.resType = resType;
		d.notifyUrl = notifyUrl;
		d.planId = planId;
		d.adId = id;
		d.random = random;

		// Type 8 takes the video path and type 9 the GIF path; any other type builds nothing and
		// leaves the window empty until onPause finishes it.
		switch (d.resType) {
		case 8:
			showFullscreenVideo(d, this);
			break;

		case 9:
			try {
				activity = this;
				shown = true;
				dismissed = false;
				rootLayout = new FrameLayout(this);
				rootLayout.setFocusableInTouchMode(true);
				rootLayout.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
				rootLayout.setOnKeyListener(new GifKeyListener(this));
				rootLayout.setOnTouchListener(new GifTouchListener(this));

				if (AdView.getListener() != null) {
					AdView.getListener();
				}

				rootLayout.setFocusable(true);

				FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(
						LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
				p.gravity = Gravity.CENTER;
				activity.addContentView(rootLayout, p);
				rootLayout.requestFocus();

				linearContainer = new LinearLayout(this);
				linearContainer.setOrientation(LinearLayout.VERTICAL);

				FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				layoutParams.gravity = Gravity.CENTER;

				rootLayout.addView(linearContainer, layoutParams);

				// The GIF is cached under "spot_ad" plus the MD5 hex of the main resource URL,
				// which differs from how the logo file is named.
				byte[] gifBytes = Utilities.dataOfFile(new File(Utilities
						.getWiAdCachePath(), "spot_ad"
						+ DigestUtils.md5Hex(d.mainResUrl)));
				gifView = new GifView(activity);
				gifView.setData(gifBytes);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				params.gravity = Gravity.CENTER;

				linearContainer.addView(gifView, params);

				// Total GIF duration in milliseconds becomes whole seconds by integer division:
				// 4500 ms gives 4, and anything under 1000 ms gives 0, which shows no countdown.
				int countdown = gifView.getDecoder().getTotalDuration() / 1000;
				showCountdown(true, countdown, this);

				showLogoView(d, this);

				gifView.setOnClickListener(new GifClickListener(this));
			} catch (Exception e) {
				String.format("Fail to show fullscreen gif.%s", e.getMessage());
				finish();
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (shown) {
			if (AdView.getListener() != null) {
				AdView.getListener();
			}
		}

		// Pausing always finishes the activity, so switching away or turning off the screen ends
		// the ad rather than resuming it later.
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
