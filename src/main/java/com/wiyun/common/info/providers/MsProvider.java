/*
 * Converts ActivityManager's totalMem from bytes to MB as a float; for example, 2147483648 bytes
 * becomes 2048.0.
 */
package com.wiyun.common.info.providers;

import com.wiyun.common.info.InfoProvider;

/**
 * Total memory in MB.
 */
public class MsProvider implements InfoProvider {
	@Override
	public Object provide() throws Exception {
		return Float.valueOf((float) Platform.memoryInfo().totalMem / 1024 / 1024);
	}
}
