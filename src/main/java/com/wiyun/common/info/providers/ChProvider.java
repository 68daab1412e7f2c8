package com.wiyun.common.info.providers;

import android.os.BatteryManager;

import com.wiyun.common.info.InfoProvider;

/**
 * "true" while the battery is charging, else "false".
 */
public class ChProvider implements InfoProvider {
	@Override
	public Object provide() throws Exception {
		return String.valueOf(Platform.battery().getIntExtra(BatteryManager.EXTRA_STATUS, -1)
				== BatteryManager.BATTERY_STATUS_CHARGING);
	}
}
