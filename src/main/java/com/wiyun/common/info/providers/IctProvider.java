/*
 * Returns this app's firstInstallTime, in milliseconds since the epoch, from the PackageInfo that
 * Platform.packageInfo() fetches.
 */
package com.wiyun.common.info.providers;

import com.wiyun.common.info.InfoProvider;

/**
 * This app's first install time.
 */
public class IctProvider implements InfoProvider {
	@Override
	public Object provide() throws Exception {
		return Long.valueOf(Platform.packageInfo().firstInstallTime);
	}
}
