package com.wiyun.common.utils;

import java.io.File;
import java.nio.charset.Charset;

/**
 * Text kept under a name in the app's files folder.
 */
public class LocalStorage {
	private String name;

	public LocalStorage(String name) {
		this.name = name;
	}

	/**
	 * The stored text, or null when there is none.
	 */
	public String read() {
		byte[] data = Utilities.dataOfFile(new File(Utilities.getContext().getFilesDir(), name));
		return data == null ? null : new String(data, Charset.forName("UTF-8"));
	}
}
