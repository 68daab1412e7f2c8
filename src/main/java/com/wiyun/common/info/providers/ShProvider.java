/*
 * Returns heightPixels from the display metrics of the stored context's resources, boxed as an
 * Integer.
 */
package com.wiyun.common.info.providers;

import com.wiyun.common.info.InfoProvider;

/**
 * The display height in pixels.
 */
public class ShProvider implements InfoProvider {
	@Override
	public Object provide() throws Exception {
		return Integer.valueOf(Platform.context().getResources().getDisplayMetrics().heightPixels);
	}
}
