/*
 * Returns the default gyroscope's name through Platform.sensorName, which yields null when the
 * device has none.
 */
package com.wiyun.common.info.providers;

import android.hardware.Sensor;

import com.wiyun.common.info.InfoProvider;

/**
 * Name of the default gyroscope.
 */
public class GyrProvider implements InfoProvider {
	@Override
	public Object provide() throws Exception {
		return Platform.sensorName(Sensor.TYPE_GYROSCOPE);
	}
}
