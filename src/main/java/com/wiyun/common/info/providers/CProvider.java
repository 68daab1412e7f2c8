/*
 * Asks the TelephonyManager from Platform.telephony() for the current network operator.
 */
package com.wiyun.common.info.providers;

import com.wiyun.common.info.InfoProvider;

/**
 * The network operator code (MCC+MNC).
 */
public class CProvider implements InfoProvider {
	@Override
	public Object provide() throws Exception {
		return Platform.telephony().getNetworkOperator();
	}
}
