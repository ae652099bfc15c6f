/*
 * Shows one text row per string in the data list, prefixed by the ticket-number label, or a masked
 * placeholder on every row when masked is set.
 */
package com.zalnolia.talrarix.checkin.adapter;

import android.content.Context;

import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.adapter.BaseDelegateAdapter;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;

import java.util.List;

public class TicketAdapter extends BaseDelegateAdapter<String> {

    /**
     * Fixed at construction, so all rows of one adapter use the same mode.
     */
    private final boolean masked;

    public TicketAdapter(Context context, LayoutHelper layoutHelper, int layoutResId, List<String> data, boolean masked) {
        super(context, layoutHelper, layoutResId, data);
        this.masked = masked;
    }

    @Override
    public int getItemViewType(int position) {
        return 2;
    }


    @Override
    protected void convert(BaseViewHolder helper, int position, int viewType) {
        // Masked rows configure the AirTextView and start its animation, then show a run of spaces
        // instead of the data item, so the ticket string is never placed in the view.
        if (masked) {
            ((AirTextView) helper.getView(R.id.tv_ticket_number)).setRange(1, 0);
            ((AirTextView) helper.getView(R.id.tv_ticket_number)).setType(2);
            ((AirTextView) helper.getView(R.id.tv_ticket_number)).setState(10);
            ((AirTextView) helper.getView(R.id.tv_ticket_number)).startAnimation();
            ((AirTextView) helper.getView(R.id.tv_ticket_number)).setText("                 ");
        } else {
            ((AirTextView) helper.getView(R.id.tv_ticket_number)).setText(context.getString(R.string.check_in_ticket_number) + " " + getItem(position));

        }
    }
}
