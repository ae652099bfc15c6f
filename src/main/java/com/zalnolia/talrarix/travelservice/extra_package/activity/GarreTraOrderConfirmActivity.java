/*
 * Runs the confirmation step for booking extra baggage. A price model comes in through launch, and
 * the flight segments come from the shared SpecialServiceCache. The user picks a weight tier,
 * online or mileage payment, and optionally a coupon; priceModel, selectedCoupon and the
 * payment-method widget hold that state, and every price line and request field is read from them.
 * Submitting builds one parameter map. That map either goes to the presenter, whose answer arrives
 * through showBookSuccess or showBookError, or, in the ticket-purchase flow, is packed into a
 * TPackageModel and sent back to the activity that opened this page.
 */
package com.zalnolia.talrarix.travelservice.extra_package.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.model.pay.PayRequestModel;
import com.talrarix.base.model.pay.PayShowBaseModel;
import com.talrarix.base.model.user.UserInfo;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.dialogfragment.DialogPwdFragment;
import com.zalnolia.talrarix.common.dialogfragment.extra_package.DialogExtraPackageTipFragment;
import com.zalnolia.talrarix.common.dialogfragment.extra_package.DialogPackageDetailFragment;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogPhoneValidFragment;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.ServiceTrackUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.widget.layout.ContactAddLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TSPayMethodLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceCouponLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceFlightLayout;
import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.model.coupon.BenefitCardServiceModel;
import com.zalnolia.talrarix.model.coupon.CouponServiceUseableModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.extra_package.GarreTraBookSuccessModel;
import com.zalnolia.talrarix.model.extra_package.GarreTraPriceModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.model.ticket_book.TPackageModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPayShowModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPkgModel;
import com.zalnolia.talrarix.pay.activity.PaymentActivity;
import com.zalnolia.talrarix.personcenter.login.activity.LoginActivity;
import com.zalnolia.talrarix.travelservice.extra_package.adapter.ExtraPackageConfirmFeeAdapter;
import com.zalnolia.talrarix.travelservice.extra_package.adapter.MoreTripExtraSengmentList;
import com.zalnolia.talrarix.valid.identity.activity.ValidIdentityActivity;

import app.common.KeyboardVisibilityDetector;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.user.SpecialServiceCache;
import app.user.UserSession;

import coupon2.CouponUtils;

import garretra.view.GarreTraBookView;

import app.tracking3.LuggageTracker;

import app.garretra.GarreTraBookPresenter;

/**
 * 加购预约订单确认页面(EWXL5)
 */
