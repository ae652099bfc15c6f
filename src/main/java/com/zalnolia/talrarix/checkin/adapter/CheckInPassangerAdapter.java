/*
 * Shows a numbered list of passenger names, each taken from a fixed passengerIndex in the row's
 * person list. At most one row is highlighted: the one whose layout position equals
 * selectedPosition.
 */
package com.zalnolia.talrarix.checkin.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.checkin.CheckInPersonModel;

import java.util.List;

public class CheckInPassangerAdapter extends BaseQuickAdapter<List<CheckInPersonModel>, BaseViewHolder> {
    public int selectedPosition = -1;// 默认都不选择
    private final int passengerIndex;

    public CheckInPassangerAdapter(int layoutResId, @Nullable final List<List<CheckInPersonModel>> data, int passengerIndex) {
        super(layoutResId, data);
        this.passengerIndex = passengerIndex;
    }

    @Override
    protected void convert(BaseViewHolder helper, List<CheckInPersonModel> item) {
        // The layout position drives both the highlight check and the 1-based number. For example,
        // with selectedPosition 2, the row labelled 3 gets its mask selected.
        int index = helper.getLayoutPosition();
        if (index == selectedPosition) {// 被选中的position设为选中状态
            helper
                    .getView(R.id.tvMask).setSelected(true);
        } else { // 否则取消选中状态
            helper
                    .getView(R.id.tvMask).setSelected(false);
        }
        helper
                .setText(R.id.tvPassangerName, StringUtils2.toSafeString(item.get(this.passengerIndex).psrName))
                .setText(R.id.tvIndex, String.valueOf(index + 1));
    }

    /**
     * set selected by position
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // A full refresh is needed so the previously highlighted row is redrawn unselected.
        // Passing -1 clears all highlights.
        this.notifyDataSetChanged();
    }
}
