/*
 * Walks every network interface and each of its addresses in enumeration order, and returns the
 * text form of the first IPv4 address that is not loopback.
 */
package com.wiyun.common.info.providers;

import com.wiyun.common.info.InfoProvider;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The first non-loopback IPv4 address of the device's interfaces, or null.
 */
public class IipProvider implements InfoProvider {
	@Override
	public Object provide() throws Exception {
		for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
			for (InetAddress address : Collections.list(ni.getInetAddresses())) {
				if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
					return address.getHostAddress();
				}
			}
		}
		return null;
	}
}
