/*
 * Shows SpotAd with a main resource and a logo already saved in the ad cache and checks how it
 * runs. A GIF ad counts down and finishes, back dismisses it, and a click opens the click URL. A
 * video ad plays until its end and then finishes and releases its player, and GifView's decoder
 * sums the frame delays.
 */
package com.wiyun.ad;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.*;
import com.wiyun.common.utils.Utilities;
import java.io.*;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.apache.commons.codec.digest.DigestUtils;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SpotAdTest {
	static final String MAIN = "http://ad/main", LOGO = "http://ad/logo";

	@Before
	public void setUp() {
		// Utilities needs the context before getWiAdCachePath can be used by save and the
		// activity.
		Utilities.setContext(RuntimeEnvironment.getApplication());
	}

	// A GIF with a comment extension and one 1x1 frame per delay (1/100 s), each with a local colour table.
	static byte[] gif(int... delays) {
		ByteArrayOutputStream o = new ByteArrayOutputStream();
		o.writeBytes(new byte[] {'G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0, -128, 0, 0, 0, 0, 0, -1, -1, -1, 0x21, -2, 2, 'h', 'i', 0});
		for (int d : delays)
			o.writeBytes(new byte[] {0x21, -7, 4, 0, (byte) d, (byte) (d >> 8), 0, 0, 0x2c, 0, 0, 0, 0, 1, 0, 1, 0, -128, 0, 0, 0, -1, -1, -1, 2, 2, 0x44, 1, 0});
		o.write(0x3b);
		return o.toByteArray();
	}

	static void save(String name, byte[] b) throws IOException {
		// Writes into the cache folder under the given name, replacing any earlier file.
		try (FileOutputStream o = new FileOutputStream(new File(Utilities.getWiAdCachePath(), name))) {
			o.write(b);
		}
	}

	static SpotAd show(int resType) throws IOException {
		// The main GIF is saved under spot_ad plus the MD5 of its URL and the logo under the bare
		// MD5. By its frame delays the main animation lasts 1.0 + 1.5 = 2.5 s.
		save("spot_ad" + DigestUtils.md5Hex(MAIN), gif(100, 150));
		save(DigestUtils.md5Hex(LOGO), gif(0));
		// resType picks the ad type in these tests: 9 is a GIF, 8 a video, and 0 builds no root
		// layout.
		Intent i = new Intent().putExtra("resType", resType).putExtra("mainResURL", MAIN)
				.putExtra("logoURL", LOGO).putExtra("clickURL", "http://ad/click");
		return Robolectric.buildActivity(SpotAd.class, i).setup().get();
	}

	static void until(BooleanSupplier c) throws InterruptedException {
		// Polls up to 400 times, 25 ms apart (about 10 s), idling the main looper each time, then
		// asserts so that a timeout fails.
		for (int n = 0; n < 400 && !c.getAsBoolean(); n++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(c.getAsBoolean());
	}

	@Test
	public void gifShowsCountsDownAndFinishes() throws Exception {
		SpotAd a = show(9);
		assertNotNull(a.gifView.getDrawable());
		assertNotNull(((BitmapDrawable) a.logoView.getBackground()).getBitmap());
		until(() -> a.countdownView.length() > 0);
		assertEquals("2秒", a.countdownView.getText().toString());
		until(a::isFinishing);
		assertEquals("0秒", a.countdownView.getText().toString());
		// Finishing also clears the countdown timer.
		assertNull(a.countdownTimer);
	}

	@Test
	public void gifBackDismissesAndClickOpensClickUrl() throws Exception {
		ShadowInstrumentation.getInstrumentation().setInTouchMode(true); // as on a device, so the root takes focus
		SpotAd a = show(9);
		// Back finishes the activity at once and clears the timer and the GIF view.
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(a.isFinishing());
		assertNull(a.countdownTimer);
		assertNull(a.gifView);
		SpotAd b = show(9);
		// The click opens the click URL with ACTION_VIEW and finishes the ad.
		b.gifView.performClick();
		Intent view = shadowOf(b).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://ad/click", view.getDataString());
		assertTrue(b.isFinishing());
	}

	@Test
	public void gifDurationSumsFrameDelays() {
		GifView v = new GifView(RuntimeEnvironment.getApplication());
		v.setData(gif(7, 250, 33));
		// Worked example: 7 + 250 + 33 = 290 hundredths of a second, which is 2900 ms.
		assertEquals(2900, v.getDecoder().getTotalDuration());
	}

	@Test
	public void videoPlaysAndFinishesAtItsEnd() throws Exception {
		assertNull(show(0).rootLayout);
		// Gives Robolectric's media player a 1900 ms duration for the cached main file, so that it
		// can prepare and play it.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Utilities.getWiAdCachePath() + "spot_ad"
				+ DigestUtils.md5Hex(MAIN)), new ShadowMediaPlayer.MediaInfo(1900, 0));
		SpotAd a = show(8);
		SurfaceHolder h = a.videoView.getHolder();
		// The surface is fake, so the activity's own callback is fetched and surfaceCreated is
		// called by hand to start playback.
		SurfaceHolder.Callback c = ((ShadowSurfaceView.FakeSurfaceHolder) h).getCallbacks().iterator().next();
		long start = System.currentTimeMillis();
		c.surfaceCreated(h);
		assertTrue(a.mediaPlayer.isPlaying());
		assertNotNull(a.countdownTimer);
		// The countdown's Timer runs in real time: at most 1.5 s after it started, however slowly
		// the first start ran, the 1.9 s video still plays.
		Thread.sleep(Math.max(0, start + 1500 - System.currentTimeMillis()));
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(a.isFinishing());
		// Advancing the main looper by the video's 1900 ms reaches its end, which finishes the
		// activity and clears the timer.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
		assertTrue(a.isFinishing());
		assertNull(a.countdownTimer);
		// Destroying the surface releases the player and clears the field.
		c.surfaceDestroyed(h);
		assertNull(a.mediaPlayer);
	}
}
