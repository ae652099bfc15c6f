/*
 * Shows each ticket map as a two-line row, reusing recycled row views when the list passes one in.
 * The first line joins origin and destination with a hyphen. The second line holds the ticket
 * number and, when a usable first coupon exists, that coupon's carrier code, flight number and
 * departure date.
 */
package com.neu.airchina.changedate.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.neu.airchina.common.StringUtil;

import java.util.List;
import java.util.Map;

/**
 * 可改期的客票列表：每行一张票，显示出发-到达，以及票号和首个航段的航班号、日期。
 * getItem 返回票的 Map，点击后由页面按它查询改期。
 */
public class ChangeDateAdapter extends BaseAdapter {

    private final Context context;
    private final List<Map<String, Object>> tickets;

    public ChangeDateAdapter(Context context, List<Map<String, Object>> tickets) {
        this.context = context;
        this.tickets = tickets;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view never calls getItem or getView on it.
        return tickets == null ? 0 : tickets.size();
    }

    @Override
    public Object getItem(int position) {
        return tickets.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, android.R.layout.simple_list_item_2, null);
        }
        Map<String, Object> ticket = tickets.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(
                StringUtil.valueOf(ticket.get("origin")) + "-" + StringUtil.valueOf(ticket.get("destination")));
        StringBuilder detail = new StringBuilder(StringUtil.valueOf(ticket.get("ticketNumber")));
        Object coupons = ticket.get("ticketCouponList");
        // The coupon part is added only when ticketCouponList is a non-empty List whose first
        // element is a Map. Otherwise the line is the ticket number alone. For example,
        // ticketNumber "999" with a first coupon of carrier "CA" and flight "1234" gives "999
        // CA1234  " followed by that coupon's departureDate.
        if (coupons instanceof List && !((List<?>) coupons).isEmpty() && ((List<?>) coupons).get(0) instanceof Map) {
            Map<String, Object> coupon = (Map<String, Object>) ((List<?>) coupons).get(0);
            detail.append("  ").append(StringUtil.valueOf(coupon.get("carrierAirlineCode")))
                    .append(StringUtil.valueOf(coupon.get("carrierFlightNumber")))
                    .append("  ").append(StringUtil.valueOf(coupon.get("departureDate")));
        }
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(detail.toString());
        return convertView;
    }
}
