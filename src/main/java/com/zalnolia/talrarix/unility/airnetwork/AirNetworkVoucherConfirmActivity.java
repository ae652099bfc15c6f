/*
 * Confirmation screen for buying an air-network voucher, paid either online with money or with
 * mileage. handleIntent reads the product from the "data" extra, which launch puts there, fills in
 * the static text and attaches listeners. Changing the payment method and resuming both rerun
 * refreshPriceDisplay and then onContentChanged, so the price text, isMileageEnough and the submit
 * button's enabled state stay in step. Online submission goes straight to the presenter. Mileage
 * submission first goes through a phone-code dialog and then a password dialog. The presenter then
 * calls navigateToPayment to start the payment.
 */
package com.zalnolia.talrarix.unility.airnetwork;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogPwdFragment;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogPhoneValidFragment;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.checkbox.CheckBoxInstruction;
import com.zalnolia.talrarix.common.widget.layout.ContactAddLayout;
import com.zalnolia.talrarix.common.widget.layout.OrderTitleLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.layout.WarmPromptView;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;
import com.zalnolia.talrarix.model.air_network.AirNetWorkVoucherProductModel;
import com.zalnolia.talrarix.personcenter.login.activity.LoginActivity;

import app.user.UserSession;

import app.text.OrderHelper;

import app.voucher.VoucherOrderPresenter;

import contract.AirNetworkVoucherConfirmPresenter;
import contract.AirNetworkVoucherConfirmView;

