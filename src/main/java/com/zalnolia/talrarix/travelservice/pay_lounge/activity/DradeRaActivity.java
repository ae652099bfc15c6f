/*
 * Lets the user confirm and pay for a lounge order tied to one flight. The launching intent
 * supplies the travel model, the service model and a register type. refreshData hides the content
 * and asks the presenter to load lounges, and the view receives results through
 * showCouponsAndCards, which fills the flight, lounge, contact and coupon views and marks details
 * as loaded. Submit stays disabled until details are loaded and the rules checkbox, when shown, is
 * checked. Submitting hands the selected lounge, contact and coupon to the presenter, and
 * showRegisterNumber then opens payment for the price left after any coupon.
 */
package com.zalnolia.talrarix.travelservice.pay_lounge.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.bottomsheet.DradeRaDetailsDialog;
import com.zalnolia.talrarix.common.bottomsheet.SelectLoungeDialog;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.widget.layout.ContactAddLayout;
import com.zalnolia.talrarix.common.widget.layout.WarmPromptView;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceCouponLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceFlightLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceDradeRaLayout;
import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.model.DradeRaModel;
import com.zalnolia.talrarix.model.DradeRaServiceModel;
import com.zalnolia.talrarix.model.TravelModel;
import com.zalnolia.talrarix.model.coupon.BenefitCardServiceModel;
import com.zalnolia.talrarix.model.coupon.CouponServiceUseableModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.valid.identity.activity.ValidIdentityActivity;

import java.util.List;

import app.dradera.DradeRaServicePresenter;
import app.text.OrderHelper;
import app.user.UserSession;

import coupon2.CouponUtils;

import app.dradera.contract.DradeRaServiceContract;
import app.dradera.contract.DradeRaServiceView;

/**
 * Lifecycle, key and click callbacks are wrapped in instrumentation calls, and the view fields
 * below are assigned by DradeRaActivity_ViewBinding and set back to null by its unbind.
 */
