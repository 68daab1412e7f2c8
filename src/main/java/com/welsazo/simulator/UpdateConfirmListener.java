/*
 * Accepts an update: it closes the dialog, then starts the service named by the
 * app_update_service_action string, passing StartUp's static versionInfo URL as "versionUrl". It
 * also sends an "update" analytics event with the value "Yes".
 */
package com.welsazo.simulator;

import android.content.DialogInterface;
import android.content.Intent;

import com.umeng.analytics.MobclickAgent;

final class UpdateConfirmListener implements DialogInterface.OnClickListener {

	final StartUp startUp;

	UpdateConfirmListener(StartUp startUp) {
		this.startUp = startUp;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		dialog.dismiss();
		// 开启更新服务
		Intent updateIntent = new Intent(
				startUp.getString(R.string.app_update_service_action));
		// Limiting the intent to this app's package keeps the service target explicit for
		// startService.
		updateIntent.setPackage(startUp.getPackageName());
		updateIntent.putExtra("versionUrl", StartUp.versionInfo.getUrl());
		startUp.startService(updateIntent);
		//友盟
		MobclickAgent.onEvent(startUp, "update", "Yes");
	}
}
