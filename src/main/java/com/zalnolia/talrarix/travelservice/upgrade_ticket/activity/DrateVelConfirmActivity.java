/*
 * Shows the confirmation screen for a ticket upgrade and sends the order. A DrateVelModel arrives
 * in the intent extra that start writes. handleIntent fills the buy summary and contact and binds
 * the listeners; refreshPriceInfo then writes the price, coupon code and button state back into
 * that same model, based on the pay method and coupon choice. Changing the payment radio sets the
 * model's pay flag and repeats the refresh, so submitOrder reads a model that matches the screen.
 * Cash orders go straight to the presenter, while mileage orders first pass a phone code dialog
 * and then a password dialog.
 */
package com.zalnolia.talrarix.travelservice.upgrade_ticket.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogPwdFragment;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogPhoneValidFragment;
import com.zalnolia.talrarix.common.utils.ColorUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.ContactAddLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.layout.ViewTags;
import com.zalnolia.talrarix.common.widget.travelservice.DrateVelBuyLayout;
import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.model.DrateVelModel;
import com.zalnolia.talrarix.model.coupon.CouponServiceUseableModel;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import app.dratevel.DrateVelPresenter;
import app.dratevel.DrateVelView;
import app.user.UserSession;
import app.text.TextSpanUtils;

import java.util.List;

/**
 * 升舱确认页面
 */
