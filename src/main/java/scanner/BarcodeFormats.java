/*
 * Holds two fixed sets of ZXing barcode formats, built once as EnumSets when the class loads:
 * linear one-dimensional codes and two-dimensional matrix or stacked codes.
 */
package scanner;

import com.google.zxing.BarcodeFormat;

import java.util.EnumSet;
import java.util.Set;

/**
 * 扫描格式
 * 包含一维码和二维码格式化
 *
 */
public class BarcodeFormats {

    /**
     * Each field calls its own builder, so each constant is a separate EnumSet instance.
     */
    public static final Set<BarcodeFormat> ONE_D_FORMATS = buildOneDFormats();
    public static final Set<BarcodeFormat> TWO_D_FORMATS = buildTwoDFormats();

    private static Set<BarcodeFormat> buildOneDFormats() {
        return EnumSet.of(
                BarcodeFormat.CODABAR,
                BarcodeFormat.CODE_39,
                BarcodeFormat.CODE_93,
                BarcodeFormat.CODE_128,
                BarcodeFormat.EAN_8,
                BarcodeFormat.EAN_13,
                BarcodeFormat.ITF,
                BarcodeFormat.RSS_14,
                BarcodeFormat.RSS_EXPANDED,
                BarcodeFormat.UPC_A,
                BarcodeFormat.UPC_E,
                BarcodeFormat.UPC_EAN_EXTENSION);
    }

    private static Set<BarcodeFormat> buildTwoDFormats() {
        return EnumSet.of(
                BarcodeFormat.QR_CODE,
                BarcodeFormat.MAXICODE,
                BarcodeFormat.DATA_MATRIX,
                BarcodeFormat.PDF_417,
                BarcodeFormat.AZTEC);
    }

}
