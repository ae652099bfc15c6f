/*
 * Confirms a paid cabin upgrade for one passenger's flight in a bottom sheet, letting the user pay
 * in cash, in cash with a coupon, or in mileage. initViews fills the seat and price rows from the
 * first available cabin, starts in cash mode and fetches usable coupons. The radio buttons switch
 * modes and call updatePaymentView to redraw the coupon row and prices. The submit button posts
 * the order at once in cash mode, or checks the mileage balance and asks for a password first;
 * submitUpgrade then sends the order. Both requests share one CompositeDisposable, which is
 * disposed in onDestroy, and results reach the caller through UpgradeListener.
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.os.Build;
import android.support.constraint.Group;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.rx.SchedulerProvider;
import com.zalnolia.talrarix.common.constants.AppConstants;
import com.zalnolia.talrarix.common.dialogfragment.DialogPwdFragment;
import com.zalnolia.talrarix.common.dialogfragment.extra_package.DialogExtraPackageCouponFragment;
import com.zalnolia.talrarix.common.user.UserInfoManager;
import com.zalnolia.talrarix.common.utils.DialogUtils2;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.LoadingDialogUtils;
import com.zalnolia.talrarix.common.utils.NullSafeUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.UserInfo;
import com.zalnolia.talrarix.model.coupon.CouponServiceUseableModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.model.special_serivce.upgrade.UpgradeBookModel;
import com.zalnolia.talrarix.network.api.ApiClient;
import com.zalnolia.talrarix.network.api.ApiConstants;
import com.zalnolia.talrarix.personcenter.login.activity.LoginActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Every price and cabin read goes through getAvailableCabins().get(0), so the service info must
 * carry at least one available cabin before initViews runs.
 */
public class UpgradeConfirmDialog extends BaseBottomSheetDialog {

    @BindView(R.id.group_up_grade)
    Group group_up_grade;

    @BindView(R.id.radio_groop_special_service_pay)
    RadioGroup radio_groop_special_service_pay;

    @BindView(R.id.tv_seat_num)
    TextView tv_seat_num;
    @BindView(R.id.tv_upgrade_fee)
    TextView tv_upgrade_fee;

    @BindView(R.id.tv_seat_chose_book_submit)
    TextView tv_seat_chose_book_submit;
    @BindView(R.id.coupon_count)
    TextView coupon_count;

    @BindView(R.id.iv_select_coupon)
    ImageView iv_select_coupon;

    @BindView(R.id.rbtn_seat_chose_mileage)
    RadioButton rbtn_seat_chose_mileage;


    @BindView(R.id.tv_seat_chose_coupon_name)
    TextView tv_seat_chose_coupon_name;

    @BindView(R.id.tv_price)
    TextView tv_price;

    @BindView(R.id.tv_seat_chose_free)
    TextView tv_seat_chose_free;

    @BindView(R.id.tv_mileage_less)
    TextView tv_mileage_less;

    @BindView(R.id.tv_tag)
    TextView tv_tag;

    /**
     * Optional receiver of the order outcome; each callback site checks it for null.
     */
    private UpgradeListener listener;
    /**
     * Coupon chosen in the picker; null means no coupon, and updatePaymentView sets it back to
     * null on every mode redraw.
     */
    private CouponServiceUseableModel selectedCoupon;
    /**
     * All usable coupons from the last non-empty response; its size is the count shown in cash
     * mode.
     */
    private List<CouponServiceUseableModel> coupons = new ArrayList<>();
    /**
     * Gets each loaded coupon whose additionalServiceTimeFlag is set; its size is the count shown
     * in mileage mode.
     */
    private List<CouponServiceUseableModel> timeServiceCoupons = new ArrayList<>();

    /**
     * Holds the caller's object itself, not a copy: the success handler writes the order number
     * and paid price into it, then passes it to onUpgradeSuccess.
     */
    private SpecialServiceInfoModel<UpgradeBookModel> serviceInfo;


    /**
     * True means cash (optionally with a coupon), false means mileage; initViews sets it to true,
     * so the false default only holds before the views are built.
     */
    private boolean isCashPayment = false;
    /**
     * Shown before the seat number in the seat row and alone in the free-seat row.
     */
    private final String seatCode;
    /**
     * Created in initViews, so loadCoupons and submitUpgrade must not run before the views are
     * built.
     */
    protected io.reactivex.disposables.CompositeDisposable compositeDisposable;

