/*
 * Writes SDK log messages to Android's Log under one fixed tag, each prefixed with the simple
 * class and method name of the code that called the logger. When DEBUG is false, every method
 * returns 0 and logs nothing. logException flattens an exception's class, message and stack frames
 * into one text and sends it down the warning path. callerTag finds the caller by walking the
 * current stack for the logging method's own name.
 */
package com.meltavex.sdk.log;

import android.util.Log;

import com.meltavex.sdk.core.SdkConfig;

public final class LogUtil {
	/**
	 * Copied when LogUtil is initialized; every public log method checks it before calling Log.
	 */
	private static final boolean DEBUG = SdkConfig.DEBUG;

	/** 获取异常信息并输出日志 */
	public static int logException(Exception ex) {
		StackTraceElement[] eles = ex.getStackTrace();

		StringBuilder sb = new StringBuilder();
		String exception;
		try {

			exception = ex.getClass().getName();
			String msg = ex.getMessage();
			// With a null message only the class name is kept; otherwise the result looks like
			// "java.lang.IllegalStateException:boom".
			exception = msg != null ? (exception + ":" + ex.getMessage()) : exception;
			sb.append(exception + "\n");
			for (StackTraceElement item : eles) {
				sb.append(item.toString() + "\n");
			}
		} catch (Exception e) {

		}

		// The frame after the logWarn frame is logException itself, so the prefix names LogUtil->
		// logException() rather than the code that caught the exception.
		return logWarn("", sb.toString());
	}

	public static int logDebug(String msg) {
		return logDebug("", msg);
	}

	public static int logDebug(String tag, String msg) {
		// The tag follows the prefix with no space, so logDebug("x", "y") from Foo.bar gives
		// "Foo-> bar():x y".
		return DEBUG ? Log.d("com.sampleads.sdk", callerTag("logDebug") + tag + " " + msg) : 0;
	}

	public static int logInfo(String msg) {
		return DEBUG ? Log.i("com.sampleads.sdk", callerTag("logInfo") + " " + msg) : 0;
	}

	public static int logError(String tag, String msg) {
		return DEBUG ? Log.e("com.sampleads.sdk", callerTag("logError") + tag + " " + msg) : 0;
	}

	public static int logWarn(String msg) {
		// Delegating keeps two frames named logWarn on the stack, which callerTag skips past.
		return LogUtil.logWarn("", msg);
	}

	private static int logWarn(String tag, String msg) {
		return DEBUG ? Log.w("com.sampleads.sdk", callerTag("logWarn") + tag + " " + msg) : 0;

	}

	public static int logError(String msg) {
		return LogUtil.logError("", msg);

	}

	// Builds a "Class-> method():" prefix naming the caller of the given log method
	private static String callerTag(String self) {

		// The new Throwable's stack starts at callerTag itself, and the frames run outward toward
		// the caller.
		Throwable th = new Throwable();
		StackTraceElement[] eles = th.getStackTrace();
		int i = 0;
		for (int j = eles.length; i < j; ++i) {
			StackTraceElement element = eles[i];
			// Matching is by method name only and ignores case; the first match from the innermost
			// frame wins. For logError("m"), eles[1] and eles[2] are both logError, so eles[3],
			// the real caller, is used.
			if (element.getMethodName().equalsIgnoreCase(self)) {
				// A match needs two frames after it; otherwise the search goes on, and the method
				// ends with an empty prefix.
				if (i + 2 < j) {
					if (eles[i + 1].getMethodName().equalsIgnoreCase(self)) {
						element = eles[i + 2];
					} else {
						element = eles[i + 1];
					}
					return formatCaller(element);
				}
			}
		}

		return "";

	}

	private static String formatCaller(StackTraceElement frame) {
		String caller = frame.getClassName();
		// Drops the package and, for nested or anonymous classes, everything from the first '$',
		// so "com.a.Foo$1" becomes "Foo".
		caller = caller.contains("$") ? caller.substring(caller.lastIndexOf(".") + 1, caller.indexOf("$")) : caller.substring(caller.lastIndexOf(".") + 1);
		return caller + "-> " + frame.getMethodName() + "():";
	}

}
