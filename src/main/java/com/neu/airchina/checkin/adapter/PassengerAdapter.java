/*
 * Binds group check-in passengers, each given as a list of per-leg maps. Name, certificate number
 * and card come from the first leg. Seats and checked-in status are gathered from the legs. Flight
 * numbers are looked up in flightList at the same leg index, so both lists must share leg order.
 * The card edit button opens CheckinAddCardNOActivity through the host activity, whose context
 * must be a CheckinTCPersonListActivity for the cast to work.
 */
package com.neu.airchina.checkin.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.neu.airchina.checkin.CheckinAddCardNOActivity;
import com.neu.airchina.checkin.tccheckin.CheckinTCPersonListActivity;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.zalnolia.talrarix.R;

import java.util.List;
import java.util.Map;

/**
 * 团队值机的乘机人列表：每一项是一位乘机人，内层列表为其各航段的信息。显示第一段的姓名和证件号、
 * 各航段已有的座位和会员卡号；isEDI 时只看第二段（第一段已值机）。会员卡号在
 * CheckinAddCardNOActivity 里修改，结果由列表页按 1001 收回。
 */
public class PassengerAdapter extends BaseAdapter {

    private final Context context;
    private List<List<Map<String, Object>>> passengerList;
    /**
     * When true, leg 0 is skipped for seats and status; only later legs count.
     */
    private final boolean isEDI;
    /**
     * Stays null until setFlightList; until then seats are shown without flight numbers.
     */
    private List<Map<String, Object>> flightList;

    public PassengerAdapter(Context context, List<List<Map<String, Object>>> passengerList, boolean isEDI) {
        this.context = context;
        this.passengerList = passengerList;
        this.isEDI = isEDI;
    }

    public void setFlightList(List<Map<String, Object>> flightList) {
        // Does not redraw; the new list is used on the next getView.
        this.flightList = flightList;
    }

    public List<List<Map<String, Object>>> getPassengerList() {
        // Returns the adapter's own list, not a copy, so edits to it change the rows on the next
        // redraw.
        return passengerList;
    }

    public void setPassengerList(List<List<Map<String, Object>>> passengerList) {
        this.passengerList = passengerList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return passengerList == null ? 0 : passengerList.size();
    }

    @Override
    public Object getItem(int position) {
        return passengerList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = View.inflate(context, R.layout.item_checkin_person_list, null);
        }
        final List<Map<String, Object>> legs = passengerList.get(position);
        // Each passenger must have at least one leg, or this line throws.
        Map<String, Object> first = legs.get(0);
        ((TextView) view.findViewById(R.id.item_checkin_pserson_name)).setText(StringUtil.valueOf(first.get("psrName")));
        ((TextView) view.findViewById(R.id.item_checkin_pserson_credential)).setText(R.string.ticket_number);
        ((TextView) view.findViewById(R.id.item_checkin_pserson_credential_num)).setText(StringUtil.valueOf(first.get("certNO")));

        // 各航段已有的座位，如 "CA1234 12A  CA5678 30C"
        StringBuilder seats = new StringBuilder();
        boolean checkedIn = false;
        for (int i = isEDI ? 1 : 0; i < legs.size(); i++) {
            Map<String, Object> leg = legs.get(i);
            String seat = StringUtil.valueOf(leg.get("asrSeat"));
            if (!StringUtils.isEmpty(seat)) {
                // A missing or shorter flightList gives no flight number. For example, two legs
                // with seats "12A" and "30C" and no flightList give "12A  30C".
                String flightNo = flightList != null && flightList.size() > i
                        ? StringUtil.valueOf(flightList.get(i).get("carrFlightNO")) : "";
                seats.append(seats.length() > 0 ? "  " : "").append(flightNo).append(flightNo.isEmpty() ? "" : " ").append(seat);
            }
            // Any counted leg with status "CHECKED IN" marks the passenger as checked in.
            checkedIn |= "CHECKED IN".equals(StringUtil.valueOf(leg.get("status")));
        }
        TextView seatView = (TextView) view.findViewById(R.id.item_checkin_pserson_seat);
        seatView.setText(seats.toString());
        // The seat label, its text and its container are shown or hidden together.
        int seatVisibility = seats.length() > 0 ? View.VISIBLE : View.GONE;
        seatView.setVisibility(seatVisibility);
        view.findViewById(R.id.tv_seat).setVisibility(seatVisibility);
        view.findViewById(R.id.item_ll_checkin_pserson_seat).setVisibility(seatVisibility);
        // Hidden on every row.
        view.findViewById(R.id.tv_tc_checkin_person_flight_one).setVisibility(View.GONE);
        view.findViewById(R.id.item_checkin_person_checkedin).setVisibility(checkedIn ? View.VISIBLE : View.GONE);

        String cardId = StringUtil.valueOf(first.get("cardID"));
        TextView cardView = (TextView) view.findViewById(R.id.item_checkin_pserson_vipcard_num);
        cardView.setText(cardId);
        cardView.setVisibility(StringUtils.isEmpty(cardId) ? View.GONE : View.VISIBLE);
        View modifyCard = view.findViewById(R.id.item_checkin_person_modify_vipcard);
        // The card can no longer be edited once any counted leg is checked in.
        modifyCard.setVisibility(checkedIn ? View.GONE : View.VISIBLE);
        modifyCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                Intent intent = new Intent(context, CheckinAddCardNOActivity.class);
                // The list page uses this position, returned with the result, to find the
                // passenger to update.
                intent.putExtra("position", position);
                // Card values are read when the button is clicked, so changes made to the first
                // leg map after drawing are the ones sent.
                intent.putExtra("cardID", StringUtil.valueOf(legs.get(0).get("cardID")));
                intent.putExtra("cardAirline", StringUtil.valueOf(legs.get(0).get("cardAirline")));
                ((CheckinTCPersonListActivity) context).startForResult(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        return view;
    }
}
