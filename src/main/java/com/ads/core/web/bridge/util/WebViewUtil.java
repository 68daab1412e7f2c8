/*
 * Builds and caches the user agent shared by WebViews and tracking requests, and installs one
 * launcher shortcut from a pending six-element JSON description. getUserAgent prefers the
 * WebView's own string and otherwise assembles a browser-style one from system data, appending an
 * SDK suffix either way. installShortcut first queries a content provider and skips the broadcast
 * when the query finds a row or cannot be judged. The pending description is cleared after each
 * attempt, whatever its outcome.
 */
package com.ads.core.web.bridge.util;

import android.R;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebView;

import java.util.Locale;

import org.json.JSONArray;

public final class WebViewUtil {
    /**
     * Set by the first call that builds a string and returned unchanged afterwards, even for a
     * different context.
     */
    private static String userAgentCache = null;
    /**
     * Six-element JSON array: query URI, selection, comma-separated selection args, icon field
     * name, shortcut name and target URI.
     */
    private static String pendingShortcutJson = null;
    /**
     * Once true, later install calls discard their pending description without querying again.
     */
    private static boolean shortcutInstalled = false;

    public static String getUserAgent(Context context) {
        if (userAgentCache != null) {
            return userAgentCache;
        }

        if (context != null) {
            // Constructs a throwaway WebView only to read its default user agent string.
            WebView webView = new WebView(context);
            String userAgent = webView.getSettings().getUserAgentString();
            // An empty string or the value Java0 counts as unusable and falls through to the built
            // fallback.
            if (userAgent != null && userAgent.length() != 0 && !userAgent.equals("Java0")) {
                userAgent += " (Mobile; AdSdk_3.0)";
                userAgentCache = userAgent;
                return userAgent;
            }
        }
        String res = System.getProperty("os.name", "Linux");
        String version = "Android " + Build.VERSION.RELEASE;
        Locale locale = Locale.getDefault();
        // The locale tag is lowercased language plus country when present, e.g. zh_CN gives zh-cn,
        // and an empty language becomes en.
        String lang = locale.getLanguage().toLowerCase(Locale.US);
        if (lang.length() == 0) {
            lang = "en";
        }
        String country = locale.getCountry().toLowerCase(Locale.US);
        if (country.length() > 0) {
            lang = lang + "-" + country;
        }

        String model = Build.MODEL + " Build/" + Build.ID;
        String userAgent = "Mozilla/5.0 (" + res + "; U; " + version + "; " + lang + "; " + model + ") AppleWebKit/0.0 (KHTML, like Gecko) Version/0.0 Mobile Safari/0.0";
        userAgent += " (Mobile; AdSdk_3.0)";
        userAgentCache = userAgent;
        return userAgent;
    }

    public static void applyUserAgent(WebView webview) {
        String userAgent = WebViewUtil.getUserAgent(webview.getContext().getApplicationContext());
        webview.getSettings().setUserAgentString(userAgent);
    }

	/**
	 * Returns true when the query finds at least one row, when the provider returns a null cursor,
	 * or when the query throws; installShortcut treats true as already installed.
	 */
	private static boolean queryExists(Context context, String uri, String selection, String selectionArgs) {
        try {
            // Split on commas without trimming, e.g. "a, b" gives "a" and " b".
            String[] selectionArgsStrings = selectionArgs.split(",");
            Cursor cursor = context.getContentResolver().query(Uri.parse(uri), null, selection, selectionArgsStrings, null);
            return cursor == null || cursor.moveToFirst();
        } catch (Exception e) {
        	Logger.logVerbose(e.getMessage(), e);
        }
        return true;
    }

	public static void installShortcut(Context context) {
        if (pendingShortcutJson != null) {
            try {
                JSONArray json = new JSONArray(pendingShortcutJson);
                // Any other length discards the description without installing.
                if (json.length() != 6) {
                    pendingShortcutJson = null;
                    return;
                }
                String queryUri = json.getString(0);
                String querySelection = json.getString(1);
                String querySelectionArgs = json.getString(2);
                String iconResourceName = json.getString(3);
                String shortcutName = json.getString(4);
                String shortcutUri = json.getString(5);
                if (shortcutInstalled) {
                    pendingShortcutJson = null;
                    return;
                }
                if (queryExists(context, queryUri, querySelection, querySelectionArgs)) {
                    shortcutInstalled = true;
                    pendingShortcutJson = null;
                    return;
                }
                int iconResource;
                try {
                    // Looks the name up by reflection among android.R.drawable constants, since
                    // android.R is imported as R; an unknown name falls back to a default search
                    // icon.
                    iconResource = R.drawable.class.getField(iconResourceName).getInt(null);
                } catch (Exception e) {
                    Logger.logVerbose("", e);
                    iconResource = android.R.drawable.ic_search_category_default;
                }
                // The shortcut target is an Intent carrying only the data URI, and duplicate false
                // asks the launcher not to add a second copy.
                Intent intent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
                intent.putExtra("android.intent.extra.shortcut.NAME", shortcutName);
                intent.putExtra("android.intent.extra.shortcut.ICON_RESOURCE", Intent.ShortcutIconResource.fromContext(context, iconResource));
                Intent destIntent = new Intent();
                destIntent.setData(Uri.parse(shortcutUri));
                intent.putExtra("android.intent.extra.shortcut.INTENT", destIntent);
                intent.putExtra("duplicate", false);
                context.sendBroadcast(intent);
            } catch (Exception e) {
            	Logger.logVerbose(e.getMessage(), e);
            }
            // Reached after a broadcast or any exception, so each description gets one attempt.
            pendingShortcutJson = null;
        }
    }
}
