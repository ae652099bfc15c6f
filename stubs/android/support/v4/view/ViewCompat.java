// Stand-in for the old support library's ViewCompat: the same as androidx's, plus installing an
// AccessibilityDelegateCompat.
package android.support.v4.view;

import android.view.View;

public class ViewCompat extends androidx.core.view.ViewCompat {

    protected ViewCompat() {
    }

    public static void setAccessibilityDelegate(View v, AccessibilityDelegateCompat delegate) {
        v.setAccessibilityDelegate(delegate == null ? null : delegate.getBridge());
    }
}
