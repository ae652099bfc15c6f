/*
 * Stand-in for the identity SDK's (SenseTime) FileUtil: copies an asset to a file and saves bytes to a file.
 */
package com.sensetime.senseid.sdk.liveness.silent.common.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

    /** Copies the asset to the path; false when the asset can't be read or the file can't be written. */
    public static boolean copyAssetsToFile(Context context, String assetName, String path) {
        try {
            InputStream in = context.getAssets().open(assetName);
            try {
                OutputStream out = open(path);
                try {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean saveDataToFile(byte[] data, String path) {
        try {
            OutputStream out = open(path);
            try {
                out.write(data);
            } finally {
                out.close();
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    static OutputStream open(String path) throws IOException {
        File parent = new File(path).getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        return new FileOutputStream(path);
    }
}
