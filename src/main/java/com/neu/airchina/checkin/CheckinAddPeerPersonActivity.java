/*
 * Lets a passenger add fellow travellers to a mobile check-in for the flight described by the
 * first entry of the "psrList" extra. For a signed-in user it fetches the user's default fellow
 * travellers and lists them with checkboxes. Guests see only the name-and-credential form. The add
 * button either returns the checked travellers directly or sends the typed name and credential to
 * the server. Both paths set result 1004 with a "newPassengerInfo" extra and finish. Network
 * callbacks report through handler messages that hide the loading indicator and update the views,
 * while selectedFlags tracks checkbox state by list position.
 */
package com.neu.airchina.checkin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.Logger;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.ValidateUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.memberservice.opportunity.ChooseOpportunityActivity;
import com.neu.airchina.travel.TravelUtils;
import com.neu.airchina.ui.customlistview.NoScrollListView;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会员值机手机值机添加同行人界面
 */
@NBSInstrumented
public class CheckinAddPeerPersonActivity extends BaseActivity {
    public NBSTraceUnit traceUnit;

    /**
     * REQUEST_OPPORTUNITY is the request code for ChooseOpportunityActivity. The other five
     * constants are the handler's message codes.
     */
    private final int MSG_PASSENGERS_LOADED = 403;
    private final int REQUEST_OPPORTUNITY = 9009;
    private final int MSG_NETWORK_ERROR = 400;
    private final int MSG_PEER_ADDED = 401;
    private final int MSG_SERVER_ERROR = 402;
    private final int MSG_NO_PASSENGERS = 404;

    /**
     * Passengers already in this check-in, taken from the "psrList" extra. Entry 0 supplies the
     * flight header and the flight fields of both requests, so an empty list fails at get(0).
     * addSelectedPeers appends to it.
     */
    private List<Map<String, Object>> passengerList;

    private LinearLayout actionbarLeftLayout;
    private TextView actionbarTitleView;
    private TextView addOppView;
    private EditText customerNameEdit;
    private EditText credentialEdit;
    private Button addButton;
    private NoScrollListView peerListView;
    private LinearLayout defaultTravelerLayout;
    private LinearLayout inputRowLayout;
    /**
     * Filled only by defaultTravelersListener on an OK response and null before that.
     * PeerPersonAdapter and addSelectedPeers index into it.
     */
    private List<Map<String, Object>> peerPersonList;
    /**
     * One Boolean per peerPersonList entry, all false when the list loads, kept at the same index
     * as the adapter row. submitPeer uses contains(true) to choose between adding checked
     * travellers and adding the typed one.
     */
    private ArrayList<Boolean> selectedFlags = new ArrayList<>();
    private TextView flightNoView;
    private TextView depDateView;
    private LinearLayout lineLayout;

