package com.meltavex.sdk.listener;

import com.meltavex.sdk.AderSDKView;

/**
 * Told by AderSDKView when its window visibility changes.
 */
public interface AderViewListener {

	void onVisibilityChanged(int visibility, AderSDKView view);
}
