package com.meltavex.sdk.data;

/**
 * One ad: the URL of its page and its type (100, 200 or 300).
 */
public final class AdInfo {
	private String url;
	private int type;

	public AdInfo(String url, int type) {
		this.url = url;
		this.type = type;
	}

	public final String getUrl() {
		return this.url;
	}

	public final int getType() {
		return this.type;
	}
}
