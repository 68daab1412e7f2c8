package com.wiyun.common.info.providers;

import com.wiyun.common.info.InfoProvider;

/**
 * The current time in ms since the epoch.
 */
public class TsProvider implements InfoProvider {
	@Override
	public Object provide() throws Exception {
		return Long.valueOf(System.currentTimeMillis());
	}
}
