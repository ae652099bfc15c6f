/*
 * Renders each passenger on the order confirmation screen. It shows the name (blank becomes
 * empty), styles the passenger type label, pairs the credential type name looked up from the
 * identity type code with the masked ID number, and hides the divider on the last row.
 */
package com.zalnolia.talrarix.travelservice.carbon_offset.adapter;

import android.view.View;

import app.reference.ReferenceDataFacade;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ViewUtils3;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.CarbonOffsetServiceModel;

/**
 * 碳抵消 - 确认订单页 - 乘机人 Adapter
 */
public class CarbonOffsetConfirmPassengerAdapter extends CommonAdapter<CarbonOffsetServiceModel.PassengerModel> {


    @Override
    protected int getLayoutId3() {
        return R.layout.item_carbon_offset_confirm_passenger;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, CarbonOffsetServiceModel.PassengerModel data, int position) {
        holder.setText(R.id.tv_item_carbon_offset_confirm_passenger_name, StringUtils2.emptyIfBlank(data.getPassengerName()));
        ViewUtils3.setStatusStyle(holder.getTextView(R.id.tv_item_carbon_offset_confirm_passenger_type), data.getPassengerType());
        holder.setTitleAndText(R.id.item_carbon_offset_confirm_passenger_id,
                ReferenceDataFacade.instance.getCredentialType(data.getIdentityType()),
                StringUtils2.maskTail(data.getIdentityNo()));
        // The divider is hidden only when position equals size - 1; for example, with 3 passengers
        // only the row at position 2 has none. After items are added or removed, the rows that
        // were bound earlier keep their old divider state until they are bound again.
        holder.setVisibility(R.id.line_item_carbon_offset_confirm_passenger_divider, getData().size() - 1 == position ? View.GONE : View.VISIBLE);
    }
}
