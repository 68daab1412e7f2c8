/*
 * Reads SCREEN_BRIGHTNESS from Settings.System. If the setting is missing, getInt throws
 * SettingNotFoundException and provide passes it on.
 */
package com.wiyun.common.info.providers;

import android.provider.Settings;

import com.wiyun.common.info.InfoProvider;

/**
 * The screen brightness setting, as text.
 */
public class BklProvider implements InfoProvider {
	@Override
	public Object provide() throws Exception {
		return String.valueOf(Settings.System.getInt(Platform.context().getContentResolver(),
				Settings.System.SCREEN_BRIGHTNESS));
	}
}
