/*
 * Only button of the notice shown before any real click; it just dismisses the dialog, so the
 * banner stays enabled.
 */
package com.welsazo.simulator;

import android.content.DialogInterface;

final class AdInfoOkListener implements DialogInterface.OnClickListener {

	final AdBannerManager adBannerManager;

	AdInfoOkListener(AdBannerManager adBannerManager) {
		this.adBannerManager = adBannerManager;
	}

	public final void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.dismiss();
	}
}
