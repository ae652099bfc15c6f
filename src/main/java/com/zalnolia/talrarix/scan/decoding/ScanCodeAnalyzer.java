/*
 * Decodes barcodes from CameraX frames. Each frame is converted to a YUV byte array, rotated a
 * quarter turn and wrapped whole as a ZXing luminance source. That source is binarized and passed
 * to one reader, limited to the formats listed in BarcodeFormats. The volatile analyzing flag
 * gates the frames: it is set when a frame is taken, cleared again when decoding throws, and left
 * set after a success. Later frames are then dropped until resetAnalyzing is called. A successful
 * decode plays the beep and hands the text to the listener, on the analyzer's thread.
 */
package com.zalnolia.talrarix.scan.decoding;

import android.app.Activity;
import android.graphics.ImageFormat;
import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;

import com.google.zxing.common.HybridBinarizer;

import java.util.Hashtable;
import java.util.Vector;

import kotlin.Triple;

import listener.AgreementCallback;

import scanner.BarcodeFormats;
import scanner.BeepPlayer;

import app.util.ImageRotator;
import app.util.YuvConverter;

/**
 * 解析条码二维码
 */
public class ScanCodeAnalyzer implements ImageAnalysis.Analyzer {
    private final AgreementCallback listener;
    private final BeepPlayer progressDialog;
    private final MultiFormatReader decoder;
    //保存预览的图大小区域
    private final Rect frameRect = new Rect();
    /**
     * Volatile because analyze runs on the camera executor while resetAnalyzing is called from the
     * fragment's onResume on the main thread.
     */
    private volatile boolean analyzing = false;

    public ScanCodeAnalyzer(Activity activity, AgreementCallback listener) {
        this.listener = listener;
        this.progressDialog = new BeepPlayer(activity, 2131755019);
        decoder = buildDecodeHints();
    }

    /**
     * Builds one reader that is reused for every frame. The hints restrict it to both format lists
     * and read decoded text as UTF-8.
     */
    private MultiFormatReader buildDecodeHints() {
        MultiFormatReader multiFormatReader = new MultiFormatReader();
        Hashtable<DecodeHintType, Object> hints = new Hashtable<>();
        Vector decodeFormats = new Vector<>();
        decodeFormats.addAll(BarcodeFormats.ONE_D_FORMATS);
        decodeFormats.addAll(BarcodeFormats.TWO_D_FORMATS);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        multiFormatReader.setHints(hints);
        return multiFormatReader;
    }

    @Override
    public void analyze(@NonNull ImageProxy imageProxy) {
        // A frame that arrives after a success, or while the flag is still set, is closed at once.
        // CameraX delivers no further frames until the previous one is closed.
        if (analyzing) {
            imageProxy.close();
            return;
        }
        analyzing = true;
        if (ImageFormat.YUV_420_888 != imageProxy.getFormat()) {
            imageProxy.close();
        }
        // 图像数据
        byte[] bytes = YuvConverter.INSTANCE.convertToYuv(imageProxy.getImage());

        int previewImageWidth = imageProxy.getWidth();
        int previewImageHeight = imageProxy.getHeight();
        // The width and height used from here on come from the rotator's result, not from the
        // proxy, because a quarter turn swaps them: a 640x480 frame becomes 480x640.
        Triple<byte[], Integer, Integer> rotateYuv = ImageRotator.INSTANCE.rotate(bytes, previewImageWidth, previewImageHeight, 90);
        // The crop rectangle covers the whole rotated image, so the full frame is searched.
        frameRect.set(0, 0, rotateYuv.component2(), rotateYuv.component3());
        int previewWidth = rotateYuv.component2();
        int previewHeight = rotateYuv.component3();

        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(rotateYuv.component1(), previewWidth, previewHeight, frameRect.left, frameRect.top, frameRect.width(), frameRect.height(), false);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
        try {
            // decode throws when no code is found. The catch then clears analyzing so the next
            // frame is tried.
            Result result = decoder.decode(bitmap);
            progressDialog.play();
            listener.onScanResult(result.getText());
        } catch (Exception e) {
            analyzing = false;
            imageProxy.close();
        } finally {
            imageProxy.close();
        }
    }

    /**
     * Re-arms scanning after a successful decode. Until this runs, analyze discards every frame.
     */
    public void resetAnalyzing() {
        if (analyzing) {
            analyzing = false;
        }
    }
}
