/*
 * Counts every sensor that the SensorManager lists; TYPE_ALL asks for sensors of all types,
 * whether default or not, so the count includes duplicates of one type.
 */
package com.wiyun.common.info.providers;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.wiyun.common.info.InfoProvider;

/**
 * The number of sensors on the device.
 */
public class SmcProvider implements InfoProvider {
	@Override
	public Object provide() throws Exception {
		SensorManager sm = (SensorManager) Platform.context().getSystemService(Context.SENSOR_SERVICE);
		return Integer.valueOf(sm.getSensorList(Sensor.TYPE_ALL).size());
	}
}
