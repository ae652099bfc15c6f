/*
 * Binds one recommended trip per item: origin and destination names, a short departure date and a
 * formatted "from" price. In Chinese or Japanese locales, the origin and destination values are
 * passed through the app config's airport lookup; in any other locale they are shown as they are.
 * A tap plays a click animation, and when it finishes the adapter opens ticket booking for that
 * flight. It then sends a position-based analytics event and a combined route, date and amount
 * report.
 */
package com.zalnolia.talrarix.unility.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.talrarix.base.model.common.HomeFlightModel;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.adapter.BaseDelegateAdapter;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ViewAnimationUtils;

import java.util.List;

import app.home.HomeActions;

import com.alibaba.android.vlayout.LayoutHelper;

/**
 * 首页推荐行程adapter
 */
public class HomeRecommondTripAdapter extends BaseDelegateAdapter<HomeFlightModel> {


    public HomeRecommondTripAdapter(Context context, LayoutHelper layoutHelper, List<HomeFlightModel> homeFlightModels) {
        super(context, layoutHelper, R.layout.item_home_recommond_trip, homeFlightModels);
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type shared by every position of this adapter.
        return 8;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        TextView tvStartAirport = holder.getView(R.id.tv_start_airport);
        TextView tvEndAirport = holder.getView(R.id.tv_end_airport);
        TextView tvDate = holder.getView(R.id.tv_date);
        TextView tvPrice = holder.getView(R.id.tv_price);

        HomeFlightModel flightModel = getItem(position);
        String startAirportName = StringUtils2.toSafeString(flightModel.OriginValueSan);
        // Only Chinese and Japanese locales convert the value through getAirportName; other
        // locales display OriginValueSan unchanged.
        if (LocaleUtils.isChineseLocale() || LocaleUtils.isJapaneseLocale())
            startAirportName = AppConfigHolder.getAppConfig().getAirportName(startAirportName);
        String endAirportName = StringUtils2.toSafeString(flightModel.DestiValueSan);
        if (LocaleUtils.isChineseLocale() || LocaleUtils.isJapaneseLocale())
            endAirportName = AppConfigHolder.getAppConfig().getAirportName(endAirportName);
        tvStartAirport.setText(startAirportName);
        tvEndAirport.setText(endAirportName);
        tvDate.setText(DateUtils.formatShortDate(context, StringUtils2.toSafeString(flightModel.Deptdate), " "));
        // str_flight_price is filled with two arguments, currency plus Amount and then the
        // from-text, and the result is parsed as HTML for styling.
        tvPrice.setText(Html.fromHtml(String.format(context.getString(R.string.str_flight_price),
                context.getString(R.string.renminbi) + StringUtils2.toSafeString(flightModel.Amount), context.getString(R.string.tv_from))));

        // The names may be reassigned above, so they are not effectively final. The lambda below
        // can only capture these final copies.
        final String startAirportNameTemp = startAirportName;
        final String endAirportNameTemp = endAirportName;
        holder.itemView.setOnClickListener(v -> onTripItemClick(holder, flightModel, position, startAirportNameTemp, endAirportNameTemp, v));
    }

    private void onTripItemClick(BaseViewHolder holder, HomeFlightModel flightModel, int position, String startAirportName, String endAirportName, View v) {
        // Casts context to Activity, which throws ClassCastException if the adapter was built with
        // a non-Activity context. Booking and analytics run only in the animation's completion
        // callback.
        ViewAnimationUtils.playClickAnimation((Activity) context, holder.itemView, () -> reportTripClick(flightModel, position, startAirportName, endAirportName));
    }

    private void reportTripClick(HomeFlightModel flightModel, int position, String startAirportName, String endAirportName) {
        HomeActions.openTicketBooking(context, flightModel, "猜你喜欢");

        // 数据统计
        if (position == 0) {
            AnalyticsUtils.trackEventWithValue("SY41", startAirportName + " " + endAirportName);
        } else if (position == 1) {
            AnalyticsUtils.trackEventWithValue("SY42", startAirportName + " " + endAirportName);
        } else if (position == 2) {
            AnalyticsUtils.trackEventWithValue("SY43", startAirportName + " " + endAirportName);
        } else if (position == 3) {
            AnalyticsUtils.trackEventWithValue("SY44", startAirportName + " " + endAirportName);
        } else if (position == 4) {
            AnalyticsUtils.trackEventWithValue("SY45", startAirportName + " " + endAirportName);
        } else if (position == 5) {
            AnalyticsUtils.trackEventWithValue("SY46", startAirportName + " " + endAirportName);
        }
        // Uses the raw fields rather than the display names, and a null field appears as "null".
        // For origin X, destination Y, date D and amount 100 the value is "A::X-Y_B::D_C::100".
        String reportValue = "A::" + flightModel.OriginValueSan + "-" + flightModel.DestiValueSan +
                "_B::" + flightModel.Deptdate +
                "_C::" + flightModel.Amount;
        AnalyticsEvents.trackGuessYouLikeClick(reportValue);
    }
}
