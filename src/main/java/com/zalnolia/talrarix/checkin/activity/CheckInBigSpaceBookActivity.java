/*
 * Runs the order confirmation page for the check-in big-space seat service. It takes the flight,
 * the passenger and a request parameter map from the calling screen. It shows the price, a contact
 * form, a pay-method choice and coupons, then books the order and sends the result on to payment
 * or to the apply screen. The paramMap field is the shared request state: the pay-method callbacks
 * set payType, submitBookRequest fills the other keys, and BigSpacePresenter.bookBigSpace receives
 * the map. Submitting runs confirmCouponUse, then checkAndSubmit, then submitOrder, then
 * submitBookRequest; showPassengerDetails later gets the order ids and calls goToPaymentOrApply.
 */
package com.zalnolia.talrarix.checkin.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.checkin.analytics.CheckInTracker;
import app.service.Action;
import app.checkin6.CouponQuery;
import listener.AirEditTextListener;
import app.checkin.BigSpacePresenter;
import app.tracking.SeatReservationTracker;
import app.user.UserSession;
import app.checkin.ui.PassengerInfoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.model.common.DialogModel;
import com.talrarix.base.model.pay.PayRequestModel;
import com.talrarix.base.model.user.UserInfo;
import com.talrarix.base.ui.dialog.DialogConfirm;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.bottomsheet.CheckInBigSpaceOrderConfirmDialog;
import com.zalnolia.talrarix.common.bottomsheet.CheckInSuccessHintDialog;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.dialogfragment.DialogPwdFragment;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogPhoneValidFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.specialservice.SpecialServiceConnectPerson;
import com.zalnolia.talrarix.common.widget.specialservice.SpecialServiceProduct;
import com.zalnolia.talrarix.common.widget.travelservice.TSPayMethodLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceCouponLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceFlightLayout;
import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.model.FlightInfoBean;
import com.zalnolia.talrarix.model.checkin.CheckInBigSpaceSuccessModel;
import com.zalnolia.talrarix.model.checkin.CheckInFlightModel;
import com.zalnolia.talrarix.model.checkin.CheckInPersonModel;
import com.zalnolia.talrarix.model.coupon.BenefitCardServiceModel;
import com.zalnolia.talrarix.model.coupon.CouponServiceUseableModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.pay.activity.PaymentActivity;
import com.zalnolia.talrarix.travelservice.checkin_choseseat.dialog.CheckInBigSpaceHintDialog;
import com.zalnolia.talrarix.valid.identity.activity.ValidIdentityActivity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 值机 大空间 填写 支付页面
 */
