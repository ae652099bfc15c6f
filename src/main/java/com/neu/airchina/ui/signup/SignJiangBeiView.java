/*
 * Stacks a trophy icon over a text label and dims both to 30% opacity until the trophy is lit.
 * Lighting can play a short pop on the icon, but only when the view goes from dark to lit.
 */
package com.neu.airchina.ui.signup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnolia.talrarix.R;

/**
 * 签到奖杯：上面是奖杯图标，下面是所需的签到天数；未点亮时图标半透明
 */
public class SignJiangBeiView extends LinearLayout {

    private static final float ALPHA_DARK = 0.3f;

    private ImageView iconView;
    private TextView labelView;
    private boolean lighted;

    public SignJiangBeiView(Context context) {
        this(context, null);
    }

    public SignJiangBeiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        iconView = new ImageView(context);
        iconView.setImageResource(R.drawable.sign_coin_small);
        addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        labelView = new TextView(context);
        labelView.setGravity(Gravity.CENTER);
        addView(labelView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Starts dark without animation, so the first setLighted(true, true) counts as a change
        // and can animate.
        setLighted(false, false);
    }

    /**
     * @param label   奖杯下的文字，如"5天"
     * @param lighted 是否已点亮
     * @param animate 点亮时是否播放动画
     */
    public void setup(String label, boolean lighted, boolean animate) {
        labelView.setText(label);
        setLighted(lighted, animate);
    }

    /**
     * 点亮或熄灭奖杯；animate为true且由暗变亮时图标放大后弹回
     */
    public void setLighted(boolean lighted, boolean animate) {
        // True only for a step from dark to lit; lighting an already lit trophy, or dimming it,
        // never animates.
        boolean changed = lighted && !this.lighted;
        this.lighted = lighted;
        // Alpha is set on every call, even when the state does not change.
        iconView.setAlpha(lighted ? 1f : ALPHA_DARK);
        labelView.setAlpha(lighted ? 1f : ALPHA_DARK);
        if (animate && changed) {
            // Grows to 1.3 times its size around the icon's center in 200 ms, then one reversed
            // repeat brings it back, 400 ms in all.
            ScaleAnimation animation = new ScaleAnimation(1f, 1.3f, 1f, 1.3f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(200);
            animation.setRepeatMode(Animation.REVERSE);
            animation.setRepeatCount(1);
            iconView.startAnimation(animation);
        }
    }
}
