/*
 * A ViewFlipper that builds one child per adapter item in setAdapter and, when there is more than
 * one child, flips to the next every 3 seconds. The new child slides up from one view height below
 * while the old one slides out one height above. Each setAdapter call first stops flipping and
 * removes the previous children.
 */
package com.talrarix.base.common.widget.marquee;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

/**
 * 上下循环滚动的公告：每条由 MarqueeAdapter 创建和绑定，多于一条时每隔 3 秒向上翻一条
 */
public class XMarqueeView extends ViewFlipper {

    /**
     * Milliseconds between flips; each slide takes ANIM_DURATION ms of that.
     */
    private static final int FLIP_INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    public XMarqueeView(Context context) {
        this(context, null);
    }

    public XMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(FLIP_INTERVAL);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        // Fractions of the view's own height: 1 is one full height below and -1 is one height
        // above.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }

    /**
     * 换一组数据：重建每一条，多于一条时开始翻动
     */
    public <T> void setAdapter(MarqueeAdapter<T> adapter) {
        // Clearing first means a null adapter leaves the view empty and still.
        stopFlipping();
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.createView(this);
            // Items are read from adapter.mData by index, so getCount must not exceed its size.
            adapter.bindView(view, view, adapter.mData.get(i), i);
            addView(view);
        }
        if (adapter.getCount() > 1) {
            startFlipping();
        }
    }
}
