/*
 * Turns text into a square QR code bitmap: ZXing encodes the content into a module matrix at the
 * requested pixel size, each cell becomes one colour in a row-major array, and that array fills an
 * ARGB bitmap that an optional logo is drawn over.
 */
package com.zalnolia.talrarix.common.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;
import java.util.Map;

/**
 * 二维码生成（可带中间 logo）
 */
public class QrCodeUtils {

    /**
     * A square QR code of size pixels in the two colours. A logo, when given, covers the middle
     * fifth; the high error correction keeps the code readable under it.
     */
    public static Bitmap createQrCode(String content, int size, int foreground, int background, Bitmap logo) throws WriterException {
        Map<EncodeHintType, Object> hints = new Hashtable<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // The margin is counted in modules, not pixels: a one-module quiet zone around the code.
        hints.put(EncodeHintType.MARGIN, 1);
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // Pixel (x, y) goes to index y * size + x, matching the stride of size passed to
                // setPixels below.
                pixels[y * size + x] = matrix.get(x, y) ? foreground : background;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
        if (logo != null) {
            // For size 500: logoSize is 100 and left is 200, so the whole logo is scaled into the
            // rectangle from 200,200 to 300,300.
            int logoSize = size / 5;
            int left = (size - logoSize) / 2;
            new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, left, left + logoSize, left + logoSize), null);
        }
        return bitmap;
    }
}
