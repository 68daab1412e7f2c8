package com.welsazo.simulator;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

final class GameTabPagerAdapter extends PagerAdapter {
	final ActivityGameTab tab;
	private ArrayList<View> pageViews;
	
    private GameTabPagerAdapter(ActivityGameTab activitygametab, ArrayList<View> arraylist) {
		super();
        tab = activitygametab;
		pageViews = arraylist;
	}

	GameTabPagerAdapter(ActivityGameTab activitygametab, ArrayList<View> arraylist,
			byte byte0) {
		this(activitygametab, arraylist);
	}

	/* (non-Javadoc)
	 * @see android.support.v4.view.PagerAdapter#destroyItem(android.view.View, int, java.lang.Object)
	 */
	public final void destroyItem(View view, int i, Object obj) {
		System.out.println("destroyItme--->" + i);
		((ViewPager) view).removeView(pageViews.get(i));
	}

	/* (non-Javadoc)
	 * @see android.support.v4.view.PagerAdapter#finishUpdate(android.view.View)
	 */
	public final void finishUpdate(View view) {
	}

	/* (non-Javadoc)
	 * @see android.support.v4.view.PagerAdapter#getCount()
	 */
	public final int getCount() {
		return pageViews.size();
	}

	/* (non-Javadoc)
	 * @see android.support.v4.view.PagerAdapter#instantiateItem(android.view.View, int)
	 */
	public final Object instantiateItem(View view, int i) {
		ViewPager viewpager = (ViewPager) view;
		View view1 = pageViews.get(i);
		viewpager.addView(view1);
		return view1;
	}

	/* (non-Javadoc)
	 * @see android.support.v4.view.PagerAdapter#isViewFromObject(android.view.View, java.lang.Object)
	 */
	public final boolean isViewFromObject(View view, Object obj) {
		return view == obj;
	}

	/* (non-Javadoc)
	 * @see android.support.v4.view.PagerAdapter#restoreState(android.os.Parcelable, java.lang.ClassLoader)
	 */
	public final void restoreState(Parcelable parcelable, ClassLoader classloader) {
	}

	/* (non-Javadoc)
	 * @see android.support.v4.view.PagerAdapter#saveState()
	 */
	public final Parcelable saveState() {
		return null;
	}

	/* (non-Javadoc)
	 * @see android.support.v4.view.PagerAdapter#startUpdate(android.view.View)
	 */
	public final void startUpdate(View view) {
	}
}
