/*
 * Broadcast receiver that stores the action of each incoming intent and, for the screen-on and
 * screen-off system actions, reads the listener held by its ScreenReceiverRegistry.
 */
package com.meltavex.sdk.log;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ScreenStateReceiver extends BroadcastReceiver {
	private ScreenReceiverRegistry registry;
	private String action;
@Override
	public final void onReceive(Context context, Intent intent) {
		// The last action received stays in this field after the method returns.
		this.action = intent.getAction();
		if ("android.intent.action.SCREEN_ON".equals(this.action)) {
			ScreenListener listener = this.registry.listener;
		} else if ("android.intent.action.SCREEN_OFF".equals(this.action)) {

			ScreenListener listener = this.registry.listener;

		}
	}
}
