/*
 * Decodes an image file through ImageUtils2, bounded by the screen's pixel size from the display
 * metrics, with height passed first and then width.
 */
package com.neu.airchina.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import com.zalnolia.talrarix.common.utils.ImageUtils2;

/**
 * 图片文件解码
 */
public class BitmapDecoder {

    /** 按屏幕尺寸缩小解码，避免大图占满内存；文件读不出时为null */
    public static Bitmap decodeSampled(String path, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return ImageUtils2.decodeSampledBitmap(path, metrics.heightPixels, metrics.widthPixels);
    }
}
