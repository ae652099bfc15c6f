/*
 * Renders a refund itinerary as a RecyclerView list that mixes three kinds of item: a passenger
 * header (RefundPersonModel), a mileage footer (any String item) and one row per flight segment
 * (RefundTravelModel.FlightInfosBean). viewTypeOf maps an item's class to a type number,
 * layoutForViewType maps that number to a layout, and bindItem dispatches on the class again.
 * Segment rows fetch their ticket from ticketModels by ticket number and read refundMode; both are
 * set from outside. Consecutive rows of a ticket are drawn as one card by choosing margins and a
 * corner background per row, and tapping sv_flight_change reports the ticket to the listener.
 */
package com.zalnolia.talrarix.refund.normal.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;

import com.talrarix.base.common.recycler.MultiAdapter;
import com.talrarix.base.common.recycler.RecyclerHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.refund.RefundPersonModel;
import com.zalnolia.talrarix.model.refund.RefundTravelModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import app.net.ResponseCallback;
import app.imageload.ImageLoader;
import app.user.UserSession;

public class RefundTravelAdapter extends MultiAdapter<Object> {

    private ArrayList<RefundPersonModel> persons;
    /**
     * Ticket details keyed by ticket number. The map must hold an entry for the ticket number of
     * every segment item before those rows bind, because bindFlightInfo reads the looked-up model
     * directly.
     */
    private HashMap<String, RefundTravelModel> ticketModels;
    /**
     * Read at bind time to decide the ll_root_hand_in_bb group and the place row, so rows that are
     * already bound keep their state until they bind again.
     */
    private boolean refundMode = false;
    /**
     * Optional; it receives the tapped segment's ticket model from onFlightClick, which skips it
     * when it is null.
     */
    private ResponseCallback<RefundTravelModel> listener;

    /**
     * Tests the classes in the same order as viewTypeOf. An item of any other class binds nothing
     * and shows the fallback layout.
     */
    @Override
    protected void bindItem(@NonNull RecyclerHolder holder, Object model, int viewType, int position) {
        if (model instanceof RefundPersonModel) {
            bindHeaderItem(holder, (RefundPersonModel) model);
        } else if (model instanceof String) {
            bindFooterItem(holder);
        } else if (model instanceof RefundTravelModel.FlightInfosBean) {
            bindBodyItem(holder, (RefundTravelModel.FlightInfosBean) model);
        }
    }

    private void bindHeaderItem(@NonNull RecyclerHolder holder, RefundPersonModel model) {
        holder.setText2(R.id.tv_person_name, model.getPersonName());
    }

    /**
     * The footer content comes from the current UserSession, not from the String item. The image
     * address is a fixed base with the session's credential number appended, and the name is the
     * session user's display name.
     */
    private void bindFooterItem(@NonNull RecyclerHolder holder) {
        ImageLoader.getInstance().loadSimple(holder.getContext(), "https://m.carrier.example:9062" + UserSession.getCredentialNum(), holder.getImageView(R.id.iv_mileage_normal));
        holder.setText2(R.id.tv_mileage_name_normal, UserSession.getDisplayName(UserSession.getUserInfo()));
    }

    /**
     * The parameter is a segment bean, not an index. Its ticket number selects the
     * RefundTravelModel that is passed on to bindFlightInfo.
     */
    private void bindBodyItem(@NonNull RecyclerHolder holder, RefundTravelModel.FlightInfosBean position) {
        RefundTravelModel model = ticketModels.get(position.getTicketNo());
        // In refund mode the four rows depend on position. A ticket's first segment shows
        // ll_root_hand_in_bb and ll_root_insurance_bb, hides ll_root_fly_hand_in_bb, and shows
        // tv_edit_fly_hand_in_bb unless it is the last travel item. Other segments that are not
        // the last travel item show all four.
        if (refundMode) {
            if (position.isFirstTicket()) {
                holder.setShownOrGone(R.id.ll_root_hand_in_bb, true);
                holder.setShownOrGone(R.id.ll_root_insurance_bb, true);
                holder.setShownOrGone(R.id.ll_root_fly_hand_in_bb, false);
                holder.setShownOrGone(R.id.tv_edit_fly_hand_in_bb, !position.isLastTravelModel());
            } else if (!position.isLastTravelModel()) {
                holder.setShownOrGone(R.id.ll_root_hand_in_bb, true);
                holder.setVisibleOrInvisible(R.id.ll_root_insurance_bb, true);
                holder.setShownOrGone(R.id.ll_root_fly_hand_in_bb, true);
                holder.setShownOrGone(R.id.tv_edit_fly_hand_in_bb, true);
            } else {
                holder.setVisibleOrInvisible(R.id.ll_root_hand_in_bb, true);
                holder.setVisibleOrInvisible(R.id.ll_root_insurance_bb, true);
                holder.setVisibleOrInvisible(R.id.ll_root_fly_hand_in_bb, true);
                holder.setVisibleOrInvisible(R.id.tv_edit_fly_hand_in_bb, true);
            }
        } else {
            // Every branch sets all four rows, so a recycled holder never keeps rows from an
            // earlier refund-mode binding.
            holder.setShownOrGone(R.id.ll_root_hand_in_bb, false);
            holder.setShownOrGone(R.id.ll_root_insurance_bb, false);
            holder.setShownOrGone(R.id.ll_root_fly_hand_in_bb, false);
            holder.setShownOrGone(R.id.tv_edit_fly_hand_in_bb, false);
        }
        bindFlightInfo(holder, model, position);
    }

