/*
 * Returns the http.agent system property, or null when the runtime has not set it.
 */
package com.wiyun.common.info.providers;

import com.wiyun.common.info.InfoProvider;

/**
 * The default HTTP user agent.
 */
public class UaProvider implements InfoProvider {
	@Override
	public Object provide() throws Exception {
		return System.getProperty("http.agent");
	}
}
