package app.ui.popup;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils2;

/**
 * Anchored popup window that positions itself relative to an anchor point.
 * 
 * Auto-positioning logic:
 * - Left/Right side based on horizontal position (center threshold)
 * - Top/Bottom based on vertical position (1/3 threshold)
 * - Applies appropriate animation style based on quadrant
 * 
 */
public class AnchoredPopupWindow extends BasePopupWindow {

    // ==================== Fields ====================

    private final Activity activity2;
    private View anchorView;
    private int yOffset = 0;
    
    // Screen dimensions for positioning logic
    private int screenWidth;
    private int screenHeight;
    private int popupWidth;
    private int popupHeight;
    
    // ==================== Constructors ====================

    /**
     * Create anchored popup window
     * 
     * @param activity Activity used for screen metrics
     * @param contentView Inflated popup content view
     * @param anchor Anchor view for positioning reference
     * @param width Popup width in pixels
     * @param height Popup height in pixels
     */
    public AnchoredPopupWindow(Activity activity, View contentView, View anchor, int width, int height) {
        // Dimming is enabled below, so each showAtLocation call here goes through the base
        // override that adds the overlay.
        super(contentView, width, height);
        this.activity2 = activity;
        this.anchorView = anchor;

        // Store dimensions
        this.popupHeight = height;
        this.popupWidth = width;

        // Vertical offset applied to every position
        this.yOffset = -DeviceUtils.getStatusBarHeightOrDefault() - DensityUtils2.dpToPx(activity, 5f);
        
        // Get screen dimensions using in-project utility
        this.screenWidth = DeviceUtils.getRealScreenWidth(activity);
        this.screenHeight = DeviceUtils.getScreenHeight(activity);
        
        // Enable dim background by default
        setDimBackground(true);

    }
    
    // ==================== Public API ====================

    public void showAtPosition(final int xPos, final int yPos) {
        // Determine left/right position based on horizontal threshold
        boolean isLeftSide = xPos <= screenWidth / 2;
        
        // Quadrant choice: x at or below half of screenWidth counts as left, and y below a third
        // of screenHeight counts as top. Example: with screenWidth 1080, x 540 is left and x 541
        // is right.
        if (isLeftSide) {
            // Left side positioning
            if (yPos < screenHeight / 3) {
                // Top-left corner
                setAnimationStyle(R.style.PopupAnimationLeftTop);
                // Top placements are shifted down by the popup height so the popup opens below the
                // point. yOffset is added in every branch.
                showAtLocation(anchorView, Gravity.TOP | Gravity.START,
                              xPos, yPos + popupHeight + yOffset);
            } else {
                // Bottom-left corner
                setAnimationStyle(R.style.PopupAnimationLeftBottom);
                // Bottom placements put the popup's top at yPos plus yOffset, with no height
                // shift.
                showAtLocation(anchorView, Gravity.TOP | Gravity.START,
                              xPos, yPos + yOffset);
            }
        } else {
            // Right side positioning
            if (yPos < screenHeight / 3) {
                // Top-right corner
                setAnimationStyle(R.style.PopupAnimationRightTop);
                // Right-side popups move left by their own width so their right edge sits at xPos.
                // Example: xPos 900 and width 300 put the left edge at 600.
                showAtLocation(anchorView, Gravity.TOP | Gravity.START,
                              xPos - popupWidth, yPos + popupHeight + yOffset);
            } else {
                // Bottom-right corner
                setAnimationStyle(R.style.PopupAnimationRightBottom);
                showAtLocation(anchorView, Gravity.TOP | Gravity.START,
                              xPos - popupWidth, yPos + yOffset);
            }
        }
    }

}
