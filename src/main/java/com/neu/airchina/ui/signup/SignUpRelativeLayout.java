/*
 * A ripple view that paints its parent's spreading ripple only between startAnim and stopAnim,
 * with one flag gating onDraw.
 */
package com.neu.airchina.ui.signup;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.zalnolia.talrarix.common.widget.ripple.RippleSpreadView;

/**
 * 签到按钮外的波纹：startAnim后显示向外扩散的波纹，stopAnim（已签到）后不再显示
 */
public class SignUpRelativeLayout extends RippleSpreadView {

    /**
     * False until startAnim, so a new view shows no ripple.
     */
    private boolean animating;

    public SignUpRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnim() {
        animating = true;
        // Redraws at once so the switch shows without waiting for another draw.
        invalidate();
    }

    public void stopAnim() {
        animating = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 波纹由父类画出，停止后只留下子view
        if (animating) {
            super.onDraw(canvas);
        }
    }
}
