/*
 * Lists three built-in screenshots in a ListView and passes item clicks to
 * ThumbImageItemClickListener.
 */
package com.welsazo.simulator;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

/**
 * 
 * 游戏截图缩略图界面
 *
 */
public class ActivityThumbImage extends Activity {

	/**
	 * The order here is the order handed to the adapter.
	 */
	private int[] imageIds = { R.drawable.screenshot_1, R.drawable.screenshot_2,
			R.drawable.screenshot_3 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.thumb_image);
		ListView listView = (ListView) findViewById(R.id.thumb_list);
		listView.setAdapter(new ThumbImageAdapter(this, this, imageIds));
		listView.setOnItemClickListener(new ThumbImageItemClickListener(this));
	}
}
