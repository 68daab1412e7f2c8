package com.wiyun.ad;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.wiyun.common.utils.Utilities;

/**
 * Strings and images for the ad views, looked up through the SDK context.
 */
final class ResourceUtils {
	/**
	 * The app's string resource of that name.
	 */
	static String getString(String name) {
		Context context = Utilities.getContext();
		return context.getString(context.getResources().getIdentifier(name, "string",
				context.getPackageName()));
	}

	/**
	 * Decodes the first length bytes of data, or returns null when they are no image.
	 */
	static Bitmap decodeBitmap(byte[] data, int length) {
		return BitmapFactory.decodeByteArray(data, 0, length);
	}
}
