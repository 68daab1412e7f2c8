package com.wiyun.common.download;

import android.content.Intent;
import android.net.Uri;

import com.wiyun.common.utils.Utilities;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Fetches download intents' files into the cache root.
 */
public final class Downloader {
	/**
	 * Saves the file at the intent's data URL under the cache root, named by the URL's last path
	 * segment. Runs on the caller's thread; a failed download leaves what was written so far.
	 */
	public static void download(Intent intent) {
		Uri uri = intent.getData();
		try {
			InputStream in = new URL(uri.toString()).openStream();
			try {
				OutputStream out = new FileOutputStream(Utilities.getCacheRoot()
						+ uri.getLastPathSegment());
				try {
					byte[] buffer = new byte[8192];
					int n;
					while ((n = in.read(buffer)) > 0) {
						out.write(buffer, 0, n);
					}
				} finally {
					out.close();
				}
			} finally {
				in.close();
			}
		} catch (Exception e) {
			// The download is dropped; the browser has already closed.
		}
	}
}
