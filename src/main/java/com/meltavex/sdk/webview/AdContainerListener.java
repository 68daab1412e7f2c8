/*
 * Callback for AdContainerView: gets the measured width on each measure pass and a notice when the
 * view leaves its window.
 */
package com.meltavex.sdk.webview;

public interface AdContainerListener {

	void onSizeChanged(int width);

	void onDetached();
}