    /**
     * Shows the action bar title and back area. The title is the add_passenger string with every
     * "+" removed and then its first space removed, so "+ Add passenger" becomes " Add passenger"
     * and then "Add passenger".
     */
    @Override
    protected void initView() {
        View lv = getBaseActionBar().getCustomView();
        actionbarLeftLayout = lv.findViewById(R.id.layout_actionbar_left);
        actionbarTitleView = lv.findViewById(R.id.tv_actionbar_title);
        actionbarTitleView.setVisibility(View.VISIBLE);
        actionbarTitleView.setText(getString(R.string.add_passenger).replace("+", "").replaceFirst(" ", ""));

        actionbarLeftLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Inflates the layout, reads the passenger extra and binds the views. initData depends on
     * these view fields, so this must run before it.
     */
    @Override
    protected void initListener() {
        setContentView(R.layout.layout_activity_checkin_add_peer_person);

        passengerList = (List<Map<String, Object>>) getIntent().getSerializableExtra("psrList");

        addOppView = findViewById(R.id.tv_checkin_add_opp);
        customerNameEdit = findViewById(R.id.et_checkin_query_custoemr_name);
        credentialEdit = findViewById(R.id.et_checkin_query_credential);
        addButton = findViewById(R.id.btn_add);
        peerListView = findViewById(R.id.sl_order_peer_person);
        defaultTravelerLayout = findViewById(R.id.ll_default_traveler);
        defaultTravelerLayout = findViewById(R.id.ll_default_traveler);
        flightNoView = findViewById(R.id.tv_flight_no);
        depDateView = findViewById(R.id.tv_dep_date);
        lineLayout = findViewById(R.id.ll_line);
        inputRowLayout = findViewById(R.id.ll_input_row);

        // The header reads ' <flight number> <company name> | <flight model>'. The company name is
        // looked up from entry 0's companyCode, and the date line appends the weekday computed
        // from tourDate.
        String arrivalCode = AirportManager.getInstance(context).getCompanyName(passengerList.get(0).get("companyCode").toString());
        String flightNo = passengerList.get(0).get("flightNumber").toString();
        String aircraftType = passengerList.get(0).get("flightModel").toString();
        flightNoView.setText(" " + flightNo + " " + arrivalCode + " | " + aircraftType);
        depDateView.setText(passengerList.get(0).get("tourDate").toString() + " " + DateUtils.getWeekDay(passengerList.get(0).get("tourDate").toString(), getResources()));
        // With no signed-in user there is no account to query, so the opportunity link and the
        // default-traveller section are hidden. Otherwise the traveller request starts here.
        if (UserManager.getInstance().getCurrentUser() == null) {
            addOppView.setVisibility(View.GONE);
            defaultTravelerLayout.setVisibility(View.GONE);
            lineLayout.setVisibility(View.GONE);
        } else {
            requestDefaultTravelers();
        }
    }

    @Override
    protected void initData() {
        // The back area in the action bar behaves like the system back key.
        actionbarLeftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                onBackPressed();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        addOppView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Opens the traveller picker in check-in mode. The chosen person comes back
                // through onActivityResult under REQUEST_OPPORTUNITY.
                Intent intent = new Intent(context, ChooseOpportunityActivity.class);
                intent.putExtra("method", "checkin");
                intent.putExtra("flag", "0");
                startActivityForResult(intent, REQUEST_OPPORTUNITY);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                submitPeer();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // One shared watcher on both fields, so a change to either re-evaluates whether the
        // default-traveller list should stay enabled.
        customerNameEdit.addTextChangedListener(textWatcher);
        credentialEdit.addTextChangedListener(textWatcher);
    }

    /**
     * With both fields empty the default-traveller list's children are enabled again. Once either
     * field has text they are disabled, but only while peerListView itself reports enabled.
     * setChildrenEnabled changes leaf children only, never the list view.
     */
    private void refreshInputState() {
        if (customerNameEdit.getText().length() == 0 && credentialEdit.getText().length() == 0) {
            setChildrenEnabled(true, defaultTravelerLayout);       // 空的
        } else {
            if (peerListView.isEnabled())
                setChildrenEnabled(false, defaultTravelerLayout);       // 不空
        }
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            refreshInputState();
        }
    };

    /**
     * Handles only an OK result from the picker that carries an "opportunity" map.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_OPPORTUNITY && resultCode == Activity.RESULT_OK && data != null && data.hasExtra("opportunity")) {
            Map<String, Object> opp = (Map<String, Object>) data.getSerializableExtra("opportunity");
            String lastName = opp.get("lastName").toString();
            String firstName = opp.get("firstName").toString();
            // A last name that already holds "/" or an empty first name is used as the two names
            // joined. When both names are letters-only they are joined with a slash: "ZHANG" and
            // "SAN" give "ZHANG/SAN". Any other pair, such as one in Chinese characters, is joined
            // with no separator.
            if (lastName.contains("/") || TextUtils.isEmpty(firstName)) {
                customerNameEdit.setText(lastName + firstName);
            } else {
                if (ValidateUtil.isLetters(lastName) && ValidateUtil.isLetters(firstName)) {
                    customerNameEdit.setText(lastName + "/" + firstName);
                } else {
                    customerNameEdit.setText(lastName + firstName);
                }
            }
            if (opp.containsKey("credentialId")) {
                credentialEdit.setText(opp.get("credentialId").toString());
            }
            // With both fields filled the add runs at once. Because submitPeer checks
            // selectedFlags first, any checked traveller still takes precedence over the picked
            // one.
            if (!TextUtils.isEmpty(customerNameEdit.getText()) && !TextUtils.isEmpty(credentialEdit.getText())) {
                submitPeer();
            }
        }
    }

    /**
     * Called only when a user is signed in, since it reads the current user's id and membership
     * card. The body sends entry 0's whole map as the single flight, and one single-element list
     * holding the ticket number for each existing passenger.
     */
    private void requestDefaultTravelers() {
        showLoading();
        Map<String, Object> reqDataMap = new HashMap<>();
        List<Map> checkInFlightInfos = new ArrayList<>();
        checkInFlightInfos.add(passengerList.get(0));
        reqDataMap.put("checkFlightInfo", checkInFlightInfos);

        List<List<Map<String, Object>>> passengerInfoList = new ArrayList<>();
        for (int i = 0; i < passengerList.size(); i++) {
            List<Map<String, Object>> infoList = new ArrayList<>();
            Map<String, Object> map = new HashMap<>();
            map.put("tKTNumber", passengerList.get(i).get("tKTNumber").toString());
            infoList.add(map);
            passengerInfoList.add(infoList);
        }
        reqDataMap.put("passengerInfoList", passengerInfoList);
        reqDataMap.put("userId", UserManager.getInstance().getCurrentUser().getUserId());
        reqDataMap.put("mainVipCard", UserManager.getInstance().getCurrentUser().getmId());
        WlRequestHelper.request("ACCheckIn", "connectGetDefaultFellowTraveler", defaultTravelersListener, TravelUtils.LanguageUtil.getLanguage(), reqDataMap);
    }

