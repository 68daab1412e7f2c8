/*
 * Adapter that shows one image resource per position from a fixed id array. Each row is inflated
 * once from thumb_item, and its image view is sized to the full screen width at a 4:3 shape. The
 * image view is cached in the row's tag, so recycled rows skip both inflation and lookup.
 */
package com.welsazo.simulator;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * 
 * 缩略图Activity中的 图片数据 Adapter
 *
 */
final class ThumbImageAdapter extends BaseAdapter{

	final ActivityThumbImage activity;
	private Activity currentActivity = null;
	private int[] imageIds = null;
	private LayoutInflater inflater;
	
	public ThumbImageAdapter(ActivityThumbImage activity, Activity pActivity, int[] pImageIds) {
		this.activity = activity;
		currentActivity = pActivity;
		inflater = LayoutInflater.from(currentActivity);
		imageIds = pImageIds;
	}

	@Override
	public int getCount() {
		return imageIds.length;
	}

	@Override
	public Object getItem(int position) {
		// The item is just the position, so callers get an index rather than the resource id.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = null;

        if (convertView == null) {
        	convertView = inflater.inflate(R.layout.thumb_item, null);
            imageView = (ImageView) convertView.findViewById(R.id.thumb_item_ImageView);
            //获取屏幕宽度，并设置所有图像大小一致
            int width = currentActivity.getWindowManager().getDefaultDisplay().getWidth();
            // Integer math multiplies first: a width of 480 pixels gives 480*3/4 = 360 pixels of
            // height.
            int height = width * 3/4;
            imageView.setLayoutParams(new RelativeLayout.LayoutParams(width,height));
            //存储图像项
            convertView.setTag(imageView);
        }else{
        	imageView = (ImageView) convertView.getTag();
        }
        
		imageView.setImageResource(imageIds[position]);
		
		return convertView;
	}
}
