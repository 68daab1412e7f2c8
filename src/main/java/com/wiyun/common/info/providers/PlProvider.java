package com.wiyun.common.info.providers;

import android.os.LocaleList;

import com.wiyun.common.info.InfoProvider;

/**
 * The default locale list as language tags.
 */
public class PlProvider implements InfoProvider {
	@Override
	public Object provide() throws Exception {
		return LocaleList.getDefault().toLanguageTags();
	}
}
