/*
 * Reads the network operator name from the TelephonyManager that Platform.telephony() looks up
 * through the stored context.
 */
package com.wiyun.common.info.providers;

import com.wiyun.common.info.InfoProvider;

/**
 * The network operator name.
 */
public class CnProvider implements InfoProvider {
	@Override
	public Object provide() throws Exception {
		return Platform.telephony().getNetworkOperatorName();
	}
}
