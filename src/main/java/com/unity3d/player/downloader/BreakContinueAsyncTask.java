/*
 * Resumes an HTTP download from loader.downloadSize up to loader.fileSize and writes the bytes
 * into loader.saveFile at the matching offset. The transfer runs on a plain Thread started from
 * onPreExecute, and doInBackground does no work. As a result, onPostExecute only handles a file
 * that was already complete when the task started, and the worker thread reports its own
 * completion. Progress goes straight from the worker thread to the listener. Cancelling deletes
 * the stored record for the URL through fileService and notifies the cancel listener, and the
 * worker loop polls both isCancelled() and loader.stop.
 */
package com.unity3d.player.downloader;

import android.os.AsyncTask;
import android.util.Log;

import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.unity3d.player.downloader.listener.DownLoadCancelListener;
import com.unity3d.player.downloader.listener.DownLoadFinishListener;
import com.unity3d.player.downloader.listener.DownloadProgressListener;
import com.unity3d.player.util.BufferedRandomAccessFile;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 异步任务下载
 */
public class BreakContinueAsyncTask extends AsyncTask<String, Integer, Boolean>{
	
	FileDownloader loader;
	// 设置进度更新监听
	DownloadProgressListener listener;
	DownLoadFinishListener mFinishListener;
	
	DownLoadCancelListener mCancelListener;

	/**
	 * Captured before the worker thread changes downloadSize, so onPostExecute can tell "nothing
	 * to download" apart from a transfer that is still running.
	 */
	private boolean alreadyComplete;

	public BreakContinueAsyncTask(FileDownloader loader,DownloadProgressListener listener){
		this.loader = loader;
		this.listener = listener;
	}

	public BreakContinueAsyncTask(FileDownloader loader,DownloadProgressListener listener, DownLoadFinishListener listener2){
		this.loader = loader;
		this.listener = listener;
		this.mFinishListener = listener2;
	}
	
	public BreakContinueAsyncTask(FileDownloader loader,DownloadProgressListener listener, DownLoadFinishListener listener2, DownLoadCancelListener listener3){
		this.loader = loader;
		this.listener = listener;
		this.mFinishListener = listener2;
		this.mCancelListener = listener3;
	}

	private static void print(String msg) {
		Log.i("FileDownloader", msg);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
		print("onCancelled()");
		// The record is keyed by the download URL and deleted on cancel, just as it is on
		// completion.
		loader.fileService.delete(loader.downloadUrl);
		if(mCancelListener != null){
			mCancelListener.OnDownCancelCallback(true);
		}
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		alreadyComplete = loader.downloadSize == loader.fileSize;
		new Thread(new Runnable() {
			public void run() {	
				// When downloadSize equals fileSize, no request is made, and the finish callback
				// comes from onPostExecute instead.
				if (loader.downloadSize < loader.fileSize) {// 未下载完成
					BufferedRandomAccessFile randOut = null;
					InputStream inStream = null;
					try {
						URL url = new URL(loader.downloadUrl);
						HttpURLConnection conn = (HttpURLConnection) NBSInstrumentation.openConnection(url.openConnection());
						conn.setConnectTimeout(5 * 1000);
						conn.setRequestMethod("GET");
						conn.setRequestProperty("Accept",
								"image/gif, image/jpeg, image/pjpeg, image/pjpeg, application/x-shockwave-flash, application/xaml+xml, application/vnd.ms-xpsdocument, application/x-ms-xbap, application/x-ms-application, application/vnd.ms-excel, application/vnd.ms-powerpoint, application/msword, */*");
						conn.setRequestProperty("Accept-Language", "zh-CN");
						conn.setRequestProperty("Referer", url.toString());
						conn.setRequestProperty("Charset", "UTF-8");
						int startPos = loader.downloadSize;// 开始位置
						int endPos = loader.fileSize - 1;// 结束位置
						// The range end is inclusive; with downloadSize 1000 and fileSize 5000
						// this sends "bytes=1000-4999", which asks for exactly the remaining 4000
						// bytes.
						conn.setRequestProperty("Range", "bytes=" + startPos+ "-" + endPos);// 设置获取实体数据的范围
						conn.setRequestProperty(
								"User-Agent",
								"Mozilla/4.0 (compatible; MSIE 8.0; Windows NT 5.2; Trident/4.0; .NET CLR 1.1.4322; .NET CLR 2.0.50727; .NET CLR 3.0.04506.30; .NET CLR 3.0.4506.2152; .NET CLR 3.5.30729)");
						conn.setRequestProperty("Connection", "Keep-Alive");

						inStream = conn.getInputStream();

						byte[] buffer = new byte[4096];
						int offset = 0;
						randOut = new BufferedRandomAccessFile(loader.saveFile, "rwd");
						// Seeking to startPos makes the new bytes land directly after the data
						// kept from the earlier session.
						randOut.seek(startPos);

						// The stop flag is tested before read, so a stop request ends the loop
						// without pulling another chunk; a cancel is only noticed after the next
						// read.
						while (loader.stop != true && (offset = inStream.read(buffer, 0, 4096)) != -1 && !isCancelled()) {
							randOut.write(buffer, 0, offset);
							// downloadSize lives on the shared loader and is updated from this
							// worker thread.
							loader.downloadSize += offset;
							if (listener != null) {
								listener.onDownloadSize(loader.downloadSize);
							}
						}
						
						// Progress is saved only once, after the loop, so a stopped or cancelled
						// transfer can later resume from this size.
						loader.update(0, loader.downloadSize);
						randOut.close();
						randOut = null;
						inStream.close();
						inStream = null;
					} catch (Exception e) {
						// -1 makes the completion check below fail, so the finish listener is not
						// called after an error.
						loader.downloadSize = -1;// 获取异常，未下载成功
						e.printStackTrace();
					} finally {
						try {
							if (randOut != null) randOut.close();
						} catch (Exception e) {
							e.printStackTrace();
						}
						try {
							if (inStream != null) inStream.close();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}//endTry

					// 下载完成，删除日志信息
					if (loader.downloadSize == loader.fileSize) {
						// Once every byte is present, the resume record is deleted and the finish
						// listener is called from the worker thread.
						loader.fileService.delete(loader.downloadUrl);
						
						if(mFinishListener != null){
							mFinishListener.OnDownFinishCallback(true);
						}
					}
				}
			}
		}).start();
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		if (listener != null) {
			listener.onDownloadSize(values[0]);
		}
	}

	@Override
	protected Boolean doInBackground(String... params) {
		// Returning at once lets onPostExecute run while the worker thread may still be
		// transferring.
		return false;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		print("onPostExecute");
		// Only the case that was complete from the start is reported here, so a finish callback is
		// never sent twice.
		if (alreadyComplete) {
			loader.fileService.delete(loader.downloadUrl);
			
			if(mFinishListener != null){
				mFinishListener.OnDownFinishCallback(true);
			}
		}
	}

	
}
