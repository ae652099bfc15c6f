/*
 * Binds ticket rows in a delegate-layout list. Each row is either an animated placeholder with
 * blank text or the electronic ticket label followed by the item's ticket number. The placeholder
 * mode is fixed at construction, so switching modes needs a new adapter.
 */
package com.zalnolia.talrarix.changedate.normal.adapter;

import android.content.Context;

import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.adapter.BaseDelegateAdapter;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.model.changedate.ChangeDateTravelModel;

import java.util.List;

public class ChangeDateTicketAdapter extends BaseDelegateAdapter<ChangeDateTravelModel> {
    private final boolean showPlaceholder;

    public ChangeDateTicketAdapter(Context context, LayoutHelper layoutHelper, int layoutId,
                                   List<ChangeDateTravelModel> data, boolean showPlaceholder) {
        super(context, layoutHelper, layoutId, data);
        this.showPlaceholder = showPlaceholder;
    }

    @Override
    protected void bindItem(BaseViewHolder helper, int position, int dataSize) {
        // In placeholder mode the item at the position is never read, so the data list only has to
        // set the row count.
        if (showPlaceholder) {
            ((AirTextView) helper.getView(R.id.cell_text_name)).setRange(1, 0);
            ((AirTextView) helper.getView(R.id.cell_text_name)).setType(2);
            ((AirTextView) helper.getView(R.id.cell_text_name)).setState(10);
            ((AirTextView) helper.getView(R.id.cell_text_name)).startAnimation();
            ((AirTextView) helper.getView(R.id.cell_text_name)).setText("                 ");
        } else {
            ((AirTextView) helper.getView(R.id.cell_text_name)).setText(context.getString(R.string.str_electronic) +
                    TextHelper.emptyIfBlank(getItem(position).getTicketNumber()));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports view type 2, whatever its position.
        return 2;
    }
}
