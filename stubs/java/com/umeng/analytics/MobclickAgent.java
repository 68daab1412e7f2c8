// Stands in for the analytics service: each event is recorded in the log instead of being sent.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

	private static final String TAG = "MobclickAgent";

	public static void onEvent(Context context, String eventId, String label) {
		Log.i(TAG, "event " + eventId + ": " + label);
	}

	public static void onEventBegin(Context context, String eventId, String label) {
		Log.i(TAG, "event begin " + eventId + ": " + label);
	}
}
