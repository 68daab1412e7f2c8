package com.meltavex.sdk.core;

public final class SdkConfig {
	/** When true, LogUtil writes its logs. */
	public static final boolean DEBUG = true;
}
