/*
 * Binds one settled repayment bill from a WalletBillModel. The title and the order type tag follow
 * the same rules as the in-progress bill row. The row then shows the principal amount, the bill's
 * creation date and the total period count formatted through balance_10.
 */
package com.zalnolia.talrarix.personcenter.wallet.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.wallet.WalletBillModel;

public class FinishAdapter extends CommonAdapter<WalletBillModel> {

    @Override
    protected int getLayoutId3() {
        return R.layout.item_repayment_finish;
    }

    @Override
    protected void convertItem(final RecyclerHolder holder, WalletBillModel data, int position) {
        Context mContext = holder.getContext();
        TextView tvTitle = holder.getTextView(R.id.tvTitle);
        TextView tvAmount = holder.getTextView(R.id.tvAmount);
        TextView tvDeadline = holder.getTextView(R.id.tvDeadline);
        TextView tvPeriod = holder.getTextView(R.id.tvPeriod);
        TextView tvOrderType = holder.getTextView(R.id.tvOrderType);

        //出发地 - 到达地（行程类型）
        String title;
        // Trip orders (subOrderType "1") get "From - To（trip type）" from city names in the app
        // config. RT and MT pick the round-trip and multi-trip labels, and any other tripType gets
        // the one-way label.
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
        // A blank description hides the tag instead of showing an empty label.
        if (TextHelper.isBlankOrNull(orderTypeDesc)) {
            tvOrderType.setVisibility(View.GONE);
        } else {
            tvOrderType.setText(orderTypeDesc);
            tvOrderType.setVisibility(View.VISIBLE);
        }
        final WalletBillModel.BillDetailBean billDetail = data.billDetail;
        // A missing billDetail shows "--" in place of the principal and keeps the prefix and
        // suffix text around it.
        if (billDetail != null) {
            tvAmount.setText(mContext.getString(R.string.balance_31) + billDetail.principalAmount + mContext.getString(R.string.balance_5));
        } else {
            tvAmount.setText(mContext.getString(R.string.balance_31) + "--" + mContext.getString(R.string.balance_5));
        }
        // createDate is appended exactly as received, with no date reformatting.
        tvDeadline.setText(mContext.getString(R.string.balance_4) + data.createDate);
        //账单期数
        tvPeriod.setText(String.format(mContext.getString(R.string.balance_10), data.periods));
    }
}
