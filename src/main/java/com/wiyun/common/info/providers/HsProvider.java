/*
 * Returns Boolean true only when TelephonyManager reports SIM_STATE_READY; any other SIM state
 * gives false.
 */
package com.wiyun.common.info.providers;

import android.telephony.TelephonyManager;

import com.wiyun.common.info.InfoProvider;

/**
 * Whether a SIM is ready.
 */
public class HsProvider implements InfoProvider {
	@Override
	public Object provide() throws Exception {
		return Boolean.valueOf(Platform.telephony().getSimState() == TelephonyManager.SIM_STATE_READY);
	}
}
