/*
 * Orders segments by comparing a "date time" string built from the first 10 characters of
 * departureDate and the departureTime. The comparison is lexical, so it follows time order only
 * for fixed-width, zero-padded values.
 */
package com.neu.airchina.order;

import com.neu.talrarix.model.OrderDetail;

import java.util.Comparator;

/**
 * 航段按起飞时间先后排序（出发日期"yyyy-MM-dd"加起飞时间"HH:mm"），去程在前、回程在后
 */
public class TicketSortComparator implements Comparator<OrderDetail.Ticket> {

    @Override
    public int compare(OrderDetail.Ticket left, OrderDetail.Ticket right) {
        return departure(left).compareTo(departure(right));
    }

    private static String departure(OrderDetail.Ticket ticket) {
        String date = ticket.departureDate == null ? "" : ticket.departureDate;
        if (date.length() > 10) {
            date = date.substring(0, 10);
        }
        // A null date gives a key that starts with a space, which sorts before any digit.
        return date + " " + (ticket.departureTime == null ? "" : ticket.departureTime);
    }
}
