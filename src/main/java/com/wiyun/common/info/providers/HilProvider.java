/*
 * Resolves the activity that answers a MAIN intent in the HOME category and returns the package
 * name of that activity.
 */
package com.wiyun.common.info.providers;

import android.content.Intent;
import android.content.pm.PackageManager;

import com.wiyun.common.info.InfoProvider;

/**
 * Package of the default home (launcher) app.
 */
public class HilProvider implements InfoProvider {
	@Override
	public Object provide() throws Exception {
		Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
		// MATCH_DEFAULT_ONLY limits matches to default-category activities; if nothing resolves,
		// the null result makes the field access throw.
		return Platform.context().getPackageManager()
				.resolveActivity(home, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.packageName;
	}
}
