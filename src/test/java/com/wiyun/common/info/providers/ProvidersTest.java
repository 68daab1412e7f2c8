/*
 * Checks each device info provider's provide() against values planted through Robolectric: Build
 * fields set with ShadowBuild, system and secure settings written to the content resolver, one
 * light sensor added to the sensor manager, and a sticky battery broadcast. The load provider is
 * compared with /proc/loadavg read directly. setUp gives Utilities the application context the
 * providers use.
 */
package com.wiyun.common.info.providers;

import static android.os.BatteryManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.*;
import android.hardware.*;
import android.os.*;
import android.provider.Settings;
import com.wiyun.common.utils.Utilities;
import java.nio.file.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class ProvidersTest {
	Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() {
		Utilities.setContext(app);
	}

	@Test
	public void buildFieldsAndPackage() throws Exception {
		ShadowBuild.setBrand("br");
		ShadowBuild.setModel("mo");
		ShadowBuild.setFingerprint("fp");
		ShadowBuild.setRadioVersion("rv");
		assertEquals("br", new BProvider().provide());
		assertEquals("mo", new MProvider().provide());
		assertEquals("fp", new FpProvider().provide());
		assertEquals("rv", new BbvProvider().provide());
		assertEquals(Build.VERSION.SDK_INT, new VProvider().provide());
		assertEquals(1, new AvcProvider().provide());
		// The expected value is the test application's package name.
		assertEquals("com.welsazo.simulator", new PkgProvider().provide());
	}

	@Test
	public void settings() throws Exception {
		ContentResolver cr = app.getContentResolver();
		Settings.System.putInt(cr, Settings.System.SCREEN_BRIGHTNESS, 77);
		Settings.System.putInt(cr, Settings.System.ACCELEROMETER_ROTATION, 1);
		Settings.Secure.putString(cr, Settings.Secure.ANDROID_ID, "id9");
		Settings.Secure.putInt(cr, Settings.Secure.ADB_ENABLED, 1);
		// assertEquals compares boxed values, so these pin each provider's return type as well: a
		// String "77", an Integer 1 and a Boolean true.
		assertEquals("77", new BklProvider().provide());
		assertEquals(1, new SavProvider().provide());
		assertEquals("id9", new AProvider().provide());
		assertEquals(true, new UdProvider().provide());
	}

	@Test
	public void sensorsByType() throws Exception {
		Sensor light = ShadowSensor.newInstance(Sensor.TYPE_LIGHT);
		shadowOf(light).setName("lux");
		shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(light);
		assertEquals("lux", new LsnProvider().provide());
		// Only a light sensor is registered, so the gyroscope provider gives null and SmcProvider
		// gives 1.
		assertNull(new GyrProvider().provide());
		assertEquals(1, new SmcProvider().provide());
	}

	@Test
	public void batteryAndFiles() throws Exception {
		// init comes before the broadcast, and idling the main looper delivers it; level 40 of
		// scale 80 gives "50", and the CHARGING status gives "true".
		BatProvider.init();
		app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(EXTRA_LEVEL, 40)
				.putExtra(EXTRA_SCALE, 80).putExtra(EXTRA_STATUS, BATTERY_STATUS_CHARGING));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("50", new BatProvider().provide());
		assertEquals("true", new ChProvider().provide());
		// The expected value is the first field of /proc/loadavg, so this passes only where that
		// file exists.
		String load = new String(Files.readAllBytes(Paths.get("/proc/loadavg"))).split(" ")[0];
		assertEquals(load, new ClProvider().provide());
	}
}
