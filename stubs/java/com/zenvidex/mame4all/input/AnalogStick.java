// Stand-in for the emulator engine's analog stick, which is not rebuilt here: the stand-in
// layout has no analog stick region, so it draws nothing.
package com.zenvidex.mame4all.input;

import android.graphics.Canvas;

public class AnalogStick {

	public void draw(Canvas canvas) {
	}
}
