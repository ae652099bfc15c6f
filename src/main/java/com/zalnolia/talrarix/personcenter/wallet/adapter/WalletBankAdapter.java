/*
 * Lists bank cards as selectable payment options, each with a logo, a name with card type and last
 * digits, per-transaction and daily limits, and a check mark on the chosen card. Each model's
 * selectPosition field holds the selection: the item's own index when it is chosen, -1 otherwise.
 * convert draws the check from that field and records the chosen index, and setSelectPosition
 * moves the selection and redraws the list.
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

public class WalletBankAdapter extends BaseQuickAdapter<BusinessBankModel, BaseViewHolder> {

    private Activity activity;
    /**
     * Index of the last bound item found selected, or -1 until one has been bound.
     */
    private int selectedPosition = -1;

    public WalletBankAdapter(Activity mActivity, @Nullable List<BusinessBankModel> data) {
        super(R.layout.item_mba_create_order_payway_item, data);
        activity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BusinessBankModel item) {
        TextView tv = baseViewHolder.getView(R.id.tvBankName);
        ImageView logo = baseViewHolder.getView(R.id.img);
        ImageView imgStatus = baseViewHolder.getView(R.id.imgStatus);

        String paymentCodeName = item.paymentCodeName;
        String cardNo = StringUtils2.toSafeString(item.cardNo);
        // For a recognized card type, the name gets a type label plus the card number stripped of
        // asterisks, so "****5678" appends "（5678）". Otherwise the bare name is used.
        if (ImageUtils.isCreditCard(item.cardType)) {
            paymentCodeName = paymentCodeName + activity.getString(R.string.loyalty_debit_card) + "（" + cardNo.replace("*", "") + "）";
        } else if (ImageUtils.isDebitCard(item.cardType)) {
            paymentCodeName = paymentCodeName + activity.getString(R.string.loyalty_credit_card) + "（" + cardNo.replace("*", "") + "）";
        }

        // The per-transaction and daily limits are appended as received, each behind its label and
        // currency text, with a comma between them.
        String perLimit = activity.getString(R.string.ps_53) + " " + activity.getString(R.string.cny)
                + item.singleLimit + "," + activity.getString(R.string.ps_22) + " " + mContext.getString(R.string.cny)
                + item.singleDayLimit;
        tv.setText(Html.fromHtml(String.format(activity.getString(R.string.title_ss), paymentCodeName, perLimit)));

        ImageLoader.getInstance().loadSimple(activity, item.url, logo);

        // An item shows the check only when its stored index equals its current adapter position.
        if (item.selectPosition == baseViewHolder.getAdapterPosition()) {
            selectedPosition = item.selectPosition;
            imgStatus.setImageResource(R.drawable.check_active);
        } else {
            imgStatus.setImageResource(0);
        }
    }


    /**
     * Example: selecting 4 after 2 sets item 4's selectPosition to 4 and resets item 2's to -1,
     * then notifyDataSetChanged rebinds all rows so convert records 4. The position must be a
     * valid index into getData().
     */
    public void setSelectPosition(int position) {
        getData().get(position).selectPosition = position;
        if (selectedPosition >= 0 && selectedPosition != position) {
            getData().get(selectedPosition).selectPosition = -1;
        }
        notifyDataSetChanged();
    }
}
