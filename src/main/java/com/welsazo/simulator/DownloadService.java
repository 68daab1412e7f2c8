/*
 * A started service that takes a URL from its versionUrl extra and downloads it into a Download
 * folder under external storage on a new thread. installApk then hands a downloaded APK to the
 * package installer through a view intent.
 */
package com.welsazo.simulator;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import com.welsazo.simulator.util.AppHelper;
import com.welsazo.update.FileDownloader;

import java.io.File;

public final class DownloadService extends Service {

	/**
	 * Static, so it is shared by every instance and reachable from other classes in the package.
	 */
	static FileDownloader downloader;

	Notification notification;
	PendingIntent pendingIntent;
	NotificationManager notificationManager;
	DownloadHandler handler;

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means the service can only be started, not bound.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		handler = new DownloadHandler(this);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		String url = intent.getStringExtra("versionUrl");
		File folder = new File(AppHelper.getExternalStoragePath() + "/Download/");
		if (!folder.exists()) {
			folder.mkdirs();
		}
		// The work goes to its own thread because onStartCommand runs on the main thread.
		new Thread(new DownloadTask(this, url, folder)).start();
		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * 安装下载好的apk
	 */
	void installApk(File file) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		// This flag is needed because the activity is started from a Service context, which has no
		// task of its own.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}
}
