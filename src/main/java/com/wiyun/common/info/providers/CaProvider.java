/*
 * Counts cameras through the static Camera API without opening any, and returns the count boxed as
 * an Integer.
 */
package com.wiyun.common.info.providers;

import android.hardware.Camera;

import com.wiyun.common.info.InfoProvider;

/**
 * The number of cameras.
 */
public class CaProvider implements InfoProvider {
	@Override
	public Object provide() throws Exception {
		return Integer.valueOf(Camera.getNumberOfCameras());
	}
}
