/*
 * Credit-account row of the same pay-group dialog, driven by updateCredit with the fragment's
 * adapter, listener, group info and sibling balance and e-card views. There are three outcomes:
 * hidden when credit is offline, an 'open' prompt when the user has no credit account, or the
 * available credit, selectable only when it covers the other-group amount. Choosing open sends an
 * account request and dismisses the dialog. Choosing credit records CREDIT, clears the siblings
 * and confirms after 200 ms, with selection kept in the tv_selected tag that setCheckState writes
 * and uncheck reads.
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
import com.talrarix.base.model.pay.PayRequestModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.pay.DialogPayGroupFragment;
import com.zalnolia.talrarix.common.utils.StringFormatUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.pay.adapter.PayGroupDialogAdapter;

import app.common.PaymentCache;

import app.passenger.PaymentTypes;

import app.network.rx.RxTaskHelper;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import app.user.UserSession;

public class PayGroupCreditView extends RelativeLayout {
    @BindView(R.id.iv_bank_icon)
    ImageView iv_bank_icon;
    @BindView(R.id.tv_selected)
    TextView tv_selected;
    @BindView(R.id.tv_bank_info)
    TextView tv_bank_info;

    public PayGroupCreditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PayGroupCreditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_pay_group_credit, this, true);
        ButterKnife.bind(this, view);
    }

    /**
     * Same state setter as the balance row but private. The tag carries the state for uncheck, and
     * only 'normal', 'checked' and 'open' change the look.
     */
    private void setCheckState(TextView tv_selected, String state) {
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

    /**
     * Called by sibling rows; resets only a checked row and leaves 'open' or an unset tag
     * untouched.
     */
    public void uncheck() {
        final String state = (String) tv_selected.getTag();
        if ("checked".equals(state)) setCheckState(tv_selected, "normal");
    }


    /**
     * Puts its first argument under 'accountId' and the session user ID under 'userId', hands the
     * map and the open flag to the listener, then dismisses the dialog.
     */
    private static void openCreditAccount(String payRequestModel, DialogPayGroupFragment.PayGroupActionListener listener, String ifopenCredit, DialogPayGroupFragment fragment, View v) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("accountId", payRequestModel);
        requestMap.put("userId", UserSession.getUserId());
        listener.onRequestSubmitted(requestMap, ifopenCredit);
        fragment.dismiss();
    }

    /**
     * Unlike the balance row, reports through onGroupInfoRefresh before dismissing.
     */
    private static void confirmPayment(DialogPayGroupFragment.PayGroupActionListener listener, PayGroupRespModel groupInfo, DialogPayGroupFragment fragment, Long time) throws Exception {
        listener.onGroupInfoRefresh(groupInfo);
        fragment.dismiss();
    }

    public void updateCredit(DialogPayGroupFragment fragment) {
        PayGroupDialogAdapter adapter = fragment.getAdapter();
        DialogPayGroupFragment.PayGroupActionListener listener = fragment.getListener();
        PayGroupRespModel groupInfo = fragment.getPayGroupInfo();
        PayGroupBalanceView balanceView = fragment.getBalanceView();
        PayGroupEcardView ecardView = fragment.getEcardView();
        Context context = getContext();
        // Offline flag '1' hides the row; it is read from the public field, not a getter.
        if (TextHelper.textEquals(groupInfo.ifCreditOffline, "1")) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            // Both values come from the PaymentCache singleton; the request is dereferenced only
            // in the opened-account branch.
            PayRequestModel mRequest = PaymentCache.obtainInstance().getRequest();
            String payUrl = PaymentCache.obtainInstance().getPayUrl();
            String ifopenCredit = groupInfo.ifopenCredit;
            // Any value other than '1', null included, means no credit account. The row then shows
            // the open prompt, and only tv_selected, not the whole row, responds to clicks.
            if (!"1".equals(ifopenCredit)) {
                String text = String.format(context.getString(R.string.my67_218), context.getString(R.string.my34_134), context.getString(R.string.P33_157));
                tv_bank_info.setText(Html.fromHtml(text));
                setCheckState(tv_selected, "open");
                // Passes the cached pay URL as openCreditAccount's first argument, along with the
                // same open flag.
                tv_selected.setOnClickListener(v -> openCreditAccount(payUrl, listener, ifopenCredit, fragment, v));
                iv_bank_icon.setImageResource(R.drawable.icon_pay_group_credit_open);
            } else {
                // userCreditInfo is dereferenced without a null check, so the group info must
                // carry it whenever the open flag is '1'. All three amounts are parsed as
                // BigDecimal and must be numeric text.
                String amount = StringFormatUtils.toDisplayNumber(groupInfo.userCreditInfo.creditAvailableAmount);
                String displayNumber1 = StringFormatUtils.toDisplayNumber(mRequest.getPayMoney());
                String otherGroupPayMoney = groupInfo.getOtherGroupPayMoney();
                BigDecimal max = new BigDecimal(otherGroupPayMoney);
                BigDecimal amountMax = new BigDecimal(amount);
                BigDecimal payMoneyMax = new BigDecimal(displayNumber1);
                // Available credit at or above the other-group amount makes the row selectable.
                // For example, 100 against 80 qualifies, while 50 against 80 falls to the
                // insufficient branch.
                if (amountMax.compareTo(max) >= 0) {
                    if (PaymentTypes.isCredit(StringFormatUtils.toSafeString(groupInfo.getSelectPaymentCode()))) {
                        setCheckState(tv_selected, "checked");
                    } else {
                        setCheckState(tv_selected, "normal");
                    }
                    iv_bank_icon.setImageResource(R.drawable.icon_pay_group_credit_normal);
                    // A pay amount below 12.0 shows a fixed string instead of the amount. For
                    // example, 10.50 takes this branch, while 12.00 compares equal and shows the
                    // amount.
                    if (payMoneyMax.compareTo(BigDecimal.valueOf(12.0)) < 0) {
                        String text = String.format(context.getString(R.string.my67_217), context.getString(R.string.my34_134), context.getString(R.string.my67_261));
                        tv_bank_info.setText(Html.fromHtml(text));
                    } else {
                        String text = String.format(context.getString(R.string.my67_217), context.getString(R.string.my34_134), context.getString(R.string.P04_039) + amount);
                        tv_bank_info.setText(Html.fromHtml(text));
                    }
                    // Unlike the open prompt, the whole row is clickable here.
                    setOnClickListener(v -> {
                        groupInfo.setSelectPaymentCode("CREDIT");
                        adapter.setSelectPosition(-1);
                        balanceView.uncheck();
                        ecardView.deselectCards();
                        setCheckState(tv_selected, "checked");
                        // Uses the same 200 ms delay tied to the fragment as the balance row, so
                        // the check mark appears before the dialog closes.
                        RxTaskHelper.subscribeAfterMillis(fragment, 200, time -> confirmPayment(listener, groupInfo, fragment, time));
                    });
                } else {
                    setCheckState(tv_selected, "normal");
                    // Insufficient credit: unchecked, the amount with a suffix, and the open-style
                    // icon. This branch sets no click listener.
                    String text = String.format(context.getString(R.string.my67_218), context.getString(R.string.my34_134), context.getString(R.string.P04_039) + amount + context.getString(R.string.P04_006));
                    tv_bank_info.setText(Html.fromHtml(text));
                    iv_bank_icon.setImageResource(R.drawable.icon_pay_group_credit_open);
                }
            }
        }
    }

}
