/*
 * Dialog button handler that dismisses the dialog and then ends the whole process with exit status
 * 0.
 */
package com.welsazo.simulator;

import android.content.DialogInterface;

final class ExitListener  implements DialogInterface.OnClickListener {
	final StartUp startUp;
	ExitListener(StartUp startUp){
		this.startUp = startUp;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		System.exit(0);
	}
}
