/*
 * Runs DownloadService against local HTTP servers and waits for the toast that ends each run. A
 * full download must be saved byte for byte, raise notification 18 and start an install activity.
 * A bad URL, a missing file or a cut-off body must end in the failure toast instead.
 */
package com.welsazo.simulator;

import android.app.*;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.welsazo.simulator.util.AppHelper;
import com.welsazo.update.UpdateServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {
	Application app = RuntimeEnvironment.getApplication();

	/**
	 * Builds the service with the versionUrl extra and runs onStartCommand once; the download then
	 * proceeds off the test thread.
	 */
	void start(String url) {
		Robolectric.buildService(DownloadService.class, new Intent().putExtra("versionUrl", url)).create().startCommand(0, 0);
	}

	/**
	 * Polls up to 100 times, 100 ms apart (about 10 s), idling the main looper each time so that
	 * posted toasts run; the final assert reports the last toast if the wanted one never came.
	 */
	void await(String toast) throws Exception {
		for (int i = 0; i < 100 && !toast.equals(ShadowToast.getTextOfLatestToast()); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void downloadsNotifiesAndInstalls() throws Exception {
		byte[] data = new byte[30000];
		// The fixed seed gives the same 30000 bytes on every run.
		new Random(1).nextBytes(data);
		File apk = File.createTempFile("new", ".apk");
		Files.write(apk.toPath(), data);
		// Port 0 makes the server pick a free port, which is read back to build the URL.
		HttpServer server = UpdateServer.start(0, apk, "2.0");
		try {
			start("http://localhost:" + server.getAddress().getPort() + "/" + apk.getName());
			await("下载完成！");
		} finally {
			server.stop(0);
		}
		// The service saves to a fixed name under the external storage Download folder, whatever
		// the URL's file name.
		File saved = new File(AppHelper.getExternalStoragePath() + "/Download/VSzone.apk");
		assertArrayEquals(data, Files.readAllBytes(saved.toPath()));
		Notification n = shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE)).getNotification(18);
		assertEquals("下载完成，请点击安装。", n.tickerText.toString());
		// The install step is an ACTION_VIEW intent with the package-archive type that points at
		// the saved file.
		Intent install = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(saved.getPath(), install.getData().getPath());
	}

	@Test
	public void failedUrlToasts() throws Exception {
		// A string with no scheme cannot be fetched, so this ends in the failure toast.
		start("no-such-url");
		await("下载失败");
	}

	@Test
	public void missingFileToasts() throws Exception {
		// The server offers new.apk, so a request for missing.apk finds nothing.
		HttpServer server = UpdateServer.start(0, new File("new.apk"), "2.0");
		try {
			start("http://localhost:" + server.getAddress().getPort() + "/missing.apk");
			await("下载失败");
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void cutOffDownloadToasts() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress(0), 0);
		server.createContext("/", e -> {
			// Declares 30000 bytes but sends only 100 before closing, so the service must treat
			// the short body as a failure.
			e.sendResponseHeaders(200, 30000);
			e.getResponseBody().write(new byte[100]);
			e.close(); // the connection ends 100 bytes into the file
		});
		server.start();
		try {
			start("http://localhost:" + server.getAddress().getPort() + "/new.apk");
			await("下载失败");
		} finally {
			server.stop(0);
		}
	}
}
