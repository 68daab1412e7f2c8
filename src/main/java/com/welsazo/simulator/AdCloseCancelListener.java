/*
 * Cancel button of the close-ad dialog: it dismisses the dialog and leaves the banner and both
 * click flags unchanged.
 */
package com.welsazo.simulator;

import android.content.DialogInterface;

final class AdCloseCancelListener implements DialogInterface.OnClickListener {

	final AdBannerManager adBannerManager;

	AdCloseCancelListener(AdBannerManager adBannerManager) {
		this.adBannerManager = adBannerManager;
	}

	public final void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.dismiss();
	}
}