@NBSInstrumented
public class CheckInBigSpaceBookActivity extends MvpBaseActivity<BigSpacePresenter>
        implements PassengerInfoView, AirEditTextListener, TSPayMethodLayout.PayMethodListener, TravelServiceCouponLayout.CouponLayoutListener {
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.connect_big_space)
    SpecialServiceConnectPerson connect_big_space;
    @BindView(R.id.seat_chose_flight)
    TravelServiceFlightLayout seat_chose_flight;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.product_seat_chose)
    SpecialServiceProduct product_seat_chose;
    @BindView(R.id.cl_payment_method)
    TSPayMethodLayout cl_payment_method;
    @BindView(R.id.layout_pay_info)
    TravelServiceCouponLayout layout_pay_info;
    @BindView(R.id.tv_tag)
    TextView tv_tag;
    @BindView(R.id.tv_seat_chose_book_submit)
    TextView tv_seat_chose_book_submit;
    @BindView(R.id.tv_mileage_less)
    TextView tv_mileage_less;
    @BindView(R.id.tv_order_details)
    TextView tv_order_details;

    /**
     * b_price is the cash price and mileage is the mileage price, both held as strings. Several
     * checks treat the exact string "0" as free in that pay mode.
     */
    private CheckInPersonModel personModel;
    private CheckInFlightModel flightModel;
    private SpecialServiceInfoModel specialServiceInfo;
    /**
     * Mirrors the coupon layout's current selection and is refreshed in onChange. Both pay-method
     * callbacks reset it to null, and null means no coupon is applied.
     */
    private CouponServiceUseableModel selectedCoupon;
    /**
     * The caller's request parameters, changed in place for the life of the page. A key written by
     * one submission stays for the next attempt unless it is overwritten or removed.
     */
    private Map<String, Object> paramMap;

    /**
     * 启动CheckInBigSpaceBookActivity
     *
     * @param activity    启动CheckInBigSpaceBookActivity的activity
     * @param flightModel 航班model
     * @param personModel 乘机人model
     * @param paramMap    需要传递给server的信息
     */
    public static void start(AppCompatActivity activity, CheckInFlightModel flightModel, CheckInPersonModel
            personModel, Map<String, Object> paramMap) {
        // entranceFrom is copied from the caller's own intent so the analytics entrance carries
        // into this page. The explicit Serializable cast throws ClassCastException if the passed
        // map type is not Serializable.
        activity.startActivity(new Intent(activity, CheckInBigSpaceBookActivity.class)
                .putExtra("personModel", personModel)
                .putExtra("flightModel", flightModel)
                .putExtra("paramMap", (Serializable) paramMap)
                .putExtra("entranceFrom", activity.getIntent().getStringExtra("entranceFrom")));
    }

    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.check_in_order_confirmed));
        presenter = new BigSpacePresenter();
        presenter.attachView(this);
        tv_tag.setText("");
        // paramMap must be non-null here, because the put on the next lines dereferences it.
        paramMap = (Map<String, Object>) getIntent().getSerializableExtra("paramMap");

        personModel = (CheckInPersonModel) intent.getSerializableExtra("personModel");
        flightModel = (CheckInFlightModel) intent.getSerializableExtra("flightModel");


        // "0" is the same payType value that onOnlinePaySelected writes; onMileagePaySelected
        // writes "1".
        paramMap.put("payType", "0");

        // While the contact fields are being edited, the form's own validity decides whether
        // submit is enabled. The mileage check is applied later through refreshSubmitButton.
        connect_big_space.setConnectPersonInputListerers(is -> setSubmitEnabled(is));
        connect_big_space.setSelectConnectActivity(this);
        connect_big_space.setConnectTitleName(getString(R.string.boarding_contact_information));
        connect_big_space.setSourceFlag("SF_CHECK_IN");

        tv_price.setText(getString(R.string.china_yuan) + personModel.b_price);
        // The order-details link stays hidden when the cash price is exactly "0".
        if (!"0".equals(personModel.b_price)) {
            tv_order_details.setVisibility(View.VISIBLE);
        }
        specialServiceInfo = new SpecialServiceInfoModel(flightModel, personModel);
        seat_chose_flight.setSpecialServiceData(specialServiceInfo, true);
        product_seat_chose.bindProductByType(specialServiceInfo.register_type, true, personModel.seatNO, getString(R.string.china_yuan) + personModel.b_price);
        cl_payment_method.setOnPayMethodListener(this);
        // The caller's payMentMode entry picks the initial pay method. toSafeString guards the map
        // lookup.
        cl_payment_method.setPayMode(StringUtils2.toSafeString(paramMap.get("payMentMode")));

        tv_tag.setText(getString(R.string.cash));


        layout_pay_info.setSourceFlag("SF_CHECK_IN");
        // Runs after setSourceFlag so the coupon layout is configured before the coupon data
        // arrives.
        loadSeatChoices();
        AnalyticsUtils.trackEventWithBuilder("CheckIn_View", "ConfirmSeatPage",
                "CheckIn_2_ConfirmSeatPage", CheckInTracker.getEntranceTracker(intent), "2_订单确认页");
    }

    private void setSubmitEnabled(boolean enabled) {
        tv_seat_chose_book_submit.setEnabled(enabled);
    }

    /**
     * Uses the strict isFormValid, while refreshSubmitButton and checkAndSubmit use
     * isFormValidLoose.
     */
    @Override
    public void onContentChanged(String text) {
        tv_seat_chose_book_submit.setEnabled(connect_big_space.isFormValid());
    }

    @OnClick({R.id.tv_seat_chose_book_submit, R.id.tv_order_details})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_seat_chose_book_submit:
                confirmCouponUse();
                break;
            case R.id.tv_order_details:
                // The dialog gets a snapshot of the current state: coupon, pay mode, whether
                // submit is enabled, and whether the mileage-shortage notice is hidden. Its
                // confirm button goes through the same confirmCouponUse path as the main submit
                // button.
                new CheckInBigSpaceOrderConfirmDialog(CheckInBigSpaceBookActivity.this
                        , personModel, selectedCoupon, cl_payment_method.isOnlinePaySelected(), tv_seat_chose_book_submit.isEnabled(), tv_mileage_less.getVisibility() == View.GONE)
                        .setConfirmListener(this::submitAfterConfirm)
                        .expand()
                        .show();
                break;
            default:
                break;
        }
    }

    private void submitAfterConfirm() {
        confirmCouponUse();
    }

    public void loadSeatChoices() {
        // Queries coupons and benefit cards for this flight, passenger and seat value level. The
        // results arrive through onSeatsLoaded.
        CouponQuery.queryCoupons(self(), flightModel, personModel, StringUtils2.toSafeString(paramMap.get("seatvaluelevel")), true, (query, benefit) -> onSeatsLoaded(query, benefit));
    }

    /**
     * Logs the page-load time, then fills the coupon layout and passes this activity as its
     * listener. From then on, selection changes come back through onChange and onBenefitChanged.
     */
    private void onSeatsLoaded(List<CouponServiceUseableModel> query, List<BenefitCardServiceModel> benefit) {
        AnalyticsUtils.trackEventWithBuilderLabel("PageLoad_Timing", "办理值机",
                "PageLoad_Timing", "2_订单确认页", getElapsedSeconds());
        layout_pay_info.setBenefitAndCouponData(CheckInBigSpaceBookActivity.this, benefit, query, CheckInBigSpaceBookActivity.this);
    }

    /**
     * Recomputes the shown price after a coupon change. Example in cash mode: b_price "120" with
     * couponAmount "50" shows 70, and couponAmount "150" gives -30, which is clamped to 0. An
     * additional-service-time coupon shows 0 whatever the price. Only the mileage branches call
     * refreshSubmitButton, because checkMileageEnough depends on the coupon only in that mode.
     */
    @Override
    public void onChange() {
        selectedCoupon = layout_pay_info.getSelectedCoupon();
        if (selectedCoupon != null) {
            if (cl_payment_method.isOnlinePaySelected()) {
                if (selectedCoupon.additionalServiceTimeFlag) {
                    tv_price.setText(getString(R.string.china_yuan) + 0);
                } else {
                    int money = TextHelper.parseIntOrZero(personModel.b_price) - TextHelper.parseIntOrZero(selectedCoupon.couponAmount);
                    if (money < 0) {
                        money = 0;
                    }
                    tv_price.setText(getString(R.string.china_yuan) + money);
                }
            } else {
                tv_price.setText("0" + getString(R.string.mileage_));
                refreshSubmitButton();
            }
        } else {
            if (cl_payment_method.isOnlinePaySelected()) {
                tv_price.setText(getString(R.string.china_yuan) + personModel.b_price);
            } else {
                tv_price.setText(personModel.mileage + getString(R.string.mileage_));
                refreshSubmitButton();
            }
        }
    }

    @Override
    public void onBenefitChanged() {
        // Confirming opens identity validation with 10005. onActivityResult checks that same code,
        // then resets and reloads the coupons. Cancel does nothing.
        DialogUtils.showConfirm(self(), new DialogInfoModel(getString(R.string.check_benefit_unvalidate),
                        getString(R.string.login_to_talrarix_get_miles), getString(R.string.immediately)),
                new DialogConfirmFragment.ConfirmListener() {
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
     * Receives the booked order ids. If the message is not blank, it is shown first and the flow
     * goes on only when the user confirms it.
     */
    @Override
    public void showPassengerDetails(String orderIds, String message) {
        if (!TextHelper.isBlankOrNull(message)) {
            new CheckInSuccessHintDialog(this, message).setOnConfirmListener(() -> {
                goToPaymentOrApply(orderIds);
            }).setDismissCallback(() -> hideKeyboard()).keepExpanded().expand().show();
        } else {
            goToPaymentOrApply(orderIds);
        }
    }

    private void hideKeyboard() {
        ActivityNavigator.jumpByCode(this);
    }

    private void submitOrder() {
        // Online pay, a selected coupon, or a mileage price of "0" needs no mileage verification.
        // In those cases the request is sent with an empty password and an empty code.
        if (cl_payment_method.isOnlinePaySelected() || selectedCoupon != null || "0".equals(personModel.mileage)) {
            submitBookRequest("", "");
        } else {
            // Mileage payment first asks for a phone code, then a password. The booking request
            // goes out only after both dialogs complete.
            DialogPhoneValidFragment.showWithValidCodeListener(this, "15", code -> {
                showPasswordDialog(code);
            });
        }
        // This tracking call runs as soon as submission starts, even if the user later abandons
        // the verification dialogs.
        SeatReservationTracker.trackAddToCartAsync(this, flightModel, personModel,
                cl_payment_method.isOnlinePaySelected(), selectedCoupon);
    }

    private void showPasswordDialog(String validCode) {
        DialogPwdFragment.show(this, getString(R.string.input_mileage_validate_password), "", "",
                password -> submitWithVerifyCode(validCode, password));
    }

    private void submitWithVerifyCode(String verificationCode, String password) {
        submitBookRequest(password, verificationCode);
    }

    /**
     * Writes the contact, user and payment fields into the shared paramMap and hands it to the
     * presenter. payType is not set here; it was already written by the pay-method callbacks or by
     * handleIntent.
     */
    private void submitBookRequest(String password, String verificationCode) {
        paramMap.put("contactPhone", connect_big_space.getConnectPersonPhone());
        paramMap.put("contactPerson", connect_big_space.getConnectPersonName());
        paramMap.put("areaCode", connect_big_space.getAreaCode());
        paramMap.put("password", password);
        paramMap.put("ziYinCardNO", UserSession.getZiYinNo());
        paramMap.put("mId", UserSession.getMId());
        // The flightModel cast to FlightInfoBean throws ClassCastException if the object is not
        // that type. A missing isShared value falls back to "0".
        paramMap.put("isShared", StringUtils.firstNonEmpty(((FlightInfoBean) flightModel).isShared, "0"));
        if (selectedCoupon == null) {
            paramMap.put("ecCode", "");
            paramMap.put("ecCheckCode", "");
            paramMap.put("additionalServiceTimeFlag", "false");
            if (cl_payment_method.isOnlinePaySelected()) {
                paramMap.put("realPayPrice", personModel.b_price);
                paramMap.put("payMileage", "");
            } else {
                paramMap.put("realPayPrice", "");
                paramMap.put("payMileage", personModel.mileage);
            }
        } else {
            paramMap.put("ecCode", selectedCoupon.couponCode);
            paramMap.put("ecCheckCode", selectedCoupon.couponCheckcode);
            // With an additional-service-time coupon, the key of the unused mode is removed
            // entirely rather than blanked. This also clears any value left by an earlier attempt
            // in the reused map.
            if (selectedCoupon.additionalServiceTimeFlag) {
                paramMap.put("additionalServiceTimeFlag", "true");
                if (cl_payment_method.isOnlinePaySelected()) {
                    paramMap.put("realPayPrice", "0");
                    paramMap.remove("payMileage");
                } else {
                    paramMap.remove("realPayPrice");
                    paramMap.put("payMileage", "0");
                }
            } else {
                // Same clamped price as onChange: "120" minus "50" sends "70". The mileage field
                // is blanked because a coupon without the time flag is priced in cash here.
                int money = TextHelper.parseIntOrZero(personModel.b_price) - TextHelper.parseIntOrZero(selectedCoupon.couponAmount);
                if (money < 0) {
                    money = 0;
                }
                paramMap.put("realPayPrice", String.valueOf(money));
                paramMap.put("payMileage", "");
                paramMap.put("additionalServiceTimeFlag", "false");
            }
        }
        paramMap.put("verificationCode", verificationCode);
        paramMap.put("businessType", "15");
        paramMap.put("userLoginAreaCode", UserSession.getAreaCode());
        paramMap.put("userLoginPhone", UserSession.getPhone());
        // The order id is empty at this point because ids are only known after booking;
        // goToPaymentOrApply builds a new model with the real id.
        CheckInBigSpaceSuccessModel successModel = new CheckInBigSpaceSuccessModel(flightModel, personModel, "", personModel.b_price, "0", selectedCoupon);
        CheckInTracker.logConfirmSeatPage(getIntent(), getElapsedSeconds(), successModel);
        presenter.bookBigSpace(paramMap, successModel);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, including a cancelled contact pick or a
        // cancelled validation.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // 1241: contact picked
        if (requestCode == 1241) {
            CommonContactsModel model = data.getParcelableExtra("data");
            connect_big_space.setConnectPerson(model);
        }
        // 10005: identity validated, reload coupons
        if (requestCode == 10005) {
            // The old coupon selection is cleared before reloading, so no selection survives from
            // the unvalidated state.
            layout_pay_info.reset();
            loadSeatChoices();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Enables submit only if the mileage check passes and the form passes the loose check. When
     * disabled, the label keeps whatever checkMileageEnough last set.
     */
    public void refreshSubmitButton() {
        if (checkMileageEnough() && connect_big_space.isFormValidLoose()) {
            tv_seat_chose_book_submit.setText(getString(R.string.book_submit));
            tv_seat_chose_book_submit.setEnabled(true);
        } else {
            tv_seat_chose_book_submit.setEnabled(false);
        }
    }

    /**
     * Returns whether the chosen payment can go ahead, and also updates the shortage notice and
     * the submit label as a side effect. It returns true for online pay, no user info, a mileage
     * price of "0", or a selected coupon. Otherwise it compares the user's mileage balance with
     * the mileage price: a balance of "800" against "1000" returns false and shows the notice.
     */
    public boolean checkMileageEnough() {
        UserInfo info = UserSession.getUserInfo();
        if (cl_payment_method.isOnlinePaySelected()) {
            tv_mileage_less.setVisibility(View.GONE);
            return true;
        } else {
            if (info == null) {
                tv_mileage_less.setVisibility(View.GONE);
                return true;
            } else {
                if ("0".equals(personModel.mileage)) {
                    tv_mileage_less.setVisibility(View.GONE);
                    return true;
                }
                if (selectedCoupon != null) {
                    tv_mileage_less.setVisibility(View.GONE);
                    tv_seat_chose_book_submit.setText(getString(R.string.book_submit));
                    tv_seat_chose_book_submit.setEnabled(true);
                    return true;
                }

                int price = TextHelper.parseIntOrZero(info.getMileage());
                int priceBuy = TextHelper.parseIntOrZero(personModel.mileage);

                if (price < priceBuy) {
                    tv_mileage_less.setText(getString(R.string.mileage_not_enough, info.getMileage()));
                    tv_seat_chose_book_submit.setText(getString(R.string.buy_more_mileage));
                    tv_mileage_less.setVisibility(View.VISIBLE);
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    @Override
    public void onOnlinePaySelected() {
        // Switching pay mode clears the coupon choice and shows the full price of the new mode.
        // The coupon layout is told the mode so the shown coupons match it.
        layout_pay_info.setMileagePay(false);
        layout_pay_info.clearSelection();
        product_seat_chose.setPrice(getString(R.string.china_yuan) + personModel.b_price);
        tv_price.setText(getString(R.string.china_yuan) + personModel.b_price);
        tv_tag.setText(getString(R.string.cash));
        selectedCoupon = null;
        paramMap.put("payType", "0");
        refreshSubmitButton();
    }

    @Override
    public void onMileagePaySelected() {
        layout_pay_info.setMileagePay(true);
        layout_pay_info.clearSelection();
        product_seat_chose.setPrice(personModel.mileage + getString(R.string.mileage_));
        tv_price.setText(personModel.mileage + getString(R.string.mileage_));
        tv_tag.setText(getString(R.string.mileage));
        selectedCoupon = null;
        paramMap.put("payType", "1");
        refreshSubmitButton();
    }

    /**
     * A mileage shortage shows an alert. An invalid form returns silently, leaving the button
     * state to show the problem. Otherwise a hint dialog asks for confirmation before submitOrder
     * runs.
     */
    public void checkAndSubmit() {
        if (!checkMileageEnough()) {
            DialogUtils.showAlertMessage(this, getString(R.string.buy_more_mileage));
        } else if (!connect_big_space.isFormValidLoose()) {
            return;
        } else {
            CheckInBigSpaceHintDialog.showDialog(self(), () -> submitOrder(), () -> onHintCancel());
        }
    }

    private static void onHintCancel() {
    }

    public void confirmCouponUse() {
        Action action = CheckInBigSpaceBookActivity.this::checkAndSubmit;
        // If coupons are available but none is chosen, a reminder appears first. Choosing pay goes
        // on to checkAndSubmit; cancelling stops the flow.
        if (layout_pay_info.hasAvailableCoupon() && layout_pay_info.getSelectedCoupon() == null) {
            AnalyticsUtils.trackEventSimple("CheckIn_Popup", "ConfirmSeatPage", "CouponReminder", "可用代金券提醒");
            DialogModel dialogModel = new DialogModel();
            dialogModel.setContent(getString(R.string.coupon_not_select));
            dialogModel.setConfirmString(getString(R.string.pay));
            dialogModel.setCancelString(getString(R.string.i_known));
            DialogConfirm.showDialog(self(), dialogModel, confirm -> {
                if (confirm) {
                    AnalyticsUtils.trackEventSimple("CheckIn_Popup", "ConfirmSeatPage", "CouponReminder", "继续支付");
                    action.run();
                } else {
                    AnalyticsUtils.trackEventSimple("CheckIn_Popup", "ConfirmSeatPage", "CouponReminder", "取消");
                }
            });
        } else {
            action.run();
        }
    }

    /**
     * Online pay with an additional-service-time coupon, or with a net cash price of 0, goes
     * straight to the apply screen. Otherwise payment opens with the amount due, for example "120"
     * minus "50" gives 70. Mileage orders always go to the apply screen with the mileage price and
     * "1", matching payType "1".
     */
    public void goToPaymentOrApply(String orderId) {
        if (cl_payment_method.isOnlinePaySelected()) {
            CheckInBigSpaceSuccessModel successModel = new CheckInBigSpaceSuccessModel(flightModel, personModel, orderId, personModel.b_price, "0", selectedCoupon);
            if (selectedCoupon != null) {
                if (selectedCoupon.additionalServiceTimeFlag) {
                    CheckInBigSpaceApplyActivity.start(CheckInBigSpaceBookActivity.this, successModel);
                } else {
                    int money = TextHelper.parseIntOrZero(personModel.b_price) - TextHelper.parseIntOrZero(selectedCoupon.couponAmount);
                    if (money < 0) {
                        money = 0;
                    }
                    successModel.setCouponCode(selectedCoupon.couponCode);
                    successModel.setCouponFee(selectedCoupon.couponAmount);
                    if (money == 0) {
                        CheckInBigSpaceApplyActivity.start(CheckInBigSpaceBookActivity.this, successModel);
                    } else {
                        PaymentActivity.startPayment(CheckInBigSpaceBookActivity.this, new PayRequestModel(orderId,
                                String.valueOf(money), "18", successModel));
                    }
                }
            } else {
                if ("0".equals(personModel.b_price)) {
                    CheckInBigSpaceApplyActivity.start(CheckInBigSpaceBookActivity.this, successModel);
                } else {
                    PaymentActivity.startPayment(CheckInBigSpaceBookActivity.this, new PayRequestModel(orderId,
                            personModel.b_price, "18", successModel));
                }
            }
        } else {
            CheckInBigSpaceSuccessModel successModel = new CheckInBigSpaceSuccessModel(flightModel, personModel, orderId, personModel.mileage, "1", selectedCoupon);
            CheckInBigSpaceApplyActivity.start(CheckInBigSpaceBookActivity.this, successModel);
        }
    }




    /**
     * The lifecycle and key overrides below wrap each super call with performance-instrumentation
     * begin and end hooks. The super call has to stay between them so the timing covers it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }


    @Override
    protected int getLayoutId4() {
        return R.layout.a_check_in_big_space_book;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
