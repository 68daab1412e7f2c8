/*
 * Downloads one byte range of a file over HTTP into a shared local file. FileDownloader creates
 * one per block index, starts it and polls isFinished, while each chunk written is also added to
 * the downloader's shared total through addDownloaded. The finished flag is set only when the
 * bytes written reach the end of the range.
 */
package com.welsazo.update;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

public final class DownloadThread extends Thread {
	
	
	private FileDownloader downloader;
	
	private File file; //存放的文件
	private long start; //开始下载位置
	private long end; //结束的位置
	private int downloaded = 0; //已下载的字节数
	private int index; //线程Id
	
	private Context context;
	private Boolean finished = false;
	private String url;
	private Boolean stopped=false;
	
	public DownloadThread(Context context,FileDownloader downloader, 
						  String url,File file, long blockSize, int index){
		
		this.context = context;
		this.downloader = downloader;
		this.url = url;
		this.file = file;
		this.index=index;
		// The block index fixes an inclusive range: with blockSize 1000, index 0 covers bytes
		// 0..999 and index 1 covers 1000..1999.
		this.start = index * blockSize;
		this.end = (index + 1) * blockSize - 1;
		
	}
	
	public final Boolean isFinished(){
		
		return finished;
		
	}
	
	
	@Override
	public final void run() {
		
		try {

			RandomAccessFile randomAccessFile = new RandomAccessFile(file,
					"rwd");
			
			randomAccessFile.seek(start + downloaded);
			// If the range is already complete, at end+1 or at end, no request is made and the
			// thread counts as finished.
			if(end+1==start+downloaded||end==start+downloaded){
		 		finished=true;
		 		randomAccessFile.close();
		  		return;
		  	}
			
			HttpURLConnection conn = (HttpURLConnection) new URL(url).
									 openConnection();
			conn.setConnectTimeout(5000);
			conn.setRequestMethod("GET");
			
			// The Range header resumes from start+downloaded, matching the seek above, so the
			// bytes land at their own offset in the file.
			conn.setRequestProperty("Range", "bytes=" + (start + downloaded) 
					+ "-" + end);

			InputStream inputStream = conn.getInputStream();
			byte[] buffer = new byte[8192];
			int offset = 0;
			
			while ((!stopped)
					&&(offset = inputStream.read(buffer))!=-1) {
					randomAccessFile.write(buffer, 0, offset);

					downloader.addDownloaded(offset);
					downloaded += offset;
				}	
			inputStream.close();
			conn.disconnect();
			randomAccessFile.close();
			
			// When the stream ends short of the range, finished stays false, and FileDownloader
			// turns a dead, unfinished thread into an IOException.
			if(end+1!=start+downloaded&&end!=start+downloaded){
				Log.d("DownloadThrea", "线程："+Integer.toString(this.index)+" 未下载完！");
				
				return;
			}
				
			Log.d("DownloadThrea", end+"endPosition");
			Log.d("DownloadThrea", start+"startPosition");
			Log.d("DownloadThrea", Integer.toString(downloaded)+"downloadLength");
			
			
			finished = true;
			
			Log.d("DownloadThrea", "线程："+Integer.toString(this.index)+" 下载完毕");
			
		} catch (Exception e) {
			// Any exception also leaves finished false, with the same outcome in the downloader's
			// poll loop.
			e.printStackTrace();
		}
	}
}
