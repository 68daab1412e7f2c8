/*
 * Shows the moves screen, reads the app's version name, and starts the emulator from the start
 * button.
 */
package com.welsazo.simulator;

import android.app.Activity;
import android.os.Bundle;

import com.welsazo.simulator.util.AppHelper;

/**
 * 
 * 出招表界面，可从这里开始游戏
 *
 */
public class ActivityMoves extends Activity {

	String versionInfo = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.moves);
		versionInfo = AppHelper.getVersionName(this);
		// This runs after setContentView, because findViewById needs the layout inflated first.
		findViewById(R.id.btn_start_game).setOnClickListener(new LaunchEmulatorListener(this));
	}
}
