/*
 * Shows discounted flight tickets on the home page as a single row that holds a ViewPager, with
 * two tickets on each page. The outer adapter reports one item while the ticket list has entries.
 * Binding that item attaches a new TicketPagerAdapter, which reads the shared tickets field and
 * draws page views from the caller's recycled view pool. updateTickets replaces the field and
 * passes the same list to setData, so the outer and inner adapters keep working from one list.
 * Recycling the row detaches the pager adapter.
 */
package com.zalnolia.talrarix.unility.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.util.SpannedTextFactory;

import com.talrarix.base.model.common.HomeFlightModel;
import com.alibaba.android.vlayout.RecyclablePagerAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.adapter.BaseDelegateAdapter;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.ClickAnimationUtils;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;

import app.home.HomeActions;
import app.imageload.ImageLoader;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.List;

public class HomeTicketAdapter extends BaseDelegateAdapter<HomeFlightModel> {
    /**
     * Pool supplied by the caller and handed to every TicketPagerAdapter built in
     * onBindViewHolder, so ticket page views can be reused across binds.
     */
    private final RecyclerView.RecycledViewPool recycledPool;
    /**
     * Read by the outer adapter for its item count and offscreen limit, and by the inner pager for
     * pages and positions; only the constructor and updateTickets assign it.
     */
    private List<HomeFlightModel> tickets;

    /**
     * ticketList is a raw List; the same reference is stored unchecked as the ticket list and
     * passed to the base class as its data.
     */
    public HomeTicketAdapter(Context context, LinearLayoutHelper layoutHelper, List ticketList, RecyclerView.RecycledViewPool recycledPool) {
        super(context, layoutHelper, R.layout.item_home_vlayout_ticket, ticketList);
        this.tickets = ticketList;
        this.recycledPool = recycledPool;
    }

    @Override
    public int getItemCount() {
        // The whole ticket list collapses into one pager row; a null or empty list gives zero
        // rows, so the section disappears.
        return ListUtils.isNotEmpty(tickets) ? 1 : 0;
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        // Clearing the adapter here stops a pooled ViewPager from keeping the previous
        // TicketPagerAdapter until it is bound again.
        View view = holder.itemView;
        if (view instanceof ViewPager) {
            ((ViewPager) view).setAdapter(null);
        }
    }

