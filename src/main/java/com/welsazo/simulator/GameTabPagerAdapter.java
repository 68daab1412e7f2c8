/*
 * Pager adapter over a fixed list of prebuilt page views supplied by the game tab activity.
 * instantiateItem adds the page for a position to the pager and returns that same view as its key,
 * which is why isViewFromObject can compare by identity. destroyItem removes the page again. The
 * save, restore and update hooks are empty, so the adapter restores no page state.
 */
package com.welsazo.simulator;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

final class GameTabPagerAdapter extends PagerAdapter {
	final ActivityGameTab tab;
	private ArrayList<View> pageViews;
	
    GameTabPagerAdapter(ActivityGameTab tab, ArrayList<View> pageViews) {
        this.tab = tab;
		this.pageViews = pageViews;
	}

	/* (non-Javadoc)
	 * @see android.support.v4.view.PagerAdapter#destroyItem(android.view.View, int, java.lang.Object)
	 */
	public final void destroyItem(View container, int position, Object object) {
		// Removes the view by list position rather than through the passed object; both refer to
		// the same view, because instantiateItem returned it.
		System.out.println("destroyItme--->" + position);
		((ViewPager) container).removeView(pageViews.get(position));
	}

	/* (non-Javadoc)
	 * @see android.support.v4.view.PagerAdapter#finishUpdate(android.view.View)
	 */
	public final void finishUpdate(View container) {
	}

	/* (non-Javadoc)
	 * @see android.support.v4.view.PagerAdapter#getCount()
	 */
	public final int getCount() {
		// The page count follows the list size at the time of the call.
		return pageViews.size();
	}

	/* (non-Javadoc)
	 * @see android.support.v4.view.PagerAdapter#instantiateItem(android.view.View, int)
	 */
	public final Object instantiateItem(View container, int position) {
		ViewPager viewPager = (ViewPager) container;
		View page = pageViews.get(position);
		viewPager.addView(page);
		return page;
	}

	/* (non-Javadoc)
	 * @see android.support.v4.view.PagerAdapter#isViewFromObject(android.view.View, java.lang.Object)
	 */
	public final boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	/* (non-Javadoc)
	 * @see android.support.v4.view.PagerAdapter#restoreState(android.os.Parcelable, java.lang.ClassLoader)
	 */
	public final void restoreState(Parcelable state, ClassLoader loader) {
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
	public final void startUpdate(View container) {
	}
}
