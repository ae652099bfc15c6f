/*
 * Immutable snapshot of bytes written and total bytes, created for each written chunk by
 * RequestBodyUtils.
 */
package progress;

/**
 * 上传进度：已写出的字节数和总字节数
 */
public class CompressProgress {
    private final long current;
    private final long total;

    public CompressProgress(long current, long total) {
        this.current = current;
        this.total = total;
    }

    public long getCurrent() {
        return current;
    }

    public long getTotal() {
        return total;
    }

    /**
     * 已完成的百分比（0-100），总长未知时为0
     */
    public float getPercent() {
        // Example: 512 of 2048 gives 25.0; a total of -1 gives 0.
        return total <= 0 ? 0 : current * 100f / total;
    }
}
