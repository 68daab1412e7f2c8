/*
 * Returns Build.ID unchanged; it is fixed for the running build, so repeated calls match.
 */
package com.wiyun.common.info.providers;

import android.os.Build;

import com.wiyun.common.info.InfoProvider;

/**
 * Build.ID.
 */
public class RidProvider implements InfoProvider {
	@Override
	public Object provide() throws Exception {
		return Build.ID;
	}
}
