/*
 * Confirms a carbon offset donation and collects the payment choice before submitting it.
 * createIntent packs a travel list and a CarbonOffsetServiceModel, and handleIntent unpacks them,
 * fills blank descriptions, and decides between mileage and online payment from the model's
 * isMileage flag. serviceModel is shared mutable state: the radio listener writes isMileage as "0"
 * or "1", and refreshPaymentInfo and confirmDonation read it back. For a booking source,
 * confirmation returns the model to the caller through setResult. Otherwise, it validates the
 * contact and the rules checkbox, runs phone and password dialogs for mileage, and submits through
 * the presenter. showDetailsError then starts payment for the order id it receives.
 */
package com.zalnolia.talrarix.travelservice.carbon_offset.activity;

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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.PriceFormatter;

import app.user.UserSession;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogPwdFragment;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogPhoneValidFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.ContactAddLayout;
import com.zalnolia.talrarix.common.widget.layout.ViewTags;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;
import com.zalnolia.talrarix.common.widget.travelservice.CarbonOffsetLayout;
import com.zalnolia.talrarix.model.CarbonOffsetServiceModel;
import com.zalnolia.talrarix.model.TravelModel;
import com.zalnolia.talrarix.travelservice.carbon_offset.adapter.CarbonOffsetConfirmPassengerAdapter;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import java.util.ArrayList;
import java.util.Objects;

import app.carbon.view.CarbonOffsetServicePresenter;
import app.carbon.view.CarbonOffsetDetailView;

import app.carbon.offset.CarbonOffsetSubmitPresenter;

import app.text.OrderHelper;

@NBSInstrumented
public class CarbonOffsetConfirmActivity extends ActionBarActivity<CarbonOffsetServicePresenter> implements CarbonOffsetDetailView {

    /**
     * Both fields are set once in handleIntent and read by every later step, so no handler may run
     * before that.
     */
    private ArrayList<TravelModel> travelModels;
    private CarbonOffsetServiceModel serviceModel;

    public static Intent createIntent(Context context, ArrayList<TravelModel> travelModels, CarbonOffsetServiceModel
            serviceModel) {
        // The extra keys "travelModel" and "serviceModel" must match the keys that handleIntent
        // reads.
        Intent intent = new Intent(context, CarbonOffsetConfirmActivity.class);
        intent.putExtra("travelModel", travelModels);
        intent.putExtra("serviceModel", serviceModel);
        return intent;
    }

    public static void start(Context context, ArrayList<TravelModel> travelModels, CarbonOffsetServiceModel
            serviceModel) {
        // A convenience launcher for callers that don't need a result; the booking-source flow
        // returns its data through setResult.
        context.startActivity(createIntent(context, travelModels, serviceModel));
    }

    @BindView(R.id.carbon_offset_layout)
    CarbonOffsetLayout carbonOffsetLayout;
    @BindView(R.id.contact_layout)
    ContactAddLayout contactLayout;
    @BindView(2131362318)
    CheckBox cbRules;
    @BindView(R.id.tv_rules)
    TextView tvRules;
    @BindView(R.id.cl_payment_method)
    ConstraintLayout clPaymentMethod;
    @BindView(R.id.rg_payment_method)
    RadioGroup rgPaymentMethod;
    @BindView(R.id.rb_online_payment)
    RadioButton rbOnlinePayment;
    @BindView(R.id.rb_mileage_pay)
    RadioButton rbMileagePay;
    @BindView(R.id.tv_payment_method_name)
    MarqueeTextView tvPaymentMethodName;
    @BindView(R.id.tv_name_amount_actually)
    TextView tvNameAmountActually;
    @BindView(R.id.tv_amount_actually)
    TextView tvAmountActually;
    @BindView(R.id.tv_mileage_less)
    TextView tvMileageLess;
    @BindView(R.id.btn_to_donate)
    AirButton btnToDonate;
    @BindView(R.id.ll_passenger)
    LinearLayout llPassenger;
    @BindView(R.id.passenger_view)
    RecyclerView passengerView;
    /**
     * Created only in the booking-source branch of handleIntent, and null otherwise.
     */
    private CarbonOffsetConfirmPassengerAdapter passengerAdapter;

