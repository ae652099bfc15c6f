/*
 * Draws one business transaction per row: an icon and label chosen by transaction type, the amount
 * as given, and a remark. The remark puts the flow number on one line and the creation time on the
 * next. The type is tested against the OrderStatus predicates in a fixed order, and the first
 * match decides the icon and label. So if a type satisfied two predicates, the earlier branch
 * would win.
 */
package com.zalnolia.talrarix.personcenter.ecardpay.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.model.ecard.EcardBusinessDetailModel;

import app.passenger.OrderStatus;

import java.util.List;

public class ECardDetailAdapter extends BaseQuickAdapter<EcardBusinessDetailModel, BaseViewHolder> {
    
    public ECardDetailAdapter(@Nullable List<EcardBusinessDetailModel> data) {
        super(R.layout.list_item_business_detail, data);
    }
    
    @Override
    protected void convert(BaseViewHolder helper, EcardBusinessDetailModel item) {
        ImageView typeImage = helper.getView(R.id.type_image);
        TextView tvType = helper.getView(R.id.type_tv);
        TextView tvAmount = helper.getView(R.id.amount_tv);
        TextView tvRemark = helper.getView(R.id.remark_tv);
        // The string variable is declared with type and is assigned in every branch below, so it
        // is always set before use.
        String type = item.transType, string;
        int resId;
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
            resId = R.drawable.pic_queshengye;
            string = type;
        }
        typeImage.setImageResource(resId);
        tvType.setText(string);
        tvAmount.setText(item.transAmount);
        // String concatenation turns a null flow number or time into the text "null".
        tvRemark.setText(mContext.getString(R.string.cab_transaction) + " " + item.transFlowNo + "\n"
                + mContext.getString(R.string.cab_billing_time) + " " + item.createTime);
    }
}
