/*
 * Draws account history rows. Each row has an amount coloured by its sign, and a remark built from
 * a transaction label, the kind of balance affected and the transaction time. The remark also gets
 * a left icon for the transaction type. Types are matched against the OrderStatus predicates in
 * order, and the first match wins.
 */
package com.zalnolia.talrarix.personcenter.ecardpay.adapter;

import android.text.Html;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.model.ecard.EcardDetailModel;

import app.passenger.CodeTypes;
import app.passenger.OrderStatus;

import java.util.List;

public class ECardHistoryAdapter extends BaseQuickAdapter<EcardDetailModel, BaseViewHolder> {
    
    public ECardHistoryAdapter(@Nullable List<EcardDetailModel> data) {
        super(R.layout.list_item_ecard_history, data);
    }
    
    @Override
    protected void convert(BaseViewHolder helper, EcardDetailModel item) {
        TextView remarkTv = helper.getView(R.id.time_remark);
        TextView amountTv = helper.getView(R.id.tv_trans_amount);
        String type, string, time;
        type = item.transType;
        // The variable named time holds the amount text from tansAmount; it is shown in amountTv
        // below, not used as a time.
        time = item.tansAmount;
        // resId starts at 0, so an unknown type puts no icon beside the remark.
        int resId = 0;
        if (OrderStatus.isCharge(type)) {
            resId = R.drawable.cab_ico_chongzhi;
            string = mContext.getString(R.string.recharge_list_topup);
        } else if (OrderStatus.isDraw(type)) {
            resId = R.drawable.cab_ico_tixian;
            string = mContext.getString(R.string.withdraw);
        } else if (OrderStatus.isActive(type)) {
            resId = R.drawable.cab_ico_jihuo;
            string = mContext.getString(R.string.cab_activation);
        } else if (OrderStatus.isPay(type)) {
            resId = R.drawable.cab_ico_pay;
            string = mContext.getString(R.string.pay_methods_eb_pay);
        } else if (OrderStatus.isRefund(type)) {
            resId = R.drawable.cab_ico_refund;
            string = mContext.getString(R.string.refund);
        } else if (OrderStatus.isDestroy(type)) {
            resId = R.drawable.cab_ico_xiaohui;
            string = mContext.getString(R.string.order_list_destory);
        } else {
            // An unknown type gives an empty label, and the remark is formatted with an empty
            // first argument.
            string = "";
        }
        
        // A "+" anywhere in the amount selects color24, so "+50.00" is drawn in color24. A null
        // amount, or one such as "-20.00", gets color_01.
        if (time != null && time.contains("+")) {
            amountTv.setTextColor(ContextCompat.getColor(mContext, R.color.color24));
        } else {
            amountTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_01));
        }
        
        amountTv.setText(time);
        // 0E cards name the e-card balance; all other card types name the account balance.
        String cardBalance = CodeTypes.isCode0E(item.cardType) ?
                mContext.getString(R.string.cab_balance_ecard) :
                mContext.getString(R.string.cab_balance_account);
        // The cab_remark format receives the label, the balance kind and transTime, in that order,
        // and the result is parsed as HTML.
        remarkTv.setText(Html.fromHtml(String.format(mContext.getString(R.string.cab_remark),
                string, cardBalance, item.transTime)));
        remarkTv.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }
}
