// Stand-in for the emulator engine's preferences helper, which is not rebuilt here: only the
// controller type, read from the default shared preferences (1 digital stick, the default).
package com.zenvidex.mame4all.prefs;

import android.content.Context;
import android.preference.PreferenceManager;

public class PrefsHelper {

	public static final String PREF_CONTROLLER_TYPE = "PREF_CONTROLLER_TYPE";
	public static final int PREF_DIGITAL = 1;

	protected Context context = null;

	public PrefsHelper(Context context) {
		this.context = context;
	}

	public int getControllerType() {
		return PreferenceManager.getDefaultSharedPreferences(context).getInt(PREF_CONTROLLER_TYPE,
				PREF_DIGITAL);
	}
}
