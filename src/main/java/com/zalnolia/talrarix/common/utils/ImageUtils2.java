package com.zalnolia.talrarix.common.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.util.ImageUtils;

/**
 * 图片工具类: view captures, joining and saving go through app.util.ImageUtils.
 */
public class ImageUtils2 {

    /**
     * 保存到相册, with the result toast
     */
    public static void saveImage(AppCompatActivity activity, Bitmap bitmap) {
        ImageUtils.saveToAlbum(activity, bitmap, true);
    }

    public static Bitmap getViewBitmap(View view) {
        return ImageUtils.captureView(view);
    }

    public static Bitmap getDrawingCacheBitmap(View view) {
        return ImageUtils.captureView(view);
    }

    /**
     * 截取整个页面
     */
    public static Bitmap captureScreen(Activity activity) {
        return ImageUtils.captureView(activity.getWindow().getDecorView());
    }

    /**
     * 上下拼接两张图片
     */
    public static Bitmap concatBitmapsVertically(Bitmap top, Bitmap bottom) {
        return ImageUtils.bitmapOps.concatBitmaps(top, bottom);
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 按目标尺寸缩小解码: the sample size is the largest power of two that keeps both sides at
     * least as large as asked.
     */
    public static Bitmap decodeSampledBitmap(String path, int reqHeight, int reqWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int inSampleSize = 1;
        while (options.outHeight / (inSampleSize * 2) >= reqHeight && options.outWidth / (inSampleSize * 2) >= reqWidth) {
            inSampleSize *= 2;
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
