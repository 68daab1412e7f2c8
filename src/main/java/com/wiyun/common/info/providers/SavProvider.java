/*
 * Reads the ACCELEROMETER_ROTATION system setting as an Integer through the stored context's
 * content resolver.
 */
package com.wiyun.common.info.providers;

import android.provider.Settings;

import com.wiyun.common.info.InfoProvider;

/**
 * The accelerometer-rotation setting.
 */
public class SavProvider implements InfoProvider {
	@Override
	public Object provide() throws Exception {
		// This getInt overload has no default, so a missing setting throws
		// SettingNotFoundException out of provide().
		return Integer.valueOf(Settings.System.getInt(Platform.context().getContentResolver(),
				Settings.System.ACCELEROMETER_ROTATION));
	}
}
