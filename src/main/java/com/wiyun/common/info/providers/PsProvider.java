/*
 * Returns TelephonyManager's current call state as decimal text rather than as an Integer.
 */
package com.wiyun.common.info.providers;

import com.wiyun.common.info.InfoProvider;

/**
 * The call state, as text.
 */
public class PsProvider implements InfoProvider {
	@Override
	public Object provide() throws Exception {
		return String.valueOf(Platform.telephony().getCallState());
	}
}
