package com.zalnolia.talrarix.common.widget.specialservice;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import app.util.ContextExtensionsKtKt;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.widget.constraintlayout.BaseConstraintLayout;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;

/**
 * Flight summary card for a special-service order. bindModel fills every field from
 * SpecialServiceInfoModel and needs a non-null model.
 */
public class SpecialServiceFlight extends BaseConstraintLayout {

    @BindView(R.id.tv_seat_chose_date)
    TextView tv_seat_chose_date;
    //出发时间
    @BindView(R.id.tv_seat_chose_start_time)
    TextView tv_seat_chose_start_time;
    //出发天
    @BindView(R.id.tv_seat_chose_day)
    TextView tv_seat_chose_day;
    //到达时间
    @BindView(R.id.tv_seat_chose_end_time)
    TextView tv_seat_chose_end_time;
    @BindView(R.id.tv_seat_chose_start_airport)
    TextView tv_seat_chose_start_airport;
    //去哪
    @BindView(R.id.tv_seat_chose_end_airport)
    TextView tv_seat_chose_end_airport;
    //型号
    @BindView(R.id.tv_seat_chose_flight_model)
    TextView tv_seat_chose_flight_model;
    //航空公司图标
    @BindView(R.id.tv_seat_chose_flight_icon)
    ImageView tv_seat_chose_flight_icon;

    //记录时长
    @BindView(R.id.tv_format_time)
    TextView tv_format_time;

    public SpecialServiceFlight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpecialServiceFlight(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.item_special_service_flight;
    }

    public void bindModel(SpecialServiceInfoModel model) {
        tv_seat_chose_date.setText(FlightTextUtils.formatDateWithWeekday(getContext(), model.departure_date));
        tv_seat_chose_start_time.setText(model.departure_time);
        tv_seat_chose_end_time.setText(model.arrive_time);
        // The day marker comes from both the departure and arrive dates, so the model must have
        // both set.
        tv_seat_chose_day.setText(DateUtils.formatDayDifference(getContext(), model.departure_date, model.arrive_date));
        // The airport name and its formatted terminal are joined into one line, and the arrival
        // line below is built the same way.
        tv_seat_chose_start_airport.setText(AppConfigHolder.getInstance().getAirportName(model.departure_code)
                + StringUtils2.formatTerminal(model.departure_terminal));
        tv_seat_chose_end_airport.setText(AppConfigHolder.getInstance().getAirportName(model.arrive_code)
                + StringUtils2.formatTerminal(model.arrive_terminal));
        tv_seat_chose_flight_icon.setImageResource(ContextExtensionsKtKt.getCompanyIconResId(model.airlinecode));

        //类型23单独格式化航班号
        if ("23".equals(model.register_type)) {
            tv_seat_chose_flight_model.setText(FlightTextUtils.formatTrainNo
                    (getContext(), model.getFlightNum(), model));
        } else {
            tv_seat_chose_flight_model.setText(FlightTextUtils.formatFlightNo
                    (model.getFlightNum(), model));
        }

        // An empty formatTime leaves whatever text the view already holds, so a reused card can
        // still show an earlier duration.
        if (!TextHelper.isEmpty(model.formatTime)) {
            tv_format_time.setText(model.formatTime);
        }
    }
}
