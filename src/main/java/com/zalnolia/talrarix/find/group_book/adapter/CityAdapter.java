/*
 * Lists airports as "name   code" rows and highlights the one whose code matches the current
 * selection. setSelectedCode() stores the code and rebinds every row, and convert() compares each
 * row's airport_code with it. During that pass convert() also records the adapter position of the
 * matching row. scrollToSortPosition() jumps the shared LinearLayoutManager to the first row in a
 * given sort group.
 */
package com.zalnolia.talrarix.find.group_book.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.model.ticket_group.GroupAirportModel;

import java.util.List;

public class CityAdapter extends BaseQuickAdapter<GroupAirportModel, BaseViewHolder> {
    /**
     * The empty string matches no normal airport code, so nothing is highlighted until
     * setSelectedCode is called.
     */
    private String selectedCode = "";
    /**
     * Stays -1 until a row whose code matches is bound. It changes only while such a row is being
     * bound, not when the code is set.
     */
    private int selectedPosition = -1;
    private LinearLayoutManager layoutManager;

    public CityAdapter(@Nullable List<GroupAirportModel> data, LinearLayoutManager layoutManager) {
        super(R.layout.item_two_city, data);
        this.layoutManager = layoutManager;
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupAirportModel item) {
        View contentView = helper.getView(R.id.cl_content);
        TextView textView = helper.getView(R.id.tv_info);
        ImageView imageView = helper.getView(R.id.iv_check);
        if (TextUtils.equals(selectedCode, item.airport_code)) {
            // The position is written during binding, so getSelectedPosition reflects only rows
            // that have been laid out since the selection changed.
            selectedPosition = helper.getAdapterPosition();
            contentView.setBackgroundResource(R.drawable.shape_24x2800000020x4_r5_stroke);
            imageView.setImageResource(R.drawable.index_submit_btn_correct);
        } else {
            contentView.setBackgroundResource(R.drawable.bg_white);
            // Resource 0 clears the check mark, so a recycled view that was selected does not keep
            // its tick.
            imageView.setImageResource(0);
        }
        StringBuilder sb = new StringBuilder();
        sb.append(item.airport_name).append("   ").append(item.airport_code);
        textView.setText(sb.toString());
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Scrolls to the first item whose sort equals the given key, with offset 0 so that row sits at
     * the top. If there is no data, no key, no match or no layout manager, nothing moves.
     */
    public void scrollToSortPosition(String sort) {
        if (mData == null || mData.isEmpty()) {
            return;
        }

        if (TextUtils.isEmpty(sort)) {
            return;
        }
        int size = mData.size();
        for (int i = 0; i < size; i++) {
            if (sort.equals(mData.get(i).sort)) {
                if (layoutManager != null) {
                    layoutManager.scrollToPositionWithOffset(i, 0);
                }
                return;
            }
        }
    }

    public void setSelectedCode(String selectedCode) {
        this.selectedCode = selectedCode;
        // A full refresh is needed because the row that loses the highlight and the row that gains
        // it can be anywhere in the list.
        notifyDataSetChanged();
    }
}
