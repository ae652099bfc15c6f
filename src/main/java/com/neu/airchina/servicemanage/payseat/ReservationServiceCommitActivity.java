/*
 * Runs the paid seat reservation page: it shows the flight, passenger and seat passed in the
 * launching intent's extras, lets the user edit the contact name and phone, optionally apply one
 * coupon, and submits a bookSeat request. initListener fills the views from extras and, for a
 * logged-in user, calls loadCoupons, which queries usable coupons on a worker thread, appends them
 * to coupons and asks the handler to refresh the coupon label on the main thread. A coupon
 * confirmed in showCouponDialog is copied into appliedCoupon, and refreshPriceDisplay,
 * trackPaymentMode and submitBooking all read that map. Mileage payments first collect a six-digit
 * password in showPasswordDialog before submitBooking runs. bookSeatListener routes the server
 * reply to a success page, a payment page or a message shown through the handler.
 */
package com.neu.airchina.servicemanage.payseat;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.HomeActivity;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.adapter.BaseListAdapter;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DeviceUtil;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.database.AirportManager;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.pay.PayPackageSuccessActivity;
import com.neu.airchina.register.LoginActivity;
import com.neu.airchina.servicemanage.ServiceOrderPayActivity;
import com.neu.airchina.travel.TravelUtils;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * 付费选座预定页
 */
