/*
 * Empty interface with no methods, taken as the argument of FileDownloader.download.
 */
package com.welsazo.update;

public interface DownloadListener {

}
