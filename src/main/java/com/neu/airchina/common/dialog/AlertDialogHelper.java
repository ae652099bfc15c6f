package com.neu.airchina.common.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.neu.airchina.common.StringUtil;
import com.zalnolia.talrarix.R;

import java.util.List;
import java.util.Map;

/**
 * 银行卡选择框 of the wallet pages: one row a bound card, "bank (last digits)" with its single
 * limit or, for withdrawals, the time the money takes to arrive.
 */
public class AlertDialogHelper {

    public interface CardSelectListener {
        void onCardSelected(Map<String, Object> cardInfo);
    }

    /**
     * @param showArrival show each card's arrival time (timeLength) instead of its single limit
     */
    public static void showCardSelectDialog(Context context, boolean showArrival, final List<Map<String, Object>> cardList,
            final CardSelectListener listener) {
        if (cardList == null || cardList.isEmpty()) {
            return;
        }
        String[] rows = new String[cardList.size()];
        for (int i = 0; i < rows.length; i++) {
            Map<String, Object> card = cardList.get(i);
            String cardNo = StringUtil.toStr(card.get("cardNo")).replace("*", "");
            if (cardNo.length() > 4) {
                cardNo = cardNo.substring(cardNo.length() - 4);
            }
            String note = showArrival
                    ? String.format(context.getString(R.string.string_book_account), StringUtil.toStr(card.get("timeLength")))
                    : String.format(context.getString(R.string.string_limit_m), StringUtil.toStr(card.get("singleLimit")));
            rows[i] = StringUtil.toStr(card.get("paymentCodeName")) + " (" + cardNo + ")  " + note;
        }
        new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.title_select_bank_card))
                .setItems(rows, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onCardSelected(cardList.get(which));
                        }
                    }
                })
                .setNegativeButton(context.getString(R.string.cancel), null)
                .show();
    }
}
