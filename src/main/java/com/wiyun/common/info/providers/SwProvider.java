/*
 * Returns widthPixels from the display metrics of the stored context's resources, boxed as an
 * Integer.
 */
package com.wiyun.common.info.providers;

import com.wiyun.common.info.InfoProvider;

/**
 * The display width in pixels.
 */
public class SwProvider implements InfoProvider {
	@Override
	public Object provide() throws Exception {
		return Integer.valueOf(Platform.context().getResources().getDisplayMetrics().widthPixels);
	}
}
