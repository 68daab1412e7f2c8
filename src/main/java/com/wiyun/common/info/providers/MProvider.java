/*
 * Returns Build.MODEL unchanged, the device model name for the running build.
 */
package com.wiyun.common.info.providers;

import android.os.Build;

import com.wiyun.common.info.InfoProvider;

/**
 * Build.MODEL.
 */
public class MProvider implements InfoProvider {
	@Override
	public Object provide() throws Exception {
		return Build.MODEL;
	}
}
