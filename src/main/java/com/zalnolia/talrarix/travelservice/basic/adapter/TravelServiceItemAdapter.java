/*
 * Backs a draggable grid of travel service entries grouped under title rows, with an edit mode
 * that shows a check icon on each entry. Entries take one span and titles take four. In edit mode,
 * taps on entries go to clickListener; otherwise they go to the base adapter's itemClickListener,
 * and title rows ignore taps. setEditMode refreshes the whole list, while setChecked only stores
 * its flag until the next bind.
 */
package com.zalnolia.talrarix.travelservice.basic.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.recycler.DragAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.TravelServiceItemModel;
import com.zalnolia.talrarix.model.TravelServiceTitleModel;

import com.neu.airchina.common.SafeClick;

public class TravelServiceItemAdapter extends DragAdapter<Object> {

    private boolean editMode;
    /**
     * This single flag covers all entries, so in edit mode every entry shows the same checked or
     * unchecked icon.
     */
    private boolean checked = false;
    /**
     * The edit-mode listener; it may be null, and taps are dropped in that case.
     */
    private OnItemClickListener clickListener;

    @Override
    protected void convert(RecyclerHolder holder, Object item, int position) {
        if (item instanceof TravelServiceItemModel) {
            TravelServiceItemModel model = (TravelServiceItemModel) item;
            if (editMode) {
                if (checked) {
                    holder.setImageResource(R.id.ivEdit, R.drawable.icon_round_checked);
                } else {
                    holder.setImageResource(R.id.ivEdit, R.drawable.icon_round_un_check);
                }
                holder.setVisibility(R.id.ivEdit, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.ivEdit, View.GONE);
            }
            holder.setText(R.id.tvTitle, model.getSubTitle());
            holder.setImageResource(R.id.ivIcon, model.getDrawableId());
            // editMode is read when the tap happens, not when the row is bound, so a mode change
            // applies to the next tap even before the row rebinds.
            holder.setItemOnClickListener(new SafeClick.SafeClickListener() {
                @Override
                protected void onSafeClick(View v) {
                    if (editMode) {
                        if (clickListener != null) {
                            clickListener.onItemClick(holder, model, position);
                        }
                    } else {
                        if (itemClickListener != null) {
                            // Outside edit mode the untyped item goes to the listener held by the
                            // base adapter.
                            itemClickListener.onItemClick(holder, item, position);
                        }
                    }
                }
            });
        } else if (item instanceof TravelServiceTitleModel) {
            holder.setText3(R.id.tvTitle, ((TravelServiceTitleModel) item).getTitle());
            // An empty listener so title rows do nothing when tapped.
            holder.setItemOnClickListener(view -> {

            });
        }
    }

    @Override
    public int getItemType(Object item, int position) {
        if (item instanceof TravelServiceItemModel) {
            return 0;
        }
        return 1;
    }

    @Override
    protected int getSpanSize2(Object data, int defaultSpanSize) {
        // Entries take one span; any other item takes 4.
        if (data instanceof TravelServiceItemModel) {
            return 1;
        }
        return 4;
    }

    @Override
    protected RecyclerHolder createHolder(ViewGroup parent, int itemType) {
        if (itemType == 1) {
            return RecyclerHolder.inflate(parent, R.layout.item_travel_service_title_layout);
        }
        return RecyclerHolder.inflate(parent, R.layout.item_travel_service_layout);
    }

    public boolean getEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Rebinds every row so the check icons appear or disappear together.
        notifyDataSetChanged();
    }

    public void setChecked(boolean checked) {
        // Does not refresh the list, so call it before setEditMode or notify the adapter so the
        // new icon shows.
        this.checked = checked;
    }

    public void setClickListener(OnItemClickListener itemClickListener) {
        clickListener = itemClickListener;
    }

    /**
     * Edit-mode callback that receives the entry as its model type instead of Object.
     */
    public interface OnItemClickListener {

        void onItemClick(RecyclerHolder holder, TravelServiceItemModel item, int position);
    }
}
