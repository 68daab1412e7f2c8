package com.wiyun.common.strings;

/**
 * Button labels of the SDK's screens, in Chinese like the app.
 */
public final class ButtonLabels {
	private static final String[] LABELS = {
		"取消", // 0, cancel
		"下载", // 1, download
	};

	public static String getLabel(int index) {
		return LABELS[index];
	}
}
