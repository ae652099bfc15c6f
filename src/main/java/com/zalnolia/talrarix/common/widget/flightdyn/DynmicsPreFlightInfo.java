/*
 * Holds typed references to four text views of its layout, bound by id; it sets no text itself, so
 * callers fill the public fields.
 */
package com.zalnolia.talrarix.common.widget.flightdyn;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.constraintlayout.BaseConstraintLayout;

public class DynmicsPreFlightInfo extends BaseConstraintLayout {

    @BindView(R.id.tv_start_state)
    public TextView tv_start_state;
    @BindView(R.id.tv_start_plan_time)
    public TextView tv_start_plan_time;
    @BindView(R.id.tv_end_plan_time)
    public TextView tv_end_plan_time;
    @BindView(R.id.tv_end_state)
    public TextView tv_end_state;

    public DynmicsPreFlightInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DynmicsPreFlightInfo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Names the layout resource that must contain all four bound ids.
     */
    @Override
    protected int getLayoutID() {
        return R.layout.view_flight_dyn_pre_flight_info;
    }
}
