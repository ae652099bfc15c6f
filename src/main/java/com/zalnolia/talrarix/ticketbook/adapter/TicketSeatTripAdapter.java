/*
 * Lists passengers grouped under flight-segment heads so the user can pick seats. Heads show the
 * segment's dates, times, airports, flight number and cabin, and rows show each passenger's name
 * and chosen seat. A row click records selectedPosition and asks the host to scroll, and a setSeat
 * call then stores a seat on that row; tapping the seat icon clears it. fillPassengerSeats gathers
 * the stored seats per segment and passenger. refreshSeatStatus tells the host whether any seat is
 * chosen.
 */
package com.zalnolia.talrarix.ticketbook.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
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

import java.util.List;

public class TicketSeatTripAdapter extends BaseSectionQuickAdapter<TicketSeatTripModel, BaseViewHolder> {
    /**
     * The host activity doubles as the listener, so the constructor's cast fails unless the
     * activity implements SeatTripListener.
     */
    private final SeatTripListener listener;
    private final Activity activity;
    /**
     * Adapter position of the row that the next setSeat call writes to. It is -1 until a row or
     * seat icon has been clicked, and setSeat cannot look up a row at -1.
     */
    private int selectedPosition = -1;

    public TicketSeatTripAdapter(Activity activity, List data) {
        super(R.layout.adapter_ticket_book_seat, R.layout.adapter_ticket_book_seat_head, data);
        this.activity = activity;
        listener = (SeatTripListener) activity;
    }

    /**
     * Stops at the first row holding a seat, so the host is told false only when no row has one.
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
     * The position is read when the click happens, not when the row was bound, so it stays correct
     * after rows move. The host receives the clicked position minus one, so a click on adapter row
     * 3 scrolls to 2.
     */
    private void onPassengerClick(BaseViewHolder helper, View view) {
        selectedPosition = helper.getAdapterPosition();
        //滚动会选择乘机人的位置
        listener.scrollToPassenger(selectedPosition - 1);
    }

    /**
     * Only a row that already holds a seat reacts. It becomes the selected row, its seat is
     * cleared through setSeat, and the host is told again whether any seat remains.
     */
    private void onSeatClick(SeatNoModel passengerSeat, BaseViewHolder helper, View view) {
        if (passengerSeat != null) {
            selectedPosition = helper.getAdapterPosition();
            setSeat(null);
            refreshSeatStatus();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, TicketSeatTripModel item) {
        TextView tvPassengerName = helper.getView(R.id.tv_passenger_name);
        TextView tvSeatNo = helper.getView(R.id.tv_seat_no);
        ImageView ivSeatIcon = helper.getView(R.id.iv_seat_icon);

        PassengerModel passengerModel = item.passengerModel;
        SeatNoModel passengerSeat = item.passengerSeat;

        tvPassengerName.setText(passengerModel.getTicketLastName() + passengerModel.getTicketFirstName());

        if (passengerSeat != null) {
            tvSeatNo.setText(passengerSeat.seatNo);
            tvSeatNo.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            // Rebinding a seated row re-reports the overall selection state. This is how a seat
            // stored by setSeat reaches the host once the notified row is redrawn.
            refreshSeatStatus();
        } else {
            tvSeatNo.setText("");
            tvSeatNo.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.shape_dr_a0a5ab_4, 0);
        }

        // setGone ties the flag's visibility to whether the passenger type counts as a child.
        helper.setGone(R.id.tv_flag_b, FlagChecks.isChild(passengerModel.getRealPassengerType()));
        helper.itemView.setOnClickListener(view -> onPassengerClick(helper, view));
        ivSeatIcon.setOnClickListener(view -> onSeatClick(passengerSeat, helper, view));

        // The parity of the adapter position picks the side: odd positions get an 8dp left margin,
        // even ones an 8dp right margin, and the other sides are set to zero on each bind.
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

        // The spacer above a head is hidden only for the head at adapter position 0.
        helper.getView(R.id.view_margin).setVisibility(helper.getAdapterPosition() == 0 ? View.GONE : View.VISIBLE);

        TicketBookTripSegModel segModel = item.ticketBookTripSegModel;

        String departure = segModel.departureDate;
        String arrival = segModel.arrivalDate;
        // Dates come from characters 0 to 9 and times from characters 11 to 15 of the segment
        // timestamps. These strings must therefore put the date first and the hour and minute from
        // index 11. The departure and arrival date parts are then compared by formatDayDifference.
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
    public TicketPassengerSeatModel fillPassengerSeats(TicketPassengerSeatModel passengerSeat) {
        // Empties the model's passengerSeatList and refills it in adapter order. A row's seat is
        // added when its segment id and its passenger id both match the model. A seat may be null
        // when nothing was chosen, and a person listed twice in passengerModelList adds the same
        // seat twice. Every row must carry a segment model, since its id is read before the
        // passenger check. The same object is returned.
        List<TicketSeatTripModel> tempPassengerSeat = getData();
        TicketBookTripSegModel ticketBookTripSegModel = passengerSeat.ticketBookTripSegModel;
        List<SeatNoModel> passengerSeatList = passengerSeat.passengerSeatList;
        passengerSeatList.clear();
        for (TicketSeatTripModel thiz : tempPassengerSeat) {
            TicketBookTripSegModel tripSegModel = thiz.ticketBookTripSegModel;

            //匹配航段ID符合
            if (TextHelper.contentEquals3(ticketBookTripSegModel.id, tripSegModel.id)) {
                List<PassengerModel> list = passengerSeat.passengerModelList;
                for (int i = 0; i < list.size(); i++) {
                    String id = list.get(i).getPersonId();
                    //匹配乘机人ID符合
                    if (thiz.passengerModel != null && TextHelper.contentEquals3(id, thiz.passengerModel.getPersonId())) {
                        passengerSeatList.add(thiz.passengerSeat);
                    }
                }
            }
        }
        return passengerSeat;
    }

    public void setSeat(SeatNoModel passengerSeat) {
        // Needs an earlier click to have set selectedPosition. Notifying that item rebinds it
        // through convert, which redraws the seat text and re-reports the selection state.
        TicketSeatTripModel ticketSeatTripModel = getData().get(selectedPosition);
        ticketSeatTripModel.passengerSeat = passengerSeat;
        notifyItemChanged(selectedPosition);
    }

    public interface SeatTripListener {
        void setSeatSelected(boolean isSelect);

        void scrollToPassenger(int position);
    }
}
