package com.meltavex.sdk.core;

/**
 * Commands an ad view is sent: close it, report a load failure, or show a view on an amsg link.
 */
public enum WebViewJsCommand {
	CLOSE_WEBVIEW_JS, FAILED_WEBVIEW_JS, GETAMSG_WEBVIEW_JS
}