@NBSInstrumented
public class DrateVelConfirmActivity extends ActionBarActivity<DrateVelPresenter>
        implements DrateVelView {

    @BindView(R.id.cl_upgrade_ticket_fee)
    TitleContentLayout clDrateVelFee;
    @BindView(R.id.cl_upgrade_ticket_coupon)
    TitleContentLayout clDrateVelCoupon;
    @BindView(R.id.tv_name_amount_actually)
    TextView tvNameAmountActually;
    @BindView(R.id.tv_mileage_less)
    TextView tvMileageLess;
    @BindView(R.id.upgrade_ticket_buyLayout)
    DrateVelBuyLayout drateVelBuyLayout;
    @BindView(R.id.rg_payment_method)
    RadioGroup rgPaymentMethod;
    @BindView(R.id.rbtn_mileage_pay)
    RadioButton rbtnMileagePay;
    @BindView(R.id.tv_coupon_zone)
    TextView tvCouponZone;
    @BindView(R.id.sl_coupon)
    TitleContentLayout slCoupon;
    @BindView(R.id.contactLayout)
    ContactAddLayout contactLayout;
    @BindView(R.id.cb_rules)
    CheckBox cbRules;
    @BindView(R.id.tv_rules)
    TextView tvRules;
    @BindView(R.id.tv_amount_actually)
    TextView tvAmountActually;
    @BindView(R.id.tv_details)
    TextView tvDetails;
    @BindView(R.id.btn_buy)
    AirButton btnBuy;
    @BindView(R.id.ll_fee_details)
    LinearLayout llFeeDetails;
    @BindView(R.id.cl_payment_coupon)
    ConstraintLayout clPaymentCoupon;

    /**
     * Set once from the intent, then changed in place by the pay-method handler, refreshPriceInfo
     * and submitWithPassword, and finally handed to the presenter.
     */
    private DrateVelModel ticketModel;
    /**
     * Read by refreshPriceInfo: null or empty selects the no-coupon branch; otherwise its size is
     * shown as the count of usable coupons.
     */
    private List<CouponServiceUseableModel> availableCoupons;
    /**
     * The coupon applied to a cash order; null means none was chosen, which keeps the full product
     * price.
     */
    private CouponServiceUseableModel selectedCoupon;
    /**
     * Tells the details toggle which way to switch; expandFeeDetails and collapseFeeDetails keep
     * it in step with the breakdown's visibility.
     */
    private boolean feeDetailsExpanded;

    /**
     * Hides the breakdown and restores the "view details" label and down arrow; handleIntent also
     * calls it so the screen starts collapsed.
     */
    private void collapseFeeDetails() {
        llFeeDetails.setVisibility(View.GONE);
        tvDetails.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_b_dark_down, 0);
        tvDetails.setText(R.string.label_view_the_details);
        feeDetailsExpanded = false;
    }

    /**
     * Any change to the rules box re-runs onContentChanged; the box itself is checked again only
     * when submitting.
     */
    private void onRulesCheckedChanged(CompoundButton button, boolean checked) {
        onContentChanged();
    }

    private void onBuyClick(View view) {
        submitOrder();
    }

    /**
     * Pay flag "0" marks cash and shows the coupon area, and "1" marks mileage and hides it. An
     * unknown id leaves the flag unchanged but still refreshes. refreshPriceInfo then recomputes
     * the price from the updated model.
     */
    private void onPaymentMethodChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rbtn_cash_pay) {
            ticketModel.setPayFlag("0");
            tvCouponZone.setVisibility(View.VISIBLE);
        } else if (checkedId == R.id.rbtn_mileage_pay) {
            ticketModel.setPayFlag("1");
            tvCouponZone.setVisibility(View.GONE);
        }
        refreshPriceInfo();
    }

    private void onFeeDetailsToggle(View view) {
        if (feeDetailsExpanded) {
            collapseFeeDetails();
        } else {
            expandFeeDetails();
        }
    }

    /**
     * Copies the code from the phone dialog, the password, and the logged-in user's area code and
     * phone into the model before submitting, so the presenter gets these credentials with the
     * order.
     */
    private void submitWithPassword(String code, String password) {
        ticketModel.setPassword(password);
        ticketModel.setVerificationCode(code);
        ticketModel.setUserLoginAreaCode(UserSession.getAreaCode());
        ticketModel.setUserLoginPhone(UserSession.getPhone());
        presenter.submitUpgrade(ticketModel, contactLayout.getContactsModel());
    }

    /**
     * The second step of the mileage path. The lambda captures the verification code from the
     * phone dialog and pairs it with the password once the user enters it.
     */
    private void showPasswordDialog(String validCode) {
        DialogPwdFragment.show(this, getString(R.string.dialog_title_password), "", "",
                pwd -> submitWithPassword(validCode, pwd));
    }

    /**
     * Recomputes everything that depends on pay method and coupon: it writes REAl_PRICE and the
     * coupon code into the model and updates the fee rows, the total and the buy button. There are
     * three cases: mileage payment, cash with coupons available (with or without one selected),
     * and cash with no coupons.
     */
    private void refreshPriceInfo() {
        // 积分支付
        if (ticketModel.isPayMileage()) {
            // 积分支付 优惠券为空
            ticketModel.setREAl_PRICE("0");
            ticketModel.setCouponCode("");
            tvNameAmountActually.setText(R.string.establish_amount_actually);
            // Mileage amounts go in the second slot of formatStringPair, while the cash branches
            // put the product price in the first slot.
            clDrateVelFee.setContentText(TextSpanUtils.formatStringPair(self(), "", ticketModel.getPRODUCT_MILEAGE_PRICE()));
            clDrateVelCoupon.setTitleAndContent("", "");
            clDrateVelCoupon.setVisibility(View.GONE);
            tvAmountActually.setText(TextSpanUtils.formatStringPair(self(), "", ticketModel.getPRODUCT_MILEAGE_PRICE()));
            // 积分剩余量
            final int integrationRemain = TextHelper.parseIntOrZero(UserSession.getMileage());
            // Compares the user's mileage balance with the mileage price. For example, a balance
            // of 300 against a price of 500 shows the shortfall text with 300 and disables the buy
            // button, while a balance of 500 or more enables it.
            if (integrationRemain < TextHelper.parseIntOrZero(ticketModel.getPRODUCT_MILEAGE_PRICE())) {
                tvMileageLess.setText(getString(R.string.seat_chose_mileage_less, integrationRemain + ""));
                tvMileageLess.setVisibility(View.VISIBLE);
                btnBuy.setText(getString(R.string.ranking_order_book));
                btnBuy.setEnabled(false);
            } else {
                tvMileageLess.setVisibility(View.GONE);
                btnBuy.setText(getString(R.string.papers_ticket_buy));
                btnBuy.setEnabled(true);
            }
        } else if (availableCoupons != null && availableCoupons.size() != 0) {
            if (selectedCoupon == null) {
                // 有优惠券 现金支付 但是未选择优惠券
                ticketModel.setREAl_PRICE(ticketModel.getPRODUCT_PRICE());
                ticketModel.setCouponCode("");
                slCoupon.setContentText(availableCoupons.size() + " " + getString(R.string.available));
                tvNameAmountActually.setText(R.string.amount_actually);
                clDrateVelFee.setContentText(TextSpanUtils.formatStringPair(self(), ticketModel.getPRODUCT_PRICE(), ""));
                clDrateVelCoupon.setTitleAndContent("", "");
                clDrateVelCoupon.setVisibility(View.GONE);
                tvAmountActually.setText(TextSpanUtils.formatStringPair(self(), ticketModel.getPRODUCT_PRICE(), ""));
                tvMileageLess.setVisibility(View.GONE);
                btnBuy.setText(getString(R.string.papers_ticket_buy));
                btnBuy.setEnabled(true);
            } else {
                // 现金支付 选择优惠券
                int integerPrice = Math.max(TextHelper.parseIntOrZero(ticketModel.getPRODUCT_PRICE()) - TextHelper.parseIntOrZero(selectedCoupon.couponAmount), 0);
                ticketModel.setREAl_PRICE(String.valueOf(integerPrice));
                ticketModel.setPayFlag("2");
                ticketModel.setCouponCode(selectedCoupon.couponCode);
                slCoupon.setContentText(selectedCoupon.couponType);
                tvNameAmountActually.setText(R.string.amount_actually);
                clDrateVelFee.setContentText(TextSpanUtils.formatStringPair(self(), ticketModel.getPRODUCT_PRICE(), ""));
                // The coupon row is made visible only in this branch. The other branches blank and
                // hide it, so a stale coupon is not shown after the choice changes.
                clDrateVelCoupon.setTitleAndContent(selectedCoupon.couponType, TextSpanUtils.formatStringTriple(self(), selectedCoupon.couponAmount, "0", "-"));
                clDrateVelCoupon.setVisibility(View.VISIBLE);
                tvAmountActually.setText(TextSpanUtils.formatIntPair(self(), integerPrice, 0));
                tvMileageLess.setVisibility(View.GONE);
                btnBuy.setText(getString(R.string.papers_ticket_buy));
                btnBuy.setEnabled(true);
            }
        } else {
            // 没有优惠券
            ticketModel.setREAl_PRICE(ticketModel.getPRODUCT_PRICE());
            ticketModel.setCouponCode("");
            slCoupon.setContentText(getString(R.string.no_available_coupons));
            tvNameAmountActually.setText(R.string.amount_actually);
            clDrateVelFee.setContentText(TextSpanUtils.formatStringPair(self(), ticketModel.getPRODUCT_PRICE(), ""));
            clDrateVelCoupon.setTitleAndContent("", "");
            clDrateVelCoupon.setVisibility(View.GONE);
            tvAmountActually.setText(TextSpanUtils.formatStringPair(self(), ticketModel.getPRODUCT_PRICE(), ""));
            tvMileageLess.setVisibility(View.GONE);
            btnBuy.setText(getString(R.string.papers_ticket_buy));
            btnBuy.setEnabled(true);
        }
    }

    private void expandFeeDetails() {
        llFeeDetails.setVisibility(View.VISIBLE);
        tvDetails.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_up, 0);
        tvDetails.setText(R.string.close);
        feeDetailsExpanded = true;
    }

    /**
     * The extra key must match the one read in handleIntent, and the cast there means the model
     * travels as a Serializable extra.
     */
    public static void start(Context context, DrateVelModel data) {
        Intent intent = new Intent(context, DrateVelConfirmActivity.class);
        intent.putExtra("drateVelModel", data);
        context.startActivity(intent);
    }

    /**
     * Stops at the first failed check: first the contact fields, which show their errors on the
     * layout, then the rules box, which shows a toast. Mileage orders go through phone
     * verification and the password dialog before submitWithPassword; cash orders are sent at once
     * without credentials.
     */
    private void submitOrder() {
        if (!ViewTags.validateAllShowingErrors(contactLayout)) {
            return;
        }
        if (!cbRules.isChecked()) {
            ToastUtils.showTextToast(getString(R.string.change_rules_failure));
            return;
        }
        if (ticketModel.isPayMileage()) {
            DialogPhoneValidFragment.showWithValidCodeListener(this, "15", this::showPasswordDialog);
        } else {
            presenter.submitUpgrade(ticketModel, contactLayout.getContactsModel());
        }
    }

    /**
     * Appends the change-rules phrase as a coloured clickable span that opens the rules page in a
     * web view, with the country and the model's extended product code in the query. ticketModel
     * must be set before the span is tapped.
     */
    public SpannableStringBuilder buildRulesText() {
        return TextBuilderUtils.fromSequence(getString(R.string.upgrade_ticket_rules) + " ")
                .setText(getString(R.string.change_ticket_rules))
                .setForegroundColor(ContextCompat.getColor(self(), R.color.cashBackColor))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        NBSActionInstrumentation.onClickEventEnter(widget, this);
                        WebViewActivity.startWithTitle(self(),
                                "https://m.carrier.example/ac/c/invoke/scqRulesNew@pg" + LocaleUtils.getCountry() + "?product_code=" + ticketModel.getPRODUCT_CODE_EXTENT(),
                                getString(R.string.change_ticket_rules));
                        NBSActionInstrumentation.onClickEventExit();
                    }
                }).build();
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_upgrade_ticket;
    }

    /**
     * Sets up the screen from the intent. The presenter is created before any listener can call
     * submitUpgrade. If the extra is missing, the method returns after the title setup, leaving
     * the views unfilled and their listeners unset. Listeners and the collapsed state are set
     * before refreshPriceInfo, and the last two lines hide the coupon panel and the details toggle
     * after they were configured.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void handleIntent(Intent intent) {
        ImmersionBar.with(this).navigationBarColor(ColorUtils.getThemeColor()).statusBarDarkFont(true).init();
        toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundResource(R.color.colorPrimary);
        bindToolbarViews(toolbar);
        presenter = new app.upgrade.presenter.DrateVelPresenter();
        setTitleRes(R.string.upgrade_ticket_detail);
        ticketModel = (DrateVelModel) intent.getSerializableExtra("drateVelModel");
        if (ticketModel == null) {
            return;
        }
        drateVelBuyLayout.populate(self(), ticketModel);
        contactLayout.fillWithUserInfo();
        // Without LinkMovementMethod, the clickable span in the rules text would not receive taps.
        tvRules.setMovementMethod(LinkMovementMethod.getInstance());
        tvRules.setText(buildRulesText());
        cbRules.setOnCheckedChangeListener(this::onRulesCheckedChanged);
        btnBuy.setOnClickListener(this::onBuyClick);
        btnBuy.setEnabled(true);
        rgPaymentMethod.setOnCheckedChangeListener(this::onPaymentMethodChanged);
        tvDetails.setOnClickListener(this::onFeeDetailsToggle);
        // Giving the open breakdown a click listener makes it consume taps, so they do not fall
        // through to the views behind it.
        llFeeDetails.setOnClickListener(DrateVelConfirmActivity::ignoreClick);
        collapseFeeDetails();
        refreshPriceInfo();
        // 隐藏优惠券选择功能
        clPaymentCoupon.setVisibility(View.GONE);
        tvDetails.setVisibility(View.GONE);
    }

    /**
     * No toolbar is supplied this way; handleIntent finds the layout's toolbar and binds it
     * itself.
     */
    @Override
    protected Toolbar createToolbar(ViewGroup container) {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 90 that carries data replaces the contact; the passenger
        // comes from the parcelable extra "data".
        if (requestCode == 90 && resultCode == RESULT_OK && data != null) {
            CommonContactsModel passenger = (CommonContactsModel) data.getParcelableExtra("data");
            contactLayout.setContactsModel(passenger);
        }
    }

    /**
     * The generated binding routes taps on the blank area and on one more view here; a tap on
     * either closes the fee breakdown.
     */
    @OnClick({R.id.v_blank, 2131363312})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        int id = view.getId();
        if (id == 2131363312 || id == R.id.v_blank) {
            collapseFeeDetails();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Left empty, so a refresh reloads nothing on this screen.
     */
    @Override
    protected void refreshData() {
    }

    /**
     * A no-op whose only job is to make llFeeDetails clickable so it swallows taps.
     */
    private static void ignoreClick(View view) {
    }

    /**
     * Each lifecycle override only wraps the superclass call in instrumentation calls. The begin
     * call comes before super and, where present, the end call comes after it, so the measured
     * span covers the call.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
