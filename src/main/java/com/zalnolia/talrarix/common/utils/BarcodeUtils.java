/*
 * Renders a string as a black-on-white CODE_128 barcode bitmap with ZXing, optionally with the
 * text drawn underneath. createBarcode encodes the text to a BitMatrix, copies each cell into an
 * ARGB pixel array and builds the bitmap from it. When a caption is wanted, it passes that bitmap
 * to addCaption, which returns a taller copy. Blank input or a WriterException yields null instead
 * of an exception.
 */
package com.zalnolia.talrarix.common.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * 生成一维码的工具类
 */
public class BarcodeUtils {

    /**
     * 生成条形码
     *
     * @param contents 需要生成的内容
     * @param desiredWidth 生成条形码的宽带
     * @param desiredHeight 生成条形码的高度
     * @param displayCode 是否在条形码下方显示内容
     * @return 条形码图片,内容为空或生成失败时返回 null
     */
    public static Bitmap createBarcode(String contents, int desiredWidth, int desiredHeight, boolean displayCode) {
        // Null, empty or blank contents stop here, before any encoding work.
        if (TextHelper.isBlankOrNull(contents)){
            return null;
        }
        Bitmap ruseltBitmap =null;

        // The hints ask the writer for UTF-8 text and error-correction level H.
        Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        MultiFormatWriter formatWriter = new MultiFormatWriter();
        /**
         * 生成条形码的编码
         */
        try {
            BitMatrix matrix = formatWriter.encode(contents, BarcodeFormat.CODE_128, desiredWidth, desiredHeight, hints);
            int width = desiredWidth;
            int height = desiredHeight;
            // Row-major buffer indexed y * width + x, so with width 300 the cell at x 5, y 2 lands
            // at index 605.
            int[] pixels = new int[width * height];

            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        // Set cells become opaque black and clear cells opaque white, so no pixel
                        // is left transparent.
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }

                }
            }

            //生成条形码
            ruseltBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // A stride equal to width means the rows sit back to back in the array, matching the
            // index formula above.
            ruseltBitmap.setPixels(pixels, 0, width, 0, 0, width, height);

            //是否在下面显示内容
            if (displayCode) {
                // contents was already checked as non-blank and the bitmap was just created, so
                // addCaption gets past its null guard here.
                ruseltBitmap = addCaption(ruseltBitmap, contents);
            }

        } catch (WriterException e) {
            e.printStackTrace();
        }

        // Still null if encode threw, because the bitmap is only assigned after a successful
        // encode.
        return ruseltBitmap;
    }


    /**
     * Copies the bitmap onto a canvas two text lines taller and writes the caption below it,
     * stretched to the width less a tenth margin on each side.
     */
    private static Bitmap addCaption(Bitmap bitmap,String caption) {
        if (TextHelper.isBlankOrNull(caption) || bitmap == null) {
            return null;
        }

        //先设置图片的画笔
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        // Size 20 is only the starting size used for measuring; the horizontal scale set below
        // decides the drawn width.
        paint.setTextSize(20);

        //计算文字画出时的宽带
        int dx = (int)paint.measureText(caption);
        //计算文字画出时的高带
        Paint.FontMetrics fm = paint.getFontMetrics();
        // dy is one full line height from font top to bottom; the new bitmap adds twice this below
        // the barcode.
        int dy = (int) (fm.bottom - fm.top);
        //设置字体宽度拉伸比例
        paint.setTextScaleX((bitmap.getWidth() - 2 * (bitmap.getWidth() / 10)) / (float) dx);

        //文字Y轴偏移量
        int captionOffset_Y = bitmap.getHeight() + dy;
        //给原图添加一个白色背景来显示文字
        Bitmap newBaseBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight() + dy*2,
                Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas();
        canvas.setBitmap(newBaseBitmap);
        // The new bitmap starts transparent, so it is filled white before the barcode is drawn
        // over it.
        canvas.drawColor(Color.WHITE);
        // 将原图画到上面
        canvas.drawBitmap(bitmap, 0f,0f,null);

        //设置文字坐标
        int dst_x = bitmap.getWidth() / 10;
        // x starts at the same one-tenth margin used in the scale calculation, which centres the
        // stretched text.
        canvas.drawText(caption, dst_x, captionOffset_Y, paint);

        canvas.save();
        canvas.restore();

        return newBaseBitmap;
    }

}
