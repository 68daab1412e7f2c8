/*
 * Returns whether the Settings.Secure ADB_ENABLED value is nonzero; this overload takes no
 * default, so a missing setting throws SettingNotFoundException.
 */
package com.wiyun.common.info.providers;

import android.provider.Settings;

import com.wiyun.common.info.InfoProvider;

/**
 * Whether USB debugging is on.
 */
@SuppressWarnings("deprecation")
public class UdProvider implements InfoProvider {
	@Override
	public Object provide() throws Exception {
		return Boolean.valueOf(Settings.Secure.getInt(Platform.context().getContentResolver(),
				Settings.Secure.ADB_ENABLED) != 0);
	}
}
