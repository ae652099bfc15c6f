/*
 * Binds each ticket of a passenger into a row showing route, times, duration and flight details,
 * and makes the row a selection toggle. A check mark mirrors the model's select flag. Tapping the
 * row flips that flag on the shared AirInsuranceTravelModel and asks the host activity to recount.
 * This is how AirInsuranceUSActivity's total and button state follow the user's choices.
 */
package com.zalnolia.talrarix.travelservice.air_insurance.adapter;

import android.view.View;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.AirInsuranceTravelModel;

public class AirInsuranceUSFlightAdapter extends CommonAdapter<AirInsuranceTravelModel> {
    @Override
    protected int getLayoutId3() {
        return 2131560061;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, AirInsuranceTravelModel model, int position) {
        holder.setText3(R.id.tv_date, DateUtils.appendWeekdayName(model.getDepartureDate(), holder.getContext()));
        // Airport codes are turned into names through the app config, and the terminal is appended
        // directly after the name.
        holder.setText(R.id.tv_departure_city, AppConfigHolder.getAppConfig().getAirportName(model.getDepartureAirport()) + model.getOrgTerminal());
        holder.setText(R.id.tv_arrival_city, AppConfigHolder.getAppConfig().getAirportName(model.getArrivalAirport()) + model.getDstTerminal());
        holder.setText(R.id.tv_departure_time, model.getDepartureTime());
        holder.setText(R.id.tv_arrival_time, model.getArrivalTime());
        holder.setText(R.id.tv_time, DateUtils.formatMinutesDhm(model.getFltTime()));
        // The carrier shown is getRealflightcom when that is non-empty, otherwise getFlightCom;
        // the flight number is always prefixed with getFlightCom.
        CharSequence flight = FlightTextUtils.buildRouteSpan(!StringUtils.isEmptyOrNull(model.getRealflightcom()) ? model.getRealflightcom() : model.getFlightCom(), model.getFlightCom() + model.getFlightNumber(),
                model.getSeatleveldescription(), model.getPlaneCompanyName(), model.getPlaneStyle(), model.getPlaneSizeName(), model.getMealDes());
        holder.setText(R.id.tv_model, flight);
        holder.setText3(R.id.tv_arrival_date, DateUtils.formatDayDifference(holder.getContext(),
                model.getDepartureDate(), model.getArrivalDate()));


        // Sections of the item layout that this list does not use are hidden on every bind.
        holder.setVisibility(R.id.flight_order_list_item_layout, View.GONE);
        holder.setVisibility(R.id.ll_change_ticket_info, View.GONE);

        // Set on every bind, not just on click, so a recycled row never keeps the previous
        // ticket's check state.
        holder.setVisibility(R.id.iv_check, model.isSelect() ? View.VISIBLE : View.GONE);

        // toggles the ticket's selection and lets the activity recount the total
        holder.setItemOnClickListener(view -> {
            model.setSelect(!model.isSelect());
            // Updates only this row's check mark directly, without notifying the adapter.
            holder.setVisibility(R.id.iv_check, model.isSelect() ? View.VISIBLE : View.GONE);
            // When the host is AirInsuranceUSActivity, this runs its override, which recounts all
            // selected tickets, updates the amount and enables or disables the transact button.
            holder.getActivity().onContentChanged();
        });

    }

}
