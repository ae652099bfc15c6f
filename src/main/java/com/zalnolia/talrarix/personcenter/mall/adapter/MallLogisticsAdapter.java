/*
 * Renders the stops of a shipment trace below the header the activity adds. Each row first works
 * out its index among the traces; index 0 gets the cursor icon and dark text, and later rows get a
 * dot and grey text. The row whose index equals getItemCount() minus 2 hides its connector line.
 */
package com.zalnolia.talrarix.personcenter.mall.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.model.mall.MallLogisticsModel;

import java.util.List;

public class MallLogisticsAdapter extends BaseQuickAdapter<MallLogisticsModel.TracesBean, BaseViewHolder> {

    public MallLogisticsAdapter(int layoutResId, @Nullable List<MallLogisticsModel.TracesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallLogisticsModel.TracesBean item) {
        // Subtracts the header so that indexes start at 0 with the first trace.
        int position = helper.getAdapterPosition() - getHeaderLayoutCount();
        helper.setText(R.id.tv_mall_logistics_time, item.getStation())
                .setText(R.id.tv_mall_logistics_date, item.getTime());
        // The first trace gets the cursor icon and dark text.
        if (position == 0) {
            helper.getView(R.id.iv_mall_logistics_cursor).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_mall_logistics_dot).setVisibility(View.GONE);
            helper.setTextColor(R.id.tv_mall_logistics_time, ContextCompat.getColor(mContext, R.color.color_BK101));
        } else {
            helper.getView(R.id.iv_mall_logistics_dot).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_mall_logistics_cursor).setVisibility(View.GONE);
            helper.setTextColor(R.id.tv_mall_logistics_time, ContextCompat.getColor(mContext, R.color.color_GY101));
        }
        // With the single header and no footer, getItemCount counts traces plus one. For example,
        // 3 traces give 4 items, so index 2, the last trace, hides its line.
        if (position == getItemCount() - 2)
            helper.getView(R.id.v_mall_logistics_item_line).setVisibility(View.GONE);
        else
            helper.getView(R.id.v_mall_logistics_item_line).setVisibility(View.VISIBLE);
    }
}
