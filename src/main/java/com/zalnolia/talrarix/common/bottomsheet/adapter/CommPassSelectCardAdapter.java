/*
 * Lists a passenger's identity documents with name and number, showing a check mark only on the
 * row at selectedPosition.
 */
package com.zalnolia.talrarix.common.bottomsheet.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.model.PassengerModel;

import java.util.List;

/**
 * 乘机人证件选择：证件名称和号码，选中的一项打勾
 */
public class CommPassSelectCardAdapter extends BaseQuickAdapter<PassengerModel.IdentityInfosBean, BaseViewHolder> {

    /**
     * -1 means no card is chosen yet.
     */
    private int selectedPosition = -1;

    public CommPassSelectCardAdapter(int layoutResId, @Nullable List<PassengerModel.IdentityInfosBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PassengerModel.IdentityInfosBean item) {
        helper.setText(R.id.tv_card_name, item.getIdentityName());
        helper.setText(R.id.tv_card_no, item.getIdentityNo());
        // A false value makes the mark invisible but keeps its space, so rows do not shift when
        // the choice changes.
        helper.setVisible(R.id.iv_card_checked, helper.getAdapterPosition() == selectedPosition);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Redraws all rows so the old mark goes away; -1 clears the choice.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
