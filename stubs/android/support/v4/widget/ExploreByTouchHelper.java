// Stand-in for the old support library's ExploreByTouchHelper: gives accessibility services a node for each
// virtual view (an area of one custom view) the subclass lists, filled in by the subclass, and passes their
// actions back to it.
package android.support.v4.widget;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.view.AccessibilityDelegateCompat;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.ArrayList;
import java.util.List;

public abstract class ExploreByTouchHelper extends AccessibilityDelegateCompat {

    public static final int INVALID_ID = Integer.MIN_VALUE;
    public static final int HOST_ID = View.NO_ID;

    private final View host;
    private final AccessibilityNodeProvider provider = new AccessibilityNodeProvider() {
        @Override
        public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
            return virtualViewId == HOST_ID ? createHostNode() : createVirtualNode(virtualViewId);
        }

        @Override
        public boolean performAction(int virtualViewId, int action, Bundle arguments) {
            if (virtualViewId == HOST_ID) {
                return host.performAccessibilityAction(action, arguments);
            }
            // Every action goes to the subclass, unlike the support class, which handles
            // accessibility and input focus actions itself.
            return onPerformActionForVirtualView(virtualViewId, action, arguments);
        }
    };

    public ExploreByTouchHelper(View host) {
        this.host = host;
    }

    @Override
    public AccessibilityNodeProvider getAccessibilityNodeProvider(View host) {
        return provider;
    }

    private AccessibilityNodeInfo createHostNode() {
        AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain(host);
        host.onInitializeAccessibilityNodeInfo(node);
        List<Integer> ids = new ArrayList<>();
        getVisibleVirtualViews(ids);
        for (Integer id : ids) {
            node.addChild(host, id);
        }
        return node;
    }

    @SuppressWarnings("deprecation")
    private AccessibilityNodeInfo createVirtualNode(int virtualViewId) {
        AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain(host, virtualViewId);
        node.setEnabled(true);
        node.setFocusable(true);
        node.setClassName("android.view.View");
        node.setPackageName(host.getContext().getPackageName());
        node.setParent(host);
        node.setSource(host, virtualViewId);
        // Nothing afterwards checks that the subclass set bounds or text, where the support class
        // throws.
        onPopulateNodeForVirtualView(virtualViewId, new AccessibilityNodeInfoCompat(node));
        Rect bounds = new Rect();
        node.getBoundsInParent(bounds);
        int[] location = new int[2];
        host.getLocationOnScreen(location);
        bounds.offset(location[0], location[1]);
        node.setBoundsInScreen(bounds);
        return node;
    }

    /** Sends an accessibility event of the given type for a virtual view, filled in by the subclass. */
    public boolean sendEventForVirtualView(int virtualViewId, int eventType) {
        // This sends even while accessibility is off, where the support class returns false.
        if (virtualViewId == INVALID_ID || host.getParent() == null) {
            return false;
        }
        AccessibilityEvent event = AccessibilityEvent.obtain(eventType);
        event.setSource(host, virtualViewId);
        event.setPackageName(host.getContext().getPackageName());
        onPopulateEventForVirtualView(virtualViewId, event);
        return host.getParent().requestSendAccessibilityEvent(host, event);
    }

    /**
     * Nothing here calls this, since the stub lacks the support class's hover handling.
     */
    protected abstract int getVirtualViewAt(float x, float y);

    protected abstract void getVisibleVirtualViews(List<Integer> virtualViewIds);

    protected void onPopulateEventForVirtualView(int virtualViewId, AccessibilityEvent event) {
    }

    protected abstract void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat node);

    protected abstract boolean onPerformActionForVirtualView(int virtualViewId, int action, Bundle arguments);
}
