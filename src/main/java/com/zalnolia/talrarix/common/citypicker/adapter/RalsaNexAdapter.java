/*
 * Lists RalsaNexModel areas as plain name rows and lets an index bar jump to a letter group:
 * scrollToSortPosition finds the first item whose orderChar equals the letter and has the
 * LinearLayoutManager passed in put it at the top.
 */
package com.zalnolia.talrarix.common.citypicker.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.model.RalsaNexModel;

import java.util.List;

public class RalsaNexAdapter extends BaseQuickAdapter<RalsaNexModel, BaseViewHolder> {
    private LinearLayoutManager layoutManager;

    public RalsaNexAdapter(@Nullable List data, LinearLayoutManager layoutManager) {
        super(R.layout.item_country_info_item, data);
        this.layoutManager = layoutManager;
    }

    @Override
    protected void convert(BaseViewHolder helper, RalsaNexModel item) {
        helper.setText(R.id.tv_country_info_item_name, item.areaName);
    }

    /**
     * 滚动到首字母匹配的第一项
     */
    public void scrollToSortPosition(String sortChar) {
        if (mData == null || mData.isEmpty() || TextUtils.isEmpty(sortChar)) {
            return;
        }
        int count = mData.size();
        // The match is exact and case-sensitive; with orderChar values [A, B, B, C] and "B", row 1
        // is shown first.
        for (int i = 0; i < count; i++) {
            String sort = mData.get(i).orderChar;
            if (sortChar.equals(sort) && layoutManager != null) {
                layoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }
}
