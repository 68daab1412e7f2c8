/*
 * Hides the browser activity's indeterminate progress spinner once the WebView reports that a page
 * has finished loading.
 */
package com.wiyun.common;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class PageFinishedClient extends WebViewClient {
    PageFinishedClient(SimpleBrowserActivity parent) {
        browser = parent;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        browser.setProgressBarIndeterminateVisibility(false);
    }

    final SimpleBrowserActivity browser;
}
