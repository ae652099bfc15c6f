/*
 * Shows one hotel reservation order and the actions the user can take on it. handleIntent creates
 * the presenter and reads the order extra. refreshData asks the presenter to load the order, and
 * showReservation, the view callback, stores the result in details and fills every section and
 * button. Buttons act only once details is set. A reload also follows a new intent, an OK result
 * for request 100 or 9872, and a resume while the shared PayResultHelper.payFinished flag is set.
 */
package com.zalnolia.talrarix.travelservice.hotel_reservation.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.model.order.OrderStatusModel;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.dialogfragment.AlertDialog;
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.utils.PhoneUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils3;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.talrarix.base.common.ui.imageview.ShapeImageView;
import com.zalnolia.talrarix.common.widget.layout.OrderTimeLayout;
import com.zalnolia.talrarix.common.widget.layout.OrderTitleLayout;
import com.zalnolia.talrarix.common.widget.layout.PhoneShowLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.model.HotelReservationDetailsModel;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.personcenter.login.activity.LoginActivity;

import app.user.UserSession;

import app.text.OrderHelper;

import cn.PayResultHelper;

import app.hotel.HotelReservationPresenter;
import app.hotel.contract.HotelReservationView;


/**
 * Shows one hotel reservation order, loaded by the presenter from orderExtra. The content and
 * bottom bar stay hidden until showReservation fills them, and the bottom actions require the user
 * to be logged in.
 */
@NBSInstrumented
public class HotelReservationDetailsActivity extends ActionBarActivity<HotelReservationPresenter> implements HotelReservationView {
    //酒店图片
    @BindView(R.id.iv_hotel_image)
    ShapeImageView ivHotelImage;
    @BindView(R.id.order_title_layout)
    OrderTitleLayout orderTitleLayout;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;//订单状态
    @BindView(R.id.tv_order_status_desc)
    TextView tvOrderStatusDesc;//状态描述
    @BindView(R.id.cl_service_conditions)
    TitleContentLayout clServiceConditions;//服务条件
    @BindView(R.id.cl_hotel_reservation_fee)
    TitleContentLayout clHotelReservationFee;//酒店预定费用
    @BindView(R.id.cl_coupon)
    TitleContentLayout clCoupon;//优惠券
    @BindView(R.id.cl_amount_actually)
    TitleContentLayout clAmountActually;//实付金额
    @BindView(R.id.tv_hotel_name)
    TextView tvHotelName;//酒店名称
    @BindView(R.id.tv_hotel_address)
    TextView tvHotelAddress;//地址
    @BindView(R.id.tv_hotel_desc)
    TextView tvHotelDesc;//房型描述
    @BindView(R.id.tv_hotel_time)
    TextView tvHotelTime;//时间
    @BindView(R.id.tl_room)
    TitleContentLayout tlRoom;//房间
    @BindView(R.id.tl_phone)
    PhoneShowLayout tlPhone;//预留电话
    @BindView(R.id.tl_remarks)
    TitleContentLayout tlRemarks;//备注
    @BindView(R.id.tv_tip)
    TextView tvTip;//提示
    @BindView(R.id.time_layout)
    OrderTimeLayout timeLayout;

