package com.wiyun.common.info.providers;

import com.wiyun.common.info.InfoProvider;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * The CPU name from the "Hardware" or "model name" line of /proc/cpuinfo, or null.
 */
public class CpnProvider implements InfoProvider {
	@Override
	public Object provide() throws Exception {
		BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"));
		try {
			for (String line; (line = reader.readLine()) != null;) {
				if (line.startsWith("Hardware") || line.startsWith("model name")) {
					return line.substring(line.indexOf(':') + 1).trim();
				}
			}
			return null;
		} finally {
			reader.close();
		}
	}
}
