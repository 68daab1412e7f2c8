package com.wiyun.common.info.providers;

import com.wiyun.common.info.InfoProvider;

/**
 * Available memory in bytes, as text.
 */
public class AmaProvider implements InfoProvider {
	@Override
	public Object provide() throws Exception {
		return String.valueOf(Platform.memoryInfo().availMem);
	}
}
