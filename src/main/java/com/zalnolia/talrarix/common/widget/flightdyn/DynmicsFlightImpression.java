/*
 * Shows six text tags that float up and down in a loop, and reports taps on a "more" view.
 * showTexts fills tv_1 to tv_6 in order and starts a randomized vertical bounce on each through
 * setAnim. onDetachedFromWindow stops those endless animations. onViewClick records an analytics
 * event and then forwards the tap to an optional ImpressionListener.
 */
package com.zalnolia.talrarix.common.widget.flightdyn;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.widget.constraintlayout.BaseConstraintLayout;

import java.util.List;
import java.util.Random;

public class DynmicsFlightImpression extends BaseConstraintLayout {
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_3)
    TextView tv_3;
    @BindView(R.id.tv_4)
    TextView tv_4;
    @BindView(R.id.tv_5)
    TextView tv_5;
    @BindView(R.id.tv_6)
    TextView tv_6;
    @BindView(R.id.tv_more_ele)
    View tv_more_ele;

    /**
     * May be null; a tap on the more view then only records the analytics event.
     */
    private ImpressionListener listener;

    public DynmicsFlightImpression(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DynmicsFlightImpression(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.tag_container_dynmics_fligth;
    }

    /**
     * The tag animations repeat forever, so they are cleared here, before the base detach runs, to
     * stop them while the view is off screen.
     */
    @Override
    protected void onDetachedFromWindow() {
        tv_1.clearAnimation();
        tv_2.clearAnimation();
        tv_3.clearAnimation();
        tv_4.clearAnimation();
        tv_5.clearAnimation();
        tv_6.clearAnimation();
        super.onDetachedFromWindow();
    }

    @OnClick(R.id.tv_more_ele)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_more_ele:
                // The event is tracked before the null check, so it is sent on every tap whether
                // or not a listener is set.
                AnalyticsUtils.trackEventAsync("XCC19");
                if (listener != null) {
                    listener.onMoreClick();
                }
                break;
        }
    }

    /**
     * Makes the tag visible, then bounces it vertically in pixels. With random draws of 3, 1 and
     * 250, it moves from 23 px above its position to 21 px below over 1750 ms, then reverses,
     * forever. Offsets span 20 to 24 px each way and durations 1500 to 1999 ms, so the tags drift
     * out of step with each other.
     */
    public void setAnim(View tag) {
        tag.setVisibility(VISIBLE);
        TranslateAnimation translateAnimation = new TranslateAnimation(0f, 0f, -20 - new Random().nextInt(5), 20 + new Random().nextInt(5));
        translateAnimation.setDuration(1500 + new Random().nextInt(500));
        translateAnimation.setFillEnabled(true);
        translateAnimation.setFillAfter(true);
        translateAnimation.setInterpolator(new DecelerateInterpolator());
        translateAnimation.setRepeatCount(-1);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        tag.setAnimation(translateAnimation);
        translateAnimation.startNow();
    }

    public void showTexts(List<String> texts) {
        // A list shorter than six is ignored completely: no text, no animation and no visibility
        // change. A list of five tags leaves the view as it was.
        if (texts == null || texts.size() < 6) {
            return;
        }
        // Because of the guard above this count is always six; entries after the sixth are not
        // shown.
        int displayTagsCount = Math.min(texts.size(), 6);
        for (int i = 0; i < displayTagsCount; i++) {
            if (0 == i) {
                tv_1.setText(texts.get(0));
                setAnim(tv_1);
            } else if (1 == i) {
                tv_2.setText(texts.get(1));
                setAnim(tv_2);
            } else if (2 == i) {
                tv_3.setText(texts.get(2));
                setAnim(tv_3);
            } else if (3 == i) {
                tv_4.setText(texts.get(3));
                setAnim(tv_4);
            } else if (4 == i) {
                tv_5.setText(texts.get(4));
                setAnim(tv_5);
            } else if (5 == i) {
                tv_6.setText(texts.get(5));
                setAnim(tv_6);
            }
        }
        // The container is made visible only after all six tags are filled and animating.
        setVisibility(VISIBLE);
    }

    public interface ImpressionListener {
        void onMoreClick();
    }
}
