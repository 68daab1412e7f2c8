/*
 * Static helpers for activities. They read the package's version code, version name and package
 * name. They save orientation and auto-rotate choices in the default shared preferences and apply
 * them to the activity at once. They keep a first-run flag, a run count and a cancelled flag in a
 * preferences file named after the version name, so each new version name starts fresh. They also
 * report which network is connected and copy bundled raw resources, one file and one zip archive,
 * to fixed folders under sdcard. copyRomResource copies only when its target file is absent from
 * the roms folder.
 */
package com.welsazo.simulator.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.Display;
import android.widget.Toast;

import com.welsazo.simulator.R;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class AppHelper {
	private static Toast toast = null;

	private static int limit = 50;

	private static int baseNumber = 15648;

	private static char[] chars = {'2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k',
			'l', 'm', 'n', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z'};

	/**
	 * Returns 0 when the package lookup fails.
	 */
	public static int getVersionCode(Context context) {

		int code = 0;
		PackageManager pm = context.getPackageManager();
		PackageInfo pi;
		try {
			pi = pm.getPackageInfo(context.getPackageName(), 0);
			code = pi.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return code;
	}

	public static String getExternalStoragePath() {
		return Environment.getExternalStorageDirectory().getPath();
	}

	/**
	 * commit writes the choice synchronously before the activity is told to change orientation.
	 */
	private static void setOrientation(Activity activity, String pref_ori,
			int orientation) {

		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(activity.getApplicationContext());
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(pref_ori, orientation);
		editor.commit();
		activity.setRequestedOrientation(orientation);
	}

	/**
	 * Turns the autorotate preference off, then locks to the current orientation. Landscape locks
	 * to landscape; portrait, square and undefined all lock to portrait. A timed analytics event
	 * is started with the matching label.
	 */
	public static void setGameOrientation(Activity activity,
			String pref_autorotate, String pref_ori) {

		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(activity.getApplicationContext());
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean(pref_autorotate, false);
		editor.commit();

		if (getScreenOrientation(activity) == Configuration.ORIENTATION_LANDSCAPE) {
			setOrientation(activity, pref_ori, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			MobclickAgent.onEventBegin(activity, "gameplay", "landscape");
		}
		else {
			setOrientation(activity, pref_ori, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			MobclickAgent.onEventBegin(activity, "gameplay", "portrait");	
		}
	}

	/**
	 * The source is always the sonic raw resource; filename only names the destination. Exceptions
	 * are logged and swallowed; a failed copy closes the streams and deletes its partial file, so
	 * the next copy starts again.
	 */
	private static void copyRawResource(Context context, String filename) {
		// The raw stream is opened outside the try so that the catch can still close it.
		InputStream is = context.getResources().openRawResource(
				R.raw.sonic);

		// copy to roms folder
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(filename);
			BufferedInputStream in = new BufferedInputStream(is);
			BufferedOutputStream bufferedOut = new BufferedOutputStream(out, 5120);
			byte buf[] = new byte[5120];
			int size = 0;
			// read returns -1 at the end of the stream. Only size bytes are written, because the
			// last chunk may be short.
			while ((size = in.read(buf, 0, buf.length)) != -1)
				bufferedOut.write(buf, 0, size);

			bufferedOut.flush();
			bufferedOut.close();
			in.close();
		} catch (Exception e) {

			e.printStackTrace();
			try {
				is.close();
				if (out != null)
					out.close();
			} catch (IOException ioe) {
			}
			new File(filename).delete();
		}

	}

	/**
	 * This reads a separate preferences file, not the default one, and gives false when the key is
	 * missing.
	 */
	public static boolean isOpenLandscape(Activity activity) {
		SharedPreferences prefs = activity.getSharedPreferences(
				"download_setting", Activity.MODE_PRIVATE);
		return prefs.getBoolean("openlandscape", false);
	}

	/**
	 * A missing key counts as true.
	 */
	public static boolean getBooleanPref(Activity activity, String key) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(activity.getApplicationContext());
		return settings.getBoolean(key, true);
	}

	/**
	 * Matches exact, case-sensitive names directly inside filepath; subfolders are not searched.
	 * Returns false for a missing or empty folder.
	 */
	private static boolean fileExists(String filestring, String filepath) {
		boolean found = false;
		Log.i("Text", "filestring--->" + filestring + "--->" + filepath);
		File f = new File(filepath);
		String[] names = f.list();
		// list() returns null when the folder is missing
		if (names != null) {
			for (int i = 0; i < names.length; i++) {
				if (filestring.equals(names[i])) {
					found = true;
					break;
				}
			}
		}
		Log.i("Text", "Temp---" + found);
		return found;
	}

	/**
	 * Returns null when the package lookup fails.
	 */
	public static String getPackageName(Context context) {
		PackageManager pm = context.getPackageManager();
		PackageInfo pi;
		String name = null;
		try {
			pi = pm.getPackageInfo(context.getPackageName(), 0);
			name = pi.packageName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return name;
	}

	public static void setSensorOrientation(Activity activity) {
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
	}

	/**
	 * Settings.System.putInt needs permission to write system settings. The preference and the
	 * activity's sensor orientation are set after that call.
	 */
	public static void enableAutoRotate(Activity activity, String pref_autorotate) {
		if (Settings.System.getInt(activity.getContentResolver(),
				Settings.System.ACCELEROMETER_ROTATION, 0) == 0) {
			Settings.System.putInt(activity.getContentResolver(),
					Settings.System.ACCELEROMETER_ROTATION, 1);
		}

		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(activity.getApplicationContext());
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean(pref_autorotate, true);
		editor.commit();
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
	}

	public static int getIntPref(Activity activity, String key) {
		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(activity.getApplicationContext());
		return settings.getInt(key, 0);
	}

	/**
	 * Returns an empty string when the lookup fails or versionName is null.
	 */
	public static String getVersionName(Context context) {
		String version = "";
		PackageManager pm = context.getPackageManager();
		try {
			PackageInfo pi = pm
					.getPackageInfo(context.getPackageName(), 0);

			if (pi.versionName != null) {
				version = pi.versionName;
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return version;
	}

	public static void setPortrait(Activity activity) {
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	/**
	 * When the configuration reports no orientation, the display size decides. Equal sides give
	 * square, a narrower width gives portrait, and anything else gives landscape. For example,
	 * 720×1280 gives portrait.
	 */
	public static int getScreenOrientation(Activity activity) {
		Display display = activity.getWindowManager().getDefaultDisplay();
		int orientation = activity.getResources().getConfiguration().orientation;
		
	    if (orientation == Configuration.ORIENTATION_UNDEFINED) {
	    	orientation = activity.getResources().getConfiguration().orientation;
	    	
	    	if (orientation == Configuration.ORIENTATION_UNDEFINED) {
	    		//if height and widht of screen are equal then 
				// it is square orientation
				if (display.getWidth() == display.getHeight()) {
				   orientation = Configuration.ORIENTATION_SQUARE;
			    } else { 
			       //if widht is less than height than it is portrait
			       if(display.getWidth() < display.getHeight()) {
			    	   orientation = Configuration.ORIENTATION_PORTRAIT;      
			       } else { 
			        // if it is not any of the above it will defineitly be landscape
			    	   orientation = Configuration.ORIENTATION_LANDSCAPE;             
			       }
			    }			    
			}
	    }		
	    return orientation;   
	}

	/**
	 * Wi-Fi wins when both are connected: 1 is Wi-Fi, 0 is mobile, -1 is neither. A device without
	 * one of the radios has no info for it, which counts as not connected.
	 */
	public static int getNetworkType(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mobNetInfo = connectivityManager
				.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo wifiNetInfo = connectivityManager
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

		if (wifiNetInfo != null && wifiNetInfo.isConnected()) {
			return 1;
		} else if (mobNetInfo != null && mobNetInfo.isConnected()) {
			return 0;
		}
		return -1;
	}

	/**
	 * Returns true only on the first call for each version name, because every call writes the
	 * flag as false. Returns false when the lookup fails.
	 */
	public static boolean isFirstRun(Context context) {
		PackageManager pm = context.getPackageManager();
		PackageInfo pi;

		try {
			pi = pm.getPackageInfo(context.getPackageName(), 0);

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return false;
		}
		SharedPreferences sp = context.getSharedPreferences(pi.versionName,
				Context.MODE_PRIVATE);
		boolean ret = sp.getBoolean("first", true);
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean("first", false);
		editor.commit();

		return ret;

	}

	/**
	 * The count lives in the per-version file, so it starts again from 0 under a new version name.
	 * For example, a stored 2 becomes 3.
	 */
	public static void incrementRunCount(Context context) {
		PackageManager pm = context.getPackageManager();
		PackageInfo pi = null;

		try {
			pi = pm.getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		SharedPreferences sp = context.getSharedPreferences(pi.versionName,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		int runCount = sp.getInt("runcount", 0);
		editor.putInt("runcount", runCount + 1);
		editor.commit();
	}

	/**
	 * The key spelled "cansel" is shared with isCancelled, so both methods must use the same
	 * spelling.
	 */
	public static void markCancelled(Context context) {
		PackageManager pm = context.getPackageManager();
		PackageInfo pi = null;

		try {
			pi = pm.getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		SharedPreferences sp = context.getSharedPreferences(pi.versionName,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean("cansel", true);
		editor.commit();
	}

	/**
	 * Gives false when the flag was never set or the lookup fails.
	 */
	public static boolean isCancelled(Context context) {
		PackageManager pm = context.getPackageManager();
		PackageInfo pi = null;

		try {
			pi = pm.getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return false;
		}
		SharedPreferences sp = context.getSharedPreferences(pi.versionName,
				Context.MODE_PRIVATE);
		return sp.getBoolean("cansel", false);

	}

	/**
	 * Returns -1 on lookup failure, which keeps it apart from 0, meaning never incremented.
	 */
	public static int getRunCount(Context context) {
		PackageManager pm = context.getPackageManager();
		PackageInfo pi;

		try {
			pi = pm.getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return -1;
		}
		SharedPreferences sp = context.getSharedPreferences(pi.versionName,
				Context.MODE_PRIVATE);
		return sp.getInt("runcount", 0);
	}

	/**
	 * Each file entry is written under a fixed sdcard folder with the entry's own name appended.
	 * Directory entries are created with mkdirs. A file entry's parent folder must exist when it
	 * is reached, since FileOutputStream does not create folders. The first exception stops the
	 * whole extraction.
	 */
	public static void extractZipResource(Context context) {
		FileOutputStream os = null;
		ZipInputStream zis = null;
		try {
			// read raw assets
			InputStream is = context.getResources()
					.openRawResource(R.raw.translation);
			zis = new ZipInputStream(new BufferedInputStream(is));
			byte buf[] = new byte[48 * 1024];
			ZipEntry e;
			while ((e = zis.getNextEntry()) != null) {
				if (!e.isDirectory()) {
					String output = "sdcard/VSGameBox" + File.separator
							+ e.getName();
					os = new FileOutputStream(output);
					BufferedOutputStream bos = new BufferedOutputStream(os,
							48 * 1024);
					int count;
					// ZipInputStream.read returns -1 at the end of the current entry, not the
					// archive, so this loop copies exactly one entry.
					while ((count = zis.read(buf, 0, buf.length)) != -1) {
						bos.write(buf, 0, count);
					}
					bos.flush();
					// Closing bos also closes os. os is still held so that the catch can close the
					// entry that was open when a failure came.
					bos.close();
				} else {
					String name = "sdcard/VSGameBox" + File.separator
							+ e.getName();
					File d = new File(name);
					d.mkdirs();
				}
			}

			zis.close();
		} catch (Exception e) {
			e.printStackTrace();
			try {
				if (zis != null)
					zis.close();
				if (os != null)
					os.close();
			} catch (IOException ioe) {
			}
		}
	}

	/**
	 * An existing file in the roms folder is never overwritten. The roms folder must already
	 * exist, or copyRawResource fails and deletes its partial file.
	 */
	public static void copyRomResource(Context context) {
		String filename = context.getString(R.string.default_rom_name);
		Log.i("Text", "SDCard path- ->"
				+ Environment.getExternalStorageDirectory().getPath());
		String filestring = "sdcard/VSGameBox/roms/" + filename;
		if (!fileExists(filename, "sdcard/VSGameBox/roms")) {
			// copy to roms folder
			copyRawResource(context, filestring);
		} else {
			Log.i("Util", "文件已存在");
		}
	}

	/**
	 * getPackageInfo throws NameNotFoundException when the fixed package is absent, and that case
	 * gives false.
	 */
	public static boolean isPackageInstalled(Context context) {                       
		boolean installed = false;
		try {
			
			PackageInfo info = context.getPackageManager().getPackageInfo("cn.vszone.gamebox",
					0);
			if (info != null) {
				installed = true;
			}
		} catch (PackageManager.NameNotFoundException e) {
			installed = false;
		}
		return installed;
	}
}
