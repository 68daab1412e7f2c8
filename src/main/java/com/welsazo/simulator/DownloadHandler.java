/*
 * Turns download messages into user feedback. Code -1 shows a failure toast. Code 2 carries the
 * percent, downloaded length, total length and temp file name in its data bundle, and refreshes a
 * progress notification. When the downloaded length equals the total, the same notification id is
 * reused for an install notification, and the service is asked to install the file from the
 * external Download folder.
 */
package com.welsazo.simulator;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.welsazo.simulator.util.AppHelper;
import com.welsazo.update.FileDownloader;

import java.io.File;

final class DownloadHandler extends Handler {
    final DownloadService service;
    String tmpFile;
    File apkFile;
    /**
     * The progress and completion notifications both use this id, so each notify call replaces the
     * previous notification instead of stacking a new one.
     */
    int notificationId = 18;
    String appName = "街机游戏盒子";
    String statusText;
    
    DownloadHandler(DownloadService service) {
        this.service = service;
    }

    public final void handleMessage(Message message) {
        switch (message.what) {
        case -1:
        	Toast.makeText(service, "下载失败", Toast.LENGTH_LONG).show();
        	break;
        case 2:
        	long percent = message.getData().getLong("percent");  //下载百分比
        	long downloadLength = message.getData().getLong("downloadLength");  //已下载长度
        	long fileLength = message.getData().getLong("filelength");  //文件总长度
        	tmpFile = message.getData().getString("tmpFile"); //临时文件名
        	service.notification = new Notification(
                    R.drawable.ic_launcher_red, 
                    "下载通知", System.currentTimeMillis());
        	service.pendingIntent = PendingIntent.getActivity(service, 0, new Intent("UP") , 0);
        	// For example, a percent of 42 gives a status text ending in "42%"; the value is used
        	// as sent and is not computed here.
        	statusText = "正在下载，已完成"+percent+"%";
        	service.notification.setLatestEventInfo(service.getApplicationContext(),
        			appName+"正在下载", statusText, service.pendingIntent);
        	
        	service.notificationManager.notify(notificationId, service.notification);
        	// Completion is detected only when the two lengths are exactly equal; a message whose
        	// lengths differ only updates the progress.
        	if(fileLength == downloadLength){
        		Toast.makeText(service, "下载完成！", Toast.LENGTH_LONG).show();
        		String fileDir = AppHelper.getExternalStoragePath() + "/Download/";
        		// The file name comes from the downloader's static apkFile and is joined to the
        		// Download folder under external storage.
        		apkFile = new File(fileDir+FileDownloader.apkFile.getName());
            	Intent intent = new Intent(Intent.ACTION_VIEW);  
            	// Needed because the intent is launched through a PendingIntent, outside any
            	// activity context.
            	intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  
            	intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");  
            	// 设置通知  
                service.notification = new Notification(R.drawable.ic_launcher, 
                        "下载完成，请点击安装。", System.currentTimeMillis());
                statusText = "下载完成,点击安装";
                service.pendingIntent = PendingIntent.getActivity(service, 0, intent , 0);  
                service.notification.setLatestEventInfo(service.getApplicationContext(),
                        appName+"下载完成", statusText, service.pendingIntent); 
                // Auto-cancel removes the notification once the user taps it to install.
                service.notification.flags |= Notification.FLAG_AUTO_CANCEL;
                service.notification.defaults |= Notification.DEFAULT_SOUND;   
                service.notificationManager.notify(notificationId, service.notification);
            	service.installApk(apkFile);
        	}
        	break;
        }
        
    }

	
}
