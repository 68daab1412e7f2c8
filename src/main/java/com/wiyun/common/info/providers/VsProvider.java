/*
 * Returns Build.VERSION.RELEASE, the release name string of the running platform, unchanged.
 */
package com.wiyun.common.info.providers;

import android.os.Build;

import com.wiyun.common.info.InfoProvider;

/**
 * The platform's release name.
 */
public class VsProvider implements InfoProvider {
	@Override
	public Object provide() throws Exception {
		return Build.VERSION.RELEASE;
	}
}
