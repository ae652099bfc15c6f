/*
 * Drives one screen that either confirms a new booking or shows and cancels an existing order, for
 * four services: two-cabin meals, transit hotel, car pickup and transit lounge. setOrderStyle
 * reads the orderStyle extra, picks an orderMode, shows or hides rows, and in the view modes
 * starts a lookup at once; onClick later uses orderMode to decide whether the confirm button
 * books, cancels or does nothing. Each network call builds a parameter map on the main thread and
 * calls WlRequestHelper.request from a new Thread. The matching listener parses the JSON reply,
 * stores results in the orderJson, orderNo, orderKind and pageTitle fields, and posts a message
 * code to handler. handler runs on the main thread, fills the views or shows errors, and on
 * success opens ServiceOrderSuccessActivity.
 */
package com.neu.airchina.orderservice;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.Logger;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.ValidateUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.DeviceUtil;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.database.AirportManager;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.servicemanage.ServiceHandleActivity;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * 四免服务的各项订单填写页和订单查看页
 */
@NBSInstrumented
public class OrderDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Message codes posted to handler by the request listeners. handleMessage switches on
     * msg.what, so each value must differ from the others; MSG_NETWORK_ERROR is 1 and
     * MSG_SERVER_BUSY is 1123.
     */
    protected static final int MSG_MEAL_INFO = 3;
    protected static final int MSG_CANCEL_SUCCESS = 4;
    protected static final int MSG_BOOK_SUCCESS = 5;
    protected static final int MSG_ERROR = 6;
    protected static final int MSG_HOTEL_INFO = 7;
    protected static final int MSG_LOUNGE_INFO = 8;
    protected static final int MSG_CAR_INFO = 9;
    protected static final int MSG_SERVER_BUSY = 1123;
    protected static final int MSG_NETWORK_ERROR = 1;
    public NBSTraceUnit _nbs_trace;
    /**
     * Selects what the confirm button does: 1 meal booking, 2 meal view, 3 hotel booking, 4 hotel
     * view, 5 car booking, 6 car view, 7 lounge booking, 8 lounge view. It stays -1 if orderStyle
     * matches none of the eight strings, and then onClick's inner switch has no matching case, so
     * the button does nothing.
     */
    private int orderMode = -1;
    /**
     * Service code sent with the cancel, hotel booking and car query requests: 5 for meals, 7 for
     * hotel, 6 for car and 8 for lounge. The meal and car booking modes leave it as the empty
     * string.
     */
    private String serviceType = "";
    private ImageView editImage;
    private Button confirmButton;
    private TextView connectPersonText;
    private TextView orderStatusText;
    private TextView acceptDateText;
    private TextView orderNumberText;
    private TextView connectPhoneLabel;
    private EditText connectPhoneEdit;
    private EditText emailEdit;
    private TextView addressText;
    private TextView flightNumText;
    private TextView flightWeekText;
    private TextView startTimeText;
    private TextView arriveTimeText;
    private TextView startAirportText;
    private TextView arriveAirportText;
    private TextView flightNameText;
    private TextView ticketNoText;
    private TextView orderNumberLabel;
    private TextView styleLabel;
    private TextView selectAddressText;
    private TextView styleText;
    private TextView carGuideText;
    private LinearLayout orderNumLayout;
    private LinearLayout addressLayout;
    private LinearLayout acceptDateLayout;
    private LinearLayout orderStateLayout;
    private LinearLayout carGuideLayout;
    private UserInfo userInfo;
    /**
     * Flight and passenger values that fill the flight rows and most request parameters. It is set
     * once in initListener and only read afterwards.
     */
    private Bundle flightBundle;
    private Resources resources;
    /**
     * The launching intent, saved in initListener. onNewIntent, cancelOrder and the query and
     * booking builders read their extras from it.
     */
    private Intent orderIntent;
    /**
     * Holds order details from the last successful query reply, or the car order from a car
     * booking reply. It stays null until such a reply arrives. handler reads it to fill the views,
     * and for car orders cancelOrder reads pgService and both order numbers from it.
     */
    private JSONObject orderJson;
    /**
     * Order number returned by a meal, lounge or car booking. The query and cancel methods fall
     * back to it when the intent has no orderNo extra.
     */
    private String orderNo;
    /**
     * True from the moment a cancel is confirmed until handler receives MSG_ERROR or
     * MSG_NETWORK_ERROR. While it is true, confirm clicks are ignored, so a second cancel request
     * cannot be sent.
     */
    private boolean cancelling = false;
    /**
     * Handles the cancelOrder reply. Only statusCode 200 together with a resp.code equal to
     * AppConstants.SUCCESS_CODE counts as success. getInt, getJSONObject and get throw when a key
     * is missing, and the catch turns that into MSG_ERROR as well.
     */
    private WLResponseListener cancelOrderListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse response) {
            JSONObject responseJson = response.getResponseJSON();
            try {
                if (responseJson.getInt("statusCode") == 200) {
                    JSONObject resp = responseJson.getJSONObject("resp");
                    if (AppConstants.SUCCESS_CODE.equals(resp.get("code")))
                        handler.sendEmptyMessage(MSG_CANCEL_SUCCESS);
                    else {
                        handler.sendEmptyMessage(MSG_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(MSG_ERROR);
                }
            } catch (Exception e) {
                handler.sendEmptyMessage(MSG_ERROR);
            }

        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            // A transport failure goes to MSG_NETWORK_ERROR, which re-enables the button and
            // clears cancelling so the user can retry.
            handler.sendEmptyMessage(MSG_NETWORK_ERROR);
        }
    };
    /**
     * Handles the bookHotel reply using opt accessors, so missing keys give defaults (0 or an
     * empty string) instead of exceptions, and there is no try block. On success orderKind becomes
     * 4, which handler maps to the hotelQry order type. No order number is read from this reply,
     * so orderNo keeps its earlier value.
     */
    private WLResponseListener bookHotelListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse response) {
            JSONObject responseJson = response.getResponseJSON();
            if (responseJson.optInt("statusCode") == 200) {
                JSONObject resp = responseJson.optJSONObject("resp");
                if (AppConstants.SUCCESS_CODE.equals(resp.optString("code"))) {
                    orderKind = "4";
                    handler.sendEmptyMessage(MSG_BOOK_SUCCESS);
                } else if (("12010004").equals(resp.optString("code"))) {
                    pageTitle = "酒店预订失败报错";
                    // This one resp code is sent as MSG_SERVER_BUSY instead of MSG_ERROR. handler
                    // then shows the server's msg text, or tip_error_server_busy when that is
                    // empty, with a confirm callback that leaves this page.
                    handler.obtainMessage(MSG_SERVER_BUSY, resp.optString("msg")).sendToTarget();
                } else {
                    pageTitle = "酒店预订失败报错";
                    // Here msg.obj carries resp.msg, so the error dialog shows the server's text.
                    // The other listeners send empty messages, and those fall back to
                    // common_failed_tip.
                    handler.obtainMessage(MSG_ERROR, resp.optString("msg")).sendToTarget();
                }
            } else {
                pageTitle = "酒店预订失败报错";
                handler.sendEmptyMessage(MSG_ERROR);
            }

        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            handler.sendEmptyMessage(MSG_NETWORK_ERROR);
        }
    };
    /**
     * Handles the bookMeals reply. Success needs statusCode 200, the success code and a non-empty
     * MealOrder.orderNo. That number is stored in orderNo before MSG_BOOK_SUCCESS is posted, so
     * handler can put it into the success page extras. orderKind 2 selects the twoMealsQry order
     * type.
     */
    private WLResponseListener bookMealListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse response) {
            JSONObject responseJson = response.getResponseJSON();
            try {
                if (responseJson.getInt("statusCode") == 200) {
                    JSONObject resp = responseJson.getJSONObject("resp");
                    if (AppConstants.SUCCESS_CODE.equals(resp.optString("code"))) {
                        JSONObject mealOrderJson = resp.getJSONObject("MealOrder");
                        // A success code whose MealOrder has an empty orderNo is still reported as
                        // a failure.
                        if (!StringUtils.isEmpty(mealOrderJson.optString("orderNo"))) {
                            orderNo = mealOrderJson.optString("orderNo");
                            orderKind = "2";
                            handler.sendEmptyMessage(MSG_BOOK_SUCCESS);
                        } else {
                            pageTitle = "餐食预订失败报错";
                            handler.sendEmptyMessage(MSG_ERROR);
                        }
                    } else {
                        pageTitle = "餐食预订失败报错";
                        handler.sendEmptyMessage(MSG_ERROR);
                    }
                } else {
                    pageTitle = "餐食预订失败报错";
                    handler.sendEmptyMessage(MSG_ERROR);
                }
            } catch (Exception e) {
                pageTitle = "餐食预订失败报错";
                handler.sendEmptyMessage(MSG_ERROR);
            }
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            handler.sendEmptyMessage(MSG_NETWORK_ERROR);
        }
    };
    /**
     * Stores the MealOrder object in orderJson before posting MSG_MEAL_INFO. handler reads that
     * field, so the assignment has to come first.
     */
    private WLResponseListener qryMealListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse response) {
            JSONObject responseJson = response.getResponseJSON();
            try {
                if (responseJson.getInt("statusCode") == 200) {
                    JSONObject resp = responseJson.getJSONObject("resp");
                    if (AppConstants.SUCCESS_CODE.equals(resp.get("code"))) {
                        orderJson = resp.getJSONObject("MealOrder");
                        handler.sendEmptyMessage(MSG_MEAL_INFO);
                    } else {
                        handler.sendEmptyMessage(MSG_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(MSG_ERROR);
                }
            } catch (Exception e) {
                handler.sendEmptyMessage(MSG_ERROR);
            }
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            handler.sendEmptyMessage(MSG_NETWORK_ERROR);
        }
    };
    /**
     * Applies the same checks as the meal booking listener, and also reads the order number from a
     * MealOrder object in the lounge reply. orderKind 3 gives the loungeQry order type.
     */
    private WLResponseListener bookLoungeListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse response) {
            JSONObject responseJson = response.getResponseJSON();
            try {
                if (responseJson.getInt("statusCode") == 200) {
                    JSONObject resp = responseJson.getJSONObject("resp");
                    if (AppConstants.SUCCESS_CODE.equals(resp.get("code"))) {
                        JSONObject mealOrderJson = resp.getJSONObject("MealOrder");
                        if (!StringUtils.isEmpty(mealOrderJson.optString("orderNo"))) {
                            orderNo = mealOrderJson.optString("orderNo");
                            orderKind = "3";
                            handler.sendEmptyMessage(MSG_BOOK_SUCCESS);
                        } else {
                            pageTitle = "中转休息室预订失败报错";
                            handler.sendEmptyMessage(MSG_ERROR);
                        }

                    } else {
                        pageTitle = "中转休息室预订失败报错";
                        handler.sendEmptyMessage(MSG_ERROR);
                    }
                } else {
                    pageTitle = "中转休息室预订失败报错";
                    handler.sendEmptyMessage(MSG_ERROR);
                }
            } catch (Exception e) {
                handler.sendEmptyMessage(MSG_ERROR);
            }
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            handler.sendEmptyMessage(MSG_NETWORK_ERROR);
        }
    };

    /**
     * Lounge order details also arrive under the MealOrder key. They are stored in orderJson, and
     * MSG_LOUNGE_INFO fills the lounge rows from them.
     */
    private WLResponseListener qryLoungeListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse response) {
            JSONObject responseJson = response.getResponseJSON();
            try {
                if (responseJson.getInt("statusCode") == 200) {
                    JSONObject resp = responseJson.getJSONObject("resp");
                    if (AppConstants.SUCCESS_CODE.equals(resp.get("code"))) {
                        orderJson = resp.getJSONObject("MealOrder");
                        handler.sendEmptyMessage(MSG_LOUNGE_INFO);
                    } else {
                        handler.sendEmptyMessage(MSG_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(MSG_ERROR);
                }
            } catch (Exception e) {
                Logger.log(e.getMessage());
                handler.sendEmptyMessage(MSG_ERROR);
            }
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            // Logs the failure response's error code and message before reporting a network error.
            Logger.log("error_code" + wlFailResponse.getErrorCode() + "error_msg" + wlFailResponse.getErrorMsg());
            handler.sendEmptyMessage(MSG_NETWORK_ERROR);
        }
    };
    /**
     * Keeps the car booking reply's guiceOrCarOrder object whole in orderJson and copies its
     * orderNo into orderNo. orderKind 1 gives the carQry type. Unlike the meal and lounge
     * listeners, an empty orderNo still counts as success.
     */
    private WLResponseListener bookCarListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse response) {
            JSONObject responseJson = response.getResponseJSON();
            try {
                if (responseJson.getInt("statusCode") == 200) {
                    JSONObject resp = responseJson.getJSONObject("resp");
                    if (AppConstants.SUCCESS_CODE.equals(resp.get("code"))) {
                        orderJson = resp.getJSONObject("guiceOrCarOrder");
                        orderNo = orderJson.optString("orderNo");
                        orderKind = "1";
                        handler.sendEmptyMessage(MSG_BOOK_SUCCESS);
                    } else {
                        handler.sendEmptyMessage(MSG_ERROR);
                        pageTitle = "车接送预订失败报错";
                    }
                } else {
                    handler.sendEmptyMessage(MSG_ERROR);
                    pageTitle = "车接送预订失败报错";
                }
            } catch (Exception e) {
                Logger.log(e.getMessage());
                handler.sendEmptyMessage(MSG_ERROR);
            }

        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            handler.sendEmptyMessage(MSG_NETWORK_ERROR);
        }
    };
    /**
     * Stores guiceOrCarOrder in orderJson. Besides filling the views, its pgService, pgorderNo,
     * orderNo and lastFiveHour values later decide whether the car order may be cancelled and
     * which numbers the cancel request sends.
     */
    private WLResponseListener qryCarListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse response) {
            JSONObject responseJson = response.getResponseJSON();
            try {
                if (responseJson.getInt("statusCode") == 200) {
                    JSONObject resp = responseJson.getJSONObject("resp");
                    if (AppConstants.SUCCESS_CODE.equals(resp.get("code"))) {
                        orderJson = resp.getJSONObject("guiceOrCarOrder");
                        handler.sendEmptyMessage(MSG_CAR_INFO);
                    } else {
                        handler.sendEmptyMessage(MSG_ERROR);
                    }
                } else {
                    handler.sendEmptyMessage(MSG_ERROR);
                }
            } catch (Exception e) {
                Logger.log(e.getMessage());
                handler.sendEmptyMessage(MSG_ERROR);
            }
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            Logger.log("error_code" + wlFailResponse.getErrorCode() + "error_msg" + wlFailResponse.getErrorMsg());
            handler.sendEmptyMessage(MSG_NETWORK_ERROR);
        }
    };
    /**
     * Set for each mode in setOrderStyle and overwritten by the failing branches of the book
     * listeners; initOther copies it into pageName.
     */
    private String pageTitle = "";
    /**
     * A book listener sets this to 1 for car, 2 for meal, 3 for lounge or 4 for hotel just before
     * posting MSG_BOOK_SUCCESS. handler maps it to the orderType extra of the success page.
     */
    private String orderKind = "";
    /**
     * Created with the no-argument constructor while the activity is being constructed, so it is
     * bound to the main thread's looper. The listeners never touch views; they only set fields and
     * post message codes here.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Messages that arrive after finish() are dropped, so a closing page has no views or
            // dialogs touched. For every other message, hideLoading runs first whatever the code.
            if (!isFinishing()) {
                hideLoading();
                switch (msg.what) {
                    // Clearing cancelling and re-enabling the button lets the user press confirm
                    // again after a transport failure.
                    case MSG_NETWORK_ERROR:
                        cancelling = false;
                        confirmButton.setEnabled(true);
                        String text = resources.getString(R.string.tip_error_network);
                        DialogUtils.showMessage(context, text);
                        break;
                    case MSG_CANCEL_SUCCESS:
                        Intent successIntent = new Intent(context, ServiceOrderSuccessActivity.class);
                        // The success page receives all of this page's extras, plus orderType
                        // cancelOrder and the comeFromActivity value read from orderIntent.
                        successIntent.putExtras(getIntent().getExtras());
                        successIntent.putExtra("orderType", "cancelOrder");
                        successIntent.putExtra("comeFromActivity", orderIntent.getExtras().getString("comeFromActivity"));
                        startActivity(successIntent);
                        break;
                    case MSG_BOOK_SUCCESS:
                        // Example: a lounge booking sets orderKind to 3, so orderType becomes
                        // loungeQry. An orderKind outside 1 to 4 leaves orderType empty.
                        String orderType = "";
                        if ("1".equals(orderKind)) {
                            logEvent("车接送预订成功");
                            orderType = "carQry";
                        } else if ("2".equals(orderKind)) {
                            logEvent("两舱餐食预订成功");
                            orderType = "twoMealsQry";
                        } else if ("3".equals(orderKind)) {
                            logEvent("中转休息室预订成功");
                            orderType = "loungeQry";
                        } else if ("4".equals(orderKind)) {
                            logEvent("中转酒店预订成功");
                            orderType = "hotelQry";
                        }
                        // The new order number is added to the launching extras so the success
                        // page gets it. A hotel booking never sets orderNo in its listener, so for
                        // hotels this carries whatever value the field already held.
                        Bundle bundle = getIntent().getExtras();
                        Intent intent = new Intent(OrderDetailActivity.this, ServiceOrderSuccessActivity.class);
                        bundle.putString("orderNo", orderNo);
                        intent.putExtras(bundle);
                        intent.putExtra("orderType", orderType);
                        startActivity(intent);
                        break;
                    case MSG_MEAL_INFO:
                        // Fills the meal view rows from orderJson. optString returns an empty
                        // string for a missing key, so absent fields show blank instead of
                        // failing.
                        orderNumberText.setText(orderJson.optString("orderNo"));
                        styleText.setText(orderJson.optString("firstMealCode"));
                        // Only orderStatus 13 changes the status text, to service_book_success;
                        // any other value leaves the text as the layout has it.
                        if (orderJson.optString("orderStatus").equals("13")) {
                            orderStatusText.setText(getResources().getString(R.string.service_book_success));
                        }
                        connectPersonText.setText(orderJson.optString("connectPerson"));
                        connectPhoneEdit.setText(orderJson.optString("connectPhone"));
                        // createOrderDate is cut to its first 10 characters only when it has at
                        // least 10. A 19-character value keeps characters 0 to 9, and a shorter
                        // value leaves the row unchanged.
                        if (!StringUtils.isEmpty(orderJson.optString("createOrderDate")) && orderJson.optString("createOrderDate").length() >= 10)
                            acceptDateText.setText((orderJson.optString("createOrderDate")).substring(0, 10));
                        // setOrderStyle disabled the button in view mode; it becomes usable as the
                        // cancel button only once the details have loaded.
                        confirmButton.setEnabled(true);
                        break;
                    // The hotel view reuses the same rows: hotelName goes in the style row,
                    // passagerName in the contact row and hotelPhone in the phone field.
                    case MSG_HOTEL_INFO:
                        orderNumberText.setText(orderJson.optString("orderNo"));
                        styleText.setText(orderJson.optString("hotelName"));
                        if (orderJson.optString("orderStatus").equals("13")) {
                            orderStatusText.setText(getResources().getString(R.string.service_book_success));
                        }
                        connectPersonText.setText(orderJson.optString("passagerName"));
                        connectPhoneEdit.setText(orderJson.optString("hotelPhone"));
                        if (!StringUtils.isEmpty(orderJson.optString("createOrderDate")) && orderJson.optString("createOrderDate").length() >= 10)
                            acceptDateText.setText((orderJson.optString("createOrderDate")).substring(0, 10));
                        confirmButton.setEnabled(true);
                        break;
                    // For lounges, the style row shows lobbyAddress, the phone field shows
                    // lobbyPhone, and checkInDate goes into the address text.
                    case MSG_LOUNGE_INFO:
                        orderNumberText.setText(orderJson.optString("orderNo"));
                        styleText.setText(orderJson.optString("lobbyAddress"));
                        if (orderJson.optString("orderStatus").equals("13")) {
                            orderStatusText.setText(getResources().getString(R.string.service_book_success));
                        }
                        connectPersonText.setText(orderJson.optString("connectPerson"));
                        connectPhoneEdit.setText(orderJson.optString("lobbyPhone"));
                        addressText.setText(orderJson.optString("checkInDate"));
                        if (!StringUtils.isEmpty(orderJson.optString("createOrderDate")) && orderJson.optString("createOrderDate").length() >= 10)
                            acceptDateText.setText((orderJson.optString("createOrderDate")).substring(0, 10));
                        confirmButton.setEnabled(true);
                        break;
                    // The car view reuses the style row for passengerTime and the address row for
                    // passengerAddress.
                    case MSG_CAR_INFO:
                        orderNumberText.setText(orderJson.optString("orderNo"));
                        styleText.setText(orderJson.optString("passengerTime"));
                        addressText.setText(orderJson.optString("passengerAddress"));
                        String email = orderJson.optString("passengerEmail");
                        // The email row is shown only when the order carries a non-empty email
                        // address.
                        if (StringUtils.isEmpty(email)) {
                            findViewById(R.id.rl_email).setVisibility(View.GONE);
                        } else {
                            findViewById(R.id.rl_email).setVisibility(View.VISIBLE);
                            emailEdit.setText(email);
                        }
                        if (orderJson.optString("orderStatus").equals("13")) {
                            orderStatusText.setText(getResources().getString(R.string.service_book_success));
                        }
                        // When pgService is true, the guide row appears with the whether string.
                        // cancelOrder later uses the same flag to decide whether to send two order
                        // numbers.
                        if (orderJson.optBoolean("pgService")) {
                            carGuideText.setText(getResources().getString(R.string.whether));
                            carGuideLayout.setVisibility(View.VISIBLE);
                        } else {
                            carGuideLayout.setVisibility(View.GONE);
                        }
                        connectPersonText.setText(orderJson.optString("passengerName"));
                        connectPhoneEdit.setText(orderJson.optString("passengerMobilePhone"));
                        if (!StringUtils.isEmpty(orderJson.optString("createOrderDate")) && orderJson.optString("createOrderDate").length() >= 10)
                            acceptDateText.setText((orderJson.optString("createOrderDate")).substring(0, 10));
                        // The cancel button is enabled only when lastFiveHour is true. onClick
                        // checks the same flag again before it offers cancellation.
                        if (orderJson.optBoolean("lastFiveHour")) {
                            confirmButton.setEnabled(true);
                        } else {
                            confirmButton.setEnabled(false);
                        }
                        break;
                    // Resets the same state as a network error. msg.obj holds a String only when
                    // the hotel listener passes the server message; a null or empty value is
                    // replaced by common_failed_tip.
                    case MSG_ERROR:
                        cancelling = false;
                        confirmButton.setEnabled(true);
                        String errorMsg = (String) msg.obj;
                        String error = StringUtils.isEmpty(errorMsg) ? getString(R.string.common_failed_tip) : errorMsg;
                        DialogUtils.showMessage(context, error);
                        break;
                    case MSG_SERVER_BUSY:
                        String errorInfo = (String) msg.obj;
                        if (StringUtils.isEmpty(errorInfo)) {
                            errorInfo = getResources().getString(R.string.tip_error_server_busy);
                        }
                        // The dialog's confirm callback opens ServiceHandleActivity with this
                        // page's extras and comeFromActivity, then finishes this page so Back does
                        // not return to it.
                        DialogUtils.showMessage(context, errorInfo, new DialogUtils.DialogCallback() {
                            @Override
                            public void onConfirm() {
                                Intent intent = new Intent(context, ServiceHandleActivity.class);
                                intent.putExtras(getIntent().getExtras());
                                intent.putExtra("comeFromActivity", orderIntent.getExtras().getString("comeFromActivity"));
                                startActivity(intent);
                                finish();
                            }
                        });
                }
                // Closes the progress dialog opened by the book methods. It runs after every
                // handled message, including codes with no case above.
                DialogUtils.dismiss();
            }
        }
    };

    @Override
    protected void initView() {
        // Caches Resources for handler to use and sets up the custom action bar: the title is
        // order_detail_info, and the back area is made visible with its click routed to onClick,
        // which finishes the page.
        resources = getResources();

        View view = actionBar.getCustomView();
        LinearLayout actionbar_back = (LinearLayout) view.findViewById(R.id.layout_actionbar_left);
        TextView actionbar_title = (TextView) view.findViewById(R.id.tv_actionbar_title);
        actionbar_title.setText(resources.getString(R.string.order_detail_info));
        actionbar_back.setVisibility(View.VISIBLE);
        actionbar_back.setOnClickListener(this);
    }

    @Override
    protected void initOther() {
        // Copies pageTitle as it stands at the moment of this call; pageTitle holds a
        // mode-specific text only after setOrderStyle has run.
        pageName = pageTitle;
    }

    @Override
    protected void initListener() {
        // Inflates the layout, looks up every view, reads the intent and then applies the order
        // style. The lookups must stay above setOrderStyle, because each branch writes to these
        // views and the view modes also start a query.
        setContentView(R.layout.activity_twomeals_order);
        userInfo = UserManager.getInstance().getUserInfo();
        orderIntent = this.getIntent();
        // Flight data may come nested under a flightInfo bundle extra. Without it, all the extras
        // serve as the flight bundle, so the same keys are read in either case.
        if (orderIntent.getBundleExtra("flightInfo") != null) {
            flightBundle = orderIntent.getBundleExtra("flightInfo");
        } else {
            flightBundle = orderIntent.getExtras();
        }

        orderNumLayout = (LinearLayout) findViewById(R.id.ll_ordernum);
        addressLayout = (LinearLayout) findViewById(R.id.ll_jiesongdizhi);
        orderStateLayout = (LinearLayout) findViewById(R.id.ll_order_state);
        acceptDateLayout = (LinearLayout) findViewById(R.id.ll_accept_date);
        carGuideLayout = (LinearLayout) findViewById(R.id.ll_car_guide);
        orderNumberLabel = (TextView) findViewById(R.id.tv_ordernumber_name);
        orderNumberText = (TextView) findViewById(R.id.tv_order_number);
        orderStatusText = (TextView) findViewById(R.id.order_status);
        acceptDateText = (TextView) findViewById(R.id.tv_accept_date);
        addressText = (TextView) findViewById(R.id.tv_jiesongdizhi);
        styleLabel = (TextView) findViewById(R.id.tv_selectStyle);
        styleText = (TextView) findViewById(R.id.tv_mealorder_style);
        selectAddressText = (TextView) findViewById(R.id.tv_selectaddress);
        connectPersonText = (TextView) findViewById(R.id.tv_connect_person);
        connectPhoneLabel = (TextView) findViewById(R.id.tv_connphone);
        carGuideText = (TextView) findViewById(R.id.tv_car_guide);
        connectPhoneEdit = (EditText) findViewById(R.id.et_meal_connphone);
        editImage = (ImageView) findViewById(R.id.edit_image);
        // 航班信息
        flightNumText = (TextView) findViewById(R.id.flight_num);
        flightWeekText = (TextView) findViewById(R.id.flight_week);
        startTimeText = (TextView) findViewById(R.id.start_time);
        arriveTimeText = (TextView) findViewById(R.id.arrive_time);
        startAirportText = (TextView) findViewById(R.id.start_airport);
        arriveAirportText = (TextView) findViewById(R.id.arrive_airport);
        flightNameText = (TextView) findViewById(R.id.flight_name);
        ticketNoText = (TextView) findViewById(R.id.ticket_no);
        emailEdit = (EditText) findViewById(R.id.et_email_name);
        // The email field is read-only in every mode; carBook and MSG_CAR_INFO only set its text.
        emailEdit.setEnabled(false);
        confirmButton = (Button) findViewById(R.id.btn_twomeals_confirm);
        confirmButton.setOnClickListener(this);

        String orderStyle = orderIntent.getStringExtra("orderStyle");
        setOrderStyle(orderStyle);
        // The contact row starts with the passenger name from flight_name; the view modes replace
        // it with the name from the order reply.
        connectPersonText.setText(flightBundle.getString("flight_name"));
        flightNumText.setText(flightBundle.getString("flight_num"));
        flightWeekText.setText(flightBundle.getString("flight_date")
                + flightBundle.getString("flight_week")); // 时间拼接
        startTimeText.setText(flightBundle.getString("start_time"));
        // arrive_time is cut to its first 5 characters once it has 6 or more, so a value in
        // HH:mm:ss form shows as HH:mm. A 5-character value is shown as it is.
        String time = flightBundle.getString("arrive_time");
        if (time.length() >= 6) {
            time = time.substring(0, 5);
        }
        arriveTimeText.setText(time);
        // AirportManager turns each airport code into a name, and a space and the terminal text
        // are appended.
        startAirportText.setText(AirportManager.getInstance(context).getAirportName(flightBundle.getString("departure_airport"))
                + " " + flightBundle.getString("org_terminal"));
        arriveAirportText.setText(AirportManager.getInstance(context).getAirportName(flightBundle.getString("arrival_airport"))
                + " " + flightBundle.getString("dst_terminal"));
        flightNameText.setText(flightBundle.getString("flight_name"));
        ticketNoText.setText(flightBundle.getString("ticketNo"));

        TextView tvTwoBillspaceEnd = (TextView) findViewById(R.id.tv_end_time_space);
        // Counts the days from flight_date to arrive_date. A positive count is shown as a suffix,
        // such as +1 for an arrival on the next day; zero or a negative count clears the text.
        int arriveCost = DateUtils.daysBetween(StringUtil.toSafeString(flightBundle.get("flight_date")),
                StringUtil.toSafeString(flightBundle.get("arrive_date")));

        if (arriveCost > 0) {
            tvTwoBillspaceEnd.setText("+" + arriveCost);
        } else {
            tvTwoBillspaceEnd.setText("");
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String orderStyle = orderIntent.getStringExtra("orderStyle");
        // For example, hotelBook becomes hotelQry, whose branch in setOrderStyle calls
        // qryHotelOrder.
        if ("twoMealsBook".equals(orderStyle)) {
            orderStyle = "twoMealsQry";
        } else if ("hotelBook".equals(orderStyle)) {
            orderStyle = "hotelQry";
        } else if ("carBook".equals(orderStyle)) {
            orderStyle = "carQry";
        } else if ("loungeBook".equals(orderStyle)) {
            orderStyle = "loungeQry";
        }
        setOrderStyle(orderStyle);
    }

    /**
     * Maps the orderStyle string to orderMode and serviceType, shows or hides the order number,
     * address, status and accept-date rows, relabels the shared rows for the service, and sets
     * pageTitle. The booking modes fill the form from intent extras or the user profile. The view
     * modes disable the button, lock the phone field, hide the edit icon, label the button
     * refund_order and start the query whose reply fills the rows. An unknown or null style
     * changes nothing.
     */
    private void setOrderStyle(String orderStyle) {
        if ("twoMealsBook".equals(orderStyle)) {
            // 两舱餐食填写订单
            orderMode = 1;
            orderNumLayout.setVisibility(View.GONE);
            addressLayout.setVisibility(View.GONE);
            orderStateLayout.setVisibility(View.GONE);
            acceptDateLayout.setVisibility(View.GONE);
            styleText.setText(orderIntent.getStringExtra("mealTitle"));
            // Meal, hotel and lounge booking prefill the phone field from the logged-in user's
            // profile, and the field stays editable. onClick validates whatever it holds before
            // booking.
            connectPhoneEdit.setText(userInfo.getPhone());
            pageTitle = "两舱餐食预订确认";
            // Only the meal booking mode sets tcPageName here.
            tcPageName = "0106010401";

        } else if ("twoMealsQry".equals(orderStyle)) {
            // 两舱餐食查看订单
            orderMode = 2;
            serviceType = "5";
            confirmButton.setEnabled(false);
            confirmButton.setText(getResources().getString(R.string.refund_order));
            orderNumLayout.setVisibility(View.VISIBLE);
            addressLayout.setVisibility(View.GONE);
            orderStateLayout.setVisibility(View.VISIBLE);
            acceptDateLayout.setVisibility(View.VISIBLE);
            connectPhoneEdit.setEnabled(false);
            editImage.setVisibility(View.INVISIBLE);
            pageTitle = "两舱餐食订单详情";
            qryMeal();

        } else if ("hotelBook".equals(orderStyle)) {
            // 中转酒店填写订单
            orderMode = 3;
            serviceType = "7";
            orderNumLayout.setVisibility(View.GONE);
            connectPhoneEdit.setText(userInfo.getPhone());
            // Hotel booking relabels the style row with os_checkhotel and shows the hotelName
            // extra in it.
            styleLabel.setText(getResources().getString(R.string.os_checkhotel));
            styleText.setText(orderIntent.getStringExtra("hotelName"));
            addressLayout.setVisibility(View.GONE);
            orderStateLayout.setVisibility(View.GONE);
            acceptDateLayout.setVisibility(View.GONE);
            pageTitle = "中转酒店预订确认";

        } else if ("hotelQry".equals(orderStyle)) {
            // 中转酒店查看订单
            orderMode = 4;
            serviceType = "7";
            confirmButton.setEnabled(false);
            addressLayout.setVisibility(View.GONE);
            orderStateLayout.setVisibility(View.VISIBLE);
            acceptDateLayout.setVisibility(View.VISIBLE);
            connectPhoneEdit.setEnabled(false);
            editImage.setVisibility(View.INVISIBLE);
            // 小差别
            orderNumberLabel.setText(getResources().getString(R.string.os_zhongzhuanjiudian_num));
            styleLabel.setText(getResources().getString(R.string.os_checkhotel));
            connectPhoneLabel.setText(getResources().getString(R.string.jiudian_dianhua));
            confirmButton.setText(getResources().getString(R.string.refund_order));
            pageTitle = "中转酒店订单详情";
            qryHotelOrder();

        } else if ("carBook".equals(orderStyle)) {
            // 车接送填写订单
            orderMode = 5;
            // Car booking takes the phone, time, address and email from intent extras and disables
            // phone editing. bookCar then sends these values without the phone check that the
            // other booking modes apply.
            findViewById(R.id.rl_email).setVisibility(View.VISIBLE);
            emailEdit.setText(orderIntent.getStringExtra("email"));
            orderNumLayout.setVisibility(View.GONE);
            orderStateLayout.setVisibility(View.GONE);
            acceptDateLayout.setVisibility(View.GONE);
            editImage.setVisibility(View.INVISIBLE);
            connectPhoneEdit.setText(orderIntent.getStringExtra("passengerMobilePhone"));
            connectPhoneEdit.setEnabled(false);
            // 小区别
            orderNumberLabel.setText(getResources().getString(R.string.os_carjiesong_num));
            styleLabel.setText(getResources().getString(R.string.jiesongshijian));
            styleText.setText(orderIntent.getStringExtra("passengerTime"));
            addressText.setText(orderIntent.getStringExtra("passengerAddress"));
            pageTitle = "车接送预订确认";

        } else if ("carQry".equals(orderStyle)) {
            // 车接送查看订单
            orderMode = 6;
            serviceType = "6";

            // The car view does not hide the address row, because MSG_CAR_INFO fills it with
            // passengerAddress.
            orderNumLayout.setVisibility(View.VISIBLE);
            orderStateLayout.setVisibility(View.VISIBLE);
            acceptDateLayout.setVisibility(View.VISIBLE);
            confirmButton.setEnabled(false);
            connectPhoneEdit.setEnabled(false);
            editImage.setVisibility(View.INVISIBLE);
            // 小区别
            orderNumberLabel.setText(getResources().getString(R.string.os_carjiesong_num));
            styleLabel.setText(getResources().getString(R.string.jiesongshijian));
            confirmButton.setText(getResources().getString(R.string.refund_order));
            pageTitle = "车接送查看订单详情";
            qryCar();

        } else if ("loungeBook".equals(orderStyle)) {
            // 中转休息室填写订单
            orderMode = 7;
            // Lounge booking sets serviceType 8, but bookLounge does not send serviceType. The
            // style row shows the mealTitle extra under the os_transitcity label.
            serviceType = "8";

            orderNumLayout.setVisibility(View.GONE);
            addressLayout.setVisibility(View.GONE);
            orderStateLayout.setVisibility(View.GONE);
            acceptDateLayout.setVisibility(View.GONE);
            connectPhoneEdit.setText(userInfo.getPhone());
            styleText.setText(orderIntent.getStringExtra("mealTitle"));
            // 小区别
            styleLabel.setText(getResources().getString(R.string.os_transitcity));
            pageTitle = "中转休息室预订确认";
        } else if ("loungeQry".equals(orderStyle)) {
            // 中转休息室查看订单
            orderMode = 8;
            serviceType = "8";

            orderNumLayout.setVisibility(View.VISIBLE);
            addressLayout.setVisibility(View.GONE);
            orderStateLayout.setVisibility(View.VISIBLE);
            acceptDateLayout.setVisibility(View.VISIBLE);
            confirmButton.setEnabled(false);
            connectPhoneEdit.setEnabled(false);
            editImage.setVisibility(View.INVISIBLE);
            // The lounge view relabels four rows, including selectAddressText as os_transittime,
            // because MSG_LOUNGE_INFO puts checkInDate in the address text.
            orderNumberLabel.setText(getResources().getString(R.string.os_xiuxishi_num));
            styleLabel.setText(getResources().getString(R.string.os_lobby_address));
            selectAddressText.setText(getResources().getString(R.string.os_transittime));
            connectPhoneLabel.setText(getResources().getString(R.string.xiuxishi_dianhua));
            confirmButton.setText(getResources().getString(R.string.refund_order));
            pageTitle = "中转休息室订单详情";
            qryLounge();
        }

    }

    /**
     * Sends a cancel request for the order on screen, and the result comes back through
     * cancelOrderListener. Callers set cancelling and disable the button around this call, and
     * handler restores both on failure.
     */
    private void cancelOrder() {
        if (!loadingShown)
            return;
        showLoading();
        final Map<String, Object> params = new ConcurrentHashMap<String, Object>();
        String ticketNo;
        String orderNoExtra;
        // Values from the launching intent take priority. An empty ticketNo extra falls back to
        // flightBundle, and an empty orderNo extra falls back to the number kept from a booking
        // reply.
        String excOrderNo = orderIntent.getStringExtra("orderNo");
        String excTicketNo = orderIntent.getStringExtra("ticketNo");
        if (StringUtils.isEmpty(excTicketNo)) {
            ticketNo = flightBundle.getString("ticketNo");
        } else {
            ticketNo = excTicketNo;
        }
        if (StringUtils.isEmpty(excOrderNo)) {
            orderNoExtra = orderNo;
        } else {
            orderNoExtra = excOrderNo;
        }
        params.put("ticketNo", ticketNo);
        params.put("serviceType", serviceType);

        // A car order may include a guide order as well. When pgService is true, both numbers are
        // sent joined by a comma, guide first, with the types PG,PC in the same order; for
        // example, pgorderNo A and orderNo B give orderNo A,B. onClick has already checked that
        // orderJson is non-null before reaching this point in car view.
        if (serviceType.equals("6")) {
            if (orderJson.optBoolean("pgService")) {
                // 两排订单号
                String pgOrderNo = orderJson.optString("pgorderNo") + "," + orderJson.optString("orderNo");
                String pgService = "PG,PC";
                params.put("orderNo", pgOrderNo);
                params.put("guiceOrCarType", pgService);
            } else {
                // 车接送的车接送订单号
                String pcOrderNo = orderNoExtra;
                String pcService = "PC";
                params.put("orderNo", pcOrderNo);
                params.put("guiceOrCarType", pcService);
            }
        } else {
            // 其他三个服务，单订单号
            params.put("orderNo", orderNoExtra);
        }

        // The request runs on a new thread, and its result comes back only through
        // cancelOrderListener and handler.
        new Thread(new Runnable() {

            @Override
            public void run() {
                WlRequestHelper.request("ACSerOrder", "cancelOrder",
                        cancelOrderListener, "zh_CN", params);
            }
        }).start();
    }

    /**
     * Looks up a hotel order by the ticketNo and orderNo extras, with serviceType fixed at 7. Its
     * inline listener stores hotelOrder in orderJson and posts MSG_HOTEL_INFO. Unlike the other
     * queries, it has no fallback to flightBundle or to the orderNo field.
     */
    private void qryHotelOrder() {
        showLoading();
        final Map<String, Object> params = new ConcurrentHashMap<String, Object>();
        Bundle hotelResultBundle = orderIntent.getExtras();

        String ticketNo = hotelResultBundle.getString("ticketNo");
        String orderNoExtra = hotelResultBundle.getString("orderNo");
        // ConcurrentHashMap throws NullPointerException for a null value, and both extras pass
        // through StringUtil.toSafeString before they are put into it.
        params.put("ticketNo", StringUtil.toSafeString(ticketNo));
        params.put("orderNo", StringUtil.toSafeString(orderNoExtra));
        params.put("serviceType", "7");

        new Thread(new Runnable() {

            @Override
            public void run() {
                WlRequestHelper.request("ACSerOrder", "qryHotelOrderByNO",
                        new WLResponseListener() {

                            @Override
                            public void onSuccess(WLResponse response) {
                                JSONObject responseJson = response.getResponseJSON();
                                try {
                                    if (responseJson.getInt("statusCode") == 200) {
                                        JSONObject resp = responseJson.getJSONObject("resp");
                                        if (AppConstants.SUCCESS_CODE.equals(resp.get("code"))) {
                                            orderJson = resp.getJSONObject("hotelOrder");
                                            handler.sendEmptyMessage(MSG_HOTEL_INFO);
                                        } else {
                                            handler.sendEmptyMessage(MSG_ERROR);
                                        }
                                    } else {
                                        handler.sendEmptyMessage(MSG_ERROR);
                                    }
                                } catch (Exception e) {
                                    handler.sendEmptyMessage(MSG_ERROR);
                                }

                            }

                            @Override
                            public void onFailure(WLFailResponse failResponse) {
                                handler.sendEmptyMessage(MSG_NETWORK_ERROR);
                            }
                        }, "zh_CN", params);
            }
        }).start();
    }

    /**
     * Books the selected hotel. Passenger and flight fields come from flightBundle, the room type
     * and hotel code from intent extras, and the phone from the edit field. handler's final
     * DialogUtils.dismiss closes the progress dialog opened here. The device keys here are
     * snake_case (mobile_ip, mobile_sys_ver), while the meal, lounge and car requests use
     * camelCase keys.
     */
    private void bookHotel() {
        DialogUtils.showProgress(context, getResources().getString(com.chad.library.R.string.loading));
        String ffpType = StringUtil.toSafeString(flightBundle.getString("ffpType"));
        String airlineCode = StringUtil.toSafeString(flightBundle.getString("airlineCode"));
        String serviceDate = StringUtil.toSafeString(flightBundle.getString("serviceDate"));
        String arriveDate = StringUtil.toSafeString(flightBundle.getString("arriveDate"));
        String clazz = StringUtil.toSafeString(flightBundle.getString("clazz"));
        String flightNo = StringUtil.toSafeString(flightBundle.getString("flightNo"));
        String ffpCard = StringUtil.toSafeString(flightBundle.getString("ffpCard"));
        String depDate = StringUtil.toSafeString(flightBundle.getString("depDate"));
        String pnrCode = StringUtil.toSafeString(flightBundle.getString("pnrCode"));
        String passagerName = StringUtil.toSafeString(flightBundle.getString("passagerName"));

        final Map<String, Object> params = new ConcurrentHashMap<String, Object>();
        params.put("ticketNo", flightBundle.getString("ticketNo"));
        params.put("serviceType", serviceType);
        params.put("IdentifyKind", flightBundle.getString("identifyKind"));
        params.put("IdentifyNo", flightBundle.getString("passengerID"));
        params.put("mobilePhone", connectPhoneEdit.getText().toString());
        // 酒店接口的特殊参数
        params.put("roomType", StringUtil.toSafeString(orderIntent.getStringExtra("hotelRoomType")));
        params.put("hotelCode", StringUtil.toSafeString(orderIntent.getStringExtra("hotelCode")));
        params.put("airlineCode", airlineCode);
        params.put("serviceDate", serviceDate);
        params.put("arriveDate", arriveDate);
        params.put("clazz", clazz);
        params.put("flightNo", flightNo);
        params.put("mobile_type", "Android");
        params.put("user_id", userInfo.getUserId());
        params.put("mobile_ip", DeviceUtil.getIpAddress(context));
        params.put("mobile_sys_ver", DeviceUtil.getSystemVersion());
        params.put("accept_way", "1");
        params.put("ffpType", ffpType);
        params.put("email", StringUtil.toSafeString(userInfo.getEmail()));
        params.put("ffpCard", ffpCard);
        params.put("depDate", depDate);
        params.put("pnrCode", pnrCode);
        params.put("passagerName", passagerName);

        new Thread(new Runnable() {

            @Override
            public void run() {
                String mobileIP = params.get("mobile_ip").toString();
                if ("0.0.0.0".equals(mobileIP)) {
                    params.put("mobile_ip", DeviceUtil.getLocalIpAddress());
                }
                WlRequestHelper.request("ACSerOrder", "bookHotel",
                        bookHotelListener, "zh_CN", params);
            }
        }).start();
    }

    /**
     * Books the chosen meal. The meal code comes from the eatCode extra and is sent as
     * firstMealCode, secondMealCode is always sent empty, and mealClass comes from the extras.
     * bookMealListener handles the reply.
     */
    private void bookMeal() {
        DialogUtils.showProgress(context, getResources().getString(com.chad.library.R.string.loading));
        final Map<String, Object> params = new ConcurrentHashMap<String, Object>();

        params.put("ticketNo", flightBundle.getString("ticketNo"));
        params.put("passengerID", flightBundle.getString("passengerID"));
        params.put("departureAirport", flightBundle.getString("departure_airport"));
        params.put("arrivalAirport", flightBundle.getString("arrival_airport"));
        params.put("passengerMobilePhone", connectPhoneEdit.getText().toString());
        params.put("firstMealCode", orderIntent.getExtras().getString("eatCode"));
        params.put("secondMealCode", "");
        params.put("mealClass", orderIntent.getExtras().getString("mealClass"));
        params.put("userId", userInfo.getUserId());
        params.put("mobileType", "Android");
        params.put("mobileIp", DeviceUtil.getIpAddress(context));
        params.put("mobileSysver", DeviceUtil.getSystemVersion());
        params.put("IdentifyKind", flightBundle.getString("identifyKind"));
        params.put("mail", StringUtil.toSafeString(userInfo.getEmail()));

        new Thread(new Runnable() {

            @Override
            public void run() {
                String mobileIP = params.get("mobileIp").toString();
                if ("0.0.0.0".equals(mobileIP)) {
                    params.put("mobileIp", DeviceUtil.getLocalIpAddress());
                }
                WlRequestHelper.request("ACSerOrder", "bookMeals",
                        bookMealListener, "zh_CN", params);
            }
        }).start();
    }

    /**
     * Looks up a meal order. ticketNo, orderNo and passengerID are each taken from the intent
     * extras first; when an extra is empty, the value comes from flightBundle or, for the order
     * number, from the orderNo field set by a booking reply.
     */
    private void qryMeal() {
        showLoading();

        String ticketNo = orderIntent.getStringExtra("ticketNo");
        String orderNoExtra = orderIntent.getStringExtra("orderNo");
        String passengerID = orderIntent.getStringExtra("passengerID");

        if (StringUtils.isEmpty(ticketNo)) {
            ticketNo = flightBundle.getString("ticketNo");
        }
        if (StringUtils.isEmpty(orderNoExtra)) {
            orderNoExtra = orderNo;
        }
        if (StringUtils.isEmpty(passengerID)) {
            passengerID = flightBundle.getString("passengerID");
        }
        final String ticket = ticketNo;
        final String order = orderNoExtra;
        final String passenger = passengerID;
        final Map<String, Object> params = new ConcurrentHashMap<String, Object>();
        params.put("ticketNo", ticket);
        params.put("passengerID", passenger);
        params.put("orderNo", order);

        new Thread(new Runnable() {

            @Override
            public void run() {
                WlRequestHelper.request("ACSerOrder", "qryMealByNO",
                        qryMealListener, "zh_CN", params);
            }
        }).start();
    }

    /**
     * Books a lounge with the same passenger, route and device fields as bookMeal, but with no
     * meal codes and no serviceType. bookLoungeListener handles the reply.
     */
    private void bookLounge() {
        DialogUtils.showProgress(context, getResources().getString(com.chad.library.R.string.loading));
        final Map<String, Object> params = new ConcurrentHashMap<String, Object>();

        params.put("ticketNo", flightBundle.getString("ticketNo"));
        params.put("passengerID", flightBundle.getString("passengerID"));
        params.put("departureAirport", flightBundle.getString("departure_airport"));
        params.put("arrivalAirport", flightBundle.getString("arrival_airport"));
        params.put("passengerMobilePhone", connectPhoneEdit.getText().toString());
        params.put("userId", userInfo.getUserId());
        params.put("mobileType", "Android");
        params.put("mobileIp", DeviceUtil.getIpAddress(context));
        params.put("mobileSysver", DeviceUtil.getSystemVersion());
        params.put("IdentifyKind", flightBundle.getString("identifyKind"));
        params.put("mail", StringUtil.toSafeString(userInfo.getEmail()));

        new Thread(new Runnable() {

            @Override
            public void run() {
                String mobileIP = params.get("mobileIp").toString();
                if ("0.0.0.0".equals(mobileIP)) {
                    params.put("mobileIp", DeviceUtil.getLocalIpAddress());
                }
                WlRequestHelper.request("ACSerOrder", "bookLounge",
                        bookLoungeListener, "zh_CN", params);
            }
        }).start();
    }

    /**
     * Uses the same fallback rules as qryMeal and sends the request to qryLoungeByNO. The reply
     * fills the lounge rows through MSG_LOUNGE_INFO.
     */
    private void qryLounge() {
        showLoading();

        String ticketNo = orderIntent.getStringExtra("ticketNo");
        String orderNoExtra = orderIntent.getStringExtra("orderNo");
        String passengerID = orderIntent.getStringExtra("passengerID");

        if (StringUtils.isEmpty(ticketNo)) {
            ticketNo = flightBundle.getString("ticketNo");
        }
        if (StringUtils.isEmpty(orderNoExtra)) {
            orderNoExtra = orderNo;
        }
        if (StringUtils.isEmpty(passengerID)) {
            passengerID = flightBundle.getString("passengerID");
        }
        final String ticket = ticketNo;
        final String order = orderNoExtra;
        final String passenger = passengerID;
        final Map<String, Object> params = new ConcurrentHashMap<String, Object>();
        params.put("ticketNo", ticket);
        params.put("orderNo", order);
        params.put("passengerID", passenger);

        new Thread(new Runnable() {

            @Override
            public void run() {
                WlRequestHelper.request("ACSerOrder", "qryLoungeByNO",
                        qryLoungeListener, "zh_CN", params);
            }
        }).start();
    }

    /**
     * Books car pickup from the form data passed in the intent, plus route and passenger fields
     * from flightBundle. The reply goes to bookCarListener, which keeps the returned order in
     * orderJson.
     */
    private void bookCar() {
        DialogUtils.showProgress(context, getResources().getString(com.chad.library.R.string.loading));
        final Map<String, Object> params = new ConcurrentHashMap<String, Object>();
        // 分别处理本地返回的pgproductId和pgproductRuleId
        // 如果没有值，则要给值"000"
        String pgproductId = orderIntent.getStringExtra("pgproductId");
        String pgproductRuleId = orderIntent.getStringExtra("pgproductRuleId");
        if (StringUtils.isEmpty(pgproductId)) {
            pgproductId = "000";
        }
        if (StringUtils.isEmpty(pgproductRuleId)) {
            pgproductRuleId = "000";
        }

        params.put("ticketNo", flightBundle.getString("ticketNo"));
        params.put("passengerID", flightBundle.getString("passengerID"));
        params.put("passengerMobilePhone", connectPhoneEdit.getText().toString());
        // personName is the passenger name stored under flight_name, the same value the contact
        // row shows.
        params.put("personName", flightBundle.getString("flight_name"));
        params.put("isCarAndGuide", orderIntent.getStringExtra("isCarAndGuide"));
        params.put("deptairport", flightBundle.getString("departure_airport"));
        params.put("arrairport", flightBundle.getString("arrival_airport"));
        // Seconds are appended to both time values: a value ending in HH:mm is sent ending in
        // HH:mm:00, and passengerTime gets the same :00 suffix.
        params.put("depDate", flightBundle.getString("depDate_ss") + ":00");
        params.put("passengerAddress", orderIntent.getStringExtra("passengerAddress"));
        params.put("passengerTime", orderIntent.getStringExtra("passengerTime") + ":00");
        params.put("flightNo", flightBundle.getString("flight_num"));
        params.put("lineID", orderIntent.getStringExtra("lineID"));
        params.put("memo", orderIntent.getStringExtra("memo"));
        params.put("isSend", orderIntent.getStringExtra("isSend"));
        params.put("pcproductId", orderIntent.getStringExtra("pcproductId"));
        params.put("pcproductRuleId", orderIntent.getStringExtra("pcproductRuleId"));
        params.put("pgproductId", pgproductId);
        params.put("pgproductRuleId", pgproductRuleId);
        params.put("userId", userInfo.getUserId());
        params.put("mobileType", "Android");
        params.put("mobileIp", DeviceUtil.getIpAddress(context));
        params.put("mobileSysver", DeviceUtil.getSystemVersion());
        params.put("clazz", orderIntent.getStringExtra("clazz"));
        // The email comes from the disabled email field, which carBook filled from the email
        // extra.
        params.put("passengerEmail", emailEdit.getText().toString());
        params.put("IdentifyKind", flightBundle.getString("identifyKind"));

        new Thread(new Runnable() {

            @Override
            public void run() {
                String mobileIP = params.get("mobileIp").toString();
                if ("0.0.0.0".equals(mobileIP)) {
                    params.put("mobileIp", DeviceUtil.getLocalIpAddress());
                }
                WlRequestHelper.request("ACSerOrder", "bookCar", bookCarListener,
                        "zh_CN", params);
            }
        }).start();
    }

    /**
     * Looks up a car order using serviceType, which carQry sets to 6. Each flight, route and
     * passenger value is taken from the intent extras first, and from flightBundle when empty; the
     * order number falls back to the orderNo field.
     */
    private void qryCar() {
        showLoading();
        final Map<String, Object> params = new ConcurrentHashMap<String, Object>();

        String ticketNo = orderIntent.getStringExtra("ticketNo");
        String orderNoExtra = orderIntent.getStringExtra("orderNo");
        String passengerId = orderIntent.getStringExtra("passengerID");
        String depAirport = orderIntent.getStringExtra("departure_airport");
        String arrivalAirport = orderIntent.getStringExtra("arrival_airport");
        String flightNo = orderIntent.getStringExtra("flight_num");

        if (StringUtils.isEmpty(ticketNo)) {
            ticketNo = flightBundle.getString("ticketNo");
        }
        if (StringUtils.isEmpty(orderNoExtra)) {
            orderNoExtra = orderNo;
        }
        if (StringUtils.isEmpty(passengerId)) {
            passengerId = flightBundle.getString("passengerID");
        }
        if (StringUtils.isEmpty(depAirport)) {
            depAirport = flightBundle.getString("departure_airport");
        }
        if (StringUtils.isEmpty(arrivalAirport)) {
            arrivalAirport = flightBundle.getString("arrival_airport");
        }
        if (StringUtils.isEmpty(flightNo)) {
            flightNo = flightBundle.getString("flight_num");
        }

        final String deptAirport = depAirport;

        params.put("serviceType", serviceType);
        params.put("ticketNo", ticketNo);
        params.put("orderNo", orderNoExtra);
        params.put("passengerID", passengerId);
        params.put("deptAirport", deptAirport);
        params.put("arrivalAirport", arrivalAirport);
        params.put("flightNo", flightNo);
        new Thread(new Runnable() {

            @Override
            public void run() {
                WlRequestHelper.request("ACSerOrder", "qryCarOrder",
                        qryCarListener, "zh_CN", params);
            }
        }).start();
    }

    /**
     * The back area finishes the page. The confirm button acts according to orderMode and is
     * ignored while a cancel is in progress. NBS enter and exit calls wrap the whole handler.
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        int viewId = v.getId();
        switch (viewId) {
            case R.id.layout_actionbar_left:
                OrderDetailActivity.this.finish();
                break;
            case R.id.btn_twomeals_confirm:
                if (cancelling)
                    break;
                switch (orderMode) {
                    // Booking modes 1, 3 and 7 share the same check. An empty phone shows
                    // msg_valid_phone_is_null, and one that fails ValidateUtil.isValidPhone shows
                    // msg_valid_phone_is_fail. Only a valid number starts the request and disables
                    // the button, and handler re-enables it on an error.
                    case 1:
                        // 两舱餐食填写订单
                        if (!StringUtils.isEmpty(connectPhoneEdit.getText().toString())) {
                            if (ValidateUtil.isValidPhone(connectPhoneEdit.getText().toString())) {
                                // Only the meal booking records a tracking event before it sends
                                // the request.
                                EventTracker.track(context, "011010M1");
                                bookMeal();
                                confirmButton.setEnabled(false);
                            } else {
                                ToastUtil.show(context,
                                        getResources().getString(R.string.msg_valid_phone_is_fail),
                                        Toast.LENGTH_SHORT);
                            }
                        } else {
                            ToastUtil.show(context,
                                    getResources().getString(R.string.msg_valid_phone_is_null),
                                    Toast.LENGTH_SHORT);
                        }
                        break;
                    // The three non-car view modes share one path. After the cancel_the_order
                    // confirmation, cancelling is set before cancelOrder is called, so further
                    // clicks are ignored until an error resets the flag.
                    case 2:
                        // 两舱餐食查看订单
                    case 4:
                        // 中转酒店查看订单
                    case 8:
                        // 中转休息室查看订单
                        DialogUtils.showConfirm(context, getString(R.string.cancel_the_order), new DialogUtils.DialogCallback() {

                            @Override
                            public void onConfirm() {
                                cancelling = true;
                                cancelOrder();
                                confirmButton.setEnabled(false);
                            }
                        });

                        break;
                    case 3:
                        // 中转酒店填写订单
                        // 订单确认
                        if (!StringUtils.isEmpty(connectPhoneEdit.getText().toString())) {
                            if (ValidateUtil.isValidPhone(connectPhoneEdit.getText().toString())) {
                                bookHotel();
                                confirmButton.setEnabled(false);
                            } else {
                                ToastUtil.show(context,
                                        getResources().getString(R.string.msg_valid_phone_is_fail),
                                        Toast.LENGTH_SHORT);
                            }
                        } else {
                            ToastUtil.show(context,
                                    getResources().getString(R.string.msg_valid_phone_is_null),
                                    Toast.LENGTH_SHORT);
                        }
                        break;
                    // Car booking sends the request without any phone check, because its phone
                    // field was filled from extras and disabled in setOrderStyle.
                    case 5:
                        // 车接送填写订单
                        bookCar();
                        break;
                    // A car order may be cancelled only when its details have loaded and
                    // lastFiveHour is true; otherwise the car_fivehour message is shown and no
                    // dialog opens.
                    case 6:
                        // 车接送查看订单
                        if (orderJson == null || !orderJson.optBoolean("lastFiveHour")) {
                            ToastUtil.show(context, getResources().getString(R.string.car_fivehour));
                            break;
                        }
                        DialogUtils.showConfirm(context, getString(R.string.cancel_the_order), new DialogUtils.DialogCallback() {

                            @Override
                            public void onConfirm() {
                                cancelling = true;
                                cancelOrder();
                                confirmButton.setEnabled(false);
                            }
                        });
                        break;
                    case 7:
                        // 中转休息室填写订单
                        if (!StringUtils.isEmpty(connectPhoneEdit.getText().toString())) {
                            if (ValidateUtil.isValidPhone(connectPhoneEdit.getText().toString())) {
                                bookLounge();
                                confirmButton.setEnabled(false);
                            } else {
                                ToastUtil.show(context,
                                        getResources().getString(R.string.msg_valid_phone_is_fail),
                                        Toast.LENGTH_SHORT);
                            }
                        } else {
                            ToastUtil.show(context,
                                    getResources().getString(R.string.msg_valid_phone_is_null),
                                    Toast.LENGTH_SHORT);
                        }

                        break;
                }
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onBackPressed() {
        if (loadingShown) {
            super.onBackPressed();
        }
    }

    private void logEvent(String page) {
        String dataInfo = "l.event=四免服务预订;" + page + "&event.value=0";
    }

    @Override
    protected void onDestroy() {
        // Dismisses any progress dialog still open from a booking request before the activity is
        // torn down.
        DialogUtils.dismiss();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This and the lifecycle overrides below only wrap the superclass calls with NBS trace and
        // timing calls; the page's own setup is done in the init methods above.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
        NBSActionInstrumentation.onKeyDownAction(paramInt, this.getClass().getName());
        return super.onKeyDown(paramInt, paramKeyEvent);
    }

    @Override
    protected void onRestart() {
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
        // Start and stop are reported to NBSApplicationStateMonitor with the class name before the
        // superclass call.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
