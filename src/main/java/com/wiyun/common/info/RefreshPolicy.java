package com.wiyun.common.info;

/**
 * How long an item's value stays fresh after its last successful load.
 */
public enum RefreshPolicy {
	EVERY_REQUEST,
	HOUR,
	DAY,
	WEEK,
	MONTH;

	/**
	 * Matches a name in any case; a name that matches none gives EVERY_REQUEST.
	 */
	public static RefreshPolicy fromString(String s) {
		for (RefreshPolicy policy : values()) {
			if (policy.name().equalsIgnoreCase(s)) {
				return policy;
			}
		}
		return EVERY_REQUEST;
	}
}
