package com.wiyun.common.info;

import android.text.TextUtils;

import com.wiyun.common.info.providers.AProvider;
import com.wiyun.common.info.providers.AkProvider;
import com.wiyun.common.info.providers.AmaProvider;
import com.wiyun.common.info.providers.AppProvider;
import com.wiyun.common.info.providers.AsProvider;
import com.wiyun.common.info.providers.AsnProvider;
import com.wiyun.common.info.providers.AvcProvider;
import com.wiyun.common.info.providers.AvnProvider;
import com.wiyun.common.info.providers.BProvider;
import com.wiyun.common.info.providers.BaProvider;
import com.wiyun.common.info.providers.BatProvider;
import com.wiyun.common.info.providers.BbvProvider;
import com.wiyun.common.info.providers.BklProvider;
import com.wiyun.common.info.providers.BlvProvider;
import com.wiyun.common.info.providers.BtProvider;
import com.wiyun.common.info.providers.CProvider;
import com.wiyun.common.info.providers.CaProvider;
import com.wiyun.common.info.providers.CcProvider;
import com.wiyun.common.info.providers.ChProvider;
import com.wiyun.common.info.providers.ClProvider;
import com.wiyun.common.info.providers.CnProvider;
import com.wiyun.common.info.providers.CpProvider;
import com.wiyun.common.info.providers.CpcnProvider;
import com.wiyun.common.info.providers.CpfProvider;
import com.wiyun.common.info.providers.CplfProvider;
import com.wiyun.common.info.providers.CpnProvider;
import com.wiyun.common.info.providers.CpsfProvider;
import com.wiyun.common.info.providers.CvProvider;
import com.wiyun.common.info.providers.DbProvider;
import com.wiyun.common.info.providers.DhProvider;
import com.wiyun.common.info.providers.DpProvider;
import com.wiyun.common.info.providers.DpiProvider;
import com.wiyun.common.info.providers.DsnProvider;
import com.wiyun.common.info.providers.DvvProvider;
import com.wiyun.common.info.providers.EssProvider;
import com.wiyun.common.info.providers.FpProvider;
import com.wiyun.common.info.providers.GsnProvider;
import com.wiyun.common.info.providers.GyrProvider;
import com.wiyun.common.info.providers.HilProvider;
import com.wiyun.common.info.providers.HsProvider;
import com.wiyun.common.info.providers.IccProvider;
import com.wiyun.common.info.providers.IctProvider;
import com.wiyun.common.info.providers.IipProvider;
import com.wiyun.common.info.providers.ImcProvider;
import com.wiyun.common.info.providers.ImsiProvider;
import com.wiyun.common.info.providers.IssProvider;
import com.wiyun.common.info.providers.LProvider;
import com.wiyun.common.info.providers.LasnProvider;
import com.wiyun.common.info.providers.LatProvider;
import com.wiyun.common.info.providers.LonProvider;
import com.wiyun.common.info.providers.LsnProvider;
import com.wiyun.common.info.providers.MProvider;
import com.wiyun.common.info.providers.MaProvider;
import com.wiyun.common.info.providers.MsProvider;
import com.wiyun.common.info.providers.MsnProvider;
import com.wiyun.common.info.providers.NProvider;
import com.wiyun.common.info.providers.NfProvider;
import com.wiyun.common.info.providers.OccProvider;
import com.wiyun.common.info.providers.OctProvider;
import com.wiyun.common.info.providers.OiccProvider;
import com.wiyun.common.info.providers.OictProvider;
import com.wiyun.common.info.providers.OsnProvider;
import com.wiyun.common.info.providers.PProvider;
import com.wiyun.common.info.providers.PesProvider;
import com.wiyun.common.info.providers.PfProvider;
import com.wiyun.common.info.providers.PkgProvider;
import com.wiyun.common.info.providers.PlProvider;
import com.wiyun.common.info.providers.PsProvider;
import com.wiyun.common.info.providers.PsnProvider;
import com.wiyun.common.info.providers.RalProvider;
import com.wiyun.common.info.providers.RidProvider;
import com.wiyun.common.info.providers.RvsnProvider;
import com.wiyun.common.info.providers.SavProvider;
import com.wiyun.common.info.providers.SbtProvider;
import com.wiyun.common.info.providers.ShProvider;
import com.wiyun.common.info.providers.SmcProvider;
import com.wiyun.common.info.providers.SwProvider;
import com.wiyun.common.info.providers.TsProvider;
import com.wiyun.common.info.providers.TzProvider;
import com.wiyun.common.info.providers.UProvider;
import com.wiyun.common.info.providers.UaProvider;
import com.wiyun.common.info.providers.UdProvider;
import com.wiyun.common.info.providers.VProvider;
import com.wiyun.common.info.providers.VsProvider;
import com.wiyun.common.utils.SafeJSONObject;
import com.wiyun.common.utils.LocalStorage;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Process-wide table of items keyed by short names. It is a plain HashMap with no locking, shared
 * by every caller.
 */
