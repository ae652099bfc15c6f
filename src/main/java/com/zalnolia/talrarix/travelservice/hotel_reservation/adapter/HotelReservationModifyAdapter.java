/*
 * A RecyclerView adapter with one editable row per person. Each row shows a numbered label and two
 * name inputs whose edits are written straight back into the bound model item.
 */
package com.zalnolia.talrarix.travelservice.hotel_reservation.adapter;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.HotelReservationModifyModel;

public class HotelReservationModifyAdapter extends CommonAdapter<HotelReservationModifyModel> {
    @Override
    protected int getLayoutId3() {
        return 2131559783;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, HotelReservationModifyModel item, int position) {
        // The label number is one-based. Position 0 shows the fixed string followed by 1.
        holder.setText(R.id.tvPersonNumber, holder.getString(2131824109) + (position + 1));
        holder.getTitleInputLayout(R.id.firstNameInput).setInputText(item.getFirstName());
        holder.getTitleInputLayout(R.id.lastNameInput).setInputText(item.getLastName());
        // The listeners change the model in place, so the caller reads the edited names from its
        // own list and not from the views.
        holder.getTitleInputLayout(R.id.firstNameInput).setAirEditTextListener(txt -> item.setFirstName(txt));
        holder.getTitleInputLayout(R.id.lastNameInput).setAirEditTextListener(txt -> item.setLastName(txt));
    }
}
