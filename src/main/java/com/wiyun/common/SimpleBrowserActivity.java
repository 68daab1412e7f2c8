/*
 * Shows the page named by the "page_url" extra in a WebView, with a cancel button and an optional
 * download button. The download button is visible only when a "down_intent" extra is present.
 * Pressing it hands that intent to Downloader on a background thread and closes the screen. The
 * progress spinner turned on in onCreate is turned off by PageFinishedClient when loading ends.
 */
package com.wiyun.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import com.wiyun.common.download.Downloader;
import com.wiyun.common.strings.ButtonLabels;
import com.wiyun.common.utils.Utilities;

import java.lang.reflect.Method;

public class SimpleBrowserActivity extends Activity implements View.OnClickListener {
    private WebView webView;
    private String pageUrl;
    /**
     * Parcelable intent from the "down_intent" extra; a null value hides the download button.
     */
    Intent downloadIntent;
    
    public void onClick(View v) {
        final int vid = v.getId();
        if (vid == Res.id("wy_btn_cancel")) {
            finish();
        } else if (vid == Res.id("wy_btn_download")) {
            // The download runs on a lowest-priority background thread started before finish, so
            // it keeps going after this screen closes and the UI thread stays free.
            new Thread(){
                public void run() {
                    Process.setThreadPriority(Process.THREAD_PRIORITY_LOWEST);
                    if (downloadIntent != null) {
                        Downloader.download(downloadIntent);
                    }
                }
            }.start();
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; it enables the spinner that PageFinishedClient later
        // hides.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        setContentView(Res.layout("wy_simple_browser_activity"));
        setProgressBarIndeterminateVisibility(true);
        Intent intent = getIntent();
        pageUrl = intent.getStringExtra("page_url");
        downloadIntent = intent.getParcelableExtra("down_intent");
        Button downloadButton = (Button) findViewById(Res.id("wy_btn_download"));
        downloadButton.setText(ButtonLabels.getLabel(1));
        downloadButton.setOnClickListener(this);
        downloadButton.setVisibility(downloadIntent == null ? View.GONE : View.VISIBLE);
        final Button cancelButton = (Button) findViewById(Res.id("wy_btn_cancel"));
        cancelButton.setText(ButtonLabels.getLabel(0));
        cancelButton.setOnClickListener(this);

        setTitle("");
        webView = (WebView) findViewById(Res.id("wy_web"));
        webView.setWebViewClient(new PageFinishedClient(this));
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setMapTrackballToArrowKeys(false);
        final WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setAppCacheEnabled(true);
        // The application cache is capped at 2 MB (1024 * 1024 * 2 = 2,097,152 bytes) and stored
        // at the cache root path plus "ac".
        webSettings.setAppCacheMaxSize(1024 * 1024 * 2);
        webSettings.setAppCachePath(Utilities.getCacheRoot() + "ac");
        // DOM storage is turned on by reflection, only on versions above ECLAIR_0_1; any failure
        // is ignored and the page loads without it.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_0_1) {
            try {
                Method setDomStorage = webSettings.getClass().getMethod("setDomStorageEnabled", boolean.class);
                if (setDomStorage != null) {
                    setDomStorage.invoke(webSettings, true);
                }
            } catch (Throwable ignore) {}
        }
        // Taking focus on press and on release lets form fields in the page receive key input;
        // returning false leaves scrolling and clicks to the WebView.
        webView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_UP:
                    if (!v.hasFocus()) {
                        v.requestFocus();
                    }
                    break;
                }

                return false;
            }
        });
        webView.loadUrl(pageUrl);
    }

    @Override
    protected void onDestroy() {
        // Loading is stopped and the client detached before destroy, so no page-finished callback
        // reaches this finishing activity.
        webView.stopLoading();
        webView.setWebViewClient(null);
        webView.destroy();
        super.onDestroy();
    }
}
