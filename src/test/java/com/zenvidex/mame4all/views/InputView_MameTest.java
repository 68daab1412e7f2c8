/*
 * Robolectric tests of InputView_Mame inside the stub MAME4all activity: its measured size, how
 * the control regions of InputHandler are scaled, and which image onDraw paints for each region.
 * Emulator.setValue(30, …) sets the number of game buttons before start or between draws, and the
 * value is static, so reset puts it back to 0 after each test.
 */
package com.zenvidex.mame4all.views;

import android.graphics.*;
import android.view.*;
import com.welsazo.simulator.input.InputRegion;
import com.zenvidex.mame4all.*;
import com.zenvidex.mame4all.input.InputHandler;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class InputView_MameTest {
	MAME4all a;
	InputView_Mame v;
	InputHandler h;
	Display d;

	void start() {
		a = Robolectric.buildActivity(MAME4all.class).setup().get();
		h = a.getInputHandler();
		// The stub activity sets the input view as its content view, so it is the content frame's
		// only child.
		v = (InputView_Mame) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
		d = a.getWindowManager().getDefaultDisplay();
	}

	Rect r(int i) {
		return h.getAllInputData().get(i).getBounds();
	}

	// the colour of each image drawn, per region, drawing with the clip on that region
	List<String> draw() {
		List<String> out = new ArrayList<>();
		for (Object o : h.getAllInputData()) {
			StringBuilder s = new StringBuilder();
			// Reporting the region as the clip bounds makes onDraw paint only that region's image;
			// each bitmap is identified by its pixel colour at (8, 8).
			v.onDraw(new Canvas() {
				public boolean getClipBounds(Rect c) {
					c.set(((InputRegion) o).getBounds());
					return true;
				}

				public void drawBitmap(Bitmap b, float x, float y, Paint p) {
					s.append(Integer.toHexString(b.getPixel(8, 8)));
				}

				// Scaled draws are recorded the same way as unscaled ones.
				public void drawBitmap(Bitmap b, Rect src, Rect dst, Paint p) {
					drawBitmap(b, 0, 0, p);
				}
			});
			out.add(s.toString());
		}
		return out;
	}

	@After
	public void reset() {
		Emulator.setValue(30, 0);
	}

	@Test
	public void measuresToScreenAndScalesRegions() {
		start();
		assertEquals(d.getWidth(), v.getMeasuredWidth());
		// In portrait the height is the width × 320 / 480, which keeps the 480 × 320 main rect's
		// shape.
		assertEquals(d.getWidth() * 320 / 480, v.getMeasuredHeight());
		assertEquals(new Rect(13, 93, 120, 199), r(0));
		assertFalse(draw().contains(""));
	}

	@Test
	@Config(qualifiers = "land")
	public void landscapeDrawsGameButtonsAndStickState() {
		Emulator.setValue(30, 2);
		start();
		assertEquals(d.getHeight(), v.getMeasuredHeight());
		assertEquals(new Rect(19, 139, 176, 296), r(0));
		h.setStick_state(2);
		h.getBtnStates()[3] = 1;
		// With 2 buttons, only the stick (region 0) and regions 3 and 4 get an image. The stick's
		// image follows the stick state, as the state-4 check that follows shows.
		assertEquals(Arrays.asList("ff20a040", "", "", "ffd04040", "ffffd000", "", ""), draw());
		h.setStick_state(4);
		assertEquals("ffa040c0", draw().get(0));
		Emulator.setValue(30, 5);
		// With 5 buttons, every region but the last draws; with 6, every region draws.
		assertEquals(Arrays.asList(false, false, false, false, false, false, true), draw().stream().map(String::isEmpty).toList());
		Emulator.setValue(30, 6);
		assertFalse(draw().contains(""));
	}
}
