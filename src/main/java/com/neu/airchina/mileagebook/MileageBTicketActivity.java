/*
 * Drives the booking form for a flight paid in mileage: it reads the chosen outbound and optional
 * return flight from the launching intent, asks the server for per-person mileage and tax totals,
 * and lets the user pick passengers, a contact, itinerary delivery and, on USA-line flights, a US
 * address through child activities. It then validates the form, takes a password, submits the
 * order and opens the payment screen. Network calls run on plain worker threads and report back
 * through one main-thread Handler. Pricing results are kept in int fields, and every total shown
 * or sent is recomputed from them.
 */
package com.neu.airchina.mileagebook;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.adapter.BaseListAdapter;
import com.neu.airchina.address.QryADAmericaActivity;
import com.neu.airchina.bookticket.TravelItineraryActivity;
import com.neu.airchina.common.AddressFormatter;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DialogUtils;
import com.zalnolia.talrarix.common.utils.TimeFormatUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.KeyboardUtils;
import com.neu.airchina.common.ListUtils;
import com.neu.airchina.common.PasswordDialog;
import com.neu.airchina.common.PinyinUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.ValidateUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.membercenter.online_service.OnlineServiceActivity;
import com.neu.airchina.memberservice.contact.CommonContactActivity;
import com.neu.airchina.memberservice.transferee.EditCardTransActivity;
import com.neu.airchina.mileagebook.adapter.MultiPassAdapter;
import com.neu.airchina.model.AwardTransferee;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.model.mileagebook.MileageSearchModel;
import com.neu.airchina.pay.PaymentActivity;
import com.neu.airchina.register.LoginActivity;
import com.neu.airchina.travel.TravelUtils;
import com.neu.airchina.ui.customlistview.NoScrollListView;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;
import com.neu.airchina.webview.WebViewActivity;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both click callbacks itself, so one onClick switch serves every view registered with
 * setOnClickListener(this), and onItemClick serves the round-trip leg list. Setup happens in
 * initListener; onCreate here only adds tracing around the base call.
 */
