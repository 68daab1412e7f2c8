/*
 * init registers a receiver for battery broadcasts, and each broadcast stores the level as a
 * percentage. provide returns the last stored value, or null before init or before any broadcast
 * arrives.
 */
package com.wiyun.common.info.providers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.wiyun.common.info.InfoProvider;

/**
 * The battery level in percent, as text, from the last battery change seen since init.
 */
public class BatProvider implements InfoProvider {
	private static String level;

	public static void init() {
		Platform.context().registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// For example, level 45 on scale 50 gives 45*100/50 = 90. Integer division
				// truncates, and missing extras default to 0 and 100.
				level = String.valueOf(intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100
						/ intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100));
			}
		}, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
	}

	@Override
	public Object provide() throws Exception {
		return level;
	}
}
