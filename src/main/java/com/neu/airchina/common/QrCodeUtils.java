package com.neu.airchina.common;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.WriterException;

/**
 * QR codes drawn by the app's generator (com.zalnolia.talrarix.common.utils.QrCodeUtils), black on
 * white, in the form these pages call.
 */
public class QrCodeUtils {

    /** The content as a QR bitmap of the given size; null when it can't be encoded. */
    public static Bitmap createQrCode(String content, int width, int height) {
        try {
            Bitmap bitmap = com.zalnolia.talrarix.common.utils.QrCodeUtils.createQrCode(content,
                    Math.max(width, height), Color.BLACK, Color.WHITE, null);
            return width == height ? bitmap : Bitmap.createScaledBitmap(bitmap, width, height, false);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }
}
