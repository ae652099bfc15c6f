/*
 * Callback contract that receives download progress as an integer size.
 */
package com.unity3d.player.downloader.listener;

public interface DownloadProgressListener {

	/**
	 * 回调下载进度监听
	 */
	void onDownloadSize(int size);
}
