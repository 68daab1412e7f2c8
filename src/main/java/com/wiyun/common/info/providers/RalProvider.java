/*
 * Collects the process name of each running app process, in list order, and joins the names with
 * commas.
 */
package com.wiyun.common.info.providers;

import android.app.ActivityManager.RunningAppProcessInfo;
import android.text.TextUtils;

import com.wiyun.common.info.InfoProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Names of the running app processes, comma-separated.
 */
public class RalProvider implements InfoProvider {
	@Override
	public Object provide() throws Exception {
		List<String> names = new ArrayList<String>();
		for (RunningAppProcessInfo info : Platform.activityManager().getRunningAppProcesses()) {
			names.add(info.processName);
		}
		// Commas go only between names, so two names give "a,b" and an empty list gives an empty
		// string.
		return TextUtils.join(",", names);
	}
}
