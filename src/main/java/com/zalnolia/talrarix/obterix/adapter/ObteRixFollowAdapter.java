/*
 * Shows the user's followed flights from string-keyed maps, with the date header, times, airports,
 * flight line, status and a progress graphic for each row. A tap on a row calls the listener's
 * showSummary and a long press calls showDetail, both with the row's map. The tv_fz and tv_desc
 * children are registered as adapter child clicks, so they are handled by whoever sets the
 * adapter's child-click listener.
 */
package com.zalnolia.talrarix.obterix.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.util.SpannedTextFactory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.flightseat.FlightModelView;

import java.util.List;
import java.util.Map;

import obterix.ObteRixSummaryView;

public class ObteRixFollowAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {
    private ObteRixSummaryView listener;

    public ObteRixFollowAdapter(@Nullable List<Map<String, Object>> data, ObteRixSummaryView listener) {
        super(R.layout.item_flight_dynamics_follow, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        // The lambdas capture the item for this bind. Setting them again on each bind replaces the
        // listeners a recycled row had before.
        helper.getView(R.id.cl_parent).setOnClickListener(v -> handleClick(item,v));
        helper.getView(R.id.cl_parent).setOnLongClickListener(v -> handleLongClick(item,v));
        String date = StringUtils2.toSafeString(item.get("flightDeptimePlan"));
        if ("Y".equals(StringUtils2.toSafeString(item.get("showDate")))) {
            // When showDate is "Y", flightDeptimePlan must have at least 10 characters, or
            // substring throws. For a value in the form "yyyy-MM-dd HH:mm", this keeps the first
            // 10 characters as the day.
            String day = date.substring(0, 10);
            helper.getView(R.id.tv_date).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_date,  day + DateUtils.getWeekdayText(day, mContext.getResources()));
        } else {
            helper.getView(R.id.tv_date).setVisibility(View.GONE);
        }
        // For a value in the form "yyyy-MM-dd HH:mm" (16 characters), substring(11) gives "HH:mm".
        // Values of 11 characters or fewer show an empty time.
        if (date.length() > 11) {
            helper.setText(R.id.tv_time, date.substring(11, date.length())); // 起飞时间
        } else {
            helper.setText(R.id.tv_time, "");
        }
        String date2 = StringUtils2.toSafeString(item.get("flightArrtimePlan"));
        if (date2.length() > 11) {
            helper.setText(R.id.tv_arr_time, date2.substring(11, date2.length())); // 到达时间
        } else {
            helper.setText(R.id.tv_arr_time, "");
        }
        // Each side shows the airport name from the config, followed by its terminal through
        // prefixSpace.
        String airport1 = AppConfigHolder.getAppConfig().getAirportName(StringUtils2.toSafeString(item.get("flightDep"))) + TextHelper.prefixSpace(StringUtils2.toSafeString(item.get("flightTerminal")));
        String airport2 = AppConfigHolder.getAppConfig().getAirportName(StringUtils2.toSafeString(item.get("flightArr"))) + TextHelper.prefixSpace(StringUtils2.toSafeString(item.get("flightHTerminal")));

        TextView textViewFrom = helper.getView(R.id.tv_from);
        textViewFrom.setText(airport1);
        TextView textViewTo = helper.getView(R.id.tv_to);
        textViewTo.setText(airport2);
        TextView tv_desc = helper.getView(R.id.tv_desc);
        // tv_desc is always hidden here, although a child click is still registered on it below.
        tv_desc.setVisibility(View.GONE);
        String companyName = StringUtils2.toSafeString(item.get("companyName"));
        String flightNO = StringUtils2.toSafeString(item.get("flightNO"));
        String flightModel = StringUtils2.toSafeString(item.get("flightModel"));
        String modelType = StringUtils2.toSafeString(item.get("modelType"));
        SpannedTextFactory.SpanBuilder2 spanBuilder = TextBuilderUtils.fromSequence("");
        if (StringUtils.isNotEmpty(companyName)) {
            spanBuilder.setText("companyName")
                    .setDrawableRes(ResourceUtils2.getCompanyIconRes(mContext, companyName));
        }
        // With number "AB1", model "M1" and type "T" this gives " AB1 | M1 (T)". Without a type it
        // gives " AB1 | M1". Without a number, no flight text is added at all.
        if (StringUtils.isNotEmpty(flightNO) && StringUtils.isNotEmpty(flightModel) && StringUtils.isNotEmpty(modelType)) {
            spanBuilder.setText(" " + flightNO + " | " + flightModel + " (" + modelType + ")");
        } else if (StringUtils.isNotEmpty(flightNO) && StringUtils.isNotEmpty(flightModel)) {
            spanBuilder.setText(" " + flightNO + " | " + flightModel);
        } else if (StringUtils.isNotEmpty(flightNO)) {
            spanBuilder.setText(" " + flightNO);
        }
        helper.setText(R.id.tv_num, spanBuilder.build());
        helper.setText(R.id.tv_info, StringUtils2.toSafeString(item.get("flightStatus")));
        // Only when isBook is "1" is tv_fz shown and registered as a child click. Otherwise it is
        // simply hidden.
        if ("1".equals((StringUtils2.toSafeString(item.get("isBook"))))) {
            ((TextView) helper.getView(R.id.tv_fz)).setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.tv_fz);
        } else {
            ((TextView) helper.getView(R.id.tv_fz)).setVisibility(View.GONE);
        }

        helper.addOnClickListener(R.id.tv_desc);
        TextView tv_processStatsu = helper.getView(R.id.tv_processStatsu);
        tv_processStatsu.setText(StringUtils2.toSafeString(item.get("fltProStatus")));
        // Each known flag sets the status background and the progress step. Flag "4" instead
        // places the graphic by flightNowStation, which is parsed as a double and falls back to
        // zero. Other flags change neither view, so both keep whatever an earlier bind set.
        switch (StringUtils2.toSafeString(item.get("flightStatusFlag"))) {
            case "0":
                helper.getView(R.id.tv_info).setBackgroundResource(R.drawable.shape_dyn_cancel);
                ((FlightModelView) helper.getView(R.id.left_image)).setStep(2);
                break;
            case "1":
                helper.getView(R.id.tv_info).setBackgroundResource(R.drawable.shape_dyn_take_off);
                ((FlightModelView) helper.getView(R.id.left_image)).setStep(0);
                break;
            case "2":
                helper.getView(R.id.tv_info).setBackgroundResource(R.drawable.shape_dyn_arr);
                ((FlightModelView) helper.getView(R.id.left_image)).setStep(0);
                break;
            case "3":
                helper.getView(R.id.tv_info).setBackgroundResource(R.drawable.shape_dyn_delays);
                ((FlightModelView) helper.getView(R.id.left_image)).setStep(0);
                break;
            case "4":
                helper.getView(R.id.tv_info).setBackgroundResource(R.drawable.shape_dyn_arr);
                ((FlightModelView) helper.getView(R.id.left_image)).updateState(1, TextHelper.parseDoubleOrZero(StringUtils2.toSafeString(item.get("flightNowStation"))));
                break;
            case "5":
                helper.getView(R.id.tv_info).setBackgroundResource(R.drawable.shape_dyn_land);
                ((FlightModelView) helper.getView(R.id.left_image)).setStep(2);
                break;
            default:
                break;
        }

    }

    private void handleClick(Map item,View view) {
        listener.showSummary(item);
    }

    private boolean handleLongClick(Map item,View view) {
        listener.showDetail(item);
        // Returning false leaves the long press unconsumed, so the platform also fires the row's
        // click on release and showSummary runs after showDetail.
        return false;
    }

}
