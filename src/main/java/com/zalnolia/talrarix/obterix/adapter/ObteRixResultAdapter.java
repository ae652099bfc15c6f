/*
 * Binds one flight search result row from a map whose values all pass through
 * StringUtils2.toSafeString before use. It fills the planned departure and arrival times, the day
 * difference, and airport names with terminals. It also sets the follow and booking controls, the
 * company and flight line, and a status badge with the FlightModelView progress. Clicks on the
 * follow star and the ticket button are registered as child clicks, so the adapter's owner handles
 * them through its child-click listener.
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
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.widget.flightseat.FlightModelView;

import java.util.List;
import java.util.Map;

public class ObteRixResultAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {

    public ObteRixResultAdapter(int layoutResId, @Nullable List<Map<String, Object>> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        String depTime = StringUtils2.toSafeString(item.get("flightDeptimePlan"));
        // The clock part starts at index 11, after a date-and-space prefix. For example
        // "yyyy-MM-dd HH:mm" shows "HH:mm". When the value is 11 characters or shorter the view is
        // cleared, so a recycled row doesn't keep the previous flight's time.
        if (depTime.length() > 11) {
            helper.setText(R.id.tvDepTime, depTime.substring(11, depTime.length()));
        } else {
            helper.setText(R.id.tvDepTime, "");
        }
        String arrTime = StringUtils2.toSafeString(item.get("flightArrtimePlan"));
        // Same rule as for the departure time: the text after index 11, or else an empty string.
        if (arrTime.length() > 11) {
            helper.setText(R.id.tvArrTime, arrTime.substring(11, arrTime.length()));
        } else {
            helper.setText(R.id.tvArrTime, "");
        }
        // Gets the full date-time strings, not the clock parts shown above, so the day difference
        // can be worked out.
        helper.setText(R.id.tvDay, DateUtils.formatDayDifference(mContext, depTime, arrTime));
        // The terminal text goes through prefixSpace and is appended to the airport name looked up
        // from the flightDep code only when it is not blank; otherwise the name stands alone.
        String depTerminal = TextHelper.prefixSpace(StringUtils2.toSafeString(item.get("flightTerminal")));
        String depTag;
        if (TextHelper.isBlankOrNull(depTerminal)) {
            depTag = AppConfigHolder.getAppConfig().getAirportName(StringUtils2.toSafeString(item.get("flightDep")));
        } else {
            depTag = AppConfigHolder.getAppConfig().getAirportName(StringUtils2.toSafeString(item.get("flightDep"))) + depTerminal;
        }
        // The arrival side follows the same rule with flightHTerminal and flightArr.
        String arrTerminal = TextHelper.prefixSpace(StringUtils2.toSafeString(item.get("flightHTerminal")));
        String arrTag;
        if (TextHelper.isBlankOrNull(arrTerminal)) {
            arrTag = AppConfigHolder.getAppConfig().getAirportName(StringUtils2.toSafeString(item.get("flightArr")));
        } else {
            arrTag = AppConfigHolder.getAppConfig().getAirportName(StringUtils2.toSafeString(item.get("flightArr"))) + arrTerminal;
        }

        ((TextView) helper.getView(R.id.tvDepTag)).setText(depTag);
        ((TextView) helper.getView(R.id.tvArrTag)).setText(arrTag);

        // The star shows only when canFavFlag is "1". Both branches below set text, selection and
        // drawable, so a recycled row doesn't keep the other state.
        if ("1".equals(StringUtils2.toSafeString(item.get("canFavFlag")))) {
            ((TextView) helper.getView(R.id.tvStar)).setVisibility(View.VISIBLE);
            // Followed flights show the followed text with no icon; others show the star icon and
            // the follow text.
            if ("1".equals(StringUtils2.toSafeString(item.get("isFav")))) {
                helper.setText(R.id.tvStar, mContext.getString(R.string.concern_had));
                ((TextView) helper.getView(R.id.tvStar)).setSelected(true);
                ((TextView) helper.getView(R.id.tvStar)).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                ((TextView) helper.getView(R.id.tvStar)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_star, 0, 0, 0);
                helper.setText(R.id.tvStar, mContext.getString(R.string.concern));
                ((TextView) helper.getView(R.id.tvStar)).setSelected(false);
            }
        } else {
            ((TextView) helper.getView(R.id.tvStar)).setVisibility(View.GONE);
        }
        // The ticket button shows and takes clicks only when isBook is "1".
        if ("1".equals(StringUtils2.toSafeString(item.get("isBook")))) {
            ((TextView) helper.getView(R.id.tvTicket)).setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.tvTicket);
        } else {
            ((TextView) helper.getView(R.id.tvTicket)).setVisibility(View.GONE);
        }
        ((TextView) helper.getView(R.id.tvPlanStatus)).setText(StringUtils2.toSafeString(item.get("fltProStatus")));
        String companyName = StringUtils2.toSafeString(item.get("companyName"));
        String flightNO = StringUtils2.toSafeString(item.get("flightNO"));
        String flightModel = StringUtils2.toSafeString(item.get("flightModel"));
        String modelType = StringUtils2.toSafeString(item.get("modelType"));
        // The company and flight line is built on this builder and applied in one step further
        // down.
        SpannedTextFactory.SpanBuilder2 builder2 = TextBuilderUtils.fromSequence("");
        if (StringUtils.isNotEmpty(companyName)) {
            builder2.setText("companyName").setDrawableRes(ResourceUtils2.getCompanyIconRes(mContext, companyName));
        }
        // Chooses the fullest form the data allows. With flightNO "X1", flightModel "M" and
        // modelType "T", the text is " X1 | M (T)". Without modelType it is " X1 | M", and with
        // only flightNO it is " X1". An empty flightNO adds no flight text at all.
        if (StringUtils.isNotEmpty(flightNO) && StringUtils.isNotEmpty(flightModel) && StringUtils.isNotEmpty(modelType)) {
            builder2.setText(" " + flightNO + " | " + flightModel + " (" + modelType + ")");
        } else if (StringUtils.isNotEmpty(flightNO) && StringUtils.isNotEmpty(flightModel)) {
            builder2.setText(" " + flightNO + " | " + flightModel);
        } else if (StringUtils.isNotEmpty(flightNO)) {
            builder2.setText(" " + flightNO);
        }
        helper.setText(R.id.tvCompany, builder2.build());
        helper.setText(R.id.tvState, StringUtils2.toSafeString(item.get("flightStatus")));
        // Registered on every row, even when the star is hidden.
        helper.addOnClickListener(R.id.tvStar);
        String status = StringUtils2.toSafeString(item.get("flightStatusFlag"));
        // The status flag picks the badge background and the model view progress; any value not
        // listed leaves both unchanged.
        switch (status) {
            case "1":
                ((TextView) helper.getView(R.id.tvState)).setBackgroundResource(R.drawable.bg_fcced2_r14);
                ((FlightModelView) helper.getView(R.id.flightModelView)).setStep(0);
                break;
            case "0":
                ((TextView) helper.getView(R.id.tvState)).setBackgroundResource(2131231169);
                ((FlightModelView) helper.getView(R.id.flightModelView)).setStep(2);
                break;
            case "4":
                ((TextView) helper.getView(R.id.tvState)).setBackgroundResource(R.drawable.bg_f4f9fe_r14);
                // For flag "4", the position along the route comes from flightNowStation. A value
                // of 0 or more is passed on, and a negative value is replaced by 20.0.
                Double aDouble = TextHelper.parseDoubleOrZero(StringUtils2.toSafeString(item.get("flightNowStation")));
                if (aDouble >= 0) {
                    ((FlightModelView) helper.getView(R.id.flightModelView)).updateState(1, aDouble);
                } else {
                    ((FlightModelView) helper.getView(R.id.flightModelView)).updateState(1, 20.0);
                }
                break;
            case "3":
                ((TextView) helper.getView(R.id.tvState)).setBackgroundResource(2131231167);
                ((FlightModelView) helper.getView(R.id.flightModelView)).setStep(0);
                break;
            case "5":
                ((TextView) helper.getView(R.id.tvState)).setBackgroundResource(2131231166);
                ((FlightModelView) helper.getView(R.id.flightModelView)).setStep(2);
                break;
            case "2":
                ((TextView) helper.getView(R.id.tvState)).setBackgroundResource(R.drawable.bg_f4f9fe_r14);
                ((FlightModelView) helper.getView(R.id.flightModelView)).setStep(0);
                break;
        }

    }
}
