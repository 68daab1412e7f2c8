package com.wiyun.common.info.providers;

import android.content.pm.PackageInfo;

import com.wiyun.common.info.InfoProvider;

/**
 * The earliest first-install time among installed packages, or null with none.
 */
public class OictProvider implements InfoProvider {
	@Override
	public Object provide() throws Exception {
		Long earliest = null;
		for (PackageInfo info : Platform.context().getPackageManager().getInstalledPackages(0)) {
			if (earliest == null || info.firstInstallTime < earliest.longValue()) {
				earliest = Long.valueOf(info.firstInstallTime);
			}
		}
		return earliest;
	}
}
