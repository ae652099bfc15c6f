/*
 * Fills the nested fee table rows used by RefundDescAdapter. Each entry's description becomes the
 * title of a TextLayout and its fee the value, with alternating row backgrounds.
 */
package com.zalnolia.talrarix.refund.normal.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.talrarix.base.common.layout.TextLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.model.refund.RefundFeeInfo;

import java.util.List;

public class RefundItemDescAdapter extends BaseQuickAdapter<RefundFeeInfo.FlightRespBean.RefundDescDetailBean.DescListBean, BaseViewHolder> {

    public RefundItemDescAdapter(@Nullable List<RefundFeeInfo.FlightRespBean.RefundDescDetailBean.DescListBean> data) {
        super(R.layout.item_refund_desc_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundFeeInfo.FlightRespBean.RefundDescDetailBean.DescListBean item) {
        TextLayout textLayout = helper.getView(R.id.tl_refund_desc_item);
        textLayout.setTitleText(item.getDesc());
        textLayout.setTextText(item.getFee());
        // Even positions get common_background_1 and odd ones white, so rows 0, 1 and 2 come out
        // shaded, white, shaded.
        if (helper.getAdapterPosition() % 2 == 0) {
            textLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.common_background_1));
        } else {
            textLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        }
    }
}
