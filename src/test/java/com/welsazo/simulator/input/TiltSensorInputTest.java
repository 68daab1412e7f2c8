/*
 * Checks TiltSensorInput's accelerometer registration and its lookup tables. Enabling needs a
 * context and a successful listener registration, and the enabled flag is static, so it is shared
 * across instances. A second instance does not add a second listener, events reach the first
 * instance's onSensorChanged, and disable removes the listener.
 */
package com.welsazo.simulator.input;

import android.content.Context;
import android.hardware.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TiltSensorInputTest {
	/**
	 * Records the last event that the subclass below received.
	 */
	SensorEvent got;

	@Test
	public void enableRegistersAccelerometerAndDisableUnregisters() {
		Context c = RuntimeEnvironment.getApplication();
		ShadowSensorManager s = shadowOf((SensorManager) c.getSystemService(Context.SENSOR_SERVICE));
		Sensor acc = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		s.addSensor(acc);
		TiltSensorInput t = new TiltSensorInput() {
			protected void onSensorChanged(SensorEvent e) {
				got = e;
			}
		};
		// Without a context, enable does nothing.
		t.enable();
		assertFalse(TiltSensorInput.isEnabled());
		t.setContext(c);
		// A failed registration leaves the input disabled.
		s.setForceListenersToFail(true);
		t.enable();
		assertFalse(TiltSensorInput.isEnabled());
		s.setForceListenersToFail(false);
		t.enable();
		assertTrue(TiltSensorInput.isEnabled());
		TiltSensorInput t2 = new TiltSensorInput();
		t2.setContext(c);
		// Already enabled through t, so t2 adds no listener; one listener stays registered, for
		// the accelerometer.
		t2.enable();
		assertEquals(1, s.getListeners().size());
		assertTrue(s.hasListener(s.getListeners().get(0), acc));
		SensorEvent e = SensorEventBuilder.newBuilder(acc, new float[] { 1, 2, 3 }).build();
		s.sendSensorEventToListeners(e);
		assertSame(e, got);
		// Disabling through t clears the shared flag and unregisters the listener.
		t.disable();
		assertFalse(TiltSensorInput.isEnabled());
		assertTrue(s.getListeners().isEmpty());
	}

	@Test
	public void deadZoneAndSensitivityTables() {
		TiltSensorInput t = new TiltSensorInput();
		// Expected dead zones for indexes 0 to 6; both ends of the range map to 0.
		float[] dz = { 0, 0, 0.1f, 0.25f, 0.5f, 1.5f, 0 };
		for (int i = 0; i < dz.length; i++)
			assertEquals(dz[i], t.getDZ(i), 0);
		// Sensitivity level i from 1 to 10 gives 6 - 0.5*i, for example 1 gives 5.5 and 10 gives
		// 1.0; 0 and 11 fall outside and give 0.
		for (int i = 1; i <= 10; i++)
			assertEquals(6 - i * 0.5f, t.getSensitivity(i), 0);
		assertEquals(0, t.getSensitivity(0), 0);
		assertEquals(0, t.getSensitivity(11), 0);
	}
}
