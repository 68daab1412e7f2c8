/*
 * Reads the JVM's os.version property without calling any Android API.
 */
package com.wiyun.common.info.providers;

import com.wiyun.common.info.InfoProvider;

/**
 * The kernel version.
 */
public class AkProvider implements InfoProvider {
	@Override
	public Object provide() throws Exception {
		return System.getProperty("os.version");
	}
}
