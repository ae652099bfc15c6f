/*
 * Shows the outcome of a check-in for one or more passengers and lets the user open a boarding
 * pass for each successful one. The passenger result maps and passenger info maps arrive as Intent
 * extras. initListener fills the flight header from the first successful result and binds the
 * list, and initData wires the click handlers. A tapped successful row opens the boarding-pass
 * screen for a result, and a returned result code 1005 removes that row. Leaving the page, by the
 * action-bar back area or by the back key, routes to the screen named by AppConstants.checkinFrom.
 */
package com.neu.airchina.checkin;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.HomeActivity;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.travel.TravelDetailActivity;
import com.neu.airchina.travel.CityNameResolver;
import com.zalnolia.talrarix.R;

import java.util.List;
import java.util.Map;

/**
 * 值机成功页面
 */
@NBSInstrumented
@SuppressWarnings("unchecked")
public class CheckinSuccessListActivity extends BaseActivity {
    private LinearLayout backLayout;
    private TextView titleView;
    private ListView passengerListView;

    private PassengerAdapter passengerAdapter;
    private List<Map<String, Object>> checkInResultInfos; // 值机结果信息
    private List<Map<String, Object>> psrList; // 乘客信息
    private int successIndex; // 成功值机的乘客序列号


    private TextView checkInStatusView;// 值机状态


    @Override
    protected void initView() {
        // actionbar
        actionBar = getBaseActionBar();

        View actionBarView = actionBar.getCustomView();

        // The back area and title live in the custom action-bar view, so they are looked up there
        // rather than in the content layout.
        backLayout = (LinearLayout) actionBarView
                .findViewById(R.id.layout_actionbar_left);

        titleView = (TextView) actionBarView
                .findViewById(R.id.tv_actionbar_title);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(getString(R.string.title_checkin));

        backLayout.setVisibility(View.VISIBLE);

    }

