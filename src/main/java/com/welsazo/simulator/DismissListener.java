/*
 * Dialog button handler that closes its dialog and does nothing else.
 */
package com.welsazo.simulator;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnClickListener{
	final StartUp startUp;
	DismissListener(StartUp startUp){
		this.startUp = startUp;
	}
	@Override
	public void onClick(DialogInterface dialog, int which){
		dialog.dismiss();
	}
}
