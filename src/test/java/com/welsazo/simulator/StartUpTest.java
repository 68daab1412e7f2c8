/*
 * Starts StartUp against a local update server or against an address where nothing listens. It
 * checks the one-time ROM copy, the update dialog's confirm and cancel paths, the exit dialog on
 * back and the ad-close dialog in AdBannerManager. Static state in StartUp and AdBannerManager is
 * reset after each test, because it would otherwise carry into the next one.
 */
package com.welsazo.simulator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.*;
import android.widget.TextView;
import com.sun.net.httpserver.HttpServer;
import com.welsazo.simulator.util.AppHelper;
import com.welsazo.update.UpdateServer;
import java.io.File;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {
	/**
	 * Reads the Robolectric application that the activities and the pref and package checks run
	 * against.
	 */
	Application app = RuntimeEnvironment.getApplication();
	HttpServer server;

	@After
	public void reset() {
		// Static fields outlive the test instance, so they are cleared here along with any server
		// this test started.
		StartUp.versionInfo = null;
		AdBannerManager.adClicked = false;
		if (server != null) server.stop(0);
	}

	// version null: no server answers
	StartUp start(String version) throws Exception {
		// Port 1 is used as an address where no server answers, so the update check gets no reply.
		String url = "http://localhost:1/update";
		if (version != null) {
			File apk = File.createTempFile("app", ".apk");
			apk.deleteOnExit();
			// The server advertises the given version, so 2.0 reports an update and 1.0 does not,
			// as the tests below expect.
			server = UpdateServer.start(0, apk, version);
			url = "http://localhost:" + server.getAddress().getPort() + "/update";
		}
		// Committed before the activity is built so that the start reads this URL.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("update_url", url).commit();
		return Robolectric.buildActivity(StartUp.class).setup().get();
	}

	// waits for more than n dialogs shown
	Dialog await(int n, long ms) throws Exception {
		// Idles the main looper every 50 ms until ms passes, and returns the latest dialog once
		// more than n dialogs have been shown. For example, with one dialog already shown,
		// await(1, 3000) waits for a second one and gives null if none comes.
		for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; Thread.sleep(50)) {
			shadowOf(Looper.getMainLooper()).idle();
			if (ShadowDialog.getShownDialogs().size() > n) return ShadowDialog.getLatestDialog();
		}
		return null;
	}

	void click(Dialog d, int id) {
		d.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Each button press is expected to dismiss its dialog once the looper has run.
		assertFalse(d.isShowing());
	}

	@Test
	public void firstStartCopiesRomOnceAndOpensGame() throws Exception {
		// Deletes children before parents, since File.delete fails on a non-empty folder; the
		// empty name deletes the base folder itself.
		for (String f : new String[] {"roms/sonic.zip", "readme.txt", "roms", ""}) new File("sdcard/VSGameBox/" + f).delete();
		File rom = new File("sdcard/VSGameBox/roms/sonic.zip");
		start(null).findViewById(R.id.btn_open_game).performClick();
		assertTrue(rom.length() > 0);
		assertEquals(ActivityGameTab.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		// After the copy is deleted, a second start must not copy it again, so the copy happens
		// only on the first run.
		rom.delete();
		start(null);
		assertFalse(rom.exists());
		// Both starts count as runs.
		assertEquals(2, AppHelper.getRunCount(app));
	}

	@Test
	public void updateConfirmStartsDownload() throws Exception {
		start("2.0");
		Dialog d = await(0, 10000);
		assertEquals("发现新版本", ((TextView) d.findViewById(R.id.txt_dialog_title)).getText().toString());
		click(d, R.id.positiveButton);
		// The confirm button starts the download service with the parsed update URL as its
		// versionUrl extra.
		String url = shadowOf(app).getNextStartedService().getStringExtra("versionUrl");
		assertEquals(StartUp.versionInfo.getUrl(), url);
		assertTrue(url.endsWith(".apk"));
	}

	@Test
	public void updateCancelStopsLaterDialogs() throws Exception {
		start("2.0");
		// Pressing cancel stores a flag, and a second StartUp then shows no further dialog; n is 1
		// because the first dialog was already shown.
		click(await(0, 10000), R.id.negativeButton);
		assertTrue(AppHelper.isCancelled(app));
		Robolectric.buildActivity(StartUp.class).setup();
		assertNull(await(1, 3000));
	}

	@Test
	public void noUpdateOrNoAnswerShowsNoDialog() throws Exception {
		start("1.0");
		// The 1.0 server answers with no update, and the second start has no server at all;
		// neither start shows a dialog.
		start(null);
		assertNull(await(0, 3000));
	}

	@Test
	public void backShowsExitDialog() throws Exception {
		StartUp s = start(null);
		// Back is consumed (true) and opens an exit dialog with a visible positive button.
		assertTrue(s.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		Dialog d = ShadowDialog.getLatestDialog();
		assertEquals(View.VISIBLE, d.findViewById(R.id.positiveButton).getVisibility());
		click(d, R.id.negativeButton);
	}

	@Test
	public void adCloseDialogFollowsRealClick() throws Exception {
		AdBannerManager m = new AdBannerManager(start(null));
		// Before any real click, onCloseAd shows a dialog with its positive button hidden.
		assertTrue(m.onCloseAd());
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(View.GONE, d.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
		click(d, android.R.id.button2);
		// A real click hides the ad layout and sets the static flag.
		m.onRealClickAd();
		assertEquals(View.GONE, m.adLayout.getVisibility());
		assertTrue(AdBannerManager.adClicked);
		// The flag and the layout are reset so that the next two dialogs can be told apart:
		// button2 keeps the ad shown, and button1 hides it and sets the flag again.
		AdBannerManager.adClicked = false;
		m.adLayout.setADEnable(true);
		m.onCloseAd();
		click(ShadowAlertDialog.getLatestAlertDialog(), android.R.id.button2);
		assertEquals(View.VISIBLE, m.adLayout.getVisibility());
		m.onCloseAd();
		click(ShadowAlertDialog.getLatestAlertDialog(), android.R.id.button1);
		assertEquals(View.GONE, m.adLayout.getVisibility());
		assertTrue(AdBannerManager.adClicked);
	}
}
