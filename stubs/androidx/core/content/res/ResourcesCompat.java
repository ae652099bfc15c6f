// Stand-in for androidx.core's ResourcesCompat, as the libraries the app uses (Glide, Lottie, ImmersionBar, gesture-views) call it: hands on to the framework.
package androidx.core.content.res;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class ResourcesCompat {

    private ResourcesCompat() {
    }

    public static Drawable getDrawable(Resources res, int id, Resources.Theme theme) {
        return res.getDrawable(id, theme);
    }
}
