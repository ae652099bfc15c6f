/*
 * Lists insurance options, each showing its price and guaranteed amount through formatted strings.
 * The highlight for each row comes only from item.isSelected, which this adapter never changes, so
 * whoever toggles it must refresh the list. getSelectedItems gathers the currently flagged
 * options.
 */
package com.zalnolia.talrarix.travelservice.baggage_home.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.model.baggage_home.BaggageHomeMakeOrderModel;

import java.util.ArrayList;
import java.util.List;

public class BaggageHomeInsureAdapter extends BaseQuickAdapter<BaggageHomeMakeOrderModel.InsureListDTO, BaseViewHolder> {

    public BaggageHomeInsureAdapter(@Nullable List<BaggageHomeMakeOrderModel.InsureListDTO> data) {
        super(R.layout.item_baggage_home_insure, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaggageHomeMakeOrderModel.InsureListDTO item) {
        helper.setText(R.id.tv_money,mContext.getString(R.string.baggage_home_insure_money,item.price));
        helper.setText(R.id.tv_demo,mContext.getString(R.string.baggage_home_insure_state,item.guaranteeAmount));
        // Both branches set the icon and all three selected states, because recycled rows would
        // otherwise keep the state from their last item.
        if (item.isSelected){
            helper.setVisible(R.id.iv_select,true);
            helper.getView(R.id.tv_money).setSelected(true);
            helper.getView(R.id.tv_demo).setSelected(true);
            helper.itemView.setSelected(true);

        }else {
            helper.setVisible(R.id.iv_select,false);
            helper.getView(R.id.tv_money).setSelected(false);
            helper.getView(R.id.tv_demo).setSelected(false);
            helper.itemView.setSelected(false);
        }

    }

    /**
     * Returns a new list of flagged options in data order, or an empty list when none are
     * selected.
     */
    public List<BaggageHomeMakeOrderModel.InsureListDTO> getSelectedItems(){
        List<BaggageHomeMakeOrderModel.InsureListDTO> data=new ArrayList<>();
        for (BaggageHomeMakeOrderModel.InsureListDTO datum : getData()) {
            if (datum.isSelected){
                data.add(datum);
            }
        }
        return data;
    }

}
