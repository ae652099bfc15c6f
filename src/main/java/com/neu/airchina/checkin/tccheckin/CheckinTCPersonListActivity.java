/*
 * Lists the flights and passenger groups handed over in the launching intent, and lets the user
 * add companions through CheckinTCAddPeerAcivity or delete them by long-press, up to four groups.
 * initListener reads the extras and builds both lists and their adapters. initData then wires the
 * clicks, so it relies on personListView already existing. Confirming requires the warning
 * checkbox and checks that children named by the first passenger are present. goToNextStep then
 * forwards both lists to either the foreign-info screen or the seat screen. onActivityResult
 * merges data returned by child screens back into the shared PassengerAdapter.
 */
package com.neu.airchina.checkin.tccheckin;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.checkin.adapter.PassengerAdapter;
import com.neu.airchina.checkin.adapter.FlightAdapter;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.dialog.AlertDialogManager;
import com.neu.airchina.refund.view.CustomListView;
import com.zalnolia.talrarix.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * TC值机，展示入参旅客列表。
 */

@NBSInstrumented
public class CheckinTCPersonListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Flights from the "flightList" extra; index 0 and index 1 are read directly, so the EDI
     * checks below expect at least two entries.
     */
    private List<Map<String, Object>> flightList;
    /**
     * One inner list per passenger; its first map carries psrName, ifChd and chdList, which the
     * confirm check reads.
     */
    private List<List<Map<String, Object>>> passengerGroups;
    private PassengerAdapter personAdapter;
    /**
     * Passed as the request code when opening the add-companion screen, and also matched as the
     * result code in onActivityResult.
     */
    public static final int REQUEST_CODE_ADD_PEER = 1414;
    public static final int REQUEST_CODE_SUB = 124;

    private CustomListView flightListView;
    private CustomListView personListView;
    private TextView warningText;
    private CheckBox warningCheckBox;

    @Override protected void initView() {
        initCustomAB();
    }

    /**
     * Shows the checkin title in the custom action bar; its left area simply finishes this screen.
     */
    private void initCustomAB() {
        View v = actionBar.getCustomView();
        LinearLayout llLeft = v.findViewById(R.id.layout_actionbar_left);
        TextView main_top_title = v.findViewById(R.id.tv_actionbar_title);
        main_top_title.setVisibility(View.VISIBLE);
        main_top_title.setText(R.string.title_checkin);
        llLeft.setVisibility(View.VISIBLE);
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void initListener() {
        // The passenger extra key is spelled "passangerList", and goToNextStep forwards under the
        // same spelling. If flights are missing or empty the activity finishes before any layout
        // is set.
        flightList = (List<Map<String, Object>>) getIntent().getSerializableExtra("flightList");
        passengerGroups = (List<List<Map<String, Object>>>) getIntent().getSerializableExtra("passangerList");
        if (flightList == null || flightList.size() == 0){
            finish();
            return;
        }
        setContentView(R.layout.activity_layout_tc_checkin_person_list);
        warningText = this.findViewById(R.id.tv_checkin_psersonlist_warning);
        flightListView = this.findViewById(R.id.lv_flight);
        // Only the EDI case shows the second flight alone. Example: flight 1 has ediFlag "true"
        // and flight 0 has status "CHECKED IN", so one flight is listed and isEDI stays true. If
        // either condition fails, both flights are listed and isEDI is false. The raw value is
        // compared, so only the String "true" matches.
        boolean isEDI = true;
        if (flightList.get(1).containsKey("ediFlag") && "true".equals(flightList.get(1).get("ediFlag"))
                && "CHECKED IN".equals(StringUtil.valueOf(flightList.get(0).get("status"))) ){
            List<Map<String, Object>> tempFlightList = new ArrayList<>();
            tempFlightList.add(flightList.get(1));
            flightListView.setAdapter(new FlightAdapter(CheckinTCPersonListActivity.this, tempFlightList));
        }else{
            flightListView.setAdapter(new FlightAdapter(CheckinTCPersonListActivity.this, flightList));
            isEDI = false;
        }
        // Hides the add-companion entry whenever the second flight is flagged, whatever the first
        // flight's status.
        if (flightList.get(1).containsKey("ediFlag") && "true".equals(flightList.get(1).get("ediFlag"))){
            findViewById(R.id.tv_add_peer_person).setVisibility(View.GONE);
        }
        personListView = (CustomListView) this.findViewById(R.id.checkin_person_list);
        // The adapter always receives the full flightList, even when only the second flight is
        // displayed above.
        personAdapter = new PassengerAdapter(CheckinTCPersonListActivity.this, passengerGroups, isEDI);
        personAdapter.setFlightList(flightList);
        personListView.setAdapter(personAdapter);
        warningCheckBox = this.findViewById(R.id.cb_checkin_person_list_warning);
        // Fills the warning text. The matching checkbox must be ticked before the confirm button
        // proceeds.
        AlertDialogManager.getInstance().showWarning(CheckinTCPersonListActivity.this, warningText,
                AlertDialogManager.getWarningContent(CheckinTCPersonListActivity.this));

    }

    @Override
    protected void initData() {
        findViewById(R.id.rl_add_peer_person).setOnClickListener(this);
        findViewById(R.id.btn_checkin_enter).setOnClickListener(this);
        personListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // Row 0, the first passenger, can never be deleted; only companions get the delete
                // dialog.
                if (position!=0){
                    DialogUtils.showConfirmDialog(context, getString(R.string.delete), new DialogUtils.DialogCallback(){
                        @Override
                        public void onConfirm() {
                            // Removes from the adapter's own list, then hands it back so the
                            // adapter refreshes.
                            List<List<Map<String, Object>>> peerList = personAdapter.getPassengerList();
                            peerList.remove(position);
                            // After a removal, the add-companion entry is shown again only while
                            // fewer than 4 passengers remain and the second flight is not EDI.
                            personAdapter.setPassengerList(peerList);
                            if (personAdapter.getCount() >= 4 || "true".equals(flightList.get(1).get("ediFlag"))) {
                                findViewById(R.id.tv_add_peer_person).setVisibility(View.GONE);
                            } else {
                                findViewById(R.id.tv_add_peer_person).setVisibility(View.VISIBLE);
                            }
                        }
                    });

                }
                // Returns false, so the long click is reported as not consumed.
                return false;
            }
        });
    }

    @Override
    protected void initOther() {

    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.rl_add_peer_person:
                // At four groups the add click does nothing. The exit hook is called before each
                // early return so every enter hook is paired with an exit.
                if (personAdapter.getPassengerList().size() >= 4) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                Intent intent = new Intent(context, CheckinTCAddPeerAcivity.class);
                // The current groups go to the add screen; its reply arrives as "newPassengerInfo"
                // in onActivityResult.
                intent.putExtra("personList", (Serializable) personAdapter.getPassengerList());
                intent.putExtra("flightList", (Serializable) flightList);
                startActivityForResult(intent, REQUEST_CODE_ADD_PEER);
                break;
            case R.id.btn_checkin_enter:
                if (!warningCheckBox.isChecked()) {
                    DialogUtils.showTipWithButton(context, getString(R.string.please_select_checkin_person_list_warning), getString(R.string.string_confirm_));
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                List<List<Map<String, Object>>> passengerList = personAdapter.getPassengerList();
                // 校验同行儿童是否都在值机旅客中
                if ("1".equals(StringUtil.valueOf(passengerList.get(0).get(0).get("ifChd")))){
                    List<String> childrenNameList = (List<String>) passengerList.get(0).get(0).get("chdList");
                    if (childrenNameList != null && childrenNameList.size() > 0){
                        // Collects the psrName of each group's first map. Example: passengers X
                        // and A with chdList [A, B] give names {X, A}, so B is missing and the
                        // dialog appears.
                        Map<String, Object> nameMap = new HashMap<>();
                        for (int index = 0; index < passengerList.size(); index ++){
                            String psrName = StringUtil.valueOf(passengerList.get(index).get(0).get("psrName"));
                            nameMap.put(psrName, psrName);
                        }
                        for (int r = 0; r < childrenNameList.size(); r ++){
                            // On the first missing child name the dialog is shown and the method
                            // returns. Confirm proceeds anyway; cancel opens the add screen,
                            // subject to the same four-group cap.
                            if(StringUtils.isEmpty(StringUtil.valueOf(nameMap.get(childrenNameList.get(r))))){
                                DialogUtils.showChoiceDialog(context, "", getString(R.string.checin_whit_child),
                                        getString(R.string.btn_checkin_enter),
                                        getString(R.string.btn_checkin_add_person),
                                        true,
                                        new DialogUtils.DialogCallback2() {
                                            @Override
                                            public void onConfirm() {
                                                goToNextStep();
                                            }
                                            @Override
                                            public void onCancel() {
                                                if (personAdapter.getPassengerList().size() >= 4) {
                                                    return;
                                                }
                                                Intent intent = new Intent(context, CheckinTCAddPeerAcivity.class);
                                                intent.putExtra("personList", (Serializable) personAdapter.getPassengerList());
                                                intent.putExtra("flightList", (Serializable) flightList);
                                                startActivityForResult(intent, REQUEST_CODE_ADD_PEER);
                                            }
                                        });
                                NBSActionInstrumentation.onClickEventExit();
                                return;
                            }
                        }
                    }
                }
                // Reached when the first passenger has no child flag, no child list, or every
                // listed child is present.
                goToNextStep();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Picks the next screen from the flights. If any flight's isInter is "Y", both lists go to
     * CheckinTCAddForeignInfoActivity; otherwise they go to CheckinTcSeatActivity. Example:
     * isInter values [N, Y] stop at index 1 with "Y".
     */
    public void goToNextStep() {
        String isInter = "N";
        for (int index = 0; index < flightList.size(); index ++) {
            if (StringUtil.valueOf(flightList.get(index).get("isInter")).equals("Y")) {
                isInter = "Y";
                break;
            }
        }
        if ("Y".equals(isInter)){
            Intent intent2 = new Intent(context, CheckinTCAddForeignInfoActivity.class);
            intent2.putExtra("flightList", (Serializable) flightList);
            intent2.putExtra("passangerList", (Serializable) personAdapter.getPassengerList());
            startActivity(intent2);
        }else{
            Intent intent2 = new Intent(context, CheckinTcSeatActivity.class);
            intent2.putExtra("flightList", (Serializable) flightList);
            intent2.putExtra("passangerList", (Serializable) personAdapter.getPassengerList());
            startActivity(intent2);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code the child set, not on the request code.
        switch (resultCode) {
            case REQUEST_CODE_ADD_PEER:
                List<List<Map<String, Object>>> personInfoList = (List<List<Map<String, Object>>>) data
                        .getSerializableExtra("newPassengerInfo");
                personAdapter.setPassengerList(personInfoList);
                // Here the add entry is toggled by count alone; the ediFlag check used after
                // deletion is not applied.
                if (personAdapter.getCount() >= 4) {
                    findViewById(R.id.tv_add_peer_person).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.tv_add_peer_person).setVisibility(View.VISIBLE);
                }
                break;
            // Stores the returned cardID and cardAirline on the first two maps of the passenger
            // group at "position".
            case 1001:
                String cardID = data.getStringExtra("cardID");
                String cardAirline = data.getStringExtra("cardAirline");
                int integerExtra = data.getIntExtra("position", -1);
                // A missing position defaults to -1 and skips the update, but the list is still
                // refreshed.
                if (integerExtra > -1) {
                    List<Map<String, Object>> stringMapList = (List<Map<String, Object>>) personAdapter
                            .getItem(integerExtra);
                    // The maps are updated in place inside the adapter's data, so
                    // notifyDataSetChanged is enough to show them.
                    stringMapList.get(0).put("cardID", cardID);
                    stringMapList.get(0).put("cardAirline", cardAirline);
                    stringMapList.get(1).put("cardID", cardID);
                    stringMapList.get(1).put("cardAirline", cardAirline);
                }
                personAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Public entry so other code holding this activity can open a child screen with
     * REQUEST_CODE_SUB (124).
     */
    public void startForResult(Intent intent) {
        startActivityForResult(intent, REQUEST_CODE_SUB);
    }

    public NBSTraceUnit traceUnit;

    @Override protected void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so that the whole creation is measured.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
