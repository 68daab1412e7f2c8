/*
 * Forwards a click on the negative button to the builder's negative listener as BUTTON_NEGATIVE;
 * that listener, not this class, must dismiss the dialog if needed.
 */
package com.welsazo.simulator;

import android.content.DialogInterface;
import android.view.View;

/**
 * 
 * 弹出对话框 按钮点击事件监听器，主动触发对应的监听器动作
 *
 */
final class NegativeClickListener implements View.OnClickListener {
	final MessageDialogBuilder builder;
	final MessageDialog dialog;
	NegativeClickListener(MessageDialogBuilder builder,MessageDialog dialog) {
		this.builder = builder;
		this.dialog  = dialog;
	}

	public final void onClick(View view) {
		builder.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
	}
}
