// Stand-in for the emulator engine's input handler, which is not rebuilt here: it holds the
// control layout (a stick, type 4, and buttons 0 to 5, type 5) and the states the engine would
// set: the stick state (0 centre, 1 up, 2 down, 3 left, 4 right) and each button's (0 up, 1
// pressed).
package com.zenvidex.mame4all.input;

import android.graphics.Rect;

import com.welsazo.simulator.input.InputRegion;

import java.util.ArrayList;

public class InputHandler {

	protected static final int[][] layout = { { 4, 0, 20, 140, 160, 160 },
			{ 5, 0, 240, 150, 70, 70 }, { 5, 1, 320, 150, 70, 70 }, { 5, 2, 400, 150, 70, 70 },
			{ 5, 3, 240, 230, 70, 70 }, { 5, 4, 320, 230, 70, 70 }, { 5, 5, 400, 230, 70, 70 } };

	protected ArrayList<InputRegion> regions = new ArrayList<InputRegion>();
	protected Rect mainRect = new Rect(0, 0, 480, 320);
	protected int stick_state = 0;
	protected int[] btnStates = new int[6];
	protected int opacity = 255;
	protected AnalogStick analogStick = new AnalogStick();
	protected ControlCustomizer controlCustomizer = new ControlCustomizer();

	public InputHandler() {
		for (int i = 0; i < layout.length; i++) {
			regions.add(new InputRegion(layout[i], false));
		}
	}

	public ArrayList<InputRegion> getAllInputData() {
		return regions;
	}

	public Rect getMainRect() {
		return mainRect;
	}

	public void setFixFactor(int ax, int ay, float dx, float dy) {
		for (int i = 0; i < regions.size(); i++) {
			regions.get(i).setScale(dx, dy, ax, ay);
		}
	}

	public int getStick_state() {
		return stick_state;
	}

	public void setStick_state(int stick_state) {
		this.stick_state = stick_state;
	}

	public int[] getBtnStates() {
		return btnStates;
	}

	public int getOpacity() {
		return opacity;
	}

	public AnalogStick getAnalogStick() {
		return analogStick;
	}

	public ControlCustomizer getControlCustomizer() {
		return controlCustomizer;
	}
}
