/*
 * Loads images from files, content uris and resources, scales them, crops round avatars and makes
 * time-based file names. transformBitmap and resize only forward to toHeadImage and scaleBitmap.
 */
package com.neu.airchina.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * 图片工具：读图片、缩放、把头像裁成圆形
 */
public class BitmapUtils {

    /**
     * 头像：取图片中间的正方形，裁成圆形
     */
    public static Bitmap toHeadImage(Bitmap source) {
        // The shorter side sets the square. For a 400x300 image, size is 300 and the crop starts
        // at x 50, y 0.
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - size) / 2,
                (source.getHeight() - size) / 2, size, size);
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The circle lies inside the square, so CLAMP never comes into play. Pixels outside the
        // circle are not drawn and stay transparent in the ARGB_8888 output.
        paint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(output).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return output;
    }

    public static Bitmap transformBitmap(Bitmap source) {
        return toHeadImage(source);
    }

    /**
     * 读本地图片文件，读不出时为null
     */
    public static Bitmap loadBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * 读uri指向的图片，读不出时为null
     */
    public static Bitmap decodeUri(Uri uri, Context context) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    /**
     * 等比缩放，使长边为maxSize
     */
    public static Bitmap scaleBitmap(Bitmap source, int maxSize) {
        // An 800x600 image with maxSize 200 gives a scale of 0.25 and a 200x150 result. Smaller
        // images are scaled up the same way, and max(1, …) keeps a very thin side from rounding to
        // zero.
        float scale = (float) maxSize / Math.max(source.getWidth(), source.getHeight());
        int width = Math.max(1, Math.round(source.getWidth() * scale));
        int height = Math.max(1, Math.round(source.getHeight() * scale));
        return Bitmap.createScaledBitmap(source, width, height, true);
    }

    public static Bitmap resize(Bitmap source, int maxSize) {
        return scaleBitmap(source, maxSize);
    }

    /** 保存图片用的文件名：当前时间，不带扩展名 */
    public static String createName() {
        // Milliseconds in the name give two saves in the same second different names, and
        // Locale.US keeps the digits ASCII.
        return new java.text.SimpleDateFormat("yyyyMMddHHmmssSSS", java.util.Locale.US).format(new java.util.Date());
    }

    /**
     * 以省内存的方式(RGB_565)读图片资源，内存不够时用
     */
    public static Bitmap readBitmap(Context context, int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 takes two bytes per pixel instead of four and has no alpha.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        return BitmapFactory.decodeResource(context.getResources(), resId, options);
    }
}
