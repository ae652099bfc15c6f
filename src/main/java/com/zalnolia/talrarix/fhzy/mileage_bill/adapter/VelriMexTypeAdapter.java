/*
 * Lists mileage types under section headers. BaseSectionQuickAdapter sends header items to
 * convertHead, which shows the header text. It sends all other items to convert, which shows the
 * sub-type name, marks the name view selected and shows the check icon only for selected items.
 */
package com.zalnolia.talrarix.fhzy.mileage_bill.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.model.mileage_bill.VelriMexTypeModel;

import java.util.List;

public class VelriMexTypeAdapter extends BaseSectionQuickAdapter<VelriMexTypeModel, BaseViewHolder> {

    public VelriMexTypeAdapter(List<VelriMexTypeModel> data) {
        super(R.layout.item_mileage_bill_head_type, R.layout.item_mileage_bill_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VelriMexTypeModel item) {
        TextView name = helper.getView(R.id.tv_name);
        ImageView iv_select = helper.getView(R.id.iv_select);
        if(item.isSelected()){
            name.setSelected(true);
            iv_select.setVisibility(View.VISIBLE);
        }else{
            name.setSelected(false);
            // GONE, not INVISIBLE, so an unselected row keeps no space for the icon.
            iv_select.setVisibility(View.GONE);
        }
        name.setText(item.getSubType());
    }

    @Override
    protected void convertHead(BaseViewHolder helper, VelriMexTypeModel item) {
        helper.setText(R.id.tv_head_name,item.header);
    }
}
