/*
 * Returns the versionName from Platform.packageInfo() as is, and it may be null.
 */
package com.wiyun.common.info.providers;

import com.wiyun.common.info.InfoProvider;

/**
 * This app's versionName.
 */
public class AvnProvider implements InfoProvider {
	@Override
	public Object provide() throws Exception {
		return Platform.packageInfo().versionName;
	}
}
