/*
 * Binds one past trip segment per row: airline logo, ticket and flight numbers, times, a status
 * label, airports with terminals, and an optional operating-carrier line. The status label's
 * background takes the row's colour when that colour parses. An evaluations map keyed by ticket
 * number and coupon number decides whether the rating and CO2 buttons are shown and enabled, and a
 * null map hides that area on every row. Rows are grouped by month: a header appears on the first
 * row and on any row whose month differs from the previous row's month.
 */
package com.zalnolia.talrarix.travel.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.TripHis;
import com.zalnolia.talrarix.model.TripHisEvaluate;

public class TravelHistoryAdapter extends BaseQuickAdapter<TripHis, BaseViewHolder> {

    /**
     * Set once in the constructor and only read afterwards, so the caller owns and fills its
     * content.
     */
    private final ArrayMap<String, TripHisEvaluate> evaluations;

    public TravelHistoryAdapter(int layoutResId, ArrayMap<String, TripHisEvaluate> evaluations) {
        // No data is passed here, so rows arrive later through the adapter's data methods.
        super(layoutResId, null);
        this.evaluations = evaluations;
    }

    @Override
    protected void convert(BaseViewHolder helper, TripHis item) {
        //设置航空公司
        if (!TextHelper.isBlankOrNull(item.MCAIRLINECODE)) {
            // The logo is set only for a non-blank airline code.
            int resId = ResourceUtils2.getCompanyIconRes(mContext, item.MCAIRLINECODE);
            ((ImageView) helper.getView(R.id.iv_airline_logo)).setImageResource(resId);
        }

        // Blank text fields become empty strings, and the flight number is the airline code
        // followed by the flight number. Each airport shows its short name from the app config
        // with the terminal appended directly, with no space.
        helper.setText(R.id.tv_ticket_number, TextHelper.emptyIfBlank(item.TICKETNUMBER))//set ticket_number
                .setText(R.id.tv_flight_number, TextHelper.emptyIfBlank(item.MCAIRLINECODE) + TextHelper.emptyIfBlank(item.MCFLIGHTNUMBER))//set flight_number
                .setText(R.id.tv_departure_time, DateUtils.formatWithWeekday(mContext, item.DEPARTUREDATE))//set date
                .setText(R.id.tv_departure_clock, item.DEPARTURETIME)//set time
                .setText(R.id.tv_arrival_time, item.AIRPORTTIME)//set airport_time
                .setText(R.id.tv_status, TextHelper.emptyIfBlank(item.COUPONSTATUSMSG))//set 航程状态
                .setText(R.id.tv_boarding_place, AppConfigHolder.getAppConfig().getShortAirportName(item.DEPARTURECODE) + TextHelper.emptyIfBlank(item.DEPARTURETERMINAL))
                .setText(R.id.tv_land_place, AppConfigHolder.getAppConfig().getShortAirportName(item.AIRPORTCODE) + TextHelper.emptyIfBlank(item.ARRIVALTERMINAL));

        //是否显示实际承运航司、实际承运航班号
        if (StringUtils.isNotEmpty(item.getCarrierFlightNum())) {
            ((TextView) helper.getView(R.id.tv_next_ticket)).setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.tv_actual_flight_number)).setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.tv_actual_flight_number)).setText(helper.itemView.getContext().getString(R.string.mcc_i_flight_search_actual_flight_info,
                    AppConfigHolder.getAppConfig().getAirlineName(item.CARRIERAIRLINECODE), item.getCarrierFlightNum()));
        } else {
            ((TextView) helper.getView(R.id.tv_next_ticket)).setVisibility(View.GONE);
            ((TextView) helper.getView(R.id.tv_actual_flight_number)).setVisibility(View.GONE);
        }

        // 设置背景颜色
        if (!TextHelper.isBlankOrNull(item.COLOR)) {
            // Any failure is swallowed, such as a colour string that Color.parseColor rejects or a
            // background that is not a GradientDrawable, and the label then keeps its current
            // background.
            try {
                GradientDrawable myGrad = (GradientDrawable) helper.getView(R.id.tv_status).getBackground();
                // mutate() gives this row's label its own state, so other rows keep their colours.
                myGrad.mutate();
                myGrad.setColor(Color.parseColor(item.COLOR));
                helper.getView(R.id.tv_status).setBackgroundDrawable(myGrad);
            } catch (Exception e) {
            }
        }
        //评论, and CO2是否显示
        if (evaluations != null) {
            helper.getView(R.id.tv_score).setVisibility(View.VISIBLE);
            // For example, ticket number T with coupon 1 looks up the key "T-1".
            String key = item.TICKETNUMBER + "-" + item.COUPONNUMBER;
            TripHisEvaluate evaluate = evaluations.get(key);
            // With no entry for this segment, both buttons are shown but disabled, and the
            // evaluated label is hidden.
            if (evaluate == null) {
                helper.getView(R.id.tv_evaluate).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_evaluate).setEnabled(false);
                helper.getView(R.id.tv_evaluated).setVisibility(View.GONE);
                helper.getView(R.id.tv_co2).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_co2).setEnabled(false);
            } else {
                // A flag counts as on only when it is exactly "1". If neither flag is on, the
                // whole score area is hidden; otherwise each button is shown and enabled when its
                // flag is on, and hidden when it is off.
                if ("1".equals(evaluate.getEVALUATE()) || "1".equals(evaluate.getCO2STATE())) {
                    helper.getView(R.id.tv_score).setVisibility(View.VISIBLE);
                    // 评论 1可以评论
                    if ("1".equals(evaluate.getEVALUATE())) {
                        helper.getView(R.id.tv_evaluate).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tv_evaluated).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tv_evaluate).setEnabled(true);
                    } else {
                        helper.getView(R.id.tv_evaluate).setVisibility(View.GONE);
                        helper.getView(R.id.tv_evaluated).setVisibility(View.GONE);
                    }
                    // CO2
                    if ("1".equals(evaluate.getCO2STATE())) {
                        helper.getView(R.id.tv_co2).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tv_co2).setEnabled(true);
                    } else {
                        helper.getView(R.id.tv_co2).setVisibility(View.GONE);
                    }
                } else {
                    helper.getView(R.id.tv_score).setVisibility(View.GONE);
                }
            }
        } else {
            helper.getView(R.id.tv_score).setVisibility(View.GONE);
        }

        // Registers both button IDs so that taps on them reach the adapter's item-child click
        // listener rather than the row click.
        helper.addOnClickListener(R.id.tv_evaluate);// add click event
        helper.addOnClickListener(R.id.tv_co2);// add click event

        //按月份显示标题
        if (helper.getAdapterPosition() == 0) {
            helper.setText(R.id.tv_time, TextHelper.emptyIfBlank(item.DEPARTUREDATE).substring(0, 7));
            helper.getView(R.id.tv_time).setVisibility(View.VISIBLE);
        } else if (TextHelper.emptyIfBlank(item.MONTH).equals(getItem(helper.getAdapterPosition() - 1).MONTH)) {
            helper.getView(R.id.tv_time).setVisibility(View.GONE);
        } else {
            helper.setText(R.id.tv_time, TextHelper.emptyIfBlank(item.DEPARTUREDATE).substring(0, 7));
            helper.getView(R.id.tv_time).setVisibility(View.VISIBLE);
        }
    }

}
