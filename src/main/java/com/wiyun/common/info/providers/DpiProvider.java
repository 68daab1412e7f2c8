/*
 * Returns densityDpi from the display metrics of the stored context's resources, boxed as an
 * Integer.
 */
package com.wiyun.common.info.providers;

import com.wiyun.common.info.InfoProvider;

/**
 * The display's density in dpi.
 */
public class DpiProvider implements InfoProvider {
	@Override
	public Object provide() throws Exception {
		return Integer.valueOf(Platform.context().getResources().getDisplayMetrics().densityDpi);
	}
}
