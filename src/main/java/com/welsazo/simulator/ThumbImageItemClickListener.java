/*
 * Tapping any thumbnail finishes the thumbnail activity; the tapped position and id play no part.
 */
package com.welsazo.simulator;

import android.view.View;
import android.widget.AdapterView;

/**
 * 
 * 缩略图Activity中的 图像项   点击事件监听器
 *
 *
 */
final class ThumbImageItemClickListener implements AdapterView.OnItemClickListener {
	
	final ActivityThumbImage activity;

	ThumbImageItemClickListener(ActivityThumbImage activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		activity.finish();
	}
}
