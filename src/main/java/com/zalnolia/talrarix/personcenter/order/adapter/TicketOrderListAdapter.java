/*
 * Binds each flight segment of one passenger's ticket into a card row showing cities, times,
 * airport and terminal, the airline icon and flight label with an optional wifi icon, and a refund
 * button. `setPassenger` must be called before any row is bound, because `convertItem` reads the
 * passenger's ticket number and flag on every bind. A row can look at the next item in the list to
 * pick a connecting flight's final destination and to decide the spacing between an outbound and a
 * return segment. After the row has been measured, a one-shot layout listener caps the widths of
 * the two city labels.
 */
package com.zalnolia.talrarix.personcenter.order.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import app.util.SpannedTextFactory;

import com.talrarix.base.model.order.TicketDetailsModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils3;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import app.util.ContextExtensionsKtKt;

public class TicketOrderListAdapter extends CommonAdapter<TicketDetailsModel.TicketModel> {
    private TicketDetailsModel ticketDetails;
    /**
     * Read on every bind (header text and button enabled state), so it must be non-null before the
     * adapter shows data.
     */
    private TicketDetailsModel.PassengerModel passenger;


    @Override
    protected int getLayoutId3() {
        return R.layout.item_ticket_order;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, TicketDetailsModel.TicketModel ticketModel, int position) {
        // Widths are zero until the row has been measured, so the label widths are worked out in a
        // layout callback. A new listener is added on each bind.
        holder.itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver
                .OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // split the remaining row width between the departure and arrival labels
                int width = (holder.itemView.getWidth() - holder.getView(R.id.iv_item_go)
                        .getWidth() - holder.getView(R.id.tv_middle_city).getWidth()
                        - holder.getView(R.id.tv_ritem_time).getWidth() - DensityUtils
                        .dpToPx(87.0F)) / 2;
                // Example: with a 1000px row, a 40px arrow, a 100px middle city, a 60px time, and
                // 87dp = 261px at density 3, each label gets (1000-40-100-60-261)/2 = 269px. A
                // GONE middle city counts as 0.
                holder.getTextView(R.id.tv_item_from).setMaxWidth(width);
                holder.getTextView(R.id.tv_item_to).setMaxWidth(width);

                // Removing the listener keeps the widths from being recalculated on every later
                // layout pass of the row.
                holder.itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // The cast assumes the parent RecyclerView supplies MarginLayoutParams.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        lp.setMargins(0, 0, 0, 0);
        holder.itemView.setLayoutParams(lp);
        // The passenger's ticket number is set on every row but shown only on the first row, as a
        // header for the whole list.
        holder.setText3(R.id.tv_num, holder.getString5(R.string.change_ticket_passenger_warning) + " " + passenger.getTicketNumber());
        if (position == 0) {
            holder.setVisibility3(R.id.tv_num, View.VISIBLE);
        } else {
            holder.setVisibility3(R.id.tv_num, View.GONE);
        }
        holder.setText3(R.id.tv_item_from, AppConfigHolder.getInstance().getCityName(ticketModel.getDepartureAirport()));
        holder.setText3(R.id.tv_item_to, AppConfigHolder.getInstance().getCityName(ticketModel.getArrivalAirport()));
        holder.setText3(R.id.tv_item_time, DateUtils.formatDayDifference(holder.getContext(), ticketModel.getDepartureDate(), ticketModel.getArrivalDate()));

        // With a single segment the route line is always shown. With several segments it is shown
        // for "go", "go1", "back" and "back1", and hidden for any other value.
        if (getDataCount() == 1) {
            ViewUtils3.setViewsVisibility(View.VISIBLE, holder.getView(R.id.tv_item_from), holder.getView(R.id.iv_item_go), holder.getView(R.id.tv_item_to), holder.getView(R.id.tv_ritem_time));
        } else {
            if (StringUtils.isEqual(ticketModel.getGoOrBack(), "go") || StringUtils.isEqual(ticketModel.getGoOrBack(), "go1")) {
                ViewUtils3.setViewsVisibility(View.VISIBLE, holder.getView(R.id.tv_item_from), holder.getView(R.id.iv_item_go), holder.getView(R.id.tv_item_to), holder.getView(R.id.tv_ritem_time));
            } else if (StringUtils.isEqual(ticketModel.getGoOrBack(), "back") || StringUtils.isEqual(ticketModel.getGoOrBack(), "back1")) {
                ViewUtils3.setViewsVisibility(View.VISIBLE, holder.getView(R.id.tv_item_from), holder.getView(R.id.iv_item_go), holder.getView(R.id.tv_item_to), holder.getView(R.id.tv_ritem_time));
            } else {
                ViewUtils3.setViewsVisibility(View.GONE, holder.getView(R.id.tv_item_from), holder.getView(R.id.iv_item_go), holder.getView(R.id.tv_item_to), holder.getView(R.id.tv_ritem_time));
            }
        }

        // For a connecting segment, the destination becomes the next item's arrival airport. Any
        // exception from reading the next item is ignored, so the row keeps its own arrival city.
        if (StringUtils.isNotEmpty(ticketModel.getConnectingCity())) {
            try {
                holder.setText3(R.id.tv_item_to, AppConfigHolder.getInstance().getCityName(getItem(position + 1).getArrivalAirport()));
            } catch (Exception e) {
                // do nothing
            }
            holder.setText3(R.id.tv_middle_city, AppConfigHolder.getInstance().getCityName(ticketModel.getConnectingCity()));
            holder.setVisibility3(R.id.tv_middle_city, View.VISIBLE);
            // Builds text of the form "<outbound> | <city> <connect> <formatted duration>".
            holder.setText3(R.id.tv_connect_flya_info, holder.getString5(R.string.outbound) + " | " + AppConfigHolder.getInstance().getCityName(ticketModel.getConnectingCity()) + " " + holder.getString5(R.string.connect) + " " + DateUtils.formatDuration(holder.getContext(), ticketModel.getConnectingTime()));
            holder.setVisibility3(R.id.tv_connect_flya_info, View.VISIBLE);
        } else {
            holder.setVisibility3(R.id.tv_middle_city, View.GONE);
            holder.setVisibility3(R.id.tv_connect_flya_info, View.GONE);
        }

        holder.setText3(R.id.tv_from_hall, AppConfigHolder.getInstance().getAirportName(ticketModel.getDepartureAirport()) + StringUtils2.formatTerminal(ticketModel.getOrgTerminal()));
        holder.setText3(R.id.tv_to_hall, AppConfigHolder.getInstance().getAirportName(ticketModel.getArrivalAirport()) + StringUtils2.formatTerminal(ticketModel.getDstTerminal()));
        holder.setText3(R.id.tv_from_time, ticketModel.getDepartureTimeFormat());
        holder.setText3(R.id.tv_to_time, ticketModel.getArrivalTimeFormat());
        holder.getTextView(R.id.tv_flight).setCompoundDrawablePadding(DensityUtils.dpToPx(4.0F));


        holder.getTextView(R.id.tv_flight).setCompoundDrawablesWithIntrinsicBounds(ContextExtensionsKtKt
                .getCompanyIconResId(ticketModel.getFlightCom()), 0, 0, 0);

        // A normalized flag of "W" or "I" appends a space and a wifi label with one of two
        // drawables. Any other value leaves just airline code plus flight number.
        String netFlag = StringUtils2.normalize(ticketModel.getNetFlag());
        SpannedTextFactory.SpanBuilder2 builder2 = TextBuilderUtils.newBuilder("");
        builder2.setText(ticketModel.getFlightCom() + ticketModel.getFlightNumber());
        if ("W".equals(netFlag)) {
            builder2.setText(" ");
            builder2.setText("wifi").setDrawableRes(R.drawable.wifi_04, true);
        } else if ("I".equals(netFlag)) {
            builder2.setText(" ");
            builder2.setText("wifi").setDrawableRes(R.drawable.wifi_03, true);
        }
        holder.setText3(R.id.tv_flight, builder2.build());
        holder.setText3(R.id.tv_model, ticketModel.getDepartureDate() + " " + DateUtils.getWeekdayNamesNow(ticketModel.getDepartureDate(), holder.getContext()));
        // The button size is forced to 83x30dp on every bind, whatever size the layout file gives.
        ViewGroup.LayoutParams layoutParams = holder.getView(R.id.btn).getLayoutParams();
        layoutParams.width = DensityUtils.dpToPx(83.0F);
        layoutParams.height = DensityUtils.dpToPx(30.0F);
        holder.setTextSize3(R.id.btn, 14);
        // Both the refund button and the change-info area report clicks through `bindChildClick`
        // with this item and its position.
        bindChildClick(holder, R.id.btn, ticketModel, position);
        bindChildClick(holder, R.id.item_chang_ticket_info, ticketModel, position);

        holder.setText3(R.id.btn, holder.getString5(R.string.cancel_refund));

        holder.setVisibility3(R.id.ll_refund_text, View.GONE);
        holder.setVisibility3(R.id.btn, View.VISIBLE);
        holder.setVisibility3(R.id.item_chang_ticket_info, View.GONE);
        // The refund button is disabled when the passenger's exst flag equals "1".
        holder.setEnabled3(R.id.btn, !StringUtils.isEqual(passenger.getExstFlag(), "1"));

        holder.setVisibility3(R.id.iv_service_flag, View.GONE);

        // Gap rules between rows: the last row gets no gap. A connecting segment gets the gap plus
        // connect info and no center line. A "go" row followed by a "back" row gets the gap and a
        // center line. Everything else hides both.
        if (position == getDataCount() - 1) {
            holder.setVisibility3(R.id.space_item_connect, View.GONE);
        } else {
            if (StringUtils.isNotEmpty(ticketModel.getConnectingCity())) {
                holder.setVisibility3(R.id.space_item_connect, View.VISIBLE);
                holder.setVisibility3(R.id.tv_connect_flya_info, View.VISIBLE);
                holder.setVisibility3(R.id.line_item_center, View.GONE);
            } else {
                // Reading `position + 1` is in range here because the last row was handled above.
                // This comparison ignores case, while the visibility check earlier does not.
                if (StringUtils.isEqualIgnoreCase(ticketModel.getGoOrBack(), "go") && StringUtils.isEqualIgnoreCase(getItem(position + 1).getGoOrBack(), "back")) {
                    holder.setVisibility3(R.id.space_item_connect, View.VISIBLE);
                    holder.setVisibility3(R.id.tv_connect_flya_info, View.GONE);
                    holder.setVisibility3(R.id.line_item_center, View.VISIBLE);
                } else {
                    holder.setVisibility3(R.id.space_item_connect, View.GONE);
                    holder.setVisibility3(R.id.line_item_center, View.GONE);
                }
            }
        }

    }


    /**
     * Only stored; `convertItem` does not read it.
     */
    public void setTicketDetails(TicketDetailsModel ticketDetails) {
        this.ticketDetails = ticketDetails;
    }

    /**
     * Call before setting data or refreshing, since every bind reads this object.
     */
    public void setPassenger(TicketDetailsModel.PassengerModel passenger) {
        this.passenger = passenger;
    }
}
