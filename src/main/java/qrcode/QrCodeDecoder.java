/*
 * Decodes a barcode or QR code from an image file path and reports either the text or a failure
 * through a callback. The image is first compressed with Luban into the app's Luban directory and
 * then decoded into a Bitmap. The Bitmap is turned into a luminance source, binarized and read
 * with ZXing's MultiFormatReader, limited to the 1D and 2D formats listed in BarcodeFormats. All
 * work runs synchronously on the calling thread.
 */
package qrcode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.MyApp;
import com.zalnolia.talrarix.common.utils.AppFileUtils;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.File;
import java.util.Hashtable;
import java.util.Vector;

import scanner.BarcodeFormats;

@NBSInstrumented
public class QrCodeDecoder {

    public static void decodeQrCode(final String picPath, final DecodeCallback callback) {
        final BitmapFactory.Options options = new BitmapFactory.Options();

        Result sr = null;

        File compressFile = null;
        // Any exception from compression, including an empty result list at get(0), ends up in the
        // null check below, so it reports failure instead of propagating.
        try {
            // compress the picture before decoding it
            compressFile = (File) top.zibin.luban.Luban.with(MyApp.getInstance())
                    .ignoreBy(500)
                    .setTargetDir(AppFileUtils.getLubanDir())
                    .load(new File(picPath))
                    .get()
                    .get(0);
        } catch (Exception e) {
            compressFile = null;
        }
        if (compressFile == null) {
            callback.onDecodeFailed();
            return;
        }
        Bitmap mBitmap = NBSBitmapFactoryInstrumentation.decodeFile(
                compressFile.getAbsolutePath(), options);
        if (mBitmap == null) {
            callback.onDecodeFailed();
            return;
        }

        MultiFormatReader codeReader = new MultiFormatReader();
        Hashtable<DecodeHintType, Object> hints = new Hashtable<DecodeHintType, Object>();
        Vector<Object> decodeFormats = new Vector<Object>();

        decodeFormats.addAll(BarcodeFormats.ONE_D_FORMATS);
        decodeFormats.addAll(BarcodeFormats.TWO_D_FORMATS);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        // Hints are set on the reader once here because decodeWithState below reuses them, whereas
        // decode(image) would clear them.
        codeReader.setHints(hints);

        int[] pixels;
        int width;
        int height;
        width = mBitmap.getWidth();
        height = mBitmap.getHeight();
        // One int per pixel in ARGB form; a 1000 x 800 bitmap needs 800,000 ints, about 3.2 MB.
        pixels = new int[width * height];
        mBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        HybridBinarizer pb = new HybridBinarizer(source);
        BinaryBitmap image = new BinaryBitmap(pb);
        try {
            // NotFoundException, thrown when no code is found, leaves sr null, which ends in
            // onDecodeFailed.
            sr = codeReader.decodeWithState(image);
        } catch (NotFoundException e) {
        }
        if (sr != null) {
            callback.onDecodeSuccess(sr.getText());
        } else {
            callback.onDecodeFailed();
        }
    }

    public interface DecodeCallback {
        void onDecodeSuccess(String result);

        void onDecodeFailed();
    }
}
