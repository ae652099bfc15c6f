/*
 * Lists coupon types with a check mark on each row whose type equals selectedType; type 0 shows
 * the special-coupon text instead of its own name.
 */
package com.zalnolia.talrarix.personcenter.coupon.adapter;

import android.view.View;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.coupon.CouponTypeModel;

public class CouponTypeAdapter extends CommonAdapter<CouponTypeModel> {
    /**
     * Changed only through setSelectedType, which rebinds all rows so an old check mark is
     * cleared.
     */
    private String selectedType;

    @Override
    protected int getLayoutId3() {
        return R.layout.item_coupon_type;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, CouponTypeModel item, int position) {
        //- 将优惠券类型为"0"命名为"特殊优惠券"
        if (StringUtils.contentEquals2("0", item.getCouponType())) {
            holder.setTextRes(R.id.tv_coupon_type, R.string.coupon_special);
        } else {
            holder.setTextRes(R.id.tv_coupon_type, item.getCouponTypeName());
        }
        // Both the mark and the text's selected state are set in each branch, because recycled
        // rows keep them from earlier binds.
        if (StringUtils.contentEquals2(selectedType, item.getCouponType())) {
            holder.setVisibility3(R.id.iv_check_mark, View.VISIBLE);
            holder.getView(R.id.tv_coupon_type).setSelected(true);
        } else {
            holder.setVisibility3(R.id.iv_check_mark, View.GONE);
            holder.getView(R.id.tv_coupon_type).setSelected(false);
        }
    }

    public void setSelectedType(String selectedType) {
        this.selectedType = selectedType;
        notifyDataSetChanged();
    }
}
