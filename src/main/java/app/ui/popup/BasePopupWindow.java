package app.ui.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.RequiresApi;

import com.zalnolia.talrarix.R;

import app.ui.shape.TriangleDrawable;

/**
 * Base popup window providing common functionality with dim background support.
 * 
 * Features:
 * - Default focusable and outside-touchable settings
 * - Dim background overlay (Android 4.3+)
 * - Overlay cleanup on dismiss
 * - Animation style management
 * 
 */
public class BasePopupWindow extends PopupWindow {

    // ==================== Listener Interface ====================
    
    /** Callback for popup dismissal events. */
    private DismissListener dismissCallback;

    /**
     * Package-private, so only classes in this package can implement it. It is invoked after the
     * dim overlay has been removed.
     */
    interface DismissListener {
        void onDismiss();
    }
    
    // ==================== Fields ====================

    public Activity activity;
    /**
     * Read by applyDimIfNeeded on every show. The dismiss listener keeps the value it was given
     * when registered instead.
     */
    private boolean dimBackground;
    
    // ==================== Constructors ====================

    /**
     * Create popup for the given activity
     */
    public BasePopupWindow(Activity activity) {
        super(activity);
        this.activity = activity;
        // Both constructors apply the same defaults, so subclasses get focus and outside-touch
        // dismissal either way.
        initDefaults();
    }
    
    /**
     * Create popup with content view, width and height
     */
    public BasePopupWindow(View contentView, int width, int height) {
        // The superclass is built non-focusable; initDefaults then turns focus on.
        super(contentView, width, height, false);
        initDefaults();
    }
    
    // ==================== Public API ====================
    
    /**
     * Set the default popup animation style
     */
    public void setFadeAnimation() {
        setAnimationStyle(R.style.PopupAnimationRightTop);
    }
    
    /**
     * Enable dim background effect
     * 
     * @param enable true to show dim background, false to hide
     */
    public void setDimBackground(boolean enable) {
        this.dimBackground = enable;
        
        // Register dismiss listener for Android 4.3+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // This replaces any OnDismissListener set earlier; repeated calls keep only the last
            // one. Below API 18 nothing is registered, so dismissCallback is never invoked there.
            setOnDismissListener(() -> handleDismiss(enable));
        }
    }
    
    /**
     * Set listener to be called when popup is dismissed
     */
    public void setOnDismissCallback(final DismissListener dismissCallback) {
        this.dismissCallback = dismissCallback;
    }
    
    // ==================== Overridden Methods ====================
    
    @Override
    public void showAsDropDown(View anchor) {
        // The overlay is added before the superclass shows the window, so the dim is in place when
        // the popup appears. Every show overload below follows the same order.
        applyDimIfNeeded();
        super.showAsDropDown(anchor);
    }
    
    @Override
    public void showAsDropDown(View anchor, int xOffset, int yOffset) {
        applyDimIfNeeded();
        super.showAsDropDown(anchor, xOffset, yOffset);
    }
    
    @Override
    public void showAsDropDown(View anchor, int xOffset, int yOffset, int gravity) {
        applyDimIfNeeded();
        super.showAsDropDown(anchor, xOffset, yOffset, gravity);
    }
    
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        applyDimIfNeeded();
        super.showAtLocation(parent, gravity, x, y);
    }
    
    // ==================== Protected Methods ====================
    
    /**
     * Apply dim background if enabled (called before showing)
     */
    protected void applyDimIfNeeded() {
        if (dimBackground && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // Dims only when the content view's context is an Activity. A popup with any other
            // context shows without dimming.
            if (getContentView() != null && getContentView().getContext() instanceof Activity) {
                addDimOverlay((Activity) getContentView().getContext());
            }
        }
    }
    
    // ==================== Private Methods ====================
    
    /**
     * Initialize default popup settings
     */
    public void initDefaults() {
        setFocusable(true);
        // A non-null background lets outside touches dismiss the popup on older Android versions.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
    }
    
    /**
     * Handle popup dismissal
     */
    private void handleDismiss(boolean dimEnabled) {
        if (dimEnabled && getContentView() != null) {
            Activity activity = (Activity) getContentView().getContext();
            if (activity != null) {
                removeDimOverlay(activity);
            }
        }
        
        if (dismissCallback != null) {
            dismissCallback.onDismiss();
        }
    }
    
    /**
     * Add dim overlay for Android 4.3+
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void addDimOverlay(Activity activity) {
        ViewGroup container = (ViewGroup) activity.getWindow().getDecorView().getRootView();
        Drawable dim = new ColorDrawable(0x33000000); // 20% black
        // Bounds come from the root's current size. If the root has not been laid out yet, both
        // are zero and nothing is dimmed.
        dim.setBounds(0, 0, container.getWidth(), container.getHeight());
        container.getOverlay().add(dim);
    }
    
    /**
     * Remove dim overlay for Android 4.3+
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void removeDimOverlay(Activity activity) {
        ViewGroup container = (ViewGroup) activity.getWindow().getDecorView().getRootView();
        // Clears every drawable on the root overlay, not only the one this popup added.
        container.getOverlay().clear();
    }
    
    // ==================== Utility Methods ====================
    
    /**
     * Apply rounded corner background to a view in the popup content.
     * 
     * @param viewId the id of the view to apply rounded background
     */
    public void setRoundedBackground(final int viewId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            View targetView = getContentView().findViewById(viewId);
            if (targetView != null) {
                // Skipped below API 16, where View.setBackground is unavailable. The content view
                // must already be set, or findViewById is called on null.
                targetView.setBackground(new TriangleDrawable(12, Color.WHITE));
            }
        }
    }
    
    /**
     * Apply an animation style.
     * 
     * @param styleRes the animation style resource id
     */
    public void applyAnimation(final int styleRes) {
        setAnimationStyle(styleRes);
    }
    
}
