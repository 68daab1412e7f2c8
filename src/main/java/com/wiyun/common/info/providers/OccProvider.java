package com.wiyun.common.info.providers;

import com.wiyun.common.info.InfoProvider;

/**
 * The number of running app processes.
 */
public class OccProvider implements InfoProvider {
	@Override
	public Object provide() throws Exception {
		return Integer.valueOf(Platform.activityManager().getRunningAppProcesses().size());
	}
}
