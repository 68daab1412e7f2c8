/*
 * Counts the installed packages whose application flags include FLAG_SYSTEM, scanning the full
 * installed list once.
 */
package com.wiyun.common.info.providers;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.wiyun.common.info.InfoProvider;

/**
 * The number of installed system packages.
 */
public class OiccProvider implements InfoProvider {
	@Override
	public Object provide() throws Exception {
		int count = 0;
		for (PackageInfo info : Platform.context().getPackageManager().getInstalledPackages(0)) {
			// Only the FLAG_SYSTEM bit is tested, so other flag bits never change the count.
			if ((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
				count++;
			}
		}
		return Integer.valueOf(count);
	}
}
