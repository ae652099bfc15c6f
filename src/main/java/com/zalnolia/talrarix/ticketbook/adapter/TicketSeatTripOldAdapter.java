/*
 * Shows the same passenger-by-segment seat list as the newer trip adapter, but a row click opens a
 * seat introduction screen for that row, and there is no icon to clear a seat. The clicked
 * position is kept so a seat can be written back with setSeat, which also stamps the row's flight
 * index onto the seat. fillPassengerSeats here processes a whole list of segment models.
 * refreshSeatStatus reports whether any row holds a seat.
 */
package com.zalnolia.talrarix.ticketbook.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.ResourceUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.TimeFormatUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ViewUtils2;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.model.ticket_book.SeatNoModel;
import com.zalnolia.talrarix.model.ticket_book.TicketBookTripSegModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPassengerSeatModel;
import com.zalnolia.talrarix.model.ticket_book.TicketSeatTripModel;

import app.passenger.FlagChecks;
import app.ticket2.TicketBookHelper;

import java.util.List;

public class TicketSeatTripOldAdapter extends BaseSectionQuickAdapter<TicketSeatTripModel, BaseViewHolder> {
    /**
     * Obtained by casting the activity, so the host must implement SeatTripOldListener or
     * construction fails.
     */
    private final SeatTripOldListener listener;
    private final Activity activity;
    /**
     * Stays -1 until a row is clicked. setSeat reads the row at this position, so it must follow a
     * click.
     */
    private int selectedPosition = -1;

    public TicketSeatTripOldAdapter(Activity activity, List data) {
        super(R.layout.adapter_ticket_book_seat, R.layout.adapter_ticket_book_seat_head, data);
        this.activity = activity;
        listener = (SeatTripOldListener) activity;
    }

    /**
     * Stops at the first row with a seat, so the host is told false only when every row is
     * seatless.
     */
    private void refreshSeatStatus() {
        List<TicketSeatTripModel> data = getData();
        boolean isSelect = false;
        for (TicketSeatTripModel item : data) {
            if (item.passengerSeat != null) {
                isSelect = true;
                break;
            }
        }
        listener.setSeatSelected(isSelect);
    }

    /**
     * Records the clicked row first, so a later setSeat call writes to it, then hands the row's
     * model to the seat introduction screen.
     */
    private void onItemClick(BaseViewHolder helper, TicketSeatTripModel item, View view) {
        selectedPosition = helper.getAdapterPosition();
        TicketBookHelper.openSeatIntro(activity, item);
    }

    @Override
    protected void convert(BaseViewHolder helper, TicketSeatTripModel item) {
        TextView tvPassengerName = helper.getView(R.id.tv_passenger_name);
        TextView tvSeatNo = helper.getView(R.id.tv_seat_no);

        PassengerModel passengerModel = item.passengerModel;
        SeatNoModel passengerSeat = item.passengerSeat;

        tvPassengerName.setText(passengerModel.getTicketLastName() + passengerModel.getTicketFirstName());

        if (passengerSeat != null) {
            tvSeatNo.setText(passengerSeat.seatNo);
            tvSeatNo.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            // Binding a seated row re-reports the overall selection state, which is how a seat
            // stored by setSeat reaches the host after the row is redrawn.
            refreshSeatStatus();
        } else {
            tvSeatNo.setText("");
            // Unseated rows show empty text with a trailing drawable; seated rows drop it by
            // passing 0 for every side.
            tvSeatNo.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.shape_dr_a0a5ab_4, 0);
        }

        helper.setGone(R.id.tv_flag_b, FlagChecks.isChild(passengerModel.getRealPassengerType()));
        helper.itemView.setOnClickListener(view -> onItemClick(helper, item, view));

