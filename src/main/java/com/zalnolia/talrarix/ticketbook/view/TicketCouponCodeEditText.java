/*
 * Inflates a layout into itself, binds four child views, and reports edits and taps on the
 * get-code view to a CouponCodeListener. The text watcher and focus listener are attached only in
 * setCouponCodeListener, so until it runs, typing reports nothing and focus changes have no
 * effect. Every text change, including those made by setCouponCode, showCouponInfo and the focus
 * handler, tells the listener whether the field is non-blank. Separately, setCouponSelection
 * stores a model and a code that hasCouponCode and getCouponSelectInfo read back without touching
 * the views.
 */
package com.zalnolia.talrarix.ticketbook.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrarix.base.view.EditLineBaseView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.EnvUtils;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.widget.edittext.EditTextField;
import com.zalnolia.talrarix.common.widget.line.EditLineView;
import com.zalnolia.talrarix.model.ticket_book.TicketCouponCodeModel;

import java.math.BigDecimal;

@NBSInstrumented
public class TicketCouponCodeEditText extends RelativeLayout implements TextWatcher, View.OnFocusChangeListener {

    /**
     * These four fields are filled by ButterKnife.bind in initView and are null until it runs.
     */
    @BindView(R.id.et_coupon_code)
    EditTextField et_coupon_code;
    @BindView(R.id.tv_get_coupon_code)
    TextView tv_get_coupon_code;
    @BindView(R.id.tv_coupon_status)
    TextView tv_coupon_status;
    @BindView(R.id.line_edit_text_bottom)
    EditLineView line_edit_text_bottom;

    /**
     * Empty by default, so hasCouponCode is false until setCouponSelection stores a non-blank
     * value; it is independent of the text in et_coupon_code, which getCouponCode reads instead.
     */
    private String couponCode = "";
    private TicketCouponCodeModel selectedCoupon;
    /**
     * Called without a null check in afterTextChanged and onClick, so setCouponCodeListener must
     * run with a non-null listener before the get-code view can be tapped.
     */
    private CouponCodeListener couponCodeListener;

