/*
 * Lists the saved bank cards of one payment type, showing each card's icon, configured bank name
 * and masked number, and opens an edit screen from the row's edit icon. The type given to the
 * constructor picks the edit activity: the overseas one for a Cybs type, the domestic one for any
 * other type.
 */
package com.zalnolia.talrarix.pay.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talrarix.base.model.pay.PayBankModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.ImageUtils;
import com.zalnolia.talrarix.common.utils.MiscUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.pay.activity.PayChinaBankEditActivity;
import com.zalnolia.talrarix.pay.activity.PayOverBankEditActivity;

import java.util.List;

import app.booking3.PayUtil;

public class PayBankAdapter extends BaseQuickAdapter<PayBankModel, BaseViewHolder> {
    /**
     * Payment type, fixed at construction. It is read on every edit click and copied onto the card
     * for a JPay type.
     */
    private String bankType;

    public PayBankAdapter(@Nullable List<PayBankModel> data, String type) {
        super(R.layout.layout_item_pay_bank, data);
        this.bankType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, PayBankModel item) {
        TextView itemTitle = helper.getView(R.id.tv_title);
        ImageView bankEdit = helper.getView(R.id.tv_bank_edit);
        ImageView bankImage = helper.getView(R.id.iv_bank_icon);

        // The icon is keyed by the lower-cased bank code. toSafeString runs first, so a null code
        // does not reach toLowerCase directly.
        ImageUtils.setBankIcon(mContext, StringUtils2.toSafeString(item.bankcode).toLowerCase(), bankImage);

        String bankCode = StringUtils2.toSafeString(item.bankcode);
        // The display name comes from the app config, keyed by the bank code before lower-casing.
        String bankName = AppConfigHolder.getAppConfig().getBankName(bankCode);
        // The card number is followed by " ****" before removeSpaces runs. For example, "1234"
        // becomes "1234 ****".
        String bankNo = MiscUtils.removeSpaces(item.cardNo + " ****");

        // Bank name and number are formatted into an HTML string resource, which Html.fromHtml
        // then parses.
        itemTitle.setText(Html.fromHtml(String.format(mContext.getString(R.string.html_bank_wallet),
                bankName, bankNo)));

        // The lambda captures this row's item, so a recycled holder gets a new listener for the
        // card it now shows.
        bankEdit.setOnClickListener(v -> openBankEdit(item, v));
    }

    private void openBankEdit(PayBankModel item, View view) {
        // mContext is cast to Activity, so the adapter must be built with an Activity context.
        if (PayUtil.isCybsType(bankType))
            PayOverBankEditActivity.start((Activity) mContext, item);
        else {
            // Only a JPay type writes bankType onto the shared model before it is passed on. Other
            // non-Cybs types pass the item unchanged.
            if (PayUtil.isJPayType(bankType))
                item.banktype = bankType;
            PayChinaBankEditActivity.start((Activity) mContext, item);
        }
    }
}