    @Override
    protected void initListener() {
        setContentView(R.layout.layout_activity_checkin_success_list);
        tcPageName = "0103010101";
        // Each map is one passenger's check-in result, keyed by code, msg, boardingPass, flightNO,
        // org, dst, seatNO and similar. The adapter reads this list directly, so removing from it
        // changes what the list shows.
        checkInResultInfos = (List<Map<String, Object>>) getIntent()
                .getSerializableExtra("checkInResultInfos");
        // Assumed to be parallel to checkInResultInfos: the same index is used to read terminals
        // from both lists.
        psrList = (List<Map<String, Object>>) getIntent()
                .getSerializableExtra("psrList");

        passengerListView = (ListView) findViewById(R.id.lv_psr_list);
        TextView flightNOText = (TextView) findViewById(R.id.tv_checkin_psersonlist_flight);
        TextView flightDateText = (TextView) findViewById(R.id.tv_checkin_psersonlist_date);
        TextView tourClassStr = (TextView) findViewById(R.id.tv_tourClassStr);
        TextView fromText = (TextView) findViewById(R.id.tv_checkin_psersonlist_depterminal);
        TextView toText = (TextView) findViewById(R.id.tv_checkin_psersonlist_arrterminal);
        TextView fromTimeText = (TextView) findViewById(R.id.tv_checkin_psersonlist_deptime);
        TextView toTimeText = (TextView) findViewById(R.id.tv_checkin_psersonlist_arrtime);

        // 值机成功标识
        successIndex = -1;
        // 查找值机成功的乘客
        for (int i = 0; i < checkInResultInfos.size(); i++) {
            // The first entry whose code equals this string is taken as the successful check-in;
            // the adapter and onPassengerClick use the same comparison.
            if ("00000000"
                    .equals(checkInResultInfos.get(i).get("code"))) {
                successIndex = i;
                break;
            }
        }

        // The boardingPass value is cast to a Map here, so a missing or wrongly typed entry would
        // throw; the catch keeps the rest of the header filling.
        try {
            if (successIndex >= 0) { // 舱位
                Object object = checkInResultInfos.get(successIndex).get(
                        "boardingPass");
                if (object != null && ((Map<String, Object>) object).containsKey("tourClass")) {
                    tourClassStr.setText("" + ((Map<String, Object>) object).get("tourClass").toString());
                }
            }
        } catch (Exception e) {
            // 捕捉发生异常的情况，其他代码正常执行
        }
        // 成功的序号大于等于0则取此序号，否则取第一个
        if (successIndex < 0) {
            // With no successful passenger the header falls back to the first result. An empty
            // list therefore cannot be shown, because get(0) throws.
            successIndex = 0;
        }
        flightNOText.setText(checkInResultInfos.get(successIndex).get("flightNO")
                .toString());// 航班号

        // 值机状态显示
        checkInStatusView = (TextView) findViewById(R.id.tv_checkInStatus);

        // City name plus optional terminal. For example, org resolving to a city name and
        // fromTerminal "T3" gives the name followed by "T3"; a null terminal adds nothing.
        fromText.setText(CityNameResolver.getInstance().getCityName(
                checkInResultInfos.get(successIndex).get("org").toString(),
                context)
                + (psrList.get(successIndex).get("fromTerminal") == null ? ""
                : psrList.get(successIndex).get("fromTerminal").toString()));// 出发航站楼

        toText.setText(CityNameResolver.getInstance().getCityName(
                checkInResultInfos.get(successIndex).get("dst").toString(),
                context)
                + (psrList.get(successIndex).get("toTerminal") == null ? ""
                : psrList.get(successIndex).get("toTerminal").toString()));// 到达航站楼
        fromTimeText.setText(checkInResultInfos.get(successIndex).get("tourFromTime").toString()); // 出发时间

        toTimeText.setText(checkInResultInfos.get(successIndex).get("tourToTime").toString()); // 到达时间

        // This is the same view id as tourClassStr above, so this text replaces any tourClass
        // value written from the boarding pass.
        TextView tourClassTv = (TextView) findViewById(R.id.tv_tourClassStr);
        tourClassTv.setText(StringUtil.objToStr(psrList.get(0).get("tourClassStr")));
        // Shows the date followed by its weekday, both derived from the same flightDate string of
        // the chosen result.
        flightDateText.setText(StringUtil.objToStr(checkInResultInfos
                .get(successIndex).get("flightDate"))
                + " "
                + DateUtils.getWeekDay(StringUtil.objToStr(checkInResultInfos
                .get(successIndex).get("flightDate")), this.getResources()));

        String fltTimeStr = StringUtil.objToStr(psrList.get(0).get("fltTime"));
        // A fltTime of "150" becomes "150" plus the localized minute suffix. An empty value gives
        // an empty string, and the view is then made INVISIBLE, so it keeps its space in the
        // layout.
        String showStr = StringUtils.isEmpty(fltTimeStr)?"":fltTimeStr + getString(R.string.travel_detail_minute);
        TextView fltTimeTv = (TextView)findViewById(R.id.tv_fltTime);
        if(StringUtils.isEmpty(showStr)){
            fltTimeTv.setVisibility(View.INVISIBLE);
        } else {
            fltTimeTv.setVisibility(View.VISIBLE);
        }
        fltTimeTv.setText(showStr);

        // listview底部空白
        View footView = LayoutInflater.from(CheckinSuccessListActivity.this)
                .inflate(R.layout.check_in_trips_footer, null);
        // The footer adds one row after the data rows, so its position equals
        // checkInResultInfos.size(); onItemClick relies on that to ignore it.
        passengerListView.addFooterView(footView);

        passengerAdapter = new PassengerAdapter();
        passengerListView.setAdapter(passengerAdapter);
    }

