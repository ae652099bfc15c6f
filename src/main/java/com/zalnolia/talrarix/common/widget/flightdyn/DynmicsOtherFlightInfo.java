/*
 * Holds typed references to the views of its layout, bound by id. It sets no content itself, so
 * callers write to the public fields directly. The fields are filled and cleared by its binding
 * class, so they are usable only while a binding is in place.
 */
package com.zalnolia.talrarix.common.widget.flightdyn;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.constraintlayout.BaseConstraintLayout;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;

public class DynmicsOtherFlightInfo extends BaseConstraintLayout {

    @BindView(R.id.tv_start_city)
    public TextView tv_start_city;
    @BindView(R.id.tv_end_city)
    public TextView tv_end_city;
    @BindView(R.id.tv_boading_gate_num)
    public TextView tv_boading_gate_num;
    @BindView(R.id.tv_tianqi_content)
    public TextView tv_tianqi_content;
    @BindView(R.id.tv_arrice_tianqi_content)
    public TextView tv_arrice_tianqi_content;
    @BindView(R.id.tv_tianqi)
    public TextView tv_tianqi;
    @BindView(R.id.tv_arrive_tianqi)
    public TextView tv_arrive_tianqi;
    @BindView(R.id.tv_guitai)
    public TextView tv_guitai;
    @BindView(R.id.tv_package)
    public TextView tv_package;

    @BindView(R.id.tv_arrive_gate_num)
    public TextView tv_arrive_gate_num;
    /**
     * iv_tianqi and iv_arrive_tianqi are declared as TextView, so the views with these ids must be
     * TextViews or subclasses, or binding fails.
     */
    @BindView(R.id.iv_tianqi)
    public TextView iv_tianqi;
    @BindView(R.id.iv_arrive_tianqi)
    public TextView iv_arrive_tianqi;
    /**
     * These fields are AirTextView, so the layout views under these ids must be of that class.
     */
    @BindView(R.id.tv_start_termail)
    public AirTextView tv_start_termail;
    @BindView(R.id.tv_end_termail)
    public AirTextView tv_end_termail;
    @BindView(R.id.tv_arrive_baiduche)
    public AirTextView tv_arrive_baiduche;
    @BindView(R.id.tv_qiaolang)
    public AirTextView tv_qiaolang;

    @BindView(R.id.tv_airport_delay)
    public AirTextView tv_airport_delay;

    @BindView(R.id.tv_end_airport_delay)
    public AirTextView tv_end_airport_delay;
    @BindView(R.id.tv_gate)
    public AirTextView tv_gate;
    /**
     * Package-private, so only code in this package can reach the list directly.
     */
    @BindView(R.id.recycler_view_flg_dyn)
    RecyclerView recycler_view_flg_dyn;

    public DynmicsOtherFlightInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DynmicsOtherFlightInfo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Names the layout resource whose ids all the bound fields refer to.
     */
    @Override
    protected int getLayoutID() {
        return R.layout.view_flight_dyn_other_flight_info;
    }
}
