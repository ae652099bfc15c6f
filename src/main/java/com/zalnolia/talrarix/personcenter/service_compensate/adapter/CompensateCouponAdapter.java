/*
 * Lists the electronic coupons of one compensation record, each row showing the amount and a
 * validity line built from cashingDate and validity. "View detail" copies the row into a new
 * CouponModel and opens the coupon detail screen with it.
 */
package com.zalnolia.talrarix.personcenter.service_compensate.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.model.compensate.CompensateHisDetailModel;
import com.zalnolia.talrarix.model.coupon.CouponModel;
import com.zalnolia.talrarix.personcenter.coupon.activity.CouponDetailsActivity;

import java.util.List;

public class CompensateCouponAdapter extends BaseQuickAdapter<CompensateHisDetailModel.CompensatedPersonListBean.EvListBean, BaseViewHolder> {

    public CompensateCouponAdapter(@Nullable List<CompensateHisDetailModel.CompensatedPersonListBean.EvListBean> data) {
        super(R.layout.item_compensate_coupon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompensateHisDetailModel.CompensatedPersonListBean.EvListBean item) {
        TextView tvCouponName = helper.getView(R.id.tvCouponName);
        TextView tvCouponRange = helper.getView(R.id.tvCouponRange);
        tvCouponName.setText(ObjectUtils.toSafeString(item.evMoney));
        // cashingDate fills the first format argument and validity the second;
        // ServiceCompensateHisDetailAdapter copies the parent record's cashingDate into each
        // coupon before it opens the coupon list.
        tvCouponRange.setText(mContext.getString(R.string.service_compensate_coupon_validity_period, ObjectUtils.toSafeString(item.cashingDate), ObjectUtils.toSafeString(item.validity)));
        helper.getView(R.id.tvViewDetail).setOnClickListener(v -> onDetailClick(item, v));
    }

    private void onDetailClick(CompensateHisDetailModel.CompensatedPersonListBean.EvListBean item, View v) {
        // Maps the row onto the coupon screen's model: cashingDate is the start date, validity the
        // end date, evNumber the card code and evMoney the amount. The name is always the
        // merge_couponZYK string, and the product and type codes are fixed at "5".
        CouponModel couponModel = new CouponModel();
        couponModel.setCouponStartDate(ObjectUtils.toSafeString(item.cashingDate));
        couponModel.setCouponEndDate(ObjectUtils.toSafeString(item.validity));
        couponModel.setProductType("5");
        couponModel.setCouponName(mContext.getString(R.string.merge_couponZYK));
        couponModel.setCouponCardCode(ObjectUtils.toSafeString(item.evNumber));
        couponModel.setCouponCardAmount(ObjectUtils.toSafeString(item.evMoney));
        couponModel.setCouponTypeCode("5");
        CouponDetailsActivity.start(mContext, couponModel, 1);
    }
}
