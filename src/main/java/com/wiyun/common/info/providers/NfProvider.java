package com.wiyun.common.info.providers;

import android.net.TrafficStats;

import com.wiyun.common.info.InfoProvider;

/**
 * Network traffic since boot in MB (received plus sent), or null where unsupported.
 */
public class NfProvider implements InfoProvider {
	@Override
	public Object provide() throws Exception {
		long rx = TrafficStats.getTotalRxBytes();
		long tx = TrafficStats.getTotalTxBytes();
		if (rx == TrafficStats.UNSUPPORTED || tx == TrafficStats.UNSUPPORTED) {
			return null;
		}
		return Float.valueOf((float) (rx + tx) / 1024 / 1024);
	}
}
