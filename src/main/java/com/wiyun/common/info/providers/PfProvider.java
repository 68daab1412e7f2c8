/*
 * Returns "true" or "false" as text from PowerManager.isScreenOn, read through the stored context;
 * the deprecation warning for that method is suppressed.
 */
package com.wiyun.common.info.providers;

import android.content.Context;
import android.os.PowerManager;

import com.wiyun.common.info.InfoProvider;

/**
 * "true" while the screen is on, else "false".
 */
@SuppressWarnings("deprecation")
public class PfProvider implements InfoProvider {
	@Override
	public Object provide() throws Exception {
		return String.valueOf(((PowerManager) Platform.context().getSystemService(Context.POWER_SERVICE))
				.isScreenOn());
	}
}
