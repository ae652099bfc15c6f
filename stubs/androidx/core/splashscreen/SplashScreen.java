// Stand-in for androidx.core's SplashScreen: installing it on an activity switches the activity to the theme
// its splash theme names as postSplashScreenTheme (the splash itself is the system's on SDK 31 and later).
package androidx.core.splashscreen;

import android.app.Activity;
import android.content.res.TypedArray;

public final class SplashScreen {

    private SplashScreen() {
    }

    public static SplashScreen installSplashScreen(Activity activity) {
        int attr = activity.getResources().getIdentifier("postSplashScreenTheme", "attr", activity.getPackageName());
        if (attr != 0) {
            TypedArray a = activity.getTheme().obtainStyledAttributes(new int[] {attr});
            int theme = a.getResourceId(0, 0);
            a.recycle();
            if (theme != 0) {
                activity.setTheme(theme);
            }
        }
        return new SplashScreen();
    }
}