public class InfoRegistry {
	private static Map<String, InfoItem> items = new HashMap<String, InfoItem>();

    /**
     * An unknown key returns null without loading anything. load must have run for any key to be
     * found.
     */
    public static String getString(String key) {
        InfoItem item = items.get(key);
        return item == null ? null : item.getString();
    }

	/**
	 * Returns the live map, not a copy, so changes made through it affect every lookup.
	 */
	public static Map<String, InfoItem> getItems() {
		return items;
	}

	/**
	 * Set timestamps to help InfoItems know if themselves are expired.
	 * @param timestamps JSONObject. key: key, value: timestamp (long)
	 */
	static void applyTimestamps(JSONObject timestamps) {
        for (Iterator<String> iter = timestamps.keys(); iter.hasNext();) {
            String key = iter.next();
            InfoItem item = items.get(key);
            if (item != null) {
                item.timestamp = timestamps.optLong(key);
            }
        }
    }

    /**
     * @param policies JSONObject. key: key, value: RefreshPolicy (string)
     */
    static void applyPolicies(JSONObject policies) {
        for (Iterator<String> iter = policies.keys(); iter.hasNext();) {
            String key = iter.next();
            String policyString = policies.optString(key);
            if (!TextUtils.isEmpty(policyString)) {
                InfoItem item = items.get(key);
                if (item != null) {
                    item.refreshPolicy = RefreshPolicy.fromString(policyString);
                }
            }
        }
    }

