/*
 * Opens the game screens under Robolectric and follows what their clicks start. The game tab
 * offers two pages and buttons for the moves and screenshot screens, and the moves screen starts
 * MAME4all with a version extra. A screenshot click finishes its screen, and MessageDialogBuilder
 * shows either a message with buttons or a list of items.
 */
package com.welsazo.simulator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import com.zenvidex.mame4all.MAME4all;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class GameScreensTest {

	<T extends Activity> T open(Class<T> c) {
		// setup() runs create, start and resume, so the layout is in place for findViewById.
		return Robolectric.buildActivity(c).setup().get();
	}

	/**
	 * Each call pops the next started-activity intent, so the calls must follow the order of the
	 * clicks.
	 */
	Intent next() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void gameTabPagesOpenMovesAndScreenshots() {
		ActivityGameTab a = open(ActivityGameTab.class);
		assertEquals(2, ((ViewPager) a.findViewById(R.id.game_tab_pager)).getAdapter().getCount());
		a.findViewById(R.id.btn_open_moves).performClick();
		assertEquals(ActivityMoves.class.getName(), next().getComponent().getClassName());
		a.findViewById(R.id.btn_open_thumbs).performClick();
		assertEquals(ActivityThumbImage.class.getName(), next().getComponent().getClassName());
	}

	@Test
	public void moveListStartSendsVersion() {
		open(ActivityMoves.class).findViewById(R.id.btn_start_game).performClick();
		Intent i = next();
		assertEquals(MAME4all.class.getName(), i.getComponent().getClassName());
		// The start intent carries the version string 1.0 under versionPort.
		assertEquals("1.0", i.getStringExtra("versionPort"));
	}

	@Test
	public void screenshotClickFinishes() {
		ActivityThumbImage a = open(ActivityThumbImage.class);
		ListView l = a.findViewById(R.id.thumb_list);
		assertEquals(3, l.getAdapter().getCount());
		// Clicking the first of the three list items finishes the screen.
		l.performItemClick(l.getAdapter().getView(0, null, l), 0, 0);
		assertTrue(a.isFinishing());
	}

	@Test
	public void dialogBuilderShowsMessageOrItems() {
		Activity a = open(ActivityMoves.class);
		// -9 marks "listener not called", since no button or item index takes that value.
		int[] got = {-9};
		DialogInterface.OnClickListener l = (d, which) -> got[0] = which;
		MessageDialog d = new MessageDialogBuilder(a).setMessage("M").setPositiveButton("P", l).setNegativeButton("N", l).create();
		// In message mode the list is hidden and the message text is shown.
		assertEquals(View.GONE, d.findViewById(R.id.lv_dialog_list).getVisibility());
		assertEquals(View.VISIBLE, d.findViewById(R.id.txt_dialog_message).getVisibility());
		d.findViewById(R.id.positiveButton).performClick();
		assertEquals(DialogInterface.BUTTON_POSITIVE, got[0]);
		// In items mode the message is hidden, and so are both buttons, as the last asserts show.
		d = new MessageDialogBuilder(a).setItems(new CharSequence[] {"a", "b"}, l).create();
		ListView lv = d.findViewById(R.id.lv_dialog_list);
		assertEquals(View.GONE, d.findViewById(R.id.txt_dialog_message).getVisibility());
		assertEquals(2, lv.getAdapter().getCount());
		// The item at position 1 reaches the same listener with which equal to 1.
		lv.performItemClick(null, 1, 1);
		assertEquals(1, got[0]);
		assertEquals(View.GONE, d.findViewById(R.id.positiveButton).getVisibility());
		assertEquals(View.GONE, d.findViewById(R.id.negativeButton).getVisibility());
	}
}
