/*
 * Binds one bank card row in a recycler list from a BusinessBankModel, showing the bank name with
 * a card type label, a masked card number, a remote logo, a bank-specific background and an
 * auto-deduction badge. CommonAdapter inflates the layout returned by getLayoutId3 and then calls
 * convertItem for each row it binds.
 */
package com.zalnolia.talrarix.personcenter.wallet.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrarix.base.model.pay.BusinessBankModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ImageUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.widget.ripple.RippleView;

import app.imageload.ImageLoader;

public class BusinessBankAdapter extends CommonAdapter<BusinessBankModel> {

    @Override
    protected int getLayoutId3() {
        return R.layout.item_card_spring_card;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, BusinessBankModel data, int position) {
        ImageView bankImage = holder.getView(R.id.imgBank);
        RippleView bankLogo = holder.getView(R.id.imgBankImage);
        TextView bankName = holder.getView(R.id.tvBankName);
        TextView tvCardNo = holder.getView(R.id.tvCardNo);
        TextView tvAutoDeduction = holder.getView(R.id.tvAutoDeduction);

        Context mContext = holder.getContext();
        // A card type that ImageUtils puts in neither category is shown as the raw value it holds
        // after toSafeString.
        String cardType = StringUtils2.toSafeString(data.cardType);
        if (ImageUtils.isCreditCard(cardType)) {
            cardType = mContext.getString(R.string.loyalty_debit_card);
        } else if (ImageUtils.isDebitCard(cardType)) {
            cardType = mContext.getString(R.string.loyalty_credit_card);
        }
        // title_s_s receives the payment code name and the card type label, and the result goes
        // through Html.fromHtml, so the format string may carry markup.
        bankName.setText(Html.fromHtml(String.format(mContext.getString(R.string.title_s_s), StringUtils2.toSafeString(data.paymentCodeName), cardType)));
        // Only the unmasked characters of cardNo are appended after a fixed mask, so
        // "************1234" is shown as "****  ****  ****  1234".
        tvCardNo.setText("****  ****  ****  " + StringUtils2.toSafeString(data.cardNo).replace("*", ""));

        ImageLoader.getInstance().loadSimple(mContext, StringUtils2.toSafeString(data.url), bankImage);
        ImageUtils.setWalletBankBackground(holder.getContext(), data.yeeBankCode, bankLogo);
        // Both branches set visibility because a reused holder may still show the badge from an
        // earlier row.
        if (TextHelper.contentEquals3(data.autoRepayment, "1")) {
            tvAutoDeduction.setVisibility(View.VISIBLE);
        } else {
            tvAutoDeduction.setVisibility(View.GONE);
        }
    }
}
