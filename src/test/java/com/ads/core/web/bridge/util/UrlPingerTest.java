/*
 * Checks that UrlPinger drops a blank or null URL without starting a request. It raises the static
 * Logger level through reflection and counts the drop message that Robolectric captured under the
 * mobplate tag.
 */
package com.ads.core.web.bridge.util;

import java.lang.reflect.Field;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class UrlPingerTest {
	@Test public void blankUrlIsDropped() throws Exception {
		// At verbose level the drop is logged; a started request would log "Requesting URL" instead.
		Field f = Logger.class.getDeclaredField("logLevel");
		f.setAccessible(true);
		// Passing null as the target writes the static field; level 2 enables the verbose drop
		// message that the assertion counts.
		f.set(null, 2);
		try {
			UrlPinger.startRequest(" ", null);
			// A null URL takes the same drop path as a whitespace-only one, so two calls must give
			// exactly two matching messages.
			UrlPinger.startRequest(null, null);
			assertEquals(2, ShadowLog.getLogsForTag("mobplate").stream()
					.filter(i -> i.msg.endsWith("Could not request, as url was illegal.")).count());
		} finally {
			// Sets the static level back to 4 even when the assertion fails, because the field
			// outlives this test.
			f.set(null, 4);
		}
	}
}
