// Stand-in for the old support library's ActivityOptionsCompat: wraps the framework's ActivityOptions, as
// androidx's does.
package android.support.v4.app;

import android.app.Activity;
import android.app.ActivityOptions;
import android.view.View;

public class ActivityOptionsCompat extends androidx.core.app.ActivityOptionsCompat {

    protected ActivityOptionsCompat(ActivityOptions options) {
        super(options);
    }

    public static ActivityOptionsCompat makeSceneTransitionAnimation(Activity activity, View sharedElement,
            String sharedElementName) {
        return new ActivityOptionsCompat(
                ActivityOptions.makeSceneTransitionAnimation(activity, sharedElement, sharedElementName));
    }
}
