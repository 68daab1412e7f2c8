/*
 * Runs the launcher screen once against a local update server and prints the visible text of its
 * window and of any dialog it shows. It asserts nothing and serves only to look at the screen.
 */
package com.welsazo.simulator;

import android.app.Dialog;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.welsazo.update.UpdateServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app: the launcher activity StartUp under Robolectric, with the update-server
 * stand-in on a free local port and the update_url setting pointed at it, then prints what the
 * screen shows. Not part of the default test run; see README.md.
 */
@RunWith(RobolectricTestRunner.class)
public class StartUpLauncher {

	@Test
	public void start() throws Exception {
		File apk = File.createTempFile("update", ".apk");
		FileOutputStream out = new FileOutputStream(apk);
		// 4096 zero bytes stand as the file body the server offers.
		out.write(new byte[4096]);
		out.close();
		HttpServer server = UpdateServer.start(0, apk, "2.0");
		try {
			// Written with commit before the activity is built, so the setting is in place when
			// StartUp starts.
			PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("update_url",
					"http://localhost:" + server.getAddress().getPort() + "/update").commit();
			StartUp startUp = Robolectric.buildActivity(StartUp.class).setup().get();
			// Waits up to 100 times 100 ms for a dialog, idling the main looper each time; if none
			// appears, only the activity is printed.
			for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == null; i++) {
				Thread.sleep(100);
				shadowOf(Looper.getMainLooper()).idle();
			}
			System.out.println("== StartUp (" + startUp.getTitle() + ")");
			print(startUp.getWindow().getDecorView(), "  ");
			Dialog dialog = ShadowDialog.getLatestDialog();
			// A dialog that was shown and then closed is skipped.
			if (dialog != null && dialog.isShowing()) {
				System.out.println("== Dialog");
				print(dialog.getWindow().getDecorView(), "  ");
			}
		} finally {
			server.stop(0);
		}
	}

	/**
	 * Walks the tree depth first. A hidden view skips its whole subtree, and each TextView with
	 * text, buttons included, prints one line. Every line uses the same indent whatever its depth.
	 */
	private static void print(View view, String indent) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i), indent);
			}
		}
	}
}
