/*
 * Runnable that captures a type, a URL, a byte array and an output file name, and hands them to a
 * native run method.
 */
package com.dx.mobile.risk.utils;

import com.dx.mobile.annotation.JniExport;

final class JNIHelper$1
implements Runnable {
    final int type;
    final String url;
    final byte[] data;
    final String outFile;

    JNIHelper$1(int type, String url, byte[] data, String outFile) {
        this.type = type;
        this.url = url;
        this.data = data;
        this.outFile = outFile;
    }

    @Override
    @JniExport
    public native void run();
}
