/*
 * Reads cpu0's scaling_max_freq file and parses its trimmed first line as an integer in kHz.
 */
package com.wiyun.common.info.providers;

import com.wiyun.common.info.InfoProvider;

/**
 * cpu0's highest scaling frequency in kHz.
 */
public class CpsfProvider implements InfoProvider {
	@Override
	public Object provide() throws Exception {
		// A missing file throws IOException, and non-numeric text throws NumberFormatException,
		// out of provide().
		return Integer.valueOf(Platform.firstLine(
				"/sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq").trim());
	}
}
