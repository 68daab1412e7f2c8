/*
 * Build.getRadioVersion returns the radio firmware version, or null when it is unknown.
 */
package com.wiyun.common.info.providers;

import android.os.Build;

import com.wiyun.common.info.InfoProvider;

/**
 * The baseband version.
 */
public class BbvProvider implements InfoProvider {
	@Override
	public Object provide() throws Exception {
		return Build.getRadioVersion();
	}
}
