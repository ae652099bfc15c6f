// Stand-in for androidx.core's ActivityOptionsCompat: wraps the framework's ActivityOptions.
package androidx.core.app;

import android.app.Activity;
import android.app.ActivityOptions;
import android.os.Bundle;
import android.view.View;

public class ActivityOptionsCompat {

    private final ActivityOptions options;

    protected ActivityOptionsCompat(ActivityOptions options) {
        this.options = options;
    }

    public static ActivityOptionsCompat makeSceneTransitionAnimation(Activity activity, View sharedElement,
            String sharedElementName) {
        return new ActivityOptionsCompat(
                ActivityOptions.makeSceneTransitionAnimation(activity, sharedElement, sharedElementName));
    }

    public static ActivityOptionsCompat makeScaleUpAnimation(View source, int startX, int startY, int startWidth,
            int startHeight) {
        return new ActivityOptionsCompat(
                ActivityOptions.makeScaleUpAnimation(source, startX, startY, startWidth, startHeight));
    }

    public Bundle toBundle() {
        return options.toBundle();
    }
}
