/*
 * Checks ServerClient against the local update server. postDeviceInfo sends a form with the device
 * id, the version and the package name. parseUpdateInfo and parseAdInfo read the JSON answers and
 * give null when a field they need is missing.
 */
package com.welsazo.update;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.sun.net.httpserver.HttpServer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ServerClientTest {
	Application app = RuntimeEnvironment.getApplication();

	/**
	 * form is an out-parameter because the handler lambda cannot assign a local. One post to /form
	 * captures the body, and a second to /update is parsed.
	 */
	UpdateInfo check(String version, String[] form) throws Exception {
		HttpServer server = UpdateServer.start(0, new File("new.apk"), version);
		String base = "http://localhost:" + server.getAddress().getPort();
		server.createContext("/form", e -> {
			form[0] = new String(e.getRequestBody().readAllBytes(), "UTF-8");
			// -1 sends the 200 with no response body.
			e.sendResponseHeaders(200, -1);
			e.close();
		});
		try {
			ServerClient.postDeviceInfo(base + "/form", app);
			UpdateInfo info = ServerClient.parseUpdateInfo(ServerClient.postDeviceInfo(base + "/update", app));
			// The update URL is the server base plus the served file's name.
			assertEquals(base + "/new.apk", info.getUrl());
			return info;
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void postsFormAndParsesAnswers() throws Exception {
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("dev7");
		String[] form = new String[1];
		// The server advertises 1.0 here, and result 0 is expected; with 2.0 below, result 1 is
		// expected.
		assertEquals(0, check("1.0", form).getResult());
		assertEquals("peerid=dev7&ver=1.0&pkgname=com.welsazo.simulator", form[0]);
		UpdateInfo info = check("2.0", form);
		assertEquals(1, info.getResult());
		// A result without the other fields parses to null rather than a partial UpdateInfo.
		assertNull(ServerClient.parseUpdateInfo("{\"result\":1}"));
		AdInfo ad = ServerClient.parseAdInfo("{\"emu_ad_l\":3,\"emu_ad_p\":4,\"period\":60000}");
		assertEquals(3, ad.landscapeAd);
		assertEquals(4, ad.portraitAd);
		assertEquals(60000, ad.period);
		// Ad info also needs every field, so one field alone gives null.
		assertNull(ServerClient.parseAdInfo("{\"emu_ad_l\":3}"));
	}
}
