/*
 * Performs the same ranged resume as the AsyncTask variant, but on whatever thread runs it. It
 * continues from loader.downloadSize to the end of the file and writes into loader.saveFile at
 * that offset. Progress goes to the listener after every chunk and is persisted through
 * loader.update periodically and again when the loop ends. An exception ends the transfer with
 * OnDownFinishCallback(false); a complete file ends it with true. A stop that leaves the file
 * incomplete produces no finish callback.
 */
package com.unity3d.player.downloader;

import android.util.Log;

import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.unity3d.player.downloader.listener.DownLoadCancelListener;
import com.unity3d.player.downloader.listener.DownLoadFinishListener;
import com.unity3d.player.downloader.listener.DownloadProgressListener;
import com.unity3d.player.util.BufferedRandomAccessFile;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 多线程下载
 */
@NBSInstrumented
public class BreakContinueTask implements Runnable {

	FileDownloader loader;
	// 设置进度更新监听
	DownloadProgressListener listener;
	DownLoadFinishListener mFinishListener;

	DownLoadCancelListener mCancelListener;

	public BreakContinueTask(FileDownloader loader, DownloadProgressListener listener) {
		this.loader = loader;
		this.listener = listener;
	}

	public BreakContinueTask(FileDownloader loader, DownloadProgressListener listener, DownLoadFinishListener listener2) {
		this.loader = loader;
		this.listener = listener;
		this.mFinishListener = listener2;
	}

	public BreakContinueTask(FileDownloader loader, DownloadProgressListener listener, DownLoadFinishListener listener2, DownLoadCancelListener listener3) {
		this.loader = loader;
		this.listener = listener;
		this.mFinishListener = listener2;
		this.mCancelListener = listener3;
	}

	@Override
	public void run() {

		// When the file is already complete, nothing is done and no callback is made.
		if (loader.downloadSize < loader.fileSize) {// 未下载完成
			InputStream inStream = null;
			BufferedRandomAccessFile randOut = null;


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
				// With downloadSize 1000 and fileSize 5000 this sends "bytes=1000-4999", the
				// inclusive range of the 4000 missing bytes.
				conn.setRequestProperty("Range", "bytes=" + startPos + "-" + endPos);// 设置获取实体数据的范围
				conn.setRequestProperty("User-Agent",
						"Mozilla/4.0 (compatible; MSIE 8.0; Windows NT 5.2; Trident/4.0; .NET CLR 1.1.4322; .NET CLR 2.0.50727; .NET CLR 3.0.04506.30; .NET CLR 3.0.4506.2152; .NET CLR 3.5.30729)");
				conn.setRequestProperty("Connection", "Keep-Alive");

				inStream = conn.getInputStream();

				byte[] buffer = new byte[4096];
				int offset = 0;
				randOut = new BufferedRandomAccessFile(loader.saveFile, "rwd");
				randOut.seek(startPos);
				// Counts the reads since the last time progress was saved.
				int count = 0;
				while (!loader.stop && (offset = inStream.read(buffer, 0, 4096)) != -1) {
					randOut.write(buffer, 0, offset);
					loader.downloadSize += offset;
					if (listener != null) {// 通知目前已经下载完成的数据长度
						listener.onDownloadSize(loader.downloadSize);
					}

					// 每读取若干块保存一次进度
					if (count >= 2000) {
						// The count climbs from 0 to 2000 and the save happens on the next read,
						// so progress is saved every 2001 reads, at most about 8 MB of 4096-byte
						// chunks.
						count = 0;
						loader.update(0, loader.downloadSize);
					} else {
						count++;
					}
				}
				// This final save also covers a stop request, so the next run resumes from here.
				loader.update(0, loader.downloadSize);//保存本次下载的大小
				randOut.close();
				inStream.close();

			} catch (Exception e) {
				// -1 keeps the completion check below from matching, so only the false callback is
				// sent on error.
				loader.downloadSize = -1;// 获取异常，未下载成功
				e.printStackTrace();
				try {
					if (randOut != null) {
						randOut.close();
					}
				} catch (Exception ignored) {
				}
				try {
					if (inStream != null) {
						inStream.close();
					}
				} catch (Exception ignored) {
				}
				Log.e("downloader",String.valueOf(e.getMessage()));
				if (mFinishListener != null) {
					mFinishListener.OnDownFinishCallback(false);
				}
			}//endTry

			// 下载完成，删除日志信息
			if (loader.downloadSize == loader.fileSize) {
				// Deleting the record by URL means a finished download is not resumed again.
				loader.fileService.delete(loader.downloadUrl);

				if (mFinishListener != null) {
					mFinishListener.OnDownFinishCallback(true);
				}
			}

		}

	}
}
