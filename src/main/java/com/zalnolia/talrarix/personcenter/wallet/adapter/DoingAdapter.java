/*
 * Binds one repayment bill that is still open, using one WalletBillModel per row. The row gets a
 * title, an optional order type tag, the amount due this period, the payoff deadline, a "current /
 * total" period counter and a colored status chip. Any field that may be absent is set on every
 * bind, so recycled rows keep no stale text or visibility.
 */
package com.zalnolia.talrarix.personcenter.wallet.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.wallet.WalletBillModel;

public class DoingAdapter extends CommonAdapter<WalletBillModel> {

    @Override
    protected int getLayoutId3() {
        return R.layout.item_repayment_doing;
    }

    @Override
    protected void convertItem(final RecyclerHolder holder, WalletBillModel data, int position) {
        Context mContext = holder.getContext();
        TextView tvTitle = holder.getTextView(R.id.tvTitle);
        TextView tvStatus = holder.getTextView(R.id.tvStatus);
        TextView tvAmount = holder.getTextView(R.id.tvAmount);
        TextView tvDeadline = holder.getTextView(R.id.tvDeadline);
        TextView tvPeriod = holder.getTextView(R.id.tvPeriod);
        TextView tvOrderType = holder.getTextView(R.id.tvOrderType);

        //出发地 - 到达地（行程类型）
        String title;
        // A subOrderType of "1" marks a trip order, whose title uses city names looked up in the
        // app config, as in "From - To（round trip label）" for tripType "RT". Any tripType other
        // than RT or MT gets the one-way label. All other orders show productName.
        if ("1".equals(StringUtils2.toSafeString(data.subOrderType))) {
            String from = AppConfigHolder.getAppConfig().getCityName(StringUtils2.toSafeString(data.departure));
            String to = AppConfigHolder.getAppConfig().getCityName(StringUtils2.toSafeString(data.arrival));
            String which = StringUtils2.toSafeString(data.tripType);
            String ota = mContext.getString(R.string.fly_bookticket_oneway);
            if ("RT".equals(which)) {
                ota = mContext.getString(R.string.fly_bookticket_roundtrip);
            } else if ("MT".equals(which)) {
                ota = mContext.getString(R.string.fly_bookticket_multitrip);
            }
            title = from + " - " + to + "（" + ota + "）";
        } else {
            title = StringUtils2.toSafeString(data.productName);
        }
        tvTitle.setText(title);
        String orderTypeDesc = StringUtils2.toSafeString(data.orderTypeDesc);
        // A blank description hides the tag instead of leaving an empty gap.
        if (TextHelper.isBlankOrNull(orderTypeDesc)) {
            tvOrderType.setVisibility(View.GONE);
        } else {
            tvOrderType.setText(orderTypeDesc);
            tvOrderType.setVisibility(View.VISIBLE);
        }
        // Without billDetail the amount is cleared, so a reused row does not keep another bill's
        // figure.
        if (data.billDetail != null) {
            tvAmount.setText(mContext.getString(R.string.balance_3) + data.billDetail.currRepaymentAmount + mContext.getString(R.string.balance_5));
        } else {
            tvAmount.setText("");
        }
        //何时结清
        tvDeadline.setText(mContext.getString(R.string.balance_2) + (TextHelper.isBlankOrNull(data.paymentDeadlineDate) ? "--" : data.paymentDeadlineDate));
        //账单期数
        tvPeriod.setText(mContext.getString(R.string.balance_6) + data.currentPeriod + mContext.getString(R.string.ps_73) + " / " + data.periods + mContext.getString(R.string.ps_73));

        // The status checks run in order: a finished current-period repayment
        // (ifCurreRepamentFinish "1") wins over orderStatus, then "0" means processing and "2"
        // means closed. Any other value hides the chip.
        String status;
        String orderStatus = StringUtils2.toSafeString(data.orderStatus);
        if (data.billDetail != null && TextHelper.contentEquals3(data.billDetail.ifCurreRepamentFinish, "1")) {
            status = mContext.getString(R.string.status_can_close);
            tvStatus.setText(status);
            tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.mph_textOrange));
            tvStatus.setBackgroundResource(R.drawable.bg_corner_with_status_orange);
            // Each shown branch sets VISIBLE explicitly because a recycled chip may have been
            // hidden by the last branch.
            tvStatus.setVisibility(View.VISIBLE);
        } else if ("0".equals(orderStatus)) {
            status = mContext.getString(R.string.status_processing);
            tvStatus.setText(status);
            tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.mph_textBlue));
            tvStatus.setBackgroundResource(R.drawable.bg_corner_with_status_blue);
            tvStatus.setVisibility(View.VISIBLE);
        } else if ("2".equals(orderStatus)) {
            status = mContext.getString(R.string.status_close);
            tvStatus.setText(status);
            tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.text_gridview_blue));
            tvStatus.setBackgroundResource(R.drawable.bg_corner_with_status_blue_2);
            tvStatus.setVisibility(View.VISIBLE);
        } else {
            tvStatus.setVisibility(View.GONE);
        }
    }
}
