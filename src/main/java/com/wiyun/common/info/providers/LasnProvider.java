/*
 * Returns the default linear-acceleration sensor's name through Platform.sensorName, or null when
 * the device lacks one.
 */
package com.wiyun.common.info.providers;

import android.hardware.Sensor;

import com.wiyun.common.info.InfoProvider;

/**
 * Name of the default linear-acceleration sensor.
 */
public class LasnProvider implements InfoProvider {
	@Override
	public Object provide() throws Exception {
		return Platform.sensorName(Sensor.TYPE_LINEAR_ACCELERATION);
	}
}
