package com.wiyun.common.info.providers;

import android.os.SystemClock;

import com.wiyun.common.info.InfoProvider;

/**
 * Boot time in ms since the epoch, as text.
 */
public class BtProvider implements InfoProvider {
	@Override
	public Object provide() throws Exception {
		return String.valueOf(System.currentTimeMillis() - SystemClock.elapsedRealtime());
	}
}
