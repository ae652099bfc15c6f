/*
 * A single-method callback through which upload or publish code reports its progress.
 */
package app.util;

/**
 * 上传/发布进度回调，percent 为 0-100
 */
public interface ProgressListener {
    void onProgress(int percent);
}
