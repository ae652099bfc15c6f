/*
 * Lets the user enter a coupon code, checks it through CouponCodePresenter and reports the result
 * to a CouponCodeListener when the dialog closes. bindContent prefills the field from the "pcCode"
 * argument, attaches the text and focus watchers and creates the presenter. Confirm builds the
 * query parameters through the host TicketBookConfirmActivity and asks the presenter to check the
 * code. The presenter answers through showCouponResult, showCouponError or showCouponCode.
 * resultFlag, shared with dismiss, decides what the listener receives: "1" sends the accepted
 * model, "0" sends null to clear the coupon, and the initial empty value sends nothing.
 */
package com.zalnolia.talrarix.common.dialogfragment.ticket_book;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.view.EditLineBaseView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.MvpDialogFragment;
import com.zalnolia.talrarix.common.dialogfragment.DialogTipFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.widget.edittext.EditTextField;
import com.zalnolia.talrarix.common.widget.line.EditLineView;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.ticket_book.TicketCouponCodeModel;
import com.zalnolia.talrarix.ticketbook.activity.TicketBookConfirmActivity;

import java.math.BigDecimal;

import app.input.CouponCodeView;

import app.ticket.presenter.CouponCodePresenter;

/**
 * 优惠券选择
 */
@NBSInstrumented
public class DialogCouponCodeFragment extends MvpDialogFragment<CouponCodePresenter> implements TextWatcher,
        CouponCodeView, View.OnFocusChangeListener {

    @BindView(R.id.et_coupon_code)
    EditTextField et_coupon_code;
    @BindView(R.id.tv_get_coupon_code)
    TextView tv_get_coupon_code;
    @BindView(R.id.tv_coupon_status)
    TextView tv_coupon_status;
    @BindView(R.id.tv_coupon_dialog_confirm)
    TextView tv_coupon_dialog_confirm;
    @BindView(R.id.line_edit_text_bottom)
    EditLineView line_edit_text_bottom;

    /**
     * Only read here; callbacks are skipped while it is null.
     */
    private CouponCodeListener listener;
    /**
     * Set only by showCouponCode. dismiss replaces it with null when resultFlag is "0".
     */
    private TicketCouponCodeModel couponModel;
    /**
     * Stays empty until there is a result: it becomes "1" after showCouponCode and "0" after the
     * clear button. Any other way of closing leaves it empty, so dismiss makes no callback.
     */
    private String resultFlag = "";

    @Override
    public void afterTextChanged(Editable s) {
        String coupon = s.toString();
        // Confirm is enabled only for a non-blank code, so emptying the field, as happens when it
        // gains focus, disables it.
        tv_coupon_dialog_confirm.setEnabled(!TextHelper.isBlankOrNull(coupon));
    }

    @Override
    protected void bindContent() {
        windowAnimation = R.style.PopupAnimationFromBottom;
        et_coupon_code.addTextChangedListener(this);
        et_coupon_code.setOnFocusChangeListener(this);
        String pcCode = getArguments().getString("pcCode");
        et_coupon_code.setText(pcCode);
        // afterTextChanged does not use the presenter, so creating it after the prefill is fine.
        // applyCouponCode and the get-code button both rely on it being set here.
        presenter = new CouponCodePresenter();
    }

    private void applyCouponCode() {
        String couponCode = et_coupon_code.getText().toString().replace("", "");
        // The host must be a TicketBookConfirmActivity, or the cast throws ClassCastException.
        // Confirm stays disabled for blank text, so a code is normally present when this runs.
        presenter.queryCouponCode(((TicketBookConfirmActivity) hostActivity).buildPcCodeParams(couponCode));
    }

    @Override
    public void showCouponCode(TicketCouponCodeModel model) {
        // Storing the model and setting "1" before dismiss makes dismiss hand this model to the
        // listener.
        couponModel = model;
        resultFlag = "1";
        dismiss();
    }

    /**
     * 查询优惠券是否可用错误，
     * @param msg 错误信息
     */
    @Override
    public void showCouponError(String msg) {
        // Marks the underline and the status text as errors and shows the get-code option.
        line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.ERROR);
        tv_coupon_status.setTextColor(ContextCompat.getColor(hostActivity, R.color.color_E5001A));
        tv_coupon_status.setText(msg);
        ViewUtils.setViewVisible(tv_get_coupon_code);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_coupon_code;
    }

    /**
     * 显示查询到的优惠券及其优惠信息
     */
    @Override
    public void showCouponResult(TicketCouponCodeModel model) {
        // Fills the field with the returned code but does not close the dialog; the listener is
        // told only through showCouponCode. The setText also re-enables confirm through
        // afterTextChanged.
        String couponCode = StringUtils2.toSafeString(model.couponcode);
        et_coupon_code.setText(couponCode);
        ViewUtils.setViewVisible(tv_get_coupon_code);
        tv_coupon_status.setTextColor(ContextCompat.getColor(hostActivity, R.color.color_007aff));
        if (model.isDiscountCoupon()) {
            // 根据优惠券类型模式获取优惠券折扣，
            BigDecimal decimal = new BigDecimal(StringUtils2.toDisplayNumber(model.couponAmount));
            BigDecimal sub = BigDecimal.ONE.subtract(decimal);
            if (sub.compareTo(BigDecimal.ONE) == 1) {
                sub = BigDecimal.ONE;
            }
            String couponAmount;
            // Example with an amount of "0.85": sub is 0.15, so the Chinese locale shows 0.15×10 =
            // 1.50, stripped to "1.5". Other locales compute 100 − 100×0.15 = 85.00, then ×100 =
            // 8500.00, then ÷100 = 85.00, stripped to "85%".
            if (LocaleUtils.isChineseLocale()) {
                couponAmount = sub.multiply(BigDecimal.TEN).stripTrailingZeros().toPlainString();
            } else {
                BigDecimal b100 = new BigDecimal("100");
                couponAmount = b100.subtract(b100.multiply(sub)).multiply(b100).divide(b100)
                        .stripTrailingZeros().toPlainString() + "%";
            }
            String info = hostActivity.getString(R.string.coupon_msg_discount);
            String content = String.format(info, couponCode, couponAmount);
            tv_coupon_status.setText(content);
        } else {
            // Fixed-amount coupons show the amount string as returned, formatted into the message
            // together with the code.
            String info = hostActivity.getString(R.string.coupon_msg_fixed_amount);
            String content = String.format(info, couponCode, StringUtils2.toSafeString(model.couponAmount));
            tv_coupon_status.setText(content);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void dismiss() {
        ViewUtils.hideKeyboardFrom(et_coupon_code);
        if (listener != null && !TextHelper.isBlankOrNull(resultFlag)) {
            if ("0".equals(resultFlag)) {
                couponModel = null;
            }
            listener.onCouponSelected(couponModel);
        }
        super.dismiss();
    }

    @OnClick({R.id.iv_close, R.id.tv_cancel, R.id.tv_coupon_dialog_confirm,
            R.id.tv_coupon_dialog_clear, R.id.tv_get_coupon_code,
            R.id.iv_coupon_tip})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_coupon_dialog_confirm:
                applyCouponCode();
                break;
            case R.id.tv_coupon_dialog_clear:
                // Setting "0" before dismiss makes dismiss report null, which removes any chosen
                // coupon.
                resultFlag = "0";
                AnalyticsUtils.trackEventAsync("JPYD30D");
                dismiss();
                break;
            case R.id.tv_get_coupon_code:
                // An empty code asks the presenter for the list of available codes. The same
                // TicketBookConfirmActivity cast applies as in applyCouponCode.
                presenter.queryPcCodeList(((TicketBookConfirmActivity) hostActivity).buildPcCodeParams(""));
                break;
            case R.id.iv_coupon_tip:
                String content = getString(R.string.dialog_coupon_code_tip);
                String confirm = getString(R.string.a_46_i_got_it);
                DialogTipFragment.showTip(hostActivity, new DialogInfoModel(getString(R.string.h_2_tip),
                        content, confirm, true));
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus empties the field and the status, which also disables confirm through
        // afterTextChanged. Losing focus only resets the underline style.
        if (hasFocus) {
            et_coupon_code.setText("");
            tv_coupon_status.setText("");
            line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.FOCUS);
            AnalyticsUtils.trackEventAsync("JPYD30B");
        } else {
            line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.NO_FOCUS);
        }
    }

    public interface CouponCodeListener {
        void onCouponSelected(TicketCouponCodeModel couponCode);
    }
}
