/*
 * Lists coupon rows with a check mark and a highlighted background on the chosen row. Selection is
 * kept in two places. Each model's selectPosition holds its own index when it is chosen and -1
 * when it is not. The adapter's selectedPosition field is set inside convert when a chosen row is
 * drawn, and setSelectedPosition reads it to clear the earlier choice. The amount uses a money
 * format when the product type counts as a charge, and a coupon-amount format otherwise.
 */
package com.zalnolia.talrarix.personcenter.ecardpay.adapter;

import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.model.ecard.EcardMustModel;

import app.passenger.TransactionType;

import java.util.List;

public class ECardCouponAdapter extends BaseQuickAdapter<EcardMustModel, BaseViewHolder> {
    /**
     * -1 means no chosen row has been drawn yet. It is updated only from convert, so it holds the
     * last chosen row that was bound.
     */
    private int selectedPosition = -1;
    private String productType;
    
    public ECardCouponAdapter(@Nullable List data, String type) {
        super(R.layout.list_item_coupon, data);
        productType = type;
    }
    
    @Override
    protected void convert(BaseViewHolder helper, EcardMustModel item) {
        TextView couponTv = helper.getView(R.id.coupon_info);
        ImageView okImage = helper.getView(R.id.coupon_check);
        // A row counts as chosen only when its stored index equals its current adapter position.
        if (item.getSelectPosition() == helper.getAdapterPosition()) {
            selectedPosition = item.getSelectPosition();
            okImage.setImageResource(R.drawable.cab_ico_gou);
            helper.itemView.setBackgroundResource(R.color.bg_item_selected);
        } else {
            okImage.setImageResource(0);
            helper.itemView.setBackgroundResource(R.drawable.bg_item_list);
        }
        
        String amount = TransactionType.isCharge(productType) ?
                mContext.getString(R.string.amount_rmb_no_sign, item.minSalesPrize) :
                mContext.getString(R.string.coupon_amount, item.minSalesPrize);
        // The first format argument is the coupon label joined to the product name and the second
        // is the amount; the formatted string is parsed as HTML.
        couponTv.setText(Html.fromHtml(String.format(mContext.getString(R.string.coupon_activite),
                mContext.getString(R.string.coupon) + item.productName, amount)));
    }
    
    /**
     * The index must lie within getData(). The new row is marked first, then the previously
     * recorded row is cleared if it is a different row.
     */
    public void setSelectedPosition(int selectedPosition) {
        getData().get(selectedPosition).setSelectPosition(selectedPosition);
        if (this.selectedPosition >= 0 && this.selectedPosition != selectedPosition) {
            getData().get(this.selectedPosition).setSelectPosition(-1);
        }
        // The full refresh rebinds every row, so convert records the new index in
        // selectedPosition.
        notifyDataSetChanged();
    }
}
