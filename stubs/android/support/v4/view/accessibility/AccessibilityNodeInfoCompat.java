// Stand-in for the old support library's AccessibilityNodeInfoCompat: wraps a framework AccessibilityNodeInfo.
package android.support.v4.view.accessibility;

import android.graphics.Rect;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Beyond unwrap, this stub offers only three setters, far fewer than the support class.
 */
public class AccessibilityNodeInfoCompat {

    private final AccessibilityNodeInfo info;

    public AccessibilityNodeInfoCompat(Object info) {
        this.info = (AccessibilityNodeInfo) info;
    }

    public AccessibilityNodeInfo unwrap() {
        return info;
    }

    @SuppressWarnings("deprecation")
    public void setBoundsInParent(Rect bounds) {
        info.setBoundsInParent(bounds);
    }

    public void setContentDescription(CharSequence contentDescription) {
        info.setContentDescription(contentDescription);
    }

    @SuppressWarnings("deprecation")
    public void addAction(int action) {
        info.addAction(action);
    }
}
