/*
 * Shows a confirmation dialog for a cabin upgrade, lets the user pay in cash (with an optional
 * coupon) or in mileage, and submits the upgrade order. showDialog packs the booking model and
 * target cabin name into the fragment arguments, and bindContent reads them back, fills the price
 * rows from the first available cabin, picks the starting pay mode and starts the coupon query.
 * The pay-method and coupon callbacks keep the shown price and selectedCoupon in step. The submit
 * button either sends the order at once (cash) or first runs phone validation and a mileage
 * password dialog. The order result goes to UpgradeResultListener, and on success the same
 * bookModel instance comes back updated with the order number and the amount paid.
 */
package com.zalnolia.talrarix.travelservice.upgrade.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.AppUtil;

import app.config.AppState;

import com.talrarix.base.common.layout.TextLayout;
import com.talrarix.base.model.user.UserInfo;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.dialogfragment.DialogPwdFragment;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogPhoneValidFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.InstanceProvider;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.ObservableUtils;
import com.zalnolia.talrarix.common.utils.StrUtil;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.travelservice.TSPayMethodLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceCouponLayout;
import com.zalnolia.talrarix.model.coupon.BenefitCardServiceModel;
import com.zalnolia.talrarix.model.coupon.CouponServiceUseableModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.model.special_serivce.upgrade.UpgradeBookModel;
import com.zalnolia.talrarix.personcenter.login.activity.LoginActivity;
import com.zalnolia.talrarix.valid.identity.activity.ValidIdentityActivity;

import app.network.rx.RxTransformers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.user.UserSession;

import app.analytics.gatelift.GateLiftTracker;

import org.reactivestreams.Subscription;

import org.json.JSONObject;

import io.reactivex.subscribers.DisposableSubscriber;

import app.api.ServiceApi;

/**
 * Acts as the pay-method listener of cl_payment_method and the coupon listener of tscl_coupon.
 * Every price, seat and cabin value here is read from index 0 of getAvailableCabins(), so that
 * list must hold at least one entry before the dialog is shown.
 */
@NBSInstrumented
public class UpgradeConfirmDialog extends BaseDialogFragment implements TSPayMethodLayout.PayMethodListener, TravelServiceCouponLayout.CouponLayoutListener {

    /**
     * Receives the outcome of submitOrder. onSuccess gets the mutated bookModel, and onFailure
     * gets the server message or an empty string.
     */
    public interface UpgradeResultListener {
        void onSuccess(SpecialServiceInfoModel<UpgradeBookModel> bookModel);

        void onFailure(String msg);
    }

