/*
 * Boxes the processor count the Java runtime reports as available to this VM, never below one.
 */
package com.wiyun.common.info.providers;

import com.wiyun.common.info.InfoProvider;

/**
 * The number of processors.
 */
public class CpcnProvider implements InfoProvider {
	@Override
	public Object provide() throws Exception {
		return Integer.valueOf(Runtime.getRuntime().availableProcessors());
	}
}
