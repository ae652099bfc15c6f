/*
 * Binds one refunded or deducted card row. The row shows a seal image chosen from the card state,
 * the card number, and a category and value label chosen from the card type. It ends with a fee
 * line whose label and amount depend on whether the adapter was built in deduct mode.
 */
package com.zalnolia.talrarix.personcenter.ecardpay.adapter;

import android.view.View;

import app.util.PriceFormatter;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.ecard.ECardRefundDetailsModel;

public class ECardRefundDetailsAdapter extends CommonAdapter<ECardRefundDetailsModel> {

    /**
     * deductMode true 抵扣明细模式 false 退款明细模式
     */
    private boolean deductMode;

    /**
     * The mode is fixed for the adapter's lifetime: false shows refunded amounts and true shows
     * deduction amounts.
     */
    public ECardRefundDetailsAdapter(boolean deductMode) {
        this.deductMode = deductMode;
    }

    @Override
    protected int getLayoutId3() {
        return R.layout.item_card_refund_details;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, ECardRefundDetailsModel item, int position) {
        // The states USED_UP, USED, DESTROYED and VOID each get their own seal image; any other
        // state passes resource id 0.
        if (StringUtils.contentEquals(item.getState(), "USED_UP")) {
            holder.setImageResource2(R.id.icon, R.drawable.pic_seal_has_been_used);
        } else if (StringUtils.contentEquals(item.getState(), "USED")) {
            holder.setImageResource2(R.id.icon, R.drawable.pic_seal_occupied);
        } else if (StringUtils.contentEquals(item.getState(), "DESTROYED")) {
            holder.setImageResource2(R.id.icon, R.drawable.pic_seal_destory);
        } else if (StringUtils.contentEquals(item.getState(), "VOID")) {
            holder.setImageResource2(R.id.icon, R.drawable.pic_seal_cancel);
        } else {
            holder.setImageResource2(R.id.icon, 0);
        }

        holder.setText3(R.id.card_number, item.getCardNo());
        // The number row is hidden whenever the card number is empty.
        holder.setVisibility3(R.id.card_number, !StringUtils.isNotEmpty(item.getCardNo()) ? View.GONE : View.VISIBLE);
        // Types 0D, 0E and 2C show a money value formatted by PriceFormatter under the presell
        // label. Type 2M uses the amount-pool label and shows the raw value followed by the point
        // unit. Card types other than these four leave these three views unchanged.
        if (StringUtils.contentEquals(item.getCardType(), "0D")) {
            holder.setTextRes(R.id.card_category, R.string.cash_card);
            holder.setTextRes(R.id.value_name, R.string.price_presell);
            holder.setText3(R.id.card_value, PriceFormatter.formatRmbFromStringGlobal(item.getCardValue(), "", 1f));
        } else if (StringUtils.contentEquals(item.getCardType(), "0E")) {
            holder.setTextRes(R.id.card_category, R.string.integral_card);
            holder.setTextRes(R.id.value_name, R.string.price_presell);
            holder.setText3(R.id.card_value, PriceFormatter.formatRmbFromStringGlobal(item.getCardValue(), "", 1f));
        } else if (StringUtils.contentEquals(item.getCardType(), "2M")) {
            holder.setTextRes(R.id.card_category, R.string.special_price_card);
            holder.setTextRes(R.id.value_name, R.string.amount_pool);
            holder.setText3(R.id.card_value, item.getCardValue() + holder.getString5(R.string.point));
        } else if (StringUtils.contentEquals(item.getCardType(), "2C")) {
            holder.setTextRes(R.id.card_category, R.string.entity_card);
            holder.setTextRes(R.id.value_name, R.string.price_presell);
            holder.setText3(R.id.card_value, PriceFormatter.formatRmbFromStringGlobal(item.getCardValue(), "", 1f));
        }
        // Deduct mode reads getDeductAmount and refund mode reads getRefundFee; both are formatted
        // the same way after their label and a colon.
        if (deductMode) {
            holder.setText3(R.id.handling_fee, holder.getString5(R.string.deduction_amount) + ": " + PriceFormatter.formatRmbFromStringGlobal(item.getDeductAmount(), "", 1f));
        } else {
            holder.setText3(R.id.handling_fee, holder.getString5(R.string.refunded_amount) + ": " + PriceFormatter.formatRmbFromStringGlobal(item.getRefundFee(), "", 1f));
        }
    }
}
