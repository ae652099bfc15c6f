/*
 * Renders the prepaid-card option inside a group payment dialog. It has a header showing the total
 * wallet balance and two card slots, D and E, each with its own balance line and tick. bindData
 * reads everything it needs from DialogPayGroupFragment. It then decides, by BigDecimal
 * comparisons, which cards can cover the amount owed, and sets the enabled, selected and visible
 * states through updateCardState and applySelection. Tapping a card writes its payment code into
 * the shared PayGroupRespModel, clears the choices held by the adapter and the credit and balance
 * views, highlights the card and then passes the model to the dialog's listener. bindData must run
 * before any tap, since it installs the card click listeners.
 */
package com.zalnolia.talrarix.pay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrarix.base.model.pay.PayEcardModel;
import com.talrarix.base.model.pay.PayGroupRespModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.pay.DialogPayGroupFragment;
import com.zalnolia.talrarix.common.utils.NumberUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.pay.adapter.PayGroupDialogAdapter;

import app.passenger.CodeTypes;

import app.network.rx.RxTaskHelper;

import java.math.BigDecimal;

public class PayGroupEcardView extends LinearLayout {
    /**
     * Filled by ButterKnife.bind in init. The header trio (icon, title, wallet text) is enabled
     * only when at least one card can pay.
     */
    @BindView(R.id.iv_ecardpay)
    ImageView iv_ecardpay;
    @BindView(R.id.tv_ecardpay_title)
    TextView tv_ecardpay_title;
    @BindView(R.id.tv_wallet_ecardpay)
    TextView tv_wallet_ecardpay;
    @BindView(R.id.rl_ecard_pay)
    RelativeLayout rl_ecard_pay;
    @BindView(R.id.tv_ecard_d)
    TextView tv_ecard_d;
    @BindView(R.id.tv_ecard_d_money)
    TextView tv_ecard_d_money;
    @BindView(R.id.iv_selected_d)
    ImageView iv_selected_d;
    @BindView(R.id.rl_ecard_d)
    RelativeLayout rl_ecard_d;
    @BindView(R.id.tv_ecard_e)
    TextView tv_ecard_e;
    @BindView(R.id.tv_ecard_e_money)
    TextView tv_ecard_e_money;
    @BindView(R.id.tv_ecardpay_status)
    TextView tv_ecardpay_status;
    @BindView(R.id.tv_money_less_e)
    TextView tv_money_less_e;
    @BindView(R.id.tv_money_less_d)
    TextView tv_money_less_d;
    @BindView(R.id.iv_selected_e)
    ImageView iv_selected_e;
    @BindView(R.id.rl_ecard_e)
    RelativeLayout rl_ecard_e;
    @BindView(R.id.rl_ecard_pay_info)
    RelativeLayout rl_ecard_pay_info;


