/*
 * Fades a toolbar from transparent to opaque white as the app bar collapses, and switches the
 * color of a set of text views when the fade passes the midpoint. Each offset change calls
 * updateAlpha, which does nothing until setOpenAlpha(true) has been called and a toolbar has been
 * set. The textColorApplied flag makes the above-half and below-half callbacks fire once per
 * crossing rather than on every offset.
 */
package com.zalnolia.talrarix.common.widget.appbarlayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.zalnolia.talrarix.common.widget.behavior.SimpleAlphaToolbarBehavior;

import java.util.List;

public class AlphaAppBarLayout extends AppBarLayout {

    public List<TextView> textViews;
    public Toolbar toolbar;
    private boolean openAlpha = false;
    private int alpha = 0;
    public boolean textColorApplied = false;
    private SimpleAlphaToolbarBehavior.AlphaThresholdListener listener;

    public AlphaAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        addOnOffsetChangedListener((AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout>) (appBarLayout, verticalOffset) -> updateAlpha(appBarLayout, verticalOffset));
    }

    public void addTextView(TextView tv) {

    }

    private void updateAlpha(AppBarLayout appBarLayout, int verticalOffset) {
        if (openAlpha && toolbar != null) {
            // Alpha grows by about 5.1 per pixel of collapse. An offset of -26 gives 26 * 0.1 * 51
            // = 132.6, truncated to 132, while -25 gives 127 and stays below half. From -50 on,
            // the value is clamped to 255.
            alpha = (int) (Math.abs(verticalOffset) * (1 / 10f) * 51);

            if (alpha > 255) {
                alpha = 255;
            }

            toolbar.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
            // 127 is half of the 0..255 range, so the switch happens once the toolbar is more than
            // half opaque.
            if (alpha > 127) {
                if (!textColorApplied) {
                    setTextColors(true, ContextCompat.getColor(getContext(), 2131100245));
                    if (listener != null) {
                        listener.onAlphaAboveHalf();
                    }
                }
            } else if (textColorApplied) {
                setTextColors(false, Color.WHITE);
                if (listener != null) {
                    listener.onAlphaBelowHalf();
                }
            }
        }
    }

    public void setTextColors(boolean apply, int colorId) {
        // The flag is updated even when no text views are set, so the crossing callbacks still
        // alternate.
        this.textColorApplied = apply;
        // 设置文字颜色
        if (textViews != null) {
            for (TextView tv : textViews) {
                tv.setTextColor(colorId);
            }
        }
    }

    public void setOpenAlpha(boolean openAlpha) {
        this.openAlpha = openAlpha;
        if (!openAlpha && toolbar != null) {
            // Turning the fade off leaves the toolbar fully opaque white instead of at its last
            // faded alpha.
            toolbar.setBackgroundColor(Color.argb(255, 255, 255, 255));
        }
    }

    public void setSimpleToolbarListeners(SimpleAlphaToolbarBehavior.AlphaThresholdListener listener) {
        this.listener = listener;

    }

    public void setToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
    }
}
