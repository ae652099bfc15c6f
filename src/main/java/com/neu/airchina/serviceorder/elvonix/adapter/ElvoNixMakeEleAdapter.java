/*
 * Shows a mixed list of month header rows (type 1) and selectable trip rows (type 2), and tracks
 * which trip rows are checked in a map keyed by the row's adapter position written as a string.
 * selectAll and toggleSelect change that map. Then updateSummary adds up REAL_PRICE over the
 * checked rows and reports the count and total through SelectionListener, and notifyDataSetChanged
 * makes bindItem redraw every toggle. setNewData clears the selection and recounts the type 2
 * rows, while addData only adds to that count. A selection never grows past 30 entries through
 * toggleSelect.
 */
package com.neu.airchina.serviceorder.elvonix.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.StringUtils;
import com.neu.talrarix.model.ElvonixMakeEle;
import com.zalnolia.talrarix.R;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ElvoNixMakeEleAdapter extends BaseMultiItemQuickAdapter {
    private SelectionListener listener;
    /**
     * Number of type 2 rows. It is compared with the selection size to decide whether every row is
     * checked.
     */
    private int selectableCount = 0;
    // 是否被选中（KEY为position）
    private Map<String, Boolean> selectedPositions = new HashMap<>();

    /**
     * Callbacks to the host screen. They are fired after selection changes and after data resets.
     */
    public interface SelectionListener {
        void onSelectAllChanged(boolean allSelected);

        void onSummaryChanged(int selectedCount, double totalAmount);

        /**
         * Called when a row is tapped while 30 rows are already selected; nothing else changes in
         * that case.
         */
        void onLimitReached();
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindItem(holder, (ElvonixMakeEle) item);
    }

    public ElvoNixMakeEleAdapter(List<ElvonixMakeEle> data, SelectionListener listener) {
        super(data);
        this.listener = listener;
        addItemType(1, R.layout.item_equity_parent);
        addItemType(2, R.layout.item_elvonix_make_ele);
    }

    public void selectAll(boolean isChecked) {
        // With 30 or more selectable rows the call does nothing at all. For example, with 35 rows
        // nothing is checked, while with 12 rows all 12 positions are stored. The listener's
        // onSelectAllChanged is not called here.
        if (getSelectableCount() >= 30) {
            return;
        }
        // Clearing first means an unchecked call leaves the selection empty.
        selectedPositions.clear();
        if (isChecked) {
            for (int i = 0; i < getItemCount(); i++) {
                if (getItemViewType(i) == 2) {
                    selectedPositions.put(i + "", true);
                }
            }
        }
        updateSummary();
        notifyDataSetChanged();
    }

    public void toggleSelect(int position) {
        // A tapped row that is already selected is removed. Otherwise it is added only while fewer
        // than 30 are stored. At the limit the method returns before the summary and redraw steps.
        if (selectedPositions.containsKey(position + "") && selectedPositions.get(position + "")) {
            selectedPositions.remove(position + "");
        } else {
            if (selectedPositions.size() < 30) {
                selectedPositions.put(position + "", true);
            } else {
                listener.onLimitReached();
                return;
            }
        }
        // Select-all turns on only when every type 2 row is checked, for example 5 selected out of
        // 5 selectable.
        if (selectedPositions.size() == getSelectableCount()) {
            listener.onSelectAllChanged(true);
        } else {
            listener.onSelectAllChanged(false);
        }
        updateSummary();
        notifyDataSetChanged();
    }

    /**
     * Example: keys "2" and "4" with REAL_PRICE 100.0 and 50.5 give onSummaryChanged(2, 150.5).
     */
    public void updateSummary() {
        double totalAmount = 0;
        for (Object s : selectedPositions.keySet()) {
            // Each key is parsed back into a position. It must still point at a type 2 row, or the
            // cast to ElvonixMakeEle fails.
            ElvonixMakeEle make = (ElvonixMakeEle) getItem(StringUtils.toInt((String) s));
            totalAmount = totalAmount + make.getREAL_PRICE();
        }

        listener.onSummaryChanged(selectedPositions.size(), totalAmount);
    }

    @Override
    public void setNewData(@Nullable List data) {
        // Cleared before new rows arrive, so old positions cannot mark rows of the new list.
        selectedPositions.clear();
        super.setNewData(data);
        // Reset before recounting; otherwise counts from the previous list would add up.
        selectableCount = 0;
        // For null or empty data the count stays 0 and the listener is reset.
        if (data == null || data.size() == 0) {
            listener.onSelectAllChanged(false);
            listener.onSummaryChanged(0, 0);
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            if (((ElvonixMakeEle) data.get(i)).getItemType() == 2) {
                selectableCount++;
            }
        }
        // After a reload nothing is selected, so the host gets select-all off and a zero summary.
        listener.onSelectAllChanged(false);
        listener.onSummaryChanged(0, 0);
    }

    @Override
    public void addData(@NonNull Collection newData) {
        super.addData(newData);
        if (newData == null || newData.size() == 0) {
            return;
        }
        for (Object item : newData) {
            if (((ElvonixMakeEle) item).getItemType() == 2) {
                selectableCount++;
            }
        }
    }

    public int getSelectableCount() {
        return selectableCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the item's own type, 1 or 2, matching the two layouts registered in the
        // constructor.
        ElvonixMakeEle ele = (ElvonixMakeEle) getItem(position);
        return ele.getItemType();
    }

    /**
     * Hands out the adapter's own map, so changes made by a caller alter the selection state
     * directly.
     */
    public Map<String, Boolean> getSelectedPositions() {
        return selectedPositions;
    }

    protected void bindItem(BaseViewHolder holder, ElvonixMakeEle item) {
        if (item.getItemType() == 1) {
            holder.setText(R.id.tv_item_equity_parent, item.getMonth());
        } else {
            // The toggle state is read from the map at the row's current adapter position, which
            // keeps it in step after notifyDataSetChanged.
            if (selectedPositions.containsKey(holder.getAdapterPosition() + "") && selectedPositions.get(holder.getAdapterPosition() + "")) {
                holder.getView(R.id.tv_make_ele_toggle).setSelected(true);
            } else {
                holder.getView(R.id.tv_make_ele_toggle).setSelected(false);
            }
            holder.setText(R.id.tv_from_name, item.getSTART_ADDR())
                    .setText(R.id.tv_to_name, item.getEND_ADDR())
                    .setText(R.id.tv_make_ele_amount, "¥" + item.getREAL_PRICE());
            holder.setText(R.id.tv_make_ele_date, item.getACCEPT_TIME() + "   " + DateUtils.getDayLabel(item.getACCEPT_TIME(), mContext.getResources()));
        }
    }
}
