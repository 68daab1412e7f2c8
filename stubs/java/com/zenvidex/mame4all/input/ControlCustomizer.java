// Stand-in for the emulator engine's control customizer, which is not rebuilt here: the
// customizing mode is never entered, so it stays disabled and draws nothing.
package com.zenvidex.mame4all.input;

import android.graphics.Canvas;

public class ControlCustomizer {

	public static boolean isEnabled() {
		return false;
	}

	public void draw(Canvas canvas) {
	}
}
