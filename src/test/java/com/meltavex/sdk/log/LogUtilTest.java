/*
 * Checks the text LogUtil writes under the com.sampleads.sdk tag. Each message starts with the
 * caller's simple class name and method, and logged exceptions carry their class name, message and
 * stack frames. The four calls are read back from Robolectric's captured log in the order they
 * were made.
 */
package com.meltavex.sdk.log;

import java.util.List;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class LogUtilTest {
	@Test public void callerTagAndExceptionText() {
		LogUtil.logDebug("hi");
		// Called from the run() of an anonymous class, so the expected prefix names LogUtilTest
		// and run() rather than the test method.
		new Runnable() { public void run() { LogUtil.logError("t", "m"); } }.run();
		Exception e = new Exception("boom");
		LogUtil.logException(e);
		LogUtil.logException(new IllegalStateException());
		List<ShadowLog.LogItem> l = ShadowLog.getLogsForTag("com.sampleads.sdk");
		assertEquals("LogUtilTest-> callerTagAndExceptionText(): hi", l.get(0).msg);
		// With a tag and a message, the two are joined by one space right after the colon.
		assertEquals("LogUtilTest-> run():t m", l.get(1).msg);
		String s = "LogUtil-> logException(): java.lang.Exception:boom\n";
		// The expected text is the exception's class and message joined by a colon, then one line
		// per stack frame, each ending in a newline.
		for (StackTraceElement f : e.getStackTrace()) s += f + "\n";
		assertEquals(s, l.get(2).msg);
		// Without a message only the class-name line is fixed, so the stack frames are left
		// unchecked.
		assertTrue(l.get(3).msg.startsWith("LogUtil-> logException(): java.lang.IllegalStateException\n"));
	}
}
