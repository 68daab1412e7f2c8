/*
 * Three DownloadThreads each fetch one 7001-byte block of a 21003-byte file from the local update
 * server into FileDownloader.apkFile. The joined result must match the source byte for byte.
 */
package com.welsazo.update;

import android.os.Handler;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class DownloadThreadTest {

	@Test
	public void rangedBlocksJoin() throws Exception {
		byte[] data = new byte[3 * 7001];
		// The fixed seed gives the same 3 * 7001 bytes on every run.
		new Random(2).nextBytes(data);
		File apk = File.createTempFile("blocks", ".apk");
		Files.write(apk.toPath(), data);
		File dir = Files.createTempDirectory("dl").toFile();
		HttpServer server = UpdateServer.start(0, apk, "2.0");
		try {
			String url = "http://localhost:" + server.getAddress().getPort() + "/" + apk.getName();
			// Built before the threads, which write into FileDownloader.apkFile.
			FileDownloader downloader = new FileDownloader(RuntimeEnvironment.getApplication(), url, new Handler(Looper.getMainLooper()), dir);
			DownloadThread[] threads = new DownloadThread[3];
			for (int i = 0; i < 3; i++) {
				(threads[i] = new DownloadThread(null, downloader, url, FileDownloader.apkFile, 7001, i)).start();
			}
			for (DownloadThread thread : threads) {
				// A 10-second timeout followed by the isFinished check makes a hung thread fail
				// the test instead of blocking it.
				thread.join(10000);
				assertTrue(thread.isFinished());
			}
		} finally {
			server.stop(0);
		}
		assertArrayEquals(data, Files.readAllBytes(FileDownloader.apkFile.toPath()));
	}
}
