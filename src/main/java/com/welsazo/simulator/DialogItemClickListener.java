/*
 * Passes a tap on a list row to the builder's item listener, along with the dialog and the tapped
 * row position; when no item listener is set, taps are ignored.
 */
package com.welsazo.simulator;

import android.view.View;
import android.widget.AdapterView;

/**
 * 
 * 列表选项点击事件监听器，将点击分发给对应的监听器
 *
 */
final class DialogItemClickListener implements AdapterView.OnItemClickListener{
	final MessageDialogBuilder builder;
	final MessageDialog dialog;
	DialogItemClickListener(MessageDialogBuilder builder,MessageDialog dialog){
		this.builder = builder;
		this.dialog  = dialog;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if(builder.itemListener != null){
			builder.itemListener.onClick(dialog, position);
		}
	}

}
