/*
 * Boxes the versionCode from Platform.packageInfo() as an Integer rather than text.
 */
package com.wiyun.common.info.providers;

import com.wiyun.common.info.InfoProvider;

/**
 * This app's versionCode.
 */
public class AvcProvider implements InfoProvider {
	@Override
	public Object provide() throws Exception {
		return Integer.valueOf(Platform.packageInfo().versionCode);
	}
}
