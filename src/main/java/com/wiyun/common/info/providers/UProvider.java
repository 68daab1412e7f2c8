/*
 * Returns TelephonyManager's device id exactly as given, which may be null when it is unavailable.
 */
package com.wiyun.common.info.providers;

import com.wiyun.common.info.InfoProvider;

/**
 * The TelephonyManager device id.
 */
public class UProvider implements InfoProvider {
	@Override
	public Object provide() throws Exception {
		return Platform.telephony().getDeviceId();
	}
}