@NBSInstrumented
public class GarreTraOrderConfirmActivity extends MvpBaseActivity<GarreTraBookPresenter> implements GarreTraBookView,
        DialogPackageDetailFragment.ActionListener, TSPayMethodLayout.PayMethodListener, TravelServiceCouponLayout.CouponLayoutListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.layout_bottom)
    View layout_bottom;
    @BindView(R.id.nest_scroll_view)
    NestedScrollView nest_scroll_view;
    @BindView(R.id.layout_root_view)
    RelativeLayout layout_root_view;
    @BindView(R.id.layout_flight_info)
    TravelServiceFlightLayout layout_flight_info;
    @BindView(R.id.tv_pack_number)
    TextView tv_pack_number;
    @BindView(R.id.tv_package_fee)
    TextView tv_package_fee;
    @BindView(R.id.tv_mileage_less)
    TextView tv_mileage_less;
    @BindView(R.id.contactLayout)
    ContactAddLayout contactLayout;
    @BindView(R.id.tl_passenger_name1)
    TitleContentLayout tlPassengerName1;
    @BindView(R.id.tlPassengerCard2)
    TitleContentLayout tlPassengerCard2;
    @BindView(R.id.view_flight_line1)
    View viewFlightLine1;
    @BindView(R.id.view_contact_top)
    View view_contact_top;
    @BindView(R.id.recycler_view_fee)
    RecyclerView recycler_view_fee;
    @BindView(R.id.recycler_view_extra_package)
    RecyclerView recycler_view_extra_package;
    @BindView(R.id.cl_payment_method)
    TSPayMethodLayout cl_payment_method;
    @BindView(R.id.tv_pay_info)
    TextView tv_pay_info;
    @BindView(R.id.tv_handle)
    TextView tv_handle;
    @BindView(R.id.layout_pay_info)
    TravelServiceCouponLayout layout_pay_info;
    @BindView(R.id.ll_content)
    View ll_content;
    /**
     * For weight-based baggage, applyWeightFee overwrites the price fields here each time a tier
     * is chosen, so every display and request built afterwards uses the current tier.
     */
    private GarreTraPriceModel priceModel;
    /**
     * Only created in the weight-based branch of setupViews; it stays null for per-piece baggage.
     */
    private ExtraPackageConfirmFeeAdapter feeAdapter;
    /**
     * Null until the user picks in the coupon widget; onChange is the only place it is assigned.
     * buildPayParams, backToTicketBooking, showPackageDetailDialog and buildPaymentShowModel all
     * read it.
     */
    private CouponServiceUseableModel selectedCoupon;

    /**
     * The model travels as a Serializable extra under "garreTraPriceModel"; handleIntent reads it
     * back under the same key, so both must change together.
     */
    public static void launch(Activity context, GarreTraPriceModel priceModel) {
        Intent intent = new Intent(context, GarreTraOrderConfirmActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("garreTraPriceModel", priceModel);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_extra_package_confirm;
    }

    @Override
    protected void handleIntent(Intent intent) {
        pageName = "EWXL5";
        iv_toolbar_back.setTag("PayLuggageReservationPage_Click");
        ToolbarUtils.setupToolbarWithHtmlTitle(
                this, toolbar, iv_toolbar_back, tv_toolbar_title,
                getString(R.string.str_order_confirm_title));
        // setupViews reads priceModel.baggageType right away, so the extra must be present under
        // this key when the page opens.
        priceModel = (GarreTraPriceModel) IntentUtils2.getSerializableExtra(getIntent(), "garreTraPriceModel");
        setupViews();
        // Runs after setupViews; in the ticket flow the contact layout is hidden by then, but it
        // is still filled.
        contactLayout.fillWithUserInfo();
    }

    @Override
    protected void refreshData() {
        // Asks the presenter for the coupons and benefit cards that fit the current price; the
        // lists come back through showUsableCoupons. The presenter is assigned at the end of
        // setupViews.
        presenter.loadCouponList(priceModel);
    }

    private void setupViews() {
        // Hides the bottom bar while the views are filled; it is shown again once the totals are
        // set.
        layout_bottom.setVisibility(View.INVISIBLE);
        // The cache list must not be empty, because both branches and the contact check below read
        // element 0.
        List<SpecialServiceInfoModel> serviceInfoModels = SpecialServiceCache.getInstance().getServiceInfos();
        // With one segment, the full flight card is shown. With several, only the passenger name,
        // the masked ID number and the segment list are shown.
        if (serviceInfoModels.size() == 1) {
            layout_flight_info.setSpecialServiceData(serviceInfoModels.get(0), true);
            layout_flight_info.setVisibility(View.VISIBLE);
            viewFlightLine1.setVisibility(View.GONE);
            tlPassengerName1.setVisibility(View.GONE);
            tlPassengerCard2.setVisibility(View.GONE);
            recycler_view_extra_package.setVisibility(View.GONE);
        } else {
            layout_flight_info.setVisibility(View.GONE);
            viewFlightLine1.setVisibility(View.VISIBLE);
            tlPassengerName1.setVisibility(View.VISIBLE);
            tlPassengerCard2.setVisibility(View.VISIBLE);
            tlPassengerName1.setContentText(serviceInfoModels.get(0).getPassengerName());
            tlPassengerCard2.setTitleAndContent(getString(R.string.str_identity), TextHelper.maskTail(serviceInfoModels.get(0).cert_num));
            recycler_view_extra_package.setAdapter(new MoreTripExtraSengmentList(serviceInfoModels));
        }
        // 按重量计费的额外行李
        if (StringUtils.isEqual(priceModel.baggageType, GarreTraPriceModel.KG)) {
            // Weight-based pricing shows tiers in a 4-column grid. The listener is registered
            // before selectPosition(0), so if selecting calls it, the first tier's prices are
            // copied into priceModel.
            tv_pack_number.setText("");
            recycler_view_fee.setVisibility(View.VISIBLE);
            feeAdapter = new ExtraPackageConfirmFeeAdapter();
            recycler_view_fee.setAdapter(feeAdapter);
            recycler_view_fee.setLayoutManager(new GridLayoutManager(this, 4));
            feeAdapter.setData2(priceModel.weightFeeList);
            feeAdapter.setSelectListener(this::applyWeightFee);
            // 设置第一个价格
            feeAdapter.selectPosition(0);
        } else {
            // Per-piece pricing has a fixed count of one and shows disMoney straight from the
            // launch model.
            tv_pack_number.setText("×1");
            tv_package_fee.setText(getString(R.string.str_rmb) + priceModel.disMoney);
            recycler_view_fee.setVisibility(View.GONE);
        }
        // 支付方式
        cl_payment_method.setOnPayMethodListener(this);
        // The mode passed to the widget depends only on whether a mileage price exists: null or
        // blank mileageMoney gives "3", anything else gives "2".
        if (TextHelper.isBlankOrNull(priceModel.mileageMoney)) {
            cl_payment_method.setPayMode("3");
        } else {
            cl_payment_method.setPayMode("2");
        }
        // The format string takes a label and an amount, and the result is rendered as HTML.
        String totalPriceContent = String.format(getString(R.string.str_extra_pack_order_price_content_text),
                getString(R.string.totalPrice), getString(R.string.str_rmb) + priceModel.disMoney);
        tv_pay_info.setText(Html.fromHtml(totalPriceContent));
        ll_content.setVisibility(View.VISIBLE);
        layout_bottom.setVisibility(View.VISIBLE);
        // Hides the bottom bar while the soft keyboard is up, so it does not sit over the contact
        // fields.
        KeyboardVisibilityDetector.attach(layout_root_view, this::setBottomLayoutHidden);
        // 购票流程中加购时隐藏联系人
        if (serviceInfoModels.get(0).isTicketSpecial()) {
            // In the ticket-purchase flow, contacts come from the ticket order (see
            // buildBookParams), so the contact section is hidden and the button text changes.
            tv_handle.setText(getString(R.string.str_package_book_btn));
            view_contact_top.setVisibility(View.GONE);
            contactLayout.setVisibility(View.GONE);
        } else {
            view_contact_top.setVisibility(View.VISIBLE);
            contactLayout.setVisibility(View.VISIBLE);
        }
        // refreshData and submitOrder call this presenter, so this assignment must happen before
        // they run.
        presenter = new GarreTraBookPresenter();
    }

    /**
     * The flag is the keyboard's visibility: true hides the bar and false shows it.
     */
    private void setBottomLayoutHidden(boolean visible) {
        layout_bottom.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    /**
     * Copies every field of the chosen tier into the shared priceModel, then redraws for the
     * current payment method. For online payment that also recomputes the total after any coupon.
     */
    private void applyWeightFee(GarreTraPriceModel.WeightFeeModel weightFeeModel) {
        priceModel.infoText = weightFeeModel.getInfoText();
        priceModel.disMoney = weightFeeModel.getDisMoney();
        priceModel.mileageRadito = weightFeeModel.getMileageRadito();
        priceModel.bgIndex = weightFeeModel.getBgIndex();
        priceModel.flag = weightFeeModel.isFlag();
        priceModel.description = weightFeeModel.getDescription();
        priceModel.mileageMoney = weightFeeModel.getMileageMoney();
        priceModel.uuid = weightFeeModel.getUuid();
        priceModel.weight = weightFeeModel.getWeight();
        priceModel.weightUnit = weightFeeModel.getWeightUnit();
        if (cl_payment_method.isOnlinePaySelected()) {
            showCashPayInfo();
        } else {
            showMileagePayInfo();
        }
    }

    /**
     * Parses the mileage string and drops any fraction before comparing. For example, "1500.8"
     * becomes 1500, which is not more than 1500 usable miles. The string must be numeric, or
     * BigDecimal throws.
     */
    private boolean isMileageInsufficient(String currentMileage) {
        BigDecimal sub = new BigDecimal(currentMileage);
        return sub.intValue() > getUsableMileage();
    }

    /**
     * 用户当前里程减去已被占用的里程, 不小于0
     */
    private int getUsableMileage() {
        // The session mileage goes through toDisplayNumber before it is parsed, so it must come
        // out as a numeric string.
        String mileage = StringUtils2.toDisplayNumber(UserSession.getMileage());
        BigDecimal totalMileage = new BigDecimal(mileage);
        List<SpecialServiceInfoModel> serviceInfoModels = SpecialServiceCache.getInstance().getServiceInfos();
        Object specialModel;
        String usedMileage;
        // Reserved mileage only exists when the first segment carries a package model, and that
        // model is cast to TicketPkgModel. Otherwise nothing is reserved.
        if (ListUtils.isNotEmpty(serviceInfoModels)
                && (specialModel = serviceInfoModels.get(0).special_model) != null) {
            usedMileage = "" + ((TicketPkgModel) specialModel).getUsedMileage();
        } else {
            usedMileage = "0";
        }
        BigDecimal remaining = totalMileage.subtract(new BigDecimal(usedMileage));
        // Clamps at zero. For example, 3000 miles with 3500 already used gives -500, which returns
        // 0.
        return remaining.intValue() >= 0 ? remaining.intValue() : 0;
    }


    /**
     * The instrumentation enter and exit calls wrap every branch, so a new case must go inside the
     * switch.
     */
    @OnClick({R.id.tv_pack_number, R.id.tv_package_detail, R.id.tv_handle})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tv_pack_number:
                AnalyticsUtils.trackEventAsync("EWXL17");
                // Shows the baggage-allowance tip for the current type and weight.
                DialogExtraPackageTipFragment.show(this, priceModel.baggageType, priceModel.baggageWeight);
                break;
            case R.id.tv_package_detail:// 查看明细
                AnalyticsUtils.trackEventAsync("EWXL22");
                showPackageDetailDialog();
                break;
            case R.id.tv_handle:
                onAction();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Also called from the package detail dialog through ActionListener. Checks run in order:
     * login, then contact validity (only when the contact section is visible), then mileage
     * sufficiency. Then the route is tracked and submission is chosen: mileage payment outside the
     * ticket flow needs a phone code and a password; everything else submits at once.
     */
    @Override
    public void onAction() {
        ViewUtils.hideSoftKeyboard(layout_pay_info);
        UserInfo userInfo = UserSession.getUserInfo();
        List<SpecialServiceInfoModel> serviceInfoModels = SpecialServiceCache.getInstance().getServiceInfos();
        if (needLogin()) {
            return;
        }
        if (userInfo != null && serviceInfoModels != null) {
            if (contactLayout.getVisibility() == View.VISIBLE && !contactLayout.isValid()) {
                ToastUtils.showToast(getString(R.string.str_contact_info_incomplete));
                nest_scroll_view.smoothScrollTo(0, contactLayout.getTop());
                return;
            }
            if (cl_payment_method.isMileagePaySelected()
                    && isMileageInsufficient(StringUtils2.toDisplayNumber(priceModel.mileageMoney))) {
                ToastUtils.showToast(getString(R.string.str_mileage_not_enough));
                return;
            }
            // Builds one "depart - arrive" city pair per segment, separated by line breaks. For
            // example, two segments give "A - B\nB - C", with no break after the last pair.
            StringBuffer routes = new StringBuffer();
            for (int i = 0; i < serviceInfoModels.size(); i++) {
                SpecialServiceInfoModel serviceInfoModel = serviceInfoModels.get(i);
                String departCity = AppConfigHolder.getInstance().getCityName(serviceInfoModel.departure_code);
                String arriveCity = AppConfigHolder.getInstance().getCityName(serviceInfoModel.arrive_code);
                routes.append(departCity);
                routes.append(" - ");
                routes.append(arriveCity);
                if (i < serviceInfoModels.size() - 1) {
                    routes.append("\n");
                }
            }
            AnalyticsUtils.trackEventWithValue("EWXL23", routes.toString());
            List<SpecialServiceInfoModel> latestInfoModels = SpecialServiceCache.getInstance().getServiceInfos();
            if (cl_payment_method.isMileagePaySelected() && !latestInfoModels.get(0).isTicketSpecial()) {
                // 里程支付需先验证手机号再输入密码
                DialogPhoneValidFragment.showWithValidCodeListener(this, "15", this::showPasswordDialog);
            } else {
                // Online payment, or any payment in the ticket flow, submits without a password or
                // verification code.
                submitOrder("", "");
            }
        }
    }

    /**
     * Receives the code from phone validation, then asks for the payment password and passes both
     * on.
     */
    private void showPasswordDialog(String verificationCode) {
        DialogPwdFragment.show(this, getString(R.string.str_input_pay_pwd), "", "",
                password -> onPasswordInput(verificationCode, password));
    }

    private void onPasswordInput(String verificationCode, String password) {
        // submitOrder takes the password first and the code second, the reverse of this method's
        // parameter order.
        submitOrder(password, verificationCode);
    }

    private void submitOrder(String password, String verificationCode) {
        // Building the params also posts add-to-cart tracking, so it happens even in the ticket
        // flow, which then leaves early.
        Map<String, Object> params = buildBookParams(password, verificationCode);
        List<SpecialServiceInfoModel> serviceInfoModels = SpecialServiceCache.getInstance().getServiceInfos();
        // In the ticket-purchase flow nothing is booked here; the selection goes back to the
        // ticket booking page instead.
        if (ListUtils.isNotEmpty(serviceInfoModels) && serviceInfoModels.get(0).isTicketSpecial()) {
            backToTicketBooking(serviceInfoModels.get(0), params);
            return;
        }
        presenter.bookGarreTra(params);
        boolean isOnlinePay = cl_payment_method.isOnlinePaySelected();
        // Online payment tracks disMoney as cash and "0" mileage; mileage payment tracks "0" cash
        // and mileageMoney.
        String cashAmount = "0";
        String mileageAmount;
        if (isOnlinePay) {
            cashAmount = priceModel.disMoney;
            mileageAmount = "0";
        } else {
            mileageAmount = priceModel.mileageMoney;
        }
        LuggageTracker.postReservationClick3(cashAmount, "办理");
        ServiceTrackUtils.trackPayAmount(cashAmount, mileageAmount);
    }

    /**
     * 购票流程中加购行李: 将所选行李套餐带回来源页面
     */
    private void backToTicketBooking(SpecialServiceInfoModel serviceInfoModel, Map<String, Object> params) {
        // If there is no package model, nothing happens and this page stays open.
        TicketPkgModel pkgModel = (TicketPkgModel) serviceInfoModel.special_model;
        if (pkgModel != null) {
            // The complete booking params travel as JSON together with the flight and passenger
            // indexes they belong to.
            TPackageModel packageModel = new TPackageModel(pkgModel.getFlightIndex(), pkgModel.getPassengerIndex(),
                    JsonUtils.toJsonString(params));
            packageModel.setTimesCoupon(false);
            if (cl_payment_method.isOnlinePaySelected()) {
                // For online payment, the price is disTotal from the params, which buildPayParams
                // has already reduced by any coupon.
                packageModel.setPkgPrice(StringUtils2.toNotNullString(params.get("disTotal")));
            } else {
                packageModel.setPkgMileage(priceModel.mileageMoney);
            }
            String pkgNum = StringUtils2.toNotNullString(priceModel.description);
            if (!TextHelper.isBlankOrNull(pkgNum)) {
                packageModel.setSelectPkgNum(pkgNum);
            }
            // A times-based coupon covers the whole disMoney. Otherwise the deduction is the lower
            // of the coupon amount and the price. For example, price 80 with coupon 100 gives 80,
            // and price 80 with coupon 30 gives 30.
            if (selectedCoupon != null) {
                String couponPrice;
                if (selectedCoupon.additionalServiceTimeFlag) {
                    couponPrice = priceModel.disMoney;
                    packageModel.setTimesCoupon(true);
                } else {
                    BigDecimal price = new BigDecimal(priceModel.disMoney);
                    BigDecimal couponAmount = new BigDecimal(selectedCoupon.couponAmount);
                    couponPrice = (price.subtract(couponAmount).compareTo(BigDecimal.ZERO) >= 0 ? couponAmount : price)
                            .toString();
                }
                packageModel.setCouponPriceMile(couponPrice);
                packageModel.setCouponCode(selectedCoupon.couponCode);
                packageModel.setCouponName(selectedCoupon.couponType);
            }
            try {
                // The target class name comes from the package model. With CLEAR_TOP and
                // SINGLE_TOP, Android clears the activities above a running instance of that class
                // and gives it this intent, instead of starting a new copy. If the name cannot be
                // resolved, nothing starts and this page stays.
                Intent intent = new Intent(this, Class.forName(pkgModel.getComeFromActivity()));
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("pkgSelectInfo", (Serializable) packageModel);
                startActivity(intent);
                finish();
            } catch (ClassNotFoundException e) {
            }
        }
    }

    /**
     * The cases are checked in order and are exclusive. Mileage payment wins and ignores any
     * coupon (flag "1"). Otherwise a selected coupon gives flag "2", and with no coupon the flag
     * is "0". Each case also posts the amount to tracking, so every call has that side effect.
     */
    private Map<String, Object> buildPayParams() {
        Map<String, Object> params = new HashMap<>();
        if (cl_payment_method.isMileagePaySelected()) {
            params.put("flag", "1");
            params.put("total", priceModel.disMoney);
            params.put("disTotal", priceModel.disMoney);
            params.put("payMileage", priceModel.mileageMoney);
            params.put("additionalServiceTimeFlag", "false");
            LuggageTracker.postPayAmount(priceModel.mileageMoney + "里程");
            return params;
        }
        if (selectedCoupon != null) {
            params.put("flag", "2");
            params.put("couponNo", selectedCoupon.couponCode);
            params.put("total", priceModel.disMoney);
            if (selectedCoupon.additionalServiceTimeFlag) {
                params.put("additionalServiceTimeFlag", "true");
                // A times-based coupon sets the amount to pay to "0", while total keeps the full
                // price.
                params.put("disTotal", "0");
                LuggageTracker.postPayAmount(getString(R.string.str_rmb) + "0");
            } else {
                // For an amount coupon, disTotal is whatever is left of disMoney after CouponUtils
                // applies the coupon.
                String couponPrice = CouponUtils.getRemainingServiceAmount(selectedCoupon, priceModel.disMoney);
                params.put("additionalServiceTimeFlag", "false");
                params.put("disTotal", String.valueOf(couponPrice));
                LuggageTracker.postPayAmount(getString(R.string.str_rmb) + couponPrice);
            }
            return params;
        }
        params.put("total", priceModel.disMoney);
        params.put("disTotal", priceModel.disMoney);
        params.put("flag", "0");
        params.put("additionalServiceTimeFlag", "false");
        LuggageTracker.postPayAmount(getString(R.string.str_rmb) + priceModel.disMoney);
        return params;
    }

    private Map<String, Object> buildBookParams(String password, String verificationCode) {
        UserInfo userInfo = UserSession.getUserInfo();
        List<SpecialServiceInfoModel> serviceInfoModels = SpecialServiceCache.getInstance().getServiceInfos();
        // Posts add-to-cart tracking every time params are built, with the current payment method
        // and coupon.
        LuggageTracker.postAddToCart(this, serviceInfoModels, priceModel, cl_payment_method.isOnlinePaySelected(), selectedCoupon);
        // Reads the contact layout even when it is hidden; in the ticket flow those values are
        // replaced further down.
        String areaCode = contactLayout.getContactsModel().getAreaCode();
        String contactPhone = contactLayout.getContactsModel().getContactPhone();
        String contactName = contactLayout.getContactsModel().getContactName();
        Map<String, Object> params = new HashMap<>();
        List<Map<String, Object>> segmentList = new ArrayList<>();
        // One entry per cached segment, in cache order. The top-level flight fields below come
        // only from the first segment.
        for (int i = 0; i < serviceInfoModels.size(); i++) {
            SpecialServiceInfoModel serviceInfoModel = serviceInfoModels.get(i);
            Map<String, Object> segment = new HashMap<>();
            segment.put("arriDate", StringUtils2.toNotNullString(serviceInfoModel.arrive_date));
            segment.put("arriCityCode", StringUtils2.toNotNullString(serviceInfoModel.arrive_code));
            segment.put("arriTime", StringUtils2.toNotNullString(serviceInfoModel.arrive_time));
            segment.put("carrFlightNo", StringUtils2.toNotNullString(serviceInfoModel.getFlightNum()));
            segment.put("departCityCode", StringUtils2.toNotNullString(serviceInfoModel.departure_code));
            segment.put("departDate", StringUtils2.toNotNullString(serviceInfoModel.departure_date));
            segment.put("departTime", StringUtils2.toNotNullString(serviceInfoModel.departure_time));
            segment.put("operationFlight", StringUtils2.toNotNullString(serviceInfoModel.airlinecode));
            segment.put("segIndex", StringUtils2.toNotNullString(serviceInfoModel.segIndex));
            segment.put("serviceClass", StringUtils2.toNotNullString(serviceInfoModel.cabin));
            segment.put("stopTime", StringUtils2.toNotNullString(serviceInfoModel.stopTime));
            segment.put("formatTime", StringUtils2.toNotNullString(serviceInfoModel.formatTime));
            segment.put("planeCompany", StringUtils2.toNotNullString(serviceInfoModel.planeCompany));
            segment.put("planeSize", StringUtils2.toNotNullString(serviceInfoModel.planeSize));
            segment.put("planeStyle", StringUtils2.toNotNullString(serviceInfoModel.planeStyle));
            segment.put("mealCode", StringUtils2.toNotNullString(serviceInfoModel.mealCode));
            segment.put("orgTerminal", StringUtils2.toNotNullString(serviceInfoModel.departure_terminal));
            segment.put("dstTerminal", StringUtils2.toNotNullString(serviceInfoModel.arrive_terminal));
            segment.put("travelFlag", StringUtils2.toNotNullString(serviceInfoModel.travelFlag));
            segmentList.add(segment);
        }
        params.put("segmentList", segmentList);
        SpecialServiceInfoModel serviceInfoModel = serviceInfoModels.get(0);
        params.put("ticketNo", StringUtils2.toNotNullString(serviceInfoModel.ticket_num));
        params.put("carrFlightNo", StringUtils2.toNotNullString(serviceInfoModel.getFlightNum()));
        params.put("planeCompany", StringUtils2.toNotNullString(serviceInfoModel.planeCompany));
        params.put("planeSize", StringUtils2.toNotNullString(serviceInfoModel.planeSize));
        params.put("planeStyle", StringUtils2.toNotNullString(serviceInfoModel.planeStyle));
        params.put("mealCode", StringUtils2.toNotNullString(serviceInfoModel.mealCode));
        // userInfo must not be null; onAction's login check guarantees this before submitOrder
        // runs.
        params.put("userId", userInfo.getUserId());
        params.put("departDate", StringUtils2.toNotNullString(serviceInfoModel.departure_date));
        params.put("departureTime", StringUtils2.toNotNullString(serviceInfoModel.departure_time));
        params.put("departCityCode", StringUtils2.toNotNullString(serviceInfoModel.departure_code));
        params.put("arriCityCode", StringUtils2.toNotNullString(serviceInfoModel.arrive_code));
        params.put("formatTime", StringUtils2.toNotNullString(serviceInfoModel.formatTime));
        params.put("serviceClass", StringUtils2.toNotNullString(serviceInfoModel.cabin));
        params.put("trvlName", StringUtils2.toNotNullString(serviceInfoModel.getPassengerName()));
        params.put("trvlEmail", "");
        params.put("trvlPhone", "");
        params.put("expressType", "");
        params.put("receiverName", "");
        params.put("receiverAddress", "");
        params.put("receiverPhone", "");
        params.put("packNum", StringUtils2.toNotNullString(priceModel.description));
        params.put("baggageWeight", StringUtils2.toNotNullString(priceModel.baggageWeight));
        params.put("connectPerson", StringUtils2.toNotNullString(contactName));
        params.put("areaCode", StringUtils2.toNotNullString(areaCode));
        params.put("connectPhone", StringUtils2.toNotNullString(contactPhone));
        // Must stay after the contact puts above, because these puts replace the layout's values
        // with the contact stored in the ticket order.
        if (serviceInfoModel.isTicketSpecial()) {
            // 购票流程中使用购票时填写的联系人
            TicketPkgModel pkgModel = (TicketPkgModel) serviceInfoModel.special_model;
            if (pkgModel != null) {
                params.put("connectPerson", pkgModel.getContactName());
                params.put("areaCode", pkgModel.getContactAreaCode());
                params.put("connectPhone", pkgModel.getContactPhone());
            }
        }
        params.put("orgTerminal", StringUtils2.toNotNullString(serviceInfoModel.departure_terminal));
        params.put("dstTerminal", StringUtils2.toNotNullString(serviceInfoModel.arrive_terminal));
        params.put("arrivalDate", StringUtils2.toNotNullString(serviceInfoModel.arrive_date));
        params.put("arrivalTime", StringUtils2.toNotNullString(serviceInfoModel.arrive_time));
        params.put("idNo", StringUtils2.toNotNullString(serviceInfoModel.cert_num));
        params.put("idtype", StringUtils2.toNotNullString(serviceInfoModel.cert_type));
        params.put("vipCard", userInfo.getZiYinNo());
        params.put("trvlType", StringUtils2.toNotNullString(serviceInfoModel.trvlType));
        params.put("vipLevel", StringUtils2.toNotNullString(serviceInfoModel.level));
        params.put("mobileType", "Android");
        params.put("mobileIp", "");
        params.put("mobileSysVer", DeviceUtils.getDeviceId());
        // putAll below adds the payment "flag" and replaces this value, so the flag that is sent
        // always comes from buildPayParams.
        params.put("flag", StringUtils2.toNotNullString(priceModel.flag));
        params.put("uuid", StringUtils2.toNotNullString(priceModel.uuid));
        params.put("travelFlag", StringUtils2.toNotNullString(serviceInfoModel.travelFlag));
        params.put("departTime", StringUtils2.toNotNullString(serviceInfoModel.departure_time));
        params.put("bgIndex", StringUtils2.toNotNullString(priceModel.bgIndex));
        params.put("mId", UserSession.getUserInfo().getMId());
        // Adds flag, total, disTotal, additionalServiceTimeFlag, and payMileage or couponNo,
        // depending on the payment case.
        params.putAll(buildPayParams());
        // Both are empty strings for online payment and the ticket flow; only the mileage path
        // fills them.
        params.put("password", password);
        params.put("mileageRadito", StringUtils2.toNotNullString(priceModel.mileageRadito));
        params.put("verificationCode", verificationCode);
        params.put("businessType", "15");
        params.put("userLoginAreaCode", UserSession.getAreaCode());
        params.put("userLoginPhone", UserSession.getPhone());
        params.put("type", priceModel.baggageType);
        params.put("weight", priceModel.weight);
        params.put("weightUnit", priceModel.weightUnit);
        return params;
    }

    /**
     * The bundle keys are crossed: "feeContent" holds the price line and "totalPriceContent" holds
     * the formatted total. Keep that mapping in step with the dialog. For online payment,
     * totalPrice first holds the amount after the coupon for the total line, then is reused for
     * the full price.
     */
    private void showPackageDetailDialog() {
        Bundle bundle = new Bundle();
        String couponContent = "";
        String feeContent;
        String totalPrice;
        String coupon = "";
        // Coupon lines are only filled for online payment with a coupon; a once-only coupon shows
        // the free-coupon name instead of an amount.
        if (cl_payment_method.isOnlinePaySelected()) {
            totalPrice = CouponUtils.getRemainingServiceAmount(selectedCoupon, priceModel.disMoney);
            if (selectedCoupon != null) {
                couponContent = selectedCoupon.couponType;
                if (selectedCoupon.isOnceCoupon()) {
                    coupon = "－" + getString(R.string.str_free_coupon_name) + getString(R.string.str_yuan);
                } else {
                    coupon = "－" + getString(R.string.str_rmb) + " " + selectedCoupon.couponAmount + getString(R.string.str_yuan);
                }
            }
            feeContent = String.format(getString(R.string.str_extra_pack_order_price_content_text),
                    getString(R.string.totalPrice), getString(R.string.str_rmb) + totalPrice);
            totalPrice = getString(R.string.str_rmb) + priceModel.disMoney + getString(R.string.str_yuan);
        } else {
            totalPrice = priceModel.mileageMoney + getString(R.string.mile) + getString(R.string.str_yuan);
            feeContent = String.format(getString(R.string.str_extra_pack_order_price_content_text),
                    getString(R.string.mileage_pay_text), priceModel.mileageMoney + getString(R.string.mile));
        }
        bundle.putString("feeContent", totalPrice);
        bundle.putString("totalPriceContent", feeContent);
        bundle.putString("couponName", couponContent);
        bundle.putString("couponContent", coupon);
        bundle.putBoolean("isButtonEnable", tv_handle.isEnabled());
        // Gives the dialog the usable mileage, the button state and the shortfall visibility, so
        // it can match this page.
        bundle.putInt("canUsedMileage", getUsableMileage());
        bundle.putInt("mileageVisible", tv_mileage_less.getVisibility());
        DialogPackageDetailFragment.show(this, bundle);
    }

    /**
     * 展示现金(在线)支付信息
     */
    private void showCashPayInfo() {
        // Re-enables the button, because showMileagePayInfo may have disabled it for a shortfall.
        tv_handle.setEnabled(true);
        tv_handle.setText(getString(R.string.order_confirmed));
        LuggageTracker.postReservationClick(getString(R.string.str_rmb) + priceModel.disMoney, "现金支付");
        layout_pay_info.setVisibility(View.VISIBLE);
        showCouponPayInfo(selectedCoupon);
        // Scrolls to the bottom so the coupon area that just appeared is in view.
        nest_scroll_view.fullScroll(View.FOCUS_DOWN);
        tv_mileage_less.setVisibility(View.GONE);
    }

    /**
     * 展示里程支付信息
     */
    private void showMileagePayInfo() {
        // Mileage payment hides the coupon area and shows every amount in miles.
        layout_pay_info.setVisibility(View.GONE);
        String totalPriceContent = String.format(getString(R.string.str_extra_pack_order_price_content_text),
                getString(R.string.mileage_pay_text), priceModel.mileageMoney + getString(R.string.mile));
        tv_pay_info.setText(Html.fromHtml(totalPriceContent));
        tv_package_fee.setText(priceModel.mileageMoney + getString(R.string.mile));
        LuggageTracker.postReservationClick(priceModel.mileageMoney + "里程", "里程支付");
        // On a shortfall, the button is disabled and a message shows the usable mileage. For
        // example, a 2000-mile price with 1500 usable shows 1500.
        if (isMileageInsufficient(StringUtils2.toDisplayNumber(priceModel.mileageMoney))) {// 里程不足
            tv_mileage_less.setText(getString(R.string.str_mileage_less, "" + getUsableMileage()));
            tv_mileage_less.setVisibility(View.VISIBLE);
            tv_handle.setText(getString(R.string.str_package_choose_valid_time));
            tv_handle.setEnabled(false);
        } else {
            tv_handle.setEnabled(true);
            tv_handle.setText(getString(R.string.order_confirmed));
            tv_mileage_less.setVisibility(View.GONE);
        }
    }

    private void showCouponPayInfo(CouponServiceUseableModel model) {
        // Called with a null coupon before one is chosen. The total line shows the amount left
        // after the coupon, while the fee line keeps the full price.
        String couponPrice = CouponUtils.getRemainingServiceAmount(model, priceModel.disMoney);
        String totalPriceContent = String.format(getString(R.string.str_extra_pack_order_price_content_text),
                getString(R.string.totalPrice), getString(R.string.str_rmb) + couponPrice);
        tv_pay_info.setText(Html.fromHtml(totalPriceContent));
        tv_package_fee.setText(getString(R.string.str_rmb) + priceModel.disMoney);
    }

    @Override
    public void onOnlinePaySelected() {
        AnalyticsUtils.trackEventWithValue("EWXL19", "在线支付");
        AnalyticsUtils.trackEventWithValue("EWXLKEY6", "在线支付");
        // Clears the widget's coupon choice before redrawing; selectedCoupon only changes again
        // through onChange.
        layout_pay_info.clearSelection();
        showCashPayInfo();
    }

    @Override
    public void onMileagePaySelected() {
        AnalyticsUtils.trackEventWithValue("EWXL19", "里程支付");
        AnalyticsUtils.trackEventWithValue("EWXLKEY6", "里程支付");
        layout_pay_info.clearSelection();
        showMileagePayInfo();
    }

    @Override
    public void onChange() {
        AnalyticsUtils.trackEventAsync("EWXL24");
        // Keeps the widget's current choice so that later params and displays use it.
        selectedCoupon = layout_pay_info.getSelectedCoupon();
        showCouponPayInfo(selectedCoupon);
    }

    @Override
    public void onBenefitChanged() {
        // Confirming opens identity validation with request code 10005; onActivityResult reloads
        // coupons for that code.
        DialogUtils.showConfirm(self(), new DialogInfoModel(getString(R.string.str_no_benefit), getString(R.string.str_to_valid), getString(R.string.str_cancel)),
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

    @Override
    public void showBookSuccess(GarreTraBookSuccessModel requestData, boolean isMileage) {
        // Copies the baggage type and description into the result, because the next page only gets
        // this object.
        requestData.baggageType = priceModel.baggageType;
        requestData.description = priceModel.description;
        // Status "2" opens the apply page with a pay type chosen by mileage; any other status goes
        // to payment as money with order type "14".
        if ("2".equals(requestData.registerStatus)) {
            if (isMileage) {
                requestData.payType = "mileage";
                requestData.setTotalFee(priceModel.mileageMoney);
            } else {
                requestData.payType = "money";
            }
            GarreTraApplyActivity.open(this, requestData);
        } else {
            requestData.payType = "money";
            PayRequestModel payRequest = new PayRequestModel(requestData.registerNumber, requestData.totalFee,
                    "14",
                    buildPaymentShowModel(requestData));
            PaymentActivity.startPayment(this, payRequest);
        }
    }

    /**
     * Builds one trip per cached segment, numbered from 1 together with the total count; for
     * example, two segments give (1,1,2) and (2,2,2). ticketNo and isInter end up with the last
     * segment's values, and the passenger comes from the first. It also writes the ticket number
     * and coupon into requestData.
     */
    public TicketPayShowModel buildPaymentShowModel(GarreTraBookSuccessModel requestData) {
        TicketPayShowModel paymentShowModel = new TicketPayShowModel();
        List<SpecialServiceInfoModel> serviceInfoModels = SpecialServiceCache.getInstance().getServiceInfos();
        List<PayShowBaseModel.TripModel> tripInfoList = new ArrayList<>();
        paymentShowModel.setTripType("1");
        String ticketNo = "";
        boolean isInter = false;
        for (int i = 0; i < serviceInfoModels.size(); i++) {
            PayShowBaseModel.TripModel tripModel = new PayShowBaseModel.TripModel(i + 1, i + 1, serviceInfoModels.size());
            SpecialServiceInfoModel serviceInfoModel = serviceInfoModels.get(i);
            tripModel.operatingAirline = serviceInfoModel.airlinecode;
            tripModel.totalTime = serviceInfoModel.formatTime;
            tripModel.departDate = serviceInfoModel.departure_date;
            tripModel.arriveDate = serviceInfoModel.arrive_date;
            tripModel.departTime = serviceInfoModel.departure_time;
            tripModel.arriveTime = serviceInfoModel.arrive_time;
            tripModel.departCity = serviceInfoModel.departure_code;
            tripModel.arriveCity = serviceInfoModel.arrive_code;
            tripModel.flightTerminal = serviceInfoModel.departure_terminal;
            tripModel.flightHTerminal = serviceInfoModel.arrive_terminal;
            tripModel.flightCompany = tripModel.operatingAirline;
            tripModel.flightNo = serviceInfoModel.getFlightNum();
            tripModel.cabinName = serviceInfoModel.tour_class_string;
            tripModel.cabinId = serviceInfoModel.getCabinClass();
            tripModel.isInter = serviceInfoModel.isInter;
            tripModel.setBaggLimit(serviceInfoModel.getBaggageAllowance());
            tripModel.planStyle = serviceInfoModel.planeStyle;
            tripModel.planSize = serviceInfoModel.planeSize;
            tripModel.planeCompanyName = serviceInfoModel.planeCompanyName;
            tripModel.flightStopTime = serviceInfoModel.getStopTime();
            tripModel.flightNoType = FlightTextUtils.buildFlightDescString(serviceInfoModel.getFlightNum(), serviceInfoModel);
            ticketNo = serviceInfoModel.ticket_num;
            isInter = TextHelper.isEqual(serviceInfoModel.isInter, "1");
            tripInfoList.add(tripModel);
        }
        paymentShowModel.tripInfoList = tripInfoList;
        List<PayShowBaseModel.PassengerModel> passengerList = new ArrayList<>();
        PayShowBaseModel.PassengerModel passengerModel = new PayShowBaseModel.PassengerModel();
        passengerModel.name = serviceInfoModels.get(0).getPassengerName();
        passengerModel.passengerType = serviceInfoModels.get(0).trvlType;
        passengerModel.crdentityType = serviceInfoModels.get(0).cert_type;
        passengerModel.crdentityNo = serviceInfoModels.get(0).cert_num;
        passengerList.add(passengerModel);
        paymentShowModel.passengerList = passengerList;
        requestData.ticketNo = serviceInfoModels.get(0).ticket_num;
        if (selectedCoupon != null) {
            requestData.couponAmount = selectedCoupon.couponAmount;
            requestData.couponCode = selectedCoupon.couponCode;
        }
        paymentShowModel.requestData = requestData;
        paymentShowModel.setInterLine(isInter);
        paymentShowModel.setTicketNo(ticketNo);
        return paymentShowModel;
    }

    @Override
    public void showBookError(String errorMsg) {
        // Whatever the error text, the callback opens the login page.
        DialogUtils.showAlertWithCallback(this, new DialogInfoModel(errorMsg, false, false),
                this::gotoLogin);
    }

    private void gotoLogin() {
        LoginActivity.startLogin(this);
    }

    /**
     * Opens the login page when nobody is signed in; true stops the tap.
     */
    private boolean needLogin() {
        if (UserSession.getUserInfo() != null) {
            return false;
        }
        gotoLogin();
        return true;
    }


    @Override
    public void showUsableCoupons(List<CouponServiceUseableModel> couponUsableList, List<BenefitCardServiceModel> benefitCardUseableList) {
        // Fills the coupon widget first, so the preselection below can pick from the list it now
        // holds.
        layout_pay_info.setBenefitAndCouponData(self(), benefitCardUseableList, couponUsableList, this);
        selectCouponFromPackage(couponUsableList);
    }

    /**
     * 根据套餐信息预选优惠券或里程支付
     *
     * @param couponUsableList 可用优惠券
     */
    private void selectCouponFromPackage(List<CouponServiceUseableModel> couponUsableList) {
        List<SpecialServiceInfoModel> infoModels = SpecialServiceCache.getInstance().getServiceInfos();
        if (ListUtils.isNotEmpty(infoModels)) {
            Object o = infoModels.get(0).special_model;
            if (o != null) {
                TicketPkgModel pkgModel = (TicketPkgModel) o;
                if (pkgModel == null) {
                    return;
                }
                // For a cash package, the first coupon whose code matches the package's code is
                // selected. Otherwise mileage payment is switched on to match the ticket order.
                if (pkgModel.isPayPrice()) {
                    if (ListUtils.isNotEmpty(couponUsableList)) {
                        for (CouponServiceUseableModel couponModel : couponUsableList) {
                            if (TextHelper.isEqual(couponModel.couponCode, pkgModel.getCouponCode())) {
                                layout_pay_info.setSelectCouponModel(couponModel);
                                break;
                            }
                        }
                    }
                } else {// 里程支付
                    cl_payment_method.selectMileagePay();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 90 returns a picked contact, which is checked before the result guard
        // below.
        if (requestCode == 90 && resultCode == RESULT_OK && data != null) {
            contactLayout.setContactsModel((CommonContactsModel) data.getParcelableExtra("data"));
        }
        // Stops here unless the result is OK or the request code is 9872. For example, code 10005
        // with RESULT_CANCELED returns without reloading.
        if (resultCode != RESULT_OK && requestCode != 9872) {
            return;
        }
        if (requestCode == 10005) {
            // After identity validation, clears the coupon widget and fetches the lists again,
            // since the benefits on offer may have changed.
            layout_pay_info.reset();
            presenter.loadCouponList(priceModel);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Each lifecycle override below surrounds the super call with tracing hooks: a begin hook
        // before it and an end hook after it, so the timing covers the base-class work.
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