    @Override
    protected void handleIntent(Intent intent) {
        AnalyticsUtils.trackEventSimple("CarbonOffseConfirm_View", "\u78b3\u62b5\u6d88\u786e\u8ba4\u9875", "CarbonOffseConfirm_View", "\u78b3\u62b5\u6d88\u786e\u8ba4\u9875");
        setTitleRes(2131821226);
        // serviceModel is dereferenced immediately below, so the "serviceModel" extra is required.
        travelModels = intent.getParcelableArrayListExtra("travelModel");
        serviceModel = intent.getParcelableExtra("serviceModel");
        // Fills a blank fee description from the numeric subtotal when the subtotal is at least 1.
        // For example, a blank description with a fee of 5 gets the text of that number, while a
        // fee of 0 leaves the description blank.
        if (TextHelper.isBlankOrNull(serviceModel.getEmdFeeDec()) && serviceModel
                .getSubEmdFee() >= 1) {
            serviceModel.setEmdFeeDec(serviceModel.getSubEmdFee() + "");
        }
        // The same fallback applies to the mileage description, using the mileage subtotal.
        if (TextHelper.isBlankOrNull(serviceModel.getMileageDec()) && serviceModel
                .getSubMileage() >= 1) {
            serviceModel.setMileageDec(serviceModel.getSubMileage() + "");
        }
        // The presenter must exist before any donate click reaches loadCarbonOffsetServices.
        presenter = new CarbonOffsetSubmitPresenter();
        //初始化界面
        carbonOffsetLayout.showServiceModel(travelModels, serviceModel);
        // LinkMovementMethod is needed for the ClickableSpans built in buildRulesText to receive
        // taps.
        tvRules.setMovementMethod(LinkMovementMethod.getInstance());
        tvRules.setText(buildRulesText());
        // The listener is attached before check() is called, so a check that changes the selection
        // fires onPaymentMethodChanged, which writes the same flag back and refreshes.
        rgPaymentMethod.setOnCheckedChangeListener(this::onPaymentMethodChanged);
        // A null or empty flag becomes "0". Any value other than "1" is treated as online payment
        // here and in every later comparison.
        if (StringUtils.isEmptyOrNull(serviceModel.getIsMileage())) {
            serviceModel.setIsMileage("0");
        }
        if (StringUtils.contentEquals2(serviceModel.getIsMileage(), "1")) {
            rgPaymentMethod.check(R.id.rb_mileage_pay);
        } else {
            rgPaymentMethod.check(R.id.rb_online_payment);
        }
        // Renders the payment section explicitly, since check() fires the listener only when the
        // selection actually changes.
        refreshPaymentInfo();
        //支付方式 自选捐赠隐藏
        if (Objects.equals(serviceModel.getCreateType(), CarbonOffsetServiceModel.VOLUNTARY)) {
            clPaymentMethod.setVisibility(View.GONE);
        } else {
            clPaymentMethod.setVisibility(View.VISIBLE);
        }
        btnToDonate.setOnClickListener(this::onDonateClick);
        //初始化乘机人 购票来源显示乘机人
        if (serviceModel.isSourceBookTicket()) {
            contactLayout.setVisibility(View.GONE);
            llPassenger.setVisibility(View.VISIBLE);
            passengerAdapter = new CarbonOffsetConfirmPassengerAdapter();
            passengerAdapter.setData2(serviceModel.getPassengerModels());
            passengerView.setLayoutManager(new LinearLayoutManager(self()));
            passengerView.setAdapter(passengerAdapter);
        } else {
            contactLayout.setVisibility(View.VISIBLE);
            llPassenger.setVisibility(View.GONE);
            contactLayout.fillWithUserInfo();
        }
    }

    /**
     * The payment request code is passed to OrderHelper.startPayment, and REQUEST_CONTACTS is
     * matched in onActivityResult.
     */
    private static final int REQUEST_CODE_PAYMENT = 54;
    private static final int REQUEST_CONTACTS = 90;

