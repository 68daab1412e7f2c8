// Stand-in for the emulator engine's Emulator (the native MAME core), which is not rebuilt here:
// it only holds the values the engine would report, such as 30, the game's player buttons.
package com.zenvidex.mame4all;

import java.util.HashMap;

public class Emulator {

	private static HashMap<Integer, Integer> values = new HashMap<Integer, Integer>();

	public static int getValue(int key) {
		Integer value = values.get(key);
		return value == null ? 0 : value;
	}

	public static void setValue(int key, int value) {
		values.put(key, value);
	}
}
