/*
 * Receives each CompressProgress that RequestBodyUtils.withProgress creates.
 */
package progress;

/**
 * 上传请求体每写出一段数据回调一次
 */
public interface UploadProgressListener {
    void onProgress(CompressProgress progress);
}