        // Odd adapter positions take an 8dp left margin and even ones an 8dp right margin.
        if (helper.getAdapterPosition() % 2 == 1) {
            ViewUtils2.setMargins(helper.itemView, DensityUtils2.dp2px(8.0F), 0, 0, 0);
        } else {
            ViewUtils2.setMargins(helper.itemView, 0, 0, DensityUtils2.dp2px(8.0F), 0);
        }
    }

    @Override
    protected void convertHead(BaseViewHolder helper, TicketSeatTripModel item) {

        TextView tvDate = helper.getView(R.id.tv_date);
        TextView tvCabinName = helper.getView(R.id.tv_cabin_name);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvDepTime = helper.getView(R.id.tv_dep_time);
        TextView tvArrTime = helper.getView(R.id.tv_arr_time);
        TextView tvDepDate = helper.getView(R.id.tv_dep_date);
        TextView tvOrgAirport = helper.getView(R.id.tv_org_airport);
        TextView tvDstAirport = helper.getView(R.id.tv_dst_airport);
        TextView tvFlightNo = helper.getView(R.id.tv_flight_no);

        // Hides the top spacer only for a head at position 0, so the first section starts without
        // it.
        helper.getView(R.id.view_margin).setVisibility(helper.getAdapterPosition() == 0 ? View.GONE : View.VISIBLE);

        TicketBookTripSegModel segModel = item.ticketBookTripSegModel;

        String departure = segModel.departureDate;
        String arrival = segModel.arrivalDate;
        // The substrings take characters 0 to 9 as the date and 11 to 15 as the hour and minute.
        // Timestamps must follow a fixed layout with the time starting at index 11.
        String depDate = DateUtils.substringSafe(departure, 0, 10);
        String arrDate = DateUtils.substringSafe(arrival, 0, 10);
        String resDate = DateUtils.formatWithWeekday(mContext, depDate);
        String depTime = DateUtils.substringSafe(segModel.departureDate, 11, 16);
        String arrTime = DateUtils.substringSafe(segModel.arrivalDate, 11, 16);

        tvDate.setText(resDate);
        tvDepTime.setText(depTime);
        tvArrTime.setText(arrTime);
        tvTime.setText(TimeFormatUtils.formatHourMinute(segModel.totalFlightDuration));
        tvDepDate.setText(DateUtils.formatDayDifference(mContext, depDate, arrDate));

        tvOrgAirport.setText(AppConfigHolder.getAppConfig().getAirportNameByCode(segModel.originCode) + " " + StringUtils2.toSafeString(segModel.flightTerminal));
        tvDstAirport.setText(AppConfigHolder.getAppConfig().getAirportNameByCode(segModel.destinationCode) + " " + StringUtils2.toSafeString(segModel.flightHTerminal));

        tvFlightNo.setText(segModel.flightNoType);
        tvCabinName.setText(segModel.cabinIdName);

        ResourceUtils2.setCompanyIconToView(mContext, segModel.operatingAirline, tvFlightNo);
    }

    /**
     * 针对航段组装选出的乘机人
     */
    public List<TicketPassengerSeatModel> fillPassengerSeats(List<TicketPassengerSeatModel> passengerSeatList) {
        // Handles each segment model in the list in turn. Its passengerSeatList is cleared, then
        // rebuilt in row order from the adapter rows whose segment id matches and whose passenger
        // id appears in passengerModelList. Null seats are added as well. The models change in
        // place, and the same list is returned. If each segment has one row per passenger, two
        // segments and three passengers leave each model with three entries.
        List<TicketSeatTripModel> tempPassengerSeat = getData();
        for (TicketPassengerSeatModel passengerSeat : passengerSeatList) {
            TicketBookTripSegModel ticketBookTripSegModel = passengerSeat.ticketBookTripSegModel;
            List<SeatNoModel> passengerSeatNoList = passengerSeat.passengerSeatList;
            passengerSeatNoList.clear();
            for (TicketSeatTripModel recentSeat : tempPassengerSeat) {
                TicketBookTripSegModel tripSegModel = recentSeat.ticketBookTripSegModel;

                //匹配航段ID符合
                if (TextHelper.contentEquals3(ticketBookTripSegModel.id, tripSegModel.id)) {
                    List<PassengerModel> list = passengerSeat.passengerModelList;
                    for (int i = 0; i < list.size(); i++) {
                        String id = list.get(i).getPersonId();
                        //匹配乘机人ID符合
                        if (recentSeat.passengerModel != null && TextHelper.contentEquals3(id, recentSeat.passengerModel.getPersonId())) {
                            passengerSeatNoList.add(recentSeat.passengerSeat);
                        }
                    }
                }
            }
        }
        return passengerSeatList;
    }

    public void setSeat(SeatNoModel passengerSeat) {
        // passengerSeat must not be null here, because the row's flightIndex is written onto it
        // before it is stored. The item change rebinds the row through convert.
        TicketSeatTripModel ticketSeatTripModel = getData().get(selectedPosition);
        passengerSeat.setSeatFlightIndex(ticketSeatTripModel.flightIndex);
        ticketSeatTripModel.passengerSeat = passengerSeat;
        notifyItemChanged(selectedPosition);
    }

    public interface SeatTripOldListener {
        void setSeatSelected(boolean isSelect);
    }
}
