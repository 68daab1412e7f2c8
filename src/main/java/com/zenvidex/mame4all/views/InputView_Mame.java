/*
 * Draws the emulator's on-screen controls on top of the inherited InputView and sizes the view to
 * the display. onDraw walks the input handler's regions and picks an image by region type and the
 * handler's current state. onSizeChanged fits the handler's main rectangle into the view, passes
 * the resulting offset and scale to the handler and rebinds image bounds through updateImages.
 * setMAME4all supplies both the MAME4all reference and the inherited activity, which the draw and
 * size paths check before using the handler.
 */
package com.zenvidex.mame4all.views;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import com.zenvidex.mame4all.Emulator;
import com.zenvidex.mame4all.MAME4all;
import com.zenvidex.mame4all.input.ControlCustomizer;
import com.zenvidex.mame4all.prefs.PrefsHelper;
import com.welsazo.simulator.util.AppHelper;
import com.welsazo.simulator.input.InputView;
import com.welsazo.simulator.input.InputRegion;

import java.util.ArrayList;

public class InputView_Mame extends InputView{

	private MAME4all mame;
	
	public InputView_Mame(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public InputView_Mame(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public InputView_Mame(Context context) {
		super(context);
	}

	protected void onDraw(Canvas canvas){
		
	   
		// The base drawing runs only when the inherited bitmap exists; the controls below are
		// drawn either way.
		if (bmp != null)
			super.onDraw(canvas);
		     
     if (activity != null ){                     
		 	
		 	 int controllerType = mame.getPrefsHelper().getControllerType();
		 	 
		 	 ArrayList<InputRegion> regions = mame.getInputHandler().getAllInputData();
		 	 for(int i=0; i<regions.size();i++){
		 		 InputRegion region = regions.get(i);			
		 		 
		 		 BitmapDrawable image = null;
		 		 // In digital mode, type 4 regions get a stick image indexed by the handler's
		 		 // stick state; otherwise type 8 regions draw the analog stick. Both are drawn
		 		 // only when they overlap the clip bounds.
		 		 if(controllerType==PrefsHelper.PREF_DIGITAL && region.getType() == 4 && canvas.getClipBounds().
		 				 intersect(region.getBounds())){
		 			image = stick_images[mame.getInputHandler().getStick_state()];
		 		 }		 		 
		 		 else if(controllerType!=PrefsHelper.PREF_DIGITAL && region.getType() == 8 && canvas
		 				 .getClipBounds().intersect(region.getBounds())){
		 			mame.getInputHandler().getAnalogStick().draw(canvas);
		 		 }
		 		else if(region.getType() == 5 && canvas.getClipBounds().
		 				 intersect(region.getBounds())){ 
		 			
		 			boolean valid = true;
		 			// In landscape, button subtypes are hidden when the count from
		 			// Emulator.getValue(30) is too low: with 3, subtypes 0, 4 and 5 are hidden
		 			// while 1, 2 and 3 show. With the customizer enabled, every button shows.
		 			if(AppHelper.getScreenOrientation(activity)==Configuration.ORIENTATION_LANDSCAPE){		 				
		 				int player_buttons = Emulator.getValue(30);		 				
		 				int buttonID = region.getSubType();
		 				// 横屏时不显示游戏按键数不足的按钮
		 				valid = ControlCustomizer.isEnabled() || !((buttonID == 0 && player_buttons < 4) || 
		 				(buttonID == 1 && player_buttons < 3) || (buttonID == 3 && player_buttons < 2) || 
		 				(buttonID == 2 && player_buttons <= 0) || (buttonID == 4 && player_buttons < 5) || 
		 				(buttonID == 5 && player_buttons < 6));	 				
		 			}
		 			
		 			if(valid){
		 				// The handler's state for this subtype selects the second index of
		 				// btns_images.
		 				int state = mame.getInputHandler().getBtnStates()[ region.getSubType()];
		 				image =  btns_images[region.getSubType()][state];
		 			}
		 		}	
		 		 
		 		 if(image!=null)
		 			   image.draw(canvas);  
		 		
		 	 }
		 	 		 	 
		 	 // The customizer overlay draws last, so it sits above every control image.
		 	 if(ControlCustomizer.isEnabled()){
		 		 mame.getInputHandler().getControlCustomizer().draw(canvas);
		 	 }
            }
	}
	
	
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		if (mame == null){			
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}
			
		int width = 0;
		int height = 0;
		
		// Landscape fills the whole display. Portrait keeps the full width and derives the height
		// from the main rect's aspect, so a 320x240 rect on a 720-wide display gives a height of
		// 540.
		if ( AppHelper.getScreenOrientation(mame) == Configuration.ORIENTATION_LANDSCAPE) {
			width = mame.getWindowManager().getDefaultDisplay().getWidth();
			height = mame.getWindowManager().getDefaultDisplay().getHeight();
		} else {

			int mainWidth = 0;
			int mainHeight = 0;
			
			if(mame != null && mame.getInputHandler().getMainRect() != null){
				Rect aux = mame.getInputHandler().getMainRect();
				mainWidth = aux.width();
				mainHeight = aux.height();
			}
			
			float origRatio = (mainWidth == 0 ? 1 : mainWidth) / (float) (mainHeight == 0 ? 1
					: mainHeight);
			width = mame.getWindowManager().getDefaultDisplay().getWidth();
			height = (int) (width / origRatio);

			
		}

		setMeasuredDimension(width, height);

	}
	
	
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {

		super.onSizeChanged(w, h, oldw, oldh);

		int mainWidth = 0;
		int mainHeight = 0;

		if(activity != null && mame.getInputHandler().getMainRect() != null){
			Rect aux = mame.getInputHandler().getMainRect();
			mainWidth = aux.width();
			mainHeight = aux.height();
		}

			
		// Zero sizes become 1 so the ratio and scale divisions cannot divide by zero.
		if (mainWidth == 0)
			mainWidth = 1;
		if (mainHeight == 0)
			mainHeight = 1;

		float origRatio = (float) mainWidth / mainHeight;
		int scaledX = w;
		int scaledY = (int) (w / origRatio);

		// Fits the rect while keeping its aspect: 320x240 in 1280x720 first gives scaledY 960,
		// which is too tall, so the size becomes 960x720 with ax 160, ay 0, and dx and dy both 3.
		if (scaledY > h) {
			scaledY = h;
			scaledX = (int) (h * origRatio);
			ax = (w - scaledX) / 2;
			ay = 0;
		} else { 
			ay = (h - scaledY) / 2;
			ax = 0;

		}

		dx = (float) scaledX / mainWidth;
		dy = (float) scaledY / mainHeight;

		
		 if(activity!=null && mame.getInputHandler()!=null){
			 mame.getInputHandler().setFixFactor(ax,ay,dx,dy);	
			 updateImages();
		 }
		
	}
	
	public void setMAME4all(MAME4all mame){
		this.mame = mame;
		setActivity(mame);
	}
	
	/**
	 * Copies each region's bounds and the handler's opacity onto its images: every stick image for
	 * type 4, and images 0 and 1 of the subtype for type 5.
	 */
	public void updateImages(){
		
		ArrayList<InputRegion> regions = mame.getInputHandler().getAllInputData();

		if (regions == null)
			return;

		for (int i = 0; i < regions.size(); i++) {
			InputRegion region = regions.get(i);

			if (region.getType() == 4) {
				for (int j = 0; j < stick_images.length; j++) {
					stick_images[j].setBounds(region.getBounds());
					stick_images[j].setAlpha(mame.getInputHandler().getOpacity());
				}	
				
			} else if (region.getType() == 5) {
				
				btns_images[region.getSubType()][0].setBounds(region.getBounds());
				btns_images[region.getSubType()][0].setAlpha(mame.getInputHandler().getOpacity());
				
				btns_images[region.getSubType()][1].setBounds(region.getBounds());
				btns_images[region.getSubType()][1].setAlpha(mame.getInputHandler().getOpacity());
				
				
			}
		}	
	}
}
