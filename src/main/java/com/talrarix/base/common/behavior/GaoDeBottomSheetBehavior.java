/*
 * Adds a third resting position to a Material bottom sheet, with its height given in pixels
 * instead of as a fraction. Both constructors switch off fit-to-contents, which the base class
 * needs before it uses a half-expanded state. onLayoutChild turns the stored pixel height into the
 * base class's ratio on every layout pass, so the ratio follows the parent's current height.
 * setStateListener wraps a two-method listener in a base-class callback.
 */
package com.talrarix.base.common.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * 地图页的三段式底部面板：收起（peekHeight）、半展开（halfExpandedHeight，像素）、展开。
 * 布局里用 app:layout_behavior 指定
 */
public class GaoDeBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    /**
     * 面板状态变化与拖动
     */
    public interface StateListener {
        void onStateChanged(@NonNull View bottomSheet, int newState);

        void onSlide(@NonNull View bottomSheet, float slideOffset);
    }

    /**
     * Adds nothing to the library callback; it only lets callers name it through this class.
     */
    public abstract static class BottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    }

    private int halfExpandedHeight;

    public GaoDeBottomSheetBehavior() {
        super();
        setFitToContents(false);
    }

    public GaoDeBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFitToContents(false);
    }

    /**
     * 取 view 在 CoordinatorLayout 里的 GaoDeBottomSheetBehavior
     */
    @SuppressWarnings("unchecked")
    public static <V extends View> GaoDeBottomSheetBehavior<V> from(V view) {
        // Throws IllegalArgumentException when the view is outside a CoordinatorLayout or has any
        // other behavior; the cast is unchecked because V is erased.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof GaoDeBottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with GaoDeBottomSheetBehavior");
        }
        return (GaoDeBottomSheetBehavior<V>) behavior;
    }

    public int getHalfExpandedHeight() {
        return halfExpandedHeight;
    }

    /**
     * 半展开时面板露出的高度（像素），布局时换算成相对父布局高度的比例
     */
    public void setHalfExpandedHeight(int halfExpandedHeight) {
        // Only stores the value; the base class gets it at the next onLayoutChild, and this setter
        // does not request a layout.
        this.halfExpandedHeight = halfExpandedHeight;
    }

    public void setStateListener(final StateListener listener) {
        // Each call registers one more callback, and listeners from earlier calls stay attached.
        addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                listener.onStateChanged(bottomSheet, newState);
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                listener.onSlide(bottomSheet, slideOffset);
            }
        });
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull V child, int layoutDirection) {
        int parentHeight = parent.getHeight();
        // Skipped while the parent is unmeasured (height 0) or no height is set, so the base class
        // keeps the ratio it already has. Example: 600 px in a 1500 px parent gives 0.4, while
        // 1600 px gives about 1.07 and is capped to 0.99.
        if (halfExpandedHeight > 0 && parentHeight > 0) {
            // 比例须小于 1
            setHalfExpandedRatio(Math.min(0.99f, halfExpandedHeight / (float) parentHeight));
        }
        return super.onLayoutChild(parent, child, layoutDirection);
    }
}
