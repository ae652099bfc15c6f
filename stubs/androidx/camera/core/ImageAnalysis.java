// Stand-in for CameraX (androidx.camera), a device this host does not have: no camera is ever found, so
// binding use cases fails as CameraX does when no camera matches, and captures report an error.
package androidx.camera.core;

import android.util.Size;

import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {

    private Executor executor;
    private Analyzer analyzer;

    private ImageAnalysis() {
    }

    /** The analyzer gets each frame on the executor; with no camera there are no frames. */
    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    public void clearAnalyzer() {
        executor = null;
        analyzer = null;
    }

    public interface Analyzer {

        void analyze(ImageProxy image);
    }

    public static final class Builder {

        public Builder setTargetResolution(Size resolution) {
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
