package com.wiyun.common.info.providers;

import com.wiyun.common.info.InfoProvider;

/**
 * The CPU load: the first field of /proc/loadavg.
 */
public class ClProvider implements InfoProvider {
	@Override
	public Object provide() throws Exception {
		return Platform.firstLine("/proc/loadavg").split(" ")[0];
	}
}