    @BindView(R.id.btn_cancel_order)
    AirButton btnCancelOrder;//取消订单
    @BindView(R.id.btn_modify_order)
    AirButton btnModifyOrder;//修改订单
    @BindView(R.id.btn_to_pay)
    AirButton btnToPay;//去支付
    @BindView(R.id.btn_reservation_confirmation)
    AirButton btnReservationConfirmation;//预订确认
    @BindView(R.id.btn_unsubscribe)
    AirButton btnUnsubscribe;//退订
    @BindView(R.id.btn_evaluation)
    AirButton btnEvaluation;
    @BindView(R.id.btn_my_evaluation)
    AirButton btnMyEvaluation;
    @BindView(R.id.btn_view_around)
    AirButton btnViewAround;
    //联系酒店
    @BindView(R.id.btn_contact_hotel)
    AirButton btnContactHotel;// 联系酒店
    @BindView(R.id.btn_map_navigation)
    AirButton btnMapNavigation;// 地图导航
    /**
     * 创建打开本页面的 Intent
     *
     * @param context Context
     */
    public static Intent createIntent(Context context, OrderExtraModel orderExtra) {
        Intent intent = new Intent(context, HotelReservationDetailsActivity.class);
        // The key "extraModel" must match the one handleIntent reads, or orderExtra ends up null.
        intent.putExtra("extraModel", orderExtra);
        // With CLEAR_TOP and SINGLE_TOP, an instance already in the task has the activities above
        // it cleared and receives the intent in onNewIntent instead of being recreated;
        // onNewIntent then reloads.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }


    /**
     * Order reference taken from the intent. It is passed to the presenter on every load and
     * cancel, and its REGISTER_TYPE feeds both the status header and timeLayout.
     */
    private OrderExtraModel orderExtra;

    /**
     * Null until the first showReservation, and the click handlers return early while it is null.
     * refreshData does not clear it, so during a reload the buttons still act on the previous
     * order data.
     */
    private HotelReservationDetailsModel details;
    @BindView(R.id.tv_airport_parking_code)
    TextView tvAirportParkingCode;

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.hotel_air_info);
        // The presenter is created here. refreshData and the cancel callbacks call it, so
        // handleIntent must run before any of them.
        presenter = new HotelReservationPresenter();
        orderExtra = (OrderExtraModel) intent.getParcelableExtra("extraModel");
        // The right toolbar icon is shown and opens the online service dialog through onHomeClick.
        rightIconView.setVisibility(View.VISIBLE);
        rightIconView.setOnClickListener(this::onHomeClick);
    }

    private void onHomeClick(View view) {
        DialogLauncher.showOnlineServiceDialog(this);
    }

    @Override
    protected void refreshData() {
        // Clears the payment flag so onResume does not reload a second time. Content and bottom
        // bar stay hidden until showReservation runs again.
        PayResultHelper.payFinished = false;
        hideContent();
        bottomView.setVisibility(View.GONE);
        presenter.loadHotelReservation(orderExtra);
    }

    @OnClick({R.id.btn_contact_hotel, R.id.btn_map_navigation, R.id.btn_view_around})
    public void onCallHotelClick(View view) {
        if (details == null) {
            return;
        }
        // Of the three bound buttons, only the contact button leads to an action: it dials
        // HOTEL_TEL from the loaded data.
        if (view.getId() == R.id.btn_contact_hotel) {
            PhoneUtils.callPhone(self(), details.getDataMap().getHOTEL_TEL());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the login request started from onClick. After a successful login, reloading lets
        // the bottom bar appear, because showReservation hides it while not logged in.
        if (requestCode == 9872 && resultCode == RESULT_OK) {
            refreshData();
        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            refreshData();
        }
    }

    @OnClick({R.id.btn_cancel_order, R.id.btn_modify_order, R.id.btn_to_pay, R.id.btn_reservation_confirmation, R.id.btn_unsubscribe,
            R.id.btn_evaluation, R.id.btn_my_evaluation
    })
    public void onClick(View view) {
        // Every return path below calls onClickEventExit, so each enter call is paired with
        // exactly one exit.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (details == null) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // When not logged in, any action goes to login first; the result comes back as request
        // 100.
        if (!UserSession.isLogin()) {
            LoginActivity.startLoginForResult(self(), 100);
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        switch (view.getId()) {
            case R.id.btn_cancel_order://取消订单
                // Confirming runs onCancelConfirm, which cancels through the presenter with
                // orderExtra, details and "0". Dismissing does nothing.
                OrderHelper.showLoginConfirmDialog(self(),
                        this::onCancelConfirm,
                        HotelReservationDetailsActivity::onCancelDismiss);
                break;
            case R.id.btn_modify_order://修改订单
                HotelReservationModifyActivity.start(self(), details);
                break;
            case R.id.btn_to_pay://马上支付
                // Starts payment with the registration number and total amount from the loaded
                // data, and passes details along.
                OrderHelper.startPaymentDefault(this, 19,
                        details.getDataMap().getREGISTER_NUMBER(),
                        details.getDataMap().getTOTAL_MONEY(),
                        details);
                break;
            case R.id.btn_reservation_confirmation://订单确认
                HotelReservationOrderFormActivity.start(self(), details.getDataMap());
                break;
            case R.id.btn_unsubscribe:
                // The dialog gets an empty string as its text. Its confirm callback makes the same
                // cancelHotelOrder call as the cancel button.
                OrderHelper.showDialogWithPrimaryButton(self(),
                        "",
                        this::onUnsubscribeConfirm,
                        HotelReservationDetailsActivity::onUnsubscribeDismiss);
                break;
            case R.id.btn_evaluation://去评价
                HotelReservationEvaluationActivity.start(self(), details.getDataMap());
                break;
            case R.id.btn_my_evaluation: {
                HotelReservationEvaluationDetailsActivity.start(self(), details.getDataMap());
            }
            break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void onCancelConfirm(AlertDialog dialog) {
        presenter.cancelHotelOrder(orderExtra, details, "0");
    }

    private static void onCancelDismiss(AlertDialog dialog) {
    }

    private void onUnsubscribeConfirm(AlertDialog dialog) {
        presenter.cancelHotelOrder(orderExtra, details, "0");
    }

    private static void onUnsubscribeDismiss(AlertDialog dialog) {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        refreshData();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();

        // refreshData resets payFinished to false, so each time the flag is set it causes exactly
        // one reload here.
        if (PayResultHelper.payFinished) {
            refreshData();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_hotel_reservation_details;
    }

    @Override
    protected View createBottomView(ViewGroup parentView) {
        // The bottom bar is inflated from item_ok without being attached. refreshData hides it and
        // showReservation decides whether it shows.
        return getLayoutInflater().inflate(R.layout.item_ok, parentView, false);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showReservation(HotelReservationDetailsModel details) {
        this.details = details;//订单详细
        // The status is built from the order's register type, ORDER_STATUS, payLimitTime turned
        // into a string, and CONFIRM_CODE. Its name, icon and description fill the header, and
        // isReturned is passed to timeLayout further down.
        OrderStatusModel statusModel = OrderHelper.buildOrderStatus(orderExtra.getREGISTER_TYPE(),
                self(), "",
                details.getDataMap().getORDER_STATUS(),
                String.valueOf(details.getDataMap().getPayLimitTime()),
                details.getDataMap().getCONFIRM_CODE());
        //订单状态
        tvOrderStatus.setText(statusModel.getStatusName());
        // The status icon goes in the start position at its intrinsic size. The nulls clear any
        // top, end or bottom drawable.
        tvOrderStatus.setCompoundDrawablesWithIntrinsicBounds(statusModel.getStatusIcon(), null, null, null);
        tvOrderStatusDesc.setText(statusModel.getStatusDesc());
        //服务条件
        clServiceConditions.setVisibility(View.GONE);
        //订单详情
        HotelReservationDetailsModel.DataMapModel dataMap = details.getDataMap();
        //酒店预定费用
        clHotelReservationFee.setContentText(getString(R.string.currency1) + " " + details.getDataMap().getTOTAL_MONEY());
        //优惠劵
        clCoupon.setContentText("");
        clCoupon.setVisibility(View.GONE);
        //实付金额
        clAmountActually.setContentText(StringUtils.isEmptyOrNull(details.getDataMap().getPAY_MONEY()) ? "" : getString(R.string.currency1) + " " + details.getDataMap().getPAY_MONEY());
        clAmountActually.setVisibility(StringUtils.isNotEmpty(details.getDataMap().getPAY_MONEY()) ? View.VISIBLE : View.GONE);

        //酒店信息title
        tvHotelName.setText(dataMap.getHOTEL_NAME());
        //酒店地址
        tvHotelAddress.setText(dataMap.getHOTEL_ADDRESS());
        //房型描述
        tvHotelDesc.setText(dataMap.getROOM_NAME() + " " + dataMap.getROOM_INFO());
        //时间
        tvHotelTime.setText(dataMap.getCHECK_IN() + getString(R.string.to) + dataMap.getCHECK_OUT() + getString(2131824110) + dataMap.getSTAY_DAYS() + getString(R.string.night));

        //提示
        tvTip.setSingleLine(false);
        tvTip.setText(details.getDataMap().getCANCEL_POLICY());
        //房间
        StringBuilder builder = new StringBuilder();
        // Commas become "|" so both separators split alike, and each part then has every ":"
        // removed. For example, with X and Y as two guest names, "X:,Y:" gives "X(<room text>1)"
        // and "Y(<room text>2)" on two lines. A trailing separator adds no entry, because split
        // drops trailing empty strings.
        String[] split = details.getDataMap().getROOM_USERNAME_LIST().replaceAll(",", "\\|").split("\\|");
        for (int i = 0; i < split.length; i++) {
            builder.append(split[i].replaceAll(":", ""));
            builder.append("(");
            builder.append(getString(R.string.common_to_room));
            builder.append(i + 1);
            builder.append(")");
            // A line break goes only between entries, so the text never ends with an empty line.
            if (i < split.length - 1) {
                builder.append("\n");
            }
        }
        tlRoom.setContentText(builder);

        //预留电话
        tlPhone.setPhone("", details.getDataMap().getCONTACT_TEL());
        //备注
        tlRemarks.setContentText(details.getDataMap().getREMARK());
        // The remarks row is shown only when REMARK is non-empty.
        tlRemarks.setVisibility(StringUtils.isNotEmpty(details.getDataMap().getREMARK()) ? View.VISIBLE : View.GONE);
        //订单时间信息
        timeLayout.bindPaymentInfo(orderExtra.getREGISTER_TYPE(), dataMap.getREGISTER_NUMBER(),
                dataMap.getCREATE_TIME(), dataMap.getPayTime(), dataMap.getCANCEL_DATE(), dataMap.getPayType(), statusModel.isReturned(), true);

        // Each of these four buttons shows only when its flag equals "1". The pay button is keyed
        // on REGISTER_STATUS rather than a dedicated flag.
        btnCancelOrder.setVisibility(StringUtils.contentEquals2(details.getDataMap().getCancel_flag(), "1") ? View.VISIBLE : View.GONE);
        btnModifyOrder.setVisibility(StringUtils.contentEquals2(details.getDataMap().getChange_flag(), "1") ? View.VISIBLE : View.GONE);
        btnToPay.setVisibility(StringUtils.contentEquals2(details.getDataMap().getREGISTER_STATUS(), "1") ? View.VISIBLE : View.GONE);
        btnReservationConfirmation.setVisibility(StringUtils.contentEquals2(details.getDataMap().getConfirm_flag(), "1") ? View.VISIBLE : View.GONE);

        // The evaluation buttons can show only when REGISTER_STATUS is "3". Then Is_comment "1"
        // shows btnEvaluation, "0" shows btnMyEvaluation, and any other value hides both. For any
        // other status both stay hidden.
        if (StringUtils.contentEquals2(details.getDataMap().getREGISTER_STATUS(), "3")) {
            btnEvaluation.setVisibility(StringUtils.contentEquals2(details.getDataMap().getIs_comment(), "1") ? View.VISIBLE : View.GONE);
            btnMyEvaluation.setVisibility(StringUtils.contentEquals2(details.getDataMap().getIs_comment(), "0") ? View.VISIBLE : View.GONE);
        } else {
            btnEvaluation.setVisibility(View.GONE);
            btnMyEvaluation.setVisibility(View.GONE);
        }

        // Always hidden here, so this button never keeps the bottom bar visible in the check
        // below.
        btnUnsubscribe.setVisibility(View.GONE);

        // 无底部按钮时，隐藏底部布局
        if (ViewUtils3.isAllGone(btnCancelOrder, btnModifyOrder, btnToPay, btnReservationConfirmation, btnEvaluation, btnMyEvaluation, btnUnsubscribe)) {
            bottomView.setVisibility(View.GONE);
        } else {
            bottomView.setVisibility(View.VISIBLE);
        }

        // Overrides the choice above: when not logged in the bar stays hidden even when some
        // buttons are visible.
        if (!UserSession.isLogin()) {
            bottomView.setVisibility(View.GONE);
        }
        // Called last, after every section is filled, so the content hidden by refreshData
        // reappears complete.
        showContent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and ends after it, so the recorded span covers the
        // base class setup. The other lifecycle hooks below bracket super in the same way.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is reported before it is passed on, and the result from super is returned
        // unchanged.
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
