/*
 * Shows a seat-selection order for one flight, lets the user pay by cash or mileage with an
 * optional coupon, and submits it. handleIntent reads the passed SpecialServiceInfoModel and lays
 * out the page by seat type. The payment-method and coupon callbacks then rewrite the shown price
 * and call refreshMileageState, which disables submit when the mileage balance is short.
 * Submitting runs confirmAndSubmit, onSubmitClick, an optional auto check-in prompt, submitOrder,
 * optional phone-code and password dialogs, and then submitPayment. That last step either hands a
 * SeatNoModel back to the calling ticket page or sends the order through the presenter, whose
 * onShowPayment and onBookSuccess callbacks open the next screen. The model field's
 * special_model.coupon carries the chosen coupon between these steps.
 */
package com.zalnolia.talrarix.travelservice.seatchose.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.model.common.DialogModel;
import com.talrarix.base.model.pay.PayRequestModel;
import com.talrarix.base.model.user.UserInfo;
import com.talrarix.base.ui.dialog.DialogConfirm;
import com.gyf.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.bottomsheet.AutoSeatChoseDialog;
import com.zalnolia.talrarix.common.bottomsheet.SeatChoseOrderConfirmDialog;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.dialogfragment.DialogPwdFragment;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogPhoneValidFragment;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.ColorUtils;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.widget.layout.ContactAddLayout;
import com.zalnolia.talrarix.common.widget.specialservice.SpecialServiceProduct;
import com.zalnolia.talrarix.common.widget.togglebutton.SwitchButton;
import com.zalnolia.talrarix.common.widget.travelservice.TSPayMethodLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceCouponLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceFlightLayout;
import com.zalnolia.talrarix.model.coupon.BenefitCardServiceModel;
import com.zalnolia.talrarix.model.coupon.CouponServiceUseableModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.model.special_serivce.seat_chose.SeatChoseBookModel;
import com.zalnolia.talrarix.model.ticket_book.SeatNoModel;
import com.zalnolia.talrarix.model.ticket_book.TicketSeatModel;
import com.zalnolia.talrarix.pay.activity.PaymentActivity;
import com.zalnolia.talrarix.valid.identity.activity.ValidIdentityActivity;

import contract.SeatChoseBookView;

import app.analytics.SeatAnalytics;

import app.tracking.SeatReservationTracker;

import app.seat.SeatChoseBookPresenter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import app.user.UserSession;

import app.service.Action;

/**
 * 在线选座下单页
 */
@NBSInstrumented
public class SeatChoseBookActivity extends MvpBaseActivity<SeatChoseBookPresenter> implements SeatChoseBookView, TSPayMethodLayout.PayMethodListener, TravelServiceCouponLayout.CouponLayoutListener {

