/*
 * Locates an Aztec symbol in a binarized image and decodes it into a ZXing Result. Detection is
 * tried twice: first with detect(false), then with detect(true) only if the first attempt left no
 * decoded result. When both attempts fail, the first attempt's error is rethrown in preference to
 * the second's. On success, corner points go to an optional callback hint, and byte segments and
 * error-correction level are copied into the result metadata.
 */
package aztec;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.aztec.AztecDetectorResult;
import com.google.zxing.aztec.decoder.Decoder;
import com.google.zxing.aztec.detector.Detector;
import com.google.zxing.common.DecoderResult;

import java.util.List;
import java.util.Map;

/**
 * This implementation can detect and decode Aztec codes in an image.
 */
public final class AztecReader implements Reader {
    @Override
    public Result decode(BinaryBitmap image) throws NotFoundException, FormatException {
        return decode(image, null);
    }

    /**
     * Locates and decodes an Aztec code in an image.
     *
     * @return the decoded result
     */
    @Override
    public Result decode(BinaryBitmap image, Map<DecodeHintType,?> hints)
            throws NotFoundException, FormatException {
        // Errors from the first attempt are kept instead of thrown, so the second attempt can
        // still run.
        NotFoundException notFoundException = null;
        FormatException checksumException = null;
        Detector detector = new Detector(image.getBlackMatrix());
        ResultPoint[] points = null;
        DecoderResult decoderResult = null;
        try {
            AztecDetectorResult detectorResult = detector.detect(false);
            points = detectorResult.getPoints();
            decoderResult = new Decoder().decode(detectorResult);
        } catch (NotFoundException e) {
            notFoundException = e;
        } catch (FormatException e) {
            checksumException = e;
        }
        // A first-pass failure of either kind leaves decoderResult null, which starts the second
        // pass.
        if (decoderResult == null) {
            try {
                AztecDetectorResult detectorResult = detector.detect(true);
                points = detectorResult.getPoints();
                decoderResult = new Decoder().decode(detectorResult);
            } catch (NotFoundException | FormatException e) {
                // Precedence is a first-pass NotFoundException, then a first-pass FormatException,
                // then the second pass's own exception. At most one of the first two is set,
                // because only one catch branch of the first try can run.
                if (notFoundException != null) {
                    throw notFoundException;
                }
                if (checksumException != null) {
                    throw checksumException;
                }
                throw e;
            }
        }
        // Points is set whenever decoding succeeded on either pass. Each point is passed to the
        // callback in array order, and only when the hints carry a callback.
        if (hints != null) {
            ResultPointCallback rpcallback = (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
            if (rpcallback != null) {
                for (ResultPoint point : points) {
                    rpcallback.foundPossibleResultPoint(point);
                }
            }
        }
        Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(),
                points, BarcodeFormat.AZTEC);
        List<byte[]> byteSegments = decoderResult.getByteSegments();
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = decoderResult.getECLevel();
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return result;
    }

    @Override
    public void reset() {
        // The reader keeps no state between decodes.
    }
}
