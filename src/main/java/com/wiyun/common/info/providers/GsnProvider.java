package com.wiyun.common.info.providers;

import android.hardware.Sensor;

import com.wiyun.common.info.InfoProvider;

/**
 * Name of the default gravity sensor.
 */
public class GsnProvider implements InfoProvider {
	@Override
	public Object provide() throws Exception {
		return Platform.sensorName(Sensor.TYPE_GRAVITY);
	}
}
