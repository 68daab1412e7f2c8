package com.wiyun.common.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;

/**
 * Holds the SDK's one application Context, which its caller hands in with setContext, and the
 * file and number helpers the SDK shares.
 */
public final class Utilities {
	private static Context context;

	public static void setContext(Context c) {
		context = c.getApplicationContext();
	}

	public static Context getContext() {
		return context;
	}

	/**
	 * Returns the whole file, or null when it is missing or can't be read.
	 */
	public static byte[] dataOfFile(File file) {
		if (file == null || !file.isFile()) {
			return null;
		}
		try {
			FileInputStream in = new FileInputStream(file);
			try {
				byte[] data = new byte[(int) file.length()];
				int read = 0;
				while (read < data.length) {
					int n = in.read(data, read, data.length - read);
					if (n < 0) {
						break;
					}
					read += n;
				}
				return data;
			} finally {
				in.close();
			}
		} catch (Exception e) {
			return null;
		}
	}

	public static String getCacheRoot() {
		return context.getCacheDir().getAbsolutePath() + "/";
	}

	/**
	 * The ad cache folder under the cache root, made when missing.
	 */
	public static String getWiAdCachePath() {
		File dir = new File(getCacheRoot() + "wiad");
		dir.mkdirs();
		return dir.getAbsolutePath() + "/";
	}

	public static int getInt(String s) {
		try {
			return Integer.parseInt(s.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	public static long getLong(String s) {
		try {
			return Long.parseLong(s.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	public static float getFloat(String s) {
		try {
			return Float.parseFloat(s.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	public static double getDouble(String s) {
		try {
			return Double.parseDouble(s.trim());
		} catch (Exception e) {
			return 0;
		}
	}
}
