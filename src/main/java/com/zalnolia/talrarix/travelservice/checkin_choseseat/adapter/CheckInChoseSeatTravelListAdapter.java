/*
 * Binds one row per flight segment in the check-in/seat travel list. Consecutive segments of a
 * ticket look like a single card, because margins and backgrounds are chosen from the first-ticket
 * and last-ticket flags and a stop status that getDirectFlag derives from the whole list. Each row
 * fills in route, stop, times and terminals. It then binds buttons either from check-in state
 * (status, ediFlag, ifOpen) for type 1, or from the TravelModel seatFlag otherwise. Button taps go
 * to the CheckInTravelView set through setListener, and every handler does nothing while it is
 * null. After layout, the width available for the two city names is shared in proportion to their
 * text lengths.
 */
package com.zalnolia.talrarix.travelservice.checkin_choseseat.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.CheckInChoseSeatTravelModel;
import com.zalnolia.talrarix.model.CheckInTravelModel;
import com.zalnolia.talrarix.model.TravelModel;

import app.checkin7.CheckInTravelView;

public class CheckInChoseSeatTravelListAdapter extends CommonAdapter<CheckInChoseSeatTravelModel> {

    /**
     * May stay null; each click handler checks it before forwarding.
     */
    private CheckInTravelView listener;

