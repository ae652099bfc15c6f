/*
 * Shows one airport parking order: its status, pick-up code, fees, contact and car details, the
 * driver card, a status history list, and the action buttons allowed for the current status. The
 * order summary arrives through getStartIntent under the "data" key. handleIntent reads it and
 * creates the ParkingOrderPresenter and the history adapter. refreshData then hides the content
 * and bottom bar and asks the presenter to load. The loaded AirportParkingDetailsModel comes back
 * through showParkingDetails, which stores it in detailsModel and binds every view from the order
 * status and register status codes. Button clicks and dialog callbacks read detailsModel and the
 * intent model to send order actions back through the presenter, and a finished payment, an OK
 * result for request 9872 or a repeated launch triggers another refreshData.
 */
package com.zalnolia.talrarix.travelservice.airport_parking.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.model.order.OrderStatusModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.dialogfragment.AlertDialog;
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils3;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.talrarix.base.common.ui.imageview.ShapeImageView;
import com.zalnolia.talrarix.common.widget.layout.OrderTimeLayout;
import com.zalnolia.talrarix.common.widget.layout.OrderTitleLayout;
import com.zalnolia.talrarix.common.widget.layout.PhoneShowLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.layout.WarmPromptView;
import com.zalnolia.talrarix.model.AirportParkingDetailsModel;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.personcenter.login.activity.LoginActivity;
import com.zalnolia.talrarix.travelservice.airport_parking.adapter.AirportParkingDetailsAdapter;
import com.zalnolia.talrarix.travelservice.airport_parking.fragment.AirportParkingCertificateFragment;
import com.zalnolia.talrarix.travelservice.airport_parking.fragment.AirportParkingPhoneFragment;

import app.imageload.ImageLoader;

import app.user.UserSession;

import app.special.extra.ExtraPresenter;
import app.special.extra.AirportParkingView;

import parking.ParkingOrderPresenter;

import app.text.OrderHelper;

import cn.PayResultHelper;

public class AirportParkingDetailsActivity extends ActionBarActivity<ExtraPresenter> implements AirportParkingView {


