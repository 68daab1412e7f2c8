/*
 * Background job that creates the file downloader, stores it in DownloadService's static field and
 * starts the download. Any exception is sent to the service handler as message -1, which shows the
 * failure toast.
 */
package com.welsazo.simulator;

import com.welsazo.update.FileDownloader;

import java.io.File;

final class DownloadTask implements Runnable {
    final DownloadService service;
    final String url;
    final File file;
    final int priority;

	DownloadTask(DownloadService service, String url, File file) {
		this.service = service;
		this.url = url;
		this.file = file;
        priority = 1;
	}

    public void run() {
        try {
            (DownloadService.downloader = new FileDownloader(service,url,service.handler,file))
                    .download(new DownloadTaskListener(this));
        } catch (Exception e) {
            service.handler.obtainMessage(-1).sendToTarget();
        }
    }
}
