/*
 * Fills one popular group-buying card from a GroupProductModel with the destination city name, the
 * starting price, the cabin class with travel dates and a rounded background image. The
 * constructor binds the views, sets text and image at once, and installs a click listener. On
 * click, the listener records an analytics event and then asks the activity to open the flight
 * detail. Nothing besides the bound views is kept after construction.
 */
package com.zalnolia.talrarix.find.group_book.view;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.find.group_book.activity.NorviTecActivity;
import com.zalnolia.talrarix.model.ticket_group.GroupProductModel;

import app.imageload.ImageLoader;

public class GroupPopularHolder {
    @BindView(R.id.iv_popular_bg)
    ImageView iv_popular_bg;
    @BindView(R.id.tv_city_name)
    TextView tv_city_name;
    @BindView(R.id.tv_price_up)
    TextView tv_price_up;
    @BindView(R.id.tv_cabin_info)
    TextView tv_cabin_info;

    public GroupPopularHolder(NorviTecActivity activity, View view, GroupProductModel bean, int position) {
        ButterKnife.bind(this, view);
        // The destination code is mapped to a city name through the app config.
        String dst = ObjectUtils.toSafeString(bean.DST);
        String city = AppConfigHolder.getAppConfig().getCityName(dst);
        tv_city_name.setText(city);
        String price = view.getContext().getString(R.string.group_start_price) + bean.PRODUCT_PRICE_DES;
        tv_price_up.setText(Html.fromHtml(String.format(activity.getString(R.string.coupon_text_11), "", price, view.getContext().getString(R.string.coupon_text_1))));
        String cabinInfo = ObjectUtils.toSafeString(bean.SEAT_CLASS_DES);
        String fightDate = ObjectUtils.toSafeString(bean.TRAVELDATE);
        // TRAVELDATE holds parts separated by "#". With at least two parts, the first two fill a
        // range string; otherwise the raw value is shown. For example, "A#B#C" uses A and B and
        // ignores C.
        String[] dateList = fightDate.split("#");
        if (dateList.length >= 2) {
            fightDate = view.getContext().getString(R.string.coupon_text_9, dateList[0], dateList[1]);
        }
        StringBuilder builder = new StringBuilder();
        builder.append(cabinInfo);
        // The " | " separator is added only when both halves are non-blank, so a missing half
        // leaves no stray bar.
        if (!TextHelper.isBlankOrNull(cabinInfo) && !TextHelper.isBlankOrNull(fightDate)) {
            builder.append(" | ");
        }
        builder.append(fightDate);
        tv_cabin_info.setText(builder.toString());
        // The image path is appended to a fixed host and drawn with an 8dp corner radius converted
        // to pixels.
        ImageLoader.getInstance().loadRounded(activity, "https://m.carrier.example:9062" + ObjectUtils.toSafeString(bean.IMAGE_URL), iv_popular_bg, DensityUtils2.dp2px(8.0F));
        view.setOnClickListener(view1 -> handleItemClick(bean, position, activity, view1));
    }

    private void trackBannerClick(GroupProductModel bean, int position) {
        // Any exception while building or sending the event is caught here, so a tracking failure
        // does not stop handleItemClick from opening the detail.
        try {
            StringBuilder trackText = new StringBuilder();
            // The position is reported one-based; for example, the first card is reported as
            // Banner::1.
            trackText.append("Banner::").append(position + 1)
                    .append("_").append(bean.TITLE_BIG)
                    .append("/A::").append(bean.ORGDST_DES)
                    .append("_B::").append(bean.PRODUCT_PRICE_DES);
            AnalyticsEvents.trackGroupBuyingClick(trackText.toString());
        } catch (Exception ignore) {
        }

    }

    private void handleItemClick(GroupProductModel bean, int position, NorviTecActivity activity, View view) {
        trackBannerClick(bean, position);
        activity.openFlightDetail(bean);
    }
}
