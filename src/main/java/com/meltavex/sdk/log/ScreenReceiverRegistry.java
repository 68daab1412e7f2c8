/*
 * Holds a context, a ScreenListener and a ScreenStateReceiver, and unregisters that receiver from
 * the context. The listener field is package-private so ScreenStateReceiver can read it.
 */
package com.meltavex.sdk.log;

import android.content.Context;

public final class ScreenReceiverRegistry {
	private Context context;
	ScreenListener listener;
	private ScreenStateReceiver receiver;

	public final void unregister() {
		LogUtil.logDebug("unregisterreceiver" + context);
		// Skips the call when either is null. An exception from unregisterReceiver is logged as a
		// warning and not rethrown.
		if (context != null && receiver != null) {
			try {
				context.unregisterReceiver(receiver);
				LogUtil.logError("acme", "unregisterReceiver " + receiver + " " + context);
			} catch (Exception localException) {
				LogUtil.logException(localException);
			}
		}
		LogUtil.logDebug("unregisterreceiverzoubudao" + receiver);
	}
}
