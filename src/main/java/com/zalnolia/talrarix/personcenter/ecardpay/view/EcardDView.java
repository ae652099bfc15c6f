/*
 * Builds the wallet home's rows for two cards in code: each row shows the card name and available
 * balance, and tapping it opens that card's transaction list. bindData clears the layout and calls
 * addCardRow for each card in turn. addCardRow skips a missing card, builds a horizontal row and
 * wires its click to onCardClick, which passes the account id and the card's type to
 * ECardAirListActivity.
 */
package com.zalnolia.talrarix.personcenter.ecardpay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.ecard.ECardHomeModel;
import com.zalnolia.talrarix.model.ecard.EcardTranModel;
import com.zalnolia.talrarix.personcenter.ecardpay.activity.ECardAirListActivity;

import app.user.UserSession;

/**
 * 钱包首页的两张卡（0D、0E）：卡名与可用余额，点一行进入该卡的交易记录
 */
public class EcardDView extends LinearLayout {

    public EcardDView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Vertical so each card row stacks below the previous one.
        setOrientation(VERTICAL);
    }

    public EcardDView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /**
     * Rebuilt on every call; the balances are masked the same way as the total while the wallet
     * is hidden.
     */
    public void bindData(AppCompatActivity activity, String accountId, ECardHomeModel model) {
        // Clearing first keeps repeated calls from adding a second set of rows below the old ones.
        removeAllViews();
        // Adds the D card row before the E card row; the numbers are string resource ids for their
        // names.
        addCardRow(activity, accountId, model.talrarixDCardInfo, 2131824834);
        addCardRow(activity, accountId, model.talrarixECardInfo, 2131824837);
    }

    private void addCardRow(AppCompatActivity activity, String accountId, ECardHomeModel.TalrarixECardInfoBean card, int nameRes) {
        // A null card adds no row, so the view can show one row, two rows or none.
        if (card == null) {
            return;
        }
        // Converts 12 dp to pixels for the current screen, for example about 36 px at density 3.
        int padding = DensityUtils2.dp2px(getContext(), 12.0F);
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.setPadding(padding, padding, padding, padding);
        TextView name = new TextView(getContext());
        name.setText(nameRes);
        // A width of 0 with weight 1 lets the name take all spare width, which pushes the balance
        // to the row's right edge.
        row.addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView balance = new TextView(getContext());
        // When the wallet is enabled, the balance text is passed through toSafeString; otherwise
        // four asterisks are shown.
        balance.setText(UserSession.isWalletEnabled() ? StringUtils2.toSafeString(card.availableBalance) : "****");
        row.addView(balance, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        row.setOnClickListener(v -> onCardClick(activity, accountId, card, v));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private void onCardClick(AppCompatActivity activity, String accountId, ECardHomeModel.TalrarixECardInfoBean card, View v) {
        // Opens the transaction list for this account and this card's type only; the clicked view
        // argument is not used.
        ECardAirListActivity.start(activity, new EcardTranModel(accountId, card.cardType));
    }
}
