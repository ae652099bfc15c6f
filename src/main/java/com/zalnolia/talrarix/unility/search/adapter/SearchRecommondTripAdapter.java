/*
 * Binds recommended flights as cards that show origin, destination, a short departure date and a
 * price. Under a Chinese or Japanese locale the codes are turned into local names through the app
 * config; otherwise the raw codes are shown. A tap plays an animation on the card and then opens
 * ticket booking with the item and a fixed source label.
 */
package com.zalnolia.talrarix.unility.search.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talrarix.base.model.common.HomeFlightModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ViewAnimationUtils;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.widget.textview.ScrollTextView;

import java.util.List;

import app.home.HomeActions;

public class SearchRecommondTripAdapter extends BaseQuickAdapter<HomeFlightModel, BaseViewHolder> {

    /**
     * The price comes first, followed by the "start" label in small white text.
     */
    private final String titleTemplate = "%1$s<small><font color=\"white\">%2$s</font></small>";

    public SearchRecommondTripAdapter(@Nullable List<HomeFlightModel> data) {
        super(R.layout.item_home_near_flight_recommm, data);
    }

    private void openRecommend(HomeFlightModel item) {
        HomeActions.openTicketBooking(mContext, item, "猜你喜欢");
    }

    private void onItemClick(BaseViewHolder helper, HomeFlightModel item, View view) {
        // mContext is cast to Activity, so this adapter only works in views whose context is an
        // Activity; otherwise the cast throws ClassCastException.
        ViewAnimationUtils.animateAndRun((Activity) mContext, helper.itemView, () -> openRecommend(item));
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeFlightModel item) {
        ScrollTextView tv_origin = helper.getView(R.id.tv_origin);
        ScrollTextView tv_destination = helper.getView(R.id.tv_destination);
        TextView tv_info = helper.getView(R.id.tv_info);
        TextView tv_price = helper.getView(R.id.tv_price);

        // Null codes become safe strings before the name lookup, so toLocalName always gets a
        // non-null argument.
        String originCode = StringUtils2.toSafeString(item.OriginValueSan);
        String origin = (LocaleUtils.isChineseLocale() || LocaleUtils.isJapaneseLocale()) ? AppConfigHolder.getAppConfig().toLocalName(originCode) : originCode;

        String destationCode = StringUtils2.toSafeString(item.DestiValueSan);
        String destation = (LocaleUtils.isChineseLocale() || LocaleUtils.isJapaneseLocale()) ? AppConfigHolder.getAppConfig().toLocalName(destationCode) : destationCode;

        tv_origin.setText(origin);
        tv_destination.setText(destation);

        String content = StringUtils2.toSafeString(item.Deptdate);
        String shortDate = DateUtils.formatShortDate(mContext, content, " ");
        tv_info.setText(shortDate);

        // The price is the currency string plus the amount; for example, an amount of "500" shows
        // that prefix, then "500", then the small white "start" label.
        String price = mContext.getString(R.string.all_rmb) + StringUtils2.toSafeString(item.Amount);
        String string = mContext.getString(R.string.all_start);
        String s = String.format(titleTemplate, price, string);
        tv_price.setText(Html.fromHtml(s));

        helper.itemView.setOnClickListener(v -> onItemClick(helper, item, v));
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports view type 8, no matter which item it holds.
        return 8;
    }
}