    /**
     * 根据入口返回对应页面
     */
    @Override
    public void onBackPressed() {
        // CLEAR_TOP removes activities above the target. Case "0" has no SINGLE_TOP, so an
        // existing target is recreated; the other cases reuse it. A null checkinFrom would throw
        // from the String switch.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        switch (AppConstants.checkinFrom) {
            case "0":
                intent.setClass(context, CheckinQueryActivity.class);
                break;
            case "1":
                intent.setClass(context, TravelDetailActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                break;
            case "2":
                intent.setClass(context, CheckinLapActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                break;
            default:
                intent.setClass(context, HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                break;
        }
        startActivity(intent);
        // Finishing ensures this page is not left behind when the target was not already on the
        // stack.
        finish();
    }

    @Override
    protected void initData() {
        // passengerListView and checkInResultInfos are assigned in initListener, so this must run
        // after it.
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                onBackPressed();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        passengerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                // 点击底部footer时不处理
                if (position >= checkInResultInfos.size()) {
                    NBSActionInstrumentation.onItemClickExit();
                    return;
                }
                // Remembered so onActivityResult can remove the row that opened the boarding pass.
                selectedIndex = position;
                onPassengerClick(position);
                NBSActionInstrumentation.onItemClickExit();
            }
        });
    }

    private int selectedIndex;

    @Override
    protected void onActivityResult(int arg0, int arg1, Intent arg2) {
        super.onActivityResult(arg0, arg1, arg2);
        // Result code 1005 removes the remembered row. With one row left, the status label
        // reflects that row's code. With none left, the page closes through the same routing as
        // back.
        if (arg1 == 1005) {
            checkInResultInfos.remove(selectedIndex);
            passengerAdapter.notifyDataSetChanged();
            if (checkInResultInfos.size() == 1) {
                if ("00000000"
                        .equals(checkInResultInfos.get(0).get("code"))) {// 已值机
                    checkInStatusView.setText(getString(R.string.checked_in));
                } else {// 开放值机
                    checkInStatusView.setText(getString(R.string.open_for_use));
                }
            } else if (checkInResultInfos.size() == 0) {
                onBackPressed();
            }
        }
    }

    /***
     * 乘客点击
     */
    private void onPassengerClick(int position) {
        // Success rows open the boarding pass, and any other code shows the row's msg text in an
        // alert.
        if ("00000000".equals(checkInResultInfos.get(
                position).get("code"))) {
            openBoardingPass(position);
        } else {
            showFailureMessage(position);
        }
    }

    /**
     * 显示失败信息对话框
     */
    private void showFailureMessage(int position) {
        // msg must be present for failed results, because toString is called on it.
        DialogUtils.showAlert(this, checkInResultInfos.get(position)
                .get("msg").toString());
    }

    /**
     * 打开登机证界面
     *
     */
    private void openBoardingPass(int position) {
        Intent boardingPassIntent = new Intent(context,
                CheckinBoardingpassActivity.class);
        Map<String, Object> boardingPass = null;
        // A boardingPass value that is not a Map throws ClassCastException here, and the click is
        // then ignored. A null value passes the cast, and the first get below throws.
        try {
            // 获取登机证数据
            boardingPass = (Map<String, Object>) checkInResultInfos.get(position).get(
                    "boardingPass");
        } catch (Exception e) {
            return;
        }
        // Values read with plain toString must be present in the boarding-pass map. Those read
        // through objToStr or a null check may be absent.
        boardingPassIntent.putExtra("if_addwallet", StringUtil.objToStr(boardingPass.get("if_addwallet")));
        // This first copy of the caller's flag is replaced by the later putExtra of the same key,
        // which always passes true.
        boardingPassIntent.putExtra("showDialogEvaluate", getIntent().getBooleanExtra("showDialogEvaluate", false));
        boardingPassIntent.putExtra("flightDate", boardingPass.get("flightDate")
                .toString());// 乘机日期
        boardingPassIntent.putExtra("flightNO", boardingPass.get("flightNO")
                .toString());// 航班号
        boardingPassIntent.putExtra("fltNO", boardingPass.get("fltNO")
                .toString());// 航班号
        boardingPassIntent.putExtra("org", boardingPass.get("org").toString());// 出发地码
        boardingPassIntent.putExtra("dst", boardingPass.get("dst").toString());// 目的地码
        boardingPassIntent.putExtra("tKTNumber",
                boardingPass.get("tkTNumber").toString());// 客票号
        boardingPassIntent.putExtra("cabinType",
                boardingPass.get("cabinType").toString());// 舱位级别
        boardingPassIntent.putExtra("boardingGateNumber",
                boardingPass.get("boardingGateNumber").toString());// 登机口编号
        boardingPassIntent.putExtra("boardingTime", boardingPass.get("boardingTime").toString()); // 登机时间
        boardingPassIntent.putExtra("flightTime", StringUtil.objToStr(boardingPass.get("flightTime")));
        boardingPassIntent.putExtra("boardingNumber",
                boardingPass.get("boardingNumber").toString()); // 登机号
        boardingPassIntent.putExtra("psrName", boardingPass.get("psrName")
                .toString());// 旅客姓名
        boardingPassIntent.putExtra("seatNO", boardingPass.get("seatNO")
                .toString());
        boardingPassIntent.putExtra("tourClass", boardingPass.get("tourClass")
                .toString());
        boardingPassIntent.putExtra("newEbpImgByteStr",
                boardingPass.get("newEbpImgByteStr").toString());
        boardingPassIntent.putExtra("boardStream", boardingPass.get("boardStream").toString());// 新登机牌二维码
        boardingPassIntent.putExtra("prompt", boardingPass.get("prompt").toString());
        boardingPassIntent.putExtra("adcCode", StringUtil.objToStr(boardingPass.get("adcCode")));
        boardingPassIntent.putExtra("cardlevel", StringUtil.objToStr(boardingPass.get("cardlevel")));// 会员卡等级
        boardingPassIntent.putExtra("carrFlightNO", boardingPass.get("carrFlightNO").toString());
        // tourIndex comes from the result map itself, not from its boardingPass map.
        boardingPassIntent.putExtra("tourIndex", checkInResultInfos.get(position).get("tourIndex").toString());
        boardingPassIntent.putExtra("if_verificationseal", boardingPass.get("if_verificationseal").toString());
        boardingPassIntent.putExtra("cardNo", boardingPass.get("cardNo") == null ? null : boardingPass.get("cardNo").toString());
        boardingPassIntent.putExtra("level", boardingPass.get("level") == null ? null : boardingPass.get("level").toString());
        boardingPassIntent.putExtra("totalFare", boardingPass.get("totalFare") != null ? boardingPass.get("totalFare").toString() : null);
        // Phone number and area code come from this activity's own Intent, and areaCode is
        // forwarded only when the caller supplied it.
        boardingPassIntent.putExtra("mobileNO", getIntent().getStringExtra("mobileNO"));//到值机分页传电话号码
        if (getIntent().hasExtra("areaCode")) {
            boardingPassIntent.putExtra("areaCode", getIntent().getStringExtra("areaCode"));//到值机分页传电话区号
        }
        boardingPassIntent.putExtra("position", getIntent().getIntExtra("position", 0));
        boardingPassIntent.putExtra("notSupportMsg", StringUtil.objToStr(boardingPass.get("notSupportMsg")));

        boardingPassIntent.putExtra("hasMorePsr", true);//需要删除已值机乘机人及跳转页面

        boardingPassIntent.putExtra("showDialogEvaluate", true);
        boardingPassIntent.putExtra("cardAirline", StringUtil.objToStr(boardingPass.get("cardAirline")));
        boardingPassIntent.putExtra("popup", StringUtil.objToStr(boardingPass.get("popup")));
        boardingPassIntent.putExtra("fromTerminal", psrList.get(successIndex).get("fromTerminal") == null ? "" : psrList.get(successIndex).get("fromTerminal").toString());
        // The request uses code 1005, and the boarding-pass screen returning result code 1005
        // makes onActivityResult drop the row.
        startActivityForResult(boardingPassIntent, 1005);
    }

    /**
     * Adapter over checkInResultInfos. The row count and contents follow that list, so changes
     * need notifyDataSetChanged to appear.
     */
    class PassengerAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return checkInResultInfos.size();
        }

        @Override
        public Object getItem(int arg0) {
            return checkInResultInfos.get(arg0);
        }

        @Override
        public long getItemId(int arg0) {
            // The item id is just the position, so ids shift after a row is removed.
            return arg0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder vh;
            // Views are inflated once per recycled row, and their children are cached in a
            // ViewHolder tag so later binds skip findViewById.
            if (convertView == null) {
                convertView = View.inflate(CheckinSuccessListActivity.this,
                        R.layout.item_checkin_success_list, null);
                vh = new ViewHolder();
                vh.nameText = (TextView) convertView
                        .findViewById(R.id.tv_name);
                vh.statusText = (TextView) convertView
                        .findViewById(R.id.tv_status);
                vh.seatText = (TextView) convertView
                        .findViewById(R.id.tv_seatNO);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }

            // passengerEnName and seatNO must be non-null in every result map, because toString is
            // called on both.
            vh.nameText.setText(checkInResultInfos.get(position)
                    .get("passengerEnName").toString());// 姓名
            // Status text and colour follow the same success code as the click handling: dark blue
            // for success, the common text colour otherwise.
            if ("00000000".equals(checkInResultInfos.get(
                    position).get("code"))) {

                vh.statusText.setText(R.string.checkin_success);

                vh.statusText.setTextColor(getResources().getColor(
                        R.color.common_dark_blue));
            } else {
                vh.statusText.setText(R.string.checkin_failed);

                vh.statusText.setTextColor(getResources().getColor(
                        R.color.common_text_color));
            }
            // 座位号
            vh.seatText
                    .setText(getString(R.string.tv_boarding_pass_seat_str)
                            + checkInResultInfos.get(position).get("seatNO")
                            .toString());
            return convertView;
        }

    }

    /**
     * Holds one row's child views so recycled rows can be rebound without new lookups.
     */
    class ViewHolder {
        public TextView nameText;
        public TextView seatText;
        public TextView statusText;
    }

    @Override
    protected void initOther() {
        // Sets the page name used by the base class; the value is kept as written.
        pageName = "\u529e\u7406\u503c\u673a-\u503c\u673a\u6210\u529f\u9875\u9762";
    }

    public NBSTraceUnit traceUnit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and its end is marked after it, so the span
        // includes the base class's creation work.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is recorded for monitoring, and handling is then left to the superclass, so
        // onBackPressed still runs for the back key.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Begin and end markers wrap super.onRestart so the monitor measures only the restart
        // step.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        // Wraps super.onResume with begin and end markers for the monitoring agent.
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // The state monitor is told of the start before the superclass runs, and the end marker
        // follows it.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // The stop is reported to the state monitor before the superclass handles it; no end
        // marker follows.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
