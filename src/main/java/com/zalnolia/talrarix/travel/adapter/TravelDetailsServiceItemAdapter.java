/*
 * Shows a list that mixes section titles and service cells, choosing layout and drag behaviour by
 * whether an item is a TravelServiceItemModel. getItemType tags cells as 1 and everything else as
 * 4, createHolder inflates the matching layout, and convert binds either a fixed-width cell or a
 * title. Each cell shows its subtitle and icon and is greyed when it has no service bean.
 * highlightText is handed to TravelTicketHelper for each cell's status text.
 */
package com.zalnolia.talrarix.travel.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.widget.recycler.DragAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.TravelServiceItemModel;
import com.zalnolia.talrarix.model.TravelServiceTitleModel;

import ticket2.TravelTicketHelper;

public class TravelDetailsServiceItemAdapter extends DragAdapter<Object> {
    /**
     * Used only for colour lookups in convert; the cell width is computed from the holder's
     * context instead.
     */
    private Context context;
    private String highlightText;

    public TravelDetailsServiceItemAdapter(Context context, String highlightText) {
        this.context = context;
        this.highlightText = highlightText;
    }

    @Override
    protected void convert(RecyclerHolder holder, Object item, int position) {
        if (item instanceof TravelServiceItemModel) {
            // Each cell is a quarter of (DeviceUtils.getRealScreenWidth − 20dp). The holder's context
            // must be an Activity, or the cast fails.
            int mWindowWidth = (DeviceUtils.getRealScreenWidth((Activity) holder.getContext()) - DensityUtils.dpToPx(20.0F)) / 4;
            // The explicit width replaces the params of the inflated layout, so every cell has the
            // same width whatever its content, while the height still follows the content.
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(mWindowWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            final TravelServiceItemModel model = (TravelServiceItemModel) item;
            holder.setText(R.id.tv_state_message, model.getSubTitle());
            holder.setImageResource(R.id.iv, model.getDrawableId());
            // Cells with a service bean clear the filter, so a recycled holder that was greyed
            // before does not stay grey.
            if (model.getServiceListBean() == null) {
                holder.getImageView(R.id.iv).setColorFilter(ContextCompat.getColor(context, R.color.colorIconSecondary));
            } else {
                holder.getImageView(R.id.iv).clearColorFilter();
            }
            // bindServiceStatus is called even when the bean is null, which is the same case the
            // greyed branch above handles.
            TravelTicketHelper.bindServiceStatus((holder.getTextView(R.id.tv_status_desc)), model.getServiceListBean(), highlightText);
        } else if (item instanceof TravelServiceTitleModel) {
            holder.setText3(R.id.tv_state_message, ((TravelServiceTitleModel) item).getTitle());
            holder.setItemOnClickListener(view -> ignoreClick(view));
        }
    }

    @Override
    protected RecyclerHolder createHolder(ViewGroup parent, int yourViewType) {
        // View type 1 must match the value getItemType returns for service cells. Every other type
        // inflates the title layout.
        if (yourViewType == 1) {
            return RecyclerHolder.inflate(parent, R.layout.item_travel_details_child);
        } else {
            return RecyclerHolder.inflate(parent, R.layout.item_travel_details_child_title);
        }
    }

    @Override
    public int getItemType(Object item, int position) {
        // Anything that is not a TravelServiceItemModel, not only a title, is typed 4 and
        // therefore gets the title layout from createHolder.
        if (item instanceof TravelServiceItemModel) {
            return 1;
        } else {
            return 4;
        }
    }

    /**
     * Uses the same instanceof split as getItemType, so cells return 0 and every other item
     * returns 1, keeping drag mode and layout in step.
     */
    public int getDragMode(Object item, int position) {
        if (item instanceof TravelServiceItemModel) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Number of title rows in the list.
     */
    public int getTitleCount() {
        // Walks the whole data list on every call, so the cost grows with the list length, and an
        // empty list gives 0.
        int count = 0;
        for (Object item : getData()) {
            if (item instanceof TravelServiceTitleModel) {
                count++;
            }
        }
        return count;
    }

    // Title rows take clicks without doing anything
    private static void ignoreClick(View view) {}
}
