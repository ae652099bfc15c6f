/*
 * Shows each coupon type as its type code followed directly by its Chinese name, with no
 * separator.
 */
package com.zalnolia.talrarix.toolkit.coupon.adapter;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.toolkit.ToolkitCouponCodeModel;

/**
 * 优惠券列表
 */
public class ToolkitCouponCodeAdapter extends CommonAdapter<ToolkitCouponCodeModel> {

    @Override
    protected int getLayoutId3() {
        return R.layout.item_toolkit_coupon_code;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, ToolkitCouponCodeModel model, int position) {
        holder.setText3(R.id.tv_coupon_title, model.getTYPE_CODE() + model.getTYPE_NAME_CN());
    }

}