    /**
     * Container for the auto check-in switch, made visible only when special_model.autoCheckin is
     * set.
     */
    @BindView(R.id.cl_auto_checkin)
    View cl_auto_checkin;
    @BindView(R.id.cl_payment_method)
    TSPayMethodLayout cl_payment_method;
    @BindView(R.id.contactLayout)
    ContactAddLayout contactLayout;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.layout_pay_info)
    TravelServiceCouponLayout layout_pay_info;
    @BindView(R.id.product_seat_chose)
    SpecialServiceProduct product_seat_chose;
    @BindView(R.id.seat_chose_flight)
    TravelServiceFlightLayout seat_chose_flight;
    /**
     * Auto check-in choice; every submit path sends it as "1" when checked and "0" otherwise.
     */
    @BindView(R.id.switch_button)
    SwitchButton switch_button;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    /**
     * Shortage notice whose visibility also acts as state: onSubmitClick refuses to go on while it
     * is visible, and the order-details sheet is told whether it is gone.
     */
    @BindView(R.id.tv_mileage_less)
    TextView tv_mileage_less;
    @BindView(R.id.tv_order_details)
    TextView tv_order_details;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_seat_chose_book_submit)
    TextView tv_seat_chose_book_submit;
    @BindView(R.id.tv_seat_chose_free)
    TextView tv_seat_chose_free;
    @BindView(R.id.tv_tag)
    TextView tv_tag;

    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;

    /**
     * Read once in handleIntent; special_model.coupon and payType are then overwritten as the user
     * changes payment mode, coupon and submits.
     */
    private SpecialServiceInfoModel<SeatChoseBookModel> model;
    /**
     * True until the first submit with auto check-in switched off shows the reminder dialog; after
     * that such submits go straight to submitOrder.
     */
    private boolean autoCheckinPrompted = true;

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_seat_chose_book;
    }

    /**
     * Returns false because handleIntent configures the status bar itself, with the toolbar as
     * title bar.
     */
    @Override
    protected boolean shouldInitImmersionBar() {
        return false;
    }

    /**
     * The model is stored under "model", the key handleIntent reads it back from.
     */
    public static void start(Context context, SpecialServiceInfoModel<SeatChoseBookModel> model) {
        context.startActivity(new Intent(context, SeatChoseBookActivity.class).putExtra("model", model));
    }

    /**
     * All page setup happens here and needs the "model" extra. The presenter is attached before
     * queryCoupons is called, and model is read before any view uses it.
     */
    @Override
    protected void handleIntent(Intent intent) {
        pageName = "YXZW5";
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).navigationBarColor(ColorUtils.getThemeColor()).init();

        tv_toolbar_title.setTag("PaySeatReservationPage_Click");
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.order_confirm));

        // Starts enabled; refreshMileageState may disable it later when mileage is short.
        tv_seat_chose_book_submit.setEnabled(true);

        presenter = new SeatChoseBookPresenter();
        presenter.attachView(this);
        model = (SpecialServiceInfoModel<SeatChoseBookModel>) intent.getSerializableExtra("model");

        seat_chose_flight.setSpecialServiceData(model, true);

        // The final flag is true when isInter is "0".
        product_seat_chose.bindFeeProduct("4", model.special_model.seatNum,
                model.special_model.seatType, model.special_model.mileage, "0".equals(model.isInter));
        cl_payment_method.setOnPayMethodListener(this);

        // In the ticket-booking flow the contact form is hidden, which also makes onSubmitClick
        // skip contact validation.
        if (model.isTicketSpecial()) {
            tv_seat_chose_book_submit.setText(getString(R.string.seat_chose_confirm_not_paye));
            contactLayout.setVisibility(View.GONE);
        }

        // Details link starts visible and is hidden below for a paid seat priced "0" and for every
        // non-"P" seat.
        tv_order_details.setVisibility(View.VISIBLE);
        contactLayout.setContactTdEvent("YXZW21");
        // Only seat type "P" offers the payment selector and coupons; the coupon query is
        // asynchronous and its result arrives in showCouponList.
        if ("P".equals(model.special_model.seatType)) {
            cl_payment_method.setVisibility(View.VISIBLE);
            layout_pay_info.setVisibility(View.VISIBLE);

            cl_payment_method.setPayMode(model.special_model.payMentMode);
            presenter.queryCoupons(model, false);
            if ("0".equals(model.special_model.price)) {
                tv_order_details.setVisibility(View.GONE);
            }
        } else {
            // Without the selector, mileage mode is forced by calling onMileagePaySelected
            // directly, which sets the price text and runs refreshMileageState.
            cl_payment_method.setVisibility(View.GONE);
            layout_pay_info.setVisibility(View.GONE);

            if ("F".equals(model.special_model.seatType)) {
                tv_seat_chose_free.setVisibility(View.VISIBLE);
            }

            tv_order_details.setVisibility(View.GONE);
            onMileagePaySelected();
        }

        // In the ticket flow the switch starts from the ticket's pre-check-in value, checked only
        // when it equals "1".
        if (model.special_model.autoCheckin) {
            cl_auto_checkin.setVisibility(View.VISIBLE);
            if (model.isTicketSpecial()) {
                TicketSeatModel ticketSeatModel = model.getTicketSeatModel();
                switch_button.setChecked(TextHelper.textEquals(ticketSeatModel.getPreCheckin(), "1"));
            }
        }

        // Prefills the contact, which a contact-picker result with request code 90 can later
        // replace.
        contactLayout.fillWithUserInfo();
    }

    /**
     * Request 90 returns a contact parcel under "data". Request 10005 is the identity check
     * started in onBenefitChanged; when it returns RESULT_OK, the coupon layout is reset and
     * coupons are queried again with the true flag.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 90 && resultCode == RESULT_OK && data != null) {
            contactLayout.setContactsModel(data.getParcelableExtra("data"));
        }

        if (resultCode == RESULT_OK || requestCode == 9872) {
            if (requestCode == 10005) {
                layout_pay_info.reset();
                presenter.queryCoupons(model, true);
            }
        }
    }

    /**
     * Presenter callback after a non-payment booking; moves on to the next order page with the
     * returned info.
     */
    @Override
    public void onBookSuccess(SpecialServiceInfoModel<SeatChoseBookModel> info) {
        SeatChoseRefulshOrderActivity.start(this, info);
    }

    /**
     * Passing this as listener routes later coupon picks to onChange and benefit prompts to
     * onBenefitChanged.
     */
    @Override
    public void showCouponList(List<CouponServiceUseableModel> couponList, List<BenefitCardServiceModel> benefitCardList) {
        layout_pay_info.setBenefitAndCouponData(self(), benefitCardList, couponList, this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AnalyticsEvents.trackSeatConfirmBackClick();
    }

    /**
     * Switching mode clears the coupon in both the layout and the model, so a coupon picked in one
     * mode never carries into the other. Afterwards refreshMileageState reads
     * cl_payment_method.isOnlinePaySelected, so its result depends on the layout already reporting
     * cash mode.
     */
    @Override
    public void onOnlinePaySelected() {
        layout_pay_info.setMileagePay(false);
        layout_pay_info.clearSelection();
        AnalyticsUtils.trackEventWithValue("YXZW24", "现金支付");
        SeatReservationTracker.trackSeatReservationClick(tv_toolbar_title.getText().toString(), "现金支付");
        model.special_model.coupon = null;
        if ("0".equals(model.special_model.price)) {
            // A free "F" seat with price "0" shows a zero total and leaves the product line blank;
            // otherwise both show the currency sign plus price, e.g. "120" becomes sign + "120".
            if ("F".equals(model.special_model.seatType)) {
                tv_price.setText(getString(R.string.currency_sign) + " 0");
                product_seat_chose.setPrice("");
            } else {
                product_seat_chose.setPrice(getString(R.string.currency_sign) + model.special_model.price);
                tv_price.setText(getString(R.string.currency_sign) + model.special_model.price);
            }
        } else {
            product_seat_chose.setPrice(getString(R.string.currency_sign) + model.special_model.price);
            tv_price.setText(getString(R.string.currency_sign) + model.special_model.price);
        }
        tv_tag.setText(getString(R.string.cash_price));
        refreshMileageState();
    }

    /**
     * Also called from handleIntent for non-"P" seats. Like the cash handler, it drops any
     * selected coupon before recomputing the price.
     */
    @Override
    public void onMileagePaySelected() {
        layout_pay_info.setMileagePay(true);
        layout_pay_info.clearSelection();
        AnalyticsUtils.trackEventWithValue("YXZW24", "里程支付");
        SeatReservationTracker.trackSeatReservationClick(tv_toolbar_title.getText().toString(), "里程支付");
        model.special_model.coupon = null;
        // With mileage "0", an "F" seat blanks the product price while other types show "0" plus
        // the mile unit. A value such as "3000" shows as "3000" followed by the mile unit in both
        // places.
        if ("0".equals(model.special_model.mileage)) {
            if ("F".equals(model.special_model.seatType)) {
                tv_price.setText("0" + getString(R.string.flight_share_mile));
                product_seat_chose.setPrice("");
            } else {
                tv_price.setText(model.special_model.mileage + getString(R.string.flight_share_mile));
                product_seat_chose.setPrice("0" + getString(R.string.flight_share_mile));
            }
        } else {
            tv_price.setText(model.special_model.mileage + getString(R.string.flight_share_mile));
            product_seat_chose.setPrice(model.special_model.mileage + getString(R.string.flight_share_mile));
        }
        tv_tag.setText(getString(R.string.price_mile));

        refreshMileageState();
    }

    /**
     * Asks for real-name verification; confirming opens ValidIdentityActivity with request code
     * 10005, whose RESULT_OK return reloads coupons in onActivityResult. Cancel does nothing.
     */
    @Override
    public void onBenefitChanged() {
        DialogUtils.showConfirm(self(), new DialogInfoModel(getString(R.string.real_name_verify), getString(R.string.verify_valid_tip), getString(R.string.submit)), new DialogConfirmFragment.ConfirmListener() {
            @Override
            public void onConfirm() {
                ValidIdentityActivity.startByType(self(), 10005, 10005, 6);
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * Stores the selection on the model before refreshMileageState, because that check is skipped
     * whenever a coupon is set.
     */
    @Override
    public void onChange() {
        CouponServiceUseableModel couponServiceModel = layout_pay_info.getSelectedCoupon();
        AnalyticsUtils.trackEventAsync("YXZW28");
        model.special_model.coupon = couponServiceModel;
        refreshMileageState();

        // With no coupon, a "0" price or mileage in the active mode shows the free text instead of
        // a number.
        if (couponServiceModel == null) {
            if (cl_payment_method.isOnlinePaySelected()) {
                tv_price.setText("0".equals(model.special_model.price) ? getString(R.string.free) : (getString(R.string.currency_sign) + model.special_model.price));
            } else {
                tv_price.setText("0".equals(model.special_model.mileage) ? getString(R.string.free) : (model.special_model.mileage + getString(R.string.flight_share_mile)));
            }
        } else {
            if (cl_payment_method.isOnlinePaySelected()) {
                // A time-flag coupon makes the cash total zero. Otherwise the coupon amount is
                // subtracted and floored at zero, e.g. price "80" with coupon "100" gives -20,
                // shown as 0.
                if (couponServiceModel.additionalServiceTimeFlag) {
                    tv_price.setText(getString(R.string.currency_sign) + "0");
                } else {
                    int couponAmount = TextHelper.parseIntOrZero(model.special_model.price) - TextHelper.parseIntOrZero(couponServiceModel.couponAmount);
                    if (couponAmount < 0) {
                        couponAmount = 0;
                    }
                    tv_price.setText(getString(R.string.currency_sign) + couponAmount);
                }
            } else {
                // In mileage mode only a once-coupon changes the total, to "0" miles; other
                // coupons leave the previous text in place.
                if (couponServiceModel.isOnceCoupon()) {
                    tv_price.setText("0" + getString(R.string.flight_share_mile));
                }
            }
        }
    }

    /**
     * The tip icon shows the free-price note, and the details link opens a confirm sheet whose
     * confirm button reruns confirmAndSubmit. The sheet's last argument is true when the mileage
     * shortage notice is hidden.
     */
    @OnClick({R.id.tv_order_details, R.id.tv_seat_chose_book_submit, R.id.iv_tip, 2131368036})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_tip:
                DialogUtils.showAlertMessage(this, getString(R.string.seat_free_price_tips));
                break;
            case R.id.tv_order_details:
                AnalyticsUtils.trackEventAsync("YXZW25");
                new SeatChoseOrderConfirmDialog(this, model, cl_payment_method.isOnlinePaySelected(), true, tv_mileage_less.getVisibility() == View.GONE)
                        .setOnConfirmListener(this::onOrderConfirmed).expand().show();
                break;
            case R.id.tv_seat_chose_book_submit:
                confirmAndSubmit();
                break;
        }
    }

    /**
     * Adapts a dialog's boolean result to an Action; a false result drops the callback.
     */
    private static void runIfConfirmed(Action callback, boolean confirmed) {
        if (confirmed) {
            callback.run();
        }
    }

    /**
     * If coupons are available but none is chosen, the user is warned first and continues only by
     * confirming. The local DialogModel named model shadows the booking model field inside that
     * branch.
     */
    public void confirmAndSubmit() {
        Action onConfirm = this::onSubmitClick;
        if (layout_pay_info.hasAvailableCoupon() && layout_pay_info.getSelectedCoupon() == null) {
            DialogModel model = new DialogModel();
            model.setContent(getString(R.string.no_coupon_using_tips));
            model.setConfirmString(getString(R.string.continue_submit));
            model.setCancelString(getString(R.string.i_have_kown));
            DialogConfirm.showDialog(self(), model, confirmed -> runIfConfirmed(onConfirm, confirmed));
        } else {
            onConfirm.run();
        }
    }

    /**
     * The guards run in order: mileage shortage, then contact validity (checked only while the
     * contact form is shown), then analytics, then the auto check-in step.
     */
    public void onSubmitClick() {
        if (tv_mileage_less.getVisibility() == View.VISIBLE) {
            DialogUtils.showAlertMessage(this, getString(R.string.flight_share_mile_if_less));
            return;
        }

        if (contactLayout.getVisibility() == View.VISIBLE) {
            if (!contactLayout.isValid()) {
                return;
            }
        }

        if (cl_payment_method.isOnlinePaySelected()) {
            AnalyticsUtils.trackEventWithValue("YXZWKEY13", "在线支付");
            // City names come from the departure and arrival codes, giving an event value shaped
            // like pay label, slash, departure-arrival.
            AnalyticsUtils.trackEventWithValue("YXZW20", "在线支付/" + AppConfigHolder.getAppConfig().getCityNameByCode(model.departure_code) + "-" + AppConfigHolder.getAppConfig().getCityNameByCode(model.arrive_code));
        } else {
            AnalyticsUtils.trackEventWithValue("YXZWKEY13", "里程支付");
            AnalyticsUtils.trackEventWithValue("YXZW20", "里程支付/" + AppConfigHolder.getAppConfig().getCityNameByCode(model.departure_code) + "-" + AppConfigHolder.getAppConfig().getCityNameByCode(model.arrive_code));
        }

        // With the switch on, the auto check-in sheet's listener submits. With it off, the first
        // submit only shows a reminder, and confirming it just turns the switch on, so the user
        // must tap submit again. Later submits with the switch off go straight to submitOrder.
        if (model.special_model.autoCheckin) {
            if (switch_button.isChecked()) {
                new AutoSeatChoseDialog(this).setListener(this::onAutoCheckinConfirmed).expand().show();
            } else {
                if (autoCheckinPrompted) {
                    autoCheckinPrompted = false;
                    DialogModel dialogModel = new DialogModel();
                    dialogModel.setContent(getString(R.string.seat_chose_confirm_dialog_text));
                    DialogConfirm.showDialog(self(), dialogModel, this::onAutoCheckinChoice);
                } else {
                    submitOrder();
                }
            }
        } else {
            submitOrder();
        }
    }

    private void onAutoCheckinConfirmed() {
        submitOrder();
    }

    private void onOrderConfirmed() {
        confirmAndSubmit();
    }

    private void onAutoCheckinChoice(boolean confirmed) {
        if (confirmed) {
            switch_button.setChecked(true);
        }
    }

    public void submitOrder() {

        // payType is "0" for cash and "1" for mileage.
        model.special_model.payType = cl_payment_method.isOnlinePaySelected() ? "0" : "1";

        // Phone-code and password checks are required only for a mileage payment with non-zero
        // mileage, outside the ticket flow, with no coupon; every other case submits with empty
        // password and phone.
        if (!cl_payment_method.isOnlinePaySelected() && !"0".equals(model.special_model.mileage) && !model.isTicketSpecial() && model.special_model.coupon == null) {
            DialogPhoneValidFragment.showWithValidCodeListener(this, "15", this::requestPasswordThenSubmit);
        } else {
            submitPayment("", "");
        }
    }

    /**
     * The phone value from the code dialog is kept in the closure until the password dialog
     * returns.
     */
    private void requestPasswordThenSubmit(String phoneNumber) {
        DialogPwdFragment.show(this, getString(R.string.enter_login_password), "", "", password -> submitWithPassword(phoneNumber, password));
    }

    /**
     * Swaps argument order, because submitPayment takes the password first.
     */
    private void submitWithPassword(String phoneNumber, String password) {
        submitPayment(password, phoneNumber);
    }

    /**
     * Contact fields are read even when the form is hidden in the ticket flow, where
     * fillWithUserInfo has filled them. The presenter turns everything into the booking parameter
     * map.
     */
    private void submitPayment(String pwd, String phoneNumber) {
        boolean onlinePay = cl_payment_method.isOnlinePaySelected();

        String contactName = contactLayout.getContactsModel().getContactName();
        String phone = contactLayout.getContactsModel().getContactPhone();
        String areaCode = contactLayout.getContactsModel().getAreaCode();

        HashMap<String, Object> bookModelMap = presenter.buildBookParams(model, pwd, contactName, phone,
                areaCode, onlinePay, switch_button.isChecked() ? "1" : "0", phoneNumber);

        trackPayment(onlinePay, bookModelMap);

        // The ticket flow returns the seat to the calling page locally; other orders go to the
        // presenter, which later calls onShowPayment or onBookSuccess.
        if (model.isTicketSpecial()) {
            submitTicketSeat(bookModelMap, onlinePay);
        } else {
            presenter.submitPayment(bookModelMap, model, pwd, cl_payment_method.isOnlinePaySelected(), switch_button.isChecked() ? "1" : "0");
        }
    }

    /**
     * Reads "total" and "seatLocation" from the built parameter map as strings.
     */
    private void trackPayment(boolean onlinePay, HashMap<String, Object> bookModelMap) {
        String payType = onlinePay ? "现金支付" : "里程支付";
        AnalyticsEvents.trackSeatReservationClick(model, StringUtils2.toSafeString(bookModelMap.get("total")), StringUtils2.toSafeString(bookModelMap.get("seatLocation")), payType);
        AnalyticsEvents.trackPickYourSeatReservationClick("PaySeatReservation");
    }

    /**
     * Packs the seat, the check-in flag, the flight and passenger indexes and the whole parameter
     * map as JSON into a SeatNoModel. A cash payment records the "total" price; a mileage payment
     * records the seat's mileage.
     */
    private void submitTicketSeat(HashMap<String, Object> bookModelMap, boolean onlinePay) {
        TicketSeatModel ticketSeatModel = model.getTicketSeatModel();

        try {

            SeatNoModel seatNoModel = new SeatNoModel(
                    StringUtils2.toSafeString(bookModelMap.get("seatLocation")),
                    switch_button.isChecked() ? "1" : "0",
                    ticketSeatModel.getSeatFlightIndex(),
                    ticketSeatModel.getSeatPassengerIndex(),
                    JsonUtils.toJsonString(bookModelMap));

            seatNoModel.setTimesCoupon(false);
            if (onlinePay) {
                seatNoModel.setSeatPrice(StringUtils2.toSafeString(bookModelMap.get("total")));
            } else {
                seatNoModel.setSeatMileage(model.special_model.mileage);
            }
            CouponServiceUseableModel couponServiceUseableModel = this.model.special_model.coupon;

            if (couponServiceUseableModel != null) {
                // Time-flag coupons deduct the full price. Otherwise the coupon amount is used
                // unless it exceeds the price: price "80" with coupon "100" records the display
                // form of "80", while coupon "50" records "50".
                if (onlinePay) {
                    // 抵扣金额不超过座位价格
                    String couponPriceMile = couponServiceUseableModel.additionalServiceTimeFlag
                            ? this.model.special_model.price
                            : TextHelper.parseIntOrZero(this.model.special_model.price) - TextHelper.parseIntOrZero(couponServiceUseableModel.couponAmount) < 0 ? StringUtils2.toDisplayNumber(model.special_model.price) : couponServiceUseableModel.couponAmount;
                    seatNoModel.setCouponPriceMile(couponPriceMile);
                } else {
                    // In mileage mode only a time-flag coupon changes amounts, moving the whole
                    // mileage into the coupon value and zeroing the seat mileage; any coupon still
                    // attaches its code, with couponType as the name.
                    if (couponServiceUseableModel.additionalServiceTimeFlag) {
                        seatNoModel.setSeatMileage("0");
                        seatNoModel.setCouponPriceMile(model.special_model.mileage);
                        seatNoModel.setTimesCoupon(true);
                    }
                }
                seatNoModel.setCouponCode(couponServiceUseableModel.couponCode);
                seatNoModel.setCouponName(couponServiceUseableModel.couponType);
            }

            // Returns to the activity class named by getComeFromActivity; SINGLE_TOP with
            // CLEAR_TOP delivers the seat to that existing page and clears what sits above it. If
            // the name does not resolve, nothing is sent and this page stays open.
            Intent intent = new Intent(this, Class.forName(ticketSeatModel.getComeFromActivity()));
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("seatSelectInfo", (Serializable) seatNoModel);
            startActivity(intent);
            finish();
        } catch (ClassNotFoundException ignore) {
        }
    }

    /**
     * The shortage check applies only to a signed-in user in mileage mode with non-zero mileage
     * and no coupon. In the ticket flow, mileage already used by the ticket is taken off the
     * balance.
     */
    public void refreshMileageState() {
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null && !cl_payment_method.isOnlinePaySelected() && !"0".equals(model.special_model.mileage) && model.special_model.coupon == null) {
            int mile = TextHelper.parseIntOrZero(userInfo.getMileage());
            if (model.isTicketSpecial()) {
                mile -= model.getTicketSeatModel().getUsedMileage();
            }

            // Example: balance "5000" with 3000 already used leaves 2000, which is below a seat
            // costing 2500, so the notice shows 2000 and submit is disabled.
            if (mile < TextHelper.parseIntOrZero(model.special_model.mileage)) {
                tv_mileage_less.setText(getString(R.string.flight_pay_mile_if_less, mile + ""));
                tv_seat_chose_book_submit.setText(getString(R.string.flight_share_mile_if_less));

                tv_mileage_less.setVisibility(View.VISIBLE);
                tv_seat_chose_book_submit.setEnabled(false);
            }
        } else {
            tv_mileage_less.setVisibility(View.GONE);
            updateSubmitText();
        }
    }

    /**
     * Undoes the shortage state by restoring the label for the current flow and re-enabling
     * submit.
     */
    private void updateSubmitText() {
        if (model.isTicketSpecial()) {
            tv_seat_chose_book_submit.setText(getString(R.string.seat_chose_confirm_not_paye));
        } else {
            tv_seat_chose_book_submit.setText(getString(R.string.text_confirm));
        }
        tv_seat_chose_book_submit.setEnabled(true);
    }

    /**
     * Presenter callback before payment; the total starts as the seat price and is reduced when a
     * coupon is attached.
     */
    @Override
    public void onShowPayment(SpecialServiceInfoModel<SeatChoseBookModel> m) {
        String total = m.special_model.price;
        if (m.special_model.coupon != null) {
            // The amount sent to payment is the seat price minus the coupon amount, floored at
            // zero, so price 80 and coupon 50 becomes "30"; the coupon code and fee go along on the model.
            total = String.valueOf(Math.max(0, TextHelper.parseIntOrZero(model.special_model.price) - TextHelper.parseIntOrZero(m.special_model.coupon.couponAmount)));
            m.special_model.couponCode = m.special_model.coupon.couponCode;
            m.special_model.couponFee = m.special_model.coupon.couponAmount;
        }

        // Cart analytics use the field model and the pay mode selected at this moment.
        PaymentActivity.startPayment(this, new PayRequestModel(m.special_model.registerNumber, total, "4", m));
        SeatAnalytics.addSeatToCartAsync(this, model, cl_payment_method.isOnlinePaySelected());
    }

    /**
     * Each lifecycle override wraps the super call in tracing begin and end hooks, so the begin
     * hook runs before the super call and the end hook after it.
     */
    @Override
    public void onCreate(Bundle bundle) {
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
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // Start and stop also report to the app-state monitor before the super call.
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
