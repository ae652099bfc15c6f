/*
 * Callback contract for reporting a download cancellation with one boolean flag.
 */
package com.unity3d.player.downloader.listener;

public interface DownLoadCancelListener {

    /**
     * 取消下载
     */
    void OnDownCancelCallback(boolean bool);
}
