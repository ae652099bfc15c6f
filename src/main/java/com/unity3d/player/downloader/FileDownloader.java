/*
 * Prepares and runs a resumable download of one URL. The constructor asks the server for the
 * length, names the target file after the URL, and reads the saved progress from FileService.
 * download then runs BreakContinueTask on the calling thread, and stop sets the volatile stop
 * field.
 */
package com.unity3d.player.downloader;

import android.content.Context;
import android.util.Log;

import com.unity3d.player.downloader.listener.DownLoadFinishListener;
import com.unity3d.player.downloader.listener.DownloadFailListener;
import com.unity3d.player.downloader.listener.DownloadProgressListener;
import com.unity3d.player.util.FileUtils;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 断点续传下载器：构造时取得文件大小及已下载的长度，download 在当前线程下载剩余部分
 */
public class FileDownloader {
	public String downloadUrl;
	public File saveFile;
	public int fileSize = 0;
	public int downloadSize = 0;
	/**
	 * Volatile, so a value written by one thread is seen by another.
	 */
	public volatile boolean stop = false;
	public FileService fileService;

	public FileDownloader(Context context, String downloadUrl, File saveDir, int threadNum, DownloadFailListener failListener) {
		this.downloadUrl = downloadUrl;
		this.fileService = new FileService(context);
		try {
			if (!saveDir.exists()) {
				saveDir.mkdirs();
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(downloadUrl).openConnection();
			conn.setConnectTimeout(5 * 1000);
			conn.setRequestMethod("GET");
			// Any status other than 200 counts as a failure, and saveFile stays null.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				conn.disconnect();
				failListener.onDownloadFail("server response code " + conn.getResponseCode());
				return;
			}
			fileSize = conn.getContentLength();
			conn.disconnect();
			// Content length is -1 when the server sends none, and such downloads are refused.
			if (fileSize <= 0) {
				failListener.onDownloadFail("unknown file size");
				return;
			}
			saveFile = new File(saveDir, FileUtils.getFileName(downloadUrl));
			// 本地文件还在时从记录的位置继续
			if (saveFile.exists()) {
				downloadSize = fileService.getData(downloadUrl);
			}
			Log.i("FileDownloader", "fileSize=" + fileSize + " downloadSize=" + downloadSize);
		} catch (Exception e) {
			e.printStackTrace();
			failListener.onDownloadFail(String.valueOf(e.getMessage()));
		}
	}

	/**
	 * 保存线程已下载的长度
	 */
	public void update(int threadId, int size) {
		fileService.update(downloadUrl, threadId, size);
	}

	public void download(DownloadProgressListener listener, DownLoadFinishListener finishListener) {
		// saveFile is null whenever the constructor failed, so a failed setup reports false here
		// instead of throwing.
		if (saveFile == null) {
			finishListener.OnDownFinishCallback(false);
			return;
		}
		new BreakContinueTask(this, listener, finishListener).run();
	}

	public void stop() {
		stop = true;
	}
}