@NBSInstrumented
public class AirNetworkVoucherConfirmActivity extends ActionBarActivity<AirNetworkVoucherConfirmPresenter>
        implements AirNetworkVoucherConfirmView {

    @BindView(R.id.contact_layout)
    ContactAddLayout contactLayout;
    @BindView(R.id.tv_seat_chose_book_submit)
    TextView tvSeatChoseBookSubmit;
    @BindView(R.id.warmPromptView)
    WarmPromptView warmPromptView;

    @BindView(R.id.cb_agree_instruction)
    CheckBoxInstruction cbAgreeInstruction;
    @BindView(R.id.view_bg)
    View viewBg;

    @BindView(R.id.order_title_layout)
    OrderTitleLayout orderTitleLayout;
    @BindView(R.id.ll_content)
    NestedScrollView llContent;
    @BindView(R.id.layout_bottom)
    ConstraintLayout layoutBottom;
    @BindView(R.id.fl_bottom)
    FrameLayout flBottom;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_order_details)
    TextView tvOrderDetails;
    @BindView(R.id.tv_seat_chose_free)
    TextView tvSeatChoseFree;
    @BindView(R.id.tv_price)
    AirTextView tvPrice;
    @BindView(R.id.tv_mileage_less)
    TextView tvMileageLess;
    @BindView(R.id.cl_time)
    TitleContentLayout clTime;
    @BindView(R.id.cl_product)
    TitleContentLayout clProduct;
    @BindView(R.id.rb_online_payment)
    RadioButton rbOnlinePayment;
    @BindView(R.id.rb_mileage_pay)
    RadioButton rbMileagePay;
    @BindView(R.id.rg_payment_method)
    RadioGroup rgPaymentMethod;
    @BindView(R.id.tv_payment_method_name)
    MarqueeTextView tvPaymentMethodName;
    @BindView(R.id.cl_payment_method)
    ConstraintLayout clPaymentMethod;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    /**
     * Null when the intent lacks the "data" extra. handleIntent then stops early and onResume
     * skips the refresh.
     */
    private AirNetWorkVoucherProductModel productModel;
    private boolean isMileagePay = false;
    /**
     * True only for a logged-in user whose mileage covers the product's mileage price. Mileage
     * submission stays disabled while it is false.
     */
    boolean isMileageEnough = false;

    /**
     * The agreement text itself is ignored; any change just re-evaluates whether submit is
     * allowed.
     */
    private void onAgreementChanged(String txt) {
        onContentChanged();
    }

    /**
     * Any id other than rb_online_payment counts as mileage pay. When not logged in, login is
     * opened and onResume re-checks on return.
     */
    private void onPaymentMethodChanged(RadioGroup group, @IdRes int checkedId) {
        if (checkedId == R.id.rb_online_payment) {
            isMileagePay = false;
        } else {
            isMileagePay = true;
            if (!UserSession.isLogin()) {
                // isMileagePay is already true when login opens; onResume resets to online payment
                // if the user comes back still logged out.
                LoginActivity.startLoginForResult(self());
            }
        }
        refreshPriceDisplay();
        onContentChanged();
    }

    /**
     * The code comes from the phone-code dialog, and pwdOrSid from the password dialog.
     */
    private void submitOrder(String code, String pwdOrSid) {
        presenter.submitVoucherOrder(isMileagePay, productModel, contactLayout.getContactsModel(), pwdOrSid, code);
    }

    private void confirmPasswordAndSubmit(String code) {
        // The password entered in the dialog is passed with the earlier phone code.
        DialogPwdFragment.show(self(), getString(R.string.dialog_pwd_title), "", "", code1 ->  submitOrder(code, code1));
    }

    public static void launch(Context context, AirNetWorkVoucherProductModel model) {
        Intent intent = new Intent(context, AirNetworkVoucherConfirmActivity.class);
        intent.putExtra("data", model);
        context.startActivity(intent);
    }

    /**
     * Switches the tag, price and product content between the mileage and money presentations. In
     * mileage mode it also decides isMileageEnough and the submit label.
     */
    private void refreshPriceDisplay() {
        if (isMileagePay) {
            tvTag.setText(getString(R.string.product_mileage_new));
            tvPrice.setText(productModel.PRODUCT_MILE + getString(R.string.product_mileage));
            clProduct.setContentText(productModel.PRODUCT_MILE + getString(R.string.product_mileage));
            if (UserSession.isLogin()) {
                int mileageAmount = TextHelper.parseIntOrZero(UserSession.getMileage());
                // Unparsable mileage counts as 0, and an unparsable price counts as
                // Integer.MAX_VALUE, so a bad price never counts as affordable. For example, a
                // balance of "500" against a price of "800" shows the shortfall with 500, changes
                // the button label and leaves isMileageEnough false.
                int price = TextHelper.parseIntOrDefault(productModel.PRODUCT_MILE, Integer.MAX_VALUE);
                if ((mileageAmount < price)) {
                    tvMileageLess.setText(getString(R.string.target_mileage_less, mileageAmount + ""));
                    tvMileageLess.setVisibility(View.VISIBLE);
                    tvSeatChoseBookSubmit.setText(getString(R.string.mileage_get));
                    isMileageEnough = false;
                } else {
                    tvSeatChoseBookSubmit.setText(getString(R.string.language_new_2_3_0_123));
                    tvMileageLess.setVisibility(View.GONE);
                    isMileageEnough = true;
                }
            } else {
                // A logged-out user is never treated as having enough mileage.
                tvMileageLess.setVisibility(View.GONE);
                isMileageEnough = false;
            }
        } else {
            tvMileageLess.setVisibility(View.GONE);
            tvTag.setText(getString(R.string.ticket_book_sum));
            // The money price is shown as PRICE prefixed with a currency sign.
            tvPrice.setText("\uffe5" + productModel.PRICE);
            clProduct.setContentText("\uffe5" + productModel.PRICE);
            tvSeatChoseBookSubmit.setText(getString(R.string.language_new_2_3_0_123));
        }
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.language_new_2_3);
        productModel = intent.getParcelableExtra("data");
        // The presenter is created before the null check, so it exists even when no product was
        // passed.
        presenter = new VoucherOrderPresenter();
        if (productModel == null) {
            return;
        }
        cbAgreeInstruction.showWithDefaultTitle(self(), TextLinkUtils.getWifiRulesText(self()));
        cbAgreeInstruction.setAirEditTextListener(this::onAgreementChanged);

        Button button = contactLayout.getContactLayout().getAddContactView();
        button.setText(getString(R.string.new_add));
        button.setBackground(null);

        tvSeatChoseBookSubmit.setText(R.string.language_new_2_3_0_123);
        clProduct.setTitleText(productModel.PRODUCT_DES + "-" + productModel.PRODUCT_INFO);
        clTime.setContentText(getString(R.string.format_time, productModel.START_TIME, productModel.END_TIME));

        // The listener is attached last, after the initial text is set.
        rgPaymentMethod.setOnCheckedChangeListener(this::onPaymentMethodChanged);
    }

    @Override
    public void navigateToPayment(boolean isMileage, AirNetWorkVoucherProductModel productModel, String orderId) {
        // Exactly one of the two values is filled. Mileage orders pass an empty amount and the
        // parsed mileage, which falls back to 0 if unparsable. Money orders pass PRICE and a
        // mileage of 0.
        String amount = "";
        int mileageAmount = 0;
        if (isMileage) {
            try {
                mileageAmount = Integer.parseInt(productModel.PRODUCT_MILE);
            } catch (NumberFormatException e) {
                mileageAmount = 0;
            }
        } else {
            amount = productModel.PRICE;
        }
        OrderHelper.startPayment(self(), 67, orderId, amount, mileageAmount, null);
    }

    @OnClick({R.id.tv_seat_chose_book_submit})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (view.getId() == R.id.tv_seat_chose_book_submit) {
            // Nothing is submitted until the contact entry is valid.
            if (contactLayout.isValid()) {
                if (isMileagePay) {
                    DialogPhoneValidFragment.showWithValidCodeListener(self(), "15",  this::confirmPasswordAndSubmit);
                } else {
                    // Online orders pass empty strings for the password and phone-code values.
                    presenter.submitVoucherOrder(isMileagePay, productModel, contactLayout.getContactsModel(), "", "");
                }
            }

        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_voucher_order;
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Returning while not logged in (for example, from login) forces online payment.
        if (!UserSession.isLogin() && rgPaymentMethod != null) {
            // check fires onPaymentMethodChanged when the selection actually changes, so
            // isMileagePay is reset before the refresh below.
            rgPaymentMethod.check(R.id.rb_online_payment);
        }
        if (productModel != null) {
            refreshPriceDisplay();
            onContentChanged();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onContentChanged() {
        if (tvSeatChoseBookSubmit == null) {
            return;
        }
        // Submit is enabled only when contacts are filled and the agreement is checked. In
        // addition, the order must be online or have enough mileage. For example, mileage pay with
        // a 500 balance against an 800 price keeps it disabled even with everything else filled.
        tvSeatChoseBookSubmit.setEnabled(contactLayout.isFilled() && cbAgreeInstruction.isAgreed() && (!isMileagePay || isMileageEnough));
    }

    @Override
    public void onCreate(Bundle bundle) {
        // This override and the lifecycle overrides below only wrap the super call with NBS
        // instrumentation calls.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
