/*
 * Returns TelephonyManager's subscriber id as given; it is null when unavailable, for example with
 * no SIM.
 */
package com.wiyun.common.info.providers;

import com.wiyun.common.info.InfoProvider;

/**
 * The TelephonyManager subscriber id.
 */
public class ImsiProvider implements InfoProvider {
	@Override
	public Object provide() throws Exception {
		return Platform.telephony().getSubscriberId();
	}
}