@NBSInstrumented
public class ReservationServiceCommitActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Message codes handled by the handler below; submitBooking also sends the bare codes 4 and 5
     * for an empty contact name or contact phone, so those two values must not be reused for other
     * constants.
     */
    private static final int MSG_SESSION_EXPIRED = 1;
    private static final int MSG_ORDER_SUCCESS = 100;
    private static final int MSG_TOAST_ERROR = 200;
    private static final int MSG_FOCUS_PASSWORD = 101;
    /**
     * Bundle from the launching intent, assigned in initListener; onClick, submitBooking,
     * refreshPriceDisplay, loadCoupons and both list builders read it, so none of them may run
     * before initListener has set it.
     */
    private Bundle extras;
    // 联系人
    private EditText connectPersonEdit;
    // 联系人手机
    private EditText connectPhoneEdit;
    // 总费用
    private TextView totalMoneyView;
    // 选择的优惠券
    private Map<String, Object> appliedCoupon = new HashMap<String, Object>();
    /**
     * Shows either the number of usable coupons or the type of the applied coupon; written by the
     * handler on MSG_COUPON_COUNT and by refreshPriceDisplay.
     */
    private TextView couponText;
    /** 优惠券集合 */
    private List<Map<String, Object>> coupons = new ArrayList<Map<String, Object>>();
    /** 优惠券选择框控件 */
    private RelativeLayout couponLayout;
    /** 已使用的优惠券显示布局 */
    private LinearLayout couponDescLayout;
    /** 已使用的优惠券显示文字 */
    private TextView couponDescText;
    /**
     * MSG_TOAST_BUSY is sent when the coupon query fails or returns a non-200 status; both codes
     * end in a server-busy message when no text is attached.
     */
    private final int MSG_TOAST_INFO = 12;
    private final int MSG_TOAST_BUSY = 13;
    // 优惠券数量刷新
    private final int MSG_COUPON_COUNT = 123142;

    /**
     * 初始化标题栏
     */
    @Override
    protected void initView() {
        // 初始化titleBar
        View mContainer = getBaseActionBar().getCustomView();
        ((TextView) mContainer.findViewById(R.id.tv_actionbar_title)).setText(getResources().getString(R.string
                .order_detail_info));
        // The left layout finishes the page and the right one returns home; both clicks are routed
        // through this activity's onClick by view id.
        LinearLayout returnLayout = (LinearLayout) mContainer.findViewById(R.id.layout_actionbar_left);
        returnLayout.setVisibility(View.VISIBLE);
        LinearLayout menuLayout = (LinearLayout) mContainer.findViewById(R.id.layout_actionbar_right);
        ImageView menuImage = (ImageView) mContainer.findViewById(R.id.iv_actionbar_right);
        menuImage.setImageResource(R.drawable.actionbar_home);
        menuLayout.setVisibility(View.VISIBLE);
        menuLayout.setOnClickListener(this);
        returnLayout.setOnClickListener(this);
    }

    /**
     * 初始化控件及事件
     */
    @SuppressLint({"ResourceAsColor", "ResourceType"})
    @Override
    protected void initListener() {
        // The content view is set at the start of this method, so every findViewById below depends
        // on this line running first.
        setContentView(R.layout.reservation_service_layout);
        // 预定日期
        TextView orderDateView = (TextView) findViewById(R.id.tv_order_date);
        // 联系人
        connectPersonEdit = (EditText) findViewById(R.id.tv_connect_Person);
        // 联系人手机
        connectPhoneEdit = (EditText) findViewById(R.id.tv_connect_Phone);
        // 总费用
        totalMoneyView = (TextView) findViewById(R.id.tv_total_money);
        // 提交按钮
        Button btnCheckIn = (Button) findViewById(R.id.btn_checkin_checkin);
        // 航班号
        TextView flightNumView = (TextView) findViewById(R.id.flight_num);
        // 出发时间
        TextView startTimeView = (TextView) findViewById(R.id.start_time);
        // 到达时间
        TextView arriveTimeView = (TextView) findViewById(R.id.arrive_time);
        // 出发机场
        TextView startAirportView = (TextView) findViewById(R.id.start_airport);
        // 到达机场
        TextView arriveAirportView = (TextView) findViewById(R.id.arrive_airport);
        // 航班日期
        TextView flightDateView = (TextView) findViewById(R.id.flight_date);
        // 乘机人
        TextView nameView = (TextView) findViewById(R.id.name);
        // 客票号
        TextView ticketNoView = (TextView) findViewById(R.id.ticket_no);
        // 选中座位
        TextView seatNumView = (TextView) findViewById(R.id.seat_num);
        // 座位费用
        TextView seatPriceView = (TextView) findViewById(R.id.seat_price);
        // 联系人编辑按钮
        ImageView connectModify = (ImageView) findViewById(R.id.img_modify1);
        // 联系电话编辑按钮
        ImageView connectPhoneModify = (ImageView) findViewById(R.id.img_modify_phone);
        // 座位费用文字描述
        TextView tvSeatTextDesc = (TextView) findViewById(R.id.tv_seat_text_desc);
        // 优惠券数量显示
        couponText = (TextView) findViewById(R.id.tv_coupon);
        // 优惠券选择框
        couponLayout = (RelativeLayout) findViewById(R.id.layout_spinner);
        couponLayout.setOnClickListener(this);
        // 已选优惠券描述布局
        couponDescLayout = (LinearLayout) findViewById(R.id.ll_coupon_desc);
        // 已选优惠券描述文本
        couponDescText = (TextView) findViewById(R.id.tv_coupon_desc);
        // 选中座位
        TextView tvSeatTv = (TextView) findViewById(R.id.seat_tv);
        // The intent is read here once and its extras stored in the extras field further down.
        Intent intent = getIntent();
        // 提交预订申请按钮
        btnCheckIn.setOnClickListener(this);
        // 联系人编辑按钮
        connectModify.setOnClickListener(this);
        // 联系电话编辑按钮
        connectPhoneModify.setOnClickListener(this);

        // A null user means not logged in: the contact name then stays empty, the phone field is
        // blanked, and coupons are not loaded at the end of this method.
        final UserInfo userinfo = UserManager.getInstance().getUserInfo();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // 显示预定时间为当前系统时间
        orderDateView.setText(sdf.format(new Date()));
        String booker = "";
        if (userinfo != null) {
            // For languages other than en and jn the Chinese surname comes first when it is
            // present, otherwise the Latin first and last name are used.
            if (!"en".equals(TravelUtils.LanguageUtil.getLanguage()) && !"jn".equals(TravelUtils.LanguageUtil.getLanguage())) {
                if (!TextUtils.isEmpty(userinfo.getCNLastName())) {
                    booker = userinfo.getCNLastName() + " " + userinfo.getCNFirstName();
                } else {
                    booker = userinfo.getFirstName() + " " + userinfo.getLastName();
                }
            } else {
                booker = userinfo.getFirstName() + " " + userinfo.getLastName();
            }
            connectPhoneEdit.setText(userinfo.getPhone());
        } else {
            connectPhoneEdit.setText("");
        }

        connectPersonEdit.setText(booker);

        // extras is assumed non-null here; every later read of flight, seat and price data goes
        // through it.
        extras = intent.getExtras();
        String depDate = extras.getString("depDate");
        // The flight number is the carrier code joined with the number, e.g. "XX" and "123" give
        // "XX123"; submitBooking and buildFlightList build the same value.
        flightNumView.setText(extras.getString("airlineCode") + extras.getString("flightNumber"));

        // 航班日期显示处理
        flightDateView.setText(TravelUtils.LanguageUtil.formatDate(context, depDate));
        // 出发机场
        startAirportView.setText(AirportManager.getInstance(context).getAirportName(extras.getString("depAirPortCode")) + " " + extras
                .getString("depMinal"));
        // 到达机场
        arriveAirportView.setText(AirportManager.getInstance(context).getAirportName(extras.getString("arrAirPortCode")) + " " + extras
                .getString("arrMinal"));
        String depTime = extras.getString("depTime");
        String arrTime = extras.getString("arrTime");
        startTimeView.setText(depTime);
        // Only the day parts are compared: if the arrival date is later than the departure date,
        // "+1" is appended to the arrival time. A parse failure is swallowed and leaves the
        // arrival time unset.
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date depDate1 = sdf1.parse(depDate);
            Date ardDate = sdf1.parse(extras.getString("arrDate"));
            if (depDate1.before(ardDate)) {
                arriveTimeView.setText(arrTime + " " + "+1");
            } else {
                arriveTimeView.setText(arrTime);
            }
        } catch (Exception e1) {
        }

        // The displayed cash price comes from totalDiscountPrice, while refreshPriceDisplay and
        // the coupon math use totalPrice.
        String totalPrice = extras.getString("totalDiscountPrice");
        String seatLocation = extras.getString("seatNo");
        nameView.setText(extras.getString("trvlName"));
        String mileagePayFlag = extras.getString("mileagePayFlag");
        // costFlag "F" marks a free seat: the contact block, cost rows, total and coupon selector
        // are hidden and the price reads as the free-seat text.
        if ("F".equals(getIntent().getStringExtra("costFlag"))) {// 免费
            findViewById(R.id.personal_linear).setVisibility(View.GONE);
            findViewById(R.id.tv_seat_cost_desc).setVisibility(View.GONE);
            findViewById(R.id.view_seat_cost_desc_below).setVisibility(View.GONE);
            findViewById(R.id.rl_total_money).setVisibility(View.GONE);
            findViewById(R.id.layout_spinner).setVisibility(View.GONE);
            tvSeatTextDesc.setTextColor(getResources().getColor(R.color.common_hint_gray));
            seatPriceView.setText(R.string.string_seat_choose_unsubscribe_free);
            seatPriceView.setTextColor(getResources().getColor(R.color.red_B100E));
            tvSeatTv.setTextColor(getResources().getColor(R.color.common_dark));
            startAirportView.setTextColor(getResources().getColor(R.color.color_grey_ababa5));
            arriveAirportView.setTextColor(getResources().getColor(R.color.color_grey_ababa5));
        } else {
            // mileagePayFlag "1" means paying in miles, so both price views show totalMileage with
            // the mileage unit; onClick and the password dialog later strip that unit to get the
            // bare number back.
            if ("1".equals(mileagePayFlag)) {
                totalMoneyView.setText(extras.getString("totalMileage") + getResources().getString(R
                        .string.result_mileage));
                seatPriceView.setText(extras.getString("totalMileage") + getResources().getString(R
                        .string.result_mileage));
            } else {
                totalMoneyView.setText("¥" + totalPrice);
                seatPriceView.setText("¥" + totalPrice);
            }
        }
        // 座位
        seatNumView.setText(seatLocation);
        // No ticket number is shown on this page, only a placeholder.
        ticketNoView.setText("--");

        // Moves the cursor to the end of the prefilled contact name so typing appends to it.
        connectPersonEdit.setSelection(connectPersonEdit.getText().length());
        connectPersonEdit.setSelection(connectPersonEdit.getText().length());

        // interFlag "0" is the domestic case; only international mileage payments hide the coupon
        // selector here.
        if ("0".equals(extras.getString("interFlag"))) {// 国内
            ((TextView) findViewById(R.id.tv_seat_cost_desc)).setText(R.string.activity_zhiyin_card_mileage);
            findViewById(R.id.tv_seat_text_desc).setVisibility(View.INVISIBLE);
            EventTracker.onEvent(context, "2080031I");
        } else {// 国际
            EventTracker.onEvent(context, "2080031D");
            if ("1".equals(mileagePayFlag)) {
                couponLayout.setVisibility(View.GONE);
            }
        }
        // 未登录不必加载优惠券
        if (UserManager.getInstance().getUserInfo() != null) {
            // Coupons are requested only for a logged-in user, matching the null check made at the
            // top of this method.
            loadCoupons();
        }
    }

    /**
     * 控件点击事件处理
     */
    @Override
    public void onClick(View v) {
        // Every path out of this method must call onClickEventExit to pair with this enter call,
        // which is why the early returns below call it too.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            // The password dialog opens only for mileage payment with a non-zero totalMileage and
            // a displayed total that is not "0"; after a domestic coupon refreshPriceDisplay shows
            // "0" plus the unit, so the strip leaves "0" and submitBooking runs with an empty
            // password.
            case R.id.btn_checkin_checkin:
                // 如果是公里数付款 需要弹出六位数密码 转入六位数密码页面
                if ("1".equals(extras.getString("mileagePayFlag")) && !"0".equals(extras.getString("totalMileage"))
                        && !"0".equals(totalMoneyView.getText().toString().replace(getString(R.string.result_mileage),
                        ""))) {
                    if ("0".equals(extras.getString("interFlag")))
                        EventTracker.onEvent(context, "0103010102D");
                    else {
                        EventTracker.onEvent(context, "0103010102I");
                    }
                    // submitBooking is called later from the dialog, once six digits have been
                    // entered.
                    showPasswordDialog();
                } else {
                    // An empty password marks a non-mileage or zero-cost booking; trackPaymentMode
                    // uses that to pick its label.
                    submitBooking("");
                }
                break;
            case R.id.img_modify1:
                // 联系人输入框获取焦点
                connectPersonEdit.requestFocus();
                break;
            case R.id.img_modify_phone:
                connectPhoneEdit.requestFocus();
                break;
            case R.id.layout_actionbar_left:
                finish();
                break;
            case R.id.layout_actionbar_right:
                EventTracker.onEventWithLabel(context, "0002", getString(R.string.order_detail_info));
                // CLEAR_TOP removes the activities stacked above HomeActivity before this page
                // finishes.
                Intent intent = new Intent(this, HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
            case R.id.layout_spinner:
                // 滑出优惠券
                if ("1".equals(extras.getString("mileagePayFlag"))) {
                    if ("0".equals(extras.getString("totalMileage"))) {
                        DialogUtils.showMessage(this, getString(R.string.trip_chose_is_free));
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                } else {
                    // A cash price that converts to 0 counts as free; the mileage branch above
                    // compares the raw string with "0" instead.
                    if (StringUtils.toInt(extras.getString("totalDiscountPrice", "")) == 0) {
                        DialogUtils.showMessage(this, getString(R.string.trip_chose_is_free));
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                }
                // The list is filled asynchronously by loadCoupons, so a tap before the query
                // returns finds it empty and shows the no-coupon message.
                if (null != coupons && coupons.size() > 0) {
                    EventTracker.onEvent(context, "208005");
                    showCouponDialog();
                } else {
                    DialogUtils.showMessage(context, getString(R.string.tip_no_use_coupon));
                }
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 密码输入框
     */
    private void showPasswordDialog() {
        // The digit buffer is local to each dialog, so every opening starts from an empty
        // password; the inner listeners below share it.
        StringBuffer passwordBuilder = new StringBuffer();
        passwordBuilder.delete(0, passwordBuilder.length());
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        Dialog dialog = new Dialog(context, R.style.radiusDialog);
        View layoutView = View.inflate(context, R.layout.dialog_password_six, null);
        dialog.addContentView(layoutView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.WRAP_CONTENT));
        LinearLayout pswLayout = (LinearLayout) layoutView.findViewById(R.id.ll_password_all);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) pswLayout.getLayoutParams();
        // Width rule: on a 1080 px screen at density 3, 360 dp is 1080 px, so the row is 300 dp =
        // 900 px wide and 150 px high; on a 700 px screen at density 2 it is 700 - 80 = 620 px
        // wide and 620 / 6 = 103 px high.
        int screenWidth = DeviceUtil.getScreenWidth(this);
        if (screenWidth >= TravelUtils.LanguageUtil.dip2px(context, 360.0F)) {
            layoutParams.width = TravelUtils.LanguageUtil.dip2px(context, 300.0F);
        } else {
            layoutParams.width = screenWidth - TravelUtils.LanguageUtil.dip2px(context, 40.0F);
        }
        // One sixth of the width gives six square digit cells.
        layoutParams.height = layoutParams.width / 6;
        pswLayout.setLayoutParams(layoutParams);
        TextView mileageAccountView = (TextView) layoutView.findViewById(R.id.tv_mileage_account);
        TextView thisTicketView = (TextView) layoutView.findViewById(R.id.tv_this_ticket);
        TextView passwordOneView = (TextView) layoutView.findViewById(R.id.tv_password_one);
        TextView passwordTwoView = (TextView) layoutView.findViewById(R.id.tv_password_two);
        TextView passwordThreeView = (TextView) layoutView.findViewById(R.id.tv_password_three);
        TextView passwordFourView = (TextView) layoutView.findViewById(R.id.tv_password_four);
        TextView passwordFiveView = (TextView) layoutView.findViewById(R.id.tv_password_five);
        TextView passwordSixView = (TextView) layoutView.findViewById(R.id.tv_password_six);
        Button btCancel = (Button) layoutView.findViewById(R.id.bt_book_cancel);
        // The confirm button and the input are final so the listeners created further down can
        // reach them.
        final Button btConfirm = (Button) layoutView.findViewById(R.id.bt_book_confirm);
        final EditText passwordInput = (EditText) layoutView.findViewById(R.id.et_password_six);
        final TextView passwordViews[] = {passwordOneView, passwordTwoView, passwordThreeView, passwordFourView,
                passwordFiveView, passwordSixView};
        // 初始化确认按钮为不可点击状态
        btConfirm.setClickable(false);

        // Needs a logged-in user, since getMileage is read from the current UserInfo without a
        // null check here.
        mileageAccountView.setText(String.format(getResources().getString(R.string.mileage_account), userInfo
                .getMileage()));
        // The required miles are taken from the total view with the mileage unit removed, so they
        // follow any coupon shown there.
        thisTicketView.setText(String.format(getResources().getString(R.string.this_ticket_min), totalMoneyView.getText
                ().toString().replace(getString(R.string.result_mileage), "")));
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.BLUE);
        SpannableStringBuilder spannableString = new SpannableStringBuilder(thisTicketView.getText().toString());
        final SpannableStringBuilder accountSpan = new SpannableStringBuilder(mileageAccountView.getText().toString());
        // The blue span runs from a fixed start offset to a fixed distance from the end of each
        // formatted string, with different offsets per language; the offsets depend on the wording
        // of those string resources, so changing that text means changing these numbers too.
        if ("en".equals(TravelUtils.LanguageUtil.getLanguage())) {
            spannableString.setSpan(blueSpan, 5, thisTicketView.getText().length() - 24, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            accountSpan.setSpan(blueSpan, 9, mileageAccountView.getText().length() - 27, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if ("jn".equals(TravelUtils.LanguageUtil.getLanguage())) {
            spannableString.setSpan(blueSpan, 6, thisTicketView.getText().length() - 9, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            accountSpan.setSpan(blueSpan, 5, mileageAccountView.getText().length() - 9, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableString.setSpan(blueSpan, 6, thisTicketView.getText().length() - 2, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            accountSpan.setSpan(blueSpan, 6, mileageAccountView.getText().length() - 2, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        thisTicketView.setText(spannableString);
        mileageAccountView.setText(accountSpan);

        // Touches outside the dialog do not close it; only cancel, confirm or the keyboard action
        // do.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        //对EditText获取焦点，并弹出软键盘
        Message msgObj = new Message();
        // The focus and keyboard request is posted 200 ms later so it runs after the dialog has
        // been shown; the handler's MSG_FOCUS_PASSWORD case does the work.
        msgObj.what = MSG_FOCUS_PASSWORD;
        msgObj.obj = passwordInput;
        handler.sendMessageDelayed(msgObj, 200);

        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field at the end of this method fires this callback again with
                // empty text, and this return stops that second call from doing anything.
                if (s.toString().length() == 0) {
                    return;
                }
                // Each keystroke is appended to the buffer and the field is emptied, so the
                // buffer, not the EditText, holds the password.
                if (passwordBuilder.length() < 6) {
                    passwordBuilder.append(s.toString());
                    int length = passwordBuilder.toString().length();
                    if (length <= 6) {
                        //输入六位数密码后确定按钮状态改变
                        if (length == 6) {
                            btConfirm.setClickable(true);
                            btConfirm.setTextColor(getResources().getColor(R.color.blue));
                        } else {
                            btConfirm.setClickable(false);
                            btConfirm.setTextColor(getResources().getColor(R.color.common_gray));
                        }
                        if (length == 6) {
                            passwordViews[5].setBackgroundResource(R.drawable.bg_six_pass_oval);
                        }
                        // Dot index follows the buffer length: after the third digit
                        // passwordViews[2] becomes visible.
                        passwordViews[length - 1].setVisibility(View.VISIBLE);
                    }
                }
                // Emptying the field keeps the EditText from holding the digits and lets the next
                // key arrive as a fresh change.
                s.delete(0, s.length());
            }
        });
        passwordInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Delete is handled on key-up only, so one press removes one digit; down events
                // fall through to return false.
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        int length = passwordBuilder.toString().length();
                        // With an empty buffer the event is not consumed.
                        if (length == 0) {
                            return false;
                        }
                        if (length > 0 && length <= 6) {
                            // The last digit is removed, then the dot at the old length minus one
                            // is hidden, e.g. going from 4 to 3 hides passwordViews[3].
                            passwordBuilder.delete(length - 1, length);
                        }
                        if (length <= 6) {
                            if (length == 6) {
                                // The sixth dot had its filled background set on the sixth digit,
                                // so it is reset here when that digit is removed.
                                passwordViews[5].setBackgroundResource(R.color.white);
                            }
                            passwordViews[length - 1].setVisibility(View.INVISIBLE);
                            btConfirm.setClickable(false);
                            btConfirm.setTextColor(getResources().getColor(R.color.common_gray));
                        }
                        // Consuming the key stops the EditText from applying its own delete as
                        // well.
                        return true;
                    }
                }
                return false;
            }
        });
        passwordInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done, Go or a plain enter submits only when exactly six digits are buffered;
                // otherwise the action is not consumed.
                if ((actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL
                        || actionId == EditorInfo.IME_ACTION_GO) && passwordBuilder.toString().length() == 6) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(passwordInput.getWindowToken(), 0);
                    // The keyboard is hidden and the dialog dismissed before submitBooking shows
                    // its loading dialog.
                    dialog.dismiss();
                    // 提交预订
                    submitBooking(passwordBuilder.toString());
                    return true;
                }
                return false;
            }
        });
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(passwordInput.getWindowToken(), 0);
                // Cancelling only closes the dialog; no booking request is made.
                EventTracker.onEvent(context, "20800702");
                dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The click listener checks the length again, since clickable is only a visual gate
        // updated by the watchers.
        btConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (passwordBuilder.toString().length() == 6) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(passwordInput.getWindowToken(), 0);
                    EventTracker.onEvent(context, "20800701");
                    // 提交预订
                    submitBooking(passwordBuilder.toString());
                    // Here the booking starts before the dialog is dismissed, the reverse of the
                    // keyboard-action path.
                    dialog.dismiss();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Tapping the digit row posts the same delayed focus message, bringing the keyboard back
        // if it was closed.
        pswLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                Message msgObj = new Message();
                msgObj.what = MSG_FOCUS_PASSWORD;
                msgObj.obj = passwordInput;
                handler.sendMessageDelayed(msgObj, 200);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * 提交预订申请
     */
    public void submitBooking(String password) {
        // The loading dialog is shown before validation; the handler hides it when it processes
        // the 4 or 5 message.
        DialogUtils.showLoadingDialog(context, getResources().getString(com.chad.library.R.string.loading));
        final Map<String, Object> params = new HashMap<String, Object>();
        // 乘机人联系方式
        String connectPerson = connectPersonEdit.getText().toString();
        String connectPhone = connectPhoneEdit.getText().toString();
        // Validation only rejects empty strings; whitespace-only contact data passes.
        if ("".equals(connectPerson)) {
            handler.sendEmptyMessage(4);
            return;
        }
        if ("".equals(connectPhone)) {
            handler.sendEmptyMessage(5);
            return;
        }
        // 统计
        EventTracker.onEvent(context, "208007");
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        // Without a logged-in user the loading dialog is removed and the login page opened with
        // this page named as the source.
        if (userInfo == null) {
            DialogUtils.dismissLoadingDialog();
            AppConstants.loginSourcePage = "付费选座预定页面";
            startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        // Most values are copied from extras with "" as default; dstTerminal has no default and
        // may be null.
        params.put("carrFlightNo", extras.getString("airlineCode", "") + extras.getString("flightNumber", ""));
        // A logged-out user is sent to the login page above.
        params.put("userId", userInfo.getUserId());
        params.put("departDate", extras.getString("depDate", ""));
        params.put("departureTime", extras.getString("depTime", ""));
        params.put("departCityCode", extras.getString("depAirPortCode", ""));
        params.put("arriCityCode", extras.getString("arrAirPortCode", ""));
        params.put("serviceClass", extras.getString("classOfService", ""));
        params.put("trvlName", extras.getString("trvlName", ""));
        params.put("seatLocation", extras.getString("seatNo", ""));
        params.put("ticketNo", extras.getString("ticketNumber", ""));
        params.put("connectPerson", connectPerson);
        params.put("connectPhone", connectPhone);
        // 起飞航站楼
        params.put("orgTerminal", extras.getString("depMinal", ""));
        // 达到航站楼
        params.put("dstTerminal", extras.getString("arrMinal"));
        // Arrival date and time come straight from extras as passed in, in their original form.
        params.put("arrivalDate", extras.getString("arrDate", ""));
        params.put("arrivalTime", extras.getString("arrTime", ""));
        params.put("idNo", extras.getString("certId", ""));
        params.put("idtype", extras.getString("certType", ""));
        params.put("vipCard", extras.getString("cardZhiYinNo", ""));
        params.put("trvlType", extras.getString("travelType", ""));
        params.put("vipLevel", extras.getString("cardLevel", ""));
        params.put("seatType", extras.getString("costFlag", ""));
        params.put("mobileType", "Android");
        params.put("mobileIp", DeviceUtil.getIpAddress(this));
        params.put("mobileSysVer", DeviceUtil.getDeviceInfo().get("version_release"));
        params.put("version", "1");
        params.put("uuid", extras.getString("uuid", ""));
        params.put("payType", extras.getString("mileagePayFlag", ""));
        params.put("disMoney", extras.getString("totalDiscountPrice", ""));
        params.put("payMileage", extras.getString("totalMileage", ""));
        params.put("mId", userInfo.getmId());
        params.put("zhiYinKa", userInfo.getZiYinNo());
        params.put("password", password);
        // travelFlag defaults to "0" when missing or empty.
        params.put("travelFlag", TextUtils.isEmpty(extras.getString("travelFlag", "")) ? "0" : extras.getString
                ("travelFlag", ""));
        // A non-empty appliedCoupon means the user confirmed a coupon in showCouponDialog.
        if (!appliedCoupon.isEmpty()) {
            // 优惠券编号
            params.put("ecId", StringUtil.valueOf(appliedCoupon.get("couponCode")));
            //优惠券验证码
            params.put("ecCheckCode", StringUtil.valueOf(appliedCoupon.get("couponCheckcode")));
            params.put("couponUserCrNo", StringUtil.valueOf(appliedCoupon.get("couponUserCrNo")));
            // Domestic bookings with a coupon send total "0" and flag the additional service time
            // as "true".
            if ("0".equals(extras.getString("interFlag"))) {
                params.put("total", "0");
                params.put("additionalServiceTimeFlag", "true");
            } else {
                params.put("additionalServiceTimeFlag", "false");
                // 优惠后金额最低为0
                int costMoney = Integer.parseInt(extras.getString("totalPrice", "0")) - Integer.parseInt(StringUtil.valueOf
                        (appliedCoupon.get("couponAmount")));
                // International coupon total is totalPrice minus couponAmount, floored at zero:
                // 100 - 30 sends "70", 100 - 150 sends "0". Both values must parse as integers.
                params.put("total", String.valueOf(costMoney <= 0 ? 0 : costMoney));
            }
        } else {
            params.put("ecId", "");
            params.put("ecCheckCode", "");
            params.put("couponUserCrNo", "");
            params.put("additionalServiceTimeFlag", "false");
            // Without a coupon the total sent is the discounted price used for display.
            params.put("total", extras.getString("totalDiscountPrice", ""));
        }
        // Tracking runs before the request so the payment mode is recorded even if the request
        // fails.
        trackPaymentMode(password, extras.getString("interFlag"));
        params.put("seatvaluelevel", extras.getString("seatvaluelevel", ""));
        // The request runs on a new thread; its result reaches bookSeatListener, which posts UI
        // work through the handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if ("0.0.0.0".equals(params.get("mobileIp").toString())) {
                    params.put("mobileIp", DeviceUtil.getLocalIpAddress());
                }
                WlRequestHelper.request("ACPaySelSeat", "bookSeat", bookSeatListener, "zh_CN", params);
            }
        }).start();
    }

    /**
     * 统计支付方式
     */
    private void trackPaymentMode(String password, String interFlag) {
        // 支付方式
        if ("0".equals(interFlag)) {//国内
            // Domestic labels: an empty password with a coupon, an empty password without one, or
            // a mileage payment.
            if (StringUtils.isEmpty(password)) {
                if (!appliedCoupon.isEmpty()) {
                    EventTracker.onEventWithLabel(context, "208007", "国内代金券");
                } else {
                    EventTracker.onEventWithLabel(context, "208007", "国内免费");
                }
            } else {
                EventTracker.onEventWithLabel(context, "208007", "国内里程");
            }
        } else {//国际
            // International labels add a cash-after-coupon case: with a coupon the remaining
            // amount is computed as in submitBooking, and 0 versus above 0 picks between the two
            // coupon labels.
            EventTracker.onEvent(context, "208003D");
            if (StringUtils.isEmpty(password)) {
                if (!appliedCoupon.isEmpty()) {
                    int costMoney = Integer.parseInt(extras.getString("totalPrice", "0")) - Integer.parseInt
                            (StringUtil.valueOf(appliedCoupon.get("couponAmount")));
                    costMoney = costMoney <= 0 ? 0 : costMoney;
                    if (costMoney == 0) {
                        EventTracker.onEventWithLabel(context, "208007", "国际优惠券");
                    } else {
                        EventTracker.onEventWithLabel(context, "208007", "国际优惠券+现金");
                    }
                } else {
                    // Without a coupon or password, a discounted price above zero is tracked as
                    // cash, otherwise as free.
                    if (StringUtils.toInt(extras.getString("totalDiscountPrice", "")) > 0) {
                        EventTracker.onEventWithLabel(context, "208007", "国际现金");
                        EventTracker.onEvent(context, "0103010103I");

                    } else {
                        EventTracker.onEventWithLabel(context, "208007", "国际免费");
                    }
                }
            } else {
                EventTracker.onEventWithLabel(context, "208007", "国际里程");
            }
        }
    }

    /**
     * 选座收费申请回调方法 <li>回调成功，提示预约成功</li> <li>失败，走失败处理流程</li>
     */
    private WLResponseListener bookSeatListener = new WLResponseListener() {
        @Override
        public void onFailure(WLFailResponse arg0) {
            // A transport failure only posts a network-error message; the handler dismisses the
            // loading dialog after showing it.
            handler.obtainMessage(MSG_TOAST_ERROR, getResources().getString(
                    R.string.tip_error_network)).sendToTarget();
        }

        @Override
        public void onSuccess(WLResponse wlResponse) {
            JSONObject data = wlResponse.getResponseJSON();
            // statusCode "200" means the call reached the service; the business result is in
            // resp.code, and the order data is read from the "reasult" key.
            String status = data.optString("statusCode");
            if ("200".equals(status)) {
                JSONObject body = data.optJSONObject("resp");
                JSONObject obj = body.optJSONObject("reasult");
                String code = body.optString("code");

                // On success the page to open depends on the payment flag first and then on
                // registerStatus.
                if (AppConstants.CODE_SUCCESS.equals(code)) {
                    // 先判断mileagePayFlag
                    String registerStatus = obj.optString("registerStatus");
                    // 里程付款
                    if ("1".equals(extras.getString("mileagePayFlag", "0"))) {
                        //跳转里程的成功页
                        Intent intent = new Intent(context, PaySeatSuccessActivity.class);
                        // The miles success page receives all original extras plus the order
                        // number; totalAmount is added only when the total shows a ¥ amount.
                        intent.putExtras(extras);
                        String orderMonery = totalMoneyView.getText().toString();
                        if (orderMonery.contains("¥"))
                            intent.putExtra("totalAmount", orderMonery.replace("¥", ""));
                        intent.putExtra("travelFlag", extras.getString("travelFlag"));
                        intent.putExtra("orderId", obj.optString("registerNumber"));
                        startActivity(intent);
                    } else if ("3".equals(registerStatus)) {
                        // registerStatus "3" and "2" both go to the success handling in the
                        // handler, which picks the success page.
                        handler.obtainMessage(MSG_ORDER_SUCCESS, obj.optString("registerNumber")).sendToTarget();
                    } else if ("1".equals(registerStatus)) {
                        // registerStatus "1" needs a cash payment: the payment page gets the
                        // extras, the displayed total without ¥, seat, class, order id and
                        // creation time.
                        String orderId = obj.optString("registerNumber");
                        String orderMonery = totalMoneyView.getText().toString();
                        Intent intent = new Intent(context, ServiceOrderPayActivity.class);
                        // 从上一个页面拿到所有的值
                        intent.putExtras(extras);
                        // 放入费用
                        intent.putExtra("costMoney", orderMonery.replace("¥", ""));
                        intent.putExtra("seatNum", extras.getString("seatNo", ""));
                        intent.putExtra("seatClass", extras.getString("classOfService", ""));
                        intent.putExtra("orderId", orderId);
                        intent.putExtra("orderTime", obj.optString("creatDate"));
                        intent.putExtra("travelFlag", extras.getString("travelFlag"));
                        startActivity(intent);
                    } else if ("2".equals(registerStatus)) {
                        handler.obtainMessage(MSG_ORDER_SUCCESS, obj.optString("registerNumber")).sendToTarget();
                    }
                } else if ("04029988".equals(code)) {
                    // This code ends the session: the handler shows the server message and, on
                    // confirm, logs out and opens login.
                    handler.obtainMessage(MSG_SESSION_EXPIRED, body.optString("msg")).sendToTarget();
                } else {
                    // Other business codes are tracked with the server message and shown to the
                    // user.
                    String msg = body.optString("msg");
                    EventTracker.onEventWithLabel(context, "208009", msg);
                    handler.obtainMessage(MSG_TOAST_ERROR, msg).sendToTarget();
                }
            } else {
                // A non-200 status shows the server-busy text.
                handler.obtainMessage(MSG_TOAST_ERROR, getResources().getString(R.string
                        .tip_error_server_busy)).sendToTarget();
            }
            // The loading dialog is dismissed on the UI thread after any success-path reply,
            // whatever the branch.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DialogUtils.dismissLoadingDialog();
                }
            });
        }
    };
    /**
     * handler提示操作
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Loading is hidden before the finishing check so the spinner is cleared even when the
            // page is closing and nothing else is shown.
            hideLoading();
            if (isFinishing()) {
                return;
            }
            switch (msg.what) {
                case MSG_SESSION_EXPIRED:
                    String message = (String) msg.obj;
                    // Logout happens only when the user confirms; hideOnBack is passed to the
                    // login page.
                    DialogUtils.showConfirmMessage(context, message, new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            UserManager.logout(context);
                            Intent intent = new Intent(context, LoginActivity.class);
                            intent.putExtra("hideOnBack", "hideOnBack");
                            ReservationServiceCommitActivity.this.startActivity(intent);
                        }
                    });
                    break;
                // 跳转到关注付费选座结果页面
                case MSG_ORDER_SUCCESS:
                    String orderId = (String) msg.obj;
                    // The check is on the key's presence, not its value, so any booking started
                    // with a mileagePayFlag extra, even "0", goes to the miles success page.
                    if (extras.containsKey("mileagePayFlag")) {
                        //支付成功跳转里程的成功页面
                        Intent intent = new Intent(context, PaySeatSuccessActivity.class);
                        intent.putExtras(extras);
                        String orderMonery = totalMoneyView.getText().toString();
                        if (orderMonery.contains("¥"))
                            intent.putExtra("totalAmount", orderMonery.replace("¥", ""));
                        intent.putExtra("travelFlag", extras.getString("travelFlag"));
                        intent.putExtra("orderId", orderId);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, PayPackageSuccessActivity.class);
                        intent.putExtras(extras);
                        intent.putExtra("orderId", orderId);
                        String orderMonery = totalMoneyView.getText().toString();
                        if (orderMonery.contains("¥"))
                            intent.putExtra("totalAmount", orderMonery.replace("¥", ""));
                        startActivity(intent);
                    }
                    break;
                case MSG_TOAST_ERROR:
                    String result = (String) msg.obj;
                    // An empty server message falls back to the server-busy text.
                    if (!TextUtils.isEmpty(result)) {
                        DialogUtils.showMessage(context, result);
                    } else {
                        DialogUtils.showMessage(context, getResources().getString(R.string.tip_error_server_busy));
                    }
                    break;
                // 校验出错，联系人为空
                case 4:
                    ToastUtil.show(context, getString(R.string.connect_person));
                    break;
                // 校验出错，联系人电话为空
                case 5:
                    ToastUtil.show(context, getString(R.string.connect_phone));
                    break;
                case MSG_TOAST_INFO:
                    if (msg.obj != null) {
                        // A message object is shown as text; without one the server-busy text is
                        // shown.
                        DialogUtils.showMessage(context, msg.obj.toString());
                        String trackLabel = "l.event=填写信息页;" + msg.obj.toString() + "。&event.value=0";
                    } else
                        DialogUtils.showMessage(context, getString(R.string.tip_error_server_busy));

                    break;
                case MSG_TOAST_BUSY:
                    DialogUtils.showMessage(context, getString(R.string.tip_error_server_busy));
                    break;
                case MSG_FOCUS_PASSWORD:
                    // The password field is made focusable and focused before the keyboard is
                    // requested, otherwise showSoftInput has no focused view to attach to.
                    EditText passwordInput = (EditText) msg.obj;
                    if (passwordInput != null) {
                        passwordInput.setFocusable(true);
                        passwordInput.setFocusableInTouchMode(true);
                        passwordInput.requestFocus();
                        InputMethodManager inputManager = (InputMethodManager) passwordInput.getContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(passwordInput, 0);
                    }
                    break;
                // 优惠券
                case MSG_COUPON_COUNT:
                    // Reads the list filled by loadCoupons; zero coupons shows the no-coupon text,
                    // otherwise the count is formatted into the label.
                    int couponCount = coupons.size();
                    if (couponCount == 0) {// 无可用优惠券
                        couponText.setText(getString(R.string.tip_no_use_coupon));
                    } else {
                        couponText.setText(String.format(getString(R.string.string_use_number), couponCount));
                    }
                    break;
            }
            // Every message ends by dismissing the shared loading dialog.
            DialogUtils.dismissLoadingDialog();
        }
    };

    @Override
    protected void onDestroy() {
        // Removes a loading dialog that may still be showing when the page is destroyed.
        DialogUtils.dismissLoadingDialog();
        super.onDestroy();
    }

    private void showCouponDialog() {
        // The popup fills the screen over a translucent background; focusable and
        // outside-touchable let back and outside taps close it.
        final View contentView = View.inflate(context, R.layout.layout_dialog_coupon, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x20000000));
        popupWindow.setAnimationStyle(R.style.popup_animation);
        final TextView tvConfirm = (TextView) contentView.findViewById(R.id.tv_coupon_confirm);
        View footer = View.inflate(context, R.layout.item_footer_coupon, null);
        final CheckBox cb = (CheckBox) footer.findViewById(R.id.cb_youhuiquan);
        ListView listView = (ListView) contentView.findViewById(R.id.lv_coupon_info);
        // The footer row is the "no coupon" option; its checkbox and the coupons' couponCheck
        // marks together hold the current choice.
        listView.addFooterView(footer);
        // The adapter shares the coupons list, so marks changed here show after refresh.
        final CouponAdapter couponAdapter = new CouponAdapter(context, coupons, R.layout.item_dialog_coupon);
        listView.setAdapter(couponAdapter);
        // 根据优惠券数量设置列表高度
        if (coupons.size() >= 3) {
            // List height is 280 dp for three or more coupons and 200 dp for two; with one the
            // layout height is kept.
            listView.getLayoutParams().height = TravelUtils.LanguageUtil.dip2px(context, 280.0F);
        } else if (coupons.size() >= 2) {
            listView.getLayoutParams().height = TravelUtils.LanguageUtil.dip2px(context, 200.0F);
        }
        // Shown at the bottom of the content view's window.
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        // 不使用优惠券选项
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // 若当前选择为“不使用优惠券”则保持选中状态
                if (cb.isChecked()) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                } else {
                    // Choosing the footer clears every coupon mark, then ticks the footer so
                    // nothing else stays selected.
                    for (Map<String, Object> coupon : coupons) {
                        if ("1".equals(StringUtil.valueOf(coupon.get("couponCheck")))) {
                            coupon.put("couponCheck", "0");
                        }
                    }
                }
                if (couponAdapter != null) {
                    couponAdapter.refresh(coupons);
                }
                cb.setChecked(true);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // With the footer unticked, the first coupon marked "1" is merged into
                // appliedCoupon; the popup stays open if none is marked.
                if (!cb.isChecked()) {
                    for (int i = 0; i < coupons.size(); i++) {
                        Map<String, Object> coupon = coupons.get(i);
                        if ("1".equals(StringUtil.valueOf(coupon.get("couponCheck")))) {
                            appliedCoupon.putAll(coupon);
                            break;
                        }
                    }
                    if (!appliedCoupon.isEmpty()) {
                        popupWindow.dismiss();
                    }
                } else {
                    // With the footer ticked the applied coupon is cleared, so the price returns
                    // to its full value.
                    popupWindow.dismiss();
                    appliedCoupon.clear();
                }
                // Runs after every confirm tap, so totals and labels follow appliedCoupon whether
                // or not the popup closed.
                refreshPriceDisplay();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // 子项点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                // The null check skips rows without item data, such as a footer. Every mark is
                // cleared first, so after the tap exactly the tapped coupon carries couponCheck
                // "1".
                Map<String, Object> coupon = (Map<String, Object>) parent.getItemAtPosition(position);
                if (null != coupon) {
                    for (Map<String, Object> item : coupons) {
                        if ("1".equals(StringUtil.valueOf(item.get("couponCheck")))) {
                            item.put("couponCheck", "0");
                        }
                    }
                    if (!"1".equals(StringUtil.valueOf(coupon.get("couponCheck")))) {
                        coupon.put("couponCheck", "1");
                    } else {
                        coupon.put("couponCheck", "0");
                    }
                }
                // Picking a coupon unticks the footer, keeping the two choices exclusive.
                if (cb.isChecked()) {
                    cb.setChecked(false);
                }
                if (couponAdapter != null) {
                    couponAdapter.refresh(coupons);
                }
                NBSActionInstrumentation.onItemClickExit();
            }
        });
        // A tap on the popup's root view closes it without changing appliedCoupon.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                popupWindow.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * 优惠券集合adapter
     */
    class CouponAdapter extends BaseListAdapter<Map<String, Object>> {

        /**
         * Binds one coupon map per row; every field read below is converted with toString, so each
         * row needs these keys present.
         */
        public CouponAdapter(Context context, List<Map<String, Object>> data, int resource) {
            super(context, data, resource);
        }

        @Override
        public void bindView(ViewHolder helper, Map<String, Object> item) {
            // 优惠券金额
            TextView couponPriceText = (TextView) helper.getView(R.id.tv_coupon_price);
            // 优惠券使用期限
            TextView couponDateText = (TextView) helper.getView(R.id.tv_coupon_date);
            // 优惠券类型描述
            TextView typeText = (TextView) helper.getView(R.id.tv_coupon_title);
            // 优惠券使用条件
            TextView couponLimitText = (TextView) helper.getView(R.id.tv_coupon_limit);
            // 使用人条件
            TextView passengerLimitText = (TextView) helper.getView(R.id.tv_coupon_limit_person);
            CheckBox cb = (CheckBox) helper.getView(R.id.cb_youhuiquan);
            // Amount is shown with ¥; if additionalServiceTimeFlag is true the text is replaced
            // further down.
            couponPriceText.setText("¥" + item.get("couponAmount").toString());
            couponDateText.setText(item.get("validStartDate").toString() + getResources().getString(R.string.to) +
                    item.get("validEndDate").toString());
            typeText.setText(item.get("couponType").toString());
            couponLimitText.setText(item.get("lowPriceLimit").toString());
            passengerLimitText.setText(item.get("couponUserLimitDesc").toString());
            // 优惠券选择效果刷新
            if (item.get("couponCheck") == null || "0".equals(item.get("couponCheck").toString())) {
                // A missing or "0" couponCheck shows unticked; any other value shows ticked.
                cb.setChecked(false);
            } else {
                cb.setChecked(true);
            }
            // additionalServiceTimeFlag must be a Boolean here, since it is cast directly; when
            // true the price text shows additionalServiceTimeLag instead.
            if (item.containsKey("additionalServiceTimeFlag")) {
                if ((boolean) item.get("additionalServiceTimeFlag")) {
                    couponPriceText.setText(item.get("additionalServiceTimeLag").toString());
                }
            }
        }
    }

    /**
     * 请求优惠券列表
     */
    private void loadCoupons() {
        // The request is tracked even if no user is logged in.
        EventTracker.onEvent(context, "208004");
        final UserInfo userInfo = UserManager.getInstance().getUserInfo();
        // The caller already checks for a logged-in user; the else branch sends a logged-out user
        // to login.
        if (userInfo != null) {
            showLoading();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Query parameters describe the trip, the member and the price for the coupon
                    // service; shareFlag, isBack, productType and openJawFlag are fixed values.
                    Map<String, Object> params = new ConcurrentHashMap<String, Object>();
                    params.put("userId", userInfo.getUserId());
                    params.put("memLevel", userInfo.getPrimaryTierName());// 会员等级
                    params.put("memCrId", userInfo.getCredentialType());// 证件类型
                    params.put("memCrNo", userInfo.getCredentialNum());// 证件号
                    params.put("mid", userInfo.getmId());
                    //总金额
                    params.put("totalPrice", extras.getString("totalDiscountPrice"));
                    //国内国际标识（0国内）
                    params.put("interFlag", extras.getString("interFlag"));
                    //共享航班标识
                    params.put("shareFlag", "0");
                    //是否往返
                    params.put("isBack", "0");
                    //产品类型
                    params.put("productType", "3");

                    //出发城市码
                    params.put("departureCityCode", extras.getString("depAirPortCode", ""));
                    //到达城市码
                    params.put("arrivalCityCode", extras.getString("arrAirPortCode", ""));
                    //航程列表
                    params.put("flightList", buildFlightList());
                    // 旅客列表
                    params.put("passengerList", buildPassengerList());

                    // 版本
                    params.put("version", "1");
                    // 是否OpenJaw 默认传0
                    params.put("openJawFlag", "0");
                    //OpenJaw航程列表
                    params.put("openJawList", new ArrayList<Map<String, String>>());
                    WlRequestHelper.request("ACCoupon", "qryUsableCoupons", new WLResponseListener() {
                        @Override
                        public void onSuccess(WLResponse wlResponse) {
                            JSONObject data = wlResponse.getResponseJSON();
                            String status = data.optString("statusCode");
                            if ("200".equals(status)) {
                                JSONObject obj = data.optJSONObject("resp");
                                String code = obj.optString("code");
                                if (AppConstants.CODE_SUCCESS.equals(code)) {
                                    // Coupons from a successful reply are appended to the shared
                                    // list; other codes add nothing.
                                    coupons.addAll(JsonUtils.toMapList(obj.optString("resbean")));
                                }
                                // The count refresh is sent for any 200 reply, so a failed
                                // business code still shows the no-coupon text.
                                handler.sendEmptyMessage(MSG_COUPON_COUNT);
                            } else {
                                // Non-200 replies and failures show server-busy instead of a
                                // count.
                                handler.sendEmptyMessage(MSG_TOAST_BUSY);
                            }
                        }

                        @Override
                        public void onFailure(WLFailResponse wlFailResponse) {
                            handler.sendEmptyMessage(MSG_TOAST_BUSY);
                        }
                    }, "zh_CN", params);
                }
            }).start();
        } else {
            // Without a user the login page is opened, naming this page as the source.
            AppConstants.loginSourcePage = "付费选座预定页面";
            startActivity(new Intent(context, LoginActivity.class));
        }
    }

    private void refreshPriceDisplay() {
        // Domestic and international totals use different units, so each has its own branch.
        if ("0".equals(extras.getString("interFlag"))) {
            //选择了优惠券则价格显示为优惠券金额，未选择则显示为里程金额
            if (!appliedCoupon.isEmpty()) {
                // A domestic coupon covers the whole cost: the total shows 0 with the mileage
                // unit, which makes onClick skip the password dialog.
                int orderMonery = 0;
                String couponType = StringUtil.valueOf(appliedCoupon.get("couponType"));
                totalMoneyView.setText(orderMonery + getResources().getString(R.string.result_mileage));
                couponDescText.setText(couponType);
                couponText.setText(couponType);
                couponDescLayout.setVisibility(View.VISIBLE);
            } else {
                couponDescLayout.setVisibility(View.GONE);
                totalMoneyView.setText(extras.getString("totalMileage") + getResources().getString(R.string
                        .result_mileage));
                // Without a coupon the label goes back to the coupon count.
                handler.sendEmptyMessage(MSG_COUPON_COUNT);
            }
        } else {
            String totalPrice = extras.getString("totalPrice");
            if (!appliedCoupon.isEmpty()) {
                // International total is totalPrice minus couponAmount floored at zero, e.g. 100 -
                // 30 shows ¥70, 100 - 150 shows ¥0; both must parse as integers.
                int costMoney = Integer.parseInt(totalPrice) - Integer.parseInt(StringUtil.valueOf(appliedCoupon.get
                        ("couponAmount")));
                costMoney = costMoney <= 0 ? 0 : costMoney;
                totalMoneyView.setText("¥" + costMoney);
                String couponType = StringUtil.valueOf(appliedCoupon.get("couponType"));
                couponText.setText(couponType);
                couponDescText.setText(couponType);
                couponDescLayout.setVisibility(View.VISIBLE);
            } else {
                couponDescLayout.setVisibility(View.GONE);
                totalMoneyView.setText("¥" + totalPrice);
                handler.sendEmptyMessage(MSG_COUPON_COUNT);
            }
        }
    }

    /**
     * Builds the single-leg flight list for the coupon query.
     */
    private ArrayList buildFlightList() {
        ArrayList list = new ArrayList();
        Map<String, Object> flightMap = new HashMap<String, Object>();
        // Route is the two airport codes joined by a hyphen, e.g. "AAA" and "BBB" give "AAA-BBB".
        flightMap.put("flightLine", extras.getString("depAirPortCode") + "-" + extras.getString("arrAirPortCode"));
        flightMap.put("cabbinId", extras.getString("classOfService"));
        // 拼接日期和时间得到起飞时间
        flightMap.put("startDate", extras.getString("depDate") + " " + extras.getString("depTime"));
        flightMap.put("flightNo", extras.getString("airlineCode") + extras.getString("flightNumber"));
        flightMap.put("airline", extras.getString("airlineCode"));
        list.add(flightMap);
        return list;
    }

    /**
     * Builds the single-passenger list for the coupon query.
     */
    private List<Map<String, Object>> buildPassengerList() {
        List<Map<String, Object>> passengerList = new ArrayList<Map<String, Object>>();
        Map<String, Object> passengerMap = new HashMap<String, Object>();
        String travelType = extras.getString("travelType");
        // Passenger type codes: ADT gives 1, CNN gives 2, INF gives 3, and any other or missing
        // value is treated as 1.
        if ("ADT".equals(travelType)) {
            passengerMap.put("passType", "1");
        } else if ("CNN".equals(travelType)) {
            passengerMap.put("passType", "2");
        } else if ("INF".equals(travelType)) {
            passengerMap.put("passType", "3");
        } else {
            passengerMap.put("passType", "1");
        }
        passengerMap.put("passCrId", extras.getString("certType"));
        passengerMap.put("passCrNo", extras.getString("certId"));
        // 姓，传空值
        passengerMap.put("passFirstName", "");
        // 名
        passengerMap.put("passLastName", extras.getString("trvlName"));
        passengerList.add(passengerMap);
        return passengerList;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOther() {
        // Page name used by the base activity; the same text is passed as the login source above.
        this.pageName = "付费选座预定页面";
    }

    public NBSTraceUnit traceUnit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override wraps the super call in tracing hooks; keep the super calls in
        // place between them.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int key, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(key, this.getClass().getName());
        return super.onKeyDown(key, event);
    }

    @Override
    protected void onRestart() {
        // Restart is traced with a begin call before the super call and an end call after it.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // Start and stop are reported to the application state monitor around the super calls.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
