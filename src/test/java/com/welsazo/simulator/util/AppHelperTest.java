/*
 * Checks AppHelper's preference, run-count, orientation, network and package helpers against a
 * real activity under Robolectric. isFirstRun records the current version name, so a changed
 * version counts as a first run again and resets the run count. Orientation follows the screen's
 * configuration and is stored in the given keys.
 */
package com.welsazo.simulator.util;

import static android.content.pm.ActivityInfo.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.*;
import com.welsazo.simulator.ActivityMoves;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppHelperTest {
	/**
	 * A new activity per test instance; the orientation test replaces it after changing the
	 * qualifiers.
	 */
	Activity a = open();

	Activity open() {
		return Robolectric.buildActivity(ActivityMoves.class).setup().get();
	}

	@Test
	public void prefReadersDefaults() {
		// A missing key reads as true for booleans and 0 for ints, and landscape is off by
		// default.
		assertTrue(AppHelper.getBooleanPref(a, "k"));
		assertEquals(0, AppHelper.getIntPref(a, "k"));
		assertFalse(AppHelper.isOpenLandscape(a));
	}

	@Test
	public void runCountAndFirstRunPerVersion() {
		assertTrue(AppHelper.isFirstRun(a));
		// The first call records this version, so the very next call already returns false.
		assertFalse(AppHelper.isFirstRun(a));
		AppHelper.incrementRunCount(a);
		AppHelper.incrementRunCount(a);
		assertEquals(2, AppHelper.getRunCount(a));
		// Changing the installed version name makes the next isFirstRun true again and resets the
		// run count to 0.
		shadowOf(a.getPackageManager()).getInternalMutablePackageInfo(a.getPackageName()).versionName = "2.0";
		assertTrue(AppHelper.isFirstRun(a));
		assertEquals(0, AppHelper.getRunCount(a));
	}

	@Test
	public void gameOrientationFollowsScreen() {
		// On a portrait screen the portrait orientation is requested and the auto key is stored as
		// false.
		AppHelper.setGameOrientation(a, "auto", "ori");
		assertEquals(SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
		assertFalse(AppHelper.getBooleanPref(a, "auto"));
		// Only a newly created activity picks up the landscape qualifier, hence the reopen.
		RuntimeEnvironment.setQualifiers("+land");
		a = open();
		AppHelper.setGameOrientation(a, "auto", "ori");
		assertEquals(SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
		assertEquals(SCREEN_ORIENTATION_LANDSCAPE, AppHelper.getIntPref(a, "ori"));
	}

	NetworkInfo net(int type, boolean on) {
		// Builds a connected NetworkInfo of the given type whose isConnected value is on.
		return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, on);
	}

	@Test
	public void networkTypePrefersWifi() {
		ShadowConnectivityManager s = shadowOf((ConnectivityManager) a.getSystemService(ConnectivityManager.class));
		s.setNetworkInfo(ConnectivityManager.TYPE_WIFI, net(ConnectivityManager.TYPE_WIFI, true));
		s.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, net(ConnectivityManager.TYPE_MOBILE, true));
		// With both networks up, Wi-Fi wins and gives 1; mobile alone gives 0, and neither gives
		// -1.
		assertEquals(1, AppHelper.getNetworkType(a));
		s.setNetworkInfo(ConnectivityManager.TYPE_WIFI, net(ConnectivityManager.TYPE_WIFI, false));
		assertEquals(0, AppHelper.getNetworkType(a));
		s.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, net(ConnectivityManager.TYPE_MOBILE, false));
		assertEquals(-1, AppHelper.getNetworkType(a));
		// a Wi-Fi-only tablet has no mobile network info
		s.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		assertEquals(-1, AppHelper.getNetworkType(a));
	}

	@Test
	public void packageCheckNeedsThatPackage() {
		// the app's own package is installed, but only the one other package counts
		assertFalse(AppHelper.isPackageInstalled(a));
	}
}
