/*
 * Shows the game screen as a two-page ViewPager, with the moves page first and the screenshots
 * page second. Two handlers open the full moves screen and the screenshot screen.
 */
package com.welsazo.simulator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;

/**
 * 
 * 游戏页面：出招表与游戏截图两个分页
 *
 */
public class ActivityGameTab extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_tab);
		LayoutInflater inflater = getLayoutInflater();
		ArrayList<View> pageViews = new ArrayList<View>();
		// The order of adding sets the page order: index 0 is moves and index 1 is thumbnails.
		// Both pages are inflated with no parent.
		pageViews.add(inflater.inflate(R.layout.game_tab_moves, null));
		pageViews.add(inflater.inflate(R.layout.game_tab_thumbs, null));
		ViewPager viewPager = (ViewPager) findViewById(R.id.game_tab_pager);
		viewPager.setAdapter(new GameTabPagerAdapter(this, pageViews));
	}

	/**
	 * The View parameter gives the signature that Android's android:onClick handlers need. The
	 * clicked view itself is not read.
	 */
	public void openMoves(View view) {
		startActivity(new Intent(this, ActivityMoves.class));
	}

	public void openThumbImage(View view) {
		startActivity(new Intent(this, ActivityThumbImage.class));
	}
}
