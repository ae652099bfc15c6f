/*
 * Encodes a string as an Aztec symbol and scales it into a BitMatrix at least as large as the
 * requested size. The public encode reads charset, error-correction percent and layer count from
 * hints and fills in defaults for any that are missing. It then passes the text's bytes to the
 * ZXing Encoder, and renderMatrix enlarges each module into a square block centred in the output.
 */
package aztec;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.aztec.encoder.AztecCode;
import com.google.zxing.aztec.encoder.Encoder;
import com.google.zxing.common.BitMatrix;

import java.nio.charset.Charset;
import java.util.Map;

/**
 * Aztec Code writer.
 */
public final class AztecWriter implements Writer {
    /**
     * Charset used to turn the text into bytes when no CHARACTER_SET hint is given.
     */
    private static final Charset LATIN1_CHARSET =
            Charset.forName("ISO-8859-1");

    /**
     * @param contents    The contents to encode in the aztec code
     * @param format      The barcode format to generate, must be
     *                    {@code BarcodeFormat.AZTEC}
     * @param width       The preferred width in pixels
     * @param height      The preferred height in pixels
     * @return The bit matrix representing a matrix
     *         of on/off points.
     */
    private static BitMatrix encodeToMatrix(String contents,
                                          BarcodeFormat format,
                                          int width,
                                          int height,
                                          Charset charset,
                                          int minECCPercent,
                                          int layers) {
        if (format != BarcodeFormat.AZTEC) {
            throw new IllegalArgumentException("Can only encode AZTEC, but got "
                    + format);
        }
        AztecCode aztec = Encoder.encode(contents.getBytes(charset), minECCPercent, layers);
        return renderMatrix(aztec, width, height);
    }

    private static BitMatrix renderMatrix(AztecCode aztec,
                                        int width,
                                        int height) {
        BitMatrix matrix = aztec.getMatrix();
        if (matrix == null) {
            throw new IllegalStateException();
        }
        int originalWidth = matrix.getWidth();
        int originalHeight = matrix.getHeight();
        // The output is never smaller than the symbol, so scale is at least 1. Scale is the
        // smaller whole-number ratio, and the pixels left over are split evenly as padding.
        // Example: a 15x15 symbol requested at 100x80 gives scale min(6, 5) = 5 and a 75x75 image,
        // with left padding 12 and top padding 2.
        int newWidth = Math.max(width, originalWidth);
        int newHeight = Math.max(height, originalHeight);
        int scale = Math.min(newWidth / originalWidth,
                newHeight / originalHeight);
        int leftPadding = (newWidth - (originalWidth * scale)) / 2;
        int topPadding = (newHeight - (originalHeight * scale)) / 2;
        BitMatrix output = new BitMatrix(newWidth, newHeight);
        for (int inputY = 0, outputY = topPadding;
                inputY < originalHeight;
                inputY++, outputY += scale) {
            for (int inputX = 0, outputX = leftPadding;
                    inputX < originalWidth;
                    inputX++, outputX += scale) {
                // Each dark module becomes a scale-by-scale block. Light modules stay unset,
                // because a new BitMatrix starts with every bit clear.
                if (matrix.get(inputX, inputY)) {
                    output.setRegion(outputX, outputY, scale, scale);
                }
            }
        }
        return output;
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) {
        return encode(contents, format, width, height, null);
    }

    /**
     * @return {@code BitMatrix} representing a matrix of on/off
     *                                   points
     */
    @Override
    public BitMatrix encode(String contents,
                          BarcodeFormat format,
                          int width,
                          int height,
                          Map<EncodeHintType,?> hints) {
        // Hint values are cast, so a hint of the wrong type fails with ClassCastException. A
        // missing hint map or key falls back to Latin-1, 33 percent error correction and 0 layers.
        String charset = hints == null ?
                null : (String) hints.get(EncodeHintType.CHARACTER_SET);
        Number eccPercent = hints == null ?
                null : (Number) hints.get(EncodeHintType.ERROR_CORRECTION);
        Number layers = hints == null ?
                null : (Number) hints.get(EncodeHintType.AZTEC_LAYERS);
        return encodeToMatrix(contents,
                format,
                width,
                height,
                charset == null ? LATIN1_CHARSET : Charset.forName(charset),
                eccPercent == null ? 33 : eccPercent.intValue(),
                layers == null ? 0 : layers.intValue());
    }

}
