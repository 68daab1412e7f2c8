package com.wiyun.common.info.providers;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.StatFs;
import android.telephony.TelephonyManager;

import com.wiyun.common.utils.Utilities;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Lookups that several providers share, all through the SDK's context.
 */
class Platform {
	static Context context() {
		return Utilities.getContext();
	}

	static PackageInfo packageInfo() throws Exception {
		Context c = context();
		return c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
	}

	/**
	 * Name of the default sensor of the type, or null when there is none.
	 */
	static String sensorName(int type) {
		Sensor sensor = ((SensorManager) context().getSystemService(Context.SENSOR_SERVICE))
				.getDefaultSensor(type);
		return sensor == null ? null : sensor.getName();
	}

	static String firstLine(String path) throws IOException {
		BufferedReader reader = new BufferedReader(new FileReader(path));
		try {
			return reader.readLine();
		} finally {
			reader.close();
		}
	}

	/** The sticky ACTION_BATTERY_CHANGED intent, or null before the first one. */
	static Intent battery() {
		return context().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
	}

	static ActivityManager activityManager() {
		return (ActivityManager) context().getSystemService(Context.ACTIVITY_SERVICE);
	}

	static ActivityManager.MemoryInfo memoryInfo() {
		ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
		activityManager().getMemoryInfo(info);
		return info;
	}

	static TelephonyManager telephony() {
		return (TelephonyManager) context().getSystemService(Context.TELEPHONY_SERVICE);
	}

	/** Size in MB of the file system holding the path. */
	@SuppressWarnings("deprecation")
	static Float sizeInMB(String path) {
		StatFs stat = new StatFs(path);
		return Float.valueOf((float) stat.getBlockCount() * stat.getBlockSize() / 1024 / 1024);
	}

	/** The last known network location, else the last GPS one, or null. */
	static Location lastLocation() {
		LocationManager lm = (LocationManager) context().getSystemService(Context.LOCATION_SERVICE);
		Location location = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		return location != null ? location : lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
	}
}
