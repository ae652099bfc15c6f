/*
 * Lists past itinerary invoice applications as cards, each with a header, a status badge and a
 * nested list of flight tickets. bindItem fills the header from the application model. It then
 * reuses or creates a TicketAdapter on the card's inner RecyclerView and feeds it the order list
 * and the trip type. A finger lifted on the inner list is forwarded as a click on the header, so
 * the ticket area acts like the header. Header and notice clicks go through TitleAdapter's
 * bindChildClick.
 */
package com.zalnolia.talrarix.personcenter.itinerary.adapter;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.layout.OrderTitleLayout;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.widget.recycler.title.TitleAdapter;
import com.zalnolia.talrarix.common.widget.recycler.title.TitleScrollListener;
import com.zalnolia.talrarix.model.ItineraryHistoryModel;
import com.zalnolia.talrarix.model.ItineraryTicketModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 行程单 历史数据
 */
public class ItineraryHistoryAdapter extends TitleAdapter<ItineraryHistoryModel> {

    /**
     * Renders one ticket per row. A leg label is picked from the trip type and the ticket's
     * go/back value, followed by route, date, weekday and departure time on one line.
     */
    public static class TicketAdapter extends CommonAdapter<ItineraryTicketModel> {

        /**
         * Trip type code from the application: "0" one way, "1" round trip, "2" multi-trip. Any
         * other value, null included, sets no label text, so the row keeps whatever the recycled
         * view held.
         */
        private String tripType;

        @Override
        protected int getLayoutId3() {
            return R.layout.order_item_ticket_info;
        }

        @SuppressLint("SimpleDateFormat")
        @Override
        protected void convertItem(RecyclerHolder holder, ItineraryTicketModel item, int position) {
            if (StringUtils.contentEquals2(tripType, "0")) {
                holder.setText3(R.id.txtTicketGoBack, holder.getString5(R.string.one_way_trip));
            } else if (StringUtils.contentEquals2(tripType, "1")) {
                // Only the exact value "go" selects the outbound label. Anything else, null
                // included, gets the return label.
                if (StringUtils.contentEquals2(item.getGoBack(), "go"))
                    holder.setText3(R.id.txtTicketGoBack, holder.getString5(R.string.round_trip_go));
                else holder.setText3(R.id.txtTicketGoBack, holder.getString5(R.string.round_trip_back));
            } else if (StringUtils.contentEquals2(tripType, "2")) {
                if (StringUtils.contentEquals2(item.getGoBack(), "go"))
                    holder.setText3(R.id.txtTicketGoBack, holder.getString5(R.string.multi_trip_go));
                else holder.setText3(R.id.txtTicketGoBack, holder.getString5(R.string.multi_trip_back));
            }
            // Consecutive tickets with the same go/back value share one label. For example, go,
            // go, back shows the label on rows 0 and 2 only. INVISIBLE keeps the label's space in
            // the layout.
            if (position != 0 && StringUtils.contentEquals2(getItem(position - 1).getGoBack(),
                    getItem(position).getGoBack())) {
                holder.setVisibility3(R.id.txtTicketGoBack, View.INVISIBLE); // 将顶部"出行类型"屏蔽
            } else {
                holder.setVisibility3(R.id.txtTicketGoBack, View.VISIBLE);
            }
            // If the departure date does not parse as yyyy-MM-dd, the date part stays empty and
            // the rest of the line is still shown.
            String time = "";
            try {
                time = new SimpleDateFormat("MM-dd").format(new SimpleDateFormat("yyyy-MM-dd").parse(item.getDEPARTURE_DATE()));
            } catch (ParseException ignored) {
            }
            // Airport codes are turned into names through the app config. The line reads
            // "departure-arrival | MM-dd weekday time".
            holder.setText3(R.id.txtTicket, AppConfigHolder.getAppConfig().getAirportName(item.getDEPARTURE_AIRPORT()) + "-"
                    + AppConfigHolder.getAppConfig().getAirportName(item.getARRIVAL_AIRPORT()) + " | "
                    + time + " " + DateUtils.getWeekdayNamesNow(item.getDEPARTURE_DATE(), holder.getContext()) + " " + item.getDEPARTURE_TIME());
        }

