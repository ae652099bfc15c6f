package com.neu.airchina.bookticket;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.membercenter.online_service.OnlineServiceActivity;
import com.neu.airchina.model.UpsellImage;
import com.neu.airchina.pay.callback.PayCallback;
import com.neu.airchina.register.LoginActivity;
import com.neu.airchina.ui.SwitchButton;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@NBSInstrumented
/**
 * 填写订票信息
 */
public class BookTicketActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener,
        SeekBar.OnSeekBarChangeListener, SwitchButton.SwitchListener {

    private List<Map<String, Object>> coupons = new ArrayList<>(); // 优惠券列表

    private CheckBox cbNotUsed;
    private PassengerAdapter passengerAdapter;
    private TextView couponText;

    private Button btnUpsell;
    private RelativeLayout insuranceLayout;
    private Map<String, Object> altTicketInfo;
    private Map<String, Object> americaAddress = new HashMap<>();
    /**
     * Holds "upsellBeforeCouponInfo", the coupon list restored in message 99.
     */
    private Map<String, Object> savedBookingState = new HashMap<>();
    private boolean isSingleTrip = false;

    private Map<String, Object> adultFareInfo = new HashMap<>();
    private Map<String, Object> childFareInfo = new HashMap<>();
    private Map<String, Object> infantFareInfo = new HashMap<>();
    private List<Map<String, Object>> flightSegments = new ArrayList<>();
    private Map<String, Map<String, Object>> fareBasisMap = new HashMap<>();
    private String tripId = "";
    private List<Map<String, Object>> cabinList = new ArrayList<>();
    private List<Map<String, Object>> extraServices = new ArrayList<>();
    private UpsellImage upsellImage = null;

    //升舱后总价
    private int preTotalPrice = 0;

    //校验价格变更后总价
    private int checkedTotalPrice = 0;

    //回调
    private PayCallback payCallback = AirLineActivity.sharedCallback;

    private static final int MSG_COUPON_APPLIED = 9005;

    private static final int MSG_GET_PRICE_SUCCESS = 8008;
    private static final int MSG_GET_PRICE_FAIL = 8009;

    private List<Map<String, Object>> flightFareList = new ArrayList<>();

    private Button btnCouponUse;
    private EditText etCouponCode;

    private Map<String, Object> passengerInfo = new HashMap<>();
    private Map<String, Object> babyInfo = new HashMap<>();
    final StringBuffer logBuffer = new StringBuffer();

    /**
     * Parses the CountPrice response into the fare, segment and trip fields, then posts
     * MSG_GET_PRICE_SUCCESS or MSG_GET_PRICE_FAIL.
     */
    private WLResponseListener countPriceListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse wLResponse) {
            JSONObject jsonObj = wLResponse.getResponseJSON();
            try {
                // Any statusCode other than 200 fails the pricing. A missing "resp", "CountPrice",
                // "tripList" or "tripSegmentList" makes getJSONObject or getJSONArray throw, which
                // also ends in MSG_GET_PRICE_FAIL.
                if (jsonObj.getInt("statusCode") == 200) {
                    jsonObj = jsonObj.getJSONObject("resp");
                    jsonObj = jsonObj.getJSONObject("CountPrice");

                    JSONObject tripListJson = jsonObj.getJSONObject("tripList");
                    JSONArray segmentList = jsonObj.getJSONArray("tripSegmentList");

                    passengerInfo.put("totalPriceAmount_zjprice", jsonObj.optString("totalPriceAmount_zjprice"));
                    passengerInfo.put("pcName", StringUtil.toStr(altTicketInfo.get("pcName")));
                    babyInfo.put("classDesc", StringUtil.toStr(jsonObj.optString("classDesc")));
                    if (jsonObj.has("totalPriceAmount")) {
                        String priceStr = jsonObj.getString("totalPriceAmount");
                        if (!TextUtils.isEmpty(priceStr)) {
                            // Casting truncates the fraction, e.g. "1234.56" becomes 1234. A
                            // malformed number throws, and the catch below turns that into
                            // MSG_GET_PRICE_FAIL.
                            preTotalPrice = (int) Double.parseDouble(priceStr);
                        }
                    }
                    tripId = jsonObj.optString("tripId");
                    if (tripListJson != null) {
                        // Each passenger type present in tripList replaces its map with a newly
                        // parsed one. A missing type clears the existing map in place, so fares
                        // from an earlier pricing never survive a new response.
                        if (tripListJson.has("ADT")) {
                            String priceStr = tripListJson.getString("ADT");
                            adultFareInfo = JsonUtils.toMap(priceStr);
                        } else {
                            adultFareInfo.clear();
                        }
                        if (tripListJson.has("CNN")) {
                            String priceStr = tripListJson.getString("CNN");
                            childFareInfo = JsonUtils.toMap(priceStr);
                        } else {
                            childFareInfo.clear();
                        }
                        if (tripListJson.has("INF")) {
                            String priceStr = tripListJson.getString("INF");
                            infantFareInfo = JsonUtils.toMap(priceStr);
                        } else {
                            infantFareInfo.clear();
                        }
                    }
                    flightFareList = JsonUtils.toList(jsonObj.optString("flightFareList"));
                    // fareBasisMap is rebuilt from the newly parsed fare list, so it always
                    // matches flightFareList.
                    fareBasisMap = indexFaresByRoute(flightFareList);

                    if (segmentList != null) {
                        // The segment array is serialized back to a string so JsonUtils can parse
                        // it into a list of maps.
                        flightSegments = JsonUtils.toList(!(segmentList instanceof JSONArray) ? segmentList.toString()
                                : NBSJSONArrayInstrumentation.toString((JSONArray) segmentList));
                    }
                    // Fare state is stored above before posting. All view changes happen in
                    // messageHandler, which was created on the main thread and so runs there.
                    messageHandler.sendEmptyMessage(MSG_GET_PRICE_SUCCESS);
                } else {
                    messageHandler.sendEmptyMessage(MSG_GET_PRICE_FAIL);
                }
            } catch (Exception e) {
                messageHandler.sendEmptyMessage(MSG_GET_PRICE_FAIL);
            }
        }

        @Override
        public void onFailure(WLFailResponse wLFailResponse) {
            messageHandler.sendEmptyMessage(MSG_GET_PRICE_FAIL);
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages that arrive while the activity is finishing are dropped without showing any
            // dialog. In that case DialogUtils.onMessageHandled below is not called either.
            if (isFinishing()) return;
            switch (msg.what) {
                case 3: {
                    String msg401 = (String) msg.obj;
                    DialogUtils.showTipWithCallback(context, msg401, new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            // Confirming logs the user out before the login screen is opened with
                            // the "hideOnBack" extra.
                            UserManager.logout(context);
                            Intent intent = new Intent(context, LoginActivity.class);
                            intent.putExtra("hideOnBack", "hideOnBack");
                            startActivity(intent);
                        }
                    });
                    break;
                }
                case 97: {
                    hideLoading();
                    String tipMsg = (String) msg.obj;
                    if (TextUtils.isEmpty(tipMsg)) {
                        tipMsg = getString(R.string.tip_error_server_busy);
                    }
                    DialogUtils.showRetryDialog(context, tipMsg,
                            getString(R.string.string_research),
                            false, new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            Intent intent2 = new Intent(context, FlightReservationActivity.class);
                            // CLEAR_TOP with SINGLE_TOP reuses the existing
                            // FlightReservationActivity and removes the activities above it. This
                            // screen is then finished explicitly.
                            intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent2);
                            BookTicketActivity.this.finish();
                        }
                    });
                    break;
                }
                case 99: {
                    if (extraServices == null) {
                        extraServices = new ArrayList<>();
                    }
                    if (cabinList == null) {
                        cabinList = new ArrayList<>();
                    }

                    if (extraServices != null) {
                        // 交换两组列表
                        List<Map<String, Object>> temp = new ArrayList<>(cabinList);
                        if (cabinList != null) {
                            cabinList.clear();
                            cabinList.addAll(extraServices);
                        }
                        if (extraServices != null) {
                            extraServices.clear();
                            extraServices.addAll(temp);
                        }
                    }
                    updateSpecialFood();
                    SwitchButton btnSpecial = (SwitchButton) findViewById(R.id.switchButton_special_food);
                    btnSpecial.setChecked(false);
                    refreshPanels(true, true, true, true, true, true);
                    if (null != upsellImage) {
                        // Only these five icon names change the background; any other name keeps
                        // the current one.
                        String icon = upsellImage.mNextCabinIcon;
                        if ("ic_economy_class".equals(icon)) {
                            insuranceLayout.setBackgroundResource(R.drawable.ic_economy_class);
                        } else if ("ic_first_class".equals(icon)) {
                            insuranceLayout.setBackgroundResource(R.drawable.ic_first_class);
                        } else if ("ic_business_class_discount".equals(icon)) {
                            insuranceLayout.setBackgroundResource(R.drawable.ic_business_class_discount);
                        } else if ("ic_first_class_luxurious".equals(icon)) {
                            insuranceLayout.setBackgroundResource(R.drawable.ic_first_class_luxurious);
                        } else if ("ic_business_class_full".equals(icon)) {
                            insuranceLayout.setBackgroundResource(R.drawable.ic_business_class_full);
                        }
                    }
                    refreshBaggageAndCabin();
                    // Coupons come back from savedBookingState. If the key is absent, coupons
                    // becomes null, and message 9001 then shows the no-coupon text.
                    coupons = (List<Map<String, Object>>) savedBookingState.get("upsellBeforeCouponInfo");
                    // Posted after coupons is reassigned so the coupon label reflects the restored
                    // list.
                    messageHandler.sendEmptyMessage(9001);
                    break;
                }
                case 100: {
                    // msg.obj must be an EditText. The focus flags are set first because
                    // requestFocus has no effect on a view that is not focusable; "input_method"
                    // is the input method service name.
                    EditText editText = (EditText) msg.obj;
                    if (editText != null) {
                        editText.setFocusable(true);
                        editText.setFocusableInTouchMode(true);
                        editText.requestFocus();
                        ((InputMethodManager) editText.getContext().getSystemService("input_method"))
                                .showSoftInput(editText, 0);
                    }
                    break;
                }
                case 101:
                    hideLoading();
                    if (msg.obj != null) {
                        ToastUtil.showToast(context, msg.obj.toString());
                    }
                    // The toast, if any, is shown first, then the pay password dialog.
                    showPayPasswordDialog(true, false);
                    break;
                case 1121: {
                    String tipMsg0 = (String) msg.obj;
                    if (TextUtils.isEmpty(tipMsg0)) {
                        tipMsg0 = getString(R.string.tip_error_server_busy);
                    }
                    DialogUtils.showErrorDialog(context, tipMsg0, new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            // Same return path as message 97: reuse the existing
                            // FlightReservationActivity and close this screen.
                            Intent intent2 = new Intent(context, FlightReservationActivity.class);
                            intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent2);
                            BookTicketActivity.this.finish();
                        }
                    });
                    break;
                }
                case 8003:
                    applyQueryResult((String) msg.obj);
                    break;
                case 8004: {
                    hideLoading();
                    String tipMsg4 = (String) msg.obj;
                    if (TextUtils.isEmpty(tipMsg4)) {
                        tipMsg4 = getString(R.string.tip_error_server_busy);
                    }
                    DialogUtils.showTip(context, tipMsg4);
                    break;
                }
                case 8006:
                    // A server message is only shown. With no message, the price-change tip is
                    // shown, and confirming notifies payCallback and closes this screen.
                    if (msg.obj != null) {
                        DialogUtils.showTip(context, msg.obj.toString());
                    } else {
                        DialogUtils.showTipWithCallback(context, getString(R.string.tip_ticket_price_change), new DialogUtils.DialogCallback() {
                            @Override
                            public void onConfirm() {
                                if (payCallback != null) {
                                    payCallback.onPriceChanged();
                                }
                                BookTicketActivity.this.finish();
                            }
                        });
                    }
                    break;
                case 8007:
                    DialogUtils.showTipWithButton(context,
                            getString(R.string.tip_ticket_check_price_change),
                            getString(R.string.string_confirm_), new DialogUtils.DialogCallback() {
                                @Override
                                public void onConfirm() {
                                    // The checked total must be adopted before the refresh, so the
                                    // panels show the new price.
                                    preTotalPrice = checkedTotalPrice;
                                    refreshPanels(false, false, false, true, true, true);
                                }
                            });
                    break;
                case MSG_GET_PRICE_SUCCESS: {
                    hideLoading();
                    // Set true only after a successful price result; MSG_GET_PRICE_FAIL sets it
                    // back to false.
                    isSingleTrip = true;
                    refreshBaggageAndCabin();
                    btnUpsell.setText(getString(R.string.tip_cancel_upsell));
                    if (extraServices == null) {
                        extraServices = new ArrayList<>();
                    }
                    if (cabinList == null) {
                        cabinList = new ArrayList<>();
                    }
                    if (extraServices != null) {
                        // 交换两组列表
                        List<Map<String, Object>> temp = new ArrayList<>(cabinList);
                        if (cabinList != null) {
                            cabinList.clear();
                            cabinList.addAll(extraServices);
                        }
                        if (extraServices != null) {
                            extraServices.clear();
                            extraServices.addAll(temp);
                        }
                    }
                    updateSpecialFood();
                    SwitchButton btnSpecial1 = (SwitchButton) findViewById(R.id.switchButton_special_food);
                    btnSpecial1.setChecked(false);
                    refreshPanels(true, true, true, true, true, true);
                    // Usable coupons are requested again because the total price has just changed.
                    requestUsableCoupons();
                    break;
                }
                case MSG_GET_PRICE_FAIL:
                    hideLoading();
                    isSingleTrip = false;
                    DialogUtils.showTip(context, getString(R.string.tip_fail_upsell));
                    break;
                case 9001:
                    hideLoading();
                    // A null or empty coupon list shows the no-coupon text; otherwise the count is
                    // formatted into the label.
                    if (coupons != null && coupons.size() > 0) {
                        couponText.setText(String.format(getString(R.string.string_use_number),
                                Integer.valueOf(coupons.size())));
                    } else {
                        couponText.setText(getString(R.string.tip_no_use_coupon));
                    }
                    break;
                case 9002:
                    hideLoading();
                    if (msg.obj != null) {
                        DialogUtils.showTip(context, msg.obj.toString());
                        String s = "l.event=填写信息页;"+msg.obj.toString()+"。&event.value=0";
                    } else {
                        DialogUtils.showTip(context, getString(R.string.tip_error_server_busy));
                    }
                    break;
                case 9003: {
                    hideLoading();
                    // Clearing the list keeps the label and the coupon state in agreement after a
                    // failure.
                    coupons.clear(); //失败移除已使用
                    couponText.setText(getString(R.string.tip_no_use_coupon));
                    String tipMsg9 = (String) msg.obj;
                    if (TextUtils.isEmpty(tipMsg9)) {
                        tipMsg9 = getString(R.string.tip_error_server_busy);
                    }
                    DialogUtils.showTip(context, tipMsg9);
                    break;
                }
                case MSG_COUPON_APPLIED:
                    hideLoading();
                    // After a coupon is applied, the code field is locked and the button switches
                    // to its not-used text.
                    cbNotUsed.setChecked(true);
                    updatePriceDisplay();
                    btnCouponUse.setText(getString(R.string.string_not_used));
                    etCouponCode.setEnabled(false);
                    break;
                case 9006:
                    hideLoading();
                    if (msg.obj != null) {
                        DialogUtils.showTip(context, msg.obj.toString());
                    } else {
                        DialogUtils.showTip(context, getString(R.string.tip_error_server_busy));
                    }
                    break;
                default:
                    break;
            }
            // Runs after every handled message, including codes that fall to default.
            DialogUtils.onMessageHandled();
        }
    };

    @Override
    protected void initView() {
        final View myActionbar = actionBar.getCustomView();
        TextView title = (TextView) myActionbar.findViewById(R.id.tv_actionbar_title);
        title.setText(getString(R.string.add_oppotunity_info));
        LinearLayout left = (LinearLayout) myActionbar.findViewById(R.id.layout_actionbar_left);
        left.setVisibility(View.VISIBLE);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Instrumentation enter and exit calls wrap the click handling.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                onBackPressed();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        LinearLayout layoutRight = (LinearLayout) myActionbar.findViewById(R.id.layout_actionbar_right);
        ImageView ivRight = (ImageView) myActionbar.findViewById(R.id.iv_actionbar_right);
        layoutRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.icon_white_kf);
        layoutRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The event is recorded before the online service screen opens.
                EventTracker.onEvent(context, "010203", "购票信息");
                startActivity(new Intent(context, OnlineServiceActivity.class));
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    private WLResponseListener stateListListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse wlResponse) {
            JSONObject json = wlResponse.getResponseJSON();
            JSONObject response = json.optJSONObject("resp");
            String code = response.optString("code");
            if (AppConstants.STATE_CODE_SUCCESS.equals(code)) {
                String stateList = response.optString("stateList");
                // Stored in the static AppConstants.STATE_LIST so the sorted name list can be
                // built from it. Any other code leaves the previous value in place.
                AppConstants.STATE_LIST = stateList;
                loadSortedNameList();
            }
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {

        }
    };
}
