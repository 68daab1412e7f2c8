/*
 * Click handler that starts the MAME4all activity and passes the host activity's versionInfo under
 * the "versionPort" extra. The value is read when the click happens, not when the listener is
 * built.
 */
package com.welsazo.simulator;

import android.content.Intent;
import android.view.View;

import com.zenvidex.mame4all.MAME4all;

final class LaunchEmulatorListener implements View.OnClickListener {

	final ActivityMoves activity;

	LaunchEmulatorListener(ActivityMoves activityMoves) {
		this.activity = activityMoves;
	}

	public final void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(activity, MAME4all.class);
		intent.putExtra("versionPort", activity.versionInfo);
		activity.startActivity(intent);
	}
}