    public UpgradeConfirmDialog(AppCompatActivity activity, SpecialServiceInfoModel<UpgradeBookModel> origin, String seatCode) {
        super(activity);
        serviceInfo = origin;
        this.seatCode = seatCode;
    }

    /**
     * Handles the coupon row and the submit button; which branch runs depends on the cached
     * coupons and the payment mode.
     */
    @OnClick({R.id.tv_seat_chose_coupon_title_tag, R.id.tv_seat_chose_book_submit})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_seat_chose_coupon_title_tag:
                // With no coupons cached, a tap fetches them again; in cash mode it opens the
                // picker with the current coupon's index preselected (-1 for none); in mileage
                // mode with coupons the tap does nothing.
                if (coupons.size() == 0) {
                    loadCoupons();
                } else if (isCashPayment) {
                    List<CouponServiceUseableModel> useable = coupons;
                    int select = selectedCoupon == null ? -1 : coupons.indexOf(selectedCoupon);
                    DialogExtraPackageCouponFragment.show(activity, useable, select, model -> selectCoupon(model));
                }
                break;
            case R.id.tv_seat_chose_book_submit:
                AnalyticsUtils.trackEvent("DJKSC20");
                // Cash submits at once with an empty password; mileage must first pass the balance
                // check, then the password dialog, whose callback calls submitUpgrade.
                if (isCashPayment) {
                    submitUpgrade("");
                } else {
                    if (!checkMileageEnough()) {
                        DialogUtils2.showTipDialog(activity, activity.getString(R.string.mileage_unenough));
                        return;
                    }
                    DialogPwdFragment.show(activity, activity.getString(R.string.please_input_login_pwd), activity.getString(R.string.boarding_upgrade_service), serviceInfo.special_model.milage, pwd -> onPasswordConfirmed(pwd));
                }


