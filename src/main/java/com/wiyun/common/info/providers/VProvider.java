/*
 * Returns Build.VERSION.SDK_INT, the API level number of the running platform, boxed as an
 * Integer.
 */
package com.wiyun.common.info.providers;

import android.os.Build;

import com.wiyun.common.info.InfoProvider;

/**
 * The platform's API level.
 */
public class VProvider implements InfoProvider {
	@Override
	public Object provide() throws Exception {
		return Integer.valueOf(Build.VERSION.SDK_INT);
	}
}
