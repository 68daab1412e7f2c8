package com.meltavex.sdk.core;

import com.meltavex.sdk.data.AdInfo;

/**
 * Holds the AdInfo of the ad a view shows.
 */
public final class AdController {
	private AdInfo adInfo;

	public AdController(AdInfo adInfo) {
		this.adInfo = adInfo;
	}

	public final AdInfo getAdInfo() {
		return this.adInfo;
	}
}
