/*
 * Counts the packages that the package manager lists as installed, fetched with no extra flags,
 * and boxes the count.
 */
package com.wiyun.common.info.providers;

import com.wiyun.common.info.InfoProvider;

/**
 * The number of installed packages.
 */
public class IccProvider implements InfoProvider {
	@Override
	public Object provide() throws Exception {
		return Integer.valueOf(Platform.context().getPackageManager().getInstalledPackages(0).size());
	}
}
