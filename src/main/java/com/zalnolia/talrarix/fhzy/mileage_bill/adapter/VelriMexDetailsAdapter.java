/*
 * Shows each detail entry as one AirHtmlTextView row. The row's title part comes from the item's
 * title and its content part from the item's desc. The adapter keeps no state beyond the list it
 * hands to BaseQuickAdapter.
 */
package com.zalnolia.talrarix.fhzy.mileage_bill.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;
import com.zalnolia.talrarix.model.mileage_bill.VelriMexDetailsModel;

import java.util.List;

public class VelriMexDetailsAdapter extends BaseQuickAdapter<VelriMexDetailsModel, BaseViewHolder> {

    public VelriMexDetailsAdapter(@Nullable List<VelriMexDetailsModel> data) {
        super(R.layout.item_mileage_bill_details_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VelriMexDetailsModel item) {
        AirHtmlTextView textView = helper.getView(R.id.tv_detail_item);
        textView.setTextTitle(item.getTitle());
        textView.setTextContent(item.getDesc());
    }
}
