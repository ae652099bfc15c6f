/*
 * Lists electronic ticket numbers as rows that all share one view type. When constructed with
 * showPlaceholder true, every row shows an animated ticket view with blank text instead of data.
 * Otherwise each string item is shown after the electronic-ticket label.
 */
package com.zalnolia.talrarix.travelservice.seatchose.adapter;

import android.content.Context;

import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.adapter.BaseDelegateAdapter;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;

import java.util.List;

public class SeatChoseTicketAdapter extends BaseDelegateAdapter<String> {
    /**
     * The field is final, so changing between placeholder mode and real data needs a new adapter.
     */
    private final boolean showPlaceholder;

    public SeatChoseTicketAdapter(Context mContext, LayoutHelper layoutHelper, int contentId, List<String> mData, boolean showPlaceholder) {
        super(mContext, layoutHelper, contentId, mData);
        this.showPlaceholder = showPlaceholder;
    }

    @Override
    protected void onBindViewHolder2(BaseViewHolder helper, int position, int itemViewType) {
        // Placeholder rows never read getItem, so the contents of the list do not matter in this
        // mode.
        if (showPlaceholder) {
            ((AirTextView) helper.getView(R.id.tv_ticket)).setRange(1, 0);
            ((AirTextView) helper.getView(R.id.tv_ticket)).setType(2);
            ((AirTextView) helper.getView(R.id.tv_ticket)).setState(10);
            ((AirTextView) helper.getView(R.id.tv_ticket)).startAnimation();
            ((AirTextView) helper.getView(R.id.tv_ticket)).setText("                 ");
        } else {
            ((AirTextView) helper.getView(R.id.tv_ticket)).setText(context.getString(R.string.ticket_electronic) + getItem(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 2;
    }
}
