/*
 * Returns milliseconds since boot from SystemClock.elapsedRealtime, which keeps counting through
 * deep sleep.
 */
package com.wiyun.common.info.providers;

import android.os.SystemClock;

import com.wiyun.common.info.InfoProvider;

/**
 * Time since boot in ms.
 */
public class SbtProvider implements InfoProvider {
	@Override
	public Object provide() throws Exception {
		return Long.valueOf(SystemClock.elapsedRealtime());
	}
}
