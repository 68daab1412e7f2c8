/*
 * Returns the package name of the stored application context, which is this app's own package.
 */
package com.wiyun.common.info.providers;

import com.wiyun.common.info.InfoProvider;

/**
 * This app's package name.
 */
public class PkgProvider implements InfoProvider {
	@Override
	public Object provide() throws Exception {
		return Platform.context().getPackageName();
	}
}
