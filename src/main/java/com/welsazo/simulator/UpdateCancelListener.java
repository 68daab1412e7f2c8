/*
 * Declines an update: it records the cancellation through AppHelper.markCancelled, closes the
 * dialog, and sends an "update" analytics event with the value "No".
 */
package com.welsazo.simulator;

import android.content.DialogInterface;

import com.welsazo.simulator.util.AppHelper;
import com.umeng.analytics.MobclickAgent;

final class UpdateCancelListener implements DialogInterface.OnClickListener {
	final StartUp startUp;

	UpdateCancelListener(StartUp startUp) {
		this.startUp = startUp;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		AppHelper.markCancelled(startUp);
		dialog.dismiss();
		//友盟
		MobclickAgent.onEvent(startUp, "update", "No");
	}
}
