/*
 * Shows bank cards so one can be picked for a payment. It ticks the chosen row, greys out cards
 * that cannot pay, and turns a row with no bank code into a prompt to bind a credit card. The
 * selection is kept in two places: each model's selectPosition, set to its own position when
 * chosen, and the adapter's selectPosition, which convert copies from the chosen row it binds.
 * setSelectPosition uses that copy to clear the old choice.
 */
package com.zalnolia.talrarix.pay.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talrarix.base.model.pay.PayBankModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.ImageUtils;
import com.zalnolia.talrarix.common.utils.MiscUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;

import java.util.List;

public class PayBankConfirmAdapter extends BaseQuickAdapter<PayBankModel, BaseViewHolder> {
    /**
     * Stays -1 until a selected row has been bound. It changes only inside convert.
     */
    private int selectPosition = -1;

    public PayBankConfirmAdapter(@Nullable List<PayBankModel> data) {
        super(R.layout.layout_item_pay_bank_confirm, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayBankModel item) {
        TextView itemTitle = helper.getView(R.id.tv_title);
        TextView bankNo = helper.getView(R.id.tv_bank_no);
        TextView notPayTv = helper.getView(R.id.tv_not_pay);
        ImageView selectTv = helper.getView(R.id.iv_select);
        ImageView bankImage = helper.getView(R.id.iv_bank_icon);
        View unableView = helper.getView(R.id.v_unable);

        ImageUtils.setBankIcon(mContext, StringUtils2.toSafeString(item.bankcode).toLowerCase(), bankImage);
        // A row is ticked only when its stored selectPosition equals its current adapter position,
        // so an item that moves in the list loses its tick.
        if (item.selectPosition == helper.getAdapterPosition()) {
            selectPosition = item.selectPosition;
            selectTv.setImageResource(R.drawable.ic_cost_select_blue);
        } else selectTv.setImageResource(0);

        if (item.isNotPay()) {
            // An unPayReason of "1" shows the second message. Any other value shows the first.
            if (TextHelper.contentEquals3(item.unPayReason, "1")) {
                notPayTv.setText(mContext.getString(R.string.sorry_bank_un_pay2));
            } else {
                notPayTv.setText(mContext.getString(R.string.sorry_bank_un_pay1));
            }
            notPayTv.setVisibility(View.VISIBLE);
            unableView.setVisibility(View.VISIBLE);
        } else {
            notPayTv.setVisibility(View.GONE);
            unableView.setVisibility(View.GONE);
        }

        // A blank bank code marks the bind-card row. Its arrow replaces any tick set above, and
        // its title is moved down 8dp because the number line is empty.
        if (TextHelper.isBlankOrNull(item.bankcode)) {
            itemTitle.setText(mContext.getString(R.string.un_login_bind_credit_card));
            bankNo.setText("");
            selectTv.setImageResource(R.drawable.ic_arrow_single_right);
            itemTitle.setPadding(0, DensityUtils2.dpToPx(8.0F), 0, 0);
        } else {
            String bankCode = StringUtils2.toSafeString(item.bankcode);
            String bankName = AppConfigHolder.getAppConfig().getBankName(bankCode);
            String bankNoStr = MiscUtils.removeSpaces(item.cardNo + " ****");

            itemTitle.setText(bankName);
            bankNo.setText(bankNoStr);
            // Padding is reset here because a recycled holder may still carry the bind row's
            // offset.
            itemTitle.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * For example, with row 2 recorded as selected, setSelectPosition(5) marks row 5 and resets
     * row 2 to -1, and the full refresh then records 5. An out-of-range position throws from get.
     */
    public void setSelectPosition(int position) {
        getData().get(position).selectPosition = position;
        if (selectPosition >= 0 && selectPosition != position) getData().get(selectPosition).selectPosition = -1;
        notifyDataSetChanged();
    }
}
