/*
 * Loads the application label through the package manager and turns the CharSequence into a
 * String.
 */
package com.wiyun.common.info.providers;

import com.wiyun.common.info.InfoProvider;

/**
 * This app's label.
 */
public class AppProvider implements InfoProvider {
	@Override
	public Object provide() throws Exception {
		return Platform.context().getApplicationInfo().loadLabel(Platform.context().getPackageManager())
				.toString();
	}
}
