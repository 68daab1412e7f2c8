/*
 * Places an ad banner inside the activity and handles the ad SDK's callbacks, most of which only
 * log. A real click on an ad sets the per-instance realClicked flag and the static adClicked flag,
 * and disables the banner. Receiving a new ad clears realClicked. When the user asks to close the
 * banner, onCloseAd offers a confirm/cancel dialog only after a real click; otherwise it shows a
 * one-button notice.
 */
package com.welsazo.simulator;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.adsmogo.adapters.AdsMogoCustomEventPlatformEnum;
import com.adsmogo.adview.AdsMogoLayout;
import com.adsmogo.controller.listener.AdsMogoListener;

public final class AdBannerManager implements AdsMogoListener {

	private Activity activity = null;
	private static String adKey = "YOUR_ADSMOGO_APP_KEY";
	AdsMogoLayout adLayout = null;
	
	/**
	 * Static, so every instance shares one flag, and it can be read without a reference to a
	 * manager.
	 */
	public static boolean adClicked = false; //广告点击后设置为true
	
	/**
	 * Set by onRealClickAd and cleared by onReceiveAd, so each newly received ad needs its own
	 * click; onCloseAd reads it to choose which dialog to show.
	 */
	private boolean realClicked = false;

	public AdBannerManager(Activity activity){
		this.activity = activity;
		adLayout = new AdsMogoLayout(this.activity, adKey, false);
		// The activity's content must already contain this layout id, so build the manager only
		// after the content view is set; otherwise addView below fails on a null container.
		LinearLayout adsLayout_clickad = (LinearLayout) this.activity.findViewById(R.id.adsLayout_clickad);
		adLayout.setAdsMogoListener(this);
		// Set up AdsMOGO LayoutParams
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// Add AdsMOGO View.
		adsLayout_clickad.addView(adLayout, lp);
	}

	
	public static void setAdClicked(){
		adClicked = true;
	}

	public void clearAds() {
		if (adLayout != null) {
			adLayout.clearThread();
		}
	}

	public Class getCustomEvemtPlatformAdapterClass(
			AdsMogoCustomEventPlatformEnum platform) {
		return null;
	}

	public void onClickAd(String arg0) {
		Log.d("AdsMOGO SDK", "-=onClickAd=-");
	}

	public boolean onCloseAd() {
		Log.d("AdsMOGO SDK", "-=onCloseAd=-");
		AlertDialog dialog = new AlertDialog.Builder(activity).create();
		if(realClicked){
			dialog.setMessage("是否关闭广告？");
			dialog.setButton("是",
					new AdCloseConfirmListener(this));
			dialog.setButton2("否",
					new AdCloseCancelListener(this));
		}else{
			dialog.setMessage("有效点击推广信息后便可关闭广告栏，谢谢您的支持！");
			dialog.setButton2("确定",
					new AdInfoOkListener(this));
		}
		dialog.show();
		return true;
	}

	public void onCloseMogoDialog() {
		Log.d("AdsMOGO SDK", "-=onCloseMogoDialog=-");
	}

	public void onFailedReceiveAd() {
		Log.d("AdsMOGO SDK", "-=onFailedReceiveAd=-");
	}

	public void onRealClickAd() {
		realClicked = true;
		if (adLayout != null) {
			adLayout.setADEnable(false);
			adClicked = true;
		}
		Log.d("AdsMOGO SDK", "-=onRealClickAd=-");
	}

	public void onReceiveAd(ViewGroup arg0, String arg1) {
		realClicked = false;
		Log.d("AdsMOGO SDK", "-=onReceiveAd=-");
	}

	public void onRequestAd(String arg0) {
		Log.d("AdsMOGO SDK", "-=onRequestAd=-");
	}
}
