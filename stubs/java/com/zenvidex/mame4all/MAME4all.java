// Stand-in for the emulator engine's main activity, which is not rebuilt here: it only shows the
// on-screen controls (an InputView_Mame) and keeps the "versionPort" extra it was started with.
package com.zenvidex.mame4all;

import android.app.Activity;
import android.os.Bundle;

import com.zenvidex.mame4all.input.InputHandler;
import com.zenvidex.mame4all.prefs.PrefsHelper;
import com.zenvidex.mame4all.views.InputView_Mame;

public class MAME4all extends Activity {

	protected String versionPort = null;
	protected PrefsHelper prefsHelper = null;
	protected InputHandler inputHandler = null;
	protected InputView_Mame inputView = null;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		versionPort = getIntent().getStringExtra("versionPort");
		prefsHelper = new PrefsHelper(this);
		inputHandler = new InputHandler();
		inputView = new InputView_Mame(this);
		inputView.setMAME4all(this);
		setContentView(inputView);
	}

	public PrefsHelper getPrefsHelper() {
		return prefsHelper;
	}

	public InputHandler getInputHandler() {
		return inputHandler;
	}
}
