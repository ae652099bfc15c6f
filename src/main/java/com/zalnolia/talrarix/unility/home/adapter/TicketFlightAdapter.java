/*
 * Renders recommended flights as route, date and price rows, and opens ticket booking when one is
 * tapped. convertItem builds the route text with a flight icon between cities and localizes city
 * codes through the app config in the Chinese or Japanese locale. A tap first logs a route
 * analytics event, then waits 400 ms through RxTaskHelper before calling the booking action with a
 * fixed source label.
 */
package com.zalnolia.talrarix.unility.home.adapter;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.home.HomeActions;
import app.network.rx.RxTaskHelper;
import app.util.SpannedTextFactory;

import com.talrarix.base.model.common.AirPortModel;
import com.talrarix.base.model.common.HomeFlightModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;

public class TicketFlightAdapter extends CommonAdapter<HomeFlightModel> {

    /**
     * Supplies strings for date and price formatting and is passed to the delayed task helper.
     */
    private final AppCompatActivity activity;

    public TicketFlightAdapter(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    protected int getLayoutId3() {
        return R.layout.item_ticket_flight_ob;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, HomeFlightModel item, int position) {
        TextView tvTicketFlightCityIb = holder.getView(R.id.tv_ticket_flight_city_ib);
        TextView tvTicketFlightDateIb = holder.getView(R.id.tv_ticket_flight_date_ib);
        TextView tvTicketFlightPriceIb = holder.getView(R.id.tv_ticket_flight_price_ib);

        String oriValue = StringUtils2.toSafeString(item.OriginValueSan);
        // In other locales the raw value from the model is shown as it is.
        if (LocaleUtils.isChineseLocale() || LocaleUtils.isJapaneseLocale()) {
            oriValue = AppConfigHolder.getAppConfig().getCityName(oriValue);
        }
        String destiValue = StringUtils2.toSafeString(item.DestiValueSan);
        if (LocaleUtils.isChineseLocale() || LocaleUtils.isJapaneseLocale()) {
            destiValue = AppConfigHolder.getAppConfig().getCityName(destiValue);
        }

        // Each separator is a space, a segment carrying the flight_ic drawable, and another space;
        // origin X, stop Y and destination Z read X ✈ Y ✈ Z, and without a stop X ✈ Z.
        SpannedTextFactory.SpanBuilder2 spanBuilder = SpannedTextFactory.create(oriValue)
                .setText(" ").setText("image").setDrawableRes(R.drawable.flight_ic, true).setText(" ");
        // The stop is added only when a transfer value is present, and its name goes through
        // getCityName in every locale.
        if (StringUtils.isNotEmpty(item.TransValueSan)) {
            spanBuilder.setText(AppConfigHolder.getAppConfig().getCityName(item.TransValueSan))
                    .setText(" ").setText("image").setDrawableRes(R.drawable.flight_ic, true).setText(" ");
        }
        spanBuilder.setText(destiValue);
        tvTicketFlightCityIb.setText(spanBuilder.build());

        tvTicketFlightDateIb.setText(DateUtils.formatShortDate(activity, StringUtils2.toSafeString(item.Deptdate), " "));
        // ho_043 receives the currency unit joined to the amount plus a home_20014 suffix, and the
        // result is parsed as HTML.
        tvTicketFlightPriceIb.setText(Html.fromHtml(String.format(activity.getString(R.string.ho_043), activity.getString(R.string.unit1) +
                StringUtils2.toSafeString(item.Amount), activity.getString(R.string.home_20014))));

        holder.itemView.setOnClickListener(v -> onFlightClick(item, v));
    }

    private void onFlightClick(HomeFlightModel item, View v) {
        recordFlightSearch(item);
        // Logging finishes before the 400 ms delay starts.
        RxTaskHelper.subscribeAfterMillis(activity, 400, l -> showRecommendedFlights(item, l));
    }

    private void showRecommendedFlights(HomeFlightModel item, Long l) throws Exception {
        HomeActions.openTicketBooking(activity, item, "猜你喜欢");
    }

    private void recordFlightSearch(HomeFlightModel item) {
        // Any failure while building the event, such as a missing airport model, is swallowed so
        // analytics never blocks the tap.
        try {
            String routeCode = item.OriginValueSan + "-" + item.DestiValueSan;
            String dateCode = item.Deptdate;
            // For origin AAA, destination BBB and date D, the combined label is A::AAA-BBB_B::D.
            String routeEvent = "A::" + routeCode;
            String dateEvent = "_B::" + dateCode;

            AirPortModel originAirport = AppConfigHolder.getAppConfig().getAirPortModel(item.OriginValueSan);
            AirPortModel destiAirport = AppConfigHolder.getAppConfig().getAirPortModel(item.DestiValueSan);
            String nationalityGroup = originAirport.nationalityId + "-" + destiAirport.nationalityId;
            String cityGroup = originAirport.getCityEvent() + destiAirport.getCityEvent();

            AnalyticsEvents.trackDiscountedTicketClick(routeEvent + dateEvent, nationalityGroup, cityGroup);
        } catch (Exception ignore) {

        }
    }
}
