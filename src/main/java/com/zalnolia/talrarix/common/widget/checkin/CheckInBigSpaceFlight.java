/*
 * Check-in flight summary view declaring nine bound child views, eight TextViews and one
 * ImageView, and giving its base layout the layout resource through getLayoutID.
 */
package com.zalnolia.talrarix.common.widget.checkin;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.constraintlayout.BaseConstraintLayout;

/**
 * 值机大空间航班信息
 */
public class CheckInBigSpaceFlight extends BaseConstraintLayout {
    @BindView(R.id.tv_big_space_flight_date)
    TextView tv_big_space_flight_date;
    @BindView(R.id.tv_big_space_flight)
    TextView tv_big_space_flight;
    @BindView(R.id.tv_big_space_start_time)
    TextView tv_big_space_start_time;
    @BindView(R.id.tv_big_space_to_time)
    TextView tv_big_space_to_time;
    @BindView(R.id.tv_big_space_day)
    TextView tv_big_space_day;
    @BindView(R.id.tv_big_space_start_airport)
    TextView tv_big_space_start_airport;
    @BindView(R.id.tv_big_space_to_airport)
    TextView tv_big_space_to_airport;
    @BindView(R.id.tv_big_space_flight_time)
    TextView tv_big_space_flight_time;
    /**
     * Holds an ImageView despite its tv_ prefix, so code filling it must set an image, not text.
     */
    @BindView(R.id.tv_big_space_flight_company)
    ImageView tv_big_space_flight_company;

    public CheckInBigSpaceFlight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckInBigSpaceFlight(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutID() {
        // Layout resource id handed to BaseConstraintLayout for this view.
        return 2131560187;
    }
}