@NBSInstrumented
public class DradeRaActivity extends ActionBarActivity<DradeRaServiceContract> implements DradeRaServiceView {
    @BindView(R.id.tfl)
    TravelServiceFlightLayout flightLayout;
    @BindView(R.id.vsl)
    TravelServiceDradeRaLayout loungeLayout;
    @BindView(R.id.cal)
    ContactAddLayout contactLayout;
    @BindView(R.id.tv_seat_chose_book_submit)
    TextView tv_seat_chose_book_submit;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_tag)
    TextView tv_tag;
    @BindView(R.id.tv_order_details)
    TextView tv_order_details;
    @BindView(R.id.warm_prompt_view)
    WarmPromptView warmPromptView;
    @BindView(R.id.cb_rules)
    CheckBox cbRules;
    @BindView(R.id.tv_rules)
    TextView tvRules;
    @BindView(R.id.tscl_coupon)
    TravelServiceCouponLayout tscl_coupon;
    @BindView(R.id.ll_more_lounge)
    LinearLayout ll_more_lounge;

    @BindView(R.id.bt_more_lounge)
    Button bt_more_lounge;
    /**
     * Starts as the model from the intent and is replaced on each showCouponsAndCards call; its
     * selected lounge sets every price that is shown, tracked and paid.
     */
    private DradeRaServiceModel serviceModel;
    private TravelModel travelModel;
    /**
     * Defaults to 0 when the extra is absent and is passed unchanged to submitDradeRa.
     */
    private int registerType;
    /**
     * Set to true only in showCouponsAndCards and never set back in this class; it is one of the
     * two conditions in isSubmitEnabled.
     */
    private boolean detailsLoaded = false;

    /**
     * Extra keys here must match those read in handleIntent. The service model is cast to
     * Parcelable, so DradeRaServiceModel has to implement it or the cast fails at runtime.
     */
    public static void start(Context context, int register, TravelModel travelModel, DradeRaServiceModel DradeRaModel) {
        Intent intent = new Intent(context, DradeRaActivity.class);
        intent.putExtra("registerType", register);
        intent.putExtra("travelModel", travelModel);
        intent.putExtra("serviceModel", (Parcelable) DradeRaModel);
        context.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.Wallet_Text_14);
        travelModel = intent.getParcelableExtra("travelModel");
        serviceModel = intent.getParcelableExtra("serviceModel");
        registerType = intent.getIntExtra("registerType", 0);
        // Without a travel model the method stops here, so the presenter, the prompt and the rules
        // views are left unset.
        if (travelModel == null) {
            return;
        }
        AnalyticsUtils.trackEventSimple("PaidLoungeConfirm_View", "确认订单页", "PaidLoungeConfirm_View", "确认订单");
        // The presenter is created only after the travel model check has passed.
        presenter = new DradeRaServicePresenter();
        tv_tag.setText(getText(R.string.Wallet_Text_1));
        warmPromptView.setTitle(R.string.global_warm_prompt_new);
        warmPromptView.showPrompt(getString(R.string.travel_payment_hint), false);
        String rulesText = getString(R.string.travel_payment_hint_54);
        // The checkbox and its text are shown only when the rules string is non-empty, and a
        // hidden checkbox counts as accepted in isSubmitEnabled.
        cbRules.setVisibility(StringUtils.isNotEmpty(rulesText) ? View.VISIBLE : View.GONE);
        // Each check or uncheck recomputes whether submit is enabled.
        cbRules.setOnCheckedChangeListener(this::onRulesCheckChanged);
        tvRules.setVisibility(StringUtils.isNotEmpty(rulesText) ? View.VISIBLE : View.GONE);
        if (StringUtils.isNotEmpty(rulesText)) {
            TextLinkUtils.getInstance().setLinkText(self(), tvRules, rulesText, R.color.color_999999, false, DradeRaActivity::onRulesLinkClick);
        }
        // Sets the initial submit state; detailsLoaded is normally still false at this point, so
        // the button starts disabled.
        onContentChanged();
    }

    private static void onRulesLinkClick(String link) {
        // Link clicks need no extra handling here.
    }

    private void onRulesCheckChanged(CompoundButton buttonView, boolean isChecked) {
        onContentChanged();
    }

    @Override
    public void showCouponsAndCards(DradeRaServiceModel serviceModel, List<CouponServiceUseableModel> list, List<BenefitCardServiceModel> benefitCardModels) {
        showContent();
        this.serviceModel = serviceModel;
        // The more-lounge row appears only when the list has more than one entry; for example, one
        // lounge hides it and two show it.
        if (ListUtils.isNotEmpty(serviceModel.getLoungeInfoList()) && this.serviceModel.getLoungeInfoList().size() > 1) {
            ll_more_lounge.setVisibility(View.VISIBLE);
        } else {
            ll_more_lounge.setVisibility(View.GONE);
        }
        flightLayout.setTravelModel(travelModel);
        // The certificate number from the travel model wins, with the service model's number as
        // fallback, and either is masked with maskTail; if both are blank, the layout is not
        // updated.
        if (!TextHelper.isBlankOrNull(travelModel.getCertid())) {
            flightLayout.setPassengerCardInfo(getString(R.string.passport_information_cert_title), TextHelper.maskTail(travelModel.getCertid()));
        } else if (!TextHelper.isBlankOrNull(serviceModel.getPassengerIdNumber())) {
            flightLayout.setPassengerCardInfo(getString(R.string.passport_information_cert_title), (TextHelper.maskTail(serviceModel.getPassengerIdNumber())));

        }
        // Same fallback order for the passenger name: the travel model first, then the service
        // model.
        if (!TextHelper.isBlankOrNull(travelModel.getPassengerName())) {
            flightLayout.setPassengerName(getString(R.string.travel_list_passenger_title), travelModel.getPassengerName());
        } else if (!TextHelper.isBlankOrNull(serviceModel.getPassengerName())) {
            flightLayout.setPassengerName(getString(R.string.travel_list_passenger_title), serviceModel.getPassengerName());
        }
        loungeLayout.setDradeRaModel(this.serviceModel);
        CommonContactsModel contactsModel = new CommonContactsModel();
        contactsModel.setContactLastName(UserSession.getLocalizedName());
        contactsModel.setContactPhone(UserSession.getPhone());
        contactLayout.setContactsModel(contactsModel);
        contactLayout.getPhoneLayout().setClickable(true);
        contactLayout.setPhoneEditable(true);
        contactLayout.getEmailLayout().setBottomLineHeight(0.0F);
        contactLayout.getContactLayout().setCanEdit(true);
        contactLayout.getPhoneLayout().setCanEdit(true);
        // This price has no coupon applied; setupCoupons calls refreshPrice, which rewrites it
        // using the currently selected coupon.
        tv_price.setText(getString(R.string.lan_cny_please_write_flag) + this.serviceModel.getSelectedDradeRa().actualPayPrice);
        // The flag is set before onContentChanged so the enablement check already sees the loaded
        // details.
        detailsLoaded = true;
        onContentChanged();
        tv_order_details.setVisibility(View.VISIBLE);
        // Coupon setup runs last because refreshPrice reads the selected lounge of the
        // serviceModel assigned above.
        setupCoupons(list, benefitCardModels);
    }

    @Override
    protected void refreshData() {
        // Content stays hidden until showCouponsAndCards arrives.
        hideContent();
        presenter.loadLounges(travelModel);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 90 replaces the contact from the "data" extra; this runs before the early-return
        // check below, so that check does not affect it.
        if (requestCode == 90 && resultCode == RESULT_OK && data != null) {
            contactLayout.setContactsModel((CommonContactsModel) data.getParcelableExtra("data"));
        }
        // A non-OK result stops here unless the code is 9872; because the switch acts only on
        // 10005, that case is reached only with RESULT_OK. For example, 10005 with a cancelled
        // result returns here.
        if (resultCode != RESULT_OK && requestCode != 9872) {
            return;
        }
        switch (requestCode) {
            case 10005:
                // Clears the coupon layout and reloads coupons and cards for the same travel and
                // service model.
                tscl_coupon.reset();
                presenter.loadCouponsAndCards(travelModel, serviceModel);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.tv_order_details, R.id.tv_seat_chose_book_submit, R.id.bt_more_lounge})
    public void onClick(View v) {
        // The instrumentation enter and exit calls bracket the whole dispatch; the binding's
        // listener also wraps its call into this method with the same pair.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.bt_more_lounge:
                // The dialog lists every lounge with the current one preselected.
                SelectLoungeDialog.showLoungeSelect(this, serviceModel.getLoungeInfoList(), serviceModel.getSelectedDradeRa(), new SelectLoungeDialog.OnLoungeSelectedListener() {
                    @Override
                    public void onLoungeSelected(DradeRaModel dradeRaModel) {
                        // The coupon layout is reset and the selection changed before the reload,
                        // so coupons and cards are fetched for the newly selected lounge.
                        tscl_coupon.reset();
                        serviceModel.setSelectedDradeRa(dradeRaModel);
                        presenter.loadCouponsAndCards(travelModel, serviceModel);
                    }
                });
                break;
            case R.id.tv_order_details:
                CouponServiceUseableModel coupon = tscl_coupon.getSelectedCoupon();
                // The dialog receives the full lounge price, the selected coupon (which may be
                // null) and the current submit enablement; its listener leads to the same
                // submitOrder as the button.
                new DradeRaDetailsDialog(this, serviceModel.getSelectedDradeRa().actualPayPrice, coupon, isSubmitEnabled())
                        .setListener(this::submitOrderFromDetails)
                        .expand()
                        .show();
                break;
            case R.id.tv_seat_chose_book_submit:
                submitOrder();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void submitOrderFromDetails() {
        submitOrder();
    }

    private void submitOrder() {
        CouponServiceUseableModel couponServiceModel = tscl_coupon.getSelectedCoupon();
        DradeRaModel model = serviceModel.getSelectedDradeRa();
        // The amount part is the price remaining after the coupon when one is selected, otherwise
        // the full price; showRegisterNumber uses the same rule.
        AnalyticsUtils.trackEventWithPartsSimple("PaidLoungeConfirm_Click", "确认订单页", "PaidLoungeConfirm_Click", new String[]{travelModel.getAirlinecode() + travelModel.getFlightnumber(), travelModel.getDepartureairportname() + "-" + travelModel.getArrivalairportname(), travelModel.getDeparturedate(), model.loungeName, couponServiceModel != null ? CouponUtils.getRemainingServiceAmount(couponServiceModel, model.actualPayPrice) : model.actualPayPrice, "办理"});
        // The order number comes back through showRegisterNumber.
        presenter.submitDradeRa(registerType, travelModel, serviceModel, contactLayout.getContactsModel(), couponServiceModel);
    }

    @Override
    public void showRegisterNumber(String orderNo) {
        // The coupon is read again when the callback arrives, so a change made between submit and
        // response changes the amount paid.
        CouponServiceUseableModel couponServiceModel = tscl_coupon.getSelectedCoupon();
        if (couponServiceModel == null) {
            startPayment(orderNo, serviceModel.getSelectedDradeRa().actualPayPrice);
        } else {
            startPayment(orderNo, CouponUtils.getRemainingServiceAmount(couponServiceModel, serviceModel.getSelectedDradeRa().actualPayPrice));
        }
    }

    private void startPayment(String orderNo, String amount) {
        OrderHelper.startPaymentDefault(self(), 53, orderNo, amount, serviceModel);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // This can run before the views are bound, because the framework reports the content view
        // being set, so it returns rather than touching a null view.
        if (this.tv_seat_chose_book_submit == null) return;
        tv_seat_chose_book_submit.setEnabled(isSubmitEnabled());
    }

    private boolean isSubmitEnabled() {
        // cbRules is null before binding and after unbind, so submit counts as disabled then.
        if (cbRules == null) {
            return false;
        }
        // With the checkbox visible and unchecked, this yields false and submit stays off; with it
        // hidden, only detailsLoaded decides.
        boolean rulesChecked = cbRules.getVisibility() != View.VISIBLE || cbRules.isChecked();
        return rulesChecked && detailsLoaded;
    }

    private void setupCoupons(@Nullable List<CouponServiceUseableModel> couponModels, List<BenefitCardServiceModel> benefitCardModels) {
        // The price is refreshed once from the coupon the layout currently reports, and again on
        // each onChange callback.
        refreshPrice();
        tscl_coupon.setBenefitAndCouponData(self(), benefitCardModels, couponModels, new TravelServiceCouponLayout.CouponLayoutListener() {
            @Override
            public void onBenefitChanged() {
                // Changing the benefit card first asks for confirmation.
                DialogUtils.showConfirm(self(),
                        new DialogInfoModel(getString(R.string.airca_card_select),
                                getString(R.string.airca_card_jump), getString(R.string.global_button_cancel)),
                        new DialogConfirmFragment.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // This uses request code 10005; when it returns with RESULT_OK,
                                // onActivityResult resets the coupons and reloads them.
                                ValidIdentityActivity.startByType(self(), 10005, 10005, 6);
                            }

                            @Override
                            public void cancel() {
                            }
                        });
            }

            @Override
            public void onChange() {
                refreshPrice();
            }
        });
    }

    private void refreshPrice() {
        CouponServiceUseableModel useableModel = tscl_coupon.getSelectedCoupon();
        // No coupon means the full lounge price; otherwise CouponUtils computes the remaining
        // amount from the coupon and that price.
        if (useableModel == null) {
            tv_price.setText(getString(R.string.lan_cny_please_write_flag) + serviceModel.getSelectedDradeRa().actualPayPrice);
        } else {
            String actualPayPrice = CouponUtils.getRemainingServiceAmount(useableModel, serviceModel.getSelectedDradeRa().actualPayPrice);
            tv_price.setText(getString(R.string.lan_cny_please_write_flag) + actualPayPrice);
        }
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_travel_order_pay_lounge;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and the end marker follows it, so the measured span
        // includes the base class's creation work.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key event is recorded and then handled as usual by the base class.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // The begin and end markers bracket the base restart work.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        // The begin and end markers bracket the base resume work.
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // The monitor is told of the start before the base class runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // Only the stop is reported; there is no end marker after super.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