    @Override
    protected int getLayoutId3() {
        return R.layout.item_check_in_chose_seat_travel;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, CheckInChoseSeatTravelModel item, int position) {
        // Widths are only known after layout, so a global-layout listener measures then; it
        // removes itself first so each one runs once.
        holder.itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                holder.itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Space for both city names is the row width minus the stop-city label and 72dp of
                // fixed content.
                int initView = holder.itemView.getWidth() - holder.getView(R.id.textDirectCity).getWidth()
                        - DensityUtils.dpToPx(72.0F);
                int depLength = holder.getTextView(R.id.textDepartureCity).length();
                int arrLength = holder.getTextView(R.id.textArrivalCity).length();
                int allLength = depLength + arrLength;

                // For example, 600px with a 2-character departure and a 4-character arrival gives
                // 200px and 400px; two empty names get half each, avoiding division by zero.
                if (allLength > 0) {
                    holder.getTextView(R.id.textDepartureCity).setMaxWidth(depLength * initView / allLength);
                    holder.getTextView(R.id.textArrivalCity).setMaxWidth(arrLength * initView / allLength);
                } else {
                    holder.getTextView(R.id.textDepartureCity).setMaxWidth(initView / 2);
                    holder.getTextView(R.id.textArrivalCity).setMaxWidth(initView / 2);
                }
            }
        });
        // The stop status depends on neighbouring items, so the whole list and this position are
        // passed in.
        String directFlagStatus = item.getDirectFlag(getData(), position);

        // The ticket number line only shows on a ticket's first segment.
        holder.setText(R.id.textTicketNumber, holder.getString(R.string.check_in_chose_seat_travel_ticket_number) + " " + StringUtils.toStringSafe(item.getTicketNumber()));
        boolean isFirstTicket = item.isFirstTicket();
        if (isFirstTicket) {
            holder.setVisibility(R.id.textTicketNumber, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.textTicketNumber, View.GONE);
        }

        holder.setText(R.id.textDepartureCity, item.getDepartureCity());
        holder.setText(R.id.textArrivalCity, item.getArrivalCity());
        holder.setText(R.id.textDayOffset, FlightTextUtils.getDayOffsetText(holder.getContext(),
                item.getDepartureDate(), item.getArrivalDate()));
        // The route row shows on a first segment with status "3"; it hides on other segments with
        // "2" or "3"; it shows for every other status, including empty.
        if (item.isFirstTicket() && StringUtils.contentEquals2("3", directFlagStatus)) {
            holder.setVisibilityAll(View.VISIBLE, R.id.textDepartureCity, R.id.imageDeparture,
                    R.id.textArrivalCity, R.id.imageArrow);
        } else if (StringUtils.contentEquals2("2", directFlagStatus) || StringUtils.contentEquals2("3", directFlagStatus)) {
            holder.setVisibilityAll(View.GONE, R.id.textDepartureCity, R.id.imageDeparture,
                    R.id.textArrivalCity, R.id.imageArrow);
        } else {
            holder.setVisibilityAll(View.VISIBLE, R.id.textDepartureCity, R.id.imageDeparture,
                    R.id.textArrivalCity, R.id.imageArrow);
        }
        // 经停城市
        if (item.isDirect()) {
            // For a stop, the arrival label is replaced by a city derived from the surrounding
            // segments.
            holder.setText(R.id.textDirectCity, item.getDirectCity());
            holder.setText3(R.id.textArrivalCity, item.getDirectArrivalCity(getData(), position));

            holder.setVisibility(R.id.textDirectCity, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.textDirectCity, View.GONE);
        }
        // 经停城市 及时间
        if (StringUtils.isNotEmpty(item.getDirectTime(holder.getContext()))) {
            // Builds "stay | city is_parking time" from the string resources; an empty stop time
            // clears the line.
            holder.setText(R.id.textDirectTime, holder.getString(R.string.stay) +
                    " | " + item.getDirectCity() + " " +
                    holder.getString(R.string.is_parking) + " " +
                    item.getDirectTime(holder.getContext()));
        } else {
            holder.setText(R.id.textDirectTime, "");
        }
        holder.setText(R.id.textDepartureTerminal, item.getDepartureAirPortTerminal());
        holder.setText(R.id.textArrivalTerminal, item.getArrivalAirPortTerminal());
        holder.setText(R.id.textDepartureTime, item.getDepartureTime());
        holder.setText(R.id.textArrivalTime, item.getArrivalTime());
        holder.setText(R.id.textFlightInfo, item.getFlightInfo());
        holder.setText(R.id.textDepartureDate, item.getDepartureDateFormat(holder.getContext()));
        bindChildClick(holder, R.id.btnCheckIn, item, position);
        bindChildClick(holder, R.id.btnTravelDetail, item, position);
        // 是否为卡片底部（决定外边距与背景）
        boolean isBottom = false;

        // A last segment hides the next-segment area and closes the card. Otherwise the status
        // decides. Empty shows the next segment with its divider and hides the stop time. "1" or
        // "2" show the stop time without the divider. "3" shows the divider without the stop time.
        // Any other value hides the next segment and closes the card.
        if (item.isLastTicket()) {
            holder.setVisibility(R.id.layoutNextSegment, View.GONE);
            isBottom = true;
        } else {
            if (StringUtils.isEmptyOrNull(directFlagStatus)) {
                holder.setVisibility(R.id.layoutNextSegment, View.VISIBLE);
                holder.setVisibility(R.id.viewSegmentLine, View.VISIBLE);
                holder.setVisibility(R.id.textDirectTime, View.GONE);
            } else {
                if (StringUtils.contentEquals2("1", directFlagStatus) || StringUtils.contentEquals2("2", directFlagStatus)) {
                    holder.setVisibility(R.id.layoutNextSegment, View.VISIBLE);
                    holder.setVisibility(R.id.viewSegmentLine, View.GONE);
                    holder.setVisibility(R.id.textDirectTime, View.VISIBLE);
                } else if (StringUtils.contentEquals2("3", directFlagStatus)) {
                    holder.setVisibilityAll(View.VISIBLE, R.id.layoutNextSegment, R.id.viewSegmentLine);
                    holder.setVisibility(R.id.textDirectTime, View.GONE);
                } else {
                    holder.setVisibility(R.id.layoutNextSegment, View.GONE);
                    isBottom = true;
                }
            }
        }
        // Top margin only on a first segment and bottom margin only on a closing one, with a
        // matching background, so stacked rows read as one card: both gives the whole card, first
        // gives the top piece, closing gives the last piece, and a middle row is plain white.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        int dpToPx = DensityUtils.dpToPx(7.5f);
        if (isFirstTicket && isBottom) {
            marginLayoutParams.setMargins(dpToPx, dpToPx, dpToPx, dpToPx);
            holder.setBackgroundResource(R.id.layoutButton, R.drawable.white_check_in_item);
        } else if (isFirstTicket) {
            marginLayoutParams.setMargins(dpToPx, dpToPx, dpToPx, 0);
            holder.setBackgroundResource(R.id.layoutButton, R.drawable.white_check_in_item_top);
        } else if (isBottom) {
            marginLayoutParams.setMargins(dpToPx, 0, dpToPx, dpToPx);
            holder.setBackgroundResource(R.id.layoutButton, R.drawable.white_check_in_item_last);
        } else {
            marginLayoutParams.setMargins(dpToPx, 0, dpToPx, 0);
            holder.setBackgroundResource(R.id.layoutButton, R.color.white);
        }
        holder.itemView.setLayoutParams(marginLayoutParams);

        // Type 1 carries a check-in model; every other type carries a travel model.
        if (item.getType() == 1) {
            bindCheckInTravel(holder, item.getCheckInTravelModel());
        } else {
            bindTravel(holder, item.getTravelModel());
        }
    }

    private void bindCheckInTravel(RecyclerHolder holder, CheckInTravelModel data) {
        holder.setTextRes(R.id.btnCheckIn, R.string.see_seat);
        String status = data.getStatus();
        String ediFlag = data.getEdiFlag();
        String ifOpen = data.getIfOpen();
        // A "CHECKED IN" trip shows smart-service and after-sales in place of check-in and detail;
        // after-sales is greyed when ediFlag is "true", and its tap is then ignored.
        if (StringUtils.contentEquals2(status, "CHECKED IN")) {
            // 已值机 行程
            holder.setVisibilityAll(View.VISIBLE, R.id.btnSmartService, R.id.btnAfterSales);
            holder.setVisibilityAll(View.GONE, R.id.btnCheckIn, R.id.btnTravelDetail, R.id.btnTravelDetailIcon);
            holder.setOnClickListener(R.id.btnSmartService, view -> onCheckInClick(data, view));
            holder.setOnClickListener(R.id.btnAfterSales, view -> onEdiCheckClick(ediFlag, data, view));
            if (StringUtils.contentEquals2(ediFlag, "true")) {
                holder.setTextColorRes(R.id.btnAfterSales, R.color.gray_bf);
            } else {
                holder.setTextColorRes(R.id.btnAfterSales, R.color.colorPrimaryDark);
            }
            holder.setVisibleAll(R.id.layoutTravelBottom);
            holder.setTextRes(R.id.layoutTravelBottom, R.string.check_in_travel_status_checked_in);
            holder.setBackgroundResource(R.id.layoutTravelBottom, R.drawable.picture_able_check_in);
        } else if (StringUtils.contentEquals2(status, "OPEN FOR USE")) {
            holder.setVisibilityAll(View.GONE, R.id.btnSmartService, R.id.btnAfterSales, R.id.btnTravelDetail, R.id.btnTravelDetailIcon);
            holder.setVisibilityAll(View.VISIBLE, R.id.btnCheckIn);
            holder.setOnClickListener(R.id.btnCheckIn, view -> onOpenClick(data, view));

            // ediFlag "true" enables the button and hides the bottom banner whatever ifOpen holds.
            if (StringUtils.contentEquals2(ediFlag, "true")) {
                holder.setEnabled(R.id.btnCheckIn, true);
                holder.setGoneAll(R.id.layoutTravelBottom);
            } else {
                // 是否开放值机：Y=开放，N=未开放，F=关闭
                if (StringUtils.contentEquals2(ifOpen, "N")) {
                    // "N" disables the button and shows the not-open banner.
                    holder.setEnabled(R.id.btnCheckIn, false);

                    holder.setVisibleAll(R.id.layoutTravelBottom);
                    holder.setTextRes(R.id.layoutTravelBottom, R.string.check_in_travel_status_not_open);
                    holder.setBackgroundResource(R.id.layoutTravelBottom, R.drawable.check_in_unable_bg);
                } else if (StringUtils.contentEquals2(ifOpen, "F")) {
                    // "F" shows the closed banner on the same background as "N".
                    holder.setVisibleAll(R.id.layoutTravelBottom);
                    holder.setTextRes(R.id.layoutTravelBottom, R.string.check_in_travel_status_close);
                    holder.setBackgroundResource(R.id.layoutTravelBottom, R.drawable.check_in_unable_bg);
                } else {
                    // "Y" or any other value enables the button and hides the banner.
                    holder.setEnabled(R.id.btnCheckIn, true);
                    holder.setGoneAll(R.id.layoutTravelBottom);
                }
            }
        }
    }

    private void bindTravel(RecyclerHolder holder, TravelModel data) {
        // The detail icon shows the segment's seat number, and every seatFlag branch sets all four
        // of the banner, check-in, detail and detail-icon views.
        holder.setTextRes(R.id.btnCheckIn, R.string.see_seat);
        holder.setVisibilityAll(View.GONE, R.id.btnSmartService, R.id.btnAfterSales);
        holder.setOnClickListener(R.id.btnCheckIn, view -> onTravelSeatClick(data, view));
        holder.setOnClickListener(R.id.btnTravelDetail, view -> onTravelDetailClick(data, view));
        holder.setTextRes(R.id.btnTravelDetail, R.string.check_in_travel_see_detail);
        holder.setText(R.id.btnTravelDetailIcon, data.getSeat_no());
        String seatFlag = data.getSeatFlag();
        // "1" shows the unable banner and hides all buttons; "2" shows the boarded banner and
        // hides them as well.
        if (StringUtils.contentEquals2(seatFlag, "1")) {
            holder.setVisibility(R.id.layoutTravelBottom, View.VISIBLE);
            holder.setBackgroundResource(R.id.layoutTravelBottom, R.drawable.check_in_disable_bg);
            holder.setTextRes(R.id.layoutTravelBottom, R.string.check_in_travel_status_unable);
            holder.setVisibility(R.id.btnCheckIn, View.GONE);
            holder.setVisibility(R.id.btnTravelDetail, View.GONE);
            holder.setVisibility(R.id.btnTravelDetailIcon, View.GONE);
        } else if (StringUtils.contentEquals2(seatFlag, "2")) {
            holder.setVisibility(R.id.layoutTravelBottom, View.VISIBLE);
            holder.setBackgroundResource(R.id.layoutTravelBottom, R.drawable.picture_able_check_in);
            holder.setTextRes(R.id.layoutTravelBottom, R.string.check_in_travel_status_boarded);
            holder.setVisibility(R.id.btnCheckIn, View.GONE);
            holder.setVisibility(R.id.btnTravelDetail, View.GONE);
            holder.setVisibility(R.id.btnTravelDetailIcon, View.GONE);
        } else if (StringUtils.contentEquals2(seatFlag, "3")) {
            holder.setVisibility(R.id.layoutTravelBottom, View.VISIBLE);
            holder.setBackgroundResource(R.id.layoutTravelBottom, R.drawable.picture_able_check_in);
            holder.setTextRes(R.id.layoutTravelBottom, R.string.check_in_travel_status_unboarded);
            holder.setVisibility(R.id.btnCheckIn, View.GONE);
            holder.setVisibility(R.id.btnTravelDetail, View.VISIBLE);
            holder.setVisibility(R.id.btnTravelDetailIcon, View.VISIBLE);
        } else if (StringUtils.contentEquals2(seatFlag, "4")) {
            holder.setVisibility(R.id.layoutTravelBottom, View.VISIBLE);
            holder.setBackgroundResource(R.id.layoutTravelBottom, R.drawable.check_in_item_gary_bg);
            holder.setTextRes(R.id.layoutTravelBottom, R.string.check_in_travel_status_choose_when_check_in);
            holder.setVisibility(R.id.btnCheckIn, View.GONE);
            holder.setVisibility(R.id.btnTravelDetail, View.VISIBLE);
            holder.setVisibility(R.id.btnTravelDetailIcon, View.VISIBLE);
        } else if (StringUtils.contentEquals2(seatFlag, "5")) {
            holder.setVisibility(R.id.btnCheckIn, View.VISIBLE);
            holder.setTextRes(R.id.btnCheckIn, R.string.check_in_status_check_in_open_for_use);
            holder.setEnabled(R.id.btnCheckIn, true);
            holder.setVisibility(R.id.layoutTravelBottom, View.GONE);
            holder.setVisibility(R.id.btnTravelDetail, View.GONE);
            holder.setVisibility(R.id.btnTravelDetailIcon, View.GONE);
        } else {
            holder.setVisibilityAll(View.GONE, R.id.btnCheckIn, R.id.layoutTravelBottom, R.id.btnTravelDetail, R.id.btnTravelDetailIcon);
        }
    }

    private void onCheckInClick(CheckInTravelModel data, View view) {
        if (listener != null) {
            listener.showCheckInTravel(data);
        }
    }

    private void onEdiCheckClick(String ediFlag, CheckInTravelModel data, View view) {
        // Uses the ediFlag captured at bind time, matching the grey colour set then.
        if (StringUtils.contentEquals2(ediFlag, "true")) {
            return;
        }
        if (listener != null) {
            listener.showCheckInList(data);
        }
    }

    private void onOpenClick(CheckInTravelModel data, View view) {
        // Forwards to showCheckInError only when ifOpen is exactly "Y"; any other value makes the
        // tap do nothing.
        if (listener != null && StringUtils.contentEquals2(data.getIfOpen(), "Y")) {
            listener.showCheckInError(data);
        }
    }

    private void onTravelSeatClick(TravelModel data, View view) {
        if (listener != null) {
            listener.showTravelList(data);
        }
    }

    private void onTravelDetailClick(TravelModel data, View view) {
        if (listener != null) {
            listener.showTravel(data);
        }
    }

    public void setListener(CheckInTravelView listener) {
        this.listener = listener;
    }
}
