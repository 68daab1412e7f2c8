/*
 * Returns the default rotation-vector sensor's name through Platform.sensorName, or null when the
 * device has none.
 */
package com.wiyun.common.info.providers;

import android.hardware.Sensor;

import com.wiyun.common.info.InfoProvider;

/**
 * Name of the default rotation-vector sensor.
 */
public class RvsnProvider implements InfoProvider {
	@Override
	public Object provide() throws Exception {
		return Platform.sensorName(Sensor.TYPE_ROTATION_VECTOR);
	}
}
