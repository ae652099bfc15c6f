/*
 * Shows one fee row per passenger, holding the name and 30 times the number of that passenger's
 * selected tickets.
 */
package com.zalnolia.talrarix.travelservice.air_insurance.adapter;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.AirInsurancePassengerModel;
import com.zalnolia.talrarix.model.AirInsuranceTravelModel;

import app.text.TextSpanUtils;

public class AirInsuranceUSFeeDetailsAdapter extends CommonAdapter<AirInsurancePassengerModel> {
    @Override
    protected int getLayoutId3() {
        return 2131560064;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, AirInsurancePassengerModel model, int position) {
        // Counts only this passenger's ticked tickets, so 2 of 3 selected gives 60; the activity's
        // total is the sum of these rows.
        int travelUserSize = 0;
        for (AirInsuranceTravelModel airInsuranceTravelModel : model.getTicketList()) {
            if (airInsuranceTravelModel.isSelect()) {
                travelUserSize += 1;
            }
        }
        holder.setLabelAndValue(R.id.tv_name, model.getLastName() + model.getFirstName(),
                TextSpanUtils.formatStringPair(holder.getContext(), String.valueOf(30 * travelUserSize), ""));
    }
}
