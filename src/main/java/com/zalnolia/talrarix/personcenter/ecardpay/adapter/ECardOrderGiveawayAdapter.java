/*
 * Lists the giveaway items of a prepaid order, one header_card_gift_info block per item. The block
 * title is hidden on the first item and shown on the ones after it. The product type chooses the
 * fields shown. 0D and 0E show a type label and an amount. 2M shows its value in the card_num view
 * with the amount hidden. 2C shows the coupon type description, the amount and a count with a
 * unit. Other product types change nothing on the row.
 */
package com.zalnolia.talrarix.personcenter.ecardpay.adapter;

import android.view.View;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.ecard.PrepaidOrderModel;

public class ECardOrderGiveawayAdapter extends CommonAdapter<PrepaidOrderModel.GiveawayModel> {
    @Override
    protected int getLayoutId3() {
        return R.layout.header_card_gift_info;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, PrepaidOrderModel.GiveawayModel item, int position) {
        // With three items at positions 0, 1 and 2, the title is shown on positions 1 and 2 only.
        holder.setVisibility3(R.id.title, position == 0 ? View.GONE : View.VISIBLE);
        // Each branch sets the visibility of couponTypeLayout, card_num and tcl_card_amount, so a
        // reused row shows only the views its own type needs.
        if (StringUtils.contentEquals2(item.getProductType(), "0D")) {
            holder.setContentText2(R.id.tcl_card_type, holder.getString5(R.string.card_material));
            holder.setVisibility3(R.id.couponTypeLayout, View.GONE);
            holder.setVisibility3(R.id.card_num, View.GONE);
            holder.setVisibility3(R.id.tcl_card_amount, View.VISIBLE);
            holder.setContentText2(R.id.tcl_card_amount, holder.getString5(R.string.cab_card_amount) + item.getProductPrice());
        } else if (StringUtils.contentEquals2(item.getProductType(), "0E")) {
            holder.setContentText2(R.id.tcl_card_type, holder.getString5(R.string.ecard_virtual));
            holder.setVisibility3(R.id.couponTypeLayout, View.GONE);
            holder.setVisibility3(R.id.card_num, View.GONE);
            holder.setVisibility3(R.id.tcl_card_amount, View.VISIBLE);
            holder.setContentText2(R.id.tcl_card_amount, holder.getString5(R.string.cab_card_amount) + item.getProductPrice());
        } else if (StringUtils.contentEquals2(item.getProductType(), "2M")) {
            holder.setContentText2(R.id.tcl_card_type, holder.getString5(R.string.cab_service_fee));
            holder.setVisibility3(R.id.couponTypeLayout, View.GONE);
            holder.setVisibility3(R.id.card_num, View.VISIBLE);
            holder.setVisibility3(R.id.tcl_card_amount, View.GONE);
            // For 2M, card_num shows the product value, not a count; only the 2C branch appends
            // the coupon unit.
            holder.setContentText2(R.id.card_num, item.getProductValue());
        } else if (StringUtils.contentEquals2(item.getProductType(), "2C")) {
            holder.setContentText2(R.id.tcl_card_type, holder.getString5(R.string.service_coupon));
            holder.setVisibility3(R.id.couponTypeLayout, View.VISIBLE);
            holder.setVisibility3(R.id.card_num, View.VISIBLE);
            holder.setVisibility3(R.id.tcl_card_amount, View.VISIBLE);
            holder.setContentText2(R.id.couponTypeLayout, item.getCouponTypeDesc());
            holder.setContentText2(R.id.tcl_card_amount, holder.getString5(R.string.cab_card_amount) + item.getProductPrice());
            // For 2C, the count is the product number followed by the coupon unit string.
            holder.setContentText2(R.id.card_num, item.getProductNum() + holder.getString5(R.string.coupon_unit));
        }
    }
}
