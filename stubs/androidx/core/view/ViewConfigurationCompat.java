// Stand-in for androidx.core's ViewConfigurationCompat: hands on to the framework's ViewConfiguration.
package androidx.core.view;

import android.view.ViewConfiguration;

public final class ViewConfigurationCompat {

    private ViewConfigurationCompat() {
    }

    public static int getScaledPagingTouchSlop(ViewConfiguration config) {
        return config.getScaledPagingTouchSlop();
    }
}