    @BindView(R.id.order_title_layout)
    OrderTitleLayout orderTitleLayout;

    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_order_status_desc)
    TextView tvOrderStatusDesc;


    @BindView(R.id.tv_airport_parking_code)
    TextView tvAirportParkingCode;
    @BindView(R.id.tv_pick_up_address)
    TextView tvPickUpAddress;

    @BindView(R.id.cl_phone)
    PhoneShowLayout clPhone;

    @BindView(R.id.time_layout)
    OrderTimeLayout timeLayout;

    @BindView(R.id.cl_service_conditions)
    TitleContentLayout clServiceConditions;
    @BindView(R.id.cl_contact)
    TitleContentLayout clContact;
    @BindView(R.id.cl_gender)
    TitleContentLayout clGender;
    @BindView(R.id.cl_car_info)
    TitleContentLayout clCarInfo;
    @BindView(R.id.cl_pick_up_time)
    TitleContentLayout clPickUpTime;
    @BindView(R.id.cl_get_car_time)
    TitleContentLayout clGetCarTime;
    @BindView(R.id.cl_leave_flight_number)
    TitleContentLayout clLeaveFlightNumber;

    @BindView(R.id.cl_return_flight_number)
    TitleContentLayout clReturnFlightNumber;
    @BindView(R.id.cl_airport_parking_parkserfee)
    TitleContentLayout clAirportParkingParkserfee;
    @BindView(R.id.cl_airport_parking_fee)
    TitleContentLayout clAirportParkingFee;
    @BindView(R.id.cl_highway_fee)
    TitleContentLayout clHighwayFee;

    @BindView(R.id.cl_coupon)
    TitleContentLayout clCoupon;
    @BindView(R.id.cl_amount_actually)
    TitleContentLayout clAmountActually;

    @BindView(R.id.cl_driver_layout)
    ConstraintLayout clDriverLayout;
    @BindView(R.id.iv_driver_image)
    ShapeImageView ivDriverImage;
    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.rb_driver_score)
    RatingBar rbDriverScore;
    @BindView(R.id.iv_driver_desc)
    TextView ivDriverDesc;
    @BindView(R.id.iv_driver_phone)
    ImageView ivDriverPhone;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.warm_prompt_view)
    WarmPromptView warmPromptView;

    /**
     * Summary read from the start intent in handleIntent. Its REGISTER_TYPE drives the status text
     * and the time layout, and it is passed to every presenter call, so it must be set before
     * refreshData or showParkingDetails run.
     */
    private OrderExtraModel orderExtraModel;
    /**
     * History list adapter, created in handleIntent and refilled on each showParkingDetails call
     * with the order and its status list.
     */
    private AirportParkingDetailsAdapter adapter;
    /**
     * Stays null until the first showParkingDetails call. onClick returns early while it is null,
     * so the click handlers and dialog callbacks that read it never see it unset.
     */
    private AirportParkingDetailsModel detailsModel;


    @BindView(R.id.btn_to_pay)
    AirButton btnToPay;
    @BindView(R.id.btn_certificate)
    AirButton btnCertificate;


    @BindView(R.id.btn_modify_pickup_time)
    AirButton btnModifyPickupTime; // 修改接机时间
    @BindView(R.id.btn_pick_up_car)
    AirButton btnPickUpCar;  // 已接车
    @BindView(R.id.btn_cancel_order)
    AirButton btnCancelOrder; // 取消订单

    /**
     * Builds the launch intent with the summary under the "data" key that handleIntent reads back.
     * CLEAR_TOP with SINGLE_TOP reuses an instance already at the top instead of stacking a second
     * one, and that reuse arrives in onNewIntent, which reloads.
     */
    public static Intent getStartIntent(Context context, OrderExtraModel detailsModel) {
        Intent intent = new Intent(context, AirportParkingDetailsActivity.class);
        intent.putExtra("data", detailsModel);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }


    /**
     * Handler for the right icon in the action bar, wired in handleIntent. The view argument is
     * there only to fit the click listener signature.
     */
    private void onHelpClick(View view) {
        DialogLauncher.showOnlineServiceDialog(this);
    }

    /**
     * Dialog callback passed to the confirm dialog for the cancel button. It sends the loaded
     * order's number plus the intent model to the presenter. It relies on detailsModel being
     * non-null, which onClick checks before showing the dialog.
     */
    private void cancelOrder(AlertDialog alertDialog) {
        presenter.submitExtra(detailsModel.getOrderInfos().getOrder_number(), orderExtraModel);
    }

    /**
     * Confirm-dialog callback for the picked-up button. Like cancelOrder, it takes the order
     * number from the loaded details and ignores the dialog argument.
     */
    private void pickUpCar(AlertDialog alertDialog) {
        presenter.refundExtra(detailsModel.getOrderInfos().getOrder_number(), orderExtraModel);
    }

    /**
     * Receives the number entered in the phone fragment and submits it with the order number and
     * the intent model. The model is the one captured when the edit icon was bound, not a later
     * reload.
     */
    private void updateConnectPhone(AirportParkingDetailsModel model, String mobileNumber) {
        presenter.submitExtraWithCode(model.getOrderInfos().getOrder_number(), orderExtraModel, mobileNumber);
    }

    private void onConnectPhoneClick(AirportParkingDetailsModel model, View view) {
        // Opens the phone editor pre-filled with the current contact phone. The lambda keeps the
        // model that was bound, so the submitted order number matches what the user saw.
        AirportParkingPhoneFragment.show(self(), model.getOrderInfos().getConnect_phone(), mobileNumber -> updateConnectPhone(model, mobileNumber));
    }

    private void dialDriverPhone(AirportParkingDetailsModel model, View view) {
        // Nothing happens when the driver phone is empty. ACTION_DIAL only opens the dialer with
        // the number filled in, so no call permission is needed.
        if (StringUtils.isNotEmpty(model.getDriverInfo().getDriver_Phone())) {
            Intent mobileIntent = new Intent(Intent.ACTION_DIAL);
            mobileIntent.setData(Uri.parse("tel:" + model.getDriverInfo().getDriver_Phone()));
            startActivity(mobileIntent);
        }
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void showParkingDetails(AirportParkingDetailsModel value) {
        // Stored first so that the click handlers and dialog callbacks act on this load's data.
        detailsModel = value;
        String registerStatus = value.getOrderInfos().getRegister_status(); // 状态详细

        String orderStatus = value.getOrderInfos().getOrder_Status(); // 状态
        AirportParkingDetailsModel.OrderModel order = value.getOrderInfos();
        // Combines the register type with both status codes into the display name, icon and
        // description. Its isSuccess and isReturned flags are reused further down for the time
        // layout.
        OrderStatusModel orderStatusModel = OrderHelper.buildOrderStatus(orderExtraModel.getREGISTER_TYPE(), self(), registerStatus, orderStatus, "");
        tvOrderStatus.setText(orderStatusModel.getStatusName());
        tvOrderStatus.setCompoundDrawablesWithIntrinsicBounds(orderStatusModel.getStatusIcon(), null, null, null);
        tvOrderStatusDesc.setText(orderStatusModel.getStatusDesc());
        // Hidden on every load, whatever the status.
        clServiceConditions.setVisibility(View.GONE);
        // The prompt is only replaced when tips are non-blank, so blank tips leave whatever the
        // view already shows.
        if (!StringUtils2.isBlankOrNull(value.getOrderInfos().getTips())) {
            warmPromptView.setWarmPrompt(value.getOrderInfos().getTips());
        }

        // The code shows only for order status "2", "5" or "6" with a non-empty password. For
        // example, status "2" with password "1234" gives the pick_code label, a space, then
        // "1234", bold at 1.2 times size, while "5" or "6" use the park_code label. Every other
        // case clears the text.
        if (StringUtils.isNotEmpty(value.getOrderInfos().getPassword()) && (StringUtils.contentEquals2(orderStatus, "2") || StringUtils.contentEquals2(orderStatus, "5") || StringUtils.contentEquals2(orderStatus, "6"))) {
            tvAirportParkingCode.setText(TextBuilderUtils.fromSequence(getString(StringUtils.contentEquals2(orderStatus, "2") ? R.string.pick_code : R.string.park_code))
                    .setText(" " + value.getOrderInfos().getPassword())
                    .setBold().setRelativeSize(1.2f).build());
        } else {
            tvAirportParkingCode.setText("");
        }

        // The fee block shows for register status "1" with order status "7", or for any order
        // under register status "2" or "3". For example, register "1" with order "1" hides
        // orderTitleLayout, and the fee views keep their earlier contents.
        if ((StringUtils.contentEquals2(registerStatus, "1") && StringUtils.contentEquals2(orderStatus, "7")) || StringUtils.contentEquals2(registerStatus, "2") || StringUtils.contentEquals2(registerStatus, "3")) {
            String PARKSERFEE = value.getOrderInfos().getPARKSERFEE();
            // A fee line is hidden when empty, null or exactly "0", but its text is set either
            // way. For example, PARKSERFEE "15" shows the currency label, a space and "15", while
            // "0" hides the row.
            clAirportParkingParkserfee.setVisibility(!StringUtils.isEmptyOrNull(PARKSERFEE) && !StringUtils.contentEquals2(PARKSERFEE, "0") ? View.VISIBLE : View.GONE);
            clAirportParkingParkserfee.setContentText(getString(R.string.rmb) + " " + PARKSERFEE);
            clAirportParkingFee.setContentText(getString(R.string.rmb) + " " + value.getOrderInfos().getPARKFE());
            String HSPFEE = value.getOrderInfos().getHSPFEE();
            clHighwayFee.setVisibility(!StringUtils.isEmptyOrNull(HSPFEE) && !StringUtils.contentEquals2(HSPFEE, "0") ? View.VISIBLE : View.GONE);
            clHighwayFee.setContentText(getString(R.string.rmb) + " " + HSPFEE);
            // PayFlag "1" switches the total to miles with the qm suffix and hides the coupon row.
            // Any other value shows a cash total from ORDERFEE and a coupon row prefixed with "-",
            // such as "-" plus the currency label, a space and "10", shown only when the coupon is
            // non-empty and not "0".
            if (StringUtils.equalsSequence(value.getOrderInfos().getPayFlag(), "1")) {
                clCoupon.setVisibility(View.GONE);
                clAmountActually.setContentText(value.getOrderInfos().getOrderMiles() + getString(R.string.qm));
                clAmountActually.setTitleText(R.string.actual_integral_payment);
            } else {
                String COUPONFEE = value.getOrderInfos().getCOUPONFEE();
                clCoupon.setContentText("-" + getString(R.string.rmb) + " " + COUPONFEE);
                clCoupon.setVisibility(!StringUtils.isEmptyOrNull(COUPONFEE) && !StringUtils.contentEquals2(COUPONFEE, "0") ? View.VISIBLE : View.GONE);
                clAmountActually.setContentText(getString(R.string.rmb) + " " + value.getOrderInfos().getORDERFEE());
                clAmountActually.setTitleText(R.string.amount_actually);
            }
            orderTitleLayout.setVisibility(View.VISIBLE);
        } else {
            orderTitleLayout.setVisibility(View.GONE);
        }


        clContact.setContentText(order.getConnect_person());

        // Only a value matching "M" selects male. Every other value, including an empty one, falls
        // to the female label.
        if (StringUtils.contentEquals2(value.getOrderInfos().getSex(), "M")) {
            clGender.setContentText(R.string.gender_male);
        } else {
            clGender.setContentText(R.string.gender_female);
        }
        clPhone.setPhone("", order.getConnect_phone());

        // The contact phone can be edited only for register status "1" with order status "1". In
        // every other case the right icon stays bound but hidden.
        if (StringUtils.contentEquals2(registerStatus, "1") && StringUtils.contentEquals2(orderStatus, "1")) {
            clPhone.setRightIcon(ContextCompat.getDrawable(self(), R.drawable.ic_edit));
            clPhone.getRightView().setOnClickListener(v -> onConnectPhoneClick(value, v));
            clPhone.getRightView().setVisibility(View.VISIBLE);
        } else {
            clPhone.getRightView().setVisibility(View.GONE);
        }

        // Joins plate, brand and color as "plate, two spaces, brand·color". For example, "A123",
        // "X", "white" becomes "A123  X·white". Null parts are concatenated as text by Java.
        clCarInfo.setContentText(order.getLicense_plate_no() + "  " + order.getCar_Brand() + "·" + order.getCar_Color());

        // The pay type is passed only when the built status reports success. Otherwise an empty
        // string goes in its place.
        timeLayout.bindPaymentInfo(orderExtraModel.getREGISTER_TYPE(), order.getRegisternumber(), order.getACCEPT_DATE(), value.getOrderInfos().getPayTime(), order.getCancel_date(), orderStatusModel.isSuccess() ? value.getOrderInfos().getPayType() : "", orderStatusModel.isReturned(), true);

        // The adapter gets the order before the status list it renders.
        adapter.setOrder(order);
        adapter.setData2(value.getStatusInfos());
        tvPickUpAddress.setText(value.getOrderInfos().getLeave_Terminal());
        clPickUpTime.setContentText(value.getOrderInfos().getHand_Over_Time());

        clGetCarTime.setContentText(value.getOrderInfos().getPick_Up_Time());
        // The get-car time and the two flight rows below set their text first, then hide
        // themselves when the value is empty.
        clGetCarTime.setVisibility(StringUtils.isNotEmpty(value.getOrderInfos().getPick_Up_Time()) ? View.VISIBLE : View.GONE);

        clLeaveFlightNumber.setContentText(value.getOrderInfos().getLeave_Flight_NO());
        clLeaveFlightNumber.setVisibility(StringUtils.isNotEmpty(value.getOrderInfos().getLeave_Flight_NO()) ? View.VISIBLE : View.GONE);

        clReturnFlightNumber.setContentText(value.getOrderInfos().getReturn_Flight_NO());
        clReturnFlightNumber.setVisibility(StringUtils.isNotEmpty(value.getOrderInfos().getReturn_Flight_NO()) ? View.VISIBLE : View.GONE);

        // The driver card appears for order status "2" through "6". Within it, the certificate
        // button appears only for "3" through "6", so status "2" shows the driver without a
        // certificate button.
        if (StringUtils.contentEquals2(orderStatus, "2") || StringUtils.contentEquals2(orderStatus, "3") || StringUtils.contentEquals2(orderStatus, "4") || StringUtils.contentEquals2(orderStatus, "5") || StringUtils.contentEquals2(orderStatus, "6")) {
            ImageLoader.getInstance().loadSimple(self(), value.getDriverInfo().getDriver_Photo(), ivDriverImage);
            tvDriverName.setText(value.getDriverInfo().getDriver_Name());
            // The indicator mode makes the bar read-only, and the 0.5 step lets half stars show.
            rbDriverScore.setIsIndicator(true);
            rbDriverScore.setRating(value.getDriverInfo().getDirverScore());
            rbDriverScore.setStepSize(0.5f);
            if (StringUtils.isNotEmpty(value.getDriverInfo().getDirverAge())) {
                ivDriverDesc.setText(getString(R.string.age_with_colon, value.getDriverInfo().getDirverAge()));
            } else {
                ivDriverDesc.setText("");
            }
            // Dialing uses the model bound in this call, so a later reload rebinds the listener
            // with fresh data.
            ivDriverPhone.setOnClickListener(b -> dialDriverPhone(value, b));


            if (StringUtils.contentEquals2(orderStatus, "3") || StringUtils.contentEquals2(orderStatus, "4") || StringUtils.contentEquals2(orderStatus, "5") || StringUtils.contentEquals2(orderStatus, "6")) {
                btnCertificate.setVisibility(View.VISIBLE);
            } else {
                btnCertificate.setVisibility(View.GONE);
            }
            clDriverLayout.setVisibility(View.VISIBLE);
        } else {
            clDriverLayout.setVisibility(View.GONE);
        }

        // The label reads add when both the pick-up time and the return flight are empty, and
        // modify when either is set.
        if (StringUtils.isEmptyOrNull(order.getPick_Up_Time()) && StringUtils.isEmptyOrNull(order.getReturn_Flight_NO())) {
            btnModifyPickupTime.setText(R.string.add_pickup_time);
        } else {
            btnModifyPickupTime.setText(R.string.modify_pickup_time);
        }

        // The button matrix by order status: "0" shows only cancel. "1" and "2" show cancel and
        // modify. "3" shows only modify. "4" shows picked-up and modify. "5", "6", "7" and any
        // other value hide all three.
        if (StringUtils.contentEquals2(orderStatus, "0") || StringUtils.contentEquals2(orderStatus, "1") || StringUtils.contentEquals2(orderStatus, "2")) {
            ViewUtils3.setViewsVisibility(View.VISIBLE, btnCancelOrder);
            ViewUtils3.setViewsVisibility(StringUtils.contentEquals2(orderStatus, "0") ? View.GONE : View.VISIBLE, btnModifyPickupTime);
            ViewUtils3.setViewsVisibility(View.GONE, btnPickUpCar);
        } else if (StringUtils.contentEquals2(orderStatus, "3")) {
            ViewUtils3.setViewsVisibility(View.GONE, btnCancelOrder, btnPickUpCar);
            ViewUtils3.setViewsVisibility(View.VISIBLE, btnModifyPickupTime);
        } else if (StringUtils.contentEquals2(orderStatus, "4")) {
            ViewUtils3.setViewsVisibility(View.GONE, btnCancelOrder);
            ViewUtils3.setViewsVisibility(View.VISIBLE, btnPickUpCar, btnModifyPickupTime);
        } else if (StringUtils.contentEquals2(orderStatus, "5") || StringUtils.contentEquals2(orderStatus, "6")) {
            ViewUtils3.setViewsVisibility(View.GONE, btnCancelOrder, btnModifyPickupTime, btnPickUpCar);
        } else if (StringUtils.contentEquals2(orderStatus, "7")) {
            ViewUtils3.setViewsVisibility(View.GONE, btnModifyPickupTime, btnPickUpCar, btnCancelOrder);
        } else {
            ViewUtils3.setViewsVisibility(View.GONE, btnModifyPickupTime, btnPickUpCar, btnCancelOrder);
        }

        // The pay button must be set before the all-gone check, because that check includes it.
        // For example, status "5" with If_Pay "0" hides all four buttons and so hides the bar.
        btnToPay.setVisibility(StringUtils2.contentEquals3(value.getOrderInfos().getIf_Pay(), "1") ? View.VISIBLE : View.GONE);
        if (ViewUtils3.isAllGone(btnModifyPickupTime, btnPickUpCar, btnCancelOrder, btnToPay)) {
            bottomView.setVisibility(View.GONE);
        } else {
            bottomView.setVisibility(View.VISIBLE);
        }
        // Must run after the visibility check above. When not logged in, the bar is hidden no
        // matter which buttons are visible.
        if (!UserSession.isLogin()) {
            bottomView.setVisibility(View.GONE);
        }

        // The content was hidden in refreshData and is shown only here, after every view has been
        // bound.
        contentView2.setVisibility(View.VISIBLE);
    }


    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.airport_parking_details);

        // The presenter field is assigned here, so refreshData and every click path depend on
        // handleIntent running first.
        presenter = new ParkingOrderPresenter();
        // getParcelableExtra returns null when the extra is missing, and showParkingDetails and
        // refreshData use this model, so the activity should be started through getStartIntent.
        orderExtraModel = intent.getParcelableExtra("data");

        rightIconView.setVisibility(View.VISIBLE);
        rightIconView.setOnClickListener(this::onHelpClick);
        // The adapter is attached once here. Each load only replaces its data, so the list keeps
        // its layout manager across refreshes.
        adapter = new AirportParkingDetailsAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(self()));
        recyclerView.setAdapter(adapter);
    }


    @Override
    protected void refreshData() {
        // Clearing the static flag first means onResume reloads only once per finished payment,
        // not on every resume.
        PayResultHelper.payFinished = false;
        // The content and bottom bar stay hidden until showParkingDetails binds the new data and
        // decides the bar's visibility again.
        contentView2.setVisibility(View.GONE);
        bottomView.setVisibility(View.GONE);
        presenter.cancelExtra(orderExtraModel);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reload happens only when this request returns RESULT_OK. Other request codes, including
        // the login request 100, do nothing here.
        if (requestCode == 9872) {
            if (resultCode == RESULT_OK) {
                refreshData();
            }
        }
    }

    @OnClick({R.id.btn_modify_pickup_time, R.id.btn_pick_up_car, R.id.btn_cancel_order, R.id.btn_to_pay, R.id.btn_certificate, R.id.cl_service_conditions})
    public void onClick(View v) {
        // Ignores clicks until the first load has set detailsModel, since every branch reads it.
        if (detailsModel == null) {
            return;
        }
        // 未登录时跳转登录
        if (!UserSession.isLogin()) {
            LoginActivity.startLoginForResult(self(), 100);
            return;
        }

        switch (v.getId()) {
            case R.id.cl_service_conditions:
                ToastUtils.showToast(getString(R.string.net_fail_contact_service));
                break;
            case R.id.btn_modify_pickup_time:
                // The modify screen gets the order part of the loaded details.
                AirportParkingModifyActivity.launchForResult(self(), detailsModel.getOrderInfos());
                break;
            case R.id.btn_pick_up_car:
                DialogUtils.showDialogWithoutTitle(self(), getString(R.string.comfirm_pick_car_already), this::pickUpCar);
                break;
            case R.id.btn_certificate:
                AirportParkingCertificateFragment.show(self(), detailsModel);
                break;
            case R.id.btn_cancel_order:
                if (detailsModel == null) {
                    return;
                }
                // Confirmation routes to cancelOrder, and the other choice goes to doNothing.
                OrderHelper.showLoginConfirmDialog(self(), this::cancelOrder, AirportParkingDetailsActivity::doNothing);
                break;
            case R.id.btn_to_pay: // 支付
                // The payment request carries the register number and PARKFE from the loaded order
                // along with the whole details model.
                OrderHelper.startPaymentDefault(this, 17, detailsModel.getOrderInfos().getRegisternumber(), detailsModel.getOrderInfos().getPARKFE(), detailsModel);
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A reused instance (see getStartIntent) reloads the current order through refreshData,
        // using the model read in handleIntent.
        super.onNewIntent(intent);
        refreshData();
    }

    @Override
    protected View createBottomView(ViewGroup parent) {
        // The parent is passed only for layout parameters. With attachToRoot false, the inflated
        // view is returned without being added to it.
        return getLayoutInflater().inflate(R.layout.view_bottom_button, parent, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The static flag is checked on every resume, and refreshData clears it so the same
        // payment does not reload twice.
        if (PayResultHelper.payFinished) {
            refreshData();
        }
    }


    /**
     * Empty callback matching the dialog callback signature, so the second choice of the confirm
     * dialog does nothing.
     */
    private static void doNothing(AlertDialog alertDialog) {
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_extra_details_parking;
    }
}
