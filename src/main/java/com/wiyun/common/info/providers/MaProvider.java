/*
 * Returns the MAC address in the current Wi-Fi connection info, reached through the WifiManager of
 * the stored context.
 */
package com.wiyun.common.info.providers;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.wiyun.common.info.InfoProvider;

/**
 * The Wi-Fi MAC address.
 */
public class MaProvider implements InfoProvider {
	@Override
	public Object provide() throws Exception {
		return ((WifiManager) Platform.context().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo()
				.getMacAddress();
	}
}
