/*
 * Two static helpers for scanning. setCameraLayout passes a layout id to the CaptureFragment under
 * the "layout_id" argument. decodeImage runs one ZXing decode over a whole bitmap on the caller's
 * thread. Each decodeImage call ends in exactly one listener call.
 */
package com.neu.airchina.common.scan;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.neu.airchina.activity.scan.CaptureFragment;

import java.util.Hashtable;
import java.util.Vector;

import scanner.BarcodeFormats;

/**
 * 扫码：扫码界面的布局设置、扫码结果回调、识别图片中的条码/二维码
 */
public class ScanHelper {

    /**
     * 扫码结果回调
     */
    public interface ScanResultListener {
        void onScanSuccess(Bitmap bitmap, String result);

        void onScanFailed();
    }

    /**
     * 用自定义布局显示扫码界面，布局中要有viewfinder_view、preview_view和view_white
     */
    public static void setCameraLayout(CaptureFragment captureFragment, int layoutId) {
        Bundle bundle = new Bundle();
        // setArguments replaces any bundle set on the fragment before, and the key must match the
        // one the fragment reads.
        bundle.putInt("layout_id", layoutId);
        captureFragment.setArguments(bundle);
    }

    /**
     * 识别图片中的一维码或二维码，图片为空或识别不出时回调onScanFailed
     */
    public static void decodeImage(Bitmap bitmap, ScanResultListener listener) {
        Result result = null;
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // One int per pixel holds the ARGB value for RGBLuminanceSource. A 1000×1000 image
            // needs a million ints, about 4 MB.
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            Hashtable<DecodeHintType, Object> hints = new Hashtable<>();
            Vector<Object> decodeFormats = new Vector<>();
            // Both one-dimensional and two-dimensional formats are allowed, so the image can hold
            // either kind of code.
            decodeFormats.addAll(BarcodeFormats.ONE_D_FORMATS);
            decodeFormats.addAll(BarcodeFormats.TWO_D_FORMATS);
            hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
            hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
            try {
                result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                        new RGBLuminanceSource(width, height, pixels))), hints);
            } catch (Exception e) {
                // Not finding a code and any other decode exception both end here as null, and so
                // in onScanFailed.
                result = null;
            }
        }
        if (result != null) {
            // The original bitmap goes back with the decoded text, not a cropped copy.
            listener.onScanSuccess(bitmap, result.getText());
        } else {
            listener.onScanFailed();
        }
    }
}
