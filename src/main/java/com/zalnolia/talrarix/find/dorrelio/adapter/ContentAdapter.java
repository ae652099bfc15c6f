/*
 * Renders each tour product into an item_free_tour_item row with four parts: a price line, a route
 * line, a flight summary line and an optional departure time. The route line joins the origin and
 * destination city names with an arrow drawable that differs between single and non-single trips.
 * The summary line combines the flight number, a trip-kind label and the travel dates.
 */
package com.zalnolia.talrarix.find.dorrelio.adapter;

import android.text.Html;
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
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.model.dorrelio.DorreLioModel;

import java.util.List;

public class ContentAdapter extends BaseQuickAdapter<DorreLioModel.ProductModel, BaseViewHolder> {

    public ContentAdapter(@Nullable List<DorreLioModel.ProductModel> data) {
        super(R.layout.item_free_tour_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DorreLioModel.ProductModel item) {
        TextView text_fromto = helper.getView(R.id.tv_from_to);
        TextView text_price = helper.getView(R.id.tv_price);
        TextView tv_flight = helper.getView(R.id.tv_flight);

        // The arguments fill the free_reservations_15 template in this order: currency symbol,
        // price, suffix. The result goes through Html.fromHtml, so the template may carry markup.
        String priceString = String.format(mContext.getString(R.string.free_reservations_15),
                mContext.getString(R.string.flight_symbol), item.price, mContext.getString(R.string.free_reservations_17));
        text_price.setText(Html.fromHtml(priceString));

        // item.org and item.dst are codes that the app config maps to display city names.
        String from = AppConfigHolder.getAppConfig().getCityName(item.org);
        String to = AppConfigHolder.getAppConfig().getCityName(item.dst);

        // The two branches differ only in the drawable, ic_to_line or ic_to_line3. In both,
        // setDrawableRes is applied right after the "type" segment, so keep that pair together.
        if (item.isSingle()) {
            CharSequence depart = TextBuilderUtils.fromSequence(from)
                    .setText(" ")
                    .setText("type")
                    .setDrawableRes(R.drawable.ic_to_line, true)
                    .setText(" ")
                    .setText(to)
                    .build();
            text_fromto.setText(depart);
        } else {
            CharSequence depart = TextBuilderUtils.fromSequence(from)
                    .setText(" ")
                    .setText("type")
                    .setDrawableRes(R.drawable.ic_to_line3, true)
                    .setText(" ")
                    .setText(to)
                    .build();
            text_fromto.setText(depart);
        }

        // Builds "flightNo | kind | dates". When goFlightNo is empty, the number and its separator
        // are skipped, giving "kind | dates".
        SpannedTextFactory.SpanBuilder2 spanBuilder2 = TextBuilderUtils.fromSequence("");
        if (StringUtils.isNotEmpty(item.goFlightNo)) {
            spanBuilder2.setText(item.goFlightNo);
            spanBuilder2.setText(" | ");
        }
        spanBuilder2.setText(item.isSingle() ? mContext.getString(R.string.free_tour_45) : mContext.getString(R.string.free_tour_46));
        spanBuilder2.setText(" | ");
        // Both dates pass through toSafeString before they fill the two placeholders of
        // free_reservations_24.
        String start_date = ObjectUtils.toSafeString(item.travelStarDate);
        String end_date = ObjectUtils.toSafeString(item.travelEndDate);
        spanBuilder2.setText(mContext.getString(R.string.free_reservations_24, start_date, end_date));
        tv_flight.setText(spanBuilder2.build());

        TextView tv_go_time = helper.getView(R.id.tv_go_time);
        // Visibility is set in both branches because rows are recycled, and a row hidden for an
        // earlier item must be shown again.
        if (StringUtils.isNotEmpty(item.goTime)) {
            tv_go_time.setText(mContext.getString(R.string.free_reservations_8, item.goTime));
            tv_go_time.setVisibility(View.VISIBLE);
        } else {
            tv_go_time.setVisibility(View.GONE);
        }
    }
}
