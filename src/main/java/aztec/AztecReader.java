package aztec;

import hc.e_2;
import hc.h_2;
import hc.l_2;
import hc.o_2;
import hc.q_2;
import hc.r_2;
import hc.s_2;
import hc.t_2;

import java.util.List;
import java.util.Map;

/**
 * This implementation can detect and decode Aztec codes in an image.
 */
public final class AztecReader implements o_2 {
    /**
     * Locates and decodes an Aztec code in an image.
     *
     * @return the decoded result
     */
    @Override
    public q_2 a(hc.c_2 image, Map<e_2,?> hints)
            throws l_2, h_2 {
        l_2 notFoundException = null;
        h_2 checksumException = null;
        kc.a_2 detector = new kc.a_2(image.a());
        s_2[] points = null;
        mc.e_2 decoderResult = null;
        try {
            AztecDetectorResult detectorResult = detector.a(false);
            points = detectorResult.b();
            decoderResult = new jc.a_2().b(detectorResult);
        } catch (l_2 e) {
            notFoundException = e;
        } catch (h_2 e) {
            checksumException = e;
        }
        // The second attempt passes true to the detector. If it also fails, the first attempt's
        // not-found exception wins, then its checksum exception, and only then the second
        // attempt's own exception.
        if (decoderResult == null) {
            try {
                AztecDetectorResult detectorResult = detector.a(true);
                points = detectorResult.b();
                decoderResult = new jc.a_2().b(detectorResult);
            } catch (l_2 | h_2 e) {
                if (notFoundException != null) {
                    throw notFoundException;
                }
                if (checksumException != null) {
                    throw checksumException;
                }
                throw e;
            }
        }
        if (hints != null) {
            t_2 rpcallback = (t_2) hints.get(e_2.NEED_RESULT_POINT_CALLBACK);
            if (rpcallback != null) {
                // points is set by whichever attempt produced the decoder result, so it is
                // non-null here.
                for (s_2 point : points) {
                    rpcallback.a(point);
                }
            }
        }
        q_2 result = new q_2(decoderResult.g(), decoderResult.d(),
                points, hc.a_2.AZTEC);
        // Byte segments and the error correction level are attached only when the decoder supplied
        // them.
        List<byte[]> byteSegments = decoderResult.a();
        if (byteSegments != null) {
            result.h(r_2.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = decoderResult.b();
        if (ecLevel != null) {
            result.h(r_2.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return result;
    }
}
