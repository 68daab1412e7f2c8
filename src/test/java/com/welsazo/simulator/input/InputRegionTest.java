/*
 * Checks InputRegion's geometry. The base rectangle comes from {type, subtype, x, y, width,
 * height}, and with icade set, subtypes 4 and 5 lose 18 px. The bounds add scale, then a base
 * offset, then a drag offset, and commitDrag folds the drag into the base offset.
 */
package com.welsazo.simulator.input;

import android.graphics.Rect;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class InputRegionTest {
	Rect base(int type, int sub, boolean icade) {
		// The last four values are x, y, width and height: 10, 20, 100, 50 gives Rect(10, 20, 110,
		// 70).
		return new InputRegion(new int[] { type, sub, 10, 20, 100, 50 }, icade).getBaseRect();
	}

	@Test
	public void icadeShrinksSubtypes4And5() {
		// With icade, subtype 4 loses 18 px from the right (right 110 becomes 92) and subtype 5
		// loses 18 px from the left (left 10 becomes 28); other subtypes, or icade off, keep the
		// full rectangle.
		assertEquals(new Rect(10, 20, 92, 70), base(2, 4, true));
		assertEquals(new Rect(28, 20, 110, 70), base(2, 5, true));
		assertEquals(new Rect(10, 20, 110, 70), base(2, 5, false));
		assertEquals(new Rect(10, 20, 110, 70), base(2, 3, true));
	}

	@Test
	public void boundsScaleOffsetDragAndCommit() {
		InputRegion r = new InputRegion(new int[] { 5, 0, 10, 20, 30, 40 }, false);
		r.setScale(2, 0.5f, 5, 6);
		r.setBaseOffset(3, 4);
		r.setDragOffset(1, 2);
		// Worked example: left 10*2+5+3+1 = 29 and top 20*0.5+6+4+2 = 22; the width 30*2 = 60
		// gives right 89 and the height 40*0.5 = 20 gives bottom 42.
		assertEquals(new Rect(29, 22, 89, 42), r.getBounds());
		r.commitDrag();
		// commitDrag adds the drag to the base offset (3+1 = 4, 4+2 = 6) and zeroes the drag, so
		// the bounds stay the same.
		assertArrayEquals(new int[] { 4, 6, 0, 0 }, new int[] { r.getBaseOffsetX(), r.getBaseOffsetY(), r.getDragX(), r.getDragY() });
		assertEquals(new Rect(29, 22, 89, 42), r.getBounds());
		r.setScale(1, 1, 0, 0);
		// At scale 1 with no scale offset: 10+4 = 14, 20+6 = 26, 14+30 = 44, 26+40 = 66.
		assertEquals(new Rect(14, 26, 44, 66), r.getBounds());
	}
}