    @BindView(R.id.cl_payment_method)
    TSPayMethodLayout cl_payment_method;
    @BindView(R.id.layout_content)
    LinearLayout layout_content;
    @BindView(R.id.tv_tag)
    TextView tv_tag;
    @BindView(R.id.tv_mileage_less)
    TextView tv_mileage_less;
    @BindView(R.id.tl_upgrade_fee)
    TextLayout tl_upgrade_fee;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_seat_chose_book_submit)
    TextView tv_seat_chose_book_submit;
    @BindView(R.id.tl_seat_num)
    TextLayout tl_seat_num;
    @BindView(R.id.tscl_coupon)
    TravelServiceCouponLayout tscl_coupon;
    @BindView(R.id.tv_dialog_title)
    TextView tv_dialog_title;
    @BindView(R.id.tv_seat_chose_free)
    TextView tv_seat_chose_free;
    /**
     * Read from the arguments in bindContent. submitOrder and its response handler write into it
     * (couponName, payInfo, registerNumber, upPrice), so the caller sees those changes on the
     * object it passed in.
     */
    private SpecialServiceInfoModel<UpgradeBookModel> bookModel;
    private String cabinName;
    /**
     * Set through setResultListener, not through the arguments. A fragment rebuilt by the system
     * therefore has it null, which is why every call to it is null-checked.
     */
    private UpgradeResultListener listener;
    /**
     * Taken from tscl_coupon in onChange. It decides between payType 1 and 3 in submitOrder and
     * drives the discounted price shown.
     */
    private CouponServiceUseableModel selectedCoupon;

    /**
     * Only documented way to open the dialog. It writes both argument keys that bindContent
     * expects and attaches the listener before show(), so the listener is in place before any
     * response can arrive.
     */
    public static void showDialog(@NonNull AppCompatActivity act,
                                  SpecialServiceInfoModel<UpgradeBookModel> bookModel,

                                  String cabinName,
                                  UpgradeResultListener listener) {
        UpgradeConfirmDialog dialog = new UpgradeConfirmDialog();
        Bundle bundle = new Bundle();
        bundle.putString("toCabinName", cabinName);
        bundle.putSerializable("model", bookModel);
        dialog.setArguments(bundle);
        dialog.setResultListener(listener);
        dialog.show(act.getSupportFragmentManager(), UpgradeConfirmDialog.class.getSimpleName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_upgrade_confirm_layout;
    }

    @Override
    protected void bindContent() {
        // Without arguments nothing is bound and no coupon query starts. When opened through
        // showDialog the bundle always exists, and bookModel must be non-null or the next lines
        // fail.
        if (getArguments() == null) {
            return;
        }
        cabinName = getArguments().getString("toCabinName");
        bookModel = (SpecialServiceInfoModel<UpgradeBookModel>) getArguments().getSerializable("model");
        tv_dialog_title.setText(R.string.C299_1_23);
        // Cabin name and seat number are joined with no separator, and a blank part adds nothing.
        tl_seat_num.setTextText(TextHelper.emptyIfBlank(cabinName) + TextHelper.emptyIfBlank(bookModel.special_model.seatNum));
        // The fee row shows the price with a "×1" quantity suffix, while tv_price below shows the
        // bare price. onOnlinePaySelected and onChange rebuild both strings the same way.
        tl_upgrade_fee.setTextText(getContext().getString(R.string.C182_1_10) + bookModel.special_model.upgradeInfoModel.getAvailableCabins().get(0).getUpPrice() + "×1");
        tv_price.setText(getContext().getString(R.string.C182_1_10) + bookModel.special_model.upgradeInfoModel.getAvailableCabins().get(0).getUpPrice());
        tv_seat_chose_free.setText(TextHelper.emptyIfBlank(cabinName));
        // A blank mileage amount selects pay mode "3", otherwise "2". TSPayMethodLayout decides
        // what each mode offers.
        if (TextHelper.isBlankOrNull(bookModel.special_model.milage)) {
            cl_payment_method.setPayMode("3");
        } else {
            cl_payment_method.setPayMode("2");
        }
        cl_payment_method.setOnPayMethodListener(this);
        tv_seat_chose_book_submit.setOnClickListener(this::onSubmitClick);
        loadCoupons();
        // Runs after the first layout pass so the real content height is known.
        layout_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the height cap runs once and setting the layout params does not
                // trigger it again.
                layout_content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Example: screen height 2000 and bar height 150 give availHeight 1850. Content
                // 2100 high is cut to 1850, and content 1700 high is left alone.
                int availHeight = AppUtil.getScreenHeight(getHostActivity()) - AppUtil.getTotalBarHeight();
                if (layout_content.getHeight() > availHeight) {
                    ViewGroup.LayoutParams layoutParams = layout_content.getLayoutParams();
                    layoutParams.height = availHeight;
                    layout_content.setLayoutParams(layoutParams);
                }
            }
        });
    }

    @OnClick({R.id.iv_close, R.id.view_outside})
    public void onClick(View v) {
        // The NBS enter and exit calls wrap the handler so instrumentation can time the click, and
        // the dismiss between them runs whichever view was tapped.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (v.getId() == R.id.iv_close || v.getId() == R.id.view_outside) {
            dismiss();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Switching to mileage hides the coupon row and clears its selection. Coupons then play no
     * part, and both price rows show the mileage amount plus a unit string.
     */
    @Override
    public void onMileagePaySelected() {
        AnalyticsTracker.trackEventWithValue("DJKSC17", "里程支付");
        tscl_coupon.setVisibility(View.GONE);
        tscl_coupon.setMileagePay(true);
        tscl_coupon.clearSelection();
        tl_upgrade_fee.setTextText(bookModel.special_model.milage + requireContext().getString(R.string.C19_1_5));
        tv_price.setText(bookModel.special_model.milage + requireContext().getString(R.string.C19_1_5));
        // Updates the low-mileage notice for the newly chosen mode. The return value is not used
        // here.
        checkMileageEnough();
    }

    /**
     * Switching back to cash shows the coupon row again with no selection and restores the full
     * cash price. checkMileageEnough then hides the low-mileage notice, because online pay is
     * selected.
     */
    @Override
    public void onOnlinePaySelected() {
        AnalyticsTracker.trackEventWithValue("DJKSC17", "在线支付");
        tscl_coupon.setVisibility(View.VISIBLE);
        tscl_coupon.setMileagePay(false);
        tscl_coupon.clearSelection();
        tl_upgrade_fee.setTextText(getContext().getString(R.string.C182_1_10) + bookModel.special_model.upgradeInfoModel.getAvailableCabins().get(0).getUpPrice() + "×1");
        tv_price.setText(getContext().getString(R.string.C182_1_10) + bookModel.special_model.upgradeInfoModel.getAvailableCabins().get(0).getUpPrice());
        checkMileageEnough();
    }

    private void updateCoupons(List<CouponServiceUseableModel> coupons, List<BenefitCardServiceModel> benefitCardServiceModels) {
        // The cast requires the dialog's context to be an AppCompatActivity. The coupon layout
        // reports later selection changes through onChange and onBenefitChanged on this dialog.
        tscl_coupon.setBenefitAndCouponData((AppCompatActivity) getContext(), benefitCardServiceModels, coupons, this);
    }

    /**
     * Called with empty password and code for cash, and with the validated code and mileage
     * password for mileage. Builds the full order request, sets the pay fields for the chosen
     * method, records analytics and posts the order.
     */
    public void submitOrder(String password, String validCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", UserSession.getUserId());
        params.put("isShared", bookModel.special_model.isShared);
        params.put("flightNumber", bookModel.special_model.flightnumber);
        // The departure date has its dashes removed, so a yyyy-MM-dd value is sent as yyyyMMdd.
        // The same value is sent again as departureDate.
        params.put("flightDate", bookModel.departure_date.replaceAll("-", ""));
        params.put("departureAirport", TextHelper.emptyIfBlank(bookModel.departure_code));
        params.put("arrivalAirport", TextHelper.emptyIfBlank(bookModel.arrive_code));
        params.put("certType", TextHelper.emptyIfBlank(bookModel.cert_type));
        params.put("certNo", TextHelper.emptyIfBlank(bookModel.cert_num));
        params.put("seniorCabin", bookModel.special_model.upgradeInfoModel.getAvailableCabins().get(0).getToCabin());
        params.put("seniorSeat", TextHelper.emptyIfBlank(bookModel.special_model.seatNum));
        params.put("departureTime", TextHelper.emptyIfBlank(bookModel.departure_time));
        params.put("personName", bookModel.special_model.upgradeInfoModel.getPsrName());
        params.put("arrivalDate", TextHelper.emptyIfBlank(bookModel.arrive_date));
        params.put("arrivalTime", TextHelper.emptyIfBlank(bookModel.arrive_time));
        params.put("org_terminal", StringUtils2.toSafeString(bookModel.departure_terminal));
        params.put("dst_terminal", StringUtils2.toSafeString(bookModel.arrive_terminal));
        params.put("departureDate", bookModel.departure_date.replaceAll("-", ""));
        params.put("mobileType", "Android");
        params.put("mobileIp", "");
        params.put("mobileSysver", StringUtils2.toSafeString(Build.VERSION.RELEASE));
        params.put("lang", "zh_CN");
        params.put("token", AppState.defaultCode);
        params.put("ifHaveSeat", bookModel.special_model.ifHaveSeat);
        params.put("connect_name", UserSession.getLocalizedName());
        params.put("contactInfo", UserSession.getPhone());
        params.put("areaCode", UserSession.getAreaCode());
        params.put("planeStyle", TextHelper.emptyIfBlank(bookModel.planeStyle));
        params.put("mealCode", TextHelper.emptyIfBlank(bookModel.mealCode));
        params.put("planeCompany", TextHelper.emptyIfBlank(bookModel.planeCompany));
        params.put("planeSize", TextHelper.emptyIfBlank(bookModel.planeSize));
        params.put("formatTime", TextHelper.emptyIfBlank(bookModel.formatTime));
        params.put("password", password);
        params.put("ziYinCardNO", UserSession.getZiYinNo());
        params.put("memberId", UserSession.getMId());
        params.put("verificationCode", validCode);
        // Same business type "15" that onSubmitClick passes to the phone validation dialog.
        params.put("businessType", "15");
        params.put("userLoginAreaCode", UserSession.getAreaCode());
        params.put("userLoginPhone", UserSession.getPhone());
        String payTypeTG = "";
        //如果支付方式为现金支付或者现金+优惠券时
        if (cl_payment_method.isOnlinePaySelected()) {
            if (selectedCoupon == null) {
                AnalyticsTracker.trackEventWithValue("DJKSC18", "不使用");
                payTypeTG = "现金";
                // In the plain cash case upPrice is the raw price string of the first cabin, not a
                // parsed number.
                params.put("upPrice", bookModel.special_model.upgradeInfoModel.getAvailableCabins().get(0).getUpPrice());//升舱实际支付的现金金额（升舱差价金额-优惠券抵用金额），升舱差价金额<=优惠券抵用金额，则为0。
                params.put("payType", "1");//支付方式(1:现金支付 2:里程支付 3:优惠券抵现)
            } else {
                AnalyticsTracker.trackEventWithValue("DJKSC18", "选择");
                payTypeTG = "现金+优惠券";
                // The coupon name is written into the shared model before the request, so it stays
                // there even if the order then fails.
                bookModel.special_model.couponName = selectedCoupon.couponType;
                // A coupon with additionalServiceTimeFlag set zeroes the cash amount whatever its
                // couponAmount is.
                if (selectedCoupon.additionalServiceTimeFlag) {
                    params.put("upPrice", 0);
                } else {
                    // Example: price 800 and coupon 300 send 500. A coupon of 1000 gives -200,
                    // which is raised to 0. This matches the price onChange shows for the same
                    // coupon.
                    int dif = TextHelper.parseIntOrZero(bookModel.special_model.upgradeInfoModel.getAvailableCabins().get(0).getUpPrice()) - TextHelper.parseIntOrZero(selectedCoupon.couponAmount);
                    params.put("upPrice", dif < 0 ? 0 : dif);
                }
                params.put("payType", "3");
                params.put("couponCode", selectedCoupon.couponCode);
            }
        } else {
            // Mileage orders send no coupon and a cash amount of "0". The mileage cost goes in
            // mileageAmount.
            payTypeTG = "里程";
            params.put("upPrice", "0");
            params.put("payType", "2");
            params.put("mileageAmount", bookModel.special_model.milage);//升舱使用的里程数
        }
        // payInfo is recorded before the request for both methods, so it is also set when the
        // order fails.
        bookModel.special_model.payInfo = cl_payment_method.isOnlinePaySelected() ? "现金支付" : "里程支付";
        SpecialServiceInfoModel<UpgradeBookModel> passBookModel = bookModel;
        boolean onlinePay = cl_payment_method.isOnlinePaySelected();
        String couponType = selectedCoupon != null ? selectedCoupon.couponType : "";
        GateLiftTracker.trackPaymentSubmit(passBookModel, onlinePay, couponType);
        AnalyticsTracker.trackEventWithValue("DJKSC4", payTypeTG);

        // The doOnSubscribe and doOnNext hooks show the loading dialog, and the subscriber closes
        // it at the start of onNext or onError. Registering with ObservableUtils ties the
        // subscription to this fragment.
        ObservableUtils.addDisposable(this, ServiceApi.getInstance().addUpgFltOrder(params)
                .compose(RxTransformers.defaultFlowableTransformer())
                .doOnSubscribe(this::onOrderSubscribe)
                .doOnNext(this::onOrderNext)
                .subscribeWith(new DisposableSubscriber<JSONObject>() {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        // Closes the loading dialog shown by the hooks before any result dialog or
                        // dismiss.
                        InstanceProvider.getInstance().dismissAllDialogs();
                        String msg = "";
                        try {
                            // Only this code with a non-blank orderNum ends in onSuccess. A blank
                            // orderNum falls out of the try and ends in onFailure with an empty
                            // message.
                            if (jsonObject != null && "00000000".equals(jsonObject.optString("code"))) {
                                String orderNum = jsonObject.getJSONObject("msg").getString("orderNum");
                                if (!TextHelper.isBlankOrNull(orderNum)) {
                                    bookModel.special_model.registerNumber = orderNum;
                                    // The model's price is overwritten with the upPrice actually
                                    // sent. Example: 800 with a 300 coupon becomes "500", and a
                                    // mileage order becomes "0".
                                    bookModel.special_model.upgradeInfoModel.getAvailableCabins().get(0).setUpPrice(StringUtils2.toSafeString(params.get("upPrice")));
                                    if (listener != null) {
                                        listener.onSuccess(bookModel);
                                    }
                                    // Returning after dismiss keeps the onFailure call below from
                                    // also running on success.
                                    dismiss();
                                    return;
                                }
                            } else if ("04029988".equals(jsonObject.optString("code"))) {
                                DialogUtils.showAlertMessageWithCallback(getHostActivity(), jsonObject.optString("msg"), this::goToLogin);
                            } else {
                                msg = jsonObject.optString("msg");
                                if (listener != null) {
                                    listener.onFailure(msg);
                                }
                                return;
                            }
                        } catch (Exception e) {
                        }
                        if (listener != null) {
                            listener.onFailure(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        InstanceProvider.getInstance().dismissAllDialogs();
                    }

                    @Override
                    public void onComplete() {
                    }

                    private void goToLogin() {
                        // Starts login with a cleared task, so the current screens are left
                        // behind.
                        LoginActivity.startLoginClearTask(getHostActivity());
                    }
                }));
    }

    /**
     * Cash goes straight to submitOrder. Mileage is first checked against the balance, then phone
     * validation, then the password dialog, and only after both does submitOrder run.
     */
    private void onSubmitClick(View view) {
        AnalyticsTracker.trackEventAsync("DJKSC20");
        if (cl_payment_method.isOnlinePaySelected()) {
            submitOrder("", "");
        } else {
            // Stops with an alert when the balance is below the required mileage.
            // checkMileageEnough has already shown the inline notice at this point.
            if (!checkMileageEnough()) {
                DialogUtils.showAlertMessage(getHostActivity(), requireContext().getString(R.string.C16_1_4));

                return;
            }
            DialogPhoneValidFragment.showWithValidCodeListener(getHostActivity(), "15", this::showPasswordDialog);
        }
    }

    /**
     * The mileage amount is passed so the password dialog can show the cost. validCode is captured
     * in the lambda and passed with the password to submitOrder.
     */
    private void showPasswordDialog(String validCode) {
        DialogPwdFragment.show(getHostActivity(), requireContext().getString(R.string.hint_input_mile_pwd), requireContext().getString(R.string.C183_1_10), bookModel.special_model.milage,
                password -> onPasswordVerified(validCode, password));
    }


    private void onPasswordVerified(String validCode, String password) {
        submitOrder(password, validCode);
    }

    /**
     * Queries the coupons and benefit cards usable for this upgrade and feeds them to tscl_coupon.
     * Runs from bindContent and again after identity validation in onActivityResult.
     */
    public void loadCoupons() {
        Map<String, Object> params = new HashMap<>();
        // Member fields are sent only when UserSession.isLogin() is true. Otherwise the
        // query goes out without them.
        if (UserSession.isLogin()) {
            params.put("userId", UserSession.getUserId());
            params.put("memLevel", UserSession.getPrimaryTierName());
            params.put("memCrId", UserSession.getCredentialType());
            params.put("memCrNo", UserSession.getCredentialNum());
            params.put("mid", UserSession.getMId());
        }
        // Uses the flight's isShared when it is non-empty and otherwise the shareFlag entry of
        // couponMap. couponMap must be non-null here and for the isInter and personType lookups
        // below.
        String shareFlag = StrUtil.isNotEmpty(bookModel.special_model.isShared) ? bookModel.special_model.isShared
                : StringUtils2.toSafeString(bookModel.special_model.couponMap.get("shareFlag"));
        params.put("openJawList", new ArrayList<>());
        params.put("openJawFlag", "0");
        // The full cash price of the first cabin is sent, not a discounted one.
        params.put("totalPrice", bookModel.special_model.upgradeInfoModel.getAvailableCabins().get(0).getUpPrice());
        params.put("interFlag", StringUtils2.toSafeString(bookModel.special_model.couponMap.get("isInter")));
        params.put("airline", TextHelper.emptyIfBlank(bookModel.special_model.airlinecode));
        params.put("shareFlag", shareFlag);
        params.put("isBack", "0");
        params.put("productType", "4");
        params.put("ticketNumber", bookModel.ticket_num);
        params.put("departureCityCode", TextHelper.emptyIfBlank(bookModel.departure_code));
        params.put("arrivalCityCode", TextHelper.emptyIfBlank(bookModel.arrive_code));
        params.put("version", DeviceUtils.getAppVersionCode());
        Map<String, Object> trip = new HashMap<>();
        // Example: departure code X and arrival code Y give flightLine "X-Y". A blank code leaves
        // only its side of the dash empty.
        trip.put("flightLine", TextHelper.emptyIfBlank(bookModel.departure_code) + "-" + TextHelper.emptyIfBlank(bookModel.arrive_code));
        trip.put("cabbinId", TextHelper.emptyIfBlank(bookModel.special_model.upgradeInfoModel.getOldCabin()));
        trip.put("upgdCabbinId", bookModel.special_model.upgradeInfoModel.getAvailableCabins().get(0).getToCabin());
        // Date and time are joined with one space and kept as the model holds them, so the dashes
        // are not removed here as they are in submitOrder.
        trip.put("startDate", TextHelper.emptyIfBlank(bookModel.departure_date) + " " + TextHelper.emptyIfBlank(bookModel.departure_time));
        // flightNo is the airline code directly followed by the flight number.
        trip.put("flightNo", TextHelper.emptyIfBlank(bookModel.special_model.airlinecode) + TextHelper.emptyIfBlank(bookModel.special_model.flightnumber));
        trip.put("airline", TextHelper.emptyIfBlank(bookModel.special_model.airlinecode));
        // Each list holds exactly one entry, the single flight segment and the single passenger of
        // this booking.
        List flightList = new ArrayList<>();
        flightList.add(trip);
        params.put("flightList", flightList);
        Map<String, Object> passenger = new HashMap<>();
        passenger.put("passCrId", TextHelper.emptyIfBlank(bookModel.cert_type));
        passenger.put("passLastName", "");
        passenger.put("passType", StringUtils2.toSafeString(bookModel.special_model.couponMap.get("personType")));
        passenger.put("passFirstName", TextHelper.emptyIfBlank(bookModel.special_model.upgradeInfoModel.getPsrName()));
        passenger.put("passCrNo", TextHelper.emptyIfBlank(bookModel.cert_num));
        List passengerList = new ArrayList<>();
        passengerList.add(passenger);
        params.put("passengerList", passengerList);
        ObservableUtils.addDisposable(this, ServiceApi.getInstance().queryUsableCoupons(params)
                .compose(RxTransformers.defaultFlowableTransformer())
                .doOnSubscribe(this::onQuerySubscribe)
                .doOnNext(this::onQueryNext)
                .subscribeWith(new DisposableSubscriber<JSONObject>() {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        InstanceProvider.getInstance().dismissAllDialogs();
                        // Responses with any other code are dropped after the loading dialog
                        // closes, so the coupon layout keeps whatever data it already had.
                        if (jsonObject != null && "00000000".equals(jsonObject.optString("code"))) {
                            String json = jsonObject.optString("resbean");
                            String cardJson = jsonObject.optString("welneDorList");
                            // Coupons come from resbean and benefit cards from welneDorList, and
                            // both are parsed before the layout is updated.
                            List<CouponServiceUseableModel> mList = JsonUtils.parseArrayList(json, CouponServiceUseableModel.class);
                            List<BenefitCardServiceModel> benefitCardServiceModelList = JsonUtils.parseArrayList(cardJson, BenefitCardServiceModel.class);
                            updateCoupons(mList, benefitCardServiceModelList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        InstanceProvider.getInstance().dismissAllDialogs();
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * Returns false only when a user is present, mileage pay is selected, and the parsed balance
     * is below the parsed mileage cost. Showing or hiding tv_mileage_less is a side effect of the
     * check.
     */
    public boolean checkMileageEnough() {
        UserInfo user = UserSession.getUserInfo();
        // With no user info the check passes and the notice is hidden, so the submit path goes on
        // to phone validation.
        if (user == null) {
            tv_mileage_less.setVisibility(View.GONE);
            return true;
        }
        if (cl_payment_method.isOnlinePaySelected()) {
            tv_mileage_less.setVisibility(View.GONE);
            return true;
        }
        // Example: balance 5000 against a cost of 8000 shows the notice and returns false, while
        // 9000 against 8000 passes. The notice text formats UserSession.getMileage(), not the
        // user.getMileage() value that was compared.
        if (TextHelper.parseIntOrZero(user.getMileage()) < TextHelper.parseIntOrZero(bookModel.special_model.milage)) {
            tv_mileage_less.setText(getContext().getString(R.string.press_milege_order_notice, UserSession.getMileage()));
            tv_mileage_less.setVisibility(View.VISIBLE);
            return false;
        }
        return true;
    }

    public void setResultListener(UpgradeResultListener resultListener) {
        listener = resultListener;
    }

    @Override
    public void onChange() {
        selectedCoupon = tscl_coupon.getSelectedCoupon();
        // With no coupon, mileage mode changes only the tag, because the price rows already show
        // mileage. Cash mode also restores both full-price rows.
        if (selectedCoupon == null) {
            if (cl_payment_method.isMileagePaySelected()) {
                tv_tag.setText(requireContext().getString(R.string.C299_1_17));
            } else {
                tv_tag.setText(requireContext().getString(R.string.C299_1_7));
                tl_upgrade_fee.setTextText(getContext().getString(R.string.C182_1_10) + bookModel.special_model.upgradeInfoModel.getAvailableCabins().get(0).getUpPrice() + "×1");
                tv_price.setText(getContext().getString(R.string.C182_1_10) + bookModel.special_model.upgradeInfoModel.getAvailableCabins().get(0).getUpPrice());
            }
        } else if (selectedCoupon.additionalServiceTimeFlag) {
            // Only tv_price changes for a coupon. The fee row keeps the undiscounted price with
            // its ×1 suffix.
            tv_price.setText(getContext().getString(R.string.C182_1_10) + "0");
        } else {
            // Example: price 800 and coupon amount 1000 give -200, which is shown as 0.
            int dif = TextHelper.parseIntOrZero(bookModel.special_model.upgradeInfoModel.getAvailableCabins().get(0).getUpPrice()) - TextHelper.parseIntOrZero(selectedCoupon.couponAmount);
            dif = dif < 0 ? 0 : dif;
            tv_price.setText(getContext().getString(R.string.C182_1_10) + dif);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Identity validation finished: reload the coupons
        if (requestCode == 10005 && resultCode == Activity.RESULT_OK) {
            tscl_coupon.reset();
            loadCoupons();
        }
    }

    @Override
    public void onBenefitChanged() {
        DialogUtils.showConfirm(getHostActivity(), new DialogInfoModel(getString(R.string.C1_2_5), getString(R.string.C100_2_4), getString(R.string.C101_2_4)), new DialogConfirmFragment.ConfirmListener() {
            @Override
            public void onConfirm() {
                ValidIdentityActivity.startByType(getHostActivity(), 10005, 10005, 6);
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * The four loading hooks all show the same dialog. The query and order subscribers each close
     * it once at the start of onNext and onError.
     */
    private void onQuerySubscribe(Subscription d) throws Exception {
        InstanceProvider.getInstance().showLoadingDialog(getHostActivity());
    }

    /**
     * Runs before the subscriber's onNext, so the loading dialog is shown again and then closed
     * right away by that onNext.
     */
    private void onQueryNext(JSONObject jsonObject) throws Exception {
        InstanceProvider.getInstance().showLoadingDialog(getHostActivity());
    }

    private void onOrderSubscribe(Subscription d) throws Exception {
        InstanceProvider.getInstance().showLoadingDialog(getHostActivity());
    }

    /**
     * Same ordering as onQueryNext: it shows the dialog just before the order subscriber's onNext
     * closes it.
     */
    private void onOrderNext(JSONObject jsonObject) throws Exception {
        InstanceProvider.getInstance().showLoadingDialog(getHostActivity());
    }
}
