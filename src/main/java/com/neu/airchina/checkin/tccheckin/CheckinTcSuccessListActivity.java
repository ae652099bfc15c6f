/*
 * Shows checked-in passengers grouped by flight, with each group pinned open, and opens a boarding
 * pass when a qualifying passenger row is tapped. Passenger groups come from the static
 * AppConfig.checkinSuccessList and flights from the intent; group index i pairs with flight index
 * i. When the boarding-pass screen returns 1005, that passenger is removed, and an emptied group
 * is removed with its flight. When no passengers remain, or on back or the action bar, the user
 * returns to CheckinQueryActivity with CLEAR_TOP. onDestroy clears the static list.
 */
package com.neu.airchina.checkin.tccheckin;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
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
import com.neu.airchina.checkin.CheckinBoardingpassActivity;
import com.neu.airchina.checkin.CheckinQueryActivity;
import com.neu.airchina.checkin.adapter.CheckinSuccessAdapter;
import com.neu.airchina.common.config.AppConfig;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.refund.view.CustomExpandableListView;
import com.zalnolia.talrarix.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * tc 值机成功后的数据列表展示
 */

@NBSInstrumented
public class CheckinTcSuccessListActivity extends BaseActivity
        implements ExpandableListView.OnChildClickListener {

    private CustomExpandableListView expandableList;
    /**
     * Same list object as AppConfig.checkinSuccessList, so removals here change the shared static
     * list until onDestroy nulls it.
     */
    private List<List<Map<String, Object>>> groupedPassengers;
    private List<Map<String, Object>> flightList;
    /**
     * Copy of flightList taken before its first group is dropped, so the second flight stays
     * readable for ediFlag.
     */
    private List<Map<String, Object>> originalFlights;
    private CheckinSuccessAdapter adapter;
    /**
     * Position of the last tapped row, starting at -1. openBoardingPass and the 1005 result both
     * rely on it having been set by onChildClick.
     */
    int groupIndex = -1, childIndex = -1;

    @Override protected void initView() {
        initCustomAB();
    }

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
                // Matches onBackPressed: reopens the query screen with CLEAR_TOP instead of simply
                // popping this one.
                Intent i = new Intent(CheckinTcSuccessListActivity.this, CheckinQueryActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    // 返回时回到值机查询页
    @Override public void onBackPressed() {
        Intent i = new Intent(this, CheckinQueryActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }

    @Override
    protected void initListener() {
        setContentView(R.layout.activity_layout_tc_checkin_success);
        // Takes the static list directly rather than an intent extra, so it must already be filled
        // before this screen starts.
        groupedPassengers = AppConfig.checkinSuccessList;
        flightList = (List<Map<String, Object>>) getIntent().getSerializableExtra("flightList");
        expandableList = findViewById(R.id.checkin_lap_list);
        adapter = new CheckinSuccessAdapter(this, groupedPassengers, flightList);
        expandableList.setAdapter(adapter);
        expandableList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Consuming every group click stops groups from collapsing; together with the loop
                // below, all groups stay expanded.
                return true;
            }
        });

        //初始化显示每个组列表
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            expandableList.expandGroup(i, false);
        }
        expandableList.setChildDivider(android.support.v4.content.ContextCompat.getDrawable(this, R.drawable.insert_drawable));
        expandableList.setOnChildClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOther() {

    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Each child map holds a "code" and a "boardingPass" map; only a code equal to "00000000"
        // opens the pass.
        Map<String, Object> map = (Map<String, Object>) adapter.getChild(groupPosition, childPosition);
        if(!"00000000".equals(StringUtil.valueOf(map.get("code")))) {
            return false;
        }
        // Must be stored before openBoardingPass, which reads flightList.get(groupIndex) for
        // terminal and flag data.
        groupIndex = groupPosition;
        childIndex = childPosition;
        openBoardingPass((Map<String, Object>) map.get("boardingPass"));
        return false;
    }

    /**
     * Copies boarding-pass fields into extras, mostly through StringUtil.valueOf, and adds flight
     * data from the tapped group.
     */
    private void openBoardingPass(Map<String, Object> boardingPass) {
        Intent i2 = new Intent(context, CheckinBoardingpassActivity.class);
        i2.putExtra("flightDate", StringUtil.valueOf(boardingPass.get("flightDate")));
        i2.putExtra("flightNO", StringUtil.valueOf(boardingPass.get("flightNO")));
        i2.putExtra("fltNO", StringUtil.valueOf(boardingPass.get("fltNO")));
        i2.putExtra("org", StringUtil.valueOf(boardingPass.get("org")));
        i2.putExtra("dst", StringUtil.valueOf(boardingPass.get("dst")));
        i2.putExtra("tKTNumber", StringUtil.valueOf(boardingPass.get("tkTNumber")));
        i2.putExtra("cabinType", StringUtil.valueOf(boardingPass.get("cabinType")));
        i2.putExtra("boardingGateNumber",StringUtil.valueOf(boardingPass.get("boardingGateNumber")));
        i2.putExtra("boardingTime", StringUtil.valueOf(boardingPass.get("boardingTime")));
        i2.putExtra("flightTime", StringUtil.valueOf(boardingPass.get("flightTime")));
        i2.putExtra("boardingNumber", StringUtil.valueOf(boardingPass.get("boardingNumber")));
        i2.putExtra("psrName", StringUtil.valueOf(boardingPass.get("psrName")));
        i2.putExtra("seatNO", StringUtil.valueOf(boardingPass.get("seatNO")));
        i2.putExtra("tourClass", StringUtil.valueOf(boardingPass.get("tourClass")));
        i2.putExtra("cardNo", StringUtil.valueOf(boardingPass.get("cardNo")));
        i2.putExtra("level", StringUtil.valueOf(boardingPass.get("level")));
        i2.putExtra("totalFare", StringUtil.valueOf(boardingPass.get("totalFare")));
        i2.putExtra("mobileNO", StringUtil.valueOf(boardingPass.get("mobileNO")));
        // areaCode is forwarded only when this screen itself was started with it.
        if (getIntent().hasExtra("areaCode")){
            i2.putExtra("areaCode", getIntent().getStringExtra("areaCode"));
        }
        i2.putExtra("newEbpImgByteStr", StringUtil.valueOf(boardingPass.get("ebpImgByteStr")));
        i2.putExtra("boardStream", boardingPass.get("boardStream").toString());
        i2.putExtra("prompt", StringUtil.valueOf(boardingPass.get("prompt")));
        i2.putExtra("adcCode", StringUtil.valueOf(boardingPass.get("adcCode")));
        i2.putExtra("cardlevel", StringUtil.valueOf(boardingPass.get("cardlevel")));
        i2.putExtra("carrFlightNO", StringUtil.valueOf(boardingPass.get("carrFlightNO")));
        i2.putExtra("notSupportMsg",StringUtil.valueOf(boardingPass.get("notSupportMsg")));//不支持电子登机牌的提示信息
        i2.putExtra("cardAirline", StringUtil.valueOf(boardingPass.get("cardAirline")));
        i2.putExtra("popup", StringUtil.valueOf(boardingPass.get("popup")));
        i2.putExtra("position", 0);
        i2.putExtra("hasMorePsr", true);
        i2.putExtra("showDialogEvaluate", true);
        i2.putExtra("fromTerminal", StringUtil.valueOf(flightList.get(groupIndex).get("fromTerminal")));
        //edi航班，要隐藏换座和退值机功能
        i2.putExtra("hideChangeSeat", "true".equals(StringUtil.valueOf(flightList.get(groupIndex).get("ediFlag"))));
        i2.putExtra("hideCancelIn", "true".equals(StringUtil.valueOf(flightList.get(groupIndex).get("ediFlag"))));
        // Reads the second flight from the untouched copy once a group has been dropped. Example:
        // flights [F1, F2] with group 0 emptied leaves flightList as [F2]. originalFlights stays
        // [F1, F2], so get(1) still gives F2.
        i2.putExtra("ediFlag", "true".equals(StringUtil.valueOf((originalFlights != null ? originalFlights : flightList).get(1).get("ediFlag"))));//是否edi航班(是否是联台第二个航班)
        i2.putExtra("if_addwallet", StringUtil.valueOf(boardingPass.get("if_addwallet")));
        // Launched with request code 1002; the reply is handled by result code in
        // onActivityResult.
        startActivityForResult(i2, 1002);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1005 is acted on; it drops the passenger at the stored group and child
        // position.
        switch (resultCode) {
            case 1005:
                groupedPassengers.get(groupIndex).remove(childIndex);
                if (groupedPassengers.get(groupIndex) == null
                        || groupedPassengers.get(groupIndex).size() == 0) {
                    groupedPassengers.remove(groupIndex);
                    // The copy is made once, at the first group removal, so it always holds the
                    // full original flight order.
                    if (originalFlights == null) {
                        originalFlights = new ArrayList<>(flightList);
                    }
                    // Removes the matching flight so group and flight indexes stay paired.
                    // Example: after removing group 0 of two, the old group 1 and its flight both
                    // move to index 0.
                    flightList.remove(groupIndex);
                }
                // With no groups left the screen has nothing to show, so it returns to the query
                // screen and stops.
                if (groupedPassengers == null || groupedPassengers.size() == 0) {
                    Intent intent = new Intent();
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.setClass(context, CheckinQueryActivity.class);
                    startActivity(intent);
                    finish();
                    return;
                }
                // Rebinds the shortened list so the adapter redraws.
                adapter.setData(groupedPassengers);
                break;
        }
    }
    @Override protected void onDestroy() {
        super.onDestroy();
        // Drops the shared reference when this screen ends, so the static list does not outlive
        // it.
        AppConfig.checkinSuccessList = null;
    }

    public NBSTraceUnit traceUnit;

    @Override protected void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, mirroring the person-list screen.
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

    /**
     * 禁止侧滑
     */
    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

}
