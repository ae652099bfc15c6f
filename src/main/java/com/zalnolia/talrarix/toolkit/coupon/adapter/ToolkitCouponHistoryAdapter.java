/*
 * Renders sent coupon batches: each row shows the batch number with a send status, the coupon
 * name, a labeled creation time and a labeled total count. The status text and color come from
 * SEND_STATUS, and the time and count lines are spanned text built with SpannedTextFactory, the
 * count label in a brown-free body color at 0.75 relative size.
 */
package com.zalnolia.talrarix.toolkit.coupon.adapter;

import app.util.SpannedTextFactory;

import com.talrarix.base.common.layout.TextLayout;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.toolkit.ToolkitCouponHistoryModel;

public class ToolkitCouponHistoryAdapter extends CommonAdapter<ToolkitCouponHistoryModel> {

    @Override
    protected int getLayoutId3() {
        return R.layout.item_toolkit_size_time;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, ToolkitCouponHistoryModel model, int position) {
        // 优惠券批次号
        TextLayout tlCouponByNumber = holder.getView(R.id.tl_number);
        // Title reads as the batch label, a colon and the issue number.
        tlCouponByNumber.setTitleText(holder.getString5(R.string.toolkit_coupon_batch_number) + ": " + model.getISSUE_NUMBER());
        // Status codes map as "1" in progress, "2" success and "3" failure, each with its own
        // color.
        if (StringUtils.contentEquals2(model.getSEND_STATUS(), "1")) {
            tlCouponByNumber.setTextText(holder.getString5(R.string.toolkit_coupon_batch_process));
            tlCouponByNumber.setTextColor(holder.getColor(R.color.colorSecondDisabled));
        } else if (StringUtils.contentEquals2(model.getSEND_STATUS(), "2")) {
            tlCouponByNumber.setTextText(holder.getString5(R.string.toolkit_coupon_batch_success));
            tlCouponByNumber.setTextColor(holder.getColor(R.color.colorTipsRed));
        } else if (StringUtils.contentEquals2(model.getSEND_STATUS(), "3")) {
            tlCouponByNumber.setTextText(holder.getString5(R.string.toolkit_coupon_batch_fail));
            tlCouponByNumber.setTextColor(holder.getColor(R.color.colorCommonBlue));
        }else {
            // Any other code blanks the status text; the text color is left as it was set before.
            tlCouponByNumber.setTextText("");
        }
        // 优惠券名称
        holder.setText3(R.id.tv_coupon_title, model.getTYPE_CODE() + model.getTYPE_NAME_CN());
        // 发送时间
        holder.setText3(R.id.item_tv_time,
                SpannedTextFactory.create(holder.getString5(R.string.toolkit_coupon_batch_time)).setText(" ")
                        .setText(model.getCREATE_TIME()).setForegroundColor(holder.getColor(R.color.colorCardTextBrown))
                        .build());
        // 发送数量
        holder.setText3(R.id.item_tv_number,
                SpannedTextFactory.create(model.getTOTAL_NUM()).setText(" ")
                        .setText(holder.getString5(R.string.toolkit_coupon_batch_count)).setForegroundColor(holder.getColor(R.color.colorCarAndFlightFont))
                        .setRelativeSize(0.75f)
                        .build());
    }


}
