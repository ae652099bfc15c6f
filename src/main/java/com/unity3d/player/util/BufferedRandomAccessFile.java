/*
 * Holds writes in a 64 KB buffer before passing them to RandomAccessFile, and flushes before any
 * seek or close so bytes land at the position they were written for.
 */
package com.unity3d.player.util;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * 带写缓冲的 RandomAccessFile：写入先进缓冲区，满了、seek 或 close 时写到文件
 */
public class BufferedRandomAccessFile extends RandomAccessFile {
    private final byte[] buffer = new byte[64 * 1024];
    private int count = 0;

    public BufferedRandomAccessFile(File file, String mode) throws IOException {
        super(file, mode);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        // A write at least as large as the buffer goes straight through, after earlier bytes are
        // flushed to keep their order.
        if (len >= buffer.length) {
            flushBuffer();
            super.write(b, off, len);
            return;
        }
        // With 60000 bytes held, a 10000-byte write flushes first and then starts a fresh buffer.
        if (count + len > buffer.length) {
            flushBuffer();
        }
        System.arraycopy(b, off, buffer, count, len);
        count += len;
    }

    @Override
    public void seek(long pos) throws IOException {
        flushBuffer();
        super.seek(pos);
    }

    @Override
    public void close() throws IOException {
        flushBuffer();
        super.close();
    }

    private void flushBuffer() throws IOException {
        if (count > 0) {
            super.write(buffer, 0, count);
            count = 0;
        }
    }
}
