package com.wiyun.common.info.providers;

import com.wiyun.common.info.InfoProvider;

import java.util.TimeZone;

/**
 * The default time zone's raw offset in minutes.
 */
public class TzProvider implements InfoProvider {
	@Override
	public Object provide() throws Exception {
		return Integer.valueOf(TimeZone.getDefault().getRawOffset() / 60000);
	}
}
