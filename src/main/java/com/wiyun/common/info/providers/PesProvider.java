package com.wiyun.common.info.providers;

import android.hardware.Sensor;

import com.wiyun.common.info.InfoProvider;

/**
 * Name of the default pressure sensor.
 */
public class PesProvider implements InfoProvider {
	@Override
	public Object provide() throws Exception {
		return Platform.sensorName(Sensor.TYPE_PRESSURE);
	}
}
