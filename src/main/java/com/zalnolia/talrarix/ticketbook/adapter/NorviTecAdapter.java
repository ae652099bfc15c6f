/*
 * Binds group-buy ticket rows. Each row shows the route with a trip-type label, the travel dates,
 * the price, a participant count and an image. A click logs analytics events and opens
 * NorviTecActivity for the row's PRODUCT_ID. The first row shows a tip header, and the last row
 * gets an extra bottom margin on its image.
 */
package com.zalnolia.talrarix.ticketbook.adapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valbedor.mobilepayment.R;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ViewUtils2;
import com.zalnolia.talrarix.find.group_book.activity.NorviTecActivity;
import com.zalnolia.talrarix.model.ticket_book.GroupModel;
import com.zalnolia.talrarix.model.ticket_group.FenvaRaModel;

import app.imageload.ImageLoader;

import java.math.BigDecimal;
import java.util.List;

/**
 * 团购机票列表适配器
 */
public class NorviTecAdapter extends BaseQuickAdapter<GroupModel, BaseViewHolder> {

    /**
     * Used for strings, image loading and launching the detail screen.
     */
    private AppCompatActivity activity;

    public NorviTecAdapter(AppCompatActivity activity, @Nullable List<GroupModel> data) {
        super(R.layout.item_ticket_group, data);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, GroupModel item) {
        TextView tvTip = helper.getView(R.id.mTicketMovTip);
        ImageView ivImg = helper.getView(R.id.mTicketComIv);
        TextView tvLocation = helper.getView(R.id.mTicketComStartTv);
        TextView tvTrip = helper.getView(R.id.mTicketComEndTv);
        TextView price = helper.getView(R.id.mItemTicketModuleRule);
        TextView tvTime = helper.getView(R.id.mTicketComStatusTv);
        TextView tvDate = helper.getView(R.id.mTicketDiscountTv);
        // Only the first row shows the tip header.
        if (helper.getAdapterPosition() == 0) {
            tvTip.setVisibility(View.VISIBLE);
        } else {
            tvTip.setVisibility(View.GONE);
        }

        String tripType = "";
        // ROUND_TRIP "0" is one-way. Otherwise exactly "1" or "3" get the round-trip
        // label and icon, and any other code falls back to the one-way icon.
        if (TextHelper.contentEquals3(item.ROUND_TRIP, "0")) {
            tripType = "";
            tvTrip.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_location, 0, 0, 0);
        } else {
            if ("1".equals(item.ROUND_TRIP) || "3".equals(item.ROUND_TRIP)) {
                tripType = activity.getString(R.string.movement_barrel_way_trip);
                tvTrip.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_go_and_back, 0, 0, 0);
            } else {
                tripType = "";
                tvTrip.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_location, 0, 0, 0);
            }
        }
        tvLocation.setText(AppConfigHolder.getAppConfig().getCityName(item.ORG));
        String stair = AppConfigHolder.getAppConfig().getCityName(item.DST);
        // The format string takes the destination city name, then the trip label, and the result
        // is parsed as HTML.
        tvTrip.setText(Html.fromHtml(String.format(mContext.getString(R.string.notification_deadline), stair, tripType)));

        String date = StringUtils2.toSafeString(item.TRAVELDATE);
        // "A#B" fills the return-format string with A and B, and "A#B#C" uses only A and B. Text
        // without '#' is shown unchanged.
        String[] split = date.split("#");
        if (split.length >= 2) {
            tvTime.setText(mContext.getString(R.string.prompt_at_this_airport_return, split[0], split[1]));
        } else {
            tvTime.setText(date);
        }
        // The price comes from the PRODUCT_PRICE_DES text rather than a number.
        price.setText(Html.fromHtml(String.format(activity.getString(R.string.ticket_count_three), activity.getString(R.string.rmb), item.PRODUCT_PRICE_DES, mContext.getString(R.string.discount_rate))));
        String people = StringUtils2.toDisplayNumber(item.COUNTNUM);
        // BigDecimal throws on non-numeric text. compareTo returning 1 means strictly above 100,
        // so "101" shows the fixed 100-people text and "100" shows the count itself.
        if (new BigDecimal(people).compareTo(new BigDecimal(100)) == 1) {
            tvDate.setText(mContext.getString(R.string.has_100_people));
        } else {
            tvDate.setText(mContext.getString(R.string.people_has_reed, people));
        }
        ImageLoader.getInstance().loadSimple(activity, "https://m.airline.example:9062" + StringUtils2.toSafeString(item.IMAGE_URL), ivImg);
        // A listener is set on every bind, so it always captures the item currently in this row.
        helper.itemView.setOnClickListener(v -> onTicketClick(item, v));

        // Converts 16 dp to pixels for the image margins.
        int margin = DensityUtils2.dp2px(16.0F);
        // The last row gets top and bottom margins; every other row gets only a top margin.
        if (helper.getAdapterPosition() == (getItemCount() - 1)) {
            ViewUtils2.setMargins(ivImg, 0, margin, 0, margin);
        } else {
            ViewUtils2.setMargins(ivImg, 0, margin, 0, 0);
        }

        if (helper.getAdapterPosition() == (getItemCount() - 1)) {
            ViewUtils2.setMargins(ivImg, 0, margin, 0, margin);
        } else {
            ViewUtils2.setMargins(ivImg, 0, margin, 0, 0);
        }
    }

    /**
     * Sends three analytics events, then opens the detail screen with a FenvaRaModel built from
     * PRODUCT_ID.
     */
    private void onTicketClick(GroupModel item, View v) {
        AnalyticsUtils.trackEventAsync("TG2");
        AnalyticsUtils.trackEventAsync("TGKEY8");
        AnalyticsUtils.trackEventWithValue("TGKEY1", "航班列表");
        NorviTecActivity.startWithTicket(activity, new FenvaRaModel(item.PRODUCT_ID));
    }
}