                break;

        }
    }

    /**
     * Picker callback: a null choice redraws the undiscounted cash prices, while any other choice
     * shows the coupon name and discounted total.
     */
    private void selectCoupon(CouponServiceUseableModel model) {
        selectedCoupon = model;
        if (selectedCoupon == null) {
            updatePaymentView(false);
        } else {
            showSelectedCoupon();
        }
    }

    private void onPasswordConfirmed(String pwd) {
        submitUpgrade(pwd);
    }

    /**
     * Needs a non-null selectedCoupon; it hides the coupon count and shows the coupon's type in
     * dark text.
     */
    public void showSelectedCoupon() {
        coupon_count.setVisibility(View.GONE);
        tv_seat_chose_coupon_name.setTextColor(ContextCompat.getColor(getContext(), R.color.text_drak_gray));
        tv_seat_chose_coupon_name.setText(selectedCoupon.couponType);
        tv_seat_chose_coupon_name.setVisibility(View.VISIBLE);

        // A regular coupon subtracts its amount from the upgrade price, clamped at zero: price 500
        // with a 200 coupon shows 300, and with an 800 coupon shows 0. A time-service coupon shows
        // 0 outright. submitUpgrade repeats this rule, so the two must stay in step.
        if (!selectedCoupon.additionalServiceTimeFlag) {
            int finalPrice = StringUtils2.parseInt(serviceInfo.special_model.upgradeInfoModel.getAvailableCabins().get(0).getUpPrice()) - StringUtils2.parseInt(selectedCoupon.couponAmount);
            if (finalPrice < 0) finalPrice = 0;
            tv_price.setText(getContext().getString(R.string.string_rmb) + String.valueOf(finalPrice));
        } else {
            tv_price.setText(getContext().getString(R.string.string_rmb) + "0");
        }
    }

    /**
     * Shows the shortage notice and returns false only in mileage mode when the user's parsed
     * mileage is below the required amount, e.g. 3000 held against 5000 needed. Cash mode or a
     * missing user hides the notice and returns true.
     */
    public boolean checkMileageEnough() {
        UserInfo info = UserInfoManager.getInstance().getUserInfo();
        // Without a logged-in user the check passes; submitUpgrade then sends the user to login
        // instead of posting.
        if (info == null) {
            tv_mileage_less.setVisibility(View.GONE);
            return true;
        }
        if (isCashPayment) {
            tv_mileage_less.setVisibility(View.GONE);
            return true;
        } else {
            if (StringUtils2.parseInt(info.getMileage()) < StringUtils2.parseInt(serviceInfo.special_model.milage)) {
                tv_mileage_less.setVisibility(View.VISIBLE);
                return false;
            }

        }
        return true;
    }

    /**
     * Redraws the coupon row for one mode and always drops the chosen coupon. When useTime is true
     * (mileage), it counts timeServiceCoupons and leaves fee and price as the caller set them;
     * when false (cash), it resets fee and price to the undiscounted upgrade price and counts all
     * coupons.
     */
    public void updatePaymentView(boolean useTime) {
        selectedCoupon = null;
        if (useTime) {
            tv_tag.setText(activity.getString(R.string.used_mileage));
            // With coupons, the row shows the count followed by the available label, plus the
            // picker arrow; without any, it shows gray no-coupons text and hides the arrow.
            if (timeServiceCoupons.size() > 0) {
                tv_seat_chose_coupon_name.setText("");
                tv_seat_chose_coupon_name.setVisibility(View.GONE);
                coupon_count.setText((timeServiceCoupons.size()) + " " + activity.getString(R.string.count_coupons_available));
                coupon_count.setVisibility(View.VISIBLE);
                iv_select_coupon.setVisibility(View.VISIBLE);
            } else {
                coupon_count.setVisibility(View.GONE);
                tv_seat_chose_coupon_name.setVisibility(View.VISIBLE);
                tv_seat_chose_coupon_name.setTextColor(ContextCompat.getColor(activity, R.color.text_gray_606060));
                tv_seat_chose_coupon_name.setText(getContext().getString(R.string.no_coupons_available));
                iv_select_coupon.setVisibility(View.GONE);
            }
        } else {
            tv_tag.setText(activity.getString(R.string.amount_actually));
            tv_upgrade_fee.setText(getContext().getString(R.string.string_rmb) + serviceInfo.special_model.upgradeInfoModel.getAvailableCabins().get(0).getUpPrice() + "×1");
            tv_price.setText(getContext().getString(R.string.string_rmb) + serviceInfo.special_model.upgradeInfoModel.getAvailableCabins().get(0).getUpPrice());
            if (coupons.size() > 0) {
                tv_seat_chose_coupon_name.setText("");
                tv_seat_chose_coupon_name.setVisibility(View.GONE);
                coupon_count.setText((coupons.size()) + " " + activity.getString(R.string.count_coupons_available));
                coupon_count.setVisibility(View.VISIBLE);
                iv_select_coupon.setVisibility(View.VISIBLE);
            } else {
                coupon_count.setVisibility(View.GONE);
                tv_seat_chose_coupon_name.setVisibility(View.VISIBLE);
                tv_seat_chose_coupon_name.setTextColor(ContextCompat.getColor(activity, R.color.text_gray_606060));
                tv_seat_chose_coupon_name.setText(getContext().getString(R.string.no_coupons_available));
                iv_select_coupon.setVisibility(View.GONE);
            }
        }
    }

    @OnCheckedChanged({R.id.rbtn_seat_chose_money, R.id.rbtn_seat_chose_mileage})
    public void onViewChecked(CompoundButton btn, boolean checked) {
        // isPressed filters out check changes made in code, such as setChecked(false) in
        // initViews, so only user taps switch the mode.
        if (checked && btn.isPressed()) {
            switch (btn.getId()) {
                case R.id.rbtn_seat_chose_mileage://选择里程支付
                    isCashPayment = false;
                    AnalyticsUtils.trackEvent("DJKSC17", "里程支付");
                    coupon_count.setVisibility(View.GONE);
                    group_up_grade.setVisibility(View.GONE);
                    // The mileage text is set before updatePaymentView(true), which leaves fee and
                    // price untouched in that branch, so the text stays.
                    tv_upgrade_fee.setText(serviceInfo.special_model.milage + activity.getString(R.string.mileages));
                    tv_price.setText(serviceInfo.special_model.milage + activity.getString(R.string.mileages));
                    updatePaymentView(true);
                    // Called only to show or hide the shortage notice; its return value is not
                    // needed here.
                    checkMileageEnough();
                    break;
                case R.id.rbtn_seat_chose_money://选择在线支付
                    isCashPayment = true;
                    AnalyticsUtils.trackEvent("DJKSC17", "在线支付");
                    group_up_grade.setVisibility(View.VISIBLE);
                    updatePaymentView(false);
                    // Writes again the same cash price that updatePaymentView(false) has just set.
                    tv_upgrade_fee.setText(getContext().getString(R.string.string_rmb) + serviceInfo.special_model.upgradeInfoModel.getAvailableCabins().get(0).getUpPrice() + "×1");
                    tv_price.setText(getContext().getString(R.string.string_rmb) + serviceInfo.special_model.upgradeInfoModel.getAvailableCabins().get(0).getUpPrice());
                    // In cash mode this only hides a shortage notice left over from mileage mode.
                    checkMileageEnough();
                    break;


            }
        }
    }

    /**
     * Replaces the cached list only on a non-empty response, so a null or empty result keeps the
     * earlier coupons. Each flagged coupon is appended to timeServiceCoupons. It then redraws for
     * the current mode, which also clears any chosen coupon.
     */
    public void onCouponsLoaded(List<CouponServiceUseableModel> models) {
        if (models != null && models.size() > 0) {
            coupons.clear();
            coupons.addAll(models);
            for (CouponServiceUseableModel model : coupons) {
                if (model.additionalServiceTimeFlag) timeServiceCoupons.add(model);
            }
        }
        updatePaymentView(!isCashPayment);
    }

    @Override
    protected void initViews() {
        // Must run before the loadCoupons call at the end, which adds its request to this
        // container.
        compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
        // Seat code and seat number are concatenated, with a null part shown as empty.
        tv_seat_num.setText(StringUtils2.nullToEmpty(seatCode) + StringUtils2.nullToEmpty(serviceInfo.special_model.seatNum));
        tv_upgrade_fee.setText(getContext().getString(R.string.string_rmb) + serviceInfo.special_model.upgradeInfoModel.getAvailableCabins().get(0).getUpPrice() + "×1");
        tv_price.setText(getContext().getString(R.string.string_rmb) + serviceInfo.special_model.upgradeInfoModel.getAvailableCabins().get(0).getUpPrice());
        tv_seat_chose_free.setText(StringUtils2.nullToEmpty(seatCode));

        // Without a mileage amount, the mileage option is unchecked, disabled and grayed out,
        // leaving cash as the only choice.
        if (StringUtils2.isEmpty(serviceInfo.special_model.milage)) {
            rbtn_seat_chose_mileage.setChecked(false);
            rbtn_seat_chose_mileage.setEnabled(false);
            rbtn_seat_chose_mileage.setTextColor(ContextCompat.getColor(activity, R.color.text_gray_606060));
        }
        // Cash is the starting mode, matching the cash prices written above.
        isCashPayment = true;
        loadCoupons();
    }

    @Override
    public void onDestroy() {
        // Disposing cancels any pending coupon or order request, so its callbacks no longer run
        // against the closed dialog.
        compositeDisposable.dispose();
        super.onDestroy();
    }

    /**
     * Returns this so the listener can be set while the dialog is created.
     */
    public UpgradeConfirmDialog setListener(UpgradeListener listener) {
        this.listener = listener;
        return this;
    }


    /**
     * Builds the usable-coupon query for one flight and one passenger, priced at the first cabin's
     * upgrade price; member fields are added only when a user is logged in.
     */
    public void loadCoupons() {
        Map<String, Object> params = new HashMap<>();
        UserInfo info = UserInfoManager.getInstance().getUserInfo();
        if (info != null) {
            params.put("userId", info.getUserId());
            params.put("memLevel", info.getPrimaryTierName());
            params.put("memCrId", info.getCredentialType());
            params.put("memCrNo", info.getCredentialNum());
            params.put("mid", info.getmId());
        }
        params.put("openJawList", new ArrayList<>());
        params.put("openJawFlag", "0");
        params.put("totalPrice", serviceInfo.special_model.upgradeInfoModel.getAvailableCabins().get(0).getUpPrice());
        // couponMap must be non-null; a missing key goes through NullSafeUtils.asString.
        params.put("interFlag", NullSafeUtils.asString(serviceInfo.special_model.couponMap.get("isInter")));
        params.put("airline", StringUtils2.nullToEmpty(serviceInfo.special_model.airlinecode));
        params.put("shareFlag", NullSafeUtils.asString(serviceInfo.special_model.couponMap.get("shareFlag")));
        params.put("isBack", "0");
        params.put("productType", "4");
        params.put("departureCityCode", StringUtils2.nullToEmpty(serviceInfo.departure_code));
        params.put("arrivalCityCode", StringUtils2.nullToEmpty(serviceInfo.arrive_code));
        params.put("version", AppConstants.VERSION);

        Map<String, Object> flight = new HashMap<>();
        // flightLine joins the departure and arrival codes with a dash, startDate joins date and
        // time with a space, and flightNo joins the airline code and flight number.
        flight.put("flightLine", StringUtils2.nullToEmpty(serviceInfo.departure_code) + "-" + StringUtils2.nullToEmpty(serviceInfo.arrive_code));
        flight.put("cabbinId", StringUtils2.nullToEmpty(serviceInfo.special_model.upgradeInfoModel.getOldCabin()));
        flight.put("upgdCabbinId", serviceInfo.special_model.upgradeInfoModel.getAvailableCabins().get(0).getToCabin());
        flight.put("startDate", StringUtils2.nullToEmpty(serviceInfo.departure_date) + " " + StringUtils2.nullToEmpty(serviceInfo.departure_time));
        flight.put("flightNo", StringUtils2.nullToEmpty(serviceInfo.special_model.airlinecode) + StringUtils2.nullToEmpty(serviceInfo.special_model.flightnumber));
        List<Map<String, Object>> flights = new ArrayList<>();
        flights.add(flight);
        params.put("flightList", flights);

        Map<String, Object> ticketInfo = new HashMap<>();
        ticketInfo.put("passCrId", StringUtils2.nullToEmpty(serviceInfo.cert_type));
        // The last name is sent empty, and the passenger name goes in passFirstName.
        ticketInfo.put("passLastName", "");
        ticketInfo.put("passType", NullSafeUtils.asString(serviceInfo.special_model.couponMap.get("personType")));
        ticketInfo.put("passFirstName", StringUtils2.nullToEmpty(serviceInfo.special_model.upgradeInfoModel.getPsrName()));
        ticketInfo.put("passCrNo", StringUtils2.nullToEmpty(serviceInfo.cert_num));
        List<Map<String, Object>> passengers = new ArrayList<>();
        passengers.add(ticketInfo);
        params.put("passengerList", passengers);

        // The loader is shown on subscribe and again on each item, and handleResult closes it.
        // Only a response whose code equals the expected value is parsed, turning its resbean
        // string into the coupon list. Any other code or an error only closes the loader and
        // leaves the coupons unchanged.
        compositeDisposable.add(ApiClient.getInstance().queryUsableCoupons(params).compose(SchedulerProvider.applySchedulers()).doOnSubscribe(subscription -> {
            showLoading2(subscription);
        }).doOnNext((Consumer<JSONObject>) object -> {
            showLoading2(object);
        }).subscribeWith(new io.reactivex.subscribers.DisposableSubscriber() {
            @Override
            public void onNext(Object object) {
                handleResult((JSONObject) object);
            }

            public void handleResult(JSONObject json) {
                LoadingDialogUtils.getInstance().dismiss();
                if (json == null) return;
                if ("00000000".equals(json.optString("code"))) {
                    String respBean = json.optString("resbean");
                    List<CouponServiceUseableModel> models = JsonUtils.parseList(respBean, CouponServiceUseableModel.class);
                    onCouponsLoaded(models);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                LoadingDialogUtils.getInstance().dismiss();
            }

            @Override
            public void onComplete() {
            }
        }));
    }


    /**
     * Both overloads ignore their argument and only show the loader; one fits doOnSubscribe and
     * the other doOnNext.
     */
    private void showLoading2(org.reactivestreams.Subscription disposable) throws Exception {
        LoadingDialogUtils.getInstance().show(activity);
    }

    private void showLoading2(JSONObject data) throws Exception {
        LoadingDialogUtils.getInstance().show(activity);
    }

    public void submitUpgrade(String pwd) {
        UserInfo info = UserInfoManager.getInstance().getUserInfo();
        // Without a logged-in user, nothing is sent and the login screen opens.
        if (info == null) {
            LoginActivity.start(activity);
            return;
        }
        // ConcurrentHashMap throws NullPointerException on null values, so every value put here
        // without nullToEmpty must be non-null, and departure_date must be non-null for
        // replaceAll.
        Map<String, Object> params = new ConcurrentHashMap<>();
        params.put("user_id", info.getUserId());
        params.put("flightNumber", serviceInfo.special_model.flightnumber);
        // Dashes are stripped from the departure date, which is sent as both flightDate and
        // departureDate.
        params.put("flightDate", serviceInfo.departure_date.replaceAll("-", ""));
        params.put("departureAirport", StringUtils2.nullToEmpty(serviceInfo.departure_code));
        params.put("arrivalAirport", StringUtils2.nullToEmpty(serviceInfo.arrive_code));
        params.put("certType", StringUtils2.nullToEmpty(serviceInfo.cert_type));
        params.put("certNo", StringUtils2.nullToEmpty(serviceInfo.cert_num));
        params.put("seniorCabin", serviceInfo.special_model.upgradeInfoModel.getAvailableCabins().get(0).getToCabin());
        params.put("seniorSeat", StringUtils2.nullToEmpty(serviceInfo.special_model.seatNum));
        params.put("departureTime", StringUtils2.nullToEmpty(serviceInfo.departure_time));
        params.put("personName", serviceInfo.special_model.upgradeInfoModel.getPsrName());
        params.put("arrivalDate", StringUtils2.nullToEmpty(serviceInfo.arrive_date));
        params.put("arrivalTime", StringUtils2.nullToEmpty(serviceInfo.arrive_time));
        params.put("departureDate", serviceInfo.departure_date.replaceAll("-", ""));
        params.put("mobileType", "Android");
        params.put("mobileIp", "");
        params.put("mobileSysver", NullSafeUtils.asString(Build.VERSION.RELEASE));
        params.put("lang", "zh_CN");
        params.put("token", ApiConstants.token);
        params.put("ifHaveSeat", serviceInfo.special_model.ifHaveSeat);
        params.put("connect_name", UserInfoManager.getContactName());
        params.put("contactInfo", UserInfoManager.getContactInfo());
        params.put("areaCode", UserInfoManager.getAreaCode());
        params.put("planeStyle", StringUtils2.nullToEmpty(serviceInfo.planeStyle));
        params.put("mealCode", StringUtils2.nullToEmpty(serviceInfo.mealCode));
        params.put("planeCompany", StringUtils2.nullToEmpty(serviceInfo.planeCompany));
        params.put("planeSize", StringUtils2.nullToEmpty(serviceInfo.planeSize));
        params.put("formatTime", StringUtils2.nullToEmpty(serviceInfo.formatTime));

        // Empty in cash mode; the typed login password in mileage mode.
        params.put("password", pwd);
        params.put("ziYinCardNO", info.getZiYinNo());
        params.put("memberId", info.getmId());
        String type;
        // payType 1 is cash with the full price; 3 is cash with a coupon, adding the discounted
        // price and couponCode; 2 is mileage with upPrice "0" and mileageAmount. Example: price
        // 500 and a 200 coupon send upPrice 300 as an integer, while the other branches send
        // strings.
        if (isCashPayment) {
            if (selectedCoupon == null) {
                AnalyticsUtils.trackEvent("DJKSC18", "不使用");
                params.put("upPrice", serviceInfo.special_model.upgradeInfoModel.getAvailableCabins().get(0).getUpPrice());
                params.put("payType", "1");
                type = "现金";
            } else {
                AnalyticsUtils.trackEvent("DJKSC18", "选择");
                if (selectedCoupon.additionalServiceTimeFlag) {
                    params.put("upPrice", 0);
                } else {
                    // Same clamped subtraction as showSelectedCoupon, so the submitted price
                    // matches the price the dialog showed.
                    int finalPrice = StringUtils2.parseInt(serviceInfo.special_model.upgradeInfoModel.getAvailableCabins().get(0).getUpPrice()) - StringUtils2.parseInt(selectedCoupon.couponAmount);
                    if (finalPrice < 0) finalPrice = 0;
                    params.put("upPrice", finalPrice);
                }
                params.put("payType", "3");
                type = "现金+优惠券";
                params.put("couponCode", selectedCoupon.couponCode);
            }
        } else {
            params.put("upPrice", "0");
            params.put("payType", "2");
            type = "里程";
            params.put("mileageAmount", serviceInfo.special_model.milage);
        }
        // The payment label picked above is sent with this event.
        AnalyticsUtils.trackEvent("DJKSC4", type);

        // Same loader handling as the coupon query: shown on subscribe and on each item, closed in
        // handleResult or onError.
        compositeDisposable.add(ApiClient.getInstance().submitUpgradeOrder(params).compose(SchedulerProvider.applySchedulers()).doOnSubscribe(subscription -> {
            showLoading(subscription);
        }).doOnNext((Consumer<JSONObject>) object -> {
            showLoading(object);
        }).subscribeWith(new io.reactivex.subscribers.DisposableSubscriber() {
            @Override
            public void onNext(Object object) {
                handleResult((JSONObject) object);
            }

            // Success needs the expected code and a non-empty orderNum under msg. Then the order
            // number and the submitted upPrice, as a string, go into serviceInfo, so a coupon
            // order of 300 updates the cabin price from 500 to 300 before the listener gets it and
            // the dialog closes.
            public void handleResult(JSONObject json) {
                LoadingDialogUtils.getInstance().dismiss();
                String respBean = "";
                if (json != null) {
                    // A missing or non-object msg, or a missing orderNum, makes getJSONObject or
                    // getString throw; the catch swallows it, and the failure callback gets an
                    // empty message.
                    try {
                        if ("00000000".equals(json.optString("code"))) {
                            JSONObject root = json.getJSONObject("msg");
                            String orderNum = root.getString("orderNum");
                            if (!StringUtils2.isEmpty(orderNum)) {
                                serviceInfo.special_model.registerNumber = orderNum;
                                serviceInfo.special_model.upgradeInfoModel.getAvailableCabins().get(0).setUpPrice(NullSafeUtils.asString(params.get("upPrice")));
                                if (listener != null) listener.onUpgradeSuccess(serviceInfo);
                                dismiss();
                                return;
                            }
                        } else if ("04029988".equals(json.optString("code"))) {//04029988  需要重新登录
                            // Shows the server message with a button that opens login, then still
                            // falls through to onUpgradeFailed with an empty message.
                            DialogUtils2.showTipDialog(activity, json.optString("msg"), () -> goToLogin());
                        } else {
                            // Any other code passes the server's msg text to the failure callback.
                            respBean = json.optString("msg");
                        }
                    } catch (Exception ex) {
                    }
                }
                // Runs on every path except success: an empty message for a null response, a
                // success code without an order number, the login code or a parse error, and the
                // server message otherwise.
                if (listener != null) listener.onUpgradeFailed(respBean);
            }

            private void goToLogin() {
                LoginActivity.start(activity);
            }

            @Override
            public void onError(Throwable throwable) {
                // A network error closes the loader and reports failure with an empty message.
                LoadingDialogUtils.getInstance().dismiss();
                if (listener != null) listener.onUpgradeFailed("");
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    /**
     * Same as showLoading2: the argument is ignored and the loader is shown, one overload each for
     * doOnSubscribe and doOnNext.
     */
    private void showLoading(org.reactivestreams.Subscription disposable) throws Exception {
        LoadingDialogUtils.getInstance().show(activity);
    }

    private void showLoading(JSONObject data) throws Exception {
        LoadingDialogUtils.getInstance().show(activity);
    }


    /**
     * Layout inflated by the base dialog.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_upgrade_confirm;
    }

    @Override
    protected int getTitleRes() {
        return R.string.upgrade_confirm_order;
    }

    /**
     * onUpgradeSuccess receives the same service object, now holding the order number and paid
     * price; onUpgradeFailed receives the server message or an empty string.
     */
    public interface UpgradeListener {
        void onUpgradeSuccess(SpecialServiceInfoModel<UpgradeBookModel> upgradeObj);

        void onUpgradeFailed(String respBean);
    }
}
