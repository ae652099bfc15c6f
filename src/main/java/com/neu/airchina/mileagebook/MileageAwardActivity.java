/*
 * Lets the signed-in member pick award passengers for a mileage booking and return them to the
 * caller. One background request fetches the member's own record and any other transferees. The
 * response listener fills the shared passengers list and posts to the handler, which sorts each
 * person's credentials, rebinds the expandable list and hides the loading indicator. Taps toggle
 * each passenger's isChecked flag, and the confirm button checks adult, child and total counts
 * before returning the ticked ones as awardPassengerList. Viewing or editing a passenger first
 * goes through phone verification, then opens the detail screen, and the list is reloaded on
 * return.
 */
package com.neu.airchina.mileagebook;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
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
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.membercenter.cardcheck.ChoseModifyPhoneWaysActivity;
import com.neu.airchina.memberservice.transferee.TransfereeDetialsActivity;
import com.neu.airchina.mileagebook.adapter.PassengerExpandableAdapter;
import com.neu.airchina.model.AwardTransferee;
import com.neu.talrarix.model.UserInfo;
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

import org.json.JSONObject;

/**
 * 选择乘机人
 *
 */
@SuppressLint("HandlerLeak")
@NBSInstrumented
public class MileageAwardActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    /**
     * Backing list shared by the adapter, the response listener and the confirm check; after a
     * load the member's own record sits at index 0.
     */
    private List<AwardTransferee> passengers = new ArrayList<>();
    private PassengerExpandableAdapter passengerAdapter;
    private ExpandableListView passengerListView;
    /**
     * Rebuilt from the isChecked flags on every confirm tap and sent back as the result.
     */
    private ArrayList<AwardTransferee> selectedPassengers;
    private String userTypeFlag;
    /**
     * Quotas from the caller's adt and cnn extras, 0 when absent; both go to the adapter, and
     * childCount also caps the children that may be confirmed.
     */
    private int adultCount;
    private int childCount;
    public NBSTraceUnit traceUnit;

    /**
     * The view flow uses request code 1, the edit flow passes the literal 3, and 24212 marks a
     * return from the detail screen.
     */
    private static final int REQUEST_CODE_VERIFY_PHONE_VIEW = 1;
    private static final int REQUEST_CODE_VERIFY_PHONE_EDIT = 2;
    /**
     * Triggers sort and refresh; the handler also uses the literal what values 1 for a toast and 2
     * for a dialog.
     */
    private static final int MSG_REFRESH_PASSENGERS = 1109;
    private static final int REQUEST_CODE_EDIT_PASSENGER = 24212;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        View actionView = actionBar.getCustomView();
        TextView titleView = (TextView) actionView.findViewById(R.id.tv_actionbar_title);
        LinearLayout leftBt = (LinearLayout) actionView.findViewById(R.id.layout_actionbar_left);
        TextView rightBt = (TextView) actionView.findViewById(R.id.tv_right);
        leftBt.setVisibility(View.VISIBLE);
        rightBt.setVisibility(View.VISIBLE);
        titleView.setText(getResources().getString(R.string.choice_flight_man));
        leftBt.setOnClickListener(this);

        // Same tv_right view as rightBt; it becomes the confirm button handled in onClick.
        TextView tvComplete = (TextView) actionView.findViewById(R.id.tv_right);
        tvComplete.setText(getResources().getString(R.string.confirm));
        tvComplete.setVisibility(View.VISIBLE);
        tvComplete.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        setContentView(R.layout.activity_mileage_award);
        passengerListView = (ExpandableListView) findViewById(R.id.expandablelistview);

        userTypeFlag = getIntent().getStringExtra("userTypeFlag");

        Intent intent = getIntent();
        adultCount = intent.getIntExtra("adt", 0);
        childCount = intent.getIntExtra("cnn", 0);

        // backdate stays an empty string unless the caller marked this as a return-trip booking.
        boolean isBookFlightBack = intent.getBooleanExtra("isBookFlightBack", false);
        String backdate = "";
        if (isBookFlightBack) {
            backdate = intent.getStringExtra("backdate");
        }
        String flightDate = intent.getStringExtra("flightDate");

        passengerAdapter = new PassengerExpandableAdapter(
                MileageAwardActivity.this,
                passengers,
                passengerListView, userTypeFlag,
                flightDate,
                isBookFlightBack, backdate, adultCount, childCount);
        // Empties the shared list so the coming results are not added to stale entries.
        passengers.clear();
        passengerListView.setGroupIndicator(null);
        passengerListView.setAdapter(passengerAdapter);
        selectedPassengers = new ArrayList<>();
        // The list stays empty until the handler's refresh runs after the response.
        loadPassengers();
    }

    /**
     * 编辑指定位置的乘机人
     */
    public void startEditForPosition(int i){
        // Request code 3 is handled in onActivityResult by opening the detail screen with the edit
        // flag set.
        startPhoneVerification(3, i);
    }

    /**
     * 查看指定位置的乘机人
     */
    public void startViewForPosition(int i){
        // Request code 1 leads to the detail screen without the edit flag.
        startPhoneVerification(1, i);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.layout_actionbar_left:
                finish();
                break;
            case R.id.tv_right:
                // Counts ticked passengers, treating every type other than ADT as a child; with
                // nothing loaded the tap does nothing.
                if (passengers != null && passengers.size() > 0) {
                    selectedPassengers.clear();

                    int adultPassengerCount = 0;
                    int childPassengerCount = 0;
                    for (int i = 0; i < passengers.size(); i++) {
                        if ("1".equals(passengers.get(i).isChecked)) {
                            selectedPassengers.add(passengers.get(i));
                            if ("ADT".equals(passengers.get(i).passangerType)) {
                                adultPassengerCount += 1;
                            } else {
                                childPassengerCount += 1;
                            }
                        }
                    }

                    if (selectedPassengers.size() > 0) {
                        // Checks run in order and stop at the first failure: at least one and at
                        // most four adults, no children unless childCount allows some, no more
                        // than childCount and no more than two children. For example 2 adults and
                        // 1 child with childCount 0 stops at the third check.
                        if (adultPassengerCount == 0) { // 选择的成人数量不能为0
                            DialogUtils.showMessage(context, this.getString(R.string.string_adt_go));
                        } else if (adultPassengerCount > 4) {
                            DialogUtils.showMessage(context, getResources().getString(R.string.string_adt_more));
                        } else if (childCount == 0 && childPassengerCount > 0) {
                            DialogUtils.showMessage(context, getResources().getString(R.string.tip_opp_num_not_same));
                        } else if (childPassengerCount > 0 && childPassengerCount > childCount) {
                            DialogUtils.showMessage(context, getResources().getString(R.string.tip_opp_num_not_same));
                        } else if (childPassengerCount > 2) {
                            DialogUtils.showMessage(context, this.getString(R.string.string_cnn_more));
                        } else {
                            // The total cap comes from the intent, defaults to 6 and is clamped to
                            // 6; 3 adults plus 2 children with a cap of 4 gives 5 > 4, so the
                            // message is formatted with 4.
                            int  maxTralvePassengerNumber = getIntent().getIntExtra("maxTralvePassengerNumber", 6);
                            if (maxTralvePassengerNumber > 6){
                                maxTralvePassengerNumber = 6;
                            }
                            if (adultPassengerCount + childPassengerCount > maxTralvePassengerNumber) {
                                DialogUtils.showMessage(context, String.format(getResources().getString(R.string.string_alert_opportunity_more), maxTralvePassengerNumber));
                                break;
                            } else {
                                Intent intent = new Intent();
                                intent.putExtra("awardPassengerList", selectedPassengers);
                                setResult(RESULT_OK, intent);
                                finish();
                                break;
                            }
                        }
                    } else {
                        // Shown when passengers are loaded but none is ticked.
                        DialogUtils.showMessage(context, getResources().getString(R.string.tip_opp_num_zero));
                        break;
                    }
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        // A birthday later than today blocks the toggle; today is formatted to yyyy-MM-dd and
        // parsed back, so both dates compare by day, and a birthday of today passes because
        // after() is strict.
        AwardTransferee dto = (AwardTransferee) parent.getItemAtPosition(position);
        if (!StringUtils.isEmpty(dto.birthDay)) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            Date curDate = new Date(System.currentTimeMillis());
            String nowTime = formatter.format(curDate);
            try {
                Date d1 = formatter.parse(dto.birthDay);
                Date d2 = formatter.parse(nowTime);
                if (d1.after(d2)) {
                    DialogUtils.showMessage(context, getResources().getString(R.string.tip_error_birthday));
                    NBSActionInstrumentation.onItemClickExit();
                    return;
                }
            } catch (Exception e) {
                // 生日无法解析时不拦截选择
            }
        }

        CheckBox cb = (CheckBox) view.findViewById(R.id.cb_check);
        // Flips isChecked between "1" and "0" and mirrors it on the row's checkbox; any value
        // other than "1", null included, counts as unticked.
        if ("1".equals(dto.isChecked)) {
            dto.isChecked = "0";
            cb.setChecked(false);
        } else {
            dto.isChecked = "1";
            cb.setChecked(true);
        }
        NBSActionInstrumentation.onItemClickExit();
    }

    private WLResponseListener responseListener = new WLResponseListener() {

        @Override
        public void onSuccess(WLResponse response) {
            // Only statusCode 200 with a resp code of CODE_SUCCESS or 00000002 is read as data;
            // the own record is inserted at index 0 and the other transferees follow.
            JSONObject jsonResponse = response.getResponseJSON();
            if ("200".equals(jsonResponse.optString("statusCode"))) {
                JSONObject resp = jsonResponse.optJSONObject("resp");
                if (AppConstants.CODE_SUCCESS.equals(resp.optString("code")) || "00000002".equals(resp.optString("code"))) {
                    AwardTransferee oneselfPassengerInfo = JsonUtils.parseObject(resp.optString("oneselfInfo"), AwardTransferee.class);
                    passengers.add(0, oneselfPassengerInfo);
                    List<AwardTransferee> otherAwardPassengerList = JsonUtils.parseList(resp.optString("AlieneeInfoInfos"), AwardTransferee.class);
                    if (!(otherAwardPassengerList == null || otherAwardPassengerList.size() <= 0)) {
                        passengers.addAll(otherAwardPassengerList);
                    }
                    handler.sendEmptyMessage(MSG_REFRESH_PASSENGERS);
                } else if ("04011005".equals(resp.optString("code"))) {
                    Message message = handler.obtainMessage();
                    message.what = 2;
                    message.obj = getString(R.string.string_card_error);
                    handler.sendMessage(message);
                } else {
                    String errorMsg = resp.optString("msg");
                    String msg = (StringUtils.isEmpty(errorMsg) ? getResources().getString(R.string.tip_error_server_busy) : errorMsg);
                    Message message = handler.obtainMessage();
                    message.what = 1;
                    message.obj = msg;
                    handler.sendMessage(message);
                }
            } else {
                // Any status other than 200 shows the generic busy toast.
                Message message = handler.obtainMessage();
                message.what = 1;
                message.obj = getResources().getString(R.string.tip_error_server_busy);
                handler.sendMessage(message);
            }
        }

        @Override
        public void onFailure(WLFailResponse response) {
            // 请求失败
            Message message = handler.obtainMessage();
            // Network failures take the toast path too, and the handler hides the loading
            // indicator afterwards.
            message.what = 1;
            message.obj = getResources().getString(R.string.tip_error_network);
            handler.sendMessage(message);
        }
    };

    /**
     * Created at field initialisation, so it handles messages on the activity's main looper, where
     * list and UI changes are made; every message, unknown ones included, ends with hideLoading.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case MSG_REFRESH_PASSENGERS:
                    // Credentials are reordered before the adapter is rebound, so the adapter sees
                    // the sorted lists.
                    sortCredentials();
                    refreshList();
                    break;
                case 1:
                    ToastUtil.show(context, (CharSequence) msg.obj);
                    break;
                case 2:
                    DialogUtils.showMessage(context, (String) msg.obj);
                    break;
                default:
                    break;
            }
            hideLoading();
        }
    };

    /**
     * 加载乘机人
     */
    private void loadPassengers() {
        UserInfo user = UserManager.getInstance().getUserInfo();
        // Without a signed-in user it returns before showLoading, so no indicator is left showing.
        if (user == null) {
            return;
        }
        showLoading();
        final Map<String, String> params = new HashMap<>();
        params.put("mId", user.getmId());
        params.put("userId", user.getUserId());
        params.put("qryFlag", "1");

        // The request runs on a new thread, and its results arrive through responseListener.
        new Thread(new Runnable() {
            public void run() {
                WlRequestHelper.request("ACMileage", "qryNewAlieneeInfos", responseListener, "zh_CN", params);
            }
        }).start();
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        // A cancelled child screen changes nothing for any request code.
        if (resultCode == RESULT_CANCELED) {
            return;
        }

        switch (requestCode) {
            case 3:
                // The position goes out with the verification request and is read back from its
                // result; -1 means it was missing.
                if (data.getBooleanExtra("result", false)) {
                    int position = data.getIntExtra("position", -1);
                    if (position == -1) {
                        return;
                    }
                    Intent intent = new Intent(context, TransfereeDetialsActivity.class);
                    intent.putExtra("position", position);
                    intent.putExtra("edit", true);
                    // Opens the detail screen in edit mode for the passenger at that group
                    // position, and returns with REQUEST_CODE_EDIT_PASSENGER.
                    final AwardTransferee transferee = passengerAdapter.getGroup(position);
                    intent.putExtra("awardTransfreeInfo", transferee);
                    startActivityForResult(intent, REQUEST_CODE_EDIT_PASSENGER);
                }
                break;
            case REQUEST_CODE_VERIFY_PHONE_VIEW:
                if (data.getBooleanExtra("result", false)) {
                    int position = data.getIntExtra("position", -1);
                    if (position == -1) {
                        return;
                    }
                    Intent intent = new Intent(context, TransfereeDetialsActivity.class);
                    intent.putExtra("position", position);
                    // Same as the edit case but without the edit flag.
                    final AwardTransferee transferee = passengerAdapter.getGroup(position);
                    intent.putExtra("awardTransfreeInfo", transferee);
                    startActivityForResult(intent, REQUEST_CODE_EDIT_PASSENGER);
                }
                break;
            case REQUEST_CODE_EDIT_PASSENGER:
                // Any non-cancelled return from the detail screen clears and redraws the list,
                // then fetches it again so changes show up.
                passengers.clear();
                passengerAdapter.notifyDataSetChanged();
                loadPassengers();
                break;
        }
    }

    /**
     * 发起手机验证
     */
    private void startPhoneVerification(int requestCode, int i) {
        // Passes this class's simple name as from, the request code as code, the member's phone
        // and the list position; the same requestCode then routes the result in onActivityResult.
        Intent intent = new Intent(MileageAwardActivity.this, ChoseModifyPhoneWaysActivity.class);
        intent.putExtra("from", getClass().getSimpleName());
        intent.putExtra("code", requestCode);
        intent.putExtra("phoneNum", "" + UserManager.getInstance().getUserInfo().getPhone());
        intent.putExtra("change_srr", true);
        intent.putExtra("position", i);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 刷新ExpandableListView
     */
    private void refreshList() {
        // Rebinds the current list, then collapses every group.
        passengerAdapter.setData(passengers);
        passengerAdapter.refresh();
        for(int i = 0; i < passengerAdapter.getGroupCount(); i++){
            passengerListView.collapseGroup(i);
        }
    }

    /**
     * Moves one preferred credential within each passenger's list, in place; passengers with fewer
     * than two credentials are skipped, and each index keeps the last match for its type.
     */
    private void sortCredentials() {
        if (passengers.size() == 0)
            return;
        for (AwardTransferee p : passengers) {
            String mCurUserType = getIntent().getStringExtra("userTypeFlag");
            List<AwardTransferee.CredentialInfos> credentialInfos = p.CredentialInfos;
            int cIndex = -1;
            int pIndex = -1;
            int ocIndex = -1;

            if (credentialInfos == null || credentialInfos.size() < 2)
                continue;

            //按证件类型排列
            for (int i = 0; i < credentialInfos.size(); i++) {
                AwardTransferee.CredentialInfos ci = credentialInfos.get(i);
                if ("C".equals(StringUtil.toStr(ci.CredentialType))) {
                    cIndex = i;
                } else if ("P".equals(StringUtil.toStr(ci.CredentialType))) {
                    pIndex = i;
                } else if ("OC".equals(StringUtil.toStr(ci.CredentialType))) {
                    ocIndex = i;
                }
            }

            // Flag "0" moves C to the front, else P, else OC. add(0, x) shifts the old entry one
            // place right, hence remove(index + 1); for [P, C], cIndex 1 gives [C, P, C] and then
            // [C, P].
            if ("0".equals(mCurUserType)) {
                if (cIndex != -1) {
                    credentialInfos.add(0, credentialInfos.get(cIndex));
                    credentialInfos.remove(cIndex + 1);
                } else if (pIndex != -1) {
                    credentialInfos.add(0, credentialInfos.get(pIndex));
                    credentialInfos.remove(pIndex + 1);
                } else if (ocIndex != -1) {
                    credentialInfos.add(0, credentialInfos.get(ocIndex));
                    credentialInfos.remove(ocIndex + 1);
                }
            } else {
                // Any other flag moves P to the front; without P, an existing C is moved to the
                // end instead: [C, OC] becomes [C, OC, C], then remove(0) leaves [OC, C].
                if (pIndex != -1) {
                    credentialInfos.add(0, credentialInfos.get(pIndex));
                    credentialInfos.remove(pIndex + 1);
                } else if (cIndex != -1) {
                    credentialInfos.add(credentialInfos.get(cIndex));
                    credentialInfos.remove(cIndex);
                }
            }
        }
    }

    @Override
    protected void initOther() {
        // Names this screen through fields inherited from BaseActivity.
        pageName = "选择兑奖受让人页面";
        tcPageName = "041001";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These lifecycle overrides only wrap their super calls in tracing hooks.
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

}
