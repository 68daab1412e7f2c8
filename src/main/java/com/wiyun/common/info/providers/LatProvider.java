package com.wiyun.common.info.providers;

import com.wiyun.common.info.InfoProvider;

/**
 * Latitude of the last known location.
 */
public class LatProvider implements InfoProvider {
	@Override
	public Object provide() throws Exception {
		return Double.valueOf(Platform.lastLocation().getLatitude());
	}
}