    private void onPaymentMethodChanged(RadioGroup group, int checkId) {
        // Any checked id other than online payment, including the mileage button, sets the flag to
        // "1".
        if (checkId == R.id.rb_online_payment) {
            serviceModel.setIsMileage("0");
        } else {
            serviceModel.setIsMileage("1");
        }
        refreshPaymentInfo();
    }

    private void onDonateClick(View v) {
        confirmDonation();
    }

    /**
     * Attaches the entered password, the value from the phone dialog (stored through
     * setVerificationCode), and the logged-in area code and phone from UserSession. It then
     * submits the travel list, the model and the current contact through the presenter.
     */
    private void submitDonation(String phoneNum, String pwd) {
        serviceModel.setPassword(pwd);
        serviceModel.setVerificationCode(phoneNum);
        serviceModel.setUserLoginAreaCode(UserSession.getAreaCode());
        serviceModel.setUserLoginPhone(UserSession.getPhone());
        presenter.loadCarbonOffsetServices(travelModels, serviceModel, contactLayout.getContactsModel());
    }

    private void showPasswordDialog(String phoneNum) {
        // Once the user enters a password, it and the phone-dialog value are passed to
        // submitDonation.
        DialogPwdFragment.show(this, getString(2131823673), "", "",
                password -> submitDonation(phoneNum, password));
    }

    /**
     * Redraws the summary and then sets the amount label, the amount, the shortfall notice and the
     * donate button from the isMileage flag. For example, in mileage mode with a subtotal of 5000
     * and 3000 miles available, the notice shows 3000 and the button is disabled.
     */
    private void refreshPaymentInfo() {
        carbonOffsetLayout.showServiceModel(travelModels, serviceModel);
        if (StringUtils.contentEquals2(serviceModel.getIsMileage(), "1")) {
            tvNameAmountActually.setText(2131826086);
            tvAmountActually.setText(PriceFormatter.formatMileageOnly(self(),
                    serviceModel.getSubMileage()));
            int mileageCanUse;
            // Booking sources use the remaining mileage stored on the model. Other sources parse
            // the session's mileage string with parseIntOrZero.
            if (serviceModel.isSourceBookTicket()) {
                mileageCanUse = serviceModel.getRemainingMileages();
            } else {
                mileageCanUse = TextHelper.parseIntOrZero(UserSession.getMileage());
            }
            //里程小于扣除所需里程
            if (mileageCanUse < serviceModel.getSubMileage()) {
                tvMileageLess.setText(getString(2131821185, mileageCanUse + ""));
                tvMileageLess.setVisibility(View.VISIBLE);
                btnToDonate.setText(getString(2131823021));
                //关闭扣除按钮
                btnToDonate.setEnabled(false);
            } else {
                tvMileageLess.setVisibility(View.GONE);
                if (serviceModel.isSourceBookTicket()) {
                    btnToDonate.setText(getString(2131820781));
                } else {
                    btnToDonate.setText(getString(2131825760));
                }
                btnToDonate.setEnabled(true);
            }
        } else {
            // The online branch always re-enables the button and hides the notice, which undoes a
            // disabled state left by a mileage shortfall.
            tvNameAmountActually.setText(2131820897);
            tvAmountActually.setText(PriceFormatter.formatRmbOnly(self(),
                    serviceModel.getSubEmdFee()));
            tvMileageLess.setVisibility(View.GONE);
            if (serviceModel.isSourceBookTicket()) {
                btnToDonate.setText(getString(2131820781));
            } else {
                btnToDonate.setText(getString(2131825760));
            }
            btnToDonate.setEnabled(true);
        }
    }

