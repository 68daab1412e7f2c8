/*
 * Routes messages to StartUp on the handler's thread. Code 18 shows the update dialog, code 19
 * checks for updates at the URL in the static versionInfo, and any other code is ignored.
 */
package com.welsazo.simulator;

import android.os.Handler;
import android.os.Message;

final class StartUpHandler extends Handler {
	final StartUp startUp;

	StartUpHandler(StartUp startUp) {
		this.startUp = startUp;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 18:
			this.startUp.showUpdateDialog();
			break;
		case 19:
			this.startUp.checkUpdate(StartUp.versionInfo.getUrl());
			break;
		}
	}
}
