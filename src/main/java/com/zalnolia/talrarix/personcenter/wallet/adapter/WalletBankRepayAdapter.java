/*
 * Lists bank cards as selectable repayment options, each with a logo, a name, a card type label
 * with the card's last digits, and a check mark on the chosen card. Each model's selectPosition
 * field holds the selection, equal to the item's own index when chosen and -1 otherwise. convert
 * draws the check from it, and setSelectPosition moves the selection and redraws every row.
 */
package com.zalnolia.talrarix.personcenter.wallet.adapter;

import android.app.Activity;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talrarix.base.model.pay.BusinessBankModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ImageUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;

import app.imageload.ImageLoader;

import java.util.List;

public class WalletBankRepayAdapter extends BaseQuickAdapter<BusinessBankModel, BaseViewHolder> {

    private Activity activity;
    /**
     * Index of the last bound item found selected, or -1 until one has been bound.
     */
    private int selectedPosition = -1;

    public WalletBankRepayAdapter(Activity mActivity, @Nullable List<BusinessBankModel> data) {
        super(R.layout.item_mba_create_order_payway_item, data);
        activity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BusinessBankModel item) {
        TextView tv = baseViewHolder.getView(R.id.tvBankName);
        ImageView logo = baseViewHolder.getView(R.id.img);
        ImageView imgStatus = baseViewHolder.getView(R.id.imgStatus);

        // For a recognized card type, the second text becomes the type label plus the digits left
        // after removing asterisks, so "****5678" gives "（5678）" after the label. Otherwise it is
        // the raw card number.
        String cardNo = StringUtils2.toSafeString(item.cardNo);
        if (ImageUtils.isCreditCard(item.cardType)) {
            cardNo = activity.getString(R.string.loyalty_debit_card) + "（" + cardNo.replace("*", "") + "）";
        } else if (ImageUtils.isDebitCard(item.cardType)) {
            cardNo = activity.getString(R.string.loyalty_credit_card) + "（" + cardNo.replace("*", "") + "）";
        }

        tv.setText(Html.fromHtml(String.format(activity.getString(R.string.title_ss), item.paymentCodeName, cardNo)));

        ImageLoader.getInstance().loadSimple(activity, item.url, logo);

        // When the item matches its own position, selectedPosition is updated so that
        // setSelectPosition can clear this item later.
        if (item.selectPosition == baseViewHolder.getAdapterPosition()) {
            selectedPosition = item.selectPosition;
            imgStatus.setImageResource(R.drawable.check_active);
        } else {
            imgStatus.setImageResource(0);
        }
    }


    /**
     * Marks the given row, clears the previously recorded selection if it is a different row, then
     * redraws all rows. The position must be a valid index into getData().
     */
    public void setSelectPosition(int position) {
        getData().get(position).selectPosition = position;
        if (selectedPosition >= 0 && selectedPosition != position) {
            getData().get(selectedPosition).selectPosition = -1;
        }
        notifyDataSetChanged();
    }
}
