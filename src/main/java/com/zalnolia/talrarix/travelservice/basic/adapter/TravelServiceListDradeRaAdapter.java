/*
 * Binds one TravelModel flight segment to a row of the lounge purchase list. convertItem fills the
 * ticket, station, airport, time and flight texts, and uses the direct flag to choose which
 * station, layover and tip views show. It sets outer margins and a rounded background from whether
 * the row opens or closes its group, so that consecutive rows of a group read as one card. It then
 * sets the lounge label and buttons from the lounge flag. A one-shot layout listener, added first,
 * caps the widths of the two city names once the row is measured, by which time the texts set
 * below are in place.
 */
package com.zalnolia.talrarix.travelservice.basic.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.TravelModel;

/**
 * Rows are recycled, so the branches below set views to VISIBLE or GONE explicitly instead of
 * relying on layout defaults. A view that a branch leaves untouched keeps the state it had for the
 * row's previous item.
 */
public class TravelServiceListDradeRaAdapter extends CommonAdapter<TravelModel> {
    @Override
    protected void convertItem(final RecyclerHolder holder, TravelModel item, int position) {
        // Widths are not known while binding, so the split waits for the next global layout pass.
        // The listener is added on every bind and removes itself the first time it runs.
        holder.itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing it first keeps it from running again on every later layout of the
                // recycled row, which the setMaxWidth calls below would otherwise trigger.
                holder.itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int horizontalPadding = DensityUtils.dpToPx(72.0F);
                // Free width is the row width minus the layover label and a fixed 72 dp allowance.
                // For example, a 1000 px row, a 100 px label and 144 px of padding at density 2
                // leave 756 px.
                int containerWidth = holder.itemView.getWidth() - holder.getView(R.id.layover_station_start).getWidth() - horizontalPadding;
                int departureCityLength = holder.getTextView(R.id.tv_plane_plan_start_station).length();
                int arrivalCityLength = holder.getTextView(R.id.tv_plane_plan_end_station).length();
                // Worked split: names of 7 and 8 characters give 756*7/15 = 352 px and 756*8/15 =
                // 403 px, because integer division drops the fraction.
                int totalLength = departureCityLength + arrivalCityLength;
                // split the free width between both city names in proportion to their text length
                if (totalLength > 0) {
                    holder.getTextView(R.id.tv_plane_plan_start_station).setMaxWidth(containerWidth * departureCityLength / totalLength);
                    holder.getTextView(R.id.tv_plane_plan_end_station).setMaxWidth(containerWidth * arrivalCityLength / totalLength);
                } else {
                    // With both names empty the ratio has no denominator, so each name gets half
                    // of the free width.
                    holder.getTextView(R.id.tv_plane_plan_start_station).setMaxWidth(containerWidth / 2);
                    holder.getTextView(R.id.tv_plane_plan_end_station).setMaxWidth(containerWidth / 2);
                }
            }
        });
        // A number starting with "999" gets a hyphen after those digits, so "9991234" becomes
        // "999-1234". A null number, or one shorter than three characters, throws in substring;
        // the exception is swallowed and the value is shown as it is.
        String ticketNumber = item.getTicketNumber();
        try {
            if (StringUtils.contentEquals(ticketNumber.substring(0, 3), "999")) {
                ticketNumber = "999" + "-" + ticketNumber.substring(3);
            }
        } catch (Exception e) {
            //do nothing
        }
        holder.setText(R.id.tv_pay_trovel_two_ticket_number, holder.getString(R.string.c_ticket_num) + " " + ticketNumber);
        // Kept for the margin and background choice further down; the ticket label itself is
        // filled for every row but shown only on the first ticket.
        boolean isFirstTicket = false;
        if (item.isFirstTicket()) {
            isFirstTicket = true;
            holder.setVisibility(R.id.tv_pay_trovel_two_ticket_number, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.tv_pay_trovel_two_ticket_number, View.GONE);
        }
        holder.setText(R.id.tv_plane_plan_start_station, item.getDepartureCity());
        holder.setText(R.id.tv_plane_plan_end_station, item.getArrivalCity());
        holder.setText(R.id.tv_plane_plan_price, FlightTextUtils.getDayOffsetText(holder.getContext(), item.getDeparturedate(),
                item.getArrivaldate()));
        // For direct flag "3", the station names and icons show only on the first ticket. Later
        // tickets with "3", and every ticket with "2", hide them; other flag values show them.
        if (item.isFirstTicket() && StringUtils.contentEquals("3", item.getDirect_flag())) {
            holder.setVisibility(R.id.tv_plane_plan_start_station, View.VISIBLE);
            holder.setVisibility(R.id.iv_plane_plan_start_station, View.VISIBLE);
            holder.setVisibility(R.id.tv_plane_plan_end_station, View.VISIBLE);
            holder.setVisibility(R.id.iv_plane_plan_end_station, View.VISIBLE);
        } else if (StringUtils.contentEquals("2", item.getDirect_flag()) || StringUtils.contentEquals("3", item.getDirect_flag())) {
            holder.setVisibility(R.id.tv_plane_plan_start_station, View.GONE);
            holder.setVisibility(R.id.iv_plane_plan_start_station, View.GONE);
            holder.setVisibility(R.id.tv_plane_plan_end_station, View.GONE);
            holder.setVisibility(R.id.iv_plane_plan_end_station, View.GONE);
        } else {
            holder.setVisibility(R.id.tv_plane_plan_start_station, View.VISIBLE);
            holder.setVisibility(R.id.iv_plane_plan_start_station, View.VISIBLE);
            holder.setVisibility(R.id.tv_plane_plan_end_station, View.VISIBLE);
            holder.setVisibility(R.id.iv_plane_plan_end_station, View.VISIBLE);
        }

        // When a layover airport code is present, the layover label shows the layover city. The
        // end station text is also replaced with the layover arrival city, overwriting the arrival
        // city set above.
        if (!StringUtils.isEmptyOrNull(item.getDirect_airport_code())) {
            holder.setText(R.id.layover_station_start, item.getDirectCity());
            holder.setText(R.id.tv_plane_plan_end_station, item.getDirectArrivalCity());
            holder.setVisibility(R.id.layover_station_start, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.layover_station_start, View.GONE);
        }

        // Duration text is tidied in order: "dd" becomes "d", "hh" becomes "h", then any "0d" is
        // removed, so "0dd3hh" shows as "3h". An empty duration clears the text so a recycled row
        // shows none.
        if (StringUtils.isNotEmpty(item.getDirect_time())) {
            holder.setText(R.id.layover_station_duration,
                    holder.getString(R.string.c_layover_time) + " | " + item.getDirectCity() + " " + holder.getString(R.string.c_layover_duration)
                            + " " + item.getDirect_time().replace("dd", "d").replace("hh", "h").replace("0d", ""));
        } else {
            holder.setText(R.id.layover_station_duration, "");
        }
        holder.setText(R.id.tv_plane_plan_start_station_name, item.getDepartureAirPort() + item.getDepartureterminal());
        holder.setText(R.id.tv_plane_plan_end_station_name, item.getArrivalAirPort() + item.getArrivalterminal());
        holder.setText(R.id.tv_plane_plan_start_time, item.getDeparturetime());
        holder.setText(R.id.tv_plane_plan_end_time, item.getArrivaltime());

        holder.setText(R.id.tv_plane_plan_name, item.getFlightInfo());
        holder.setText(R.id.tv_plane_plan_week_day, item.getDepartureDateFormat(holder.getContext()));

        bindChildClick(holder, R.id.ll_pay_info_continue, item, position);
        bindChildClick(holder, R.id.tv_pay_lounge, item, position);
        // isGroupEnd marks the row that closes its card: either the last ticket, or a ticket whose
        // direct flag is non-empty and not "1", "2" or "3".
        boolean isGroupEnd = false;
        if (item.isLastTicket()) {
            isGroupEnd = true;
            // Only the tips container is hidden here. The divider and duration inside it keep
            // whatever visibility an earlier bind gave them.
            holder.setVisibility(R.id.ll_flight_change_tips, View.GONE);
        } else {
            if (!StringUtils.isEmptyOrNull(item.getDirect_flag())) {
                // Flags "1" and "2" show the layover duration without the divider, while "3" shows
                // the divider without the duration.
                if (StringUtils.contentEquals("1", item.getDirect_flag()) || StringUtils.contentEquals("2", item.getDirect_flag())) {
                    holder.setVisibility(R.id.ll_flight_change_tips, View.VISIBLE);
                    holder.setVisibility(R.id.supplementPassportDivider, View.GONE);
                    holder.setVisibility(R.id.layover_station_duration, View.VISIBLE);
                } else if (StringUtils.contentEquals("3", item.getDirect_flag())) {
                    holder.setVisibility(R.id.ll_flight_change_tips, View.VISIBLE);
                    holder.setVisibility(R.id.supplementPassportDivider, View.VISIBLE);
                    holder.setVisibility(R.id.layover_station_duration, View.GONE);
                } else {
                    isGroupEnd = true;
                    holder.setVisibility(R.id.ll_flight_change_tips, View.GONE);
                }
            } else {
                // An empty flag is handled like "3": the container and divider are shown, the
                // duration is hidden, and the group continues.
                holder.setVisibility(R.id.ll_flight_change_tips, View.VISIBLE);
                holder.setVisibility(R.id.supplementPassportDivider, View.VISIBLE);
                holder.setVisibility(R.id.layover_station_duration, View.GONE);
            }
        }

        // The cast requires margin-capable layout params. They are edited in place and set back
        // below so the new margins take effect.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        int margin = DensityUtils.dpToPx(7.5f);
        // Margins of 7.5 dp go only on a group's outer edges. A lone row gets all four and a fully
        // rounded background; a first row drops its bottom margin and a last row its top. Middle
        // rows keep side margins and a plain colour, so rows touch.
        if (isFirstTicket && isGroupEnd) {
            layoutParams.setMargins(margin, margin, margin, margin);
            holder.setBackgroundResource(R.id.flContentView, R.drawable.shape_corners_bottom_top_background);
        } else if (isFirstTicket) {
            layoutParams.setMargins(margin, margin, margin, 0);
            holder.setBackgroundResource(R.id.flContentView, R.drawable.shape_corners_top_background);
        } else if (isGroupEnd) {
            layoutParams.setMargins(margin, 0, margin, margin);
            holder.setBackgroundResource(R.id.flContentView, R.drawable.shape_corners_bottom_background);
        } else {
            layoutParams.setMargins(margin, 0, margin, 0);
            holder.setBackgroundResource(R.id.flContentView, R.color.C_FFFFFF);
        }
        holder.itemView.setLayoutParams(layoutParams);

        // "0" and any unmatched value show the in-service label, hide both buttons and disable the
        // continue row. "1" shows only the enabled continue row. "2" or "4" show the purchased
        // label with the lounge button, and "3" shows the near-future label with the lounge
        // button.
        if (TextHelper.contentEquals(item.getPloungeFlag(), "0")) {
            holder.setVisibility(R.id.tv_pay_lounge_text, View.VISIBLE);
            holder.setTextRes(R.id.tv_pay_lounge_text, R.string.c_lounge_in_service);
            holder.setBackgroundResource(R.id.tv_pay_lounge_text, R.drawable.shape_corners_in_service_bg);
            holder.setVisibility(R.id.ll_pay_info_continue, View.GONE);
            holder.setVisibility(R.id.tv_pay_lounge, View.GONE);
            holder.setEnabled(R.id.ll_pay_info_continue, false);
        } else if (TextHelper.contentEquals(item.getPloungeFlag(), "1")) {
            holder.setVisibility(R.id.tv_pay_lounge_text, View.GONE);
            holder.setVisibility(R.id.ll_pay_info_continue, View.VISIBLE);
            holder.setVisibility(R.id.tv_pay_lounge, View.GONE);
            holder.setEnabled(R.id.ll_pay_info_continue, true);
        } else if (StringUtils.equalsAny(item.getPloungeFlag(), "2", "4")) {
            holder.setVisibility(R.id.tv_pay_lounge_text, View.VISIBLE);
            holder.setTextRes(R.id.tv_pay_lounge_text, R.string.c_has_been_purchased);
            holder.setBackgroundResource(R.id.tv_pay_lounge_text, R.drawable.shape_corners_has_been_purchased_bg);
            holder.setVisibility(R.id.ll_pay_info_continue, View.GONE);
            holder.setVisibility(R.id.tv_pay_lounge, View.VISIBLE);
            holder.setEnabled(R.id.ll_pay_info_continue, true);
        } else if (TextHelper.contentEquals(item.getPloungeFlag(), "3")) {
            holder.setVisibility(R.id.tv_pay_lounge_text, View.VISIBLE);
            holder.setTextRes(R.id.tv_pay_lounge_text, R.string.c_go_in_the_near_future);
            holder.setBackgroundResource(R.id.tv_pay_lounge_text, R.drawable.shape_corners_go_in_background);
            holder.setVisibility(R.id.ll_pay_info_continue, View.GONE);
            holder.setVisibility(R.id.tv_pay_lounge, View.VISIBLE);
            holder.setEnabled(R.id.ll_pay_info_continue, true);
        } else {
            holder.setVisibility(R.id.tv_pay_lounge_text, View.VISIBLE);
            holder.setTextRes(R.id.tv_pay_lounge_text, R.string.c_lounge_in_service);
            holder.setBackgroundResource(R.id.tv_pay_lounge_text, R.drawable.shape_corners_in_service_bg);
            holder.setVisibility(R.id.ll_pay_info_continue, View.GONE);
            holder.setVisibility(R.id.tv_pay_lounge, View.GONE);
            holder.setEnabled(R.id.ll_pay_info_continue, false);
        }
    }

    @Override
    protected int getLayoutId3() {
        return R.layout.item_travel_service_pay_lounge;
    }
}
