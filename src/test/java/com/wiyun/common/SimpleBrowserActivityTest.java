/*
 * Robolectric tests of SimpleBrowserActivity, which is started with a "page_url" extra and an
 * optional "down_intent" extra. One test checks the page the web view loads, that the download
 * button is hidden when there is no download intent, and that cancel finishes the activity. The
 * other points the download intent at a local HTTP server and waits for the downloaded body in the
 * cache root. setUp gives Utilities the application context before any activity is built.
 */
package com.wiyun.common;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import com.sun.net.httpserver.HttpServer;
import com.wiyun.common.utils.Utilities;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class SimpleBrowserActivityTest {
	@Before
	public void setUp() {
		Utilities.setContext(RuntimeEnvironment.getApplication());
	}

	/**
	 * setup() takes the activity through create, start and resume; a null down puts a null
	 * "down_intent" extra.
	 */
	static SimpleBrowserActivity open(Intent down) {
		return Robolectric.buildActivity(SimpleBrowserActivity.class,
				new Intent().putExtra("page_url", "http://ad/page").putExtra("down_intent", down)).setup().get();
	}

	/**
	 * Views are looked up by resource name rather than by a generated id constant.
	 */
	static View view(Activity a, String id) {
		return a.findViewById(Res.id(id));
	}

	@Test
	public void loadsPageWithoutDownloadAndCancelFinishes() {
		SimpleBrowserActivity a = open(null);
		assertEquals("http://ad/page", shadowOf((WebView) view(a, "wy_web")).getLastLoadedUrl());
		// With no download intent, the download button is GONE.
		assertEquals(View.GONE, view(a, "wy_btn_download").getVisibility());
		view(a, "wy_btn_cancel").performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void downloadSavesFileAndFinishes() throws Exception {
		// Port 0 lets the system pick a free port, which is read back when the download URL is
		// built.
		HttpServer s = HttpServer.create(new InetSocketAddress(0), 0);
		s.createContext("/game.apk", x -> {
			// The length of 3 matches the "apk" body written next.
			x.sendResponseHeaders(200, 3);
			x.getResponseBody().write("apk".getBytes());
			x.close();
		});
		s.start();
		try {
			File f = new File(Utilities.getCacheRoot(), "game.apk");
			SimpleBrowserActivity a = open(new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://localhost:" + s.getAddress().getPort() + "/game.apk")));
			view(a, "wy_btn_download").performClick();
			assertTrue(a.isFinishing());
			// The activity is already finishing when the file may still be written, so this polls
			// for up to 400 × 25 ms = 10 s.
			for (int n = 0; n < 400 && f.length() < 3; n++)
				Thread.sleep(25);
			assertArrayEquals("apk".getBytes(), Files.readAllBytes(f.toPath()));
		} finally {
			// Stopped in finally so the port is released even when an assertion fails.
			s.stop(0);
		}
	}
}
