/*
 * Counts the input methods that are enabled, using the InputMethodManager looked up through the
 * stored context.
 */
package com.wiyun.common.info.providers;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.wiyun.common.info.InfoProvider;

/**
 * The number of enabled input methods.
 */
public class ImcProvider implements InfoProvider {
	@Override
	public Object provide() throws Exception {
		InputMethodManager imm = (InputMethodManager) Platform.context()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Only enabled input methods count; ones that are installed but disabled are left out of
		// this list.
		return Integer.valueOf(imm.getEnabledInputMethodList().size());
	}
}
