/*
 * Download callback object that holds a reference to the task that created it.
 */
package com.welsazo.simulator;

import com.welsazo.update.DownloadListener;

final class DownloadTaskListener implements DownloadListener {

	final DownloadTask task;

	DownloadTaskListener(DownloadTask task) {
		this.task = task;
	}


}
