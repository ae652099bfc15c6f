/*
 * Shows one transfer order and its bottom-bar actions. refreshData hides the content and bottom
 * bar, then asks the presenter to load the order described by the intent extra. The presenter
 * answers through the view callbacks: showTransferDetails fills the full layout and stores the
 * model, showTransferStatus fills a condensed layout, and showDriver updates the status header and
 * the map route. The stored model gates the cancel, pay, unsubscribe and invoice buttons, which
 * also need a logged-in user. The order is reloaded on a new intent, on a matching activity
 * result, and on resume once the shared pay-finished flag is set.
 */
package com.zalnolia.talrarix.travelservice.elvonix_transfer.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.dialogfragment.AlertDialog;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.NumberUtils;
import com.zalnolia.talrarix.common.utils.PhoneUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils3;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.talrarix.base.common.ui.imageview.ShapeImageView;
import com.zalnolia.talrarix.common.widget.layout.CopyContentLayout;
import com.zalnolia.talrarix.common.widget.layout.OrderTimeLayout;
import com.zalnolia.talrarix.common.widget.layout.OrderTitleLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.layout.WarmPromptView;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.ElvonixTransferDetailsModel;
import com.zalnolia.talrarix.model.ElvonixTransferDriverModel;
import com.zalnolia.talrarix.personcenter.login.activity.LoginActivity;
import com.zalnolia.talrarix.travelservice.elvonix_transfer.fragment.ElvonixTransferFragment;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import app.imageload.ImageLoader;
import app.text.OrderHelper;
import app.user.UserSession;

import cn.PayResultHelper;

import elvonix.transfer.ElvonixTransferCancelPresenter;

import elvonix.view.ElvonixOrderPresenter;
import elvonix.view.ElvonixTransferView;

/**
 * Implements the view interface so the presenter can push results back. The field type is
 * ElvonixOrderPresenter, but handleIntent assigns an ElvonixTransferCancelPresenter.
 */
@NBSInstrumented
public class ElvonixTransferDetailsActivity extends ActionBarActivity<ElvonixOrderPresenter> implements ElvonixTransferView {