    /**
     * @param holder      item
     * @param model       每个票的详情
     * @param flightModel 航程信息
     */
    private void bindFlightInfo(@NonNull RecyclerHolder holder, RefundTravelModel model, RefundTravelModel.FlightInfosBean flightModel) {
        // The width split waits for layout because view widths read zero until the views are
        // measured. The listener is added on every bind and removes itself on its first callback,
        // so each binding computes the split once.
        holder.getView(R.id.ll_root_container_bb).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first stops it from running again on later layout passes,
                // which the setMaxWidth calls below would request.
                holder.getView(R.id.ll_root_container_bb).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // share the free width between departure and arrival city by their text length
                int fullWidth = holder.getView(R.id.ll_root_container_bb).getWidth();
                int directWidth = holder.getView(R.id.tv_direct_body).getWidth();
                int arrIndent = DensityUtils.dpToPx(72.0f);
                // The labels' text is set further down in this method, before layout runs, so the
                // lengths read below belong to the current segment.
                int arrlen = fullWidth - directWidth - arrIndent;
                int depLen = holder.getTextView(R.id.tv_dep_body).length();
                int arrLen = holder.getTextView(R.id.tv_arr_body).length();
                int totalLen = depLen + arrLen;
                // Example: with 600 px free, a departure text of 4 characters and an arrival text
                // of 8, the max widths are 600*4/12 = 200 and 600*8/12 = 400. Multiplying before
                // dividing keeps integer precision, and when both texts are empty the width is
                // halved to avoid dividing by zero.
                if (totalLen > 0) {
                    holder.getTextView(R.id.tv_dep_body).setMaxWidth(arrlen * depLen / totalLen);
                    holder.getTextView(R.id.tv_arr_body).setMaxWidth(arrlen * arrLen / totalLen);
                } else {
                    holder.getTextView(R.id.tv_dep_body).setMaxWidth(arrlen / 2);
                    holder.getTextView(R.id.tv_arr_body).setMaxWidth(arrlen / 2);
                }
            }
        });

        // The label is filled on every row but shown only on a ticket's first segment, which also
        // makes that row the top of a card.
        holder.setText2(R.id.tv_ticket_number, holder.getString3(R.string.cm_number_key) + " " + model.getTicketNo());
        boolean isTop = false;
        // the card ends here unless a connection row is shown below
        boolean isBottom = true;
        if (flightModel.isFirstTicket()) {
            holder.setVisibility2(R.id.tv_ticket_number, View.VISIBLE);
            isTop = true;
        } else {
            holder.setVisibility2(R.id.tv_ticket_number, View.GONE);
        }
        holder.setText2(R.id.tv_dep_body, flightModel.getDepartureCity());
        holder.setText2(R.id.tv_arr_body, flightModel.getArrivalCity());
        holder.setText2(R.id.tv_day_offset, FlightTextUtils.getDayOffsetText(holder.getContext(), flightModel.getDepartureDate(), flightModel.getArrivalDate()));
        // The city pair shows on the first segment and on every segment of a round-trip ticket
        // (roundTrip "1"). Other segments show it only when they carry a connection arrival code.
        if (flightModel.isFirstTicket() || Objects.equals(model.getRoundTrip(), "1")) {
            holder.setVisibility2(R.id.tv_dep_body, View.VISIBLE);
            holder.setVisibility2(R.id.ll_root_division_mark, View.VISIBLE);
            holder.setVisibility2(R.id.tv_arr_body, View.VISIBLE);
            holder.setVisibility2(R.id.view_arrive_divider, View.VISIBLE);
        } else {
            if (StringUtils.isEmptyOrNull(flightModel.getConnArriCode())) {
                holder.setVisibility2(R.id.tv_dep_body, View.GONE);
                holder.setVisibility2(R.id.ll_root_division_mark, View.GONE);
                holder.setVisibility2(R.id.tv_arr_body, View.GONE);
                holder.setVisibility2(R.id.view_arrive_divider, View.GONE);
            } else {
                holder.setVisibility2(R.id.tv_dep_body, View.VISIBLE);
                holder.setVisibility2(R.id.ll_root_division_mark, View.VISIBLE);
                holder.setVisibility2(R.id.tv_arr_body, View.VISIBLE);
                holder.setVisibility2(R.id.view_arrive_divider, View.VISIBLE);
            }
        }
        // A connection arrival code shows tv_direct_body, whose width the layout callback above
        // subtracts before splitting the space between the city labels.
        if (!StringUtils.isEmptyOrNull(flightModel.getConnArriCode())) {
            holder.setText2(R.id.tv_direct_body, flightModel.getDirectCity());
            holder.setText2(R.id.tv_arr_body, flightModel.getArrivalCity());
            holder.setVisibility2(R.id.tv_direct_body, View.VISIBLE);
        } else {
            holder.setVisibility2(R.id.tv_direct_body, View.GONE);
        }
        // Example: with stop text S, direct city C, stay text T, connTime 2 and hour text h, the
        // label reads "S | C T 2h". Without a connTime the label is cleared.
        if (StringUtils.isNotEmpty(flightModel.getConnTime())) {
            holder.setText2(R.id.tv_transfer_body,
                    holder.getString3(R.string.flight2_info_stop)
                            + " | " + flightModel.getDirectCity()
                            + " " + holder.getString3(R.string.flight2_info_stay)
                            + " " + flightModel.getConnTime() + holder.getString3(R.string.cm_hour_key));
        } else {
            holder.setText2(R.id.tv_transfer_body, "");
        }
        holder.setText2(R.id.tv_dep_airport_body, flightModel.getDepartureAirPort() + TextHelper.emptyIfBlank(flightModel.getDepartureTerminal()));
        holder.setText2(R.id.tv_arr_airport_body, flightModel.getArrivalAirPort() + TextHelper.emptyIfBlank(flightModel.getArrivalTerminal()));
        holder.setText2(R.id.tv_dep_time_body, flightModel.getDepartureTime());
        holder.setText2(R.id.tv_arr_time_body, flightModel.getArrivalTime());
        holder.setText2(R.id.tv_flight_body, flightModel.getFlightInfo(holder.getContext()));
        holder.setText2(R.id.tv_date_body, flightModel.getDepartureDateFormat(holder.getContext()));

        // The control shows only on a ticket's first segment, yet the click handler is set on
        // every bind, so a recycled holder always carries the current ticket and segment.
        holder.setVisibility2(R.id.sv_flight_change, flightModel.isFirstTicket() ? View.VISIBLE : View.GONE);
        holder.setChildClickListener(R.id.sv_flight_change, p -> onFlightClick(model, flightModel, p));

        // The first matching case decides the place row. There is none after the ticket's last
        // segment. Round trips and refund mode get the place row with the arrival city, ifConn "Y"
        // gets it with the transfer text, and ifConnEnd "Y" gets it with the arrival city;
        // otherwise there is none. Any case that shows the row clears isBottom, so the card
        // continues into the next item.
        if (flightModel.isLastTicket()) {
            holder.setVisibility2(R.id.ll_root_place, View.GONE);
        } else if (!flightModel.isLastTicket() && Objects.equals(model.getRoundTrip(), "1")) {
            holder.setVisibility2(R.id.ll_root_place, View.VISIBLE);
            holder.setVisibility2(R.id.ll_root_arr_city, View.VISIBLE);
            holder.setVisibility2(R.id.tv_transfer_body, View.GONE);
            isBottom = false;
        } else if (refundMode) {
            holder.setVisibility2(R.id.ll_root_place, View.VISIBLE);
            holder.setVisibility2(R.id.ll_root_arr_city, View.VISIBLE);
            holder.setVisibility2(R.id.tv_transfer_body, View.GONE);
            isBottom = false;
        } else if (StringUtils.contentEquals2("Y", flightModel.getIfConn())) {
            holder.setVisibility2(R.id.ll_root_place, View.VISIBLE);
            holder.setVisibility2(R.id.ll_root_arr_city, View.GONE);
            holder.setVisibility2(R.id.tv_transfer_body, View.VISIBLE);
            isBottom = false;
        } else if (StringUtils.contentEquals2("Y", flightModel.getIfConnEnd())) {
            holder.setVisibility2(R.id.ll_root_place, View.VISIBLE);
            holder.setVisibility2(R.id.ll_root_arr_city, View.VISIBLE);
            holder.setVisibility2(R.id.tv_transfer_body, View.GONE);
            isBottom = false;
        } else {
            holder.setVisibility2(R.id.ll_root_place, View.GONE);
        }

        // With 7.5dp converted to px, a row that is both top and bottom gets margins on all sides
        // and a fully rounded background. A top row drops its bottom margin and a bottom row its
        // top margin. A middle row keeps only its side margins on plain white, so adjacent rows
        // meet without a gap.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.getView(R.id.ll_root_container_bb).getLayoutParams();
        int dp = DensityUtils.dpToPx(7.5f);
        if (isTop && isBottom) {
            layoutParams.setMargins(dp, dp, dp, dp);
            holder.setBackgroundRes(R.id.ll_root_container_bb, R.drawable.all_whitefull_corner_10dp_white_bg);
        } else if (isTop) {
            layoutParams.setMargins(dp, dp, dp, 0);
            holder.setBackgroundRes(R.id.ll_root_container_bb, R.drawable.all_whitefull_bg_corner_top_5dp_layer);
        } else if (isBottom) {
            layoutParams.setMargins(dp, 0, dp, dp);
            holder.setBackgroundRes(R.id.ll_root_container_bb, R.drawable.all_whitefull_bg_corner_bottom_5dp_layer);
        } else {
            layoutParams.setMargins(dp, 0, dp, 0);
            holder.setBackgroundRes(R.id.ll_root_container_bb, R.color.white);
        }
        // Setting the params again makes the view apply the changed margins.
        holder.getView(R.id.ll_root_container_bb).setLayoutParams(layoutParams);
    }

    /**
     * Notifies the listener with the whole ticket model, then logs two analytics events. Both use
     * as their value the departure and arrival airports, each passed through
     * TextHelper.emptyIfBlank and joined by a hyphen.
     */
    private void onFlightClick(RefundTravelModel model, RefundTravelModel.FlightInfosBean flightModel, View p) {
        if (listener != null) {
            listener.onResult(model);
        }
        String deptAirport = TextHelper.emptyIfBlank(flightModel.getDepartureAirPort());
        String arriAirport = TextHelper.emptyIfBlank(flightModel.getArrivalAirPort());
        AnalyticsUtils.trackEventWithValue("TP2", deptAirport + "-" + arriAirport);
        AnalyticsUtils.trackEventWithValue("TPKEY4", deptAirport + "-" + arriAirport);
    }

    /**
     * These numbers must match viewTypeOf: 1 is the passenger header, 2 the mileage footer and 3 a
     * flight segment. Any other type, including the 0 that viewTypeOf gives unknown items, gets
     * include_sleep.
     */
    @Override
    protected int layoutForViewType(int viewType) {
        if (viewType == 1) {
            return R.layout.item_refund_passenger;
        } else if (viewType == 2) {
            return R.layout.item_mileage_normal;
        } else if (viewType == 3) {
            return R.layout.item_flight_info;
        }
        return R.layout.include_sleep;
    }

    @Override
    protected int viewTypeOf(Object o) {
        if (o instanceof RefundPersonModel) {
            return 1;
        } else if (o instanceof String) {
            return 2;
        } else if (o instanceof RefundTravelModel.FlightInfosBean) {
            return 3;
        }
        return 0;
    }

    /**
     * A null listener only suppresses the callback; onFlightClick still logs the analytics events.
     */
    public void setListener(ResponseCallback<RefundTravelModel> listener) {
        this.listener = listener;
    }

    public void setRefundMode(boolean refundMode) {
        this.refundMode = refundMode;
    }

    public void setPersons(ArrayList<RefundPersonModel> persons) {
        this.persons = persons;
    }

    /**
     * Stores the caller's map itself. Its keys must match FlightInfosBean.getTicketNo().
     */
    public void setTicketModels(HashMap<String, RefundTravelModel> ticketModels) {
        this.ticketModels = ticketModels;
    }
}
