/*
 * Reports how the battery is plugged in, using the sticky battery intent that Platform.battery()
 * returns.
 */
package com.wiyun.common.info.providers;

import android.os.BatteryManager;

import com.wiyun.common.info.InfoProvider;

/**
 * The battery plugged type (BatteryManager.EXTRA_PLUGGED).
 */
public class CpProvider implements InfoProvider {
	@Override
	public Object provide() throws Exception {
		// 0 is the fallback when the intent lacks the extra; a null intent, before any broadcast,
		// throws here instead.
		return Integer.valueOf(Platform.battery().getIntExtra(BatteryManager.EXTRA_PLUGGED, 0));
	}
}
