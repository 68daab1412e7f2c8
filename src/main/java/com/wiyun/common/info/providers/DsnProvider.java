/*
 * Returns Build.SERIAL unchanged; the class suppresses the deprecation warning that this field
 * carries.
 */
package com.wiyun.common.info.providers;

import android.os.Build;

import com.wiyun.common.info.InfoProvider;

/**
 * Build.SERIAL.
 */
@SuppressWarnings("deprecation")
public class DsnProvider implements InfoProvider {
	@Override
	public Object provide() throws Exception {
		return Build.SERIAL;
	}
}
