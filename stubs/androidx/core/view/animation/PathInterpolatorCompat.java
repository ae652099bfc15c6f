// Stand-in for androidx.core's PathInterpolatorCompat, as the libraries the app uses (Glide, Lottie, ImmersionBar, gesture-views) call it: the framework's PathInterpolator.
package androidx.core.view.animation;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public final class PathInterpolatorCompat {

    private PathInterpolatorCompat() {
    }

    public static Interpolator create(float controlX1, float controlY1, float controlX2, float controlY2) {
        return new PathInterpolator(controlX1, controlY1, controlX2, controlY2);
    }
}