    /**
     * On an OK code the "passengerInfos" array is read, with a missing array treated as empty.
     * Each element is expected to be a list whose first map is one traveller, so [[{..}],[{..}]]
     * yields two travellers.
     */
    WLResponseListener defaultTravelersListener = new WLResponseListener() {

        @Override
        public void onSuccess(WLResponse wlResponse) {
            JSONObject jObj = wlResponse.getResponseJSON();
            Logger.info(!(jObj instanceof JSONObject) ? jObj.toString() : NBSJSONObjectInstrumentation.toString(jObj));
            try {
                jObj = jObj.getJSONObject("resp");
                String status = jObj.getString("code");
                if (AppConstants.RESPONSE_OK.equals(status)) {
                    JSONArray jArr = jObj.optJSONArray("passengerInfos");
                    if (jArr == null) {
                        jArr = new JSONArray();
                    }
                    String jsonStr = !(jArr instanceof JSONArray) ? jArr.toString() : NBSJSONArrayInstrumentation.toString(jArr);
                    List<Object> updateArray = JsonUtils.toList(jsonStr);
                    peerPersonList = new ArrayList<>();
                    for (int i = 0; i < updateArray.size(); i++) {
                        Map<String, Object> map = (Map<String, Object>) ((List) updateArray.get(i)).get(0);
                        peerPersonList.add(map);
                    }
                    // Results go through the handler, which was created on the thread that built
                    // the activity, so view changes happen there rather than in the callback.
                    handler.sendEmptyMessage(MSG_PASSENGERS_LOADED);
                } else {
                    // A non-OK code, a JSON error and a transport failure all end the same way:
                    // the default-traveller section is hidden, with no error shown.
                    handler.sendEmptyMessage(MSG_NO_PASSENGERS);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                handler.sendEmptyMessage(MSG_NO_PASSENGERS);
            }
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            Logger.info(wlFailResponse.toString());
            handler.sendEmptyMessage(MSG_NO_PASSENGERS);
        }
    };

    /**
     * Checked travellers win over anything typed. The form is validated and sent only when no
     * checkbox is set.
     */
    private void submitPeer() {
        if (selectedFlags.contains(true)) {
            addSelectedPeers();
        } else {
            addNewPeer();
        }
    }

    /**
     * Collects checked travellers in list order and rejects the add when the existing and selected
     * passengers together exceed 4. With 3 existing, 2 selected gives 5 and shows a tip, while 1
     * selected gives 4 and is accepted. Only the selected travellers are returned, as a list.
     */
    private void addSelectedPeers() {
        List<Map<String, Object>> selectedPassengerList = new ArrayList<>();
        for (int i = 0; i < selectedFlags.size(); i++) {
            boolean flag = selectedFlags.get(i);
            if (flag) {
                selectedPassengerList.add(peerPersonList.get(i));
            }
        }
        if (passengerList.size() + selectedPassengerList.size() > 4) {
            DialogUtils.showTip(this, getString(R.string.trip_add_peer_more_person));
        } else {
            passengerList.addAll(selectedPassengerList);
            Intent intent = new Intent();
            intent.putExtra("newPassengerInfo", (Serializable) selectedPassengerList);
            setResult(1004, intent);
            this.finish();
        }
    }

    private PeerPersonAdapter peerPersonAdapter;

    private void addNewPeer() {
        // Both values are trimmed, so a name of only spaces counts as empty.
        final String customerName = customerNameEdit.getText().toString().trim();
        final String credential = credentialEdit.getText().toString().trim();
        if (TextUtils.isEmpty(customerName)) {
            // Each validation tip has a confirm callback that does nothing. The method just
            // returns and leaves the form as it is.
            DialogUtils.showTip(context, getString(R.string.msg_valid_name_is_null), new DialogUtils.DialogCallback() {
                @Override
                public void onConfirm() {

                }
            });
            return;
        }
        if (TextUtils.isEmpty(credential)) {
            DialogUtils.showTip(context, getString(R.string.msg_valid_certno_is_null), new DialogUtils.DialogCallback() {
                @Override
                public void onConfirm() {

                }
            });
            return;
        }
        // Credentials shorter than 15 characters skip the format check. Those with 15 or more
        // characters must pass isIdCard before any request is sent.
        if (credential.length() >= 15) {
            if (!ValidateUtil.isIdCard(credential)) {
                DialogUtils.showTip(context, getString(R.string.credential_error), new DialogUtils.DialogCallback() {
                    @Override
                    public void onConfirm() {

                    }
                });
                return;
            }
        }
        // The loading indicator is shown here and hidden by the handler when any add result
        // arrives. The request body is built and sent off the main thread.
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> reqDataMap = new HashMap<>();
                // 多乘客Id的tktnumber
                List<List<Map<String, Object>>> seatNoList = new ArrayList<>();
                for (int i = 0; i < passengerList.size(); i++) {
                    List<Map<String, Object>> tktList = new ArrayList<>();
                    Map<String, Object> map = new HashMap<>();
                    map.put("tKTNumber", passengerList.get(i).get("tKTNumber").toString());
                    tktList.add(map);
                    seatNoList.add(tktList);
                }
                reqDataMap.put("passagerSeatInfos", seatNoList);
                // 航段信息
                Map<String, Object> rwoDataMap = new HashMap<>();
                List<Map> checkInFlightInfos = new ArrayList<>();
                rwoDataMap.put("status", StringUtil.toStringSafe(passengerList.get(0).get("status")));// 航班状态
                rwoDataMap.put("flightNumber", StringUtil.toStringSafe(passengerList.get(0).get("flightNumber")));// 航班号
                rwoDataMap.put("tourDate", StringUtil.toStringSafe(passengerList.get(0).get("tourDate")));// 起飞日期
                rwoDataMap.put("tourClass", StringUtil.toStringSafe(passengerList.get(0).get("tourClass")));// 舱位级别
                rwoDataMap.put("tKTNumber", StringUtil.toStringSafe(passengerList.get(0).get("tKTNumber")));// 票号
                // ediFlag and certType are always sent empty. The flight fields come from entry 0,
                // and StringUtil.toStringSafe is used in place of a direct toString on those
                // values.
                rwoDataMap.put("ediFlag", "");// edi标识
                checkInFlightInfos.add(rwoDataMap);
                reqDataMap.put("checkFlightInfos", checkInFlightInfos);
                reqDataMap.put("certNO", credential);
                reqDataMap.put("psrName", customerName);
                reqDataMap.put("certType", "");
                // The typed credential and name go with the flight info. The reply is handled by
                // addPeerListener.
                WlRequestHelper.request("ACCheckIn", "connectAddFellowTraveler", addPeerListener, TravelUtils.LanguageUtil.getLanguage(), reqDataMap);
            }
        }).start();
    }

    /**
     * On an OK code the first map of "newPassengerInfo" is forwarded as MSG_PEER_ADDED. A non-OK
     * code forwards the server's "msg" text as MSG_SERVER_ERROR. A JSON error forwards the
     * server-busy string instead, and a transport failure becomes MSG_NETWORK_ERROR.
     */
    WLResponseListener addPeerListener = new WLResponseListener() {

        @Override
        public void onSuccess(WLResponse wlResponse) {
            JSONObject jObj = wlResponse.getResponseJSON();
            Logger.info(!(jObj instanceof JSONObject) ? jObj.toString() : NBSJSONObjectInstrumentation.toString(jObj));
            try {
                jObj = jObj.getJSONObject("resp");
                String status = jObj.getString("code");
                if (AppConstants.RESPONSE_OK.equals(status)) {
                    JSONArray jArr = jObj.optJSONArray("newPassengerInfo");
                    String jsonStr = !(jArr instanceof JSONArray) ? jArr.toString() : NBSJSONArrayInstrumentation.toString(jArr);
                    List<Map<String, Object>> infoList = JsonUtils.toMapList(jsonStr);
                    handler.sendMessage(handler.obtainMessage(MSG_PEER_ADDED, infoList.get(0)));
                } else {
                    handler.sendMessage(handler.obtainMessage(MSG_SERVER_ERROR, jObj.getString("msg")));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                handler.sendMessage(handler.obtainMessage(MSG_SERVER_ERROR, getString(R.string.tip_error_server_busy)));
            }
        }

        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            Logger.info(wlFailResponse.toString());
            handler.sendEmptyMessage(MSG_NETWORK_ERROR);
        }
    };

    /**
     * 设置子控件的可用状态
     *
     * @param enabled   是否可用
     * @param viewGroup 父控件
     */
    private void setChildrenEnabled(boolean enabled, ViewGroup viewGroup) {
        // Walks the tree depth first and calls setEnabled only on leaf views; nested ViewGroups
        // keep their own state. For a row holding a CheckBox and a TextView, both leaves change
        // and the row does not.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View view = viewGroup.getChildAt(i);
            if (view instanceof ViewGroup) {
                setChildrenEnabled(enabled, (ViewGroup) view);
            } else {
                view.setEnabled(enabled);
            }
        }
    }

    /**
     * Rows come straight from peerPersonList, and the row id is the position.
     */
    private class PeerPersonAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return peerPersonList.size();
        }

        @Override
        public Object getItem(int position) {
            return peerPersonList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // The checkbox listener is attached only when a row is first inflated. Recycled rows
            // reuse the holder stored in the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(CheckinAddPeerPersonActivity.this, R.layout.item_order_peer_person_list, null);
                holder.nameText = convertView.findViewById(R.id.tv_name);
                holder.voucherNoText = convertView.findViewById(R.id.tv_voucher_no);
                holder.checkBox = convertView.findViewById(R.id.check_box);
                holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // After recording the flag, the typed input row is disabled while any
                        // traveller is checked and re-enabled when none is. This keeps the two add
                        // paths from being filled in together.
                        selectedFlags.set(position, b);
                        if (selectedFlags.contains(true)) {
                            setChildrenEnabled(false, inputRowLayout);
                        } else {
                            setChildrenEnabled(true, inputRowLayout);
                        }
                    }
                });
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Every traveller map must carry psrName and certNO. The credential line is the
            // credential label followed by the number.
            holder.nameText.setText(peerPersonList.get(position).get("psrName").toString());
            holder.voucherNoText.setText(getString(R.string.tv_checkin_query_credential) + peerPersonList.get(position).get("certNO").toString());
            return convertView;
        }
    }

    /**
     * Caches a row's views so recycled rows skip the findViewById lookups.
     */
    private class ViewHolder {
        public TextView nameText;
        public TextView voucherNoText;
        public CheckBox checkBox;
    }

    /**
     * Every message hides the loading indicator before its case runs, including those with nothing
     * to show.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            hideLoading();
            switch (msg.what) {
                case MSG_PASSENGERS_LOADED:
                    // Adds one false flag per traveller before setting the adapter, so checkbox
                    // positions have a slot. The section is shown only when the list is non-empty.
                    if (peerPersonList != null && peerPersonList.size() > 0) {
                        for (Map<String, Object> map : peerPersonList) {
                            selectedFlags.add(false);
                        }
                        peerListView.setAdapter(new PeerPersonAdapter());
                        defaultTravelerLayout.setVisibility(View.VISIBLE);
                        lineLayout.setVisibility(View.VISIBLE);
                        defaultTravelerLayout.requestFocus();
                    } else {
                        defaultTravelerLayout.setVisibility(View.GONE);
                    }
                    break;
                case MSG_NO_PASSENGERS:
                    defaultTravelerLayout.setVisibility(View.GONE);
                    break;
                // Uses the same result code and extra key as addSelectedPeers, but here the extra
                // is the single map returned by the server, not a list.
                case MSG_PEER_ADDED:
                    Intent intent = new Intent();
                    intent.putExtra("newPassengerInfo", (Serializable) msg.obj);
                    setResult(1004, intent);
                    finish();
                    break;
                case MSG_NETWORK_ERROR:
                    DialogUtils.showTip(CheckinAddPeerPersonActivity.this, getString(R.string.tip_error_network));
                    break;
                case MSG_SERVER_ERROR:
                    // A server message with empty text is replaced by the generic server-busy tip.
                    String errorMsg = "";
                    if (StringUtils.isEmpty(msg.obj.toString())) {
                        errorMsg = getString(R.string.tip_error_server_busy);
                    } else {
                        errorMsg = msg.obj.toString();
                    }
                    DialogUtils.showTip(CheckinAddPeerPersonActivity.this, errorMsg);
                    break;
            }
        }
    };

    @Override
    protected void initOther() {
        // pageName labels this screen as the add-fellow-traveller page of check-in.
        pageName = "办理值机-添加同行人页面";
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // This override and the lifecycle and key overrides below only wrap or precede the super
        // call with tracing calls. They add no screen behaviour.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,getClass().getName());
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

}