    /**
     * Builds a leading label followed by two colored clickable segments separated by "、". Each
     * segment opens its own in-app page whose address ends with the current country code.
     */
    public SpannableStringBuilder buildRulesText() {
        return TextBuilderUtils.fromSequence(getString(2131825646) + " ")
                .setText(getString(2131823826)).setForegroundColor(ContextCompat.getColor(self(), 2131100212)).setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // Each click body is wrapped in instrumentation enter and exit calls, so
                        // the exit call must stay last.
                        NBSActionInstrumentation.onClickEventEnter(widget, this);
                        WebViewActivity.startWithUrl(CarbonOffsetConfirmActivity.this, "https://m.carrier.example/ac/c/inv" +
                                "oke/carbon/carbonRules@pg" + LocaleUtils.getCountry());
                        NBSActionInstrumentation.onClickEventExit();
                    }
                }).setText("、").setText(getString(2131823814)).setForegroundColor(ContextCompat
                        .getColor(self(), 2131100212)).setClickSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                NBSActionInstrumentation.onClickEventEnter(widget, this);
                                WebViewActivity.startWithUrl(CarbonOffsetConfirmActivity.this, "https://m.carrier" +
                                        ".example/ac/c/invoke/priva" +
                                        "cy@pg" +
                                        LocaleUtils.getCountry());
                                NBSActionInstrumentation.onClickEventExit();
                            }
                        }).build();
    }

    @Override
    public void showDetailsError(String orderId) {
        if (StringUtils.contentEquals2(serviceModel.getIsMileage(), "1")) {
            OrderHelper.startPayment(self(), REQUEST_CODE_PAYMENT, orderId, "",
                    serviceModel.getSubMileage(), serviceModel);
        } else {
            OrderHelper.startPayment(self(), REQUEST_CODE_PAYMENT, orderId,
                    String.valueOf(serviceModel.getSubEmdFee()), 0, serviceModel);
        }
    }

    public void confirmDonation() {
        AnalyticsUtils.trackEventSimple("CarbonOffsetConfirm_Click", "\u78b3\u62b5\u6d88\u786e\u8ba4\u9875", "CarbonOffsetConfirm_Click", "\u53bb\u62b5\u6d88");
        //来自购票 勾选规则后直接返回结果
        if (serviceModel.isSourceBookTicket()) {
            // For a booking source, only the rules checkbox is required. The result carries the
            // first travel model alone, plus the updated service model, back to the caller.
            if (!cbRules.isChecked()) {
                ToastUtils.showTextToast(getString(2131825288));
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("travelModel", travelModels.get(0));
            intent.putExtra("serviceModel", serviceModel);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // Contact validation runs before the rules check, so contact errors are shown first
            // and the rules toast appears only once the contact is valid.
            if (!ViewTags.showInvalidErrors(contactLayout)) {
                return;
            }
            if (!cbRules.isChecked()) {
                ToastUtils.showTextToast(getString(2131825288));
                return;
            }
            //检查是否需要 验证手机号
            if (StringUtils.contentEquals2(serviceModel.getIsMileage(), "1")) {
                //弹出短信验证dialog
                DialogPhoneValidFragment.showWithValidCodeListener(this, "15", this::showPasswordDialog);
            } else {
                // Blanks the credential and phone fields so that values left on the model by an
                // earlier mileage attempt are not submitted with an online payment.
                serviceModel.setPassword("");
                serviceModel.setVerificationCode("");
                serviceModel.setUserLoginAreaCode("");
                serviceModel.setUserLoginPhone("");
                presenter.loadCarbonOffsetServices(travelModels, serviceModel, contactLayout.getContactsModel());

            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts a picked contact only on RESULT_OK with data present; a cancelled or empty
        // result leaves the current contact unchanged.
        if (requestCode == REQUEST_CONTACTS && resultCode == RESULT_OK && data != null) {
            contactLayout.setContactsModel(data.getParcelableExtra("data"));
        }
    }

    @Override
    protected View createBottomView(ViewGroup parent) {
        // Turning off child clipping on the parent lets the inflated bottom bar draw beyond its
        // own bounds.
        parent.setClipChildren(false);
        return getLayoutInflater().inflate(2131560560, parent, false);
    }

    @Override
    protected int getLayoutId4() {
        return 2131558916;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so the measured time includes the base class's
        // creation work.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is reported, and then the base class's result is returned unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Begin and end markers surround super.onRestart.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        // Begin and end markers surround super.onResume.
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // The state monitor records this activity as started before super runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // The state monitor records this activity as stopped, mirroring onStart.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
