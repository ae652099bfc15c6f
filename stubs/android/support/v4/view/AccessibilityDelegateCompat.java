// Stand-in for the old support library's AccessibilityDelegateCompat: what ViewCompat.setAccessibilityDelegate
// installs on a view, through a framework View.AccessibilityDelegate.
package android.support.v4.view;

import android.view.View;
import android.view.accessibility.AccessibilityNodeProvider;

public class AccessibilityDelegateCompat {

    /**
     * Forwards only the node provider, unlike the support library's bridge, which forwards every
     * delegate call.
     */
    private final View.AccessibilityDelegate bridge = new View.AccessibilityDelegate() {
        @Override
        public AccessibilityNodeProvider getAccessibilityNodeProvider(View host) {
            AccessibilityNodeProvider provider = AccessibilityDelegateCompat.this.getAccessibilityNodeProvider(host);
            return provider != null ? provider : super.getAccessibilityNodeProvider(host);
        }
    };

    View.AccessibilityDelegate getBridge() {
        return bridge;
    }

    public AccessibilityNodeProvider getAccessibilityNodeProvider(View host) {
        return null;
    }
}
