package com.wiyun.ad;

import android.content.Context;
import android.widget.ImageView;

/**
 * Shows a GIF's first frame and keeps its decoder for the GIF's length.
 */
final class GifView extends ImageView {
	private GifDecoder decoder;

	GifView(Context context) {
		super(context);
	}

	void setData(byte[] data) {
		decoder = new GifDecoder(data);
		setImageBitmap(ResourceUtils.decodeBitmap(data, data.length));
	}

	GifDecoder getDecoder() {
		return decoder;
	}
}
