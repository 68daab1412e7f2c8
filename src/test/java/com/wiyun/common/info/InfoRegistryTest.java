/*
 * Tests of InfoRegistry through the map that getItems returns, which tearDown clears so that items
 * put by one test are not seen by the next. put registers string items whose provider counts its
 * calls in calls. load reads the files wic_lt (key to timestamp) and wic_i (key to refresh policy
 * name) from the files dir.
 */
package com.wiyun.common.info;

import static com.wiyun.common.info.RefreshPolicy.*;
import static org.junit.Assert.*;

import com.wiyun.common.utils.Utilities;
import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class InfoRegistryTest {
	Map<String, InfoItem> items = InfoRegistry.getItems();
	int calls;

	@Before
	public void setUp() {
		Utilities.setContext(RuntimeEnvironment.getApplication());
	}

	@After
	public void tearDown() {
		items.clear();
	}

	InfoItem put(String key, Object v, RefreshPolicy p) {
		// The provider bumps calls on each run so that reloads can tell whether a refresh actually
		// invoked it.
		InfoItem item = new InfoItem(key, DataType.STRING, () -> { calls++; return v; }, false, p);
		items.put(key, item);
		return item;
	}

	void write(String name, String text) throws Exception {
		Files.write(new File(Utilities.getContext().getFilesDir(), name).toPath(), text.getBytes());
	}

	@Test
	public void loadRegistersAllAndAppliesStoredState() throws Exception {
		write("wic_lt", "{\"a\":123}");
		// "wEEk" still gives WEEK, and the unrecognised "nope" leaves b at EVERY_REQUEST.
		write("wic_i", "{\"a\":\"wEEk\",\"b\":\"nope\"}");
		InfoRegistry.load();
		assertEquals(84, items.size());
		assertEquals(123, items.get("a").timestamp);
		assertEquals(WEEK, items.get("a").refreshPolicy);
		assertEquals(EVERY_REQUEST, items.get("b").refreshPolicy);
		assertEquals(MONTH, items.get("m").refreshPolicy);
		// A second load keeps the in-memory timestamp 7 rather than the stored 123, and it adds no
		// duplicates, because the count stays 84.
		items.get("a").timestamp = 7;
		InfoRegistry.load();
		assertEquals(7, items.get("a").timestamp);
		assertEquals(84, items.size());
	}

	@Test
	public void storedStateSkipsKeysNoLongerRegistered() throws Exception {
		// "gone" matches no registered item; load must skip it and still apply the entries for a.
		write("wic_lt", "{\"gone\":1,\"a\":123}");
		write("wic_i", "{\"gone\":\"DAY\",\"a\":\"WEEK\"}");
		InfoRegistry.load();
		assertEquals(123, items.get("a").timestamp);
		assertEquals(WEEK, items.get("a").refreshPolicy);
	}

	@Test
	public void gettersConvertByValueClass() {
		put("i", 5, MONTH);
		put("s", " 12 ", MONTH);
		put("x", "x", MONTH);
		put("l", 9L, MONTH);
		put("f", 1.5f, MONTH);
		put("d", 2.5, MONTH);
		put("t", "true", MONTH);
		put("b", true, MONTH);
		assertEquals(5, InfoRegistry.getInt("i"));
		// Each getter returns a number only when the value has that getter's class, so the Integer
		// 5 reads as 0 through getLong; strings are parsed after trimming (" 12 " gives 12 for all
		// four number getters), and "x" gives 0.
		assertEquals(0, InfoRegistry.getLong("i"));
		assertEquals("5", InfoRegistry.getString("i"));
		assertEquals(12, InfoRegistry.getInt("s"));
		assertEquals(12, InfoRegistry.getLong("s"));
		assertEquals(12f, InfoRegistry.getFloat("s"), 0);
		assertEquals(12.0, InfoRegistry.getDouble("s"), 0);
		assertEquals(0, InfoRegistry.getInt("x"));
		assertEquals(9, InfoRegistry.getLong("l"));
		assertEquals(0, InfoRegistry.getInt("l"));
		assertEquals(1.5f, InfoRegistry.getFloat("f"), 0);
		assertEquals(0, InfoRegistry.getDouble("f"), 0);
		assertEquals(2.5, InfoRegistry.getDouble("d"), 0);
		assertEquals(0, InfoRegistry.getFloat("d"), 0);
		assertFalse(InfoRegistry.getBoolean("t"));
		InfoRegistry.refreshAll();
		assertTrue(InfoRegistry.getBoolean("t"));
		assertTrue(InfoRegistry.getBoolean("b"));
		// A key that is not registered gives null, 0 or false.
		assertNull(InfoRegistry.getString("no"));
		assertEquals(0, InfoRegistry.getInt("no"));
		assertFalse(InfoRegistry.getBoolean("no"));
	}

	/**
	 * The value is set to "old" so that only the age decides; the timestamp 2^40 ms keeps
	 * timestamp + age well away from 0. The method returns true when the provider ran exactly
	 * once.
	 */
	boolean reloads(RefreshPolicy p, long age) {
		InfoItem item = put("k", "v", p);
		item.value = "old";
		item.timestamp = 1L << 40;
		calls = 0;
		item.refreshIfExpired(item.timestamp + age);
		return calls == 1;
	}

	@Test
	public void refreshFollowsPolicyWindow() {
		// Each window is inclusive: HOUR reloads at exactly 3,600,000 ms but not at 3,599,999.
		// MONTH means 30 days, so 25 days does not reload.
		long h = 3600000L, d = 24 * h;
		assertFalse(reloads(HOUR, h - 1));
		assertTrue(reloads(HOUR, h));
		assertFalse(reloads(DAY, d - 1));
		assertTrue(reloads(DAY, d));
		assertFalse(reloads(WEEK, 7 * d - 1));
		assertTrue(reloads(WEEK, 7 * d));
		assertFalse(reloads(MONTH, 25 * d));
		assertFalse(reloads(MONTH, 30 * d - 1));
		assertTrue(reloads(MONTH, 30 * d));
		assertTrue(reloads(EVERY_REQUEST, 0));
		// An item that has no value loads even at age 0 with DAY.
		InfoItem item = put("k", "v", DAY);
		item.refreshIfExpired(0);
		assertEquals("v", item.value);
	}

	@Test
	public void asyncItemLoadsOnItsOwnThread() throws Exception {
		// A one-element array lets the lambda record the thread it ran on.
		Thread[] t = new Thread[1];
		InfoItem item = new InfoItem("a", DataType.STRING,
				() -> { t[0] = Thread.currentThread(); return "v"; }, true, DAY);
		items.put("a", item);
		InfoRegistry.refreshAll();
		// The async provider runs elsewhere, so this polls for up to 500 × 10 ms = 5 s.
		for (int i = 0; i < 500 && item.value == null; i++) {
			Thread.sleep(10);
		}
		assertEquals("v", InfoRegistry.getString("a"));
		assertNotSame(Thread.currentThread(), t[0]);
	}

	@Test
	public void throwingProviderKeepsOldValue() {
		// A provider that throws leaves both the value and the timestamp unchanged, so the item is
		// not marked fresh.
		InfoItem item = new InfoItem("e", DataType.STRING,
				() -> { throw new Exception(); }, false, EVERY_REQUEST);
		item.value = "old";
		item.timestamp = 5;
		items.put("e", item);
		InfoRegistry.refreshAll();
		assertEquals("old", InfoRegistry.getString("e"));
		assertEquals(5, item.timestamp);
	}
}
