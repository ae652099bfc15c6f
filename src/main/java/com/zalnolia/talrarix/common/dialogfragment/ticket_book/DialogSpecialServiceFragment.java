/*
 * Runs the add-on service booking dialog that sits on top of the ticket confirmation activity.
 * Seat, extra baggage, carbon offset, special meal and insurance widgets report changes back here,
 * and each change recomputes the cash and mileage total shown at the bottom. The host activity,
 * always cast to TicketBookConfirmActivity, supplies passengers, segments, coupon amounts and the
 * order being extended. Confirming may pass through phone-code and password dialogs, then builds
 * one request map for the presenter's payment call, whose JSON reply goes back to the activity for
 * payment. Dismissing asks whether to keep buying or leave for the order query screen.
 */
package com.zalnolia.talrarix.common.dialogfragment.ticket_book;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.model.common.ContactModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.MvpDialogFragment;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.Base64Utils;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.widget.textview.AirPayTimeDescTView;
import com.zalnolia.talrarix.model.MealServiceModel;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.extra_package.GarreTraPriceModel;
import com.zalnolia.talrarix.model.ticket_book.CouponShowModel;
import com.zalnolia.talrarix.model.ticket_book.PassengerFoodModel;
import com.zalnolia.talrarix.model.ticket_book.SeatNoModel;
import com.zalnolia.talrarix.model.ticket_book.SpecialDetailModel;
import com.zalnolia.talrarix.model.ticket_book.SpecialModel;
import com.zalnolia.talrarix.model.ticket_book.TPackageModel;
import com.zalnolia.talrarix.model.ticket_book.TicketBookTripSegModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightSegModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPassengerCarbonModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPassengerFoodModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPriceRespModel;
import com.zalnolia.talrarix.model.ticket_book.TicketSpecialServiceModel;
import com.zalnolia.talrarix.model.ticket_book.TicketSuccessModel;
import com.zalnolia.talrarix.ticketbook.activity.TicketBookConfirmActivity;
import com.zalnolia.talrarix.ticketbook.activity.TicketBookQryActivity;
import com.zalnolia.talrarix.ticketbook.view.TicketCarbonButton;
import com.zalnolia.talrarix.ticketbook.view.TicketInsureButton;
import com.zalnolia.talrarix.ticketbook.view.TicketPackageButton;
import com.zalnolia.talrarix.ticketbook.view.TicketSeatBookButton;
import com.zalnolia.talrarix.ticketbook.view.TicketSpecialFoodButton;

import app.passenger.FlagChecks;
import app.user.UserSession;
import app.input.ExtraPackageView;
import app.callback6.Callback;
import app.ticket.presenter.ExtraPackagePresenter;
import listener.AirEditTextListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 增值服务预订
 */
