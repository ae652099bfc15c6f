/*
 * Lists each passenger of the insurance order with name and ID details, and nests a list of that
 * passenger's tickets inside each row.
 */
package com.zalnolia.talrarix.travelservice.air_insurance.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.PassengerInfoLayout;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.AirInsurancePassengerModel;

public class AirInsuranceUSAdapter extends CommonAdapter<AirInsurancePassengerModel> {
    @Override
    protected int getLayoutId3() {
        return 2131560063;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, AirInsurancePassengerModel model, int position) {
        PassengerInfoLayout layout = holder.getView(R.id.passenger_info_layout);
        // The displayed name is the last name followed directly by the first name, with no space.
        layout.setPassengerInfo(model.getLastName() + model.getFirstName(), model.getTravelType(), model.getIdentifyId(), model.getIdentifyNo());
        // The nested RecyclerView survives holder recycling, so its adapter is created and
        // attached on the first bind and reused afterwards; the cast relies on the adapter set
        // below.
        RecyclerView recyclerView = holder.getRecyclerView(2131364614);
        AirInsuranceUSFlightAdapter adapter = (AirInsuranceUSFlightAdapter) recyclerView.getAdapter();
        if (adapter == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(holder.getContext()));
            adapter = new AirInsuranceUSFlightAdapter();
            recyclerView.setAdapter(adapter);
        }
        // Replacing the data on every bind makes a recycled row show the current passenger's
        // tickets; their select flags live on model objects shared with the activity.
        adapter.setData2(model.getTicketList());
    }
}