    /**
     * The field is assigned before setData, so the pager adapter created at the next bind reads
     * the new list.
     */
    public void updateTickets(List<HomeFlightModel> value) {
        tickets = value;
        setData(tickets);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        View view = baseViewHolder.itemView;
        // Binding does anything only when the inflated row root is a ViewPager; any other root is
        // left untouched.
        if (view instanceof ViewPager) {
            ViewPager viewPager = (ViewPager) view;
            // A fresh pager adapter on each bind makes the page count follow the current list.
            viewPager.setAdapter(new TicketPagerAdapter(this));
            // The limit is half the ticket count: 7 tickets give 3 for 4 pages. A single ticket
            // gives 0, which ViewPager raises to its minimum of 1.
            viewPager.setOffscreenPageLimit(tickets.size() / 2);
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Type 10 matches getItemViewType, so this adapter's own row uses the viewpager layout;
        // any other type falls back to the base inflation.
        if (i == 10) {
            return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_vlayout_viewpager, viewGroup, false));
        }
        return super.onCreateViewHolder(viewGroup, i);
    }

    @Override
    public int getItemViewType(int i) {
        return 10;
    }

    /**
     * Inner pager over the outer tickets list; its page views come from the shared pool under type
     * 11.
     */
    class TicketPagerAdapter extends RecyclablePagerAdapter<BaseViewHolder> {

        public TicketPagerAdapter(BaseDelegateAdapter mDelegatedAdapter) {
            super(mDelegatedAdapter, recycledPool);
        }

        // Two tickets per page; the last page may hold only one.
        @Override
        public int getCount() {
            // Worked example: 5 tickets gives 5 / 2 = 2, and the odd size adds one page for 3
            // pages; 4 tickets gives exactly 2.
            int size = tickets.size();
            if (size % 2 == 0) {
                return size / 2;
            }
            return (size / 2) + 1;
        }

        @Override
        public int getItemViewType(int position) {
            return 11;
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int pos) {
            // Page pos shows the tickets at indexes 2·pos and 2·pos+1.
            HomeFlightModel leftTicket = tickets.get(pos * 2);
            HomeFlightModel rightTicket = null;
            // A right ticket exists only when the list reaches index 2·pos+1. With 5 tickets on
            // page 2, the size 5 is below 6, so rightTicket stays null.
            if (tickets.size() >= (pos * 2 + 2)) {
                rightTicket = tickets.get(pos * 2 + 1);
            }
            ImageView ivLeftTicket = holder.getView(R.id.iv_left_ticket);
            TextView tvLeftTicketTitle = holder.getView(R.id.tv_left_title);
            TextView tvLeftTicketDate = holder.getView(R.id.tv_left_date);
            TextView tvLeftTicketPrice = holder.getView(R.id.tv_left_price);
            ImageView ivRightTicket = holder.getView(R.id.iv_right_ticket);
            TextView tvRightTicketTitle = holder.getView(R.id.tv_right_title);
            TextView tvRightTicketDate = holder.getView(R.id.tv_right_date);
            TextView tvRightPrice = holder.getView(R.id.tv_right_price);
            RelativeLayout leftLayout = holder.getView(R.id.rl_left);
            RelativeLayout rightLayout = holder.getView(R.id.rl_right);
            CardView rightCardView = holder.getView(R.id.cv_right);
            // Origin and destination go through the app config translation only for Chinese or
            // Japanese locales; other locales show the raw value.
            String leftOrigin = ObjectUtils.toSafeString(leftTicket.OriginValueSan);
            if (LocaleUtils.isChineseLocale() || LocaleUtils.isJapaneseLocale()) {
                leftOrigin = AppConfigHolder.getAppConfig().translate(leftOrigin);
            }
            String leftDesti = ObjectUtils.toSafeString(leftTicket.DestiValueSan);
            if (LocaleUtils.isChineseLocale() || LocaleUtils.isJapaneseLocale()) {
                leftDesti = AppConfigHolder.getAppConfig().translate(leftDesti);
            }
            // The title is built as origin, arrow drawable, then destination, with a space on each
            // side of every arrow.
            SpannedTextFactory.SpanBuilder2 titleBuilder = SpannedTextFactory.create(leftOrigin).setText(" ")
                    .setText("image").setDrawableRes(R.drawable.ic_8b_arrow, true).setText(" ");
            // A transfer point adds a second arrow segment. Unlike origin and destination, it is
            // translated in every locale.
            if (StringUtils.isNotEmpty(leftTicket.TransValueSan)) {
                titleBuilder.setText(AppConfigHolder.getAppConfig().translate(leftTicket.TransValueSan)).setText(" ")
                        .setText("image").setDrawableRes(R.drawable.ic_8b_arrow, true).setText(" ");
            }
            titleBuilder.setText(leftDesti);
            tvLeftTicketTitle.setText(titleBuilder.build());
            tvLeftTicketDate.setText(DateUtils.formatShortDate(context, ObjectUtils.toSafeString(leftTicket.Deptdate), " "));
            // tickets_start_at is filled with the currency symbol plus the amount and a second
            // string resource, then parsed as HTML so markup in the resource is rendered.
            tvLeftTicketPrice.setText(Html.fromHtml(String.format(context.getString(R.string.tickets_start_at), context.getString(R.string.specail_RMB) + ObjectUtils.toSafeString(leftTicket.Amount), context.getString(R.string.flightquery_daodafangshi3))));
            ImageLoader.getInstance().loadSimple(context, ObjectUtils.toSafeString(leftTicket.ImageUrl), ivLeftTicket);
            // Empty defaults give the right-hand click listener values to log even when the page
            // has no right ticket.
            String rightOrigin = "";
            String rightDesti = "";
            if (rightTicket != null) {
                rightOrigin = ObjectUtils.toSafeString(rightTicket.OriginValueSan);
                if (LocaleUtils.isChineseLocale() || LocaleUtils.isJapaneseLocale()) {
                    rightOrigin = AppConfigHolder.getAppConfig().translate(rightOrigin);
                }
                rightDesti = ObjectUtils.toSafeString(rightTicket.DestiValueSan);
                if (LocaleUtils.isChineseLocale() || LocaleUtils.isJapaneseLocale()) {
                    rightDesti = AppConfigHolder.getAppConfig().translate(rightDesti);
                }
                SpannedTextFactory.SpanBuilder2 titleBuilder2 = SpannedTextFactory.create(rightOrigin).setText(" ")
                        .setText("image").setDrawableRes(R.drawable.ic_8b_arrow, true).setText(" ");
                if (StringUtils.isNotEmpty(rightTicket.TransValueSan)) {
                    titleBuilder2.setText(AppConfigHolder.getAppConfig().translate(rightTicket.TransValueSan)).setText(" ")
                            .setText("image").setDrawableRes(R.drawable.ic_8b_arrow, true).setText(" ");
                }
                titleBuilder2.setText(rightDesti);
                tvRightTicketTitle.setText(titleBuilder2.build());
                tvRightTicketDate.setText(DateUtils.formatShortDate(context, ObjectUtils.toSafeString(rightTicket.Deptdate), " "));
                tvRightPrice.setText(Html.fromHtml(String.format(context.getString(R.string.tickets_start_at), context.getString(R.string.specail_RMB) + ObjectUtils.toSafeString(rightTicket.Amount), context.getString(R.string.flightquery_daodafangshi3))));
                ImageLoader.getInstance().loadSimple(context, ObjectUtils.toSafeString(rightTicket.ImageUrl), ivRightTicket);
                rightCardView.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the right card's space in the layout, so the left card sits as
                // it does on full pages.
                rightCardView.setVisibility(View.INVISIBLE);
            }
            // Effectively final copies let the click lambda capture the translated names.
            String finalLeftOrigin = leftOrigin;
            String finalLeftDesti = leftDesti;
            // The context is cast to Activity, so the adapter must be built with an Activity
            // context. Only the first three pages send a per-position event code; later pages skip
            // that event but still log the ticket and open booking.
            leftLayout.setOnClickListener(v -> ClickAnimationUtils.animateThenRun((Activity) context, leftLayout, () -> {
                if (pos == 0) {
                    AnalyticsUtils.trackEventWithValue("SY47", finalLeftOrigin + " " + finalLeftDesti);
                } else if (pos == 1) {
                    AnalyticsUtils.trackEventWithValue("SY49", finalLeftOrigin + " " + finalLeftDesti);
                } else if (pos == 2) {
                    AnalyticsUtils.trackEventWithValue("SY51", finalLeftOrigin + " " + finalLeftDesti);
                }
                logTicket(leftTicket);
                HomeActions.openTicketBooking(context, leftTicket, "特价机票");
            }));
            // Copies for the right-hand lambda. The listener is attached even when rightTicket is
            // null.
            HomeFlightModel finalRightTicket = rightTicket;
            String finalLeftOrigin1 = rightOrigin;
            String finalLeftDesti1 = rightDesti;
            // The right-hand cards use their own event codes per page, paired with the left-hand
            // ones above.
            rightLayout.setOnClickListener(v -> ClickAnimationUtils.animateThenRun((Activity) context, rightLayout, () -> {
                if (pos == 0) {
                    AnalyticsUtils.trackEventWithValue("SY48", finalLeftOrigin1 + " " + finalLeftDesti1);
                } else if (pos == 1) {
                    AnalyticsUtils.trackEventWithValue("SY50", finalLeftOrigin1 + " " + finalLeftDesti1);
                } else if (pos == 2) {
                    AnalyticsUtils.trackEventWithValue("SY52", finalLeftOrigin1 + " " + finalLeftDesti1);
                }
                logTicket(finalRightTicket);
                HomeActions.openTicketBooking(context, finalRightTicket, "特价机票");
            }));
        }

        /**
         * Builds a string shaped like "A::<origin>-<destination>_B::<date>_C::<amount>". Any
         * exception, including a null flight, is swallowed, so the booking call that follows
         * logTicket still runs.
         */
        private void logTicket(HomeFlightModel flight) {
            try {
                String value = "";
                value += "A::" + flight.OriginValueSan;
                value += "-" + flight.DestiValueSan;

                value += "_B::" + flight.Deptdate;

                value += "_C::" + flight.Amount;
                AnalyticsEvents.trackHomeDiscountedTicketClick(value);
            } catch (Exception ignored) {
            }
        }
    }
}
