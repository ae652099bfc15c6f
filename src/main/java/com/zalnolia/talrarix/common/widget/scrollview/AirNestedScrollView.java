/*
 * Fades a toolbar's white background in while the view scrolls through a range equal to
 * DeviceUtils.getTopBarHeight(). Unless background-only mode is chosen, it also swaps the back
 * icon, the text colours and the status bar font at 40% opacity. setup must run first to bind the
 * activity, the toolbar and three of its child views; before that, scroll events still reach the
 * listener but change nothing. onScrollChanged turns the offset into an opacity fraction, caches
 * it in toolbarAlpha, and calls updateTheme or updateBgColor, depending on which of
 * setToolbarBgColor or setToolbarOnlyBgColor was called last.
 */
package com.zalnolia.talrarix.common.widget.scrollview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils;

/**
 * Scroll view that fades the toolbar's white background in over one top bar height of scrolling and
 * switches the toolbar icons, text and status bar style to match.
 */
public class AirNestedScrollView extends NestedScrollView {

    private Toolbar toolbar;
    private int scrollRange;
    /**
     * Starts at -1, outside the 0..1 range that scrolling produces, so the first scroll event,
     * even at offset 0, never matches and always applies a style; getToolbarAlpha returns -1 until
     * then.
     */
    private Float toolbarAlpha = -1.f;
    /**
     * Set by the last call to setToolbarBgColor or setToolbarOnlyBgColor; when true, scroll
     * updates repaint only the background.
     */
    private boolean onlyBgColor = false;
    private ImageView backIcon;
    private TextView titleView;
    private TextView rightTextView;
    private FragmentActivity activity;
    private OnScrollChangeListener onScrollChangeListener;

    public AirNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AirNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            // Skipped in the layout editor, where scrollRange stays 0.
            scrollRange = DeviceUtils.getTopBarHeight();
        }
    }

    /**
     * Needed before scrolling can style the toolbar and before updateTheme is called, since
     * updateTheme uses all three views looked up here.
     */
    public void setup(FragmentActivity activity, Toolbar toolbar) {
        this.activity = activity;
        this.toolbar = toolbar;
        backIcon = toolbar.findViewById(R.id.icon_back);
        titleView = toolbar.findViewById(R.id.tv_toolbar_title);
        rightTextView = toolbar.findViewById(R.id.tv_title_right);
    }

    public void updateTheme() {
        // Opacity 0..1 maps to alpha 0..255 over opaque white; for example, 0.5 gives 127.
        toolbar.setBackgroundColor(Color.argb((int) (255 * toolbarAlpha), 255, 255, 255));
        // Below 0.4 the background is still mostly see-through, so the white back icon, white text
        // and light status bar icons are used; from 0.4 up, the dark back drawable,
        // R.color.color_1275E1 text and dark status bar font are used.
        if (toolbarAlpha < 0.4) {
            backIcon.setImageResource(R.drawable.sel_toolbar_back_white);
            titleView.setTextColor(ResourceUtils.getColor2(R.color.color_FFFFFF));
            rightTextView.setTextColor(ResourceUtils.getColor2(R.color.color_FFFFFF));
            ImmersionBar.with(activity)
                    .statusBarDarkFont(false)
                    .init();
        } else {
            backIcon.setImageResource(R.drawable.sel_toolbar_back);
            titleView.setTextColor(ResourceUtils.getColor2(R.color.color_1275E1));
            rightTextView.setTextColor(ResourceUtils.getColor2(R.color.color_1275E1));
            ImmersionBar.with(activity)
                    .statusBarDarkFont(true)
                    .init();
        }
    }

    public void updateBgColor() {
        toolbar.setBackgroundColor(Color.argb((int) (255 * toolbarAlpha), 255, 255, 255));
    }

    public Float getToolbarAlpha() {
        return toolbarAlpha;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The listener hears every scroll before the toolbar check, so it works even when setup
        // was never called.
        if (onScrollChangeListener != null) {
            onScrollChangeListener.onScrollChange(this, l, t, oldl, oldt);
        }
        // toolbar opacity follows the scroll position relative to the scroll range
        float percent = 1.f * t / scrollRange;
        if (toolbar == null || toolbarAlpha == percent) {
            return;
        }
        if (percent > 0 && percent < 1) {
            // Mid-range changes under 0.1 are ignored to limit restyling: with scrollRange 200 and
            // opacity 0, t = 15 gives 0.075 and is skipped, while t = 30 gives 0.15 and is
            // applied.
            if (Math.abs(toolbarAlpha - percent) >= 0.1) {
                toolbarAlpha = percent;
                if (!onlyBgColor)
                    updateTheme();
                else
                    updateBgColor();
            }
        } else if (percent >= 1) {
            // Beyond the range, percent is clamped to 1; the early return stops repeated restyling
            // while scrolling further down.
            if (toolbarAlpha == 1f) {
                return;
            }
            toolbarAlpha = 1.f;
            if (!onlyBgColor)
                updateTheme();
            else
                updateBgColor();
        } else if (percent <= 0) {
            // At or above the top, percent is clamped to 0 and applied only once.
            if (toolbarAlpha == 0f) {
                return;
            }
            toolbarAlpha = .0f;
            if (!onlyBgColor)
                updateTheme();
            else
                updateBgColor();
        }
    }

    public void setAirOnScrollChangeListener(OnScrollChangeListener changeListener) {
        onScrollChangeListener = changeListener;
    }

    /**
     * Sets the opacity directly and returns to full-theme mode, so later scroll updates also
     * restyle the icons and text.
     */
    public void setToolbarBgColor(Float alpha) {
        onlyBgColor = false;
        toolbarAlpha = alpha;
        updateTheme();
    }

    /**
     * Sets the opacity and switches to background-only mode for this call and for later scroll
     * updates.
     */
    public void setToolbarOnlyBgColor(Float alpha) {
        onlyBgColor = true;
        toolbarAlpha = alpha;
        updateBgColor();
    }

    public interface OnScrollChangeListener {
        void onScrollChange(AirNestedScrollView nestedScrollView, int l, int t, int oldl, int oldt);
    }

}
