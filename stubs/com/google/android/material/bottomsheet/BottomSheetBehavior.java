// Stand-in for Material's BottomSheetBehavior: keeps a bottom sheet (a child of a CoordinatorLayout) at the
// bottom of its parent, fully shown (expanded), showing its peek height (collapsed; all of it when no peek
// height is set), half shown or hidden, as its state says, and tells the callbacks of each state it takes.
// Dragging the sheet by touch is not done by the stand-in.
package com.google.android.material.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BottomSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;
    public static final int STATE_HALF_EXPANDED = 6;
    public static final int PEEK_HEIGHT_AUTO = -1;

    private int state = STATE_COLLAPSED;
    private int peekHeight = PEEK_HEIGHT_AUTO;
    private boolean hideable;
    private boolean skipCollapsed;
    private boolean draggable = true;
    private float halfExpandedRatio = 0.5f;
    private boolean fitToContents = true;
    private WeakReference<V> viewRef;
    private final List<BottomSheetCallback> callbacks = new ArrayList<>();

    public BottomSheetBehavior() {
    }

    public BottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> BottomSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) params;
        // A view with no behavior gets a new BottomSheetBehavior in this stub; Material throws
        // IllegalArgumentException in that case too.
        if (lp.getBehavior() == null) {
            lp.setBehavior(new BottomSheetBehavior<V>());
        }
        if (!(lp.getBehavior() instanceof BottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with BottomSheetBehavior");
        }
        BottomSheetBehavior<V> behavior = (BottomSheetBehavior<V>) lp.getBehavior();
        behavior.viewRef = new WeakReference<>(view);
        return behavior;
    }

    public void setPeekHeight(int peekHeight) {
        this.peekHeight = peekHeight;
        place();
    }

    public int getPeekHeight() {
        return peekHeight;
    }

    public void setHideable(boolean hideable) {
        this.hideable = hideable;
    }

    public boolean isHideable() {
        return hideable;
    }

    public void setSkipCollapsed(boolean skipCollapsed) {
        this.skipCollapsed = skipCollapsed;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    @Deprecated
    public void setBottomSheetCallback(BottomSheetCallback callback) {
        callbacks.clear();
        if (callback != null) {
            callbacks.add(callback);
        }
    }

    public void addBottomSheetCallback(BottomSheetCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeBottomSheetCallback(BottomSheetCallback callback) {
        callbacks.remove(callback);
    }

    public void setHalfExpandedRatio(float ratio) {
        if (ratio <= 0 || ratio >= 1) {
            throw new IllegalArgumentException("ratio must be a float value between 0 and 1");
        }
        halfExpandedRatio = ratio;
        place();
    }

    public float getHalfExpandedRatio() {
        return halfExpandedRatio;
    }

    /** With fitToContents off the sheet also stops half expanded, at halfExpandedRatio of the parent. */
    public void setFitToContents(boolean fitToContents) {
        this.fitToContents = fitToContents;
        place();
    }

    public boolean isFitToContents() {
        return fitToContents;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        if (state == STATE_DRAGGING || state == STATE_SETTLING) {
            throw new IllegalArgumentException("STATE_" + (state == STATE_DRAGGING ? "DRAGGING" : "SETTLING")
                    + " should not be set externally.");
        }
        if (state == STATE_COLLAPSED && skipCollapsed) {
            state = STATE_EXPANDED;
        }
        // Hiding is taken here even when hideable is false, where Material ignores the request,
        // and the new state is taken at once, with no STATE_SETTLING reported first.
        if (this.state == state) {
            return;
        }
        this.state = state;
        place();
        V view = viewRef == null ? null : viewRef.get();
        if (view != null) {
            // Half expanded reports 0 here, while Material reports a value between 0 and 1 for it
            // and calls onSlide again and again as the sheet moves.
            float slide = state == STATE_EXPANDED ? 1f : state == STATE_HIDDEN ? -1f : 0f;
            for (BottomSheetCallback callback : new ArrayList<>(callbacks)) {
                callback.onSlide(view, slide);
                callback.onStateChanged(view, state);
            }
        }
    }

    private int hiddenPart(V child, int parentHeight) {
        int height = child.getHeight();
        switch (state) {
            case STATE_HIDDEN:
                return height;
            case STATE_HALF_EXPANDED:
                return height - Math.min(height, (int) (parentHeight * halfExpandedRatio));
            case STATE_COLLAPSED:
                // With PEEK_HEIGHT_AUTO or 0 the whole sheet shows when collapsed in this stub;
                // Material works out an automatic peek height for PEEK_HEIGHT_AUTO instead.
                return peekHeight > 0 && peekHeight < height ? height - peekHeight : 0;
            default:
                return 0;
        }
    }

    private void place() {
        V view = viewRef == null ? null : viewRef.get();
        if (view != null) {
            view.requestLayout();
        }
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        viewRef = new WeakReference<>(child);
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
        int left = parent.getPaddingLeft() + lp.leftMargin;
        int bottom = parent.getHeight() - parent.getPaddingBottom() - lp.bottomMargin;
        int top = bottom - child.getMeasuredHeight();
        child.layout(left, top, left + child.getMeasuredWidth(), bottom);
        child.setTranslationY(hiddenPart(child, parent.getHeight()));
        return true;
    }

    /** Told when the sheet takes a new state, and how far it is shown (1 expanded, 0 collapsed, -1 hidden). */
    public abstract static class BottomSheetCallback {

        public abstract void onStateChanged(View bottomSheet, int newState);

        public abstract void onSlide(View bottomSheet, float slideOffset);
    }
}
