/*
 * Lists wallet payment methods in a dialog. Credit cards and debit wallet accounts show their
 * limits and call the adapter's item click listener. Any other card type becomes a balance row
 * that asks the OnAddCardListener to add a card. A marker view appears on rows whose single limit
 * is below the payment amount. Selection uses each model's selectPosition plus the adapter's copy
 * made during binding, and a negative position clears every row.
 */
package com.zalnolia.talrarix.pay.adapter;

import android.text.Html;
import android.view.View;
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

import java.util.List;

import app.imageload.ImageLoader;

public class PayGroupDialogAdapter extends BaseQuickAdapter<WalletBankModel, BaseViewHolder> {
    /**
     * Payment amount as text, compared with each row's singleLimit.
     */
    private String money = "0";
    private int selectPosition = -1;
    /**
     * Called when the balance row is tapped. It is set only in the constructor.
     */
    private final OnAddCardListener listener;

    public PayGroupDialogAdapter(@Nullable List<WalletBankModel> data, OnAddCardListener l, String money) {
        super(R.layout.layout_item_wallet_group_credit, data);
        listener = l;
        this.money = money;
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletBankModel item) {
        TextView itemTitle = helper.getView(R.id.tv_title);
        TextView editInfo = helper.getView(R.id.tv_item_info);
        ImageView bankImage = helper.getView(R.id.iv_bank_icon);
        View greenView = helper.getView(R.id.v_green);

        // The tick is drawn to the right of the info text when the stored position matches this
        // row.
        if (item.selectPosition == helper.getAdapterPosition()) {
            selectPosition = item.selectPosition;
            editInfo.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_cost_select_blue, 0);
        } else
            editInfo.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        String singleAmount = item.singleLimit;
        String splitWallet = mContext.getString(R.string.html_bank_wallet);
        String bankName = item.paymentCodeName;
        String accountNo = StringUtils2.toSafeString(item.cardNo);
        // Limits text: the single-limit label, the yuan sign and singleLimit, a comma, then the
        // daily-limit label, the yuan sign and singleDayLimit.
        String editStr = mContext.getString(R.string.single_limit) +
                mContext.getString(R.string.yuan) + singleAmount + "," +
                mContext.getString(R.string.single_day_limit) +
                mContext.getString(R.string.yuan) + item.singleDayLimit;

        // Cleared first because only the balance row sets text here and holders are recycled.
        editInfo.setText("");
        // Card rows get the adapter's item click back, which a recycled balance row replaced.
        helper.itemView.setOnClickListener(v -> getOnItemClickListener().onItemClick(this, v, helper.getAdapterPosition()));
        // A credit cardType is labelled a credit card, a debit one a wallet account, and any
        // other one the balance entry. Asterisks are stripped, so
        // "****1234" shows as "1234".
        if (ImageUtils.isCreditCard(item.cardType)) {
            bankName += mContext.getString(R.string.credit_card) + "（" + accountNo.replace("*", "") + "）";
        } else if (ImageUtils.isDebitCard(item.cardType)) {
            bankName += mContext.getString(R.string.wallet_account) + "（" + accountNo.replace("*", "") + "）";
        } else {
            // The balance row switches to another format string, the balance label and the
            // add-card prompt. Its arrow replaces any tick, and its click goes to the listener.
            splitWallet = mContext.getString(R.string.attention2);
            bankName = mContext.getString(R.string.balance);
            editStr = mContext.getString(R.string.add_credit_card);

            editInfo.setText(mContext.getString(R.string.wallet_dialog_empty));
            editInfo.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_single_right, 0);
            helper.itemView.setOnClickListener(this::onEmptyItemClick);
        }

        itemTitle.setText(Html.fromHtml(String.format(splitWallet, bankName, editStr)));
        // A blank url falls back to the local balance icon. Otherwise the image loader fills the
        // view from the url.
        if (TextHelper.isBlankOrNull(item.url)) {
            bankImage.setImageResource(R.drawable.ic_payment_balance);
        } else {
            ImageLoader.getInstance().loadSimple(mContext, item.url, bankImage);
        }

        // For example, money "500" with singleLimit "1000" hides the marker, while singleLimit
        // "200" shows it.
        greenView.setVisibility(isAmountAtLeast(money, singleAmount) ? View.GONE : View.VISIBLE);
    }

    private void onEmptyItemClick(View view) {
        listener.onAddCard();
    }

    /**
     * A position of -1 or below resets every row and the recorded index. Any other position marks
     * that row and clears the previously recorded one, and an out-of-range position throws from
     * get.
     */
    public void setSelectPosition(int position) {
        if (position <= -1) {
            for (WalletBankModel bankModel : getData())
                bankModel.selectPosition = -1;
            selectPosition = -1;
        } else {
            getData().get(position).selectPosition = position;
            if (selectPosition >= 0 && position != selectPosition)
                getData().get(selectPosition).selectPosition = -1;
        }
        notifyDataSetChanged();
    }

    /**
     * Returns whether currentAmountStr is at least targetAmountStr. A null string also throws from
     * parseDouble and ends up in the catch.
     */
    public static boolean isAmountAtLeast(String targetAmountStr, String currentAmountStr) {
        try {
            double targetAmount = Double.parseDouble(targetAmountStr);
            double currentAmount = Double.parseDouble(currentAmountStr);
            return currentAmount >= targetAmount;
        } catch (Exception e) {
            // amounts that cannot be parsed count as sufficient
            return true;
        }
    }

    /**
     * Implemented by the dialog's owner to start adding a card.
     */
    public interface OnAddCardListener {
        void onAddCard();
    }
}
