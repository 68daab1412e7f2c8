/*
 * Returns TelephonyManager's phone type as decimal text, so 1 becomes "1", rather than as an
 * Integer.
 */
package com.wiyun.common.info.providers;

import com.wiyun.common.info.InfoProvider;

/**
 * The phone type, as text.
 */
public class PProvider implements InfoProvider {
	@Override
	public Object provide() throws Exception {
		return String.valueOf(Platform.telephony().getPhoneType());
	}
}
