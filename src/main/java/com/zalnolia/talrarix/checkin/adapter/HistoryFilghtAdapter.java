/*
 * Binds check-in history rows, one map per row, showing the airline logo, a one-line flight
 * summary, the weekday, depart and arrive clock times, the duration, and the airports with
 * terminals. buildFlightInfo assembles the summary as spans, and convert places it with the other
 * fields. getItemViewType returns 0.
 */
package com.zalnolia.talrarix.checkin.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.SpannedTextFactory;

import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.adapter.BaseDelegateAdapter;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.StringUtils2;

import java.util.List;
import java.util.Map;

/**
 * 值机历史记录
 */

public class HistoryFilghtAdapter extends BaseDelegateAdapter<Map<String, Object>> {

    public HistoryFilghtAdapter(Context context, LayoutHelper layoutHelper
            , int layoutId, List<Map<String, Object>> data) {
        super(context, layoutHelper, layoutId, data);
    }


    /**
     * Appends parts in a fixed order, each only when its field is non-empty: carrFlightno, a wifi
     * tag for netFlag "W" or "I", " | tourClass", " | planeCompanyName planeStyle
     * (planeSizeName)", " | mealDes". E.g. number "AB123", netFlag "I", class "Y", style "320",
     * size "M" gives "AB123 wifi | Y | 320(M)". planeSizeName is only considered when company name
     * or style is present.
     */
    public SpannableStringBuilder buildFlightInfo(Map<String, Object> item) {
        SpannedTextFactory.SpanBuilder2 sb = TextBuilderUtils.fromSequence("");
        if (StringUtils.isNotEmpty(StringUtils2.toSafeString(item.get("carrFlightno")))) {
            sb.setText(StringUtils2.toSafeString(item.get("carrFlightno")));
        }
        String net = StringUtils2.toSafeString(item.get("netFlag"));
        if ("W".equals(net)) {
            sb.setText(" ").setText("wifi").setDrawableRes(R.drawable.wifi_image_f6f6f6, true);
        } else if ("I".equals(net)) {
            sb.setText(" ").setText("wifi").setDrawableRes(R.drawable.wifi_image, true);
        }

        if (!StringUtils.isEmptyOrNull(StringUtils2.toSafeString(item.get("tourClass")))) {
            sb.setText(" | ").setText(StringUtils2.toSafeString(item.get("tourClass")));
        }
        if (StringUtils.isNotEmpty(StringUtils2.toSafeString(item.get("planeCompanyName")))
                || StringUtils.isNotEmpty(StringUtils2.toSafeString(item.get("planeStyle")))) {
            sb.setText(" | ").setText(StringUtils2.toSafeString(item.get("planeCompanyName")))
                    .setText(StringUtils2.toSafeString(item.get("planeStyle")));
            if (StringUtils.isNotEmpty(StringUtils2.toSafeString(item.get("planeSizeName")))) {
                sb.setText("(").setText(StringUtils2.toSafeString(item.get("planeSizeName"))).setText(")");
            }
        }
        if (!StringUtils.isEmptyOrNull(StringUtils2.toSafeString(item.get("mealDes")))) {
            sb.setText(" | ").setText(StringUtils2.toSafeString(item.get("mealDes")));
        }
        return sb.build();
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, int viewType) {
        Map<String, Object> item = getItem(position);

        int resId = ResourceUtils2.getCompanyIconRes(context, StringUtils2.toSafeString(item.get("cardAirline")));
        holder.<ImageView>getView(R.id.iv_airline_logo).setImageResource(resId);
        ((TextView) holder.getView(R.id.tv_flight_info)).setText(buildFlightInfo(item));
        ((TextView) holder.getView(R.id.tv_week)).setText(StringUtils2.toSafeString(item.get("week")));
        // Characters 11 to 16 are the HH:mm of a value laid out as yyyy-MM-dd HH:mm. The length
        // check keeps substring in range, and shorter values show "--".
        if (StringUtils2.toSafeString(item.get("departTime")).length() >= 16) {
            ((TextView) holder.getView(R.id.tvDepartTime)).setText(StringUtils2.toSafeString(item.get("departTime")).substring(11, 16));
        } else {
            ((TextView) holder.getView(R.id.tvDepartTime)).setText("--");
        }

        if (StringUtils2.toSafeString(item.get("arriveTime")).length() >= 16) {
            ((TextView) holder.getView(R.id.tv_arrive_time)).setText(StringUtils2.toSafeString(item.get("arriveTime")).substring(11, 16));
        } else {
            ((TextView) holder.getView(R.id.tv_arrive_time)).setText("--");
        }
        ((TextView) holder.getView(R.id.tv_flight_duration)).setText(StringUtils2.toSafeString(item.get("formatTime")));

        ((TextView) holder.getView(R.id.tv_depart_airport)).setText(StringUtils2.toSafeString(item.get("from_air_port_desc")) + TextHelper.prefixSpace(StringUtils2.toSafeString(item.get("fromTerminal"))));
        ((TextView) holder.getView(R.id.tv_arrive_airport)).setText(StringUtils2.toSafeString(item.get("to_air_port_desc")) + TextHelper.prefixSpace(StringUtils2.toSafeString(item.get("toTerminal"))));
    }

    /**
     * Returns 0 for every position.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
