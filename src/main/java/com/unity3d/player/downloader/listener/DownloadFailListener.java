package com.unity3d.player.downloader.listener;

/**
 * One callback for every download failure; only a message string is passed.
 */
public interface DownloadFailListener {

	/**
	 * 下载失败回调
	 * 
	 * @param msg 提示信息
	 */
	void onDownloadFail(String msg);
}
