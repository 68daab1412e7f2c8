/*
 * Draws the control bitmap bmp stretched by dx and dy from the offset ax, ay. setActivity must run
 * first to load the stick and button images.
 */
package com.welsazo.simulator.input;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.welsazo.simulator.R;

/**
 * On-screen controls. stick_images holds one image per stick state (0 centre, 1 up, 2 down,
 * 3 left, 4 right); btns_images[button][state] holds buttons 0 to 5, state 0 up and 1 pressed.
 * ax, ay, dx, dy are the offsets and scales that fit the layout into the view.
 */
public class InputView extends View {

	protected Bitmap bmp = null;
	protected Activity activity = null;
	protected BitmapDrawable[] stick_images = null;
	protected BitmapDrawable[][] btns_images = null;
	protected int ax = 0;
	protected int ay = 0;
	protected float dx = 1;
	protected float dy = 1;

	public InputView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public InputView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public InputView(Context context) {
		super(context);
	}

	/**
	 * Decodes five stick bitmaps plus two button bitmaps, seven decodes in all.
	 */
	public void setActivity(Activity activity) {
		this.activity = activity;

		Resources res = activity.getResources();
		int[] stick_ids = { R.drawable.input_stick_center, R.drawable.input_stick_up,
				R.drawable.input_stick_down, R.drawable.input_stick_left, R.drawable.input_stick_right };
		stick_images = new BitmapDrawable[stick_ids.length];
		for (int i = 0; i < stick_ids.length; i++) {
			stick_images[i] = new BitmapDrawable(res, BitmapFactory.decodeResource(res, stick_ids[i]));
		}

		Bitmap up = BitmapFactory.decodeResource(res, R.drawable.input_btn_up);
		Bitmap pressed = BitmapFactory.decodeResource(res, R.drawable.input_btn_pressed);
		// Each of the six buttons gets its own BitmapDrawable, but all of them share the two
		// decoded bitmaps.
		btns_images = new BitmapDrawable[6][2];
		for (int i = 0; i < btns_images.length; i++) {
			btns_images[i][0] = new BitmapDrawable(res, up);
			btns_images[i][1] = new BitmapDrawable(res, pressed);
		}
	}

	/**
	 * bmp must be set before the first draw. For example, a 200x100 bmp with dx 1.5 and dy 2 at ax
	 * 10, ay 20 draws into Rect(10, 20, 310, 220). The int cast truncates fractions.
	 */
	protected void onDraw(Canvas canvas) {
		canvas.drawBitmap(bmp, null, new Rect(ax, ay, ax + (int) (bmp.getWidth() * dx),
				ay + (int) (bmp.getHeight() * dy)), null);
	}
}