    /**
     * Both constructors go through init, so the layout is inflated and every bound field is
     * assigned before the view is used.
     */
    public PayGroupEcardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PayGroupEcardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        // Inflating with this as the root attaches the layout's children to this LinearLayout, so
        // the vertical orientation set above lays them out; the returned root is this view itself.
        View root = LayoutInflater.from(context).inflate(R.layout.pay_group_ecard, this);
        ButterKnife.bind(this, root);
    }

    /**
     * Target of the error-status click: tells the listener the group payment was cancelled, then
     * closes the dialog.
     */
    private static void onCancelClick(DialogPayGroupFragment.PayGroupActionListener listener, DialogPayGroupFragment dialog, View view) {
        listener.onCancel();
        dialog.dismiss();
    }

    /**
     * Receives the model after onDCardSelected has stored "CACARD" in it, starts the group payment
     * through the listener, then dismisses the dialog.
     */
    private static void confirmDCardPayment(DialogPayGroupFragment.PayGroupActionListener listener, PayGroupRespModel payGroupInfo, DialogPayGroupFragment dialog, Long aLong) throws Exception {
        listener.onGroupPayStart(payGroupInfo);
        dialog.dismiss();
    }

    /**
     * Order matters: the code is written first, then every other payment choice is cleared
     * (adapter position -1, credit and balance views unchecked, both cards deselected) so only D
     * ends up highlighted, and only then is the confirmation handed off.
     */
    private void onDCardSelected(PayGroupRespModel payGroupInfo, PayGroupDialogAdapter adapter,
                                 PayGroupCreditView creditView, PayGroupBalanceView balanceView,
                                 DialogPayGroupFragment dialog, DialogPayGroupFragment.PayGroupActionListener listener, View view) {
        payGroupInfo.setSelectPaymentCode("CACARD");
        adapter.setSelectPosition(-1);
        creditView.uncheck();
        balanceView.uncheck();
        deselectCards();
        updateCardState(rl_ecard_d, tv_ecard_d, tv_ecard_d_money, iv_selected_d,
                true, true);
        // The confirmation is not called inline; it goes to RxTaskHelper.subscribeAfterMillis
        // together with the dialog and the value 200.
        RxTaskHelper.subscribeAfterMillis(dialog, 200, aLong -> confirmDCardPayment(listener, payGroupInfo, dialog, aLong));
    }

    /**
     * Same as confirmDCardPayment, reached from onECardSelected after "CAECARD" has been stored.
     */
    private static void confirmECardPayment(DialogPayGroupFragment.PayGroupActionListener listener, PayGroupRespModel payGroupInfo, DialogPayGroupFragment dialog, Long aLong) throws Exception {
        listener.onGroupPayStart(payGroupInfo);
        dialog.dismiss();
    }

    /**
     * Mirror of onDCardSelected for card E: stores "CAECARD", clears the other choices and
     * highlights E before handing off the confirmation.
     */
    private void onECardSelected(PayGroupRespModel payGroupInfo, PayGroupDialogAdapter adapter, PayGroupCreditView creditView,
                                 PayGroupBalanceView balanceView, DialogPayGroupFragment dialog, DialogPayGroupFragment.PayGroupActionListener listener, View v) {
        payGroupInfo.setSelectPaymentCode("CAECARD");
        adapter.setSelectPosition(-1);
        creditView.uncheck();
        balanceView.uncheck();
        deselectCards();
        updateCardState(rl_ecard_e, tv_ecard_e, tv_ecard_e_money, iv_selected_e,
                true, true);
        RxTaskHelper.subscribeAfterMillis(dialog, 200, aLong -> confirmECardPayment(listener, payGroupInfo, dialog, aLong));
    }

    /**
     * With selected true, only the selected state and the tick change, and the enabled state is
     * left as it was. With selected false, the tick is hidden and enabled is applied, but the
     * selected flags are cleared only when enabled is true. Example: (enabled=false,
     * selected=false) greys the card out while keeping any earlier selected flag, which bindData
     * then overwrites in applySelection.
     */
    private void updateCardState(View card, TextView tvTitle, TextView tvMoney, ImageView ivSelected, boolean enabled, boolean selected) {
        if (selected) {
            card.setSelected(true);
            tvTitle.setSelected(true);
            tvMoney.setSelected(true);
            ivSelected.setVisibility(VISIBLE);
        } else {
            if (enabled) {
                card.setSelected(false);
                tvTitle.setSelected(false);
                tvMoney.setSelected(false);
            }
            card.setEnabled(enabled);
            tvTitle.setEnabled(enabled);
            tvMoney.setEnabled(enabled);
            ivSelected.setVisibility(GONE);
        }
    }

    /**
     * Recomputes both cards' selected state from one code string through CodeTypes. Unlike
     * updateCardState, it also clears selection and hides the tick on a card the code does not
     * match, and it leaves enabled and the title views untouched.
     */
    private void applySelection(String selectedCode,
                                RelativeLayout rlD, RelativeLayout rlE,
                                TextView tvMoneyD, TextView tvMoneyE,
                                ImageView ivSelectedD, ImageView ivSelectedE) {
        boolean dSel = CodeTypes.isCode0D(selectedCode);
        boolean eSel = CodeTypes.isCode0E(selectedCode);

        rlD.setSelected(dSel);
        rlE.setSelected(eSel);
        tvMoneyD.setSelected(dSel);
        tvMoneyE.setSelected(eSel);
        ivSelectedD.setVisibility(dSel ? VISIBLE : GONE);
        ivSelectedE.setVisibility(eSel ? VISIBLE : GONE);
    }

    /**
     * Resets only cards that are currently selected, and resets them to enabled; an unselected,
     * disabled card keeps its greyed-out look.
     */
    public void deselectCards() {
        if (rl_ecard_e.isSelected()) {
            updateCardState(rl_ecard_e, tv_ecard_e, tv_ecard_e_money, iv_selected_e, true, false);
        }
        if (rl_ecard_d.isSelected()) {
            updateCardState(rl_ecard_d, tv_ecard_d, tv_ecard_d_money, iv_selected_d, true, false);
        }
    }

    /**
     * Precondition: dialog.getPayGroupInfo() must be non-null, since its fields are read directly.
     * Calling again recomputes every state and replaces both card click listeners.
     */
    public void bindData(DialogPayGroupFragment dialog) {
        PayGroupDialogAdapter adapter = dialog.getAdapter();
        DialogPayGroupFragment.PayGroupActionListener listener = dialog.getListener();
        PayGroupRespModel payGroupInfo = dialog.getPayGroupInfo();
        PayGroupCreditView creditView = dialog.getCreditView();
        PayGroupBalanceView balanceView = dialog.getBalanceView();
        Context context = getContext();
        // Visibility is set from the offline flag first, but a missing prepaidcardInfo below still
        // hides the whole view whatever the flag says.
        if (TextHelper.isSameText(payGroupInfo.ifPrepaidcardOffline, "1")) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
        PayGroupRespModel.EcardPayInfo ecardPayInfo = payGroupInfo.prepaidcardInfo;
        if (ecardPayInfo == null) {
            setVisibility(GONE);
            return;
        }
        PayEcardModel cardD = ecardPayInfo.talrarixDCardInfo;
        PayEcardModel cardE = ecardPayInfo.talrarixECardInfo;

        // 不支付时，卡显示 灰色，无法变成高亮
        if (cardD == null) {
            rl_ecard_d.setVisibility(View.INVISIBLE);   //总是占两个位置，第一个不显示，只占位置
        } else {
            rl_ecard_d.setVisibility(VISIBLE);
        }
        if (cardE == null) {
            rl_ecard_e.setVisibility(View.INVISIBLE);
        } else {
            rl_ecard_e.setVisibility(VISIBLE);
        }
        // Both flags start false, so a zero or negative total balance leaves both cards unable to
        // pay.
        boolean eCanSelect = false;
        boolean dCanSelect = false;
        boolean hideErrorTip = false;
        String errorPayText = "";
        String cardDWallet = "";
        String cardEWallet = "";
        String totalWallet = NumberUtils.toDisplayNumber(ecardPayInfo.totalAvailableBalance);

        // BigDecimal parses the display string, so toDisplayNumber must return a plain numeric
        // string; anything else throws NumberFormatException here.
        BigDecimal availableBalance = new BigDecimal(totalWallet);
        int res = availableBalance.compareTo(BigDecimal.ZERO);
        // Example: a total of 50.00 and getOtherGroupPayMoney "30", with D holding 20.00 and E
        // holding 40.00, gives dCanSelect false (20 < 30) and eCanSelect true (40 >= 30). A
        // balance exactly equal to the amount counts as enough, and a null card is never
        // selectable.
        if (res > 0) {
            cardDWallet = cardD == null ? "" : NumberUtils.toDisplayNumber(cardD.availableBalance);
            cardEWallet = cardE == null ? "" : NumberUtils.toDisplayNumber(cardE.availableBalance);
            String otherGroupPayMoney = payGroupInfo.getOtherGroupPayMoney();

            //支付时，去判断每个卡余额
            BigDecimal groupPayMoney = new BigDecimal(otherGroupPayMoney);
            BigDecimal DReminder = cardD == null ? null : new BigDecimal(cardDWallet);
            BigDecimal EReminder = cardE == null ? null : new BigDecimal(cardEWallet);
            dCanSelect = DReminder != null && DReminder.compareTo(groupPayMoney) >= 0; //dCanSelect 表示 D 支付卡可用
            eCanSelect = EReminder != null && EReminder.compareTo(groupPayMoney) >= 0; //eCanSelect 表示 E 支付卡可用
        } else {
            // A non-positive total skips the per-card checks; hideErrorTip then switches the panel
            // into its error state below.
            hideErrorTip = true;
        }

        if (eCanSelect || dCanSelect) {
            iv_ecardpay.setEnabled(true);
            tv_ecardpay_title.setEnabled(true);
            tv_wallet_ecardpay.setEnabled(true);
        } else {
            iv_ecardpay.setEnabled(false);
            tv_ecardpay_title.setEnabled(false);
            tv_wallet_ecardpay.setEnabled(false);
        }

        boolean hideEcardDetail = false;
        View.OnClickListener errorInfoClick = null;
        boolean useECard = false;
        boolean useDCard = false;
        tv_wallet_ecardpay.setText(context.getString(R.string.lost_money) + context.getString(R.string.assets) + totalWallet);
        // Error branch: the card detail area is hidden, the status line shows
        // pay_error_exceed_max_amount with a warning icon, and tapping the status cancels through
        // onCancelClick.
        if (hideErrorTip) {
            hideEcardDetail = true;
            errorPayText = this.getContext().getString(R.string.pay_error_exceed_max_amount);
            errorInfoClick = v -> {
                onCancelClick(listener, dialog, v);
            };
        } else {
            tv_ecard_d_money.setText(getContext().getString(R.string.ecard_pay_wallet_left) + cardDWallet);
            tv_ecard_e_money.setText(getContext().getString(R.string.ecard_pay_wallet_left) + cardEWallet);
            // D is checked first, so if the model reports both cards selected, only D is used.
            if (payGroupInfo.isSelectCardD()) {
                useDCard = true;
            } else if (payGroupInfo.isSelectCardE()) {
                useECard = true;
            }
            errorInfoClick = null;
            // The shortfall hint shows under each card that cannot cover the amount, including a
            // missing card, whose slot is invisible anyway.
            tv_money_less_d.setVisibility(dCanSelect ? GONE : VISIBLE);
            tv_money_less_e.setVisibility(eCanSelect ? GONE : VISIBLE);
        }
        int errorMessageVi = hideEcardDetail ? GONE : VISIBLE;
        tv_ecardpay_status.setText(errorPayText);
        // The warning icon goes in the end (right) position only when there is status text;
        // resource id 0 removes a drawable.
        if (TextHelper.isBlankOrNull(errorPayText)) {
            tv_ecardpay_status.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            tv_ecardpay_status.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_warning_new, 0);
        }
        // Passing null here removes any cancel handler left over from an earlier error-state bind.
        tv_ecardpay_status.setOnClickListener(errorInfoClick);
        rl_ecard_pay_info.setVisibility(errorMessageVi);
        // If useDCard is true, D is ticked whatever dCanSelect says; otherwise dCanSelect decides
        // whether the card is enabled or greyed out. The same holds for E below.
        updateCardState(rl_ecard_d, tv_ecard_d, tv_ecard_d_money, iv_selected_d,
                dCanSelect, useDCard);

        updateCardState(rl_ecard_e, tv_ecard_e, tv_ecard_e_money, iv_selected_e,
                eCanSelect, useECard);
        rl_ecard_pay.setEnabled(eCanSelect || dCanSelect);
        // "0D" or "0E" is passed when the model selects D or E, and an empty string otherwise.
        // applySelection then rewrites both cards' selected state, overriding what updateCardState
        // set.
        String cardCode = useDCard ? "0D" : (useECard ? "0E" : "");
        applySelection(cardCode, rl_ecard_d, rl_ecard_e, tv_ecard_d_money, tv_ecard_e_money, iv_selected_d, iv_selected_e);
        // Listeners are set on both rows whatever their state. Android does not deliver clicks to
        // a disabled view, so a card greyed out above cannot be chosen.
        rl_ecard_d.setOnClickListener(v -> onDCardSelected(payGroupInfo, adapter, creditView, balanceView, dialog, listener, v));
        rl_ecard_e.setOnClickListener(v -> onECardSelected(payGroupInfo, adapter, creditView, balanceView, dialog, listener, v));
    }
}
