/*
 * Shows six impression labels that each drift up and down in an endless, reversing animation, plus
 * an optional "more" control. setImpressions fills and animates the labels. setListener attaches
 * the handler for the "more" control and shows it, and hideMoreElement hides it again. The
 * animations are cleared when the view leaves the window.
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

public class TravelDetailsFlightImpression extends BaseConstraintLayout {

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


    public TravelDetailsFlightImpression(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImpressions(List<String> impressions) {
        // Acts only when at least six impressions are given; with five or fewer nothing changes,
        // not even visibility. Entries beyond the sixth are ignored, because length is always 6
        // here.
        if (impressions != null && impressions.size() >= 6) {
            int length = Math.min(impressions.size(), 6);
            for (int i = 0; i < length; i++) {
                // Each index maps to a fixed label, which gets its text and is made visible and
                // animated.
                if (i == 0) {
                    setAnim(tv_1);
                    tv_1.setText(impressions.get(0));
                } else if (1 == i) {
                    tv_2.setText(impressions.get(1));
                    setAnim(tv_2);
                } else if (2 == i) {
                    tv_3.setText(impressions.get(2));
                    setAnim(tv_3);
                } else if (3 == i) {
                    tv_4.setText(impressions.get(3));
                    setAnim(tv_4);
                } else if (4 == i) {
                    tv_5.setText(impressions.get(4));
                    setAnim(tv_5);
                } else if (5 == i) {
                    tv_6.setText(impressions.get(5));
                    setAnim(tv_6);
                }
            }
            // The whole view is shown only after all six labels are filled.
            setVisibility(VISIBLE);
        }
    }

    private ImpressionListener listener;

    /**
     * Showing the "more" control here means it appears only once something can handle its click.
     */
    public void setListener(ImpressionListener listener) {
        this.listener = listener;
        tv_more_ele.setVisibility(VISIBLE);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The animations repeat forever, so they are cleared on detach.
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
                // The event is recorded even when no listener is set.
                AnalyticsUtils.trackEventAsync("XCC19");
                if (listener != null) {
                    listener.onMoreClicked();
                }
                break;
        }
    }


    public TravelDetailsFlightImpression(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.view_travel_details_flight_impression;
    }


    public interface ImpressionListener {
        void onMoreClicked();
    }

    /**
     * Makes the view visible and moves it vertically from an offset between -24 and -20 px to one
     * between 20 and 24 px. Each run lasts 1500 to 1999 ms and reverses forever. For example,
     * draws of 3, 1 and 200 give -23 to 21 px over 1700 ms. Separate random draws give each label
     * its own range and pace, so the labels drift out of step.
     */
    public void setAnim(View view) {
        view.setVisibility(VISIBLE);
        Animation animation = new TranslateAnimation(0, 0, -20 - new Random().nextInt(5), new Random().nextInt(5) + 20);
        animation.setDuration(1500 + new Random().nextInt(500));
        animation.setFillEnabled(true);
        animation.setFillAfter(true);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        view.setAnimation(animation);
        animation.startNow();
    }


    public void hideMoreElement() {
        tv_more_ele.setVisibility(GONE);
    }
}