    public TicketCouponCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public TicketCouponCodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Only afterTextChanged does work; the other two watcher callbacks are required by the
     * interface and left empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Reports on the whole current text, not the change: clearing the field on focus sends
        // false, and showCouponInfo writing "AB12" sends true.
        String code = editable.toString();
        couponCodeListener.onCouponCodeChecked(!StringUtils2.isBlankOrNull(code));
    }

    /**
     * Puts the underline into its error state, shows errorText in the status view and makes the
     * get-code view visible.
     */
    public void showError(String errorText) {
        line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.ERROR);
        tv_coupon_status.setTextColor(ContextCompat.getColor(getContext(), 2131099889));
        tv_coupon_status.setText(errorText);
        ViewUtils.setViewVisible(tv_get_coupon_code);
    }

    /**
     * Writes the model's code into the field, which fires the watcher, then fills the status text
     * from one of two format strings, each given the code as its first argument.
     */
    public void showCouponInfo(TicketCouponCodeModel couponCodeModel) {
        String code = ObjectUtils.toSafeString(couponCodeModel.couponcode);
        et_coupon_code.setText(code);
        ViewUtils.setViewVisible(tv_get_coupon_code);
        tv_coupon_status.setTextColor(ContextCompat.getColor(getContext(), 2131100002));
        if (couponCodeModel.isDiscountCoupon()) {
            // new BigDecimal throws NumberFormatException if the display form of couponAmount is
            // not a plain number; discount is 1 minus amount, capped at 1 when amount is negative.
            BigDecimal amount = new BigDecimal(ObjectUtils.toDisplayNumber(couponCodeModel.couponAmount));
            BigDecimal discount = BigDecimal.ONE.subtract(amount);
            if (discount.compareTo(BigDecimal.ONE) == 1) {
                discount = BigDecimal.ONE;
            }
            // Discount label: scaled by ten in one locale, shown as a percentage otherwise
            String label;
            if (EnvUtils.isChineseLocale()) {
                // Example: amount 0.2 gives discount 0.8, so 0.8 times 10 is 8.0, which
                // stripTrailingZeros and toPlainString turn into "8".
                label = discount.multiply(BigDecimal.TEN).stripTrailingZeros().toPlainString();
            } else {
                BigDecimal hundred = new BigDecimal("100");
                // Example: discount 0.8 gives 100 minus 80 = 20, then 20 times 100 = 2000 and 2000
                // divided by 100 = 20, shown as "20%". Dividing by 100 always terminates, so
                // divide cannot throw here.
                label = hundred.subtract(hundred.multiply(discount))
                        .multiply(hundred)
                        .divide(hundred)
                        .stripTrailingZeros().toPlainString() + "%";
            }
            String desc = getContext().getString(2131824737);
            tv_coupon_status.setText(String.format(desc, code, label));
        } else {
            // Non-discount coupons show couponAmount as given, with none of the numeric parsing
            // above.
            String desc = getContext().getString(2131824734);
            tv_coupon_status.setText(String.format(desc, code,
                    ObjectUtils.toSafeString(couponCodeModel.couponAmount)));
        }
    }

    /**
     * Both constructors call this, so the child fields are bound before any other method can run;
     * inflate attaches the layout with this widget as its parent.
     */
    public void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(2131560198, this);
        ButterKnife.bind(this, view);
    }

    /**
     * Checks the stored couponCode, not the text currently in the field.
     */
    public boolean hasCouponCode() {
        return !StringUtils2.isBlankOrNull(couponCode);
    }

    /**
     * Stores both values without updating any view or notifying the listener.
     */
    public void setCouponSelection(TicketCouponCodeModel ticketCouponCodeModel, String couponCode) {
        selectedCoupon = ticketCouponCodeModel;
        this.couponCode = couponCode;
    }

    /**
     * Removes only space characters: "AB 12 3" becomes "AB123", while tabs or other whitespace
     * stay.
     */
    public String getCouponCode() {
        return et_coupon_code.getText().toString().replace(" ", "");
    }

    public TicketCouponCodeModel getCouponSelectInfo() {
        return selectedCoupon;
    }

    /**
     * Reached through the binding's click listener, which wraps the call in its own
     * instrumentation enter and exit pair, so the two pairs nest; only the get-code id reaches the
     * listener.
     */
    @OnClick(R.id.tv_get_coupon_code)
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (view.getId() == R.id.tv_get_coupon_code) {
            couponCodeListener.onGetCouponClick();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Gaining focus clears the entry and the status text, which makes the watcher report
        // false, sets the focus underline and sends an analytics event; losing focus only resets
        // the underline and keeps the text.
        if (hasFocus) {
            et_coupon_code.setText("");
            tv_coupon_status.setText("");
            line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.FOCUS);
            AnalyticsTracker.trackEventAsync("JPYD30B");
        } else {
            line_edit_text_bottom.setBackgroundColor(EditLineBaseView.EditStatus.NO_FOCUS);
        }
    }

    /**
     * Goes through setText, so once the watcher is registered this also reports to the listener.
     */
    public void setCouponCode(String couponCode) {
        et_coupon_code.setText(couponCode);
    }

    /**
     * Each call adds this widget as a text watcher again, because addTextChangedListener appends
     * to a list, so a second call makes afterTextChanged report every edit twice; the focus
     * listener is replaced rather than added.
     */
    public void setCouponCodeListener(final CouponCodeListener couponCodeListener) {
        this.couponCodeListener = couponCodeListener;
        et_coupon_code.addTextChangedListener(TicketCouponCodeEditText.this);
        et_coupon_code.setOnFocusChangeListener(TicketCouponCodeEditText.this);
    }

    /**
     * onCouponCodeChecked receives true when the field holds non-blank text.
     */
    public interface CouponCodeListener {
        void onGetCouponClick();

        void onCouponCodeChecked(boolean codeExist);
    }
}