        /**
         * Storing the trip type rebinds the whole inner list, so labels pick up the new type even
         * when the data was set first.
         */
        public void setTripType(String tripType) {
            this.tripType = tripType;
            notifyDataSetChanged();
        }
    }

    public ItineraryHistoryAdapter(TitleScrollListener<ItineraryHistoryModel> listener) {
        super(listener);
    }

    /**
     * Turns a finger-up on the nested ticket list into a header click. It returns false, so the
     * touch is not consumed and the inner list still gets it.
     */
    private static boolean onTouchPerformClick(RecyclerHolder holder, View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            holder.getView(R.id.titleLayout).performClick();
        }
        return false;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void bindItem(RecyclerHolder holder, ItineraryHistoryModel item, int position) {
        // Puts the warning icon to the right of the notice text, 8dp away from it.
        holder.getTextView(R.id.txtItineraryNotice).setCompoundDrawablesWithIntrinsicBounds(0, 0,
                R.mipmap.warning_orange, 0);
        holder.getTextView(R.id.txtItineraryNotice).setCompoundDrawablePadding(DensityUtils.dpToPx(8.0F));

        OrderTitleLayout view = holder.getView(R.id.titleLayout);
        view.setTitleText(R.string.apply_registration_invoice);
        view.setContentText(holder.getString5(R.string.apply_date) + item.getApplication_TIME());
        // The status badge is kept small: 10sp text, 5dp side padding, at most 72dp wide.
        view.getStatusView().setTextSize(10.0f);
        view.getStatusView().setPadding(DensityUtils.dpToPx(5.0F), 0, DensityUtils.dpToPx(5.0F), DensityUtils.dpToPx(2.0F));
        view.getStatusView().setMaxWidth(DensityUtils.dpToPx(72.0F));
        // Express type "1" shows the shipped state on green. Any other value, null included, shows
        // the applied state on orange.
        if (StringUtils.contentEquals2(item.getExpress_TYPE(), "1")) {
            view.setStatusText(R.string.express_state4);
            holder.setBackgroundResource2(R.id.textStatus, R.mipmap.bg_circel_light_green);
        } else {
            view.setStatusText(R.string.apply_state1);
            holder.setBackgroundResource2(R.id.textStatus, R.mipmap.bg_circel_light_orange_new);
        }

        RecyclerView recyclerOrder = holder.getRecyclerView(R.id.recyclerOrder);
        recyclerOrder.setNestedScrollingEnabled(false);
        // A new layout manager is set on every bind. The ticket adapter is created only once per
        // recycled card, and later binds cast and reuse it.
        recyclerOrder.setLayoutManager(new LinearLayoutManager(recyclerOrder.getContext()));
        TicketAdapter adapter;
        if (recyclerOrder.getAdapter() == null) {
            adapter = new TicketAdapter();
            recyclerOrder.setAdapter(adapter);
        } else {
            adapter = (TicketAdapter) recyclerOrder.getAdapter();
        }
        // Data is set before the trip type because setTripType triggers the refresh that makes the
        // labels read the new type.
        adapter.setData2(item.getOrderList());
        adapter.setTripType(item.getRound_TRIP());

        recyclerOrder.setOnTouchListener((v, event) -> onTouchPerformClick(holder, v, event));
        // A card whose title matches the previous card's title gets a 10dp top gap. The first card
        // of each title group gets none. For example, titles A, A, B give 0, 10dp, 0.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        if (position != 0 && StringUtils.contentEquals2(item.getTitle(), getItem(position - 1).getTitle())) {
            params.setMargins(0, DensityUtils.dpToPx(10.0F), 0, 0);
        } else {
            params.setMargins(0, 0, 0, 0);
        }
        holder.itemView.setLayoutParams(params);

        // Header and notice taps are reported through TitleAdapter's child-click handling, with
        // this item and position.
        bindChildClick(holder, R.id.titleLayout, item, position);
        bindChildClick(holder, R.id.txtItineraryNotice, item, position);
    }

    @Override
    protected int getLayoutId(int position) {
        return R.layout.adapter_order_history_itinerary;
    }
}
