package com.wiyun.common.info.providers;

import com.wiyun.common.info.InfoProvider;

/**
 * The package name of the app that installed this app.
 */
public class AsProvider implements InfoProvider {
	@Override
	public Object provide() throws Exception {
		return Platform.context().getPackageManager()
				.getInstallerPackageName(Platform.context().getPackageName());
	}
}
