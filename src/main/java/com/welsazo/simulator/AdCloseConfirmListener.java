/*
 * Confirm button of the close-ad dialog: after dismissing, it disables the banner and sets the
 * shared adClicked flag, and it skips both when the manager has no ad layout.
 */
package com.welsazo.simulator;

import android.content.DialogInterface;

final class AdCloseConfirmListener implements DialogInterface.OnClickListener {

	final AdBannerManager adBannerManager;

	AdCloseConfirmListener(AdBannerManager adBannerManager) {
		this.adBannerManager = adBannerManager;
	}

	public final void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.dismiss();
		if (adBannerManager.adLayout != null) {
			adBannerManager.adLayout.setADEnable(false);
			AdBannerManager.setAdClicked();
		}
	}
}
