/*
 * Shows a sectioned list of TicketFilterModel entries. Header entries use the head layout and show
 * their header text. Other entries show item.t, with the text's selected state and the check icon
 * following isSelected. Selection lives in the models; this adapter only reflects it.
 */
package com.zalnolia.talrarix.travelservice.air_train.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.model.ticket_book.TicketFilterModel;

import java.util.List;

public class VeldeLixSortAdapter extends BaseSectionQuickAdapter<TicketFilterModel, BaseViewHolder> {
    public VeldeLixSortAdapter(List<TicketFilterModel> data) {
        super(R.layout.item_air_train_select, R.layout.item_air_train_select_head, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TicketFilterModel item) {
        TextView text = helper.getView(R.id.tvTitleLeft);
        ImageView imageView = helper.getView(R.id.ivTicketSelected);
        // Both branches set both views explicitly, so a recycled row never keeps the previous
        // item's state. The icon uses GONE, so it takes no space when the entry is unselected.
        if (item.isSelected) {
            text.setSelected(true);
            imageView.setVisibility(View.VISIBLE);
        }else{
            text.setSelected(false);
            imageView.setVisibility(View.GONE);
        }
        text.setText(item.t);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, TicketFilterModel item) {
        // Header rows read only the header field of the model.
        helper.setText(R.id.title, item.header);
    }
}
