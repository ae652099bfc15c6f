/*
 * Lets the user pick one passenger and one flight coupon of an order for a voluntary date change,
 * then asks the server for the allowed new dates before opening ChangeDateSelectFlightActivity2.
 * loadPersons fetches the passengers on a worker thread, and personListener stores them in
 * personList and posts to handler. The handler then refreshes both lists on the UI thread with the
 * first passenger's coupons. Row clicks update selectedPersonIndex and selectedFlightIndex, which
 * the adapters render as ticked checkboxes. The next button copies the chosen ticket and, for
 * international tickets, trims it; loadFlights sends it and flightListener routes the answer by
 * its specialCode.
 */
package com.neu.airchina.changedate;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.state.AppState;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.travel.TravelUtils;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自愿改期：选择旅客与航段
 */
@NBSInstrumented
public class ChangeDateSelectPersonActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Passenger ticket maps parsed from the ticketImageList of the first response. It stays null
     * until that response arrives, which the adapters and onClick check for.
     */
    private List<Map<String, Object>> personList;
    /**
     * Coupon list of the currently selected passenger, taken by reference from that passenger's
     * map in personList; the flight adapter renders it.
     */
    private List<Map<String, Object>> flightList;
    private ChangeDateSelectPersonActivity.PersonAdapter personAdapter;
    private ChangeDateSelectPersonActivity.FlightAdapter flightAdapter;

    /**
     * Shallow copy of the chosen passenger built in onClick, with its own coupon list that may be
     * trimmed; flightListener passes it on as the ticketImage extra.
     */
    private Map<String, Object> selectedTicket;
    /**
     * Index of the coupon to change inside selectedTicket's coupon list. It differs from
     * selectedFlightIndex once an international ticket is trimmed to a single coupon, because it
     * then becomes 0.
     */
    private int selectedCouponIndex;
    /**
     * Becomes "Y" only when coupons before the chosen one are dropped from an international
     * ticket, otherwise "N"; buildRevalidationBean copies it into the request.
     */
    private String previousIrrStatus;
    public NBSTraceUnit traceUnit;
    /**
     * Used both as a handler message code (passengers loaded) and as the index 0 for the default
     * passenger, flight and trimmed coupon.
     */
    private final int DEFAULT_INDEX = 0;
    /**
     * Handler message code for an error dialog whose text travels in msg.obj.
     */
    private final int ALT_INDEX = 1;

    /**
     * Row positions ticked in the passenger and flight lists. Both start at the first row,
     * matching the first passenger's coupons that handler loads.
     */
    private int selectedPersonIndex = 0;
    private int selectedFlightIndex = 0;

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, the UI
     * thread, so worker threads and network callbacks reach the views only through its messages.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A response can arrive after the user has left, and skipping it avoids touching the
            // adapters and dialogs of a finishing activity.
            if (isFinishing()) {
                return;
            }
            // Both outcomes end the loading state started by loadPersons or loadFlights, so the
            // indicator is cleared before any branch runs.
            hideLoading();
            super.handleMessage(msg);
            switch (msg.what) {
                case DEFAULT_INDEX:
                    personAdapter.notifyDataSetChanged();
                    // Index 0 matches the initial selectedPersonIndex, so the flight list shows
                    // the coupons of the passenger whose checkbox is ticked. This relies on the
                    // response holding at least one passenger.
                    flightList = (List<Map<String, Object>>) personList.get(0).get("ticketCouponList");//当前默认选择第一个
                    flightAdapter.notifyDataSetChanged();
                    break;
                case ALT_INDEX:
                    // The text comes from the server or is a fallback passed by a listener. When
                    // it converts to an empty string, the generic server-busy text is shown
                    // instead.
                    String msgStr = StringUtil.valueOf(msg.obj);
                    if (StringUtils.isEmpty(msgStr)) {
                        msgStr = getString(R.string.tip_error_server_busy);
                    }
                    DialogUtils.showMessage(context, msgStr);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Shows the back control in the custom action bar and sets the page title; onClick finishes
     * the activity when the back control is tapped.
     */
    @Override
    protected void initView() {
        View actionBarView = actionBar.getCustomView();
        View backView = findViewById(R.id.layout_actionbar_left);
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(this);
        TextView titleView = actionBarView.findViewById(R.id.tv_actionbar_title);
        titleView.setText(R.string.travel_gaiqi);
    }

    @Override
    protected void initListener() {
        // The list views looked up just below come from this layout, so it must be set before
        // them.
        setContentView(R.layout.layout_activity_changedate_select_person);

        ListView personListView = findViewById(R.id.lv_person_list);
        ListView flightListView = findViewById(R.id.lv_flight_list);
        personAdapter = new PersonAdapter();
        flightAdapter = new FlightAdapter();
        personListView.setAdapter(personAdapter);
        flightListView.setAdapter(flightAdapter);
        // Both lists share one item listener; onItemClick tells them apart by adapter type.
        personListView.setOnItemClickListener(this);
        flightListView.setOnItemClickListener(this);

        // Starts the passenger query only after the adapters are attached, so the empty lists are
        // in place when handler refreshes them.
        loadPersons();
        // When present, the optional tdPageName extra replaces the inherited tcPageName value.
        if (getIntent().hasExtra("tdPageName")) {
            tcPageName = getIntent().getStringExtra("tdPageName");
        }
    }

    @Override
    protected void initData() {
        // The next button drives coupon validation and the date query in onClick.
        View nextButton = findViewById(R.id.btn_change_date);
        nextButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Instrumentation hooks bracket the whole handler. Every branch leaves by break, so the
        // exit hook always runs.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.btn_change_date:
                // Before the passenger response arrives there is nothing to select, so the tap is
                // ignored.
                if (personList == null) {
                    break;
                }
                if (selectedFlightIndex > -1) {
                    List<Map<String, Object>> selectedCouponsList = (List<Map<String, Object>>) personList.get(selectedPersonIndex).get("ticketCouponList");
                    Map<String, Object> couponItem = selectedCouponsList.get(selectedFlightIndex);
                    // A coupon with status "C" cannot be changed; the user is told and no request
                    // is sent.
                    if ("C".equals(couponItem.get("couponStatus"))) {//当前挑选记录若为执机状态则不可选择
                        DialogUtils.showMessage(context, getString(R.string.change_date_query_zhiji_noti));
                    } else {
                        selectedCouponIndex = selectedFlightIndex;
                        // The map and its coupon list are copied so that trimming an international
                        // ticket below removes entries only from the copy, leaving personList and
                        // the visible flight list intact. The coupon maps themselves are still
                        // shared.
                        selectedTicket = new HashMap<String, Object>(personList.get(selectedPersonIndex));
                        selectedTicket.put("ticketCouponList", new ArrayList<Map<String, Object>>((List<Map<String, Object>>) selectedTicket.get("ticketCouponList")));
                        // Reset on each attempt, because an earlier tap on an international ticket
                        // may have left it at "Y".
                        previousIrrStatus = "N";
                        if ("Y".equals(selectedTicket.get("isInter"))) {
                            // 国际客票只保留所选航段
                            List<Map<String, Object>> tmpList = (List<Map<String, Object>>) selectedTicket.get("ticketCouponList");
                            // The target is read from the chosen coupon itself, and couponNumber
                            // must parse as an integer or parseInt throws.
                            int targetCouponNumber = Integer.parseInt(StringUtil.valueOf(tmpList.get(selectedCouponIndex).get("couponNumber")));
                            boolean valid = true;
                            List<Map<String, Object>> list = new ArrayList<Map<String, Object>>(tmpList);

                            // Walks a snapshot so that removals from tmpList do not shift the
                            // loop. Example with three coupons and index 1: at i=0 the coupon is
                            // removed and previousIrrStatus becomes "Y"; at i=1 the coupon has the
                            // target number, so it stays and the target goes up by one; at i=2 the
                            // coupon is removed because it is not the chosen index. One coupon
                            // remains.
                            for (int i = 0; i < list.size(); i++) {
                                Map<String, Object> item = list.get(i);
                                if (i < selectedCouponIndex) {
                                    tmpList.remove(item);
                                    previousIrrStatus = "Y";
                                } else {
                                    if (!valid) {
                                        tmpList.remove(item);
                                    } else if (i != selectedCouponIndex) {
                                        tmpList.remove(item);
                                    } else {
                                        if (Integer.parseInt(StringUtil.valueOf(item.get("couponNumber"))) == targetCouponNumber) {
                                            targetCouponNumber++;
                                        } else {
                                            tmpList.remove(item);
                                            valid = false;
                                        }
                                    }
                                }
                            }
                            // After trimming, the chosen coupon is the only entry, so its index
                            // becomes 0.
                            selectedCouponIndex = DEFAULT_INDEX;
                        }

                        // These values are passed as arguments, but flightListener later reads the
                        // fields of the same names. Both must therefore still hold these values
                        // when the response comes back.
                        loadFlights(selectedCouponIndex, selectedTicket);
                    }
                }
                break;
            case R.id.layout_actionbar_left:
                finish();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        // The adapter type shows which of the two list views was tapped.
        Adapter adapter = parent.getAdapter();
        if (adapter instanceof ChangeDateSelectPersonActivity.PersonAdapter) {
            // Tapping the already ticked passenger changes nothing. Choosing another passenger
            // resets the flight selection to the first coupon and swaps flightList to that
            // passenger's coupon list.
            if (selectedPersonIndex != position) {//点击了其他旅客
                selectedPersonIndex = position;
                personAdapter.notifyDataSetChanged();
                selectedFlightIndex = DEFAULT_INDEX;
                flightList = (List<Map<String, Object>>) ((Map<String, Object>) adapter.getItem(position)).get("ticketCouponList");
                flightAdapter.notifyDataSetChanged();
            }
        } else if (adapter instanceof ChangeDateSelectPersonActivity.FlightAdapter) {
            // Only the tick moves here; the coupon's status is checked later, in onClick.
            if (selectedFlightIndex != position) {//点击了其他航班
                selectedFlightIndex = position;
                flightAdapter.notifyDataSetChanged();
            }
        }
        NBSActionInstrumentation.onItemClickExit();
    }

    /**
     * 查询旅客
     */
    private void loadPersons() {
        // The loading indicator stays until handler receives a success or error message from
        // personListener.
        showLoading();
        // The request runs on a worker thread, and its result comes back through personListener.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> parameters = new HashMap<>();
                // If the extra is absent, getStringExtra yields null and that null is sent as
                // ticketNumbers.
                parameters.put("ticketNumbers", getIntent().getStringExtra("ticketNumbers"));
                WlRequestHelper.request(
                        "ACOrder",
                        "orderDetailRevalidationEntrance",
                        personListener,
                        TravelUtils.LanguageUtil.getLanguage(),
                        parameters);
            }
        }).start();
    }

    /**
     * Sends the chosen ticket to getTicketRevalidationTime on a worker thread. flightListener
     * handles the reply and hides the loading indicator either through handler or in the UI-thread
     * code it posts.
     */
    private void loadFlights(final int selectedCouponIndex, final Map<String, Object> selectedTicket) {
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> parameters = new HashMap<>();
                List<Map<String, Object>> ticketImageBean = buildRevalidationBean(selectedCouponIndex, selectedTicket);
                // The solution type and the selected departure and arrival dates and times go out
                // as empty strings; only ticketImageBean carries data.
                parameters.put("solutionType", "");
                parameters.put("selectDepartureDate", "");
                parameters.put("selectDepartureTime", "");
                parameters.put("selectArrivalDate", "");
                parameters.put("selectArrivalTime", "");
                parameters.put("ticketImageBean", ticketImageBean);
                WlRequestHelper.request(
                        "ACNonVol",
                        "getTicketRevalidationTime",
                        flightListener,
                        TravelUtils.LanguageUtil.getLanguage(),
                        parameters);
            }
        }).start();
    }

    /**
     * Flattens the chosen ticket into the single-passenger list the date query expects. Each
     * coupon becomes a map of string values, and couponChangeStatus marks the one to change. For a
     * domestic ticket with two coupons and index 1, the flags are "N" then "Y"; a trimmed
     * international ticket has its one coupon flagged "Y".
     */
    private List<Map<String, Object>> buildRevalidationBean(int selectedCouponIndex, Map<String, Object> selectedTicket) {
        List<Map<String, Object>> couponList = (List<Map<String, Object>>) selectedTicket.get("ticketCouponList");
        List<Map<String, Object>> ticketImageBean = new ArrayList<>();
        Map<String, Object> passenger = new HashMap<>();
        List<Map<String, Object>> couponImageList = new ArrayList<>();
        for (int i = 0; i < couponList.size(); i++) {
            Map<String, Object> currentCoupon = couponList.get(i);
            Map<String, Object> couponImage = new HashMap<>();
            couponImage.put("carrierAirlineCode", StringUtil.valueOf(currentCoupon.get("carrierAirlineCode")));
            couponImage.put("carrierFlightNumber", StringUtil.valueOf(currentCoupon.get("carrierFlightNumber")));
            couponImage.put("departureAirportCode", StringUtil.valueOf(currentCoupon.get("departureAirportCode")));
            couponImage.put("couponStatus", StringUtil.valueOf(currentCoupon.get("couponStatus")));
            couponImage.put("arrivalDate", StringUtil.valueOf(currentCoupon.get("arrivalDate")));
            couponImage.put("isOpen", StringUtil.valueOf(currentCoupon.get("isOpen")));
            couponImage.put("classOfService", StringUtil.valueOf(currentCoupon.get("classOfService")));
            // Every coupon gets the same classFee, the baseFareAmount of the ticket's first fare
            // group, so a ticket with no fareGroupList entries fails here.
            couponImage.put("classFee", StringUtil.valueOf(((List<Map<String, Object>>) selectedTicket.get("fareGroupList")).get(0).get("baseFareAmount")));
            couponImage.put("stopOverIndicator", StringUtil.valueOf(currentCoupon.get("stopOverIndicator")));
            couponImage.put("cabinClassType", StringUtil.valueOf(currentCoupon.get("cabinClassType")));
            couponImage.put("departureDate", StringUtil.valueOf(currentCoupon.get("departureDate")));
            couponImage.put("arrivalAirportCode", StringUtil.valueOf(currentCoupon.get("arrivalAirportCode")));
            couponImage.put("couponNumber", StringUtil.valueOf(currentCoupon.get("couponNumber")));
            couponImage.put("irrStatus", StringUtil.valueOf(currentCoupon.get("irrStatus")));
            couponImage.put("departureTime", StringUtil.valueOf(currentCoupon.get("departureTime")));
            couponImage.put("arrivalTime", StringUtil.valueOf(currentCoupon.get("arrivalTime")));
            if (i == selectedCouponIndex) {
                couponImage.put("couponChangeStatus", "Y");
            } else {
                couponImage.put("couponChangeStatus", "N");
            }
            couponImageList.add(couponImage);
        }
        // Passenger-level fields are copied as strings next to the coupon list.
        passenger.put("ticketCouponList", couponImageList);
        passenger.put("tktIssueDate", StringUtil.valueOf(selectedTicket.get("tktIssueDate")));
        passenger.put("certId", StringUtil.valueOf(selectedTicket.get("certId")));
        passenger.put("agencyDataIATA", StringUtil.valueOf(selectedTicket.get("agencyDataIATA")));
        passenger.put("ec", StringUtil.valueOf(selectedTicket.get("ec")));
        passenger.put("exchangeForTicketNumber", StringUtil.valueOf(selectedTicket.get("exchangeForTicketNumber")));
        passenger.put("prior", StringUtil.valueOf(selectedTicket.get("prior")));
        passenger.put("origin", StringUtil.valueOf(selectedTicket.get("origin")));
        passenger.put("numberInParty", StringUtil.valueOf(selectedTicket.get("numberInParty")));
        passenger.put("isInter", StringUtil.valueOf(selectedTicket.get("isInter")));
        passenger.put("docType", StringUtil.valueOf(selectedTicket.get("docType")));
        passenger.put("next", StringUtil.valueOf(selectedTicket.get("next")));
        passenger.put("certType", StringUtil.valueOf(selectedTicket.get("certType")));
        passenger.put("givenName", StringUtil.valueOf(selectedTicket.get("givenName")));
        passenger.put("isInsurance", StringUtil.valueOf(selectedTicket.get("isInsurance")));
        passenger.put("surname", StringUtil.valueOf(selectedTicket.get("surname")));
        passenger.put("docName", StringUtil.valueOf(selectedTicket.get("docName")));
        passenger.put("destination", StringUtil.valueOf(selectedTicket.get("destination")));
        passenger.put("ticketNumber", StringUtil.valueOf(selectedTicket.get("ticketNumber")));
        passenger.put("travelerType", StringUtil.valueOf(selectedTicket.get("travelerType")));
        // Taken from the field set in onClick rather than from the ticket map, so it reflects
        // whether earlier coupons were trimmed away.
        passenger.put("previousIrrStatus", previousIrrStatus);
        ticketImageBean.add(passenger);
        return ticketImageBean;
    }

    /**
     * Handles the passenger query: a success code stores the parsed list and posts DEFAULT_INDEX,
     * and any other result posts ALT_INDEX with a message.
     */
    private WLResponseListener personListener = new WLResponseListener() {

        @Override
        public void onSuccess(WLResponse arg0) {
            try {
                JSONObject response = arg0.getResponseJSON().getJSONObject("resp");
                // The call counts as successful only when resp.code equals RI_CALL_SUCCESS;
                // otherwise the server's msg text is shown.
                if (AppConstants.RI_CALL_SUCCESS.equals(response.getString("code"))) {
                    JSONObject msg = response.getJSONObject("msg");
                    String list = msg.getString("ticketImageList");
                    // The list is assigned before the message is posted, so handler sees the new
                    // list when it refreshes the adapters.
                    personList = JsonUtils.parseList(list);
                    handler.sendEmptyMessage(DEFAULT_INDEX);
                } else {
                    handler.obtainMessage(ALT_INDEX, response.getString("msg")).sendToTarget();
                }
            } catch (Exception e) {
                // Any failure while reading the response, including missing keys, ends in the
                // generic server-busy dialog.
                handler.obtainMessage(ALT_INDEX, getString(R.string.tip_error_server_busy)).sendToTarget();
            }
        }

        @Override
        public void onFailure(WLFailResponse arg0) {
            // Transport failures show the network error text instead of a server message.
            handler.obtainMessage(ALT_INDEX, getString(R.string.tip_error_network)).sendToTarget();
        }
    };

    /**
     * Handles the date query. On a success code it prepares the intent for
     * ChangeDateSelectFlightActivity2 with the ticket, coupon index and date range. specialCode
     * then decides whether to show a message, ask for confirmation first, or open the next page
     * directly.
     */
    private WLResponseListener flightListener = new WLResponseListener() {

        @Override
        public void onSuccess(WLResponse arg0) {
            try {
                JSONObject response = arg0.getResponseJSON().getJSONObject("resp");
                if (AppConstants.RI_CALL_SUCCESS.equals(response.getString("code"))) {
                    JSONObject msg = response.getJSONObject("msg");
                    final String beginDate = msg.optString("beginDate");
                    final String endDate = msg.optString("endDate");
                    final String selectDate = msg.optString("selectDate");
                    final List<Map<String, Object>> ticketImageBeanList = JsonUtils.parseList(msg.optString("ticketImageBeanList"));
                    // The intent is built before the switch so that every branch opening the next
                    // page uses the same extras.
                    final Intent intent = new Intent(context, ChangeDateSelectFlightActivity2.class);
                    intent.putExtra("ticketImage", (Serializable) selectedTicket);
                    intent.putExtra("position", selectedCouponIndex);
                    intent.putExtra("changeDateFromOrder", true);
                    intent.putExtra("beginDate", beginDate);
                    intent.putExtra("endDate", endDate);
                    intent.putExtra("selectDate", selectDate);
                    intent.putExtra("ticketImageBeanList", (Serializable) ticketImageBeanList);
                    // getString throws when specialCode is missing, which lands in the
                    // JSONException handler below.
                    switch (msg.getString("specialCode")) {
                        // Blocking result: only the server's message is shown and the next page is
                        // not opened.
                        case "11111111":
                            handler.obtainMessage(ALT_INDEX, msg.getString("msg")).sendToTarget();
                            return;
                        // These codes need the user's confirmation. The alert shows the message,
                        // and onConfirm clears AppState.changeDateFlag before opening the next
                        // page.
                        case "22222222":
                        case "33333333":
                            final String tempMsg = msg.getString("msg");
                            // The dialog and the activity start happen on the UI thread, and
                            // loading is hidden here because these branches bypass handler.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideLoading();
                                    DialogUtils.showAlert(context, tempMsg, new DialogUtils.DialogCallback() {
                                        @Override
                                        public void onConfirm() {
                                            AppState.changeDateFlag = false;
                                            startActivity(intent);
                                        }
                                    });
                                }
                            });
                            return;

                        // There is no break, so isOnlyOne is added and execution falls through to
                        // the same start path as "00000000".
                        case "77777777":
                            intent.putExtra("isOnlyOne", true);
                        case "00000000":
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideLoading();
                                    AppState.changeDateFlag = false;
                                    startActivity(intent);
                                }
                            });
                            return;

                        // Unknown codes show the msg text, read with optString so that a missing
                        // key gives an empty string instead of an exception.
                        default:
                            handler.obtainMessage(ALT_INDEX, msg.optString("msg")).sendToTarget();
                            return;
                    }
                } else {
                    handler.obtainMessage(ALT_INDEX, response.getString("msg")).sendToTarget();
                }
            } catch (JSONException e) {
                // The message carries no text, so handleMessage decides what to show from a null
                // obj.
                handler.sendEmptyMessage(ALT_INDEX);
            }
        }

        @Override
        public void onFailure(WLFailResponse arg0) {
            handler.obtainMessage(ALT_INDEX, getString(R.string.tip_error_network)).sendToTarget();
        }
    };

    /**
     * Passenger rows show the name, with a checkbox ticked only for selectedPersonIndex.
     */
    private class PersonAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Returns 0 until the passenger response arrives, so the list starts empty.
            return personList != null ? personList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return personList != null ? personList.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ChangeDateSelectPersonActivity.PersonAdapter.PersonViewHolder holder;
            // A fresh row is inflated and its views are cached in the tag; recycled rows reuse the
            // cached holder.
            if (convertView == null) {
                holder = new ChangeDateSelectPersonActivity.PersonAdapter.PersonViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_changedate_select_person, null);
                holder.checkBox = convertView.findViewById(R.id.checkbox);
                holder.nameText = convertView.findViewById(R.id.tv_name);
                convertView.setTag(holder);
            } else {
                holder = (ChangeDateSelectPersonActivity.PersonAdapter.PersonViewHolder) convertView.getTag();
            }

            Map<String, Object> personInfo = personList.get(position);
            // Surname and given name are joined with no separator.
            holder.nameText.setText(StringUtil.valueOf(personInfo.get("surname")) + StringUtil.valueOf(personInfo.get("givenName")));

            // Set both ways, because a recycled row may still carry the previous tick.
            if (position == selectedPersonIndex) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }

            return convertView;
        }

        class PersonViewHolder {
            TextView nameText;
            CheckBox checkBox;
        }
    }

    /**
     * Coupon rows for the selected passenger, read from flightList. onItemClick and handler swap
     * that list before calling notifyDataSetChanged.
     */
    private class FlightAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return flightList == null ? 0 : flightList.size();
        }

        @Override
        public Object getItem(int position) {
            return flightList == null ? null : flightList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ChangeDateSelectPersonActivity.FlightAdapter.FlightViewHolder holder;
            if (convertView == null) {
                holder = new ChangeDateSelectPersonActivity.FlightAdapter.FlightViewHolder();
                convertView = View.inflate(context, R.layout.item_changedate_select_flight, null);
                holder.checkBox = convertView.findViewById(R.id.checkbox);
                holder.flightNoText = convertView.findViewById(R.id.tv_flight_no);
                holder.flightDateText = convertView.findViewById(R.id.tv_flight_date);
                holder.startTimeText = convertView.findViewById(R.id.tv_flight_start_time);
                holder.endTimeText = convertView.findViewById(R.id.tv_flight_end_time);
                holder.startCityText = convertView.findViewById(R.id.tv_flight_start_city);
                holder.endCityText = convertView.findViewById(R.id.tv_flight_end_city);
                convertView.setTag(holder);
            } else {
                holder = (ChangeDateSelectPersonActivity.FlightAdapter.FlightViewHolder) convertView.getTag();
            }

            Map<String, Object> couponInfo = flightList.get(position);
            // Airline code and flight number are joined, so "XX" and "123" show as "XX123".
            holder.flightNoText.setText(StringUtil.valueOf(couponInfo.get("carrierAirlineCode")) + StringUtil.valueOf(couponInfo.get("carrierFlightNumber")));
            holder.flightDateText.setText(StringUtil.valueOf(couponInfo.get("departureDate")));
            holder.startTimeText.setText(StringUtil.valueOf(couponInfo.get("departureTime")));
            holder.endTimeText.setText(StringUtil.valueOf(couponInfo.get("arrivalTime")));

            // City names come from AirportManager lookups of the airport codes, two lookups each
            // time a row is bound.
            String departure = AirportManager.getInstance(context).getCityName(StringUtil.valueOf(couponInfo.get("departureAirportCode")));
            String arrival = AirportManager.getInstance(context).getCityName(StringUtil.valueOf(couponInfo.get("arrivalAirportCode")));
            holder.startCityText.setText(departure);
            holder.endCityText.setText(arrival);

            // Set both ways, since recycled rows keep their old checked state.
            if (position == selectedFlightIndex) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }

            return convertView;
        }

        class FlightViewHolder {
            CheckBox checkBox;
            TextView flightNoText;
            TextView flightDateText;
            TextView startTimeText;
            TextView endTimeText;
            TextView startCityText;
            TextView endCityText;
        }
    }

    /**
     * Sets the inherited pageName label for this screen.
     */
    @Override
    protected void initOther() {
        pageName = "自愿改期订单详情页";
    }

    /**
     * The lifecycle overrides below only wrap the super calls with tracing hooks. Here the start
     * hook runs before super.onCreate, so work done in super.onCreate falls inside the trace.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press to the instrumentation and keeps the default handling, including
        // back.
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
        // Records the stop before calling super and, unlike the other overrides, has no end hook.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
