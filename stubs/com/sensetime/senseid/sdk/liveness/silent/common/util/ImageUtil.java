/*
 * Stand-in for the identity SDK's (SenseTime) ImageUtil: saves a bitmap to a JPEG file.
 */
package com.sensetime.senseid.sdk.liveness.silent.common.util;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.OutputStream;

public class ImageUtil {

    public static boolean saveBitmapToFile(Bitmap bitmap, String path) {
        if (bitmap == null) {
            return false;
        }
        try {
            OutputStream out = FileUtil.open(path);
            try {
                return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            return false;
        }
    }
}
