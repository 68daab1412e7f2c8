/*
 * Returns the ConnectivityManager type of the active network as an Integer.
 */
package com.wiyun.common.info.providers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.wiyun.common.info.InfoProvider;

/**
 * Type of the active network, -1 with none.
 */
public class NProvider implements InfoProvider {
	@Override
	public Object provide() throws Exception {
		NetworkInfo info = ((ConnectivityManager) Platform.context()
				.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// getActiveNetworkInfo gives null when no network is active, so -1 is returned in that
		// case instead of a type.
		return Integer.valueOf(info == null ? -1 : info.getType());
	}
}
