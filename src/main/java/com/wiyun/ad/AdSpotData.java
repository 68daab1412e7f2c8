package com.wiyun.ad;

import android.graphics.Bitmap;

/**
 * One spot ad as SpotAd reads it from its intent extras, with the cached logo decoded.
 */
final class AdSpotData {
	Bitmap logoBitmap;
	String resId;
	String logoUrl;
	String clickMime;
	String mainResUrl;
	String clickUrl;
	int resType;
	String notifyUrl;
	String planId;
	String adId;
	String random;
}
