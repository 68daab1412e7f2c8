/*
 * Returns a static Build constant that needs no context.
 */
package com.wiyun.common.info.providers;

import android.os.Build;

import com.wiyun.common.info.InfoProvider;

/**
 * Build.BRAND.
 */
public class BProvider implements InfoProvider {
	@Override
	public Object provide() throws Exception {
		return Build.BRAND;
	}
}