	/**
	 * Runs only while the map is empty, so repeated calls do nothing. register must come before
	 * both restores, since they look items up by key. An exception stops the remaining steps.
	 * Items already registered stay in the map, so load will not run again.
	 */
	public static void load() {
		if (items.isEmpty()) {
			try {
                BatProvider.init();
				register();

                LocalStorage timestampsStorage = new LocalStorage("wic_lt");
                String ts = timestampsStorage.read();
                if (!TextUtils.isEmpty(ts)) {
                    applyTimestamps(new SafeJSONObject(new JSONTokener(ts)));
                }

                LocalStorage policiesStorage = new LocalStorage("wic_i");
                String i = policiesStorage.read();
                if (!TextUtils.isEmpty(i)) {
                    applyPolicies(new SafeJSONObject(new JSONTokener(i)));
                }
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * A missing key gives false, 0 or 0.0, the same result as a registered item whose load failed,
	 * so callers can't tell the two apart.
	 */
	public static boolean getBoolean(String key) {
		InfoItem item = items.get(key);
		return item == null ? false: item.getBoolean();
	}

	public static int getInt(String key) {
		InfoItem item = items.get(key);
		return item == null ? 0 : item.getInt();
	}

	public static long getLong(String key) {
		InfoItem item = items.get(key);
		return item == null ? 0 : item.getLong();
	}

	public static float getFloat(String key) {
		InfoItem item = items.get(key);
		return item == null ? 0 : item.getFloat();
	}

	public static double getDouble(String key) {
		InfoItem item = items.get(key);
		return item == null ? 0 : item.getDouble();
	}

	/**
	 * Every item is judged against the same instant. Synchronous items load one after another on
	 * the calling thread, in HashMap iteration order, which is unspecified. Async items each start
	 * their own thread.
	 */
	public static void refreshAll() {
        long now = System.currentTimeMillis();
		for (Map.Entry<String, InfoItem> item: items.entrySet()) {
			item.getValue().refreshIfExpired(now);
		}
	}

	/**
	 * Each item is stored under its own key, and putting a key twice replaces the earlier item.
	 * Policies set here are defaults that applyPolicies may replace; the async flag stays as set
	 * here.
	 */
	static void register() {
        InfoItem a = new InfoItem("a", DataType.STRING, new AProvider(), false, RefreshPolicy.MONTH);
        items.put(a.key, a);

		// EVERY_REQUEST items skip the timestamp check and reload on each refreshIfExpired call,
		// including every getter call that finds no value.
		InfoItem avc = new InfoItem("avc", DataType.INT, new AvcProvider(),
				false, RefreshPolicy.EVERY_REQUEST);
		items.put(avc.key, avc);

		InfoItem avn = new InfoItem("avn", DataType.STRING, new AvnProvider(),
				false, RefreshPolicy.EVERY_REQUEST);
		items.put(avn.key, avn);

		InfoItem ak = new InfoItem("ak", DataType.STRING, new AkProvider(), false,
				RefreshPolicy.MONTH);
		items.put(ak.key, ak);

		InfoItem as = new InfoItem("as", DataType.STRING, new AsProvider(), false,
				RefreshPolicy.MONTH);
		items.put(as.key, as);

		InfoItem asn = new InfoItem("asn", DataType.STRING, new AsnProvider(), false,
				RefreshPolicy.MONTH);
		items.put(asn.key, asn);

		InfoItem ch = new InfoItem("ch", DataType.STRING, new ChProvider(),
				false, RefreshPolicy.EVERY_REQUEST);
		items.put(ch.key, ch);

		InfoItem ma = new InfoItem("ma", DataType.STRING, new MaProvider(), false,
				RefreshPolicy.MONTH);
		items.put(ma.key, ma);

		InfoItem pkg = new InfoItem("pkg", DataType.STRING, new PkgProvider(), false,
				RefreshPolicy.MONTH);
		items.put(pkg.key, pkg);

		InfoItem u = new InfoItem("u", DataType.STRING, new UProvider(), false,
				RefreshPolicy.MONTH);
		items.put(u.key, u);

		// The declared type isn't checked against what the provider returns. getInt turns only an
		// Integer or a String into a number; anything else reads as 0.
		InfoItem v = new InfoItem("v", DataType.INT, new VProvider(), false,
				RefreshPolicy.MONTH);
		items.put(v.key, v);

		InfoItem vs = new InfoItem("vs", DataType.STRING, new VsProvider(), false,
				RefreshPolicy.MONTH);
		items.put(vs.key, vs);

		// getLong converts only a Long or a String, so any other number type from the provider
		// reads as 0.
		InfoItem ts = new InfoItem("ts", DataType.LONG, new TsProvider(), false,
				RefreshPolicy.EVERY_REQUEST);
		items.put(ts.key, ts);

		InfoItem l = new InfoItem("l", DataType.STRING, new LProvider(), false,
				RefreshPolicy.MONTH);
		items.put(l.key, l);

		InfoItem cc = new InfoItem("cc", DataType.STRING, new CcProvider(), false,
				RefreshPolicy.MONTH);
		items.put(cc.key, cc);

		InfoItem ama = new InfoItem("ama", DataType.STRING, new AmaProvider(), false,
				RefreshPolicy.MONTH);
		items.put(ama.key, ama);

		InfoItem b = new InfoItem("b", DataType.STRING, new BProvider(), false,
				RefreshPolicy.MONTH);
		items.put(b.key, b);

		InfoItem m = new InfoItem("m", DataType.STRING, new MProvider(), false,
				RefreshPolicy.MONTH);
		items.put(m.key, m);

		InfoItem ba = new InfoItem("ba", DataType.STRING, new BaProvider(), false,
				RefreshPolicy.MONTH);
		items.put(ba.key, ba);

		// HOUR items reload once 3,600,000 ms have passed since the last successful load.
		InfoItem bat = new InfoItem("bat", DataType.STRING, new BatProvider(), false,
				RefreshPolicy.HOUR);
		items.put(bat.key, bat);

		InfoItem bbv = new InfoItem("bbv", DataType.STRING, new BbvProvider(), false,
				RefreshPolicy.MONTH);
		items.put(bbv.key, bbv);

		// Async items load on a new thread. The first getter call therefore returns null or 0, and
		// the value appears only after that thread has set it.
		InfoItem hil = new InfoItem("hil", DataType.STRING, new HilProvider(), true,
				RefreshPolicy.WEEK);
		items.put(hil.key, hil);

		InfoItem blv = new InfoItem("blv", DataType.STRING, new BlvProvider(), false,
				RefreshPolicy.MONTH);
		items.put(blv.key, blv);

		// DAY items reload once 86,400,000 ms have passed since the last successful load.
		InfoItem bt = new InfoItem("bt", DataType.STRING, new BtProvider(), false,
				RefreshPolicy.DAY);
		items.put(bt.key, bt);

		InfoItem c = new InfoItem("c", DataType.STRING, new CProvider(), false,
				RefreshPolicy.MONTH);
		items.put(c.key, c);

		InfoItem ca = new InfoItem("ca", DataType.INT, new CaProvider(), true,
				RefreshPolicy.DAY);
		items.put(ca.key, ca);

        InfoItem cl = new InfoItem("cl", DataType.STRING, new ClProvider(), true,
                RefreshPolicy.DAY);
        items.put(cl.key, cl);

		InfoItem cn = new InfoItem("cn", DataType.STRING, new CnProvider(), false,
				RefreshPolicy.MONTH);
		items.put(cn.key, cn);

		InfoItem cp = new InfoItem("cp", DataType.INT, new CpProvider(), false,
				RefreshPolicy.DAY);
		items.put(cp.key, cp);

		InfoItem cpcn = new InfoItem("cpcn", DataType.INT, new CpcnProvider(), false,
				RefreshPolicy.MONTH);
		items.put(cpcn.key, cpcn);

		InfoItem cpf = new InfoItem("cpf", DataType.INT, new CpfProvider(), true,
				RefreshPolicy.MONTH);
		items.put(cpf.key, cpf);

		InfoItem cpsf = new InfoItem("cpsf", DataType.INT, new CpsfProvider(), false,
				RefreshPolicy.MONTH);
		items.put(cpsf.key, cpsf);

		InfoItem cplf = new InfoItem("cplf", DataType.INT, new CplfProvider(), false,
				RefreshPolicy.MONTH);
		items.put(cplf.key, cplf);

		InfoItem cpn = new InfoItem("cpn", DataType.STRING, new CpnProvider(), false,
				RefreshPolicy.MONTH);
		items.put(cpn.key, cpn);

		InfoItem cv = new InfoItem("cv", DataType.INT, new CvProvider(), true,
				RefreshPolicy.DAY);
		items.put(cv.key, cv);

		InfoItem db = new InfoItem("db", DataType.STRING, new DbProvider(), false,
				RefreshPolicy.MONTH);
		items.put(db.key, db);

		InfoItem dh = new InfoItem("dh", DataType.STRING, new DhProvider(), false,
				RefreshPolicy.MONTH);
		items.put(dh.key, dh);

		InfoItem dp = new InfoItem("dp", DataType.STRING, new DpProvider(), false,
				RefreshPolicy.MONTH);
		items.put(dp.key, dp);

		InfoItem dpi = new InfoItem("dpi", DataType.INT, new DpiProvider(), false,
				RefreshPolicy.MONTH);
		items.put(dpi.key, dpi);

		InfoItem sw = new InfoItem("sw", DataType.INT, new SwProvider(), false,
				RefreshPolicy.MONTH);
		items.put(sw.key, sw);

		InfoItem sh = new InfoItem("sh", DataType.INT, new ShProvider(), false,
				RefreshPolicy.MONTH);
		items.put(sh.key, sh);

		InfoItem dsn = new InfoItem("dsn", DataType.STRING, new DsnProvider(), false,
				RefreshPolicy.MONTH);
		items.put(dsn.key, dsn);

		InfoItem dvv = new InfoItem("dvv", DataType.STRING, new DvvProvider(),
				false, RefreshPolicy.MONTH);
		items.put(dvv.key, dvv);

		// getFloat converts only a Float or a String, so a Double from the provider would read as
		// 0.
		InfoItem ess = new InfoItem("ess", DataType.FLOAT, new EssProvider(), false,
				RefreshPolicy.MONTH);
		items.put(ess.key, ess);

		InfoItem fp = new InfoItem("fp", DataType.STRING, new FpProvider(), false,
				RefreshPolicy.MONTH);
		items.put(fp.key, fp);

		InfoItem gsn = new InfoItem("gsn", DataType.STRING, new GsnProvider(), false,
				RefreshPolicy.MONTH);
		items.put(gsn.key, gsn);

		InfoItem gyr = new InfoItem("gyr", DataType.STRING, new GyrProvider(), false,
				RefreshPolicy.MONTH);
		items.put(gyr.key, gyr);

		InfoItem bkl = new InfoItem("bkl", DataType.STRING, new BklProvider(), true,
				RefreshPolicy.DAY);
		items.put(bkl.key, bkl);

		InfoItem icc = new InfoItem("icc", DataType.INT, new IccProvider(), true,
				RefreshPolicy.DAY);
		items.put(icc.key, icc);

		InfoItem ict = new InfoItem("ict", DataType.LONG, new IctProvider(), true,
				RefreshPolicy.DAY);
		items.put(ict.key, ict);

		InfoItem occ = new InfoItem("occ", DataType.INT, new OccProvider(), true,
				RefreshPolicy.DAY);
		items.put(occ.key, occ);

		InfoItem oct = new InfoItem("oct", DataType.LONG, new OctProvider(), true,
				RefreshPolicy.DAY);
		items.put(oct.key, oct);

		InfoItem iip = new InfoItem("iip", DataType.STRING, new IipProvider(),
				false, RefreshPolicy.MONTH);
		items.put(iip.key, iip);

		InfoItem imc = new InfoItem("imc", DataType.INT, new ImcProvider(), true,
				RefreshPolicy.DAY);
		items.put(imc.key, imc);

		InfoItem imsi = new InfoItem("imsi", DataType.STRING, new ImsiProvider(),
				false, RefreshPolicy.MONTH);
		items.put(imsi.key, imsi);

		InfoItem iss = new InfoItem("iss", DataType.FLOAT, new IssProvider(), false,
				RefreshPolicy.MONTH);
		items.put(iss.key, iss);

		InfoItem lasn = new InfoItem("lasn", DataType.STRING, new LasnProvider(),
				false, RefreshPolicy.MONTH);
		items.put(lasn.key, lasn);

		// getDouble converts only a Double or a String, so a Float from the provider would read as
		// 0.
		InfoItem lat = new InfoItem("lat", DataType.DOUBLE, new LatProvider(),
				false, RefreshPolicy.HOUR);
		items.put(lat.key, lat);

		InfoItem lon = new InfoItem("lon", DataType.DOUBLE, new LonProvider(),
				false, RefreshPolicy.HOUR);
		items.put(lon.key, lon);

		InfoItem lsn = new InfoItem("lsn", DataType.STRING, new LsnProvider(),
				false, RefreshPolicy.MONTH);
		items.put(lsn.key, lsn);

		InfoItem ms = new InfoItem("ms", DataType.FLOAT, new MsProvider(), false,
				RefreshPolicy.MONTH);
		items.put(ms.key, ms);

		InfoItem msn = new InfoItem("msn", DataType.STRING, new MsnProvider(),
				false, RefreshPolicy.MONTH);
		items.put(msn.key, msn);

		InfoItem n = new InfoItem("n", DataType.INT, new NProvider(), false,
				RefreshPolicy.EVERY_REQUEST);
		items.put(n.key, n);

		InfoItem nf = new InfoItem("nf", DataType.FLOAT, new NfProvider(), false,
				RefreshPolicy.HOUR);
		items.put(nf.key, nf);

		InfoItem oicc = new InfoItem("oicc", DataType.INT, new OiccProvider(),
				true, RefreshPolicy.DAY);
		items.put(oicc.key, oicc);

		InfoItem oict = new InfoItem("oict", DataType.LONG, new OictProvider(), true, RefreshPolicy.DAY);
		items.put(oict.key, oict);

		InfoItem osn = new InfoItem("osn", DataType.STRING, new OsnProvider(),
				false, RefreshPolicy.MONTH);
		items.put(osn.key, osn);

		InfoItem p = new InfoItem("p", DataType.STRING, new PProvider(), false,
				RefreshPolicy.WEEK);
		items.put(p.key, p);

		InfoItem pes = new InfoItem("pes", DataType.STRING, new PesProvider(),
				false, RefreshPolicy.MONTH);
		items.put(pes.key, pes);

		InfoItem pf = new InfoItem("pf", DataType.STRING, new PfProvider(),
				false, RefreshPolicy.EVERY_REQUEST);
		items.put(pf.key, pf);

        InfoItem pl = new InfoItem("pl", DataType.STRING, new PlProvider(),
                true, RefreshPolicy.DAY);
        items.put(pl.key, pl);

		InfoItem psn = new InfoItem("psn", DataType.STRING, new PsnProvider(),
				false, RefreshPolicy.EVERY_REQUEST);
		items.put(psn.key, psn);

		InfoItem ps = new InfoItem("ps", DataType.STRING, new PsProvider(), false,
				RefreshPolicy.EVERY_REQUEST);
		items.put(ps.key, ps);

        InfoItem ral = new InfoItem("ral", DataType.STRING, new RalProvider(), true,
                RefreshPolicy.DAY);
        items.put(ral.key, ral);

		InfoItem rid = new InfoItem("rid", DataType.STRING, new RidProvider(), false,
				RefreshPolicy.MONTH);
		items.put(rid.key, rid);

		InfoItem rvsn = new InfoItem("rvsn", DataType.STRING, new RvsnProvider(),
				false, RefreshPolicy.MONTH);
		items.put(rvsn.key, rvsn);

		InfoItem sav = new InfoItem("sav", DataType.INT, new SavProvider(), false, RefreshPolicy.MONTH);
		items.put(sav.key, sav);

		InfoItem sbt = new InfoItem("sbt", DataType.LONG, new SbtProvider(), false,
				RefreshPolicy.DAY);
		items.put(sbt.key, sbt);

		InfoItem smc = new InfoItem("smc", DataType.INT, new SmcProvider(), true,
				RefreshPolicy.DAY);
		items.put(smc.key, smc);

		InfoItem tz = new InfoItem("tz", DataType.INT, new TzProvider(), false,
				RefreshPolicy.MONTH);
		items.put(tz.key, tz);

		// getBoolean never triggers a load, so this item reads false until refreshAll or some
		// other refresh has run.
		InfoItem ud = new InfoItem("ud", DataType.BOOLEAN, new UdProvider(),
				false, RefreshPolicy.WEEK);
		items.put(ud.key, ud);

		InfoItem app = new InfoItem("app", DataType.STRING, new AppProvider(), true,
				RefreshPolicy.DAY);
		items.put(app.key, app);

		InfoItem hs = new InfoItem("hs", DataType.BOOLEAN, new HsProvider(), false,
				RefreshPolicy.DAY);
		items.put(hs.key, hs);

		InfoItem ua = new InfoItem("ua", DataType.STRING, new UaProvider(), false,
				RefreshPolicy.MONTH);
		items.put(ua.key, ua);
	}
}