public class DialogSpecialServiceFragment extends MvpDialogFragment<ExtraPackagePresenter>
        implements AirEditTextListener, ExtraPackageView, Callback, DialogTicketDetailFragment.OnConfirmListener {

    /**
     * Mileage total from the last refreshPayInfo run, coupon mileage included. onConfirmClicked
     * reads it to decide whether a phone code and password are needed, so it only reflects
     * selections made before the latest refresh.
     */
    private int selectedMileage = 0; // 增值服务使用的里程
    /**
     * Snapshot of the seat, package and carbon lists, copied from the widgets in refreshPayInfo.
     * showDetailDialog, submitOrder and trackAdditionalService read these lists rather than the
     * widgets, so a selection change that is not followed by a refresh is neither shown nor sent.
     */
    private final SpecialDetailModel specialDetail = new SpecialDetailModel();
    /**
     * Time in milliseconds of the previous dismiss call. dismiss compares against it so that a
     * second call within 500 ms does not open a second prompt.
     */
    private long lastDismissTime = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_special_service;
    }

    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.tv_see_detail)
    TextView tv_see_detail;
    /**
     * The tag of this view holds the raw HTML hint string set in refreshPayInfo; showDetailDialog
     * forwards that tag as payShowInfo.
     */
    @BindView(R.id.tv_pay_info)
    TextView tv_pay_info;
    /**
     * The tag of this button holds "price-mileage" from refreshPayInfo, for example "42-300"; both
     * tracking methods split it on "-".
     */
    @BindView(R.id.tv_pay_confirm)
    TextView tv_pay_confirm;
    @BindView(R.id.tv_pay_time_desc)
    AirPayTimeDescTView tv_pay_time_desc;

    /**
     * The five service widgets below hold the user's choices; this fragment only reads them back
     * when it builds totals, summaries and requests.
     */
    @BindView(R.id.layout_ticket_specialfood)
    TicketSpecialFoodButton layout_ticket_specialfood;
    @BindView(R.id.layout_seat_book)
    TicketSeatBookButton layout_seat_book;
    @BindView(R.id.layout_carbon_book)
    TicketCarbonButton layout_carbon_book;
    @BindView(R.id.layout_package_book)
    TicketPackageButton layout_package_book;
    @BindView(R.id.layout_ticket_insure)
    TicketInsureButton layout_ticket_insure;


    /**
     * Wires the first four widgets and the countdown to this fragment as their edit listener,
     * gives each widget its support flag from the activity, and starts the payment countdown
     * unless the activity reports no time limit. The presenter is created here rather than
     * injected, and initData then computes the first totals so the bottom bar is filled as soon as
     * the view shows.
     */
    @Override
    protected void bindContent() {
        // The cast throws ClassCastException if the dialog is hosted by any other activity, and
        // every method below repeats the same cast.
        TicketBookConfirmActivity a = (TicketBookConfirmActivity) hostActivity;
        ToolbarUtils.setupDialogToolbar(a, this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.add_service));
        layout_ticket_specialfood.setAirEditTextListener(this);
        layout_seat_book.setAirEditTextListener(this);
        layout_carbon_book.setAirEditTextListener(this);
        layout_package_book.setAirEditTextListener(this);
        layout_ticket_specialfood.refreshVisibility();
        layout_seat_book.setSupportSeat(a.isSeatSupported());
        layout_package_book.setSupportPkg(a.isGarreTraSupported());
        layout_carbon_book.setSupport(a.hasSelfRealPassenger());
        // The insurance widget gets this fragment, its support flag and the selected passengers so
        // that it can list who may be insured.
        layout_ticket_insure.setupInsure(this, a.isInsureSupported(), a.getSelectedPassengers());

        // With no time limit the countdown view is hidden and is never given this fragment as
        // listener, so only the widgets call onContentChanged.
        if (a.isNoTimeLimit()) {
            tv_pay_time_desc.setVisibility(View.GONE);
        } else {
            tv_pay_time_desc.setAirEditTextListener(this);
            tv_pay_time_desc.startCountdown(a, a.getRemainingTime(), false);
        }

        presenter = new ExtraPackagePresenter();
        initData();
        // Sends a page-load timing event whose value is the elapsed seconds from
        // getElapsedSeconds.
        AnalyticsTracker.trackEventWithBuilderLabel("PageLoad_Timing", "机票预订", "PageLoad_Timing", "4.1_附加服务预订页", getElapsedSeconds());
    }

    /**
     * Delegates to the activity; the returned model carries the order ID and the PNR list that
     * submitOrder, exitToQuery and submitFreeBaggageQuery use.
     */
    public TicketSpecialServiceModel getSpecialServiceModel() {
        TicketBookConfirmActivity a = (TicketBookConfirmActivity) hostActivity;
        return a.getSpecialServiceModel();
    }

    /**
     * The detail link opens the price breakdown sheet, and the pay button starts the same confirm
     * flow used by onConfirm and by the dismiss prompt.
     */
    @OnClick({R.id.tv_see_detail, R.id.tv_pay_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_see_detail:
                showDetailDialog();
                break;
            case R.id.tv_pay_confirm: {
                onConfirmClicked();
            }
            break;
        }
    }

    /**
     * The input text is ignored; any widget or countdown change just re-checks whether the
     * countdown still has time and enables or disables the pay button to match.
     */
    @Override
    public void onContentChanged(String input) {
        // 支付时间未结束时才可确认
        tv_pay_confirm.setEnabled(tv_pay_time_desc.hasTime());
    }

    /**
     * Called when the user confirms inside the detail sheet opened by showDetailDialog, so both
     * places lead into one confirm flow.
     */
    @Override
    public void onConfirm() {
        onConfirmClicked();
    }

    /**
     * Callback hook that recomputes totals and the specialDetail snapshot.
     */
    @Override
    public void onUpdate() {
        refreshPayInfo();
    }

    /**
     * Routes results from selection screens back to the widget that opened them by request code,
     * and handles only RESULT_OK. Seat and package results change prices, so they trigger
     * refreshPayInfo; meal and insurance results update their widgets without recomputing the
     * total here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 5:
                    layout_ticket_specialfood.setSelectOneFoodInfo(data);
                    break;
                case 9:
                    layout_ticket_specialfood.setSelectFoodInfo(data);
                    break;
                case 14: // 更多pkg
                    layout_package_book.setMorePkgModels(data);
                    refreshPayInfo();
                    break;
                case 29: // 更多座位
                    layout_seat_book.setMoreSeatModels(data);
                    refreshPayInfo();
                    break;
                case 87:
                    layout_ticket_insure.setInsureInfo(data);
                    break;
            }
        }
    }

    /**
     * Hides the keyboard first, then shows the new dialog in the activity under its simple class
     * name as tag; the returned instance is already showing.
     */
    public static DialogSpecialServiceFragment newInstance(AppCompatActivity activity) {
        ViewUtils.hideKeyboard(activity);
        DialogSpecialServiceFragment f = new DialogSpecialServiceFragment();
        f.showIn(activity, DialogSpecialServiceFragment.class.getSimpleName());
        return f;
    }

    /**
     * 弹出验证码输入框
     */
    private void showPhoneValidDialog() {
        // Opens the phone-code dialog with the fixed type "15". On a valid code it calls
        // showPasswordDialog with that code, so the order of steps is code, then password, then
        // submitOrder.
        DialogPhoneValidFragment.showWithValidCodeListener(hostActivity, "15", this::showPasswordDialog);
    }

    /**
     * Builds one summary line per service, plus the list of applied coupons, from the
     * specialDetail snapshot and the meal and insurance widgets, then opens the detail sheet with
     * the activity's pay bundle. It shows pre-discount amounts for seats and packages, whereas the
     * bottom total uses pay amounts.
     */
    private void showDetailDialog() {
        List<SeatNoModel> s = specialDetail.getSeatSelectModels();
        List<TPackageModel> p = specialDetail.getPkgSelectModels();
        List<TicketPassengerCarbonModel> c = specialDetail.getCarbonSelectModels();

        StringBuilder sSB = new StringBuilder();
        StringBuilder pSB = new StringBuilder();
        StringBuilder cSB = new StringBuilder();
        ArrayList<CouponShowModel> cList = new ArrayList<>();

        // Each seat adds its pre-discount cost to either cash or miles, depending on
        // paySelectPrice. For example, one seat paid in cash at 30 and one paid with 500 miles
        // give sY 30 and sM 500.
        if (ListUtils.isNotEmpty(s)) {
            int sY = 0;
            int sM = 0;
            for (SeatNoModel sT : s) {
                if (sT.paySelectPrice()) sY += sT.getSeatBeforePrice();
                else sM += sT.getSeatBeforeMileage();

                // 保存优惠券名字
                if (!StringUtils2.isBlankOrNull(sT.getCouponCode())) {
                    CouponShowModel couponShowModel = new CouponShowModel();
                    couponShowModel.setCouponName(sT.getCouponName());

                    // A cash coupon of 20 reads as "-" plus the currency text plus 20. A times
                    // coupon wraps that as "-" plus the times label, with the cash text in
                    // brackets. The mileage branch puts the miles text after the number.
                    if (sT.paySelectPrice()) {
                        String couponPriceInfo = "-" + getString(R.string.rmb) + sT.getCouponPriceMile();
                        if (sT.isTimesCoupon())
                            couponPriceInfo = "-" + getString(R.string.times_coupon_type) + "(" + couponPriceInfo + ")";

                        couponShowModel.setCouponPriceInfo(couponPriceInfo);
                    } else {
                        String couponPriceInfo = sT.getCouponPriceMile() + getString(R.string.miles);
                        if (sT.isTimesCoupon())
                            couponPriceInfo = "-" + getString(R.string.times_coupon_type) + "(" + couponPriceInfo + ")";

                        couponShowModel.setCouponPriceInfo(couponPriceInfo);
                    }
                    cList.add(couponShowModel);
                }
            }

            // A miles-only total prints as "500" plus the miles text. Anything else prints the
            // currency text with the cash sum and appends "+N miles" when miles are at least 1, so
            // 30 and 500 give currency 30+500 miles. A non-empty list with both sums at 0 still
            // yields the currency text followed by 0, so the row is not blank.
            if (sY == 0 && sM >= 1) {
                sSB.append(sM + getString(R.string.miles));
            } else {
                sSB.append(getString(R.string.rmb) + sY);
                if (sM >= 1) {
                    sSB.append("+" + sM + getString(R.string.miles));
                }
            }
        }
        // Packages follow the same cash-or-miles split, coupon rows and formatting as seats, using
        // the package's pre-discount price and mileage.
        if (ListUtils.isNotEmpty(p)) {
            int pY = 0;
            int pM = 0;
            for (TPackageModel pT : p) {
                if (pT.paySelectPrice()) pY += pT.getBeforePrice();
                else pM += pT.getBeforeMileage();

                // 保存优惠券名字
                if (!StringUtils2.isBlankOrNull(pT.getCouponCode())) {
                    CouponShowModel couponShowModel = new CouponShowModel();
                    couponShowModel.setCouponName(pT.getCouponName());

                    if (pT.paySelectPrice()) {
                        String couponPriceInfo = "-" + getString(R.string.rmb) + pT.getCouponPriceMile();
                        if (pT.isTimesCoupon())
                            couponPriceInfo = "-" + getString(R.string.times_coupon_type) + "(" + couponPriceInfo + ")";

                        couponShowModel.setCouponPriceInfo(couponPriceInfo);
                    } else {
                        String couponPriceInfo = pT.getCouponPriceMile() + getString(R.string.miles);
                        if (pT.isTimesCoupon())
                            couponPriceInfo = "-" + getString(R.string.times_coupon_type) + "(" + couponPriceInfo + ")";

                        couponShowModel.setCouponPriceInfo(couponPriceInfo);
                    }
                    cList.add(couponShowModel);
                }
            }

            if (pY == 0 && pM >= 1) {
                pSB.append(pM + getString(R.string.miles));
            } else {
                pSB.append(getString(R.string.rmb) + pY);
                if (pM >= 1) {
                    pSB.append("+" + pM + getString(R.string.miles));
                }
            }
        }
        // Carbon entries count only when isHaveSelected is true, and they use the pay amounts
        // rather than pre-discount ones. If none is selected, haveCarbon stays false, the summary
        // stays empty and no carbon row is added.
        if (ListUtils.isNotEmpty(c)) {
            int cY = 0;
            int cM = 0;
            boolean haveCarbon = false;
            for (TicketPassengerCarbonModel cT : c) {
                if (cT.isHaveSelected()) {
                    if (cT.paySelectPrice()) cY += cT.getPayPrice();
                    else cM += cT.getPkgPayMileage();
                    haveCarbon = true;
                }
            }
            if (haveCarbon) {
                if (cY == 0 && cM >= 1) {
                    cSB.append(cM + getString(R.string.miles));
                } else {
                    cSB.append(getString(R.string.rmb) + cY);
                    if (cM >= 1) {
                        cSB.append("+" + cM + getString(R.string.miles));
                    }
                }
            }
        }

        String sShow = sSB.toString();
        String pShow = pSB.toString();
        // The meal and insurance summaries come straight from their widgets, not from the
        // specialDetail snapshot.
        String fShow = layout_ticket_specialfood.getSelectFoodString();
        String iShow = layout_ticket_insure.getInsureShowString();
        String cShow = cSB.toString();

        // 类型、价钱
        ArrayList<SpecialModel> infoList = new ArrayList<>();
        TicketBookConfirmActivity a = (TicketBookConfirmActivity) hostActivity;
        // Starts from the activity's pay bundle and adds the flag plus the raw hint HTML that
        // refreshPayInfo stored in tv_pay_info's tag.
        Bundle bundle = a.buildPayBundle();
        bundle.putBoolean("isSpecialService", true);
        bundle.putString("payShowInfo", (String) tv_pay_info.getTag());
        // Rows are added only for non-blank summaries, in the fixed order seat, package, meal,
        // insurance, carbon.
        if (!StringUtils2.isBlankOrNull(sShow))
            infoList.add(new SpecialModel(getString(R.string.preselect_seat), sShow));
        if (!StringUtils2.isBlankOrNull(pShow))
            infoList.add(new SpecialModel(getString(R.string.extra_package), pShow));
        if (!StringUtils2.isBlankOrNull(fShow))
            infoList.add(new SpecialModel(getString(R.string.select_food), fShow));
        if (!StringUtils2.isBlankOrNull(iShow))
            infoList.add(new SpecialModel(getString(R.string.integrated_insurance), iShow));
        if (!StringUtils2.isBlankOrNull(cShow))
            infoList.add(new SpecialModel(getString(R.string.flight_button), cShow));
        // The coupon list is put only when it is non-empty, while specialPriceInfos is always put,
        // even as an empty list.
        if (ListUtils.isNotEmpty(cList))
            bundle.putSerializable("serviceCoupons", cList);
        bundle.putSerializable("specialPriceInfos", infoList);
        // Passing this fragment as listener makes a confirm in the sheet call onConfirm here.
        DialogTicketDetailFragment.show100(hostActivity, bundle, this);
    }

    /**
     * Copies the widgets' current seat, package and carbon lists into specialDetail, then adds
     * their pay amounts on top of the activity's coupon amounts. Index 0 of that array is mileage
     * and index 1 is price, and both are truncated to int. For example, {100.0, 12.5} gives
     * mileage 100 and price 12; one cash seat at 30 and a 200-mile package then make price 42 and
     * mileage 300.
     */
    private void refreshPayInfo() {
        List<SeatNoModel> s = layout_seat_book.getSeatNoModels();
        List<TPackageModel> p = layout_package_book.getPkgModels();
        List<TicketPassengerCarbonModel> c = layout_carbon_book.getTicketPassengerCarbonModels();
        specialDetail.setSeatSelectModels(s);
        specialDetail.setPkgSelectModels(p);
        specialDetail.setCarbonSelectModels(c);

        // 支付信息
        int mileage = 0;
        int price = 0;

        TicketBookConfirmActivity a = (TicketBookConfirmActivity) hostActivity;
        double[] mileageAmountArray = a.getCouponMileageAmounts();
        mileage += (int) mileageAmountArray[0];
        price += (int) mileageAmountArray[1];

        if (ListUtils.isNotEmpty(s)) {
            for (SeatNoModel seatNoModel : s) {
                if (seatNoModel.paySelectPrice()) price += seatNoModel.getSeatPayPrice();
                else mileage += seatNoModel.getSeatPayMileage();
            }
        }
        if (ListUtils.isNotEmpty(p)) {
            for (TPackageModel packageModel : p) {
                if (packageModel.paySelectPrice()) price += packageModel.getPayPrice();
                else mileage += packageModel.getPkgPayMileage();
            }
        }
        if (ListUtils.isNotEmpty(c)) {
            for (TicketPassengerCarbonModel t : c) {
                // As in showDetailDialog, carbon entries that are not selected add nothing to
                // either total.
                if (t.isHaveSelected()) {
                    if (t.paySelectPrice()) price += t.getPayPrice();
                    else mileage += t.getPkgPayMileage();
                }
            }
        }
        // Stored for onConfirmClicked and getSelectedMileage.
        selectedMileage = mileage;

        // The activity turns the two totals into the HTML hint shown at the bottom.
        String hint = a.getCoinExchangeText(price, mileage);

        // The detail link's top padding depends on the hint: none when the hint contains the miles
        // text, 5 dp otherwise.
        if (hint.contains(getString(R.string.miles))) {
            tv_see_detail.setPadding(0, 0, 0, 0);
        } else {
            tv_see_detail.setPadding(0, DensityUtils2.dp(5.0F), 0, 0);
        }
        // The rendered HTML is shown, while the raw string is kept in the tag for the detail
        // sheet.
        tv_pay_info.setText(Html.fromHtml(hint));
        tv_pay_info.setTag(hint);
        // Integer totals joined with "-". trackPayClick and trackAdditionalService rely on the
        // cash part being first.
        tv_pay_confirm.setTag(price + "-" + mileage);
    }

    /**
     * Chooses among three routes. If the activity requires phone validation, the user must have a
     * phone on file, otherwise an alert is shown and nothing is submitted. Failing that, any
     * mileage at all (1 or more) goes through the code and password dialogs. Otherwise the order
     * is submitted at once with an empty code.
     */
    private void onConfirmClicked() {
        TicketBookConfirmActivity a = (TicketBookConfirmActivity) hostActivity;

        if (a.needsPhoneValidation()) {
            if (StringUtils2.isBlankOrNull(UserSession.getUserInfo().getPhone())) {
                DialogUtils.showAlertMessage(a, getString(R.string.no_usr_mobile));
            } else showPhoneValidDialog();
        } else {
            if (selectedMileage >= 1) {
                showPhoneValidDialog();
            } else {
                if (a.hasDiscountCoupon()) {
                    // With no mileage but a discount coupon present, the password saved in the
                    // session is Base64-decoded and sent; with neither, the password is empty.
                    submitOrder("", Base64Utils.decodeText(UserSession.getPassword()));
                } else {
                    submitOrder("", "");
                }
            }
        }
    }

    /**
     * 输入密码
     */
    private void showPasswordDialog(String verifyCode) {
        // The entered password is passed on together with the code captured from the phone step,
        // through submitWithPassword into submitOrder.
        com.zalnolia.talrarix.common.dialogfragment.DialogPwdFragment.show(hostActivity, getString(R.string.vip_card_input_pwd),
                "", "", password -> DialogSpecialServiceFragment.this.submitWithPassword(verifyCode, password));
    }

    /**
     * 下单请求
     *
     * @param password 密码
     */
    private void submitWithPassword(String verifyCode, String password) {
        submitOrder(verifyCode, password);
    }

    /**
     * Returns at once while a request is loading, so repeated taps do not send duplicate orders.
     * Builds one map: order ID, password, contact, user identifiers and code, then the seat,
     * baggage and carbon request lists, acceptWay, meals and insurances, before calling the
     * presenter.
     */
    private void submitOrder(String verifyCode, String password) {
        if (isLoading()) return;
        TicketBookConfirmActivity a = (TicketBookConfirmActivity) hostActivity;
        TicketSpecialServiceModel model = a.getSpecialServiceModel();

        List<SeatNoModel> p1SeatNoModels = specialDetail.getSeatSelectModels();
        List<TPackageModel> pkgModels = specialDetail.getPkgSelectModels();
        List<TicketPassengerCarbonModel> carbonModels = specialDetail.getCarbonSelectModels();

        ContactModel contactModel = a.getConnectContact();

        Map<String, Object> orderMap = new HashMap<>();
        // onlyPnr is always sent as the fixed string "2".
        orderMap.put("onlyPnr", "2");
        orderMap.put("orderId", model.getOrderId());
        orderMap.put("password", password);

        orderMap.put("userAreaCode", contactModel.getAreaCode());
        orderMap.put("contactUser", contactModel.getName());
        orderMap.put("contactPhone", contactModel.getPhone());
        orderMap.put("userId", UserSession.getUserId());
        orderMap.put("mId", UserSession.getMId());
        orderMap.put("vipCard", UserSession.getZiYinNo());
        orderMap.put("veriCode", verifyCode);

        List<Map<String, Object>> payServiceList = new ArrayList<>();
        // Null models and null request maps are skipped, so each list can be shorter than the
        // number of selections.
        if (ListUtils.isNotEmpty(p1SeatNoModels)) {
            for (SeatNoModel p1SeatNoModel : p1SeatNoModels) {
                if (p1SeatNoModel == null) continue;
                Map<String, Object> seatRequest = p1SeatNoModel.getSeatRequest();
                if (seatRequest != null) payServiceList.add(seatRequest);
            }
        }

        List<Map<String, Object>> pkgRequestList = new ArrayList<>();
        if (ListUtils.isNotEmpty(pkgModels)) {
            for (TPackageModel packageModel : pkgModels) {
                if (packageModel == null) continue;
                Map<String, Object> pkgRequest = packageModel.getPkgRequest();
                if (pkgRequest != null) pkgRequestList.add(pkgRequest);
            }
        }

        List<Map<String, Object>> carbonRequestList = new ArrayList<>();
        if (ListUtils.isNotEmpty(carbonModels)) {
            for (TicketPassengerCarbonModel carbonModel : carbonModels) {
                if (carbonModel == null) continue;
                Map<String, Object> carbonRequest = carbonModel.getRequestMap();
                if (carbonRequest != null) carbonRequestList.add(carbonRequest);
            }
        }

        // The passenger ID map is built first because both the meal entries and the insurance
        // entries refer to passengers by these IDs.
        Map<String, Object> idMap = buildPassengerIdMap(a);
        orderMap.put("payService", payServiceList);
        orderMap.put("bagBookRequest", pkgRequestList);
        orderMap.put("carbonBookRequest", carbonRequestList);
        orderMap.put("acceptWay", a.getFlightCabinType());
        // fillMealRequests writes the "meal" key only when the meal widget has models, while the
        // selectable meal list goes under "selectMeal" only when it is non-empty.
        fillMealRequests(orderMap, idMap);
        List<Map<String, Object>> foodList = buildFoodRequests();
        if (ListUtils.isNotEmpty(foodList)) {
            orderMap.put("selectMeal", foodList);
        }
        orderMap.put("insurances", buildInsuranceList(idMap));
        // The reply comes back through showExtraJson on success or showExtraError on failure.
        presenter.loadPaymentInfo(orderMap);

        // trackPayClick reads the "meal" list from orderMap, so it must run after fillMealRequests
        // has filled it.
        trackPayClick(orderMap);
        trackAdditionalService();
    }

    /**
     * Rebuilds the same seat, baggage and carbon request lists as submitOrder only to count them.
     * It builds one label per service in use and prefixes each label by its position, then hands
     * the labels and the cash part of the pay tag to the activity. Any exception is caught and
     * dropped here, so a tracking error does not reach submitOrder.
     */
    public void trackAdditionalService() {
        try {
            TicketBookConfirmActivity a = (TicketBookConfirmActivity) hostActivity;
            List<SeatNoModel> p1SeatNoModels = specialDetail.getSeatSelectModels();
            List<TPackageModel> pkgModels = specialDetail.getPkgSelectModels();
            List<TicketPassengerCarbonModel> carbonModels = specialDetail.getCarbonSelectModels();

            List<Map<String, Object>> payServiceList = new ArrayList<>();
            if (ListUtils.isNotEmpty(p1SeatNoModels)) {
                for (SeatNoModel p1SeatNoModel : p1SeatNoModels) {
                    if (p1SeatNoModel == null) continue;
                    Map<String, Object> seatRequest = p1SeatNoModel.getSeatRequest();
                    if (seatRequest != null) payServiceList.add(seatRequest);
                }
            }
            List<Map<String, Object>> pkgRequestList = new ArrayList<>();
            if (ListUtils.isNotEmpty(pkgModels)) {
                for (TPackageModel packageModel : pkgModels) {
                    if (packageModel == null) continue;
                    Map<String, Object> pkgRequest = packageModel.getPkgRequest();
                    if (pkgRequest != null) pkgRequestList.add(pkgRequest);
                }
            }
            List<Map<String, Object>> carbonRequestList = new ArrayList<>();
            if (ListUtils.isNotEmpty(carbonModels)) {
                for (TicketPassengerCarbonModel carbonModel : carbonModels) {
                    if (carbonModel == null) continue;
                    Map<String, Object> carbonRequest = carbonModel.getRequestMap();
                    if (carbonRequest != null) carbonRequestList.add(carbonRequest);
                }
            }
            List<String> additionalServiceList = new ArrayList<>();
            if (layout_ticket_specialfood.isSpecialFoodChecked()) {
                // The meal label carries the meal widget's summary string rather than a count.
                additionalServiceList.add("特殊餐食" + "-" + layout_ticket_specialfood.getSelectFoodString() + "份");
            }
            if (ListUtils.isNotEmpty(payServiceList)) {
                additionalServiceList.add("预选座位" + "-" + payServiceList.size() + "份");
            }
            if (ListUtils.isNotEmpty(pkgRequestList)) {
                additionalServiceList.add("额外行李" + "-" + pkgRequestList.size() + "份");
            }
            if (layout_ticket_insure.isInsureEnabled()) {
                additionalServiceList.add("综合险" + "-" + layout_ticket_insure.getInsureShowString());
            }
            if (ListUtils.isNotEmpty(carbonRequestList)) {
                additionalServiceList.add("行程谭抵消" + "-" + carbonRequestList.size() + "份");
            }

            StringBuilder order = new StringBuilder();
            if (ListUtils.isNotEmpty(additionalServiceList)) {
                for (int i = 0; i < additionalServiceList.size(); i++) {
                    String s = additionalServiceList.get(i);
                    // The prefix array is indexed by list position, so with all five services in
                    // use, indices 0 to 4 are read.
                    order.append(AnalyticsTracker.categoryPrefixes[i] + s);
                }
            }
            Bundle b3 = new Bundle();
            b3.putString("AdditionalService", order.toString());
            // Takes the cash part of the pay tag; "42-300" gives "42".
            b3.putString("actualPrice", ((String) tv_pay_confirm.getTag()).split("-")[0]);
            a.openAdditionalService(b3);
        } catch (Exception e3) {

        }

    }

    /**
     * 支付点击埋点
     */
    private void trackPayClick(Map<String, Object> p) {
        // Mileage defaults to "0" when the pay tag has no second part. Meal types and meal names
        // from the "meal" list are each joined with "/", so two meals give "A/B". The baggage flag
        // is always the fixed "否", and the domestic or international label depends on the intent
        // extra isInterNational being "1". Exceptions, such as missing intent extras, are caught
        // and dropped.
        try {
            String tTag = (String) tv_pay_confirm.getTag();
            if (!StringUtils2.isBlankOrNull(tTag)) {
                String mileage = "0";

                String[] split = tTag.split("-");
                if (split.length >= 2) {
                    mileage = split[1];
                }

                List<Map<String, Object>> meal = (List) p.get("meal");
                StringBuilder mealtypeb = new StringBuilder();
                StringBuilder foodnameb = new StringBuilder();
                if (ListUtils.isNotEmpty(meal)) {
                    for (int i1 = 0; i1 < meal.size(); i1++) {
                        Map<String, Object> stringObjectMap = meal.get(i1);
                        String mealtypetemp = ObjectUtils.toSafeString(stringObjectMap.get("MealType"));
                        String foodnametemp = ObjectUtils.toSafeString(stringObjectMap.get("MealName"));

                        mealtypeb.append(mealtypetemp);
                        foodnameb.append(foodnametemp);
                        if (i1 != meal.size() - 1) {
                            mealtypeb.append("/");
                            foodnameb.append("/");
                        }
                    }
                }
                TicketBookConfirmActivity a = (TicketBookConfirmActivity) hostActivity;
                Bundle b3 = a.getIntent().getExtras();

                String interNatiobal = b3.getString("isInterNational", "0");
                String internationalcontent = StringUtils2.contentEquals(interNatiobal, "1") ? "国际" : "国内";
                String Name_AccP = layout_seat_book.isSeatSwitchOn() ? "是" : "否";
                String Name_Rubp = "否";
                String Name_ServiceP = layout_ticket_specialfood.isSpecialFoodChecked() ? "是" : "否";
                String eventlabel = "A::" + "付费选座-" + Name_AccP + "_B::" + "额外行李-" + Name_Rubp + "_C::" + "餐食预定-" + Name_ServiceP;
                AnalyticsEvents.trackAdditionalServiceBookingOpenBundle(a, split[0], mileage, layout_seat_book.getEventSeatInfo(), "", "A::" + mealtypeb + "_B::" + foodnameb, internationalcontent, eventlabel);
            }


        } catch (Exception e1) {

        }

    }

    // 乘机人编号：婴儿按 I 编号，其余按 T 编号
    private Map<String, Object> buildPassengerIdMap(TicketBookConfirmActivity a) {
        // Counters are separate, 1-based and follow the order of the passenger list. For example,
        // adult, infant, child gives T1, I1, T2. If two passengers share a personId, the later
        // one's ID wins.
        List<PassengerModel> allPas = a.getSelectedPassengers();
        Map<String, Object> idMap = new HashMap<>();
        int tI = 0;
        int cI = 0;
        for (int i = 0; i < allPas.size(); i++) {
            PassengerModel pas = allPas.get(i);
            String type = pas.getRealPassengerType();
            String personId = pas.getPersonId();
            if (FlagChecks.isInfant(type)) {
                cI += 1;
                idMap.put(personId, "I" + cI);
            } else {
                tI += 1;
                idMap.put(personId, "T" + tI);
            }
        }
        return idMap;
    }

    /**
     * Adds one entry per flight segment for each selected passenger whose isSelectedInsure is
     * true, with segment references F1 to Fn and fixed type, vendor, coverage, beneficiary and
     * amount strings. For example, two insured passengers on three segments give six entries. The
     * list is empty when there are no segments, and PassengerIDRef is null for a personId missing
     * from idMap.
     */
    private List<Map<String, Object>> buildInsuranceList(Map<String, Object> idMap) {
        List<Map<String, Object>> orderList = new ArrayList<>();

        TicketBookConfirmActivity a = (TicketBookConfirmActivity) hostActivity;
        List<TicketFlightSegModel> seg = a.getFlightSegments();
        if (ListUtils.isNotEmpty(seg)) {
            List<PassengerModel> selectedInsuredList = layout_ticket_insure.getSelectInsureModels();
            if (ListUtils.isNotEmpty(selectedInsuredList)) {
                for (PassengerModel pas : selectedInsuredList) {
                    if (pas.isSelectedInsure()) {
                        for (int i = 0; i < seg.size(); i++) {
                            Map<String, Object> order = new HashMap<>();

                            order.put("AssociationID", "F" + (i + 1));
                            order.put("Type", "B");
                            order.put("VendorCode", "ACSS");
                            order.put("Coverage", "100000");
                            order.put("BeneficiaryType", "4");
                            order.put("Premium_Amount", "30");
                            order.put("Repay_Amount", "1200000");

                            String personId = pas.getPersonId();
                            order.put("PassengerIDRef", idMap.get(personId));

                            orderList.add(order);
                        }
                    }
                }
            }
        }
        return orderList;
    }

    //餐食预订
    private void fillMealRequests(Map<String, Object> orderMap, Map<String, Object> idMap) {
        // Only entries with isFoodTravel and only meals with isSelectedSpecial are sent.
        // AssociationID uses the index in the full widget list, so a skipped entry still uses up
        // its F number. The passenger is looked up by getPassengerIndex in that entry's own
        // passenger list.
        List<TicketPassengerFoodModel> selectedFoodedModel = layout_ticket_specialfood.getTicketPassengerFoodModels();
        if (ListUtils.isNotEmpty(selectedFoodedModel)) {
            TicketBookConfirmActivity a = (TicketBookConfirmActivity) hostActivity;

            List<Map<String, Object>> mealsList = new ArrayList<>();
            for (int i = 0; i < selectedFoodedModel.size(); i++) {
                TicketPassengerFoodModel tempFood = selectedFoodedModel.get(i);
                if (tempFood.isFoodTravel()) {
                    TicketBookTripSegModel trip = tempFood.ticketBookTripSegModel;
                    List<PassengerFoodModel> foodModels = tempFood.getPassengerFoodList();
                    if (ListUtils.isNotEmpty(foodModels)) {
                        List<PassengerModel> passengerModels = tempFood.passengerModelList;
                        for (int k = 0; k < foodModels.size(); k++) {
                            PassengerFoodModel foodModel = foodModels.get(k);

                            if (foodModel != null && foodModel.isSelectedSpecial()) {
                                PassengerModel passengerModel = passengerModels.get(foodModel.getPassengerIndex());

                                Map<String, Object> map = new HashMap<>();
                                map.put("AssociationID", "F" + (i + 1));

                                // 乘客类型
                                String passengerType = ObjectUtils.toSafeString(passengerModel.getRealPassengerType());
                                // Adults and infants use the segment's bookingClass. Children use
                                // bookingClass when the activity reports exactly one child, and
                                // childBookingClass otherwise. The type is mapped to ADT, CHD or
                                // INF, and any other type string is sent unchanged.
                                if (FlagChecks.isAdult(passengerType)) {
                                    map.put("ClassOfService", ObjectUtils.toSafeString(trip.bookingClass));

                                    passengerType = "ADT";
                                } else if (FlagChecks.isChild(passengerType)) {
                                    if (a.getChildCount() == 1) {
                                        map.put("ClassOfService", ObjectUtils.toSafeString(trip.bookingClass));
                                    } else {
                                        map.put("ClassOfService", ObjectUtils.toSafeString(trip.childBookingClass));
                                    }

                                    passengerType = "CHD";
                                } else if (FlagChecks.isInfant(passengerType)) {
                                    map.put("ClassOfService", ObjectUtils.toSafeString(trip.bookingClass));

                                    passengerType = "INF";
                                }
                                // The traveller reference is looked up in the I/T map from
                                // buildPassengerIdMap.
                                map.put("TravelerIDRef", ObjectUtils.toSafeString(idMap.get(ObjectUtils.toSafeString(passengerModel.getPersonId()))));
                                map.put("Type", passengerType);

                                MealServiceModel k_food = foodModel.getsFood();
                                map.put("MealType", ObjectUtils.toSafeString(k_food.getMEAL_TYPE()));
                                map.put("MealName", ObjectUtils.toSafeString(k_food.getMEAL_NAME()));

                                map.put("Departure_AirportCode", ObjectUtils.toSafeString(trip.originCode));
                                // Only the first 10 characters of the departure date are sent.
                                map.put("Departure_Date", DateUtils.substringSafe(trip.departureDate, 0, 10));
                                map.put("Arrival_AirportCode", ObjectUtils.toSafeString(trip.destinationCode));
                                map.put("Carrier_AirlineCode", ObjectUtils.toSafeString(trip.marketingAirline));
                                map.put("Carrier_FlightNumber", ObjectUtils.toSafeString(trip.flightNumber));

                                PassengerModel.IdentityInfosBean selectIdentity = passengerModel.getSelectIdentityInfo();
                                // DocNumber is left out when the passenger has no selected
                                // identity.
                                if (selectIdentity != null) {
                                    map.put("DocNumber", ObjectUtils.toSafeString(selectIdentity.getIdentityNo()));
                                }
                                // The last and first names are joined with no separator.
                                map.put("PersonName", ObjectUtils.toSafeString(passengerModel.getTicketLastName())
                                        + ObjectUtils.toSafeString(passengerModel.getTicketFirstName()));

                                mealsList.add(map);
                            }
                        }
                    }
                }
            }
            // The "meal" key is written even when no meal was selected, as long as the widget
            // returned models.
            orderMap.put("meal", mealsList);
        }
    }

    /**
     * The chosen passenger's identity ID picks the first PNR entry with the same identity ID,
     * which supplies the PNR and its name; both stay empty when there is no match or no identity.
     * The request also carries the passenger type and the free baggage list, and the price reply
     * arrives through showExtraPrices.
     */
    public void submitFreeBaggageQuery() {
        TicketBookConfirmActivity a = (TicketBookConfirmActivity) hostActivity;
        TicketSpecialServiceModel model = getSpecialServiceModel();

        // 有成人时取最后一个成人，否则取第一个乘机人
        List<PassengerModel> selectedPassengers = a.getSelectedPassengers();
        PassengerModel selectedPa = null;
        PassengerModel.IdentityInfosBean selectedIf = null;
        for (int i = 0; i < selectedPassengers.size(); i++) {
            PassengerModel pas = selectedPassengers.get(i);
            String type = pas.getRealPassengerType();
            if (FlagChecks.isAdult(type)) {
                selectedPa = pas;
                selectedIf = pas.getSelectIdentityInfo();
            }
        }
        if (selectedPa == null) {
            selectedPa = selectedPassengers.get(0);
            selectedIf = selectedPa.getSelectIdentityInfo();
        }
        List<TicketSpecialServiceModel.PNRList> listPNR = model.getPNR_List();
        String pnr = "";
        String pnrName = "";
        if (ListUtils.isNotEmpty(listPNR) && selectedIf != null) {
            for (TicketSpecialServiceModel.PNRList pnrL : listPNR) {
                String two = pnrL.getIdentityId();
                String three = selectedIf.getIdentityId();
                if (StringUtils2.contentEquals(two, three)) {
                    pnr = pnrL.getPNR();
                    pnrName = pnrL.PnrName;
                    break;
                }
            }
        }

        Map<String, Object> map = new HashMap<>();
        map.put("pnrNo", ObjectUtils.toSafeString(pnr));
        map.put("psgType", ObjectUtils.toSafeString(selectedPa.getRealPassengerType()));
        map.put("trvlName", pnrName);
        map.put("freeBaggageNum", getFreeBaggageList());
        presenter.loadGarreTraPrices(map);
    }

    /**
     * Returns one string per trip segment of the activity's price response, in segment order, with
     * a safe string for an empty allowance.
     */
    public List<String> getFreeBaggageList() {
        TicketBookConfirmActivity a = (TicketBookConfirmActivity) hostActivity;
        TicketPriceRespModel price = a.getPriceResp();
        List<String> freeId = new ArrayList<>();
        for (TicketBookTripSegModel model1 : price.tripSegmentList) {
            freeId.add(ObjectUtils.toSafeString(model1.freeBaggageAllow));
        }
        return freeId;
    }

    /**
     * Takes a single package choice, then refreshes so that the totals and the specialDetail
     * snapshot include it.
     */
    public void onPackageSelected(TPackageModel m) {
        layout_package_book.setOnePkgModels(m);
        refreshPayInfo();
    }

    /**
     * Takes a single seat choice, then refreshes so that the totals and the specialDetail snapshot
     * include it.
     */
    public void onSeatSelected(SeatNoModel m) {
        layout_seat_book.setOneSeatModels(m);
        refreshPayInfo();
    }

    public int getSelectedMileage() {
        return selectedMileage;
    }

    /**
     * Public entry for the host or widgets to recompute totals after outside changes.
     */
    public void refresh() {
        refreshPayInfo();
    }

    /**
     * Starts from the activity's existing meal parameters and adds one segment map per
     * isFoodTravel entry. Each map holds the cancel-reminder flag, "1" or "0", and an extMeal list
     * of chosen meals from both meal lists. A segment is added only when at least one meal was
     * chosen. Here the traveller reference is "T" plus the passenger index plus 1, so index 0
     * gives T1, not the I/T map.
     */
    public List<Map<String, Object>> buildFoodRequests() {
        TicketBookConfirmActivity a = (TicketBookConfirmActivity) hostActivity;
        List<TicketPassengerFoodModel> selectedFoodedModel = layout_ticket_specialfood.getTicketPassengerFoodModels();
        List<Map<String, Object>> mealsList = a.buildExitFoodParams();
        if (ListUtils.isNotEmpty(selectedFoodedModel)) {
            for (int i = 0; i < selectedFoodedModel.size(); i++) {
                TicketPassengerFoodModel tempFood = selectedFoodedModel.get(i);
                if (tempFood.isFoodTravel()) {
                    Map<String, Object> segMap = a.buildFlightParams(tempFood.ticketBookTripSegModel);
                    segMap.put("cancelReminder", layout_ticket_specialfood.isFoodChecked() ? "1" : "0");
                    List<Map<String, Object>> detailMeals = new ArrayList<>();

                    List<PassengerFoodModel> foodModels1 = tempFood.getPassengerFoodList();
                    List<PassengerFoodModel> foodModels2 = tempFood.getPassengerTwoFoodList();
                    if (ListUtils.isNotEmpty(foodModels1) || ListUtils.isNotEmpty(foodModels2)) {
                        for (int k = 0; k < foodModels1.size(); k++) {
                            PassengerFoodModel foodModel = foodModels1.get(k);

                            if (foodModel != null && foodModel.isSelectedChoose()) {
                                // The JSON round trip turns the chosen meal model into a plain
                                // map, so TravelerIDRef can be added beside its fields.
                                Map<String, Object> mealMap = JsonUtils.parseMap(JsonUtils.toJsonString(foodModel.getcFood()));
                                mealMap.put("TravelerIDRef", "T" + (foodModel.getPassengerIndex() + 1));

                                detailMeals.add(mealMap);
                            }
                        }

                        for (int k = 0; k < foodModels2.size(); k++) {
                            PassengerFoodModel foodModel = foodModels2.get(k);

                            if (foodModel != null && foodModel.isSelectedChoose()) {
                                Map<String, Object> mealMap = JsonUtils.parseMap(JsonUtils.toJsonString(foodModel.getcFood()));
                                mealMap.put("TravelerIDRef", "T" + (foodModel.getPassengerIndex() + 1));

                                detailMeals.add(mealMap);
                            }
                        }
                        segMap.put("extMeal", detailMeals);

                        if (ListUtils.isNotEmpty(detailMeals))
                            mealsList.add(segMap);

                    }
                }
            }
        }

        return mealsList;
    }

    /**
     * A failed request unticks the package widget and shows the error text.
     */
    @Override
    public void showExtraError(String error) {
        layout_package_book.setCheck(false);
        DialogUtils.showAlertMessage(hostActivity, error);
    }

    /**
     * Computes the first totals, then logs a page view with the entranceFrom extra, which defaults
     * to the flight search page label.
     */
    private void initData() {
        refreshPayInfo();
        AnalyticsEvents.trackAdditionalServicePageView(hostActivity.getIntent().getExtras().getString("entranceFrom", "航班搜索页"));
    }

    /**
     * Receives baggage prices from loadGarreTraPrices and hands them to the package widget to
     * display.
     */
    @Override
    public void showExtraPrices(List<GarreTraPriceModel> list) {
        layout_package_book.showPackages(list);
    }

    /**
     * Parses the allOrder field of the reply into TicketSuccessModel, then hands the order ID,
     * order type, order list and total price to the activity to start payment.
     */
    @Override
    public void showExtraJson(JSONObject jsonObject) {
        TicketSuccessModel m2 = JsonUtils.parseObject(jsonObject.optString("allOrder"), TicketSuccessModel.class);
        TicketBookConfirmActivity a = (TicketBookConfirmActivity) hostActivity;
        a.processOrderPayment(jsonObject.optString("orderId"), jsonObject.optString("orderType"), m2.getAllOrderList(), m2.getAllPrice(), "");
    }

    /**
     * Overridden so that closing asks first: continue runs the confirm flow, and cancel leaves for
     * the query screen. The timestamp and the back-click event are updated on every call, even
     * when the prompt is skipped. For example, calls at 0, 300 and 700 ms show one prompt, because
     * 700 minus 300 is under 500.
     */
    @Override
    public void dismiss() {
        long time = System.currentTimeMillis();
        if (time - lastDismissTime >= 500) {
            DialogInfoModel infoModel = new DialogInfoModel(getString(R.string.alert_tips), getString(R.string.cancel), getString(R.string.continue_buy));
            DialogUtils.showConfirm(hostActivity, infoModel, new DialogConfirmFragment.ConfirmListener() {
                @Override
                public void onConfirm() {
                    onConfirmClicked();
                }

                @Override
                public void cancel() {
                    exitToQuery();
                }
            });
        }
        lastDismissTime = time;
        AnalyticsEvents.trackAdditionalServiceBackClick();
    }

    /**
     * Requests the order details for the current order through the presenter, logs the back click,
     * asks the activity to clear its dialog fragment and then opens the order query screen.
     */
    private void exitToQuery() {
        TicketBookConfirmActivity a = (TicketBookConfirmActivity) hostActivity;
        TicketSpecialServiceModel model = a.getSpecialServiceModel();
        presenter.loadTicketDetails(model.getOrderId());
        AnalyticsEvents.trackAdditionalServiceBookingBackClick();
        a.clearDialogFragment();
        TicketBookQryActivity.startFromActivityCompat(hostActivity);
    }

    /**
     * The back key is routed to dismiss and consumed, while other keys return false for default
     * handling. No key action is checked, so the press and the release of one back key can both
     * reach dismiss; the 500 ms guard there stops the second call from opening another prompt.
     */
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
            return true;
        }
        return false;
    }
}
