/*
 * Immutable Aztec detection result: besides the bit matrix and corner points kept by
 * DetectorResult, it holds whether the symbol is compact and its data block and layer counts. All
 * values are set once in the constructor and only read back.
 */
package aztec;

import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;

public final class AztecDetectorResult extends DetectorResult {

    private final boolean compact;
    private final int nbDatablocks;
    private final int nbLayers;

    public AztecDetectorResult(BitMatrix bits,
                               ResultPoint[] points,
                               boolean compact,
                               int nbDatablocks,
                               int nbLayers) {
        super(bits, points);
        this.compact = compact;
        this.nbDatablocks = nbDatablocks;
        this.nbLayers = nbLayers;
    }

    public int getNbDatablocks() {
        return nbDatablocks;
    }

    public int getNbLayers() {
        return nbLayers;
    }

    public boolean isCompact() {
        return compact;
    }

}
