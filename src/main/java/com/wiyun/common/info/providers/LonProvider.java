package com.wiyun.common.info.providers;

import com.wiyun.common.info.InfoProvider;

/**
 * Longitude of the last known location.
 */
public class LonProvider implements InfoProvider {
	@Override
	public Object provide() throws Exception {
		return Double.valueOf(Platform.lastLocation().getLongitude());
	}
}
