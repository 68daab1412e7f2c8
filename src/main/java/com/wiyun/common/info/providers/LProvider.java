/*
 * Returns the default locale's language code, such as "en", or an empty string when none is set.
 */
package com.wiyun.common.info.providers;

import com.wiyun.common.info.InfoProvider;

import java.util.Locale;

/**
 * The default locale's language.
 */
public class LProvider implements InfoProvider {
	@Override
	public Object provide() throws Exception {
		return Locale.getDefault().getLanguage();
	}
}
