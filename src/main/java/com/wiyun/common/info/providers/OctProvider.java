/*
 * Returns this app's lastUpdateTime, in milliseconds since the epoch, from the PackageInfo that
 * Platform.packageInfo() fetches.
 */
package com.wiyun.common.info.providers;

import com.wiyun.common.info.InfoProvider;

/**
 * This app's last update time.
 */
public class OctProvider implements InfoProvider {
	@Override
	public Object provide() throws Exception {
		return Long.valueOf(Platform.packageInfo().lastUpdateTime);
	}
}