@NBSInstrumented
public class MileageBTicketActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    public NBSTraceUnit _nbs_trace;
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult, mixed with
     * MSG_ codes used as Message.what on the handler. Each request code must differ from the other
     * request codes, and each MSG_ code from the other MSG_ codes, or a result or message is
     * routed to the wrong branch.
     */
    private static final int REQUEST_AWARD_PASSENGERS = 1, REQUEST_CONTACT = 2, MSG_LOGIN_REQUIRED = 3,
            REQUEST_ADDRESS = 10,
            MSG_ERROR_MESSAGE = 95, REQUEST_CARD_EDIT = 96, REQUEST_TRANSFEREE_EDIT = 97;
    /**
     * Handled in the handler's nested switch: msg.obj must be an EditText, which is made
     * focusable, focused and given the soft keyboard.
     */
    private static final int MSG_FOCUS_INPUT = 100;
    // 快递行程单邮寄,开具行程单
    private static final int REQUEST_ITINERARY_ADDRESS = 102;

    /**
     * Returned by the order-detail screen; a RESULT_OK return from there runs submitOrder again,
     * so that screen can start the booking just like the book button.
     */
    private static final int REQUEST_ORDER_DETAIL = 7001;
    /**
     * Outcomes of the confirmTPrice call in loadPrice and of a createOrder transport failure, sent
     * from worker threads to the handler.
     */
    private static final int MSG_PRICE_LOADED = 8002, MSG_PRICE_ERROR = 8003, MSG_ORDER_NETWORK_ERROR = 8004;

    /**
     * isBookFlightBack comes from the intent and picks round-trip or one-way display;
     * isFreeDelivery is recomputed whenever the passenger list changes; isUsaLine stays false
     * unless the intent carries that key.
     */
    private boolean isBookFlightBack, isFreeDelivery = false, isUsaLine = false;
    /**
     * Selections returned by child activities. addressData holds the itinerary delivery choice,
     * and its addressId decides whether a mailing address is sent. americaAddressData holds the US
     * address. contactData holds the order contact and is prefilled from the profile in
     * initListener. taxsMap keeps the raw tax lists for the order-detail screen.
     */
    private Map<String, Object> addressData = new HashMap<String, Object>(),
            taxsMap = new HashMap<String, Object>(),
            americaAddressData = new HashMap<String, Object>(),
            contactData = new HashMap<String, Object>();

    /**
     * Logged-in user read in initListener; it stays null when no one is logged in, and submitOrder
     * and createOrder read its mileage balance and member numbers.
     */
    private UserInfo userInfo;
    private TextView itineraryTypeText, orderAmountText, contactInfoText, emailText;
    private TextView weightLimitText;
    private Resources resources;
    private StaffAdapter staffAdapter;
    /**
     * Outbound and return flights from the intent extras goSearchInfo and backSearchInfo. Each
     * cabins list is indexed by selectIndex to get the booked cabin. backSearchModel may be null
     * for one-way bookings.
     */
    private MileageSearchModel goSearchModel, backSearchModel;
    /**
     * Per-person prices filled by loadPrice: mileage for ADT passengers and for the other type,
     * plus tax totals truncated to whole units. All stay 0 until the price reply arrives, so any
     * total computed before then comes out as 0.
     */
    private int onePeopleMileageTotal = 0,
            childTotalMileage = 0, childTotalPrice = 0, oneTaxesTotal = 0;
    /**
     * Chosen passengers. The same list object is handed to StaffAdapter, replaced by the passenger
     * picker's result, and changed in place by the row delete and edit callbacks.
     */
    private List<AwardTransferee> awardPassengers = new ArrayList<AwardTransferee>();
    /**
     * Passenger counts requested at search time, read from the intent strings adt and cnn.
     * submitOrder compares them with the chosen passengers to warn when fewer were chosen.
     */
    private int adultCount, childCount;

    /**
     * Created without a Looper in a field initializer, so it is bound to the thread that builds
     * the activity, the main thread. Every message it handles therefore runs on the UI thread,
     * even when it was sent from a worker thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The progress dialog is dismissed for every message before the finishing check, so a
            // reply that arrives while the activity closes still clears it.
            DialogUtils.dismissProgress();
            if (isFinishing()) {
                return;
            }
            switch (msg.what) {
                // Sent by createOrder for one specific response code. Confirming the dialog clears
                // the stored login and opens the login screen.
                case MSG_LOGIN_REQUIRED:
                    final String message1 = (String) msg.obj;
                    DialogUtils.showMessage(context, message1, new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            UserManager.clearLogin(context);
                            Intent intent = new Intent(context, LoginActivity.class);
                            intent.putExtra("hideOnBack", "hideOnBack");
                            startActivity(intent);
                        }
                    });
                    break;
                // Carries the server's msg text from a failed createOrder reply.
                case MSG_ERROR_MESSAGE:
                    final String message = (String) msg.obj;
                    hideLoading();
                    DialogUtils.showMessage(context, message);
                    break;

                case MSG_ORDER_NETWORK_ERROR:
                    hideLoading();
                    DialogUtils.showMessage(context, resources.getString(R.string.tip_error_server_busy));
                    break;
                // The remaining what values go to a second switch; a value that matches none of
                // its cases does nothing beyond the progress dismissal above.
                default:
                    switch (msg.what) {
                        case MSG_FOCUS_INPUT:
                            EditText view = (EditText) msg.obj;
                            if (view != null) {
                                view.setFocusable(true);
                                view.setFocusableInTouchMode(true);
                                view.requestFocus();
                                InputMethodManager imm = (InputMethodManager) view
                                        .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.showSoftInput(view, 0);
                            }
                            break;

                        // The price fields were already written by the network callback before
                        // this message was sent, so only the loading indicator needs clearing.
                        case MSG_PRICE_LOADED:
                            hideLoading();
                            break;
                        case MSG_PRICE_ERROR:
                            hideLoading();
                            // msg.obj is null when the reply lacked status 200 and holds the
                            // server msg otherwise; an empty or null text falls back to the
                            // server-busy string.
                            String msgStr = (String) msg.obj;
                            if (StringUtils.isEmpty(msgStr)) {
                                msgStr = getString(R.string.tip_error_server_busy);
                            }
                            DialogUtils.showMessage(context,msgStr);
                            break;
                    }
                    break;
            }
        }
    };
    /**
     * Parsed US state maps, sorted by the initials of name_zh. The background task replaces this
     * list, and the REQUEST_ADDRESS result reads it to turn a state code into a display name. It
     * stays empty until the state list arrives, and then the lookup yields an empty name.
     */
    List<Map<String, Object>> stateList = new ArrayList<Map<String, Object>>();
    List<String> stateNames = new ArrayList<String>();
    /**
     * Parses the state-list JSON cached in AppConstants.stateListJson off the main thread and
     * returns the names in the order that suits the current language.
     */
    class StateListLoadTask extends AsyncTask<Object, Void, List<String>> {
        protected List<String> doInBackground(Object... arg0) {
            // 解析美国州列表
            String json = AppConstants.stateListJson;
            stateList = JsonUtils.toMapList(json);
            StateComparator mCh = new StateComparator();
            // temp is copied before stateList is sorted, and the copy is then sorted by English
            // name. The two lists end up in different orders: stateList by the pinyin initials of
            // name_zh, temp by name_en.
            List temp = new ArrayList(stateList);
            Collections.sort(stateList, mCh);
            mCh = new StateComparator(1);
            Collections.sort(temp, mCh);
            // A Chinese UI takes names from the pinyin-sorted list with index 0; any other
            // language takes them from the English-sorted copy with index 1.
            if ("zh".equals(TravelUtils.LanguageUtil.getLanguage())) {
                return ListUtils.getNames(stateList, 0);
            }
            return ListUtils.getNames(temp, 1);
        }

        protected void onPostExecute(List<String> result) {
            super.onPostExecute(result);
            // A null result leaves the previous stateNames in place.
            if (result != null) {
                stateNames = result;
            }
        }
    }

    /**
     * Receives the state list requested by queryNorthAmericaStates. Only a reply whose resp.code
     * equals SUCCESS_CODE is used; malformed JSON and failures are dropped silently, which leaves
     * stateList empty.
     */
    private WLResponseListener wlResponseListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse wlResponse) {
            JSONObject json = wlResponse.getResponseJSON();
            try {
                JSONObject resp = json.getJSONObject("resp");
                // 代表调用成功
                if (AppConstants.SUCCESS_CODE.equals(resp.getString("code"))) {
                    // 成功
                    AppConstants.stateListJson = resp.getString("stateList");
                    // The raw list is cached in the static AppConstants.stateListJson. Parsing is
                    // then posted to the handler so the AsyncTask is started from the main thread,
                    // as AsyncTask.execute requires.
                    handler.post(new Runnable() {
                        public void run() {
                            new StateListLoadTask().execute();
                        }
                    });
                }
            } catch (JSONException e) {
            }
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
        }
    };

    @Override
    protected void onDestroy() {
        // Dismisses any progress dialog still showing, so it is not left tied to a destroyed
        // window.
        DialogUtils.dismissProgress();
        super.onDestroy();
    }

    /**
     * Every view registered with setOnClickListener(this) lands here. Any branch that returns
     * early must call onClickEventExit itself, to keep the tracing enter and exit calls paired.
     */
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        switch (v.getId()) {
            case R.id.tv_aircraft:
                // The aircraft page URL is built by joining imageUrl and imageName, so both must
                // be non-empty; otherwise a message is shown instead.
                if (StringUtils.isEmpty(goSearchModel.imageUrl) || StringUtils.isEmpty(goSearchModel.imageName)) {
                    DialogUtils.showMessage(context, context.getString(R.string.tip_no_flight_model));
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                WebViewActivity.launch(context,goSearchModel.imageUrl + goSearchModel.imageName,
                        getString(R.string.craft_type),"");
                break;
            case R.id.iv_go_arrow:
                // Passes the outbound and return models as a two-element list to the multi-leg
                // screen.
                List<MileageSearchModel> list = new ArrayList<MileageSearchModel>();
                list.add(goSearchModel);
                list.add(backSearchModel);
                Intent intent = new Intent(context, MileageMultiPassActivity.class);
                intent.putExtra("mileageTravelList", (Serializable) list);
                startActivity(intent);
                break;
            case R.id.tv_single_back_endorse:
                EventTracker.onEvent(context,"0404030101");
                openTravelDetails();
                break;
            case R.id.btn_book:// 预订
                submitOrder();
                break;
            // iv_add_contact and layout_contact log the event and then fall through into
            // tv_contact_person_info, which opens the contact picker without logging. The missing
            // break is what lets them share that code.
            case R.id.iv_add_contact:// 新增联系人信息，跳转到常用联系人
            case R.id.layout_contact:
                EventTracker.onEvent(context,"0404030103");
            case R.id.tv_contact_person_info:// 编辑联系人信息，跳转到常用联系人
                Intent it2 = new Intent(context, CommonContactActivity.class);
                startActivityForResult(it2, REQUEST_CONTACT);
                break;

            case R.id.layout_add_opportunity:// 添加机会
                EventTracker.onEvent(context,"0404030102");
                if (!loadingShown) {
                    NBSActionInstrumentation.onClickEventExit();;return;
                }
                Intent intent2 = getIntent();
                Bundle extras2 = intent2.getExtras();
                // The flag extra sets the passenger type sent to the picker: "1" maps to
                // userTypeFlag "1", and anything else, including a missing flag, maps to "0".
                String usertypeFlag = extras2.getString("flag");
                Intent intent1 = new Intent(context, MileageAwardActivity.class);
                if ("1".equals(usertypeFlag)) {
                    intent1.putExtra("userTypeFlag", "1");
                } else {
                    intent1.putExtra("userTypeFlag", "0");
                }
                intent1.putExtra("flightDate", goSearchModel.depDate);
                intent1.putExtra("isBookFlightBack", isBookFlightBack);
                // backSearchModel is read only when isBookFlightBack is set, so a one-way booking
                // never touches it here.
                if (isBookFlightBack) {
                    intent1.putExtra("backdate", backSearchModel.depDate);
                }

                intent1.putExtra("adt", adultCount);
                intent1.putExtra("cnn", childCount);
                // The current selections go along so the picker starts from them; the passenger
                // cap defaults to 6 when the intent lacks maxTralvePassengerNumber.
                intent1.putExtra("awardPassengerList", (Serializable) awardPassengers);
                intent1.putExtra("maxTralvePassengerNumber", extras2.getInt("maxTralvePassengerNumber", 6));
                startActivityForResult(intent1, REQUEST_AWARD_PASSENGERS);
                break;
            case R.id.include_travel_itinerary_address:
            case R.id.layout_travel_itinerary_unexpand:
                EventTracker.onEvent(context,"0404030104");
                // Opens the itinerary delivery chooser with the current free-delivery state, the
                // current type label, and the chosen addressId, or an empty string when none is
                // chosen yet.
                Intent intent03 = new Intent(context, TravelItineraryActivity.class);
                intent03.putExtra("isTravelItineraryFree", isFreeDelivery);
                intent03.putExtra("addressType", itineraryTypeText.getText().toString());
                intent03.putExtra("chooseAddressId", addressData.get("addressId") == null ? "" : addressData.get("addressId").toString());
                startActivityForResult(intent03, REQUEST_ITINERARY_ADDRESS);
                break;

            case R.id.include_america_address:
            case R.id.tv_usa_airline:
                // Opens the US address list and preselects the current address by its ID, or
                // passes an empty string when none is chosen.
                Intent intent12 = new Intent(context, QryADAmericaActivity.class);
                intent12.putExtra("chooseAddressId", americaAddressData.get("ID") == null ? "" : americaAddressData.get("ID").toString());
                startActivityForResult(intent12, REQUEST_ADDRESS);
                break;
            case R.id.tv_order_detail:
                // The detail screen opens only when passengers exist. It gets the raw per-person
                // prices and tax lists so it can recompute the same totals, and isChina is false
                // exactly when flag is "1".
                if (awardPassengers != null && awardPassengers.size() > 0) {
                    EventTracker.onEvent(context,"0404030105");
                    Intent intent21 = new Intent(context, MileageOrderDetailActivity.class);
                    intent21.putExtra("awardPassengerList", (Serializable) awardPassengers);
                    intent21.putExtra("oneTaxesTotal", oneTaxesTotal);
                    if ("1".equals(getIntent().getExtras().getString("flag"))) {
                        intent21.putExtra("isChina", false);
                    } else {
                        intent21.putExtra("isChina", true);
                    }

                    intent21.putExtra("onePeopleMileageTotal", onePeopleMileageTotal);
                    intent21.putExtra("childTotalMileage", childTotalMileage);
                    intent21.putExtra("childTotalPrice", childTotalPrice);
                    intent21.putExtra("taxsMapInfo", (Serializable) taxsMap);
                    startActivityForResult(intent21, REQUEST_ORDER_DETAIL);
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
        // Any row of the round-trip leg list opens the same travel detail screen, whatever its
        // position.
        NBSActionInstrumentation.onItemClickEnter(view, i, this);
        openTravelDetails();
        NBSActionInstrumentation.onItemClickExit();;
    }

    // 提交订单
    private void submitOrder() {
        // adt counts passengers whose passangerType is "ADT", and cnn counts all others. Cost
        // example: 2 ADT and 1 other at 20000 and 10000 per person need 2*20000+10000 = 50000.
        int adt = 0, cnn = 0;
        for (AwardTransferee temp : awardPassengers) {
            if (temp.passangerType.equals("ADT")) {
                adt++;
            } else {
                cnn++;
            }
        }
        int costMile = onePeopleMileageTotal * adt + childTotalMileage * cnn;
        // The login check comes after the count, which does not need userInfo. With no user, the
        // login screen opens and nothing else is checked.
        if (userInfo == null) {
            goToLogin();
            return;
        }
        // getMileage is parsed with Integer.parseInt, so the balance must be a decimal integer
        // string. A balance below the cost stops booking with a message showing that balance. With
        // no passengers the cost is 0, so this check passes and the empty-list check below catches
        // the case.
        if (Integer.parseInt(userInfo.getMileage()) < costMile) {
            DialogUtils.showMessage(context,String.format(getString(R.string.mileage_booking_less), userInfo.getMileage()));
            return;
        }
        if (awardPassengers == null || awardPassengers.size() == 0) {
            DialogUtils.showMessage(context, getString(R.string.choose_opptunity));
            return;
        }
        // isPN and isNotEig start true, and the loop stops at the first passenger missing a phone
        // or a birthday. A passenger missing both is reported only for the phone, and later
        // passengers are not inspected.
        boolean isPN = true;
        boolean isNotEig = true;
        for (AwardTransferee passenger : awardPassengers) {
            if (StringUtils.isEmpty(passenger.phone)) {
                isPN = false;
                break;
            }
            if (StringUtils.isEmpty(passenger.birthDay)) {
                isNotEig = false;
                break;
            }
        }
        if (!isPN) {
            DialogUtils.showMessage(context,getString(R.string.string_input_passphone));
            return;
        }
        if (!isNotEig) {
            DialogUtils.showMessage(context,getString(R.string.please_select_birthdate));
            return;
        }

        // contactData is prefilled in initListener only when the profile has a last name and a
        // valid mobile number; otherwise the user must pick a contact before this check passes.
        if (contactData == null || contactData.size() == 0) {
            DialogUtils.showMessage(context, resources.getString(R.string.tip_input_contact_person));
            return;
        }
        // USA-line bookings require a US address whose city and street, with spaces removed, hold
        // only ASCII letters and digits. "New York" passes as NewYork, while "5th Ave." fails on
        // the dot. Empty fields are not checked here.
        if (isUsaLine) {
            if (americaAddressData.isEmpty()) {
                DialogUtils.showMessage(context, getResources().getString(R.string.p_input_america_address));
                return;
            }
            String cityName = StringUtil.valueOf(americaAddressData.get("CITY_NAME"));
            String address = StringUtil.valueOf(americaAddressData.get("ADDRESS"));
            if (!StringUtils.isEmpty(cityName) && !cityName.replace(" ", "").matches("[a-zA-Z0-9]*")) {
                DialogUtils.showMessage(context,getResources().getString(R.string.mi_address_noteshuzifu));
                return;
            } else if (!StringUtils.isEmpty(address) && !address.replace(" ", "").matches("[a-zA-Z0-9]*")) {
                DialogUtils.showMessage(context,getResources().getString(R.string.mi_address_noteshuzifu));
                return;
            }
        }

        // last is how many requested passengers are still unchosen. For example, adultCount 2 and
        // childCount 1 with 2 chosen gives 1, which brings up a confirm dialog before the password
        // step. A zero or negative value skips the dialog.
        int last = adultCount + childCount - adt - cnn;
        if (last > 0) {
            DialogUtils.showTwoButtonDialog(context, String.format(getString(R.string.passenger_alert_add), "" + last),
                    getString(R.string.continue_pay), getString(R.string.btn_return), false,
                    new DialogUtils.DialogCallback2() {
                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onConfirm() {
                            // Confirming the warning leads to the same password dialog as the else
                            // branch; cancelling the password opens the travel detail screen
                            // rather than just closing.
                            PasswordDialog.show(context, new PasswordDialog.PasswordCallback() {
                                @Override
                                public void onPasswordEntered(String password) {
                                    KeyboardUtils.hideKeyboard(MileageBTicketActivity.this);
                                    createOrder(password);
                                }

                                @Override
                                public void onPasswordCancelled() {
                                    openTravelDetails();
                                }
                            });
                        }
                    });
        } else {
            PasswordDialog.show(context, new PasswordDialog.PasswordCallback() {
                @Override
                public void onPasswordEntered(String password) {
                    // The keyboard is hidden before ordering, and createOrder then re-checks the
                    // mileage against the balance.
                    KeyboardUtils.hideKeyboard(MileageBTicketActivity.this);
                    createOrder(password);
                }

                @Override
                public void onPasswordCancelled() {
                    openTravelDetails();
                }
            });
        }
    }

    // 查看航程详情或客票规则
    private void openTravelDetails() {
        // Round trips open the two-leg list. One-way trips open the ticket rule text of the
        // selected cabin in the UI language: zh and en map directly, and every other language gets
        // the JA text.
        if (isBookFlightBack) {
            List<MileageSearchModel> list = new ArrayList<MileageSearchModel>();
            list.add(goSearchModel);
            list.add(backSearchModel);
            Intent intent = new Intent(context, MileageMultiPassActivity.class);
            intent.putExtra("mileageTravelList", (Serializable) list);
            startActivity(intent);
        } else {
            Intent intent = new Intent(context, MileageInfomationActivity.class);
            MileageSearchModel.CabinsEntity cabinInfo = goSearchModel.cabins.get(goSearchModel.selectIndex);
            String desc = "zh".equals(TravelUtils.LanguageUtil.getLanguage()) ? cabinInfo.ticketRuleDesc_ZH
                    : ("en".equals(TravelUtils.LanguageUtil.getLanguage()) ? cabinInfo.ticketRuleDesc_EN
                    : cabinInfo.ticketRuleDesc_JA);
            intent.putExtra("result", desc);
            startActivity(intent);
        }
    }
    @Override
    public void onBackPressed() {
        // Leaving the page always asks for confirmation first. The action bar back control routes
        // here too.
        DialogUtils.showConfirmDialog(context, getString(R.string.string_not_submit_alert),
                new DialogUtils.DialogCallback() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }
                });
    }
    // 返回指定等级的卡等级名
    private String getCardLevelName(String cardLevelCode) {
        // Maps the English level codes to entries 0 to 5 of the upgrade_card_level array, so that
        // array needs at least six items. Any other code is returned unchanged and shown as it is.
        String[] cardArr = getResources().getStringArray(
                R.array.upgrade_card_level);
        if ("Normal".equals(cardLevelCode)) {//普卡
            cardLevelCode = (cardArr)[0];
        } else if ("Silver".equals(cardLevelCode)) {//银卡
            cardLevelCode = (cardArr)[1];
        } else if ("Gold".equals(cardLevelCode)) {//金卡
            cardLevelCode = (cardArr)[2];
        } else if ("Platinum".equals(cardLevelCode)) {//白金卡
            cardLevelCode = (cardArr)[3];
        } else if ("Lifetime Platinum".equals(cardLevelCode)) {//终身白金卡
            cardLevelCode = (cardArr)[4];
        } else if ("Junior".equals(cardLevelCode)) {//儿童卡
            cardLevelCode = (cardArr)[5];
        }
        return cardLevelCode;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK returns are handled; a cancelled child activity leaves every selection as
        // it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_AWARD_PASSENGERS:
                    if (data != null) {
                        // The picker's list replaces the current one, and the adapter is pointed
                        // at the new list.
                        awardPassengers = (List<AwardTransferee>) data.getSerializableExtra("awardPassengerList");
                        staffAdapter.setData(awardPassengers);
                        int adult = 0, child = 0;
                        for (AwardTransferee temp : awardPassengers) {
                            if (temp.passangerType.equals("ADT")) {
                                adult++;
                            } else {
                                child++;
                            }
                        }
                        // Total example: 1 ADT and 1 other, at 20000 and 10000 mileage and taxes
                        // of 500 and 250, shows 30000 followed by the mileage label and then " +
                        // ¥750".
                        int total = onePeopleMileageTotal * adult + childTotalMileage * child;
                        orderAmountText.setText(total + getResources().getString(R.string.result_mileage) + " + ¥" + (oneTaxesTotal * adult + childTotalPrice * child));
                        isFreeDelivery = false;
                        // Free delivery applies when any passenger's userLevel parses to 2 or
                        // more; levels that are not integers are skipped by the empty catch.
                        for (AwardTransferee temp : awardPassengers) {
                            String userLevel = StringUtil.valueOf(temp.userLevel);
                            try {
                                if (Integer.parseInt(userLevel) >= 2) {
                                    isFreeDelivery = true;
                                    break;
                                }
                            } catch (Exception e) {
                            }
                        }

                        // The itinerary label is switched between free and postage-charged only
                        // when the user has not picked the auto_print option, so that choice
                        // survives passenger changes.
                        if (!getResources().getString(R.string.auto_print).equals(itineraryTypeText.getText().toString())) {
                            if (isFreeDelivery) {
                                itineraryTypeText.setText(getResources().getString(R.string.free_delivery));
                            } else {
                                itineraryTypeText.setText(getResources().getString(R.string.postage_charged));
                            }
                        }
                    }

                    break;
                case REQUEST_CONTACT:
                    // The display is last name then first name with no separator, three spaces,
                    // then the phone. The add icon goes INVISIBLE so the row keeps its size, and
                    // the email line is hidden when the contact has no email.
                    if (data != null && data.hasExtra("contact")) {
                        contactData = (Map<String, Object>) data.getSerializableExtra("contact");
                        String contactPerson = StringUtil.valueOf(contactData.get(
                                "contactLastName")) + StringUtil.valueOf(contactData.get("contactFirstName"));
                        String phonenum = StringUtil.valueOf(contactData.get("contactPhone"));
                        final String email = StringUtil.valueOf(contactData.get("email"));
                        contactInfoText.setText(contactPerson + "   " + phonenum);
                        contactInfoText.setVisibility(View.VISIBLE);
                        findViewById(R.id.iv_add_contact).setVisibility(View.INVISIBLE);
                        if (StringUtils.isEmpty(email)) {
                            emailText.setVisibility(View.GONE);
                        } else {
                            emailText.setVisibility(View.VISIBLE);
                            emailText.setText(email);
                        }
                    }
                    break;
                case REQUEST_ADDRESS:
                    if (data != null) {
                        // Replaces the US address and shows its card. stateList is searched in
                        // order for the STATE_CODE; if the list has not loaded or has no match,
                        // the state part is empty and the line starts with a space.
                        americaAddressData = (Map<String, Object>) data.getSerializableExtra("data");
                        View view = findViewById(R.id.include_america_address);
                        view.setOnClickListener(this);
                        view.setVisibility(View.VISIBLE);
                        ImageView ivChoose = (ImageView) view.findViewById(R.id.iv_address_choose);
                        ImageView ivEdit = (ImageView) view.findViewById(R.id.iv_address_edit);
                        TextView tvNameAddress = (TextView) view.findViewById(R.id.tv_address_name_phone);
                        TextView tvAddress = (TextView) view.findViewById(R.id.tv_address_info);
                        ivChoose.setVisibility(View.VISIBLE);
                        ivChoose.setImageResource(R.drawable.icon_choose_address);

                        String stateCode = StringUtil.valueOf(americaAddressData.get("STATE_CODE"));
                        String stateName = "";
                        if (!StringUtils.isEmpty(stateCode)) {
                            for (int i = 0; i < stateList.size(); i++) {
                                Map<String, Object> stateMap = stateList.get(i);
                                if (stateCode.equals(StringUtil.valueOf(stateMap.get("code")))) {
                                    // A Chinese UI shows name_zh; every other language shows
                                    // name_en.
                                    stateName = "zh".equals(TravelUtils.LanguageUtil.getLanguage()) ?
                                            StringUtil.valueOf(stateMap.get("name_zh")) :
                                            StringUtil.valueOf(stateMap.get("name_en"));
                                    break;
                                }
                            }
                        }

                        String answer = stateName + " "
                                + StringUtil.valueOf(americaAddressData.get("CITY_NAME")) + " "
                                + StringUtil.valueOf(americaAddressData.get("ADDRESS"));
                        tvNameAddress.setText(answer);
                        answer = getResources().getString(R.string.tv_postno) + " "
                                + StringUtil.valueOf(americaAddressData.get("POST_CODE"));
                        tvAddress.setText(answer);
                        ivEdit.setImageResource(R.drawable.ic_blue_arrow_l);
                    }
                    break;
                case REQUEST_ITINERARY_ADDRESS://开具行程单或者快递邮寄
                    if (data != null) {
                        // The chosen delivery type label always replaces itineraryTypeText. The
                        // address card shows only when the result carries an addressId, the same
                        // test buildPostInfo uses to decide on mailing.
                        addressData = (Map<String, Object>) data.getSerializableExtra("data");
                        itineraryTypeText.setText(StringUtil.valueOf(addressData.get("address_type")));
                        View view = findViewById(R.id.include_travel_itinerary_address);
                        view.setOnClickListener(this);
                        if (addressData.get("addressId") != null) {
                            view.setVisibility(View.VISIBLE);
                            ImageView ivChoose = (ImageView) view.findViewById(R.id.iv_address_choose);
                            ImageView ivEdit = (ImageView) view.findViewById(R.id.iv_address_edit);
                            TextView tvNameAddress = (TextView) view.findViewById(R.id.tv_address_name_phone);
                            TextView tvAddress = (TextView) view.findViewById(R.id.tv_address_info);
                            ivChoose.setVisibility(View.VISIBLE);
                            ivChoose.setImageResource(R.drawable.icon_choose_address);
                            String answer = StringUtil.valueOf(addressData.get("contactLastName")) +
                                    StringUtil.valueOf(addressData.get("contactFirstName")) +
                                    "  " + StringUtil.valueOf(addressData.get("contactPhone"));
                            tvNameAddress.setText(answer);
                            answer = AddressFormatter.format(addressData);
                            tvAddress.setText(answer);
                            ivEdit.setImageResource(R.drawable.ic_blue_arrow_l);
                        } else {
                            view.setVisibility(View.GONE);
                        }

                        // 增加点击事件追踪
                        Map<String, String> eventMap = new HashMap<String, String>();
                        // Logs whether a mailing address was chosen, using the same addressId
                        // test.
                        eventMap.put("是否选择", addressData.get("addressId") != null ? "是" : "否");
                        EventTracker.onEvent(context, "204035", "选择快递行程单", eventMap);
                    }
                    // The scroll to the bottom is posted so it runs after the card's visibility
                    // change is laid out; it runs even when the result carried no data.
                    final ScrollView scrollView = (ScrollView) findViewById(R.id.scroll_view);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                        }
                    });
                    break;
                case REQUEST_TRANSFEREE_EDIT:
                    // selectPosition defaults to 0, and the edited passenger replaces the one at
                    // that index. The index was taken from the row when the editor opened, so the
                    // list must not be reordered in between.
                    if (data != null && awardPassengers != null
                            && awardPassengers.size() > 0) {
                        int editIndex = data.getIntExtra("selectPosition", 0);
                        AwardTransferee editReceiver = (AwardTransferee) data.getSerializableExtra("awardTransferee");
                        awardPassengers.set(editIndex, editReceiver);
                        staffAdapter.setData(awardPassengers);
                    }
                    break;
                //编辑证件信息回调
                case REQUEST_CARD_EDIT:
                    // A card edit changes the passenger's first credential entry in place, copying
                    // the type, name and number from the returned cardInfo map. The list object
                    // stays the same, so setData only refreshes the rows.
                    if (data != null && awardPassengers != null
                            && awardPassengers.size() > 0) {
                        int editIndex = data.getIntExtra("selectPosition", 0);
                        AwardTransferee editReceiver = awardPassengers.get(editIndex);
                        Map<String, Object> cardInfo = (Map<String, Object>) data.getSerializableExtra("cardInfo");
                        AwardTransferee.CredentialInfos newInfo = editReceiver.CredentialInfos.get(0);
                        newInfo.CredentialType = StringUtil.valueOf(cardInfo.get("cardType"));
                        newInfo.CredentialTypeDesc = StringUtil.valueOf(cardInfo.get("cardName"));
                        newInfo.CredentialNumber = StringUtil.valueOf(cardInfo.get("cardNumber"));
                        staffAdapter.setData(awardPassengers);
                    }
                    break;
                // A RESULT_OK from the order-detail screen runs the full submit flow, all
                // validations included.
                case REQUEST_ORDER_DETAIL:
                    submitOrder();
                    break;
            }
        }
    }


    //组装快递邮寄信息
    private Map<String, Object> buildPostInfo() {
        // expressType "0" means nothing is mailed. It becomes "1", with recipient fields, only
        // when an addressId was chosen. The address is province, city, region and addressDetial
        // joined without separators.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("expressType", "0");
        if (addressData.get("addressId") != null) {
            params.put("expressType", "1");
            params.put("recName", StringUtil.valueOf(addressData.get("contactLastName")) + StringUtil.valueOf(addressData.get("contactFirstName")));
            params.put("recPhone", StringUtil.valueOf(addressData.get("contactPhone")));
            //快递邮寄地址
            params.put("recAddress", StringUtil.valueOf(addressData.get("province")) +
                    StringUtil.valueOf(addressData.get("city")) +
                    StringUtil.valueOf(addressData.get("region")) +
                    StringUtil.valueOf(addressData.get("addressDetial")));
        }
        return params;
    }


    /**
     * Fetches per-person prices for the segments in params on a new thread. The listener parses
     * the reply, writes the price fields, and then signals the handler so the loading view is
     * hidden on the UI thread.
     */
    private void loadPrice(final Map<String, Object> params) {
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACMileage", "confirmTPrice", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        JSONObject jsonObject = wlResponse.getResponseJSON();
                        // There are three outcomes. Status 200 with SUCCESS_CODE stores the
                        // prices. Status 200 with another code sends the server msg. Any other
                        // status sends MSG_PRICE_ERROR with no text, which the handler turns into
                        // the server-busy message.
                        if ("200".equals(jsonObject.optString("statusCode"))) {
                            JSONObject resp = jsonObject.optJSONObject("resp");
                            // 调用成功
                            if (AppConstants.SUCCESS_CODE.equals(resp.optString("code"))) {
                                // price and chdPrice are per-person mileage; a missing key reads
                                // as 0 through optInt.
                                onePeopleMileageTotal = resp.optInt("price");
                                childTotalMileage = resp.optInt("chdPrice");
                                List<Map<String, Object>> list1 = JsonUtils.toMapList(resp.optString("taxs"));
                                List<Map<String, Object>> list2 = JsonUtils.toMapList(resp.optString("chdTaxs"));
                                taxsMap.put("taxs", list1);
                                taxsMap.put("chdTaxs", list2);

                                // Tax amounts are summed as doubles and truncated by the int cast:
                                // 120.5 + 90.7 = 211.2 becomes 211. Each taxs entry must carry an
                                // amount that parses as a number. chdTaxs may be null or empty,
                                // which leaves childTotalPrice at 0.
                                double oneTaxesTotal1 = 0, childTotalPrice1 = 0;
                                for (Map<String, Object> map : list1) {
                                    oneTaxesTotal1 += Double.parseDouble(map.get("amount").toString());
                                }
                                oneTaxesTotal = (int) oneTaxesTotal1;
                                if (list2 != null && list2.size() > 0) {
                                    for (Map<String, Object> map : list2) {
                                        childTotalPrice1 += Double.parseDouble(map.get("amount").toString());
                                    }
                                }

                                childTotalPrice = (int) childTotalPrice1;
                                handler.sendEmptyMessage(MSG_PRICE_LOADED);
                            } else {
                                handler.obtainMessage(MSG_PRICE_ERROR, resp.optString("msg")).sendToTarget();
                            }
                        } else {
                            handler.sendEmptyMessage(MSG_PRICE_ERROR);
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        // Transport failures show the network error text through the same
                        // MSG_PRICE_ERROR path.
                        handler.obtainMessage(MSG_PRICE_ERROR, getString(R.string.tip_error_network)).sendToTarget();
                    }
                }, "zh_CN", params);
            }
        }).start();
    }
    private void goToLogin() {
        // Opens login without finishing, so this page stays beneath it.
        startActivity(new Intent(context, LoginActivity.class));
    }

    // Mileage owed by the chosen passengers, adults at the adult price and others at the child price.
    private int totalMileageCost() {
        // Counts each passenger once; any type other than "ADT", null included, is charged
        // childTotalMileage.
        int cost = 0;
        for (AwardTransferee temp : awardPassengers) {
            cost += "ADT".equals(temp.passangerType) ? onePeopleMileageTotal : childTotalMileage;
        }
        return cost;
    }
    // 乘机信息填写页->预定按钮->调起支付页面。
    private void createOrder(final String password) {
        // Re-checks the balance right before ordering, because createOrder is reached through
        // dialogs only after submitOrder's own check.
        if (Integer.parseInt(userInfo.getMileage())
                < totalMileageCost()) {
            DialogUtils.showMessage(context,
                    String.format(getString(R.string.mileage_booking_less), userInfo.getMileage()));
            return;
        }

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // ConcurrentHashMap rejects null keys and values. Every value put here, including the
        // member fields from userInfo and the airport codes, must therefore be non-null, or put
        // throws NullPointerException.
        final Map<String, Object> params = new ConcurrentHashMap<String, Object>();
        params.put("userId", userInfo.getUserId());
        params.put("crmMemberId", userInfo.getmId());
        params.put("crmMemberNum", userInfo.getZiYinNo());
        params.put("password", password);
        // The counts are rebuilt from the list, so TotalMiles and TotalPrice use the same per-type
        // formula as the screen. For example, 2 ADT and 1 other with taxes of 500 and 250 give
        // TotalPrice 1250.
        int adt = 0, cnn = 0;
        for (AwardTransferee temp : awardPassengers) {
            if (temp.passangerType.equals("ADT")) {
                adt++;
            } else {
                cnn++;
            }
        }
        params.put("adultCount", "" + adt);
        int totalMile = onePeopleMileageTotal * adt + childTotalMileage * cnn;
        params.put("TotalMiles", "" + totalMile);
        params.put("TotalPrice", "" + (adt * oneTaxesTotal + cnn * childTotalPrice));
        params.put("childrenCount", "" + cnn);
        params.put("boardPointCode", goSearchModel.orgAirport);
        params.put("offPointCode", goSearchModel.dstAirport);

        // Mailing details come from buildPostInfo; with no chosen addressId, only expressType "0"
        // is sent.
        params.put("postInfo", buildPostInfo());

        //联系人信息
        Map<String, String> contactInfo = new HashMap<String, String>();
        // The contact name is last name then first name with no space, and remark is always empty.
        String name = StringUtil.valueOf(contactData.get("contactLastName")) + StringUtil.valueOf(contactData.get("contactFirstName"));
        String phoneStr = StringUtil.valueOf(contactData.get("contactPhone"));
        String email2 = StringUtil.valueOf(contactData.get("email"));//联系人邮箱
        contactInfo.put("name", name);
        contactInfo.put("phone", phoneStr);
        contactInfo.put("email", email2);
        contactInfo.put("remark", "");
        params.put("contact", contactInfo);//联系人信息
        //乘机人信息
        List<Map<String, Object>> passengers = new ArrayList<Map<String, Object>>();
        for (AwardTransferee trans : awardPassengers) {
            // Builds one map per passenger. Only the first credential entry is used, so each
            // passenger needs at least one.
            Map<String, Object> mapTravel = new HashMap<String, Object>();
            String cnFirstName = StringUtil.valueOf(trans.cnFirstName);
            String cnLastName = StringUtil.valueOf(trans.cnLastName);
            AwardTransferee.CredentialInfos credentialInfos = trans.CredentialInfos.get(0);
            // type is rewritten on every pass with the same value, chosen by the flag extra. "1"
            // gives "I" with Latin names plus passport country and validity; anything else gives
            // "D". The D branch uses Chinese names only when the credential type is "C" and both
            // Chinese name parts are non-empty.
            if ("1".equals(extras.getString("flag"))) { //国际
                params.put("type", "I");
                mapTravel.put("firstName", StringUtil.valueOf(trans.firstName));
                mapTravel.put("lastName", StringUtil.valueOf(trans.lastName));
                mapTravel.put("certIssuingStateEn", StringUtil.valueOf(credentialInfos.passportCountry));
                mapTravel.put("certValidity", StringUtil.valueOf(credentialInfos.identityValidDate));
            } else {//国内
                params.put("type", "D");
                if ("C".equals(StringUtil.valueOf(credentialInfos.CredentialType))
                        && !StringUtils.isEmpty(cnFirstName) && !StringUtils.isEmpty(cnLastName)) {
                    mapTravel.put("firstName", cnFirstName);
                    mapTravel.put("lastName", cnLastName);
                } else {
                    mapTravel.put("firstName", StringUtil.valueOf(trans.firstName));
                    mapTravel.put("lastName", StringUtil.valueOf(trans.lastName));
                }
            }


            // sex is "1" only for gender "M"; anything else, a missing gender included, becomes
            // "0". crmMemberNum is the logged-in member's number for every passenger.
            mapTravel.put("sex", "M".equals(StringUtil.valueOf(trans.gender)) ? "1" : "0");
            mapTravel.put("ptype", trans.passangerType);
            mapTravel.put("crmMemberNum", userInfo.getZiYinNo());
            mapTravel.put("cType", StringUtil.valueOf(credentialInfos.CredentialType));
            mapTravel.put("certNo", StringUtil.valueOf(credentialInfos.CredentialNumber));
            mapTravel.put("phone", trans.phone);
            mapTravel.put("email", "passenger@mail.example");
            mapTravel.put("birthday", trans.birthDay);
            mapTravel.put("nationalityEn", StringUtil.valueOf(trans.nationality));
            //美国
            if (americaAddressData != null) {
                mapTravel.put("targetAddress", StringUtil.valueOf(americaAddressData.get("ADDRESS")));
                mapTravel.put("targetontinent", StringUtil.valueOf(americaAddressData.get("STATE_CODE")));
                mapTravel.put("targetCityEn", StringUtil.valueOf(americaAddressData.get("CITY_NAME")));
                mapTravel.put("targetZipCode", StringUtil.valueOf(americaAddressData.get("POST_CODE")));
            } else {
                mapTravel.put("targetAddress", "");
                mapTravel.put("targetontinent", "");
                mapTravel.put("targetCityEn", "");
                mapTravel.put("targetZipCode", "");
            }
            mapTravel.put("alieneeId", StringUtil.valueOf(trans.alieneeId));//受让人ID
            mapTravel.put("cardNo", StringUtil.valueOf(trans.mainCardNo));//卡号
            mapTravel.put("cardLevel", StringUtil.valueOf(trans.userLevel));//卡等级
            passengers.add(mapTravel);
        }
        //是否北美航线
        if (isUsaLine) {
            // isNorthAmerica mirrors isUsaLine as "1" or "0".
            params.put("isNorthAmerica", "1");
        } else {
            params.put("isNorthAmerica", "0");
        }
        //乘机人信息
        params.put("passengers", passengers);
        //航段信息
        List<Map<String, Object>> segments = new ArrayList<Map<String, Object>>();
        Map<String, Object> segment;
        // Leg 0 is always the outbound flight. Leg 1 and voyageType RT are added only when
        // backSearchModel is non-null; otherwise voyageType is OW. Departure and arrival are sent
        // as the date, a space, then the time.
        MileageSearchModel.CabinsEntity cabin = goSearchModel.cabins.get(goSearchModel.selectIndex);
        segment = new HashMap<String, Object>();
        segment.put("leg", "0");
        segment.put("flightNo", goSearchModel.flightNo);
        segment.put("airCraft", goSearchModel.airCraft);
        segment.put("airCarrier", goSearchModel.carrier);
        segment.put("boardPointCode", goSearchModel.orgAirport);
        segment.put("offPointCode", goSearchModel.dstAirport);
        segment.put("departureDate", goSearchModel.depDate + " " + goSearchModel.depTime);
        segment.put("arrivalDate", goSearchModel.arriDate + " " + goSearchModel.arriTime);
        segment.put("classCode", cabin.classCode);
        segment.put("ticketRuleDesc_ZH", cabin.ticketRuleDesc_ZH);
        segment.put("ticketRuleDesc_EN", cabin.ticketRuleDesc_EN);
        segment.put("ticketRuleDesc_JA", cabin.ticketRuleDesc_JA);
        segments.add(segment);
        if (backSearchModel != null) {
            MileageSearchModel.CabinsEntity cabinBack = backSearchModel.cabins.get(backSearchModel.selectIndex);
            params.put("voyageType", "RT");
            segment = new HashMap<String, Object>();
            segment.put("leg", "1");
            segment.put("flightNo", backSearchModel.flightNo);
            segment.put("airCraft", backSearchModel.airCraft);
            segment.put("airCarrier", backSearchModel.carrier);
            segment.put("boardPointCode", backSearchModel.orgAirport);
            segment.put("offPointCode", backSearchModel.dstAirport);
            segment.put("departureDate", backSearchModel.depDate + " " + backSearchModel.depTime);
            segment.put("arrivalDate", backSearchModel.arriDate + " " + backSearchModel.arriTime);
            segment.put("classCode", cabinBack.classCode);
            segment.put("ticketRuleDesc_ZH", cabinBack.ticketRuleDesc_ZH);
            segment.put("ticketRuleDesc_EN", cabinBack.ticketRuleDesc_EN);
            segment.put("ticketRuleDesc_JA", cabinBack.ticketRuleDesc_JA);
            segments.add(segment);
        } else {
            params.put("voyageType", "OW");
        }
        params.put("segments", segments);
        // 下单事件追踪
        // 航线
        StringBuilder routeBuilder = new StringBuilder();
        // 飞机日期
        StringBuilder dateBuilder = new StringBuilder();
        // Builds the tracking strings: the route as origin-destination for each leg, and for each
        // leg the departure date plus the days from today, with legs separated by spaces. A date
        // longer than 10 characters is cut to its date part first, so a leg leaving in 12 days
        // yields its date followed by " 12".
        for (int i = 0; i < segments.size(); i++) {
            Map<String, Object> record = segments.get(i);
            String orgAirport = StringUtil.valueOf(record.get("boardPointCode"));
            routeBuilder.append(orgAirport);
            routeBuilder.append("-");
            String dstAirport = StringUtil.valueOf(record.get("offPointCode"));
            routeBuilder.append(dstAirport);
            String depDate = StringUtil.valueOf(record.get("departureDate"));
            if (depDate.length() > 10) {
                depDate = depDate.substring(0, 10);
            }
            dateBuilder.append(depDate);
            String date = DateUtils.getCurrentDate("yyyy-MM-dd");
            int days = DateUtils.daysBetween(date, depDate);
            dateBuilder.append(" ").append(days);

            if (i < segments.size() - 1) {
                routeBuilder.append(" ");
                dateBuilder.append(" ");
            }
        }
        Map<String, String> eventMap = new HashMap<String, String>();
        eventMap.put("提前预定时间", dateBuilder.toString());
        // The cabin label is the outbound cabin's full class name, three spaces, then its class
        // code.
        String mileageClass = goSearchModel.cabins.get(goSearchModel.selectIndex).classCodeFull + "   " + goSearchModel.cabins.get(goSearchModel.selectIndex).classCode;
        eventMap.put("仓位", mileageClass);
        String isInternal = "1".equals(getIntent().getExtras().getString("flag")) ? "国际" : "国内";
        eventMap.put("航班类型", isInternal);
        EventTracker.onEvent(context, "0404030106", routeBuilder.toString(), eventMap);

        // The progress dialog cannot be cancelled by the user; the handler clears it on every
        // error path, and the success path clears it through a post. The counts are copied to
        // finals for use inside the callback.
        DialogUtils.showProgress(context, getString(R.string.order_summit),false);
        final int finalAdt = adt,finalCnn = cnn;
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACMileage", "createOrder",
                        new WLResponseListener() {
                            @Override
                            public void onSuccess(WLResponse wlResponse) {
                                JSONObject optJsonObject = wlResponse.getResponseJSON()
                                        .optJSONObject("resp");
                                // 代表调用成功
                                if (AppConstants.SUCCESS_CODE.equals(optJsonObject.optString("code"))) {

                                    String registerNumber = optJsonObject
                                            .optString("registerNumber");

                                    Intent intent = new Intent(context, PaymentActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("printTicketFlag", "4");
                                    bundle.putBoolean("isInternational", false);
                                    bundle.putBoolean("isFromMileage", true);
                                    bundle.putBoolean("isBack", isBookFlightBack);
                                    bundle.putString("orderId", registerNumber);
                                    String cabinName = goSearchModel.cabins.get(goSearchModel.selectIndex).classCodeFull;
                                    bundle.putString("cabinName", cabinName);

                                    Map<Object, String> goMap = new HashMap<Object, String>();
                                    goMap.put("flightDep", goSearchModel.orgAirport);// 出发城市三字码
                                    goMap.put("flightArr", goSearchModel.dstAirport);// 到达城市三字码
                                    goMap.put("flightDeptimePlan", goSearchModel.depTime);// 出发时间
                                    goMap.put("flightArrtimePlan", goSearchModel.arriTime);// 到达时间
                                    goMap.put("flightDepdatePlan", goSearchModel.depDate);// 出发日期
                                    bundle.putSerializable("goMap", (Serializable) goMap);

                                    bundle.putInt("total_insurance", 0);// 可用保险
                                    bundle.putInt("total_taxes", 0);// 税费
                                    bundle.putInt("coupon_discount", 0);// 可用优惠券
                                    bundle.putInt("cash_coupon_discount", 0);// 可用现金券

                                    bundle.putString("mile", "" + (onePeopleMileageTotal * finalAdt + childTotalMileage * finalCnn));// 总支付里程
                                    int segNum = (backSearchModel != null) ? 2 : 1;
                                    bundle.putInt("segNum", segNum);
                                    bundle.putInt("totalflightAmount", finalAdt * oneTaxesTotal + finalCnn * childTotalPrice);

                                    bundle.putSerializable("opportunity", (Serializable) awardPassengers);
                                    bundle.putSerializable("tripAdt", null);
                                    bundle.putSerializable("tripCnn", null);
                                    bundle.putSerializable("tripInf", null);
                                    bundle.putSerializable("tdPageName", "040301010101");
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                    // The dismissal is posted so it runs on the UI thread, after
                                    // startActivity has been called.
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            DialogUtils.dismissProgress();
                                        }
                                    });
                                } else if ("04029988".equals(optJsonObject.optString("code"))) {
                                    handler.obtainMessage(MSG_LOGIN_REQUIRED, optJsonObject.optString("msg")).sendToTarget();
                                } else {
                                    handler.obtainMessage(MSG_ERROR_MESSAGE, optJsonObject.optString("msg")).sendToTarget();
                                }
                            }

                            @Override
                            public void onFailure(WLFailResponse wlFailResponse) {
                                handler.sendEmptyMessage(MSG_ORDER_NETWORK_ERROR);
                            }
                        }, "zh_CN", params);
            }
        }).start();
    }

    private void queryNorthAmericaStates() {
        // Sends the state-list request on a new thread with the current locale and no parameters;
        // the reply goes to wlResponseListener.
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACNorthAmerica", "getAmericanStatesInfo",
                        wlResponseListener, TravelUtils.LanguageUtil.getLocale(), new HashMap<String, Object>());
            }
        }).start();
    }

    @Override
    protected void initView() {
        // resources is cached here and read later by the handler and the click paths, so initView
        // has to run before those are used.
        resources = getResources();
        View actionbar = getBaseActionBar().getCustomView();
        TextView tvTitle = (TextView) actionbar.findViewById(R.id.tv_actionbar_title);
        tvTitle.setText(resources.getString(R.string.add_oppotunity_info));
        LinearLayout layout = (LinearLayout) actionbar.findViewById(R.id.layout_actionbar_left);
        layout.setVisibility(View.VISIBLE);
        // The action bar back control calls onBackPressed, so it asks for the same confirmation as
        // the system back key.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v,this);
                onBackPressed();
                NBSActionInstrumentation.onClickEventExit();;
            }
        });

        LinearLayout layout2 = (LinearLayout) actionbar.findViewById(R.id.layout_actionbar_right);
        ImageView iv = (ImageView) actionbar.findViewById(R.id.iv_actionbar_right);
        layout2.setVisibility(View.VISIBLE);
        iv.setImageResource(R.drawable.icon_white_kf);
        // The right action bar icon logs an event and then opens the online service screen.
        layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v,this);
                EventTracker.onEvent(context,"010203", "奖励客票信息");
                startActivity(new Intent(context, OnlineServiceActivity.class));
                NBSActionInstrumentation.onClickEventExit();;
            }
        });
    }

    @Override
    protected void initListener() {
        // Without a logged-in user, the login screen opens and setup stops before setContentView,
        // so none of the view fields here gets assigned.
        userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo == null) {
            goToLogin();
            return;
        }
        EventTracker.onEvent(context,"204018", "进入订单页面");

        // Most view setup happens here rather than in initView, because the content view is set
        // only after the login check.
        setContentView(R.layout.activity_mileage_bticket);

        itineraryTypeText = (TextView) findViewById(R.id.tv_itinerary_type);
        findViewById(R.id.layout_add_opportunity).setOnClickListener(this);
        findViewById(R.id.iv_add_contact).setOnClickListener(this);
        TextView textFlightNo = (TextView) findViewById(R.id.tv_flight_no);
        TextView textStartOffTime = (TextView) findViewById(R.id.tv_start_off_time);
        TextView textdistanceTime = (TextView) findViewById(R.id.tv_flight_distance_time);
        MarqueeTextView textBeginAirport = (MarqueeTextView) findViewById(R.id.mltv_begin_airport);
        MarqueeTextView textEndAirport = (MarqueeTextView) findViewById(R.id.mltv_end_airport);
        ImageView ivStop = (ImageView) findViewById(R.id.iv_stop);
        TextView tvBeginTime = (TextView) findViewById(R.id.tv_begin_time);
        TextView tvEndTime = (TextView) findViewById(R.id.tv_end_time);
        LinearLayout layout = (LinearLayout) findViewById(R.id.layout_single_top);
        RelativeLayout layout2 = (RelativeLayout) findViewById(R.id.layout_multi_pass);
        NoScrollListView listPass = (NoScrollListView) findViewById(R.id.nslv_muti_pass);
        findViewById(R.id.tv_single_back_endorse).setOnClickListener(this);
        findViewById(R.id.layout_contact).setOnClickListener(this);
        contactInfoText = (TextView) findViewById(R.id.tv_contact_person_info);
        contactInfoText.setOnClickListener(this);
        findViewById(R.id.layout_travel_itinerary_unexpand).setOnClickListener(this);
        orderAmountText = (TextView) findViewById(R.id.tv_order_amount);
        TextView tvUsa = (TextView) findViewById(R.id.tv_usa_airline);
        TextView tv_end_time_space = (TextView) findViewById(R.id.tv_end_time_space);
        final TextView ticketType = (TextView) findViewById(R.id.tv_ticket_type);
        tvUsa.setOnClickListener(this);
        NoScrollListView lv = (NoScrollListView) findViewById(R.id.lv_staff);
        emailText = (TextView) findViewById(R.id.tv_email);


        // 加载乘机人列表
        staffAdapter = new StaffAdapter(context, awardPassengers, R.layout.item_mileage_staff);
        lv.setAdapter(staffAdapter);

        Intent intent = getIntent();
        // adt and cnn arrive as strings and are converted with StringUtils.toInt.
        adultCount = StringUtils.toInt(intent.getStringExtra("adt"));
        childCount = StringUtils.toInt(intent.getStringExtra("cnn"));

        Bundle extras = intent.getExtras();
        // goSearchInfo must be present, and its cabins list must hold an entry at selectIndex,
        // because several paths index it directly. backSearchInfo may be absent.
        goSearchModel = (MileageSearchModel) extras.getSerializable("goSearchInfo");
        backSearchModel = (MileageSearchModel) extras.getSerializable("backSearchInfo");
        MileageSearchModel.CabinsEntity selectedCabin = goSearchModel.cabins.get(goSearchModel.selectIndex);

        isBookFlightBack = extras.getBoolean("isBookFlightBack");
        // isUsaLine keeps its false default unless the key is present. USA lines show the address
        // entry and start loading the state list.
        if (extras.containsKey("isUsaLine")) {
            isUsaLine = extras.getBoolean("isUsaLine");
        }
        if (isUsaLine) {
            tvUsa.setVisibility(View.VISIBLE);
            queryNorthAmericaStates();
        } else {
            tvUsa.setVisibility(View.GONE);
        }


        // Round trips show the two-leg list, whose rows open travel details; one-way trips fill
        // the single-flight block instead.
        if (isBookFlightBack) {// 往返
            List<MileageSearchModel> list = new ArrayList<MileageSearchModel>();
            list.add(goSearchModel);
            list.add(backSearchModel);

            listPass.setAdapter(new MultiPassAdapter(list, context));
            listPass.setOnItemClickListener(this);

            layout2.setVisibility(View.VISIBLE);
            layout.setVisibility(View.GONE);

        } else {// 单程
            layout2.setVisibility(View.GONE);
            layout.setVisibility(View.VISIBLE);
            String depDate = TravelUtils.LanguageUtil.formatDate(context,goSearchModel.depDate);
            String arriDate = goSearchModel.arriDate;
            textStartOffTime.setText(depDate);
            // 起飞时间
            tvBeginTime.setText(goSearchModel.depTime);
            // 到达时间
            tvEndTime.setText(goSearchModel.arriTime);
            // The day-difference label is set only when both dates are non-empty, differ, and
            // neither is "--". depDate here is the language-formatted date, while arriDate is the
            // raw model value.
            if(!(StringUtils.isEmpty(depDate) || StringUtils.isEmpty(arriDate) ||depDate.equals(arriDate)
                    || "--".equals(depDate) || "--".equals(arriDate))) {
                tv_end_time_space.setText(DateUtils.getDayDiffText(depDate, arriDate));
            }
            // 飞行时长
            String flightTime = StringUtil.valueOf(goSearchModel.flightTime);
            // Colons in flightTime are turned into dashes before formatting, so "2:35" is passed
            // on as "2-35".
            String durationStr = TimeFormatUtils.formatHourMinute(flightTime.replace(":", "-"));
            textdistanceTime.setText(durationStr);
            // 起飞机场
            String orgAirport = goSearchModel.orgTerminal == null ? "":goSearchModel.orgTerminal;
            // Each airport line is the name, then the name in the current locale, then the
            // terminal, or nothing when the model has no terminal.
            String dstAirport = goSearchModel.dstTerminal == null ? "":goSearchModel.dstTerminal;
            String orgAirportStr = AirportManager.getInstance(context).getName(goSearchModel.orgAirport)
                    + AirportManager.getInstance(context).getName(goSearchModel.orgAirport, TravelUtils.LanguageUtil.getLocale())
                    + orgAirport;
            textBeginAirport.setText(orgAirportStr);
            // 到达机场
            String dstAirportStr = AirportManager.getInstance(context).getName(goSearchModel.dstAirport)
                    + AirportManager.getInstance(context).getName(goSearchModel.dstAirport, TravelUtils.LanguageUtil.getLocale())
                    + dstAirport;
            textEndAirport.setText(dstAirportStr);
            // 航班号
            String carrierCode = goSearchModel.carrier + goSearchModel.flightNo;
            textFlightNo.setText(carrierCode);

            // 行李额
            weightLimitText = (TextView) findViewById(R.id.tv_limit_weight);
            // The baggage line is shown only when baggageMileage is non-empty; otherwise the view
            // keeps its layout default.
            String baggageMileage = goSearchModel.baggageMileage;
            if (!StringUtils.isEmpty(baggageMileage)) {
                String content = String.format(resources.getString(R.string.limit_weight), baggageMileage);
                weightLimitText.setText(content);
                weightLimitText.setVisibility(View.VISIBLE);
            }

            // Any non-empty stopNumber other than "0" shows a stopover image, with a separate
            // image for Chinese and for other languages; otherwise a plain line image is shown.
            String stopNumber = StringUtil.valueOf(goSearchModel.stopNumber);
            if (!StringUtils.isEmpty(stopNumber) && !"0".equals(stopNumber)) {
                if ("zh".equals(TravelUtils.LanguageUtil.getLanguage())) {
                    ivStop.setImageResource(R.drawable.stopover_zh);
                } else {
                    ivStop.setImageResource(R.drawable.stopover_us);
                }
            } else {
                ivStop.setImageResource(R.drawable.bg_mileage_detail_line);
            }
            // The ticket type text is the label, then the full class name, then the class code in
            // parentheses, with null parts shown as empty.
            ticketType.setText(getResources().getString(R.string.string_ticket_type) +
                    (selectedCabin.classCodeFull == null ? "" : selectedCabin.classCodeFull) +
                    "("+ (selectedCabin.classCode == null ? "" : selectedCabin.classCode) +")");
            ticketType.setVisibility(View.VISIBLE);
            String craft = goSearchModel.airCraft;
            String aircraftType = String.format(getResources().getString(R.string.aircraft), craft);
            TextView tvAircraft = (TextView) findViewById(R.id.tv_aircraft);
            tvAircraft.setText(aircraftType);
            tvAircraft.setOnClickListener(this);
        }

        // 自动填充联系人信息
        if (userInfo != null) {
            // The prefill prefers the Chinese last name, then the Latin last name, and each is
            // used only when the profile phone passes ValidateUtil.isMobile. If neither holds,
            // contactData stays empty and the contact row keeps its add icon.
            if (!StringUtils.isEmpty(userInfo.getCNLastName()) && ValidateUtil.isMobile(userInfo.getPhone())) {
                contactData.put("contactLastName", userInfo.getCNLastName());
                contactData.put("contactFirstName", userInfo.getCNFirstName());
                contactData.put("contactPhone", userInfo.getPhone());
                contactData.put("email", userInfo.getEmail());
            } else if (!StringUtils.isEmpty(userInfo.getLastName()) && ValidateUtil.isMobile(userInfo.getPhone())) {
                contactData.put("contactLastName", userInfo.getLastName());
                contactData.put("contactFirstName", userInfo.getFirstName());
                contactData.put("contactPhone", userInfo.getPhone());
                contactData.put("email", userInfo.getEmail());
            }
            // The display follows the same format as the REQUEST_CONTACT result. contactPhone is
            // present whenever both name keys are, since all three are put together.
            if (contactData.containsKey("contactLastName") && contactData.containsKey("contactFirstName")) {
                String answer = contactData.get(
                        "contactLastName").toString()
                        + contactData.get("contactFirstName").toString();
                String phoneStr = contactData.get("contactPhone").toString();
                contactInfoText.setText(answer + "   " + phoneStr);
                contactInfoText.setVisibility(View.VISIBLE);
                findViewById(R.id.iv_add_contact).setVisibility(View.INVISIBLE);
                if (StringUtils.isEmpty(userInfo.getEmail())) {
                    emailText.setVisibility(View.GONE);
                } else {
                    emailText.setVisibility(View.VISIBLE);
                    emailText.setText(userInfo.getEmail());
                }
            }
        }

        Map<String, Object> priceMap = new ConcurrentHashMap<String, Object>();
        priceMap.put("crmMemberNum", userInfo.getZiYinNo());
        //国际|国内
        if ("1".equals(extras.getString("flag"))) {
            priceMap.put("type", "I");
        } else {
            priceMap.put("type", "D");
        }

        List<Map<String, Object>> seg =
                new ArrayList<Map<String, Object>>();
        Map<String, Object> mapSeg = new HashMap<String, Object>();
        mapSeg.put("leg", "0");
        mapSeg.put("flightNo", goSearchModel.flightNo);
        mapSeg.put("airCarrier", goSearchModel.carrier);
        mapSeg.put("boardPointCode", goSearchModel.orgAirport);
        mapSeg.put("offPointCode", goSearchModel.dstAirport);
        mapSeg.put("departureDate", goSearchModel.depDate);
        mapSeg.put("classCode", selectedCabin.classCode);
        seg.add(mapSeg);
        //往返
        if (backSearchModel != null) {
            MileageSearchModel.CabinsEntity backSelectedCabin = backSearchModel.cabins.get(backSearchModel.selectIndex);
            priceMap.put("voyageType", "RT");
            mapSeg = new HashMap<String, Object>();
            mapSeg.put("leg", "1");
            mapSeg.put("flightNo", backSearchModel.flightNo);
            mapSeg.put("airCarrier", backSearchModel.carrier);
            mapSeg.put("boardPointCode", backSearchModel.orgAirport);
            mapSeg.put("offPointCode", backSearchModel.dstAirport);
            mapSeg.put("departureDate", backSearchModel.depDate);
            mapSeg.put("classCode", backSelectedCabin.classCode);
            seg.add(mapSeg);
        } else {//单程
            priceMap.put("voyageType", "OW");
        }
        priceMap.put("segments", seg);
        // Pricing starts before the order detail and book buttons get their listeners, so those
        // buttons work while the price reply is still pending and totals may still use 0 prices.
        loadPrice(priceMap);
        findViewById(R.id.tv_order_detail).setOnClickListener(this);
        findViewById(R.id.btn_book).setOnClickListener(this);//预订
    }

    @Override
    protected void initOther() {
        // Sets the base-class page name fields.
        pageName = "添加乘机信息页面";
        tcPageName = "0403010101";
    }

    private boolean isHkgRoute() {
        return "HKG".equals(goSearchModel.orgAirport) || "HKG".equals(goSearchModel.dstAirport);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override here only adds trace instrumentation around the base call.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    @Override
    protected void initData() {
    }

    /**
     * Binds one passenger row: the name, card and credential text, plus delete and edit handlers
     * that act on the shared awardPassengers list.
     */
    class StaffAdapter extends BaseListAdapter<AwardTransferee> {

            public StaffAdapter(Context context, List<AwardTransferee> data, int layoutId) {
                super(context, data, layoutId);
            }

            @Override
            public void bindView(BaseListAdapter.ViewHolder holder, final AwardTransferee item) {
                // The row index used for delete and edit is one less than the adapter's positionCounter
                // field.
                final int i = positionCounter - 1;
                View viewStaffDel = holder.getView(R.id.iv_del);
                TextView tvName = (TextView) holder.getView(R.id.tv_name);
                TextView tvCardNum = (TextView) holder.getView(R.id.tv_card_no);
                TextView tvCardIdNum = (TextView) holder.getView(R.id.tv_member_number);

                // The membership line shows only when both cardLevel and mainCardNo are non-empty,
                // formatted as level name/card label:number.
                String level = StringUtil.valueOf(item.cardLevel);
                String cardId = StringUtil.valueOf(item.mainCardNo);
                if (StringUtils.isEmpty(level) || StringUtils.isEmpty(cardId)) {
                    tvCardIdNum.setVisibility(View.GONE);
                } else {
                    String cardLevel = getCardLevelName(level);
                    String cardNumber = getResources().getString(R.string.string_card_num);
                    String text = cardLevel + "/" + cardNumber + ":" + cardId;
                    tvCardIdNum.setText(text);
                    tvCardIdNum.setVisibility(View.VISIBLE);
                }

                String usertypeFlag = getIntent().getExtras().getString("flag");

                // Rows for passengers with no credential entries get no name, no card text and no
                // click handlers.
                List<AwardTransferee.CredentialInfos> credentialInfos = item.CredentialInfos;
                if (credentialInfos != null && credentialInfos.size() != 0) {
                    final AwardTransferee.CredentialInfos card = credentialInfos.get(0);
                    // flag "1" shows last/first in Latin. Otherwise the Chinese name is shown when
                    // the first credential is type "C" and the name is non-empty, and the Latin
                    // form is shown in all other cases.
                    if ("1".equals(usertypeFlag)) {
                        tvName.setText(StringUtil.valueOf(item.lastName) + "/" + StringUtil.valueOf(item.firstName));
                    } else {
                        String name = StringUtil.valueOf(item.cnLastName) + StringUtil.valueOf(item.cnFirstName);
                        if ("C".equals(StringUtil.valueOf(card.CredentialType)) && !StringUtils.isEmpty(name)) {
                            tvName.setText(name);
                        } else {
                            tvName.setText(StringUtil.valueOf(item.lastName) + "/" + StringUtil.valueOf(item.firstName));
                        }
                    }

                    String textNull = StringUtil.valueOf(card.CredentialNumber);
                    String cardType = StringUtil.valueOf(card.CredentialTypeDesc);
                    if (cardType != null && textNull != null) {
                        String cardNo = cardType + ":" + textNull;
                        tvCardNum.setText(cardNo);
                    } else {
                        tvCardNum.setText("");
                    }

                    // Delete is refused when it would remove the only ADT passenger while others
                    // remain. Otherwise the entry at index i is removed, and totals are recomputed
                    // with the counts adjusted for it: from 2 ADT and 1 other, deleting an ADT
                    // leaves 1 and 1.
                    viewStaffDel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v,this);
                            int adt = 0, cnn = 0;
                            for (AwardTransferee temp : awardPassengers) {
                                if (temp.passangerType.equals("ADT")) {
                                    adt++;
                                } else {
                                    cnn++;
                                }
                            }
                            if (adt == 1 && cnn > 0 && item.passangerType.equals("ADT")) {
                                DialogUtils.showMessage(context,getString(R.string.string_one_adt));
                                NBSActionInstrumentation.onClickEventExit();;
                                return;
                            }
                            if (awardPassengers.size() > 0) {
                                awardPassengers.remove(i);
                                if (item.passangerType.equals("ADT")) {
                                    adt--;
                                } else {
                                    cnn--;
                                }
                            }
                            staffAdapter.setData(awardPassengers);
                            // An emptied list shows "¥0" rather than a mileage amount.
                            if (awardPassengers.size() == 0) {
                                orderAmountText.setText("¥0");
                            } else {
                                int total = onePeopleMileageTotal * adt + childTotalMileage * cnn;
                                orderAmountText.setText(total + getResources().getString(R.string.result_mileage) + " + ¥" + (oneTaxesTotal * adt + childTotalPrice * cnn));
                            }
                            // Free delivery and the itinerary label are recomputed the same way as
                            // after the passenger picker returns.
                            isFreeDelivery = false;
                            for (AwardTransferee temp : awardPassengers) {
                                String userLevel = StringUtil.valueOf(temp.userLevel);
                                try {
                                    if (Integer.parseInt(userLevel) >= 2) {
                                        isFreeDelivery = true;
                                        break;
                                    }
                                } catch (Exception e) {
                                }
                            }

                            if (!getResources().getString(R.string.auto_print).equals(itineraryTypeText.getText().toString())) {
                                if (isFreeDelivery) {
                                    itineraryTypeText.setText(getResources().getString(R.string.free_delivery));
                                } else {
                                    itineraryTypeText.setText(getResources().getString(R.string.postage_charged));
                                }
                            }
                            NBSActionInstrumentation.onClickEventExit();;
                        }
                    });

                    // Edit collects the passenger's existing credential types for the editor,
                    // adding "C" when flag is "1" and it is absent. The editor opens only with a
                    // logged-in user and a non-empty outbound date, and it returns through
                    // REQUEST_TRANSFEREE_EDIT with selectPosition i.
                    holder.getView(R.id.rl_edit_info).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v,this);
                            List<AwardTransferee.CredentialInfos> list = item.CredentialInfos;
                            List<String> cardTypeList = new ArrayList<String>();
                            for (AwardTransferee.CredentialInfos cardInfo : list) {
                                cardTypeList.add(cardInfo.CredentialType);
                            }
                            if (userInfo == null) {
                                NBSActionInstrumentation.onClickEventExit();
                                return;
                            }
                            Intent intent = new Intent(context, EditCardTransActivity.class);
                            intent.putExtra("alieneeId", item.alieneeId);
                            intent.putExtra("editType", "edit");
                            intent.putExtra("cardInfos", item.CredentialInfos.get(0));
                            intent.putExtra("transferee", item);
                            intent.putExtra("selectPosition", i);
                            String userTypeFlag = getIntent().getExtras().getString("flag");
                            //国际
                            if ("1".equals(userTypeFlag)) {
                                intent.putExtra("userTypeFlag", "1");
                                if (!cardTypeList.contains("C")) {
                                    cardTypeList.add("C");
                                }
                            } else {
                                intent.putExtra("userTypeFlag", "0");
                            }

                            String flightDate = goSearchModel.depDate;
                            if (StringUtils.isEmpty(flightDate)) {
                                NBSActionInstrumentation.onClickEventExit();
                                return;
                            }
                            intent.putExtra("flightDate", flightDate);
                            intent.putStringArrayListExtra("existCardType", (ArrayList<String>) cardTypeList);
                            startActivityForResult(intent, REQUEST_TRANSFEREE_EDIT);
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
                }
            }
        }


    // mode 为 0 时按中文名拼音首字母排序，否则按英文名排序
    class StateComparator implements Comparator {
        /**
         * 0 selects the Chinese-name ordering; any other value selects the English-name ordering.
         */
        int mode = 0;

        public StateComparator() {
            mode = 0;
        }

        public StateComparator(int m) {
            this.mode = m;
        }

        /**
         * Mode 0 builds a key from the first letter of each character's pinyin, so a
         * three-character name gives a three-letter key, and compares the keys as strings; names
         * with the same initials compare equal. Other modes compare name_en with case-sensitive
         * String.compareTo. Both need the name key present on every map.
         */
        public int compare(Object arg0, Object arg1) {
            if (this.mode == 0) {
                Map<String, Object> tmp0 = (Map<String, Object>) arg0;
                Map<String, Object> tmp1 = (Map<String, Object>) arg1;
                String value1 = tmp0.get("name_zh").toString();
                StringBuffer result = new StringBuffer();
                for (int i = 0; i < value1.length(); i++) {
                    String a = PinyinUtils.toPinyin(value1.substring(i, i + 1));
                    String b = a.substring(0, 1);
                    result.append(b);
                }
                value1 = tmp1.get("name_zh").toString();
                StringBuffer result2 = new StringBuffer();
                for (int i = 0; i < value1.length(); i++) {
                    String a = PinyinUtils.toPinyin(value1.substring(i, i + 1));
                    String b = a.substring(0, 1);
                    result2.append(b);
                }
                String c = result.toString();
                String d = result2.toString();
                return c.compareTo(d);
            } else {
                Map<String, Object> tmp0 = (Map<String, Object>) arg0;
                Map<String, Object> tmp1 = (Map<String, Object>) arg1;
                String value1 = tmp0.get("name_en").toString();
                String value2 = tmp1.get("name_en").toString();
                return value1.compareTo(value2);
            }
        }
    }
}
