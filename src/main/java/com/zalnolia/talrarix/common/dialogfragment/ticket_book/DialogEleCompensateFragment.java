/*
 * A dialog where the user enters a per-passenger amount of electronic compensation, capped by
 * maxUnitPrice and required to be a multiple of 10. Every edit recomputes the shown total, the
 * amount times the passenger count, and toggles the confirm button. Confirming validates the
 * input, stores the amount and sets resultCode "1"; "don't use" sets "0". The overridden dismiss
 * calls the listener only when resultCode is set, sending 0 for "0". bindContent reads the
 * arguments, so show must set them first.
 */
package com.zalnolia.talrarix.common.dialogfragment.ticket_book;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.view.EditLineBaseView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.dialogfragment.DialogTipFragment;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.line.EditLineView;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;

import java.math.BigDecimal;

@NBSInstrumented
public class DialogEleCompensateFragment extends BaseDialogFragment implements
        TextWatcher,
        View.OnFocusChangeListener {

    private int passengerCount;// 选择乘机人个数，作为乘数
    private int maxUnitPrice;//限制填写的单价
    private int selectedMoney;//选择的钱
    private OnCompensateListener listener;
    /**
     * Stays empty until confirm or "don't use" is tapped; dismiss reads it to decide whether to
     * notify.
     */
    private String resultCode = "";
    @BindView(R.id.tv_use_money)
    TextView tv_use_money;
    @BindView(R.id.tv_tip_info)
    TextView tv_tip_info;
    @BindView(R.id.tv_person_number_money)
    TextView tv_person_number_money;
    @BindView(R.id.line_edit_text_bottom)
    EditLineView line_edit_text_bottom;
    @BindView(R.id.et_ele_money)
    EditText et_ele_money;
    @BindView(R.id.tv_coupon_dialog_confirm)
    TextView tv_coupon_dialog_confirm;

    /**
     * The text must parse as a decimal or BigDecimal throws NumberFormatException, so
     * afterTextChanged maps "" and "." to "0" first. Example: "25" with 3 passengers shows 75.
     */
    private void updateTotalMoney(String str) {
        BigDecimal entMoney = new BigDecimal(str);
        BigDecimal multiply = entMoney.multiply(new BigDecimal(passengerCount));
        String text = String.format(getString(R.string.eleCompensateMoney), "" + passengerCount, multiply.toString());
        tv_person_number_money.setText(Html.fromHtml(text));
    }

    /**
     * These keys are read back in bindContent.
     */
    private Bundle buildArguments(int totalMoney, int maxUnitPriceInput, int selectPersonNumber, int compensateMoneyPerPerson) {
        Bundle bundle = new Bundle();
        bundle.putInt("eleCompensateTotalMoney", totalMoney);
        bundle.putInt("maxUnitEtcvPrice", maxUnitPriceInput);
        bundle.putInt("passengerNumber", selectPersonNumber);
        bundle.putInt("selectEtcvMoney", compensateMoneyPerPerson);
        return bundle;
    }

    private boolean validateInput() {
        String money = et_ele_money.getText().toString();
        BigDecimal ent_money = new BigDecimal(money);
        // compareTo ignores scale, so "30.0" leaves 0.0 and passes. "35" leaves 5 and "30.5"
        // leaves 0.5, and both are rejected.
        boolean allow = ent_money.remainder(BigDecimal.TEN).compareTo(BigDecimal.ZERO) == 0; // 可被10整除
        // On rejection the tip turns red and the underline shows the error state; the confirm
        // button keeps the state afterTextChanged gave it.
        if (!allow) {
            tv_tip_info.setTextColor(ContextCompat.getColor(hostActivity, R.color.red_txt_color));
            tv_tip_info.setText(R.string.eleCompensateTip);
            line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.ERROR);
        }
        return allow;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_ele_compensate;
    }

    @Override
    protected void bindContent() {
        windowAnimation = R.style.DialogOutAnim;
        // Listeners are attached before the prefilled amount is set below. setText then runs
        // afterTextChanged, which updates the total and the button for that amount.
        et_ele_money.addTextChangedListener(this);
        et_ele_money.setOnFocusChangeListener(this);
        Bundle bundle = getArguments();

        int totalMoney = bundle.getInt("eleCompensateTotalMoney");
        maxUnitPrice = bundle.getInt("maxUnitEtcvPrice");
        passengerCount = bundle.getInt("passengerNumber");
        selectedMoney = bundle.getInt("selectEtcvMoney");

        String s = String.format(getString(R.string.eleCompensateTotal), getString(R.string.eletronic_compensate) + "  ", "" + totalMoney);
        tv_use_money.setText(Html.fromHtml(s));
        tv_tip_info.setText(getString(R.string.eleCompensateLimit, "" + maxUnitPrice));
        // Shows a zero total up front, because with no prefilled amount no text change fires.
        updateTotalMoney("0");
        // A previous amount is restored only when it is positive.
        if (selectedMoney > 0) {
            et_ele_money.setText("" + selectedMoney);
        }
    }

    @Override
    public void dismiss() {
        ViewUtils.hideKeyboardFrom(et_ele_money);
        if (listener != null && !TextHelper.isEmpty(resultCode)) {
            // "0" forces zero even over a positive prefilled amount: with 50 prefilled, "don't
            // use" sends 0.
            if ("0".equals(resultCode)) {
                selectedMoney = 0;
            }
            // Runs on every dismissal path, including the close icons, whenever resultCode has
            // been set.
            listener.onCompensated(selectedMoney);
        }
        super.dismiss();

    }

    public void setListener(OnCompensateListener listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String inputText = s.toString();
        // An empty field or a lone decimal point counts as 0. That keeps the confirm button
        // disabled and the total at zero.
        if (TextHelper.isEmpty(inputText) || ".".equals(inputText)) {
            inputText = "0";
        }
        updateTotalMoney(inputText);

        BigDecimal inputMoney = new BigDecimal(inputText);
        // Positive amounts are checked against maxUnitPrice. With a cap of 100, 150 disables
        // confirm and shows the red limit text, while 80 enables it and restores the hint. Zero or
        // less only disables confirm and leaves the tip as it was.
        if (inputMoney.compareTo(BigDecimal.ZERO) > 0) {
            boolean moreThanLimit = inputMoney.compareTo(new BigDecimal(maxUnitPrice)) > 0;
            if (moreThanLimit) {
                tv_tip_info.setTextColor(ContextCompat.getColor(hostActivity, R.color.red_txt_color));
                tv_tip_info.setText(R.string.amount_limit);
                tv_coupon_dialog_confirm.setEnabled(false);
                line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.ERROR);
            } else {
                tv_tip_info.setTextColor(ContextCompat.getColor(hostActivity, R.color.yellow_white));
                tv_tip_info.setText(getString(R.string.eleCompensateLimit, "" + maxUnitPrice));
                tv_coupon_dialog_confirm.setEnabled(true);
                line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.FOCUS);
            }
        } else {
            tv_coupon_dialog_confirm.setEnabled(false);
        }
    }

    @OnClick({R.id.iv_close, R.id.view_close, R.id.tv_coupon_dialog_confirm, R.id.tv_dont_use_etcv, R.id.img_tip})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tv_coupon_dialog_confirm: // 确定
                if (validateInput()) {
                    // intValue drops any fraction; validateInput has already passed only multiples
                    // of 10, so "30.0" becomes 30.
                    selectedMoney = new BigDecimal(et_ele_money.getText().toString()).intValue();
                    resultCode = "1";
                    dismiss();
                }
                break;
            case R.id.tv_dont_use_etcv: // 不使用电子凭证
                resultCode = "0";
                dismiss();
                break;
            case R.id.img_tip:// 凭证说明
                // Opens an info dialog on top; this dialog stays open.
                String message = getString(R.string.useElectronicCompensate);
                String buttonText = getString(R.string.gotIt);
                String title = getString(R.string.eleCompensateInstructions);
                DialogInfoModel infoModel = new DialogInfoModel(title, message, buttonText, true);
                DialogTipFragment.showTip(hostActivity, infoModel);
                break;
            // Closing here leaves resultCode as it is; while it is still empty, dismiss skips the
            // listener.
            case R.id.iv_close:
            case R.id.view_close:
                dismiss();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public interface OnCompensateListener {
        void onCompensated(int money);
    }

    public static void show(AppCompatActivity activity, OnCompensateListener listener,
                            int totalMoney, int maxUnitPriceInput, int selectPersonNumber, int compensateMoneyPerPerson) {
        // Hides the activity's keyboard before the dialog opens.
        ViewUtils.hideKeyboard(activity);
        DialogEleCompensateFragment fragment = new DialogEleCompensateFragment();
        fragment.setListener(listener);
        Bundle bundle = fragment.buildArguments(totalMoney, maxUnitPriceInput, selectPersonNumber, compensateMoneyPerPerson);
        fragment.setArguments(bundle);
        fragment.showIn(activity, DialogEleCompensateFragment.class.getSimpleName());
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only the underline of an empty field follows focus; once there is text, afterTextChanged
        // sets the underline.
        String inputText = et_ele_money.getText().toString();
        if (TextHelper.isEmpty(inputText)) { // 没有输入内容
            if (hasFocus) {
                line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.FOCUS);
            } else {
                line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.NO_FOCUS);
            }
        }
    }
}
