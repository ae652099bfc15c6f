/*
 * Lists wallet payment methods to choose from. Credit and debit cards are named with their digits
 * and shown with their limits, and any other entry gets a prompt and an arrow. A tick marks the
 * chosen row, which is tracked in each model's selectPosition and in the adapter's selectPosition.
 * The adapter copies that value during binding, and setSelectPosition uses it to clear the old
 * choice.
 */
package com.zalnolia.talrarix.pay.adapter;

import android.app.Activity;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talrarix.base.model.pay.WalletBankModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ImageUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;

import app.imageload.ImageLoader;

import java.util.List;

public class PayWalletBankAdapter extends BaseQuickAdapter<WalletBankModel, BaseViewHolder> {
    /**
     * Used for the yuan string, the title format and image loading. The other strings come from
     * mContext.
     */
    private Activity activity;
    private int selectPosition = -1;

    public PayWalletBankAdapter(Activity a, @Nullable List<WalletBankModel> data) {
        super(R.layout.layout_item_choose_pay_way, data);
        activity = a;
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletBankModel item) {
        TextView itemTitle = helper.getView(R.id.tv_title);
        ImageView bankImage = helper.getView(R.id.iv_bank_icon);
        ImageView selectImage = helper.getView(R.id.iv_select);

        // A row is ticked only while its stored position equals its current adapter position.
        if (item.selectPosition == helper.getAdapterPosition()) {
            selectPosition = item.selectPosition;
            selectImage.setImageResource(R.drawable.ic_cost_select_blue);
        } else selectImage.setImageResource(0);

        String bankName = item.paymentCodeName;
        String accountNo = StringUtils2.toSafeString(item.cardNo);
        String editStr = mContext.getString(R.string.single_limit) +
                activity.getString(R.string.yuan) + item.singleLimit + "," +
                mContext.getString(R.string.single_day_limit) +
                mContext.getString(R.string.yuan) + item.singleDayLimit;
        // The cardType rules match the dialog list. For any other cardType, the arrow replaces any
        // tick set above.
        if (ImageUtils.isCreditCard(item.cardType)) {
            bankName += activity.getString(R.string.credit_card) + "（" + accountNo.replace("*", "") + "）";
        } else if (ImageUtils.isDebitCard(item.cardType)) {
            bankName += activity.getString(R.string.wallet_account) + "（" + accountNo.replace("*", "") + "）";
        } else {
            // Non-card entries replace the limits text with the choose-pay prompt.
            editStr = mContext.getString(R.string.post_bank_push_choose_pay_message);
            selectImage.setImageResource(R.drawable.ic_arrow_single_right);
        }

        // Name and limits text are formatted into the HTML resource and parsed by Html.fromHtml.
        itemTitle.setText(Html.fromHtml(String.format(activity.getString(R.string.html_bank_wallet),
                bankName, editStr)));
        // A blank url falls back to the local balance icon. Otherwise the image loader fetches the
        // image into the view, using the activity as context.
        if (TextHelper.isBlankOrNull(item.url))
            bankImage.setImageResource(R.drawable.ic_payment_balance);
        else
            ImageLoader.getInstance().loadSimple(activity, item.url, bankImage);
    }

    /**
     * Marks the new row, then clears the one recorded at the last bind if it differs. An out-of-range position
     * throws from List.get.
     */
    public void setSelectPosition(int position) {
        getData().get(position).selectPosition = position;
        if (selectPosition >= 0 && selectPosition != position) getData().get(selectPosition).selectPosition = -1;
        notifyDataSetChanged();
    }
}
