/*
 * Wallet-balance row of a pay-group dialog. updateBalance takes the group info, adapter, listener
 * and the sibling credit and e-card views from DialogPayGroupFragment, then hides the row or shows
 * the balance. When the balance covers the other-group amount the row becomes selectable: tapping
 * it records the BALANCE payment code, clears the other choices and, 200 ms later, reports the
 * group info and dismisses the dialog. Selection state lives in the tv_selected tag, which
 * setCheckState writes and uncheck reads, so sibling views can clear this row.
 */
package com.zalnolia.talrarix.pay.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrarix.base.model.pay.PayGroupRespModel;
import com.talrarix.base.model.pay.WalletBalanceModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.pay.DialogPayGroupFragment;
import com.zalnolia.talrarix.common.utils.StringFormatUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.pay.adapter.PayGroupDialogAdapter;

import app.passenger.PaymentTypes;

import app.network.rx.RxTaskHelper;

import java.math.BigDecimal;

public class PayGroupBalanceView extends RelativeLayout {
    @BindView(R.id.iv_balance_icon)
    ImageView iv_balance_icon;
    @BindView(R.id.tv_selected)
    TextView tv_selected;
    @BindView(R.id.tv_balance_info)
    TextView tv_balance_info;

    public PayGroupBalanceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PayGroupBalanceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_pay_group_balance, this, true);
        ButterKnife.bind(this, view);
    }

    /**
     * Only a checked row is reset; an unset (null) tag or 'open' is left alone. Sibling views call
     * this when the user picks them.
     */
    public void uncheck() {
        final String state = (String) tv_selected.getTag();
        if ("checked".equals(state)) setCheckState(tv_selected, "normal");
    }

    public void updateBalance(DialogPayGroupFragment fragment) {
        PayGroupDialogAdapter adapter = fragment.getAdapter();
        DialogPayGroupFragment.PayGroupActionListener listener = fragment.getListener();
        PayGroupRespModel groupInfo = fragment.getPayGroupInfo();
        PayGroupCreditView creditView = fragment.getCreditView();
        PayGroupEcardView ecardView = fragment.getEcardView();
        // Offline flag '1' hides the row without touching listeners or text.
        if (TextHelper.textEquals(groupInfo.getIfBalanceOffline(), "1")) {
            setVisibility(GONE);
        } else {
            Context context = getContext();
            setVisibility(VISIBLE);
            WalletBalanceModel accountInfo = groupInfo.accountInfo;
            // With no account info there is nothing to show, so the row is hidden again right
            // after being made visible.
            if (accountInfo == null) {
                setVisibility(GONE);
                return;
            }
            String balance = StringFormatUtils.toDisplayNumber(accountInfo.availableAmount);
            // The display string is parsed back into a BigDecimal, as is getOtherGroupPayMoney, so
            // both must be plain numeric text or the constructor throws NumberFormatException.
            BigDecimal max = new BigDecimal(balance);
            // A balance at or above the other-group amount makes the row selectable. For example,
            // 50.00 against 30 qualifies, and so does 30.00 against 30, since compareTo ignores
            // scale. 20 against 30 takes the insufficient branch.
            if (max.compareTo(new BigDecimal(groupInfo.getOtherGroupPayMoney())) >= 0) {
                if (PaymentTypes.isBalance(StringFormatUtils.toSafeString(groupInfo.getSelectPaymentCode())))
                    setCheckState(tv_selected, "checked");
                else
                    setCheckState(tv_selected, "normal");
                // The template gets the balance label and the prefixed balance, and the result is
                // parsed as HTML.
                String text = String.format(context.getString(R.string.my67_217), context.getString(R.string.my34_135), context.getString(R.string.P04_039) + balance);
                tv_balance_info.setText(Html.fromHtml(text));
                setOnClickListener(v -> {
                    groupInfo.setSelectPaymentCode("BALANCE");
                    // Resets the adapter's selection to -1 and clears the credit and e-card views
                    // before checking this row.
                    adapter.setSelectPosition(-1);
                    setCheckState(tv_selected, "checked");
                    creditView.uncheck();
                    ecardView.deselectCards();
                    // Confirmation runs 200 ms later through RxTaskHelper tied to the fragment, so
                    // the check mark is drawn before confirmPayment reports the group info and
                    // dismisses the dialog.
                    RxTaskHelper.subscribeAfterMillis(fragment, 200, time -> confirmPayment(listener, groupInfo, fragment, time));
                });
            } else {
                setCheckState(tv_selected, "normal");
                // Insufficient balance: the other template, with a suffix string after the
                // balance. The row stays unchecked and this branch sets no click listener.
                String text = String.format(context.getString(R.string.my67_218), context.getString(R.string.my34_135), context.getString(R.string.P04_039) + balance + context.getString(R.string.P04_006));
                tv_balance_info.setText(Html.fromHtml(text));
            }
        }
    }

    /**
     * Declared to throw Exception so it can serve as the delayed callback body. It notifies the
     * listener first, then dismisses the dialog.
     */
    private static void confirmPayment(DialogPayGroupFragment.PayGroupActionListener listener, PayGroupRespModel groupInfo, DialogPayGroupFragment fragment, Long time) throws Exception {
        listener.onGroupInfoUpdated(groupInfo);
        fragment.dismiss();
    }

    /**
     * Records the state in the view's tag for uncheck to read. 'normal' and 'checked' clear the
     * text and show either no icon or the select icon, while 'open' shows a label with an arrow.
     * Any other string still sets the tag but leaves the look unchanged.
     */
    public void setCheckState(TextView tv_selected, String state) {
        tv_selected.setTag(state);
        if ("normal".equals(state)) {
            tv_selected.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tv_selected.setText("");
        } else if ("checked".equals(state)) {
            tv_selected.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_redeem_select, 0);
            tv_selected.setText("");
        } else if ("open".equals(state)) {
            tv_selected.setText(getContext().getString(R.string.P33_157));
            tv_selected.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_brown_right, 0);
        }
    }


}
