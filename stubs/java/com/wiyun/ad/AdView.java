package com.wiyun.ad;

/**
 * Stands in for the ad SDK's banner view, which fetches ads from the SDK's ad service and reports
 * them to the listener the app sets. SpotAd only asks for that listener, and locks on this class.
 */
public class AdView {
	static Object listener;

	public static Object getListener() {
		return listener;
	}
}
