package progress

/**
 * 上传进度回调
 */
fun interface UploadProgressListener {
    /**
     * @param written 已写出的字节数
     * @param total   总字节数，未知时为 -1
     */
    fun onProgress(written: Long, total: Long)
}
