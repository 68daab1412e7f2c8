package com.meltavex.sdk.core;

/**
 * Which ad view a command comes from: the big full-size one or the small banner.
 */
public enum WebViewType {
	web_big_type, web_small_type
}
