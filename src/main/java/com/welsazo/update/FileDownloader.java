/*
 * Downloads one file over HTTP in per-thread byte ranges into a preallocated local file and
 * reports progress through an Android Handler. The constructor probes the URL for its length and
 * sizes the file; download then splits that length into blocks, starts a DownloadThread per block
 * and polls them about every 900 ms, reading the total that the threads add through the
 * synchronized addDownloaded.
 */
package com.welsazo.update;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 文件下载器
 */
public final class FileDownloader {
	
	
	private Handler handler;
	private String url; //下载地址
	private String fileName;
	private long fileLength; //文件的大小
	private long blockSize; //每个线程需要下载的字节
	/**
	 * Static, and replaced by each successful construction; the saved name is fixed and does not
	 * follow the URL's file name.
	 */
	public static File apkFile; //下载保存的apk文件
	private int threadCount = 1;
	DownloadThread[] threads; //创建的线程数组
	private long downloaded; //已经下载的总字节数
	private Context context;
	private Boolean paused=false;
	private Boolean finished=false;

		
	
	/**
	 * A failed probe or a non-200 reply leaves fileLength at 0, which makes download throw before
	 * any thread starts.
	 */
	public FileDownloader(Context context,
					      String url,
					      Handler handler,
					      File dir){
		  
		this.url=url;
		this.handler=handler;
		this.threads = new DownloadThread[threadCount];
		this.context=context;
		try{
			//获取下载文件的信息
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
	        conn.setConnectTimeout(5000);
		    int responseCode = conn.getResponseCode();
			if(responseCode == 200){
				fileLength = conn.getContentLength();
				fileName = url.substring(url.lastIndexOf('/') + 1);// 获得文件名称
				Log.d("FileDownloader", fileName);
				//创建对应大小的文件,并直接给文件所需空间先获取好
				apkFile = new File(dir, "VSzone.apk");
				file = new RandomAccessFile(apkFile, "rws");
				file.setLength(fileLength);
				file.close();
			}
			conn.disconnect();
		} catch(Exception e){
			e.printStackTrace();
		}
	}

	protected synchronized void addDownloaded(int length) {
		downloaded += length;
	}
	 RandomAccessFile file;
    /**
	 * 下载数据
	 */
	public void download(DownloadListener listener) throws IOException,InterruptedException{

		//构造时没取到文件信息(请求失败或非200)，无法下载
		if (fileLength <= 0)
			throw new IOException("无法获取文件信息：" + url);
		HttpURLConnection conn = (HttpURLConnection) new URL(url)
				.openConnection();
		conn.setConnectTimeout(3000);
		int responseCode = conn.getResponseCode();
		conn.disconnect();
		
		if (responseCode == 200) {
			// Rounds up so the blocks cover the whole file: 1001 bytes over 2 threads gives 501,
			// so the ranges are 0..500 and 501..1001.
			blockSize = (fileLength % threadCount) == 0 ? fileLength
					/ threadCount : fileLength / threadCount + 1;
			
			Log.d("FileDownloader",""+blockSize);
			
			 
			
			for (int threadID = 0; threadID < threadCount; threadID++) {
				//开启线程进行下载
				threads[threadID] = new DownloadThread(this.context,
						this, this.url, apkFile, this.blockSize,
						threadID);
				
				threads[threadID].start();
				
				Log.d("FileDownloader","线程："+Integer.toString(threadID)+" 开始下载");
			}
			
			// Runs until every thread reports finished or paused is set; finished is assumed true
			// on each pass and reset by any thread still working.
			while(true){
				if(!(!paused&&!finished))
					break;
				finished = true;
				Thread.sleep(900);
				
				for (int i = 0; i < threadCount; i++) {
					if (!(threads[i] == null || threads[i].isFinished())){
						finished = false;
						//线程已结束却没下载完(网络错误或连接提前断开)：下载失败
						if (!threads[i].isAlive() && !threads[i].isFinished())
							throw new IOException("线程："+i+" 未下载完");
					}
				}
				
				Message msg = handler.obtainMessage();
				msg.what=2;
				// For example 512000 of 1024000 bytes gives 50; message code 2 carries the bytes
				// done, the total length, the URL's file name and this percent.
				long percent=100*downloaded/fileLength;
				msg.getData().putLong("downloadLength", downloaded);
				msg.getData().putLong("filelength", fileLength);
				msg.getData().putString("tmpFile",fileName);
				msg.getData().putLong("percent", percent);
				handler.sendMessage(msg);	
			}
			//当前线程下载完毕
			
			
			} 
	}

}
