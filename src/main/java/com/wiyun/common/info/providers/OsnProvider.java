/*
 * Returns the default orientation sensor's name through Platform.sensorName, or null without one;
 * the deprecation warning for the type constant is suppressed.
 */
package com.wiyun.common.info.providers;

import android.hardware.Sensor;

import com.wiyun.common.info.InfoProvider;

/**
 * Name of the default orientation sensor.
 */
@SuppressWarnings("deprecation")
public class OsnProvider implements InfoProvider {
	@Override
	public Object provide() throws Exception {
		return Platform.sensorName(Sensor.TYPE_ORIENTATION);
	}
}
