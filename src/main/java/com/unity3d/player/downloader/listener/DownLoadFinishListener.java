/*
 * Callback contract notified when a download finishes, carrying one boolean flag.
 */
package com.unity3d.player.downloader.listener;

public interface DownLoadFinishListener {

    /**
     * 下载完成的回调
     */
    void OnDownFinishCallback(boolean bool);
}