    /**
     * The status text and its description are rewritten by updateOrderStatus, from both the full
     * details and the driver updates.
     */
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_order_status_desc)
    TextView tvOrderStatusDesc;
    @BindView(R.id.order_title_layout)
    OrderTitleLayout orderTitleLayout;
    @BindView(R.id.cl_transfer_fee)
    TitleContentLayout clTransferFee;
    @BindView(R.id.cl_coupon)
    TitleContentLayout clCoupon;
    @BindView(R.id.cl_amount_actually)
    TitleContentLayout clAmountActually;

    @BindView(R.id.tv_departure)
    TextView tvDeparture;
    @BindView(R.id.tv_arrival)
    TextView tvArrival;

    @BindView(R.id.cl_driver_layout)
    ConstraintLayout clDriverLayout;
    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.rb_driver_score)
    RatingBar rbDriverScore;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.iv_driver_image)
    ShapeImageView ivDriverImage;
    @BindView(R.id.iv_driver_desc)
    TextView ivDriverDesc;
    @BindView(R.id.iv_driver_phone)
    ImageView ivDriverPhone;

    @BindView(R.id.ll_prompt)
    LinearLayout llPrompt;
    @BindView(R.id.tv_prompt_name)
    TextView tvPromptName;
    @BindView(R.id.tv_prompt_btn)
    TextView tvPromptBtn;
    @BindView(R.id.tv_transfer_type)
    TextView tvTransferType;
    @BindView(R.id.tv_transfer_car_type)
    TextView tvTransferCarType;
    @BindView(R.id.cl_car_name)
    TitleContentLayout clCarName;
    @BindView(R.id.cl_car_phone)
    TitleContentLayout clCarPhone;
    @BindView(R.id.cl_car_time)
    TitleContentLayout clCarTime;
    @BindView(R.id.cl_contact_name)
    TitleContentLayout clContactName;
    @BindView(R.id.cl_contact_phone)
    TitleContentLayout clContactPhone;
    @BindView(R.id.cl_service_conditions)
    TitleContentLayout clServiceConditions;
    @BindView(R.id.time_layout)
    OrderTimeLayout timeLayout;
    @BindView(R.id.warm_prompt)
    WarmPromptView warmPromptView;

    @BindView(R.id.btn_cancel_order)
    AirButton btnCancelOrder;
    @BindView(R.id.btn_to_pay)
    AirButton btnToPay;
    @BindView(R.id.btn_unsubscribe)
    AirButton btnUnsubscribe;
    @BindView(R.id.btn_electronic_invoice)
    AirButton btnElectronicInvoice;

    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.tv_airport_parking_code)
    TextView tvAirportParkingCode;

    /**
     * The full and simple containers are toggled as a pair, so only one is visible:
     * showTransferDetails shows the full one and showTransferStatus shows the simple one.
     */
    @BindView(R.id.ll_full_order)
    LinearLayout llFullOrder;
    @BindView(R.id.ll_simple_order)
    LinearLayout llSimpleOrder;
    @BindView(R.id.tv_simple_transfer_type)
    TextView tvSimpleTransferType;
    @BindView(R.id.tv_simple_transfer_car_type)
    TextView tvSimpleTransferCarType;
    @BindView(R.id.tv_simple_departure)
    TextView tvSimpleDeparture;
    @BindView(R.id.tv_simple_arrival)
    TextView tvSimpleArrival;
    @BindView(R.id.cl_simple_car_name)
    TitleContentLayout clSimpleCarName;
    @BindView(R.id.cl_simple_order_register_number)
    CopyContentLayout clSimpleOrderRegisterNumber;
    @BindView(R.id.order_simple_title_layout)
    OrderTitleLayout orderSimpleTitleLayout;

    /**
     * Read from the launching intent and passed to every presenter load, so reloads always target
     * this order.
     */
    private OrderExtraModel orderExtra;
    /**
     * Created on the first map-enabled details result and reused afterwards; showDriver returns
     * early while it is still null.
     */
    private ElvonixTransferFragment transferFragment;
    /**
     * Null until showTransferDetails runs, and onClick ignores button taps until then.
     * showTransferStatus does not set it.
     */
    private ElvonixTransferDetailsModel orderDetails;

    /**
     * The extra key "data" must match the key read in handleIntent. With CLEAR_TOP and SINGLE_TOP,
     * an existing instance on top of the stack receives the intent in onNewIntent, which reloads.
     */
    public static Intent newIntent(Context context, OrderExtraModel data) {
        Intent intent = new Intent(context, ElvonixTransferDetailsActivity.class);
        intent.putExtra("data", data);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    @Override
    protected int getLayoutId4() {
        return 2131558814;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Creates the presenter before any load runs, then wires the right action-bar icon to the
        // online service dialog.
        setTitleRes(2131823342);
        presenter = new ElvonixTransferCancelPresenter();
        orderExtra = intent.getParcelableExtra("data");

        rightIconView.setVisibility(View.VISIBLE);
        rightIconView.setOnClickListener(this::callCustomerService);
    }

    @Override
    protected void refreshData() {
        // Clears the shared flag first, so onResume does not reload a second time for the same
        // finished payment.
        PayResultHelper.payFinished = false;

        // Content and bottom bar stay hidden until showTransferDetails decides their visibility
        // and calls showContent.
        hideContent();
        bottomView.setVisibility(View.GONE);
        presenter.loadOrderDetail(orderExtra);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both results reload the order. 100 is the request code used for the login at the
        // login check in onClick.
        if (requestCode == 9872 && resultCode == RESULT_OK) {
            refreshData();
        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            refreshData();
        }
    }

    /**
     * Every return path calls onClickEventExit, to pair with the enter call at the top.
     */
    @OnClick({R.id.btn_cancel_order, R.id.btn_to_pay, R.id.btn_unsubscribe, R.id.btn_electronic_invoice})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Taps that arrive before the first details result are dropped.
        if (orderDetails == null) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // When not logged in, the user is sent to log in instead. A successful login returns
        // with code 100 and reloads.
        if (!UserSession.isLogin()) {
            LoginActivity.startLoginForResult(self(), 100);
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        switch (view.getId()) {
            case R.id.btn_cancel_order:
                // Confirming runs cancelOrder; dismissing runs the no-op ignoreDialog.
                OrderHelper.showLoginConfirmDialog(this, this::cancelOrder, ElvonixTransferDetailsActivity::ignoreDialog);
                break;
            case R.id.btn_to_pay:
                // Pays the order's register number for its real-pay amount, and hands over the
                // loaded model.
                OrderHelper.startPaymentDefault(this, 28, orderDetails.getOrderMap().getRegisterNumber(),
                        orderDetails.getFeeMap().getRealPay(), orderDetails);
                break;
            case R.id.btn_unsubscribe:
                // 服务退订
                presenter.loadOrderExtra(orderExtra, "", "Y");
                break;
            case R.id.btn_electronic_invoice:
                // 电子发票
                ElvonixTransferInvoiceListActivity.launch(self());
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The dialog argument is unused; the signature only fits the confirm callback.
     */
    private void cancelOrder(AlertDialog dialog) {
        presenter.loadOrderExtra(orderExtra, "", "");
    }

    /**
     * No-op negative callback; dismissing the dialog needs no extra action.
     */
    private static void ignoreDialog(AlertDialog dialog) {

    }

    private void callCustomerService(View view) {
        DialogLauncher.showOnlineServiceDialog(self());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        refreshData();
    }

    /**
     * Reloads only after the payment flow has set the shared flag; refreshData then clears it.
     */
    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        if (PayResultHelper.payFinished) {
            refreshData();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected View createBottomView(ViewGroup parent) {
        // Inflates without attaching to the parent (false), leaving placement to the base class.
        return getLayoutInflater().inflate(2131560465, parent, false);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showTransferDetails(ElvonixTransferDetailsModel orderDetails) {
        // Stores the model so onClick, showDriver and the listeners below can use it.
        llFullOrder.setVisibility(View.VISIBLE);
        llSimpleOrder.setVisibility(View.GONE);
        this.orderDetails = orderDetails;

        // This status string drives several choices below: "2" to "6" show the driver card, "4"
        // sets the time layout's flag, and "0" picks cancel over unsubscribe.
        String orderStatus = orderDetails.getOrderMap().getOrderStatus();

        updateOrderStatus(orderDetails.getOrderMap().getIconStatus(), orderDetails.getOrderMap().getDescrip(),
                orderDetails.getOrderMap().getInstruction());

        // The listener captures this call's model, so the guide gets the company flag current at
        // binding time.
        clServiceConditions.setOnClickListener(view -> openTransferGuide(orderDetails, view));

        // 限乘人数
        if (StringUtils.isNotEmpty(orderDetails.getOrderMap().getMultiplier())) {
            orderTitleLayout.setTagText(TextBuilderUtils.fromSequence("image").setDrawableRes(2131233112, true)
                    .setText(" 限乘" + orderDetails.getOrderMap().getMultiplier() + "人").build());
            orderTitleLayout.setTagBackground(0);
            orderTitleLayout.setTagTextSize(DensityUtils.spToPx(10.0f));
        }

        // 接送机费用
        if (StringUtils.contentEquals2(orderDetails.getServiceMap().getService_type(), "3")) {
            clTransferFee.setTitleText("接机服务");
        } else {
            clTransferFee.setTitleText("送机服务");
        }
        // Each amount is prefixed by the same resource string and a space.
        clTransferFee.setContentText(getString(2131825332) + " " + orderDetails.getFeeMap().getAmount());

        clCoupon.setTitleAndContent(orderDetails.getOrderMap().getCouponName(),
                getString(2131825332) + " " + orderDetails.getOrderMap().getCouponFee());
        // The coupon text is always set; only couponFlag "1" makes the row visible.
        if (StringUtils.contentEquals2(orderDetails.getOrderMap().getCouponFlag(), "1")) {
            clCoupon.setVisibility(View.VISIBLE);
        } else {
            clCoupon.setVisibility(View.GONE);
        }

        clAmountActually.setContentText(getString(2131825332) + " " + orderDetails.getFeeMap().getRealPay());
        // The paid amount row appears only for register status 2, 3 or 6.
        if (StringUtils.equalsAny(orderDetails.getOrderMap().getRegisterStatus(), "2", "3", "6")) {
            clAmountActually.setVisibility(View.VISIBLE);
        } else {
            clAmountActually.setVisibility(View.GONE);
        }

        // 接送范围
        tvDeparture.setText(orderDetails.getServiceMap().getStartAddr());
        tvArrival.setText(orderDetails.getServiceMap().getEndAddr());

        // 司机详情
        if (StringUtils.contentEquals2(orderStatus, "2") || StringUtils.contentEquals2(orderStatus, "3")
                || StringUtils.contentEquals2(orderStatus, "4") || StringUtils.contentEquals2(orderStatus, "5") ||
                StringUtils.contentEquals2(orderStatus, "6")) {

            tvDriverName.setText(orderDetails.getDriverMap().getDriverName());
            // The rating bar and number appear only for a positive rate. The bar is display-only,
            // and the text shows the raw rate.
            if (orderDetails.getDriverMap().getDriverRate() > 0) {
                rbDriverScore.setIsIndicator(true);
                rbDriverScore.setRating(orderDetails.getDriverMap().getDriverRate());
                rbDriverScore.setStepSize(0.5f);
                tvScore.setText(String.valueOf(orderDetails.getDriverMap().getDriverRate()));
                rbDriverScore.setVisibility(View.VISIBLE);
                tvScore.setVisibility(View.VISIBLE);
            } else {
                rbDriverScore.setVisibility(View.GONE);
                tvScore.setVisibility(View.GONE);
            }
            // Loads the resolved photo URL, showing the error drawable if loading fails.
            Glide.with(this).load(ImageLoader.resolveUrl(orderDetails.getDriverMap().getHeadPhoto()))
                    .error(2131232939)
                    .into(ivDriverImage);
            // For example, plate "A123", car "Sedan" and colour "White" give "A123
            // Sedan·White".
            ivDriverDesc.setText(orderDetails.getDriverMap().getCarNumber() + "    " + orderDetails.getDriverMap().getDriverCar() +
                    "·" + orderDetails.getDriverMap().getVehicleColor());

            // The listener dials the phone from this call's model, not from the field.
            ivDriverPhone.setOnClickListener(v -> callDriver(orderDetails, v));
            clDriverLayout.setVisibility(View.VISIBLE);
        } else {
            clDriverLayout.setVisibility(View.GONE);
        }

        // 消毒证明
        ElvonixTransferDetailsModel.DisinfectionRecordModel disinfectionRecord = orderDetails.getDisinfectionRecord();
        // The row appears only when a record exists and ifRecord is "1"; tapping it opens the
        // record URL.
        if (disinfectionRecord != null && StringUtils.contentEquals2(disinfectionRecord.getIfRecord(), "1")) {
            tvPromptName.setText(disinfectionRecord.getDisinfectionInfo());
            tvPromptBtn.setText(disinfectionRecord.getButtonInfo());
            llPrompt.setOnClickListener(v -> openDisinfectionRecord(disinfectionRecord, v));
            llPrompt.setVisibility(View.VISIBLE);
        } else {
            llPrompt.setVisibility(View.GONE);
        }

        // Uses the same service-type test as the fee title to pick the type label.
        if (StringUtils.contentEquals2(orderDetails.getServiceMap().getService_type(), "3")) {
            tvTransferType.setText(getString(2131823534));
        } else {
            tvTransferType.setText(getString(2131821888));
        }

        // 出行信息
        tvTransferCarType.setText(orderDetails.getFeeMap().getCarType());
        clCarName.setContentText(orderDetails.getOrderMap().getRiderName());
        clCarPhone.setContentText(orderDetails.getOrderMap().getRiderPhone());
        clCarTime.setContentText(orderDetails.getServiceMap().getServiceDate() + " " + orderDetails.getServiceMap().getServiceTime());

        // 联系人信息
        if (StringUtils.isNotEmpty(orderDetails.getOrderMap().getBookPhone())) {
            clContactName.setContentText(orderDetails.getOrderMap().getBookName());
            clContactPhone.setContentText(orderDetails.getOrderMap().getBookPhone());
            ViewUtils3.setViewsVisibility(View.VISIBLE, clContactName, clContactPhone);
        } else {
            ViewUtils3.setViewsVisibility(View.GONE, clContactName, clContactPhone);
        }

        // The register type comes from the intent extra, the other values from the loaded model.
        // The status "4" test is passed as a boolean.
        timeLayout.bindPaymentInfo(orderExtra.getREGISTER_TYPE(), orderDetails.getOrderMap().getRegisterNumber(),
                orderDetails.getOrderMap().getAcceptDate(), orderDetails.getOrderMap().getPayTime(),
                orderDetails.getOrderMap().getEndDate(), orderDetails.getOrderMap().getPayType(),
                StringUtils.contentEquals2(orderStatus, "4"), true);

        // 温馨提示
        if (StringUtils.contentEquals2(orderDetails.getCompanyFlag(), "1")) {
            warmPromptView.setWarmPrompt(2131824366);
        } else if (StringUtils.contentEquals2(orderDetails.getCompanyFlag(), "2")) {
            warmPromptView.setWarmPrompt(2131820858);
        } else {
            warmPromptView.setWarmPrompt("");
        }

        // 取消订单 退订
        if (StringUtils.contentEquals2(orderDetails.getIfCancel(), "Y")) {
            btnCancelOrder.setVisibility(StringUtils.contentEquals2(orderStatus, "0") ? View.VISIBLE : View.GONE);
            btnUnsubscribe.setVisibility(StringUtils.contentEquals2(orderStatus, "0") ? View.GONE : View.VISIBLE);
        } else {
            btnCancelOrder.setVisibility(View.GONE);
            btnUnsubscribe.setVisibility(View.GONE);
        }

        // 支付 电子发票
        btnToPay.setVisibility(StringUtils.contentEquals2(orderDetails.getIfPay(), "Y") ? View.VISIBLE : View.GONE);
        btnElectronicInvoice.setVisibility(StringUtils.contentEquals2(orderDetails.getInvoiceFlag(), "Y") ? View.VISIBLE : View.GONE);

        // 地图显示与隐藏
        if (StringUtils.contentEquals2(orderDetails.getSiteFlag(), "Y")) {
            frameLayout.setVisibility(View.VISIBLE);
            if (transferFragment == null) {
                transferFragment = new ElvonixTransferFragment();
            }
            getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, transferFragment).commit();

            presenter.submitTransfer(orderDetails, orderStatus);
        } else {
            frameLayout.setVisibility(View.GONE);
        }

        // 显示底部与否
        if (ViewUtils3.isAllGone(btnCancelOrder, btnToPay, btnUnsubscribe, btnElectronicInvoice)) {
            bottomView.setVisibility(View.GONE);
        } else {
            bottomView.setVisibility(View.VISIBLE);
        }

        // 未登录不显示底部
        if (!UserSession.isLogin()) {
            bottomView.setVisibility(View.GONE);
        }

        showContent();
    }

    @Override
    public void showTransferStatus(ElvonixTransferDetailsModel orderDetails) {
        // The condensed view reuses the full view's type rule (service type "3") and field
        // sources, but does not store the model.
        llFullOrder.setVisibility(View.GONE);
        llSimpleOrder.setVisibility(View.VISIBLE);

        // 出行信息
        if (StringUtils.contentEquals2(orderDetails.getServiceMap().getService_type(), "3")) {
            tvSimpleTransferType.setText(getString(2131823534));
        } else {
            tvSimpleTransferType.setText(getString(2131821888));
        }
        tvSimpleTransferCarType.setText(orderDetails.getFeeMap().getCarType());
        tvSimpleDeparture.setText(orderDetails.getServiceMap().getStartAddr());
        tvSimpleArrival.setText(orderDetails.getServiceMap().getEndAddr());
        clSimpleCarName.setContentText(orderDetails.getOrderMap().getRiderName());
        clSimpleOrderRegisterNumber.setContentText(orderDetails.getOrderMap().getRegisterNumber());
    }

    @Override
    public void showDriver(ElvonixTransferDriverModel driverModel) {
        // Refreshes the header from the driver update, using the same icon mapping as the full
        // details.
        updateOrderStatus(driverModel.getIcontatus(), driverModel.getDescrip(), driverModel.getInstruction());

        // Only a "Y" site flag keeps the map; otherwise both the map and the driver card are
        // hidden.
        if (StringUtils.contentEquals2(driverModel.getSiteFlag(), "Y")) {
            //地图开关
            frameLayout.setVisibility(View.VISIBLE);
            if (transferFragment == null) {
                return;
            }

            // Called before the status branch, for every map-enabled update that has a fragment.
            presenter.cancelTransfer(orderDetails, driverModel.getOrderStatus());

            clDriverLayout.setVisibility(View.VISIBLE);
            // Status "4" routes from the driver position alone; the destination is null.
            if (StringUtils.contentEquals2(driverModel.getOrderStatus(), "4")) {
                transferFragment.setRoute(new LatLng(driverModel.getLatitude(), driverModel.getLongitude()), null, driverModel.getCarForward(), 4);
            } else if (StringUtils.contentEquals2(driverModel.getOrderStatus(), "5")) {
                // The end point is a "lat,lng" string. For example, "30.5,104.0" gives
                // LatLng(30.5, 104.0); fewer than two parts returns and leaves the map as it is.
                String[] endPoint = orderDetails.getOrderMap().getEndPoint().split(",");
                if (endPoint.length < 2) return;
                LatLng endLatLng = new LatLng(NumberUtils.toDouble(endPoint[0]).doubleValue(), NumberUtils.toDouble(endPoint[1]).doubleValue());

                transferFragment.setRoute(new LatLng(driverModel.getLatitude(), driverModel.getLongitude()), endLatLng, driverModel.getCarForward(), 5);
            } else if (StringUtils.contentEquals2(driverModel.getOrderStatus(), "6")) {
                // Parses the same end point with Double.parseDouble. Any parse or index failure is
                // caught and skips the route update.
                try {
                    String[] startPoint = orderDetails.getOrderMap().getEndPoint().split(",");
                    LatLng startLatLng = new LatLng(Double.parseDouble(startPoint[0]), Double.parseDouble(startPoint[1]));

                    transferFragment.setRoute(new LatLng(driverModel.getLatitude(), driverModel.getLongitude()), startLatLng, driverModel.getCarForward(), 6);
                } catch (Exception e) {
                }
            } else {
                // Any other status hides the map and the driver card, even with the site flag on.
                frameLayout.setVisibility(View.GONE);
                clDriverLayout.setVisibility(View.GONE);
            }
        } else {
            frameLayout.setVisibility(View.GONE);
            clDriverLayout.setVisibility(View.GONE);
        }
    }

    private void callDriver(ElvonixTransferDetailsModel orderDetails, View v) {
        PhoneUtils.call(self(), orderDetails.getDriverMap().getDriverPhone());
    }

    /**
     * Builds the guide address from a fixed base, the device country and the order's company flag,
     * and uses a resource string as the title.
     */
    private void openTransferGuide(ElvonixTransferDetailsModel orderDetails, View v) {
        WebViewActivity.startWithTitle(self(), "https://m.carrier.example/ac/c/invoke/shouqiairporttransportation/ydtk@pg" + LocaleUtils.getCountry() + "?companyFlag=" + orderDetails.getCompanyFlag(),
                getString(2131824292));
    }

    private void openDisinfectionRecord(ElvonixTransferDetailsModel.DisinfectionRecordModel disinfectionRecord, View v) {
        WebViewActivity.startWithUrl(self(), disinfectionRecord.getDisinfectionRecordUrl());
    }

    /**
     * The description becomes the main text and the instruction the subtitle. Icon status "1" to
     * "4" each select their own left icon; anything else keeps the default.
     */
    private void updateOrderStatus(String status, String descrip, String instruction) {
        tvOrderStatus.setText(descrip);
        int drawableLeft = 2131233008;
        if (StringUtils.contentEquals2(status, "1")) {
            drawableLeft = 2131233044;
        } else if (StringUtils.contentEquals2(status, "2")) {
            drawableLeft = 2131233056;
        } else if (StringUtils.contentEquals2(status, "3")) {
            drawableLeft = 2131233012;
        } else if (StringUtils.contentEquals2(status, "4")) {
            drawableLeft = 2131233017;
        }
        // Sets only the left drawable at its intrinsic size, clearing the other three sides.
        tvOrderStatus.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, 0, 0, 0);

        tvOrderStatusDesc.setText(instruction);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so the base class setup falls inside the traced
        // span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key event, then keeps the default key handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // The restart hooks bracket the super call.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        // The app-state monitor is told of start and stop before the super calls.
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
