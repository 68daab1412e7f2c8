/*
 * Reads ANDROID_ID through the content resolver of the Platform context.
 */
package com.wiyun.common.info.providers;

import android.provider.Settings;

import com.wiyun.common.info.InfoProvider;

/**
 * The device's Settings.Secure ANDROID_ID.
 */
public class AProvider implements InfoProvider {
	@Override
	public Object provide() throws Exception {
		return Settings.Secure.getString(Platform.context().getContentResolver(),
				Settings.Secure.ANDROID_ID);
	}
}
