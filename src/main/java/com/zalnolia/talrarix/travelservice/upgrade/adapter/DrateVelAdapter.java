/*
 * Binds one ticket-number line per UpgradeQueryModel, labelled with the localized ticket string
 * and a colon; the upgrade screen uses it as its top row.
 */
package com.zalnolia.talrarix.travelservice.upgrade.adapter;

import android.content.Context;

import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.adapter.BaseDelegateAdapter;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.model.special_serivce.upgrade.UpgradeQueryModel;

import java.util.List;

public class DrateVelAdapter extends BaseDelegateAdapter<UpgradeQueryModel> {

    public DrateVelAdapter(Context context, LayoutHelper helper,
                                int layoutId, List<UpgradeQueryModel> data) {
        super(context, helper, layoutId, data);
    }

    @Override
    protected void bindItem(BaseViewHolder holder, int position, final int viewType) {

        // The number goes through TextHelper.emptyIfBlank before it is appended. For example, with
        // the label "Ticket" and number 123 the text is "Ticket:123".
        UpgradeQueryModel model = getItem(position);
        ((AirTextView) holder.getView(R.id.tv_ticket_number)).setText(context.getString(R.string.ticket) + ":" + TextHelper.emptyIfBlank(model.getTicketNumber()));
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the same type for every position; the activity caps recycled views of this type
        // at ten.
        return 2;
    }
}
