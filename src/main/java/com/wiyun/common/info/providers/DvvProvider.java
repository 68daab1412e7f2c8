/*
 * Returns the java.vm.version system property, or null when the runtime sets none.
 */
package com.wiyun.common.info.providers;

import com.wiyun.common.info.InfoProvider;

/**
 * The VM version.
 */
public class DvvProvider implements InfoProvider {
	@Override
	public Object provide() throws Exception {
		return System.getProperty("java.vm.version");
	}
}
