/*
 * Shows the flight segments passed in as a JSON string extra and opens a conditions-of-use web
 * page for whichever segment the user taps. initListener sets the layout, parses
 * "travelListString" into a list of maps and binds each one to a RecyclerView row. A row's
 * tv_use_intro click goes to openUseConditionWeb when "isFromOrderDetails" is true, otherwise to
 * openFfRulesPage. Both methods reread the launching intent's extras and start WebViewActivity,
 * the first with a built URL and the second with a URL or a serialized parameter map. The
 * lifecycle and input overrides wrap their super calls in tracing instrumentation calls.
 */
package com.neu.airchina.pay;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.SafeClick.SafeClickListener;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.travel.LanguageUtil;
import com.neu.airchina.webview.WebViewActivity;
import com.zalnolia.talrarix.R;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 使用条件说明
 */
@NBSInstrumented
public class PayUseIntroActivity extends BaseActivity implements View.OnClickListener {

    public NBSTraceUnit _nbs_trace;
    @Override
    protected void initView() {
        // The title and back button sit in the action bar's custom view; clicks on the left layout
        // reach onClick, which finishes the activity.
        TextView tvTitle = (TextView) actionBar.getCustomView().findViewById(R.id.tv_actionbar_title);
        tvTitle.setText(getString(R.string.instruction_use_condition));
        LinearLayout layoutLeft = actionBar.getCustomView().findViewById(R.id.layout_actionbar_left);
        layoutLeft.setVisibility(View.VISIBLE);
        layoutLeft.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        // The layout is set here, before findViewById below, so the RecyclerView lookup has a view
        // tree to search.
        setContentView(R.layout.layout_recycleview_only);
        Intent intent = getIntent();
        String data = intent.getStringExtra("travelListString");
        boolean fromOrderDetails = intent.getBooleanExtra("isFromOrderDetails", false);
        // Defaults to 1, which means a single outbound segment, so no segment index is appended to
        // row labels.
        int goSegmentSize = intent.getIntExtra("goSegmentSize", 1);

        boolean isMoreTrip = intent.getBooleanExtra("isMoreTrip", false);
        boolean isBack = intent.getBooleanExtra("isBack", false);

        // The adapter, the click listeners and both open methods share this same list, so an
        // adapter position indexes it directly.
        List<Map<String, Object>> travelList = JsonUtils.toList(data);

        RecyclerView recycleView = (RecyclerView) findViewById(R.id.recycleview_only);
        recycleView.setLayoutManager(new LinearLayoutManager(context));
        recycleView.setAdapter(new BaseQuickAdapter<Map<String, Object>, BaseViewHolder>(R.layout.item_use_intro, travelList) {
            @Override
            protected void convert(BaseViewHolder helper,
                                   Map<String, Object> item) {
                bindItem(helper, item);
            }

            protected void bindItem(final BaseViewHolder holder, Map<String, Object> map) {
                TextView tvTripNumber = holder.getView(R.id.tv_trip_number);
                TextView tvFlightNumber = holder.getView(R.id.tv_flight_num);
                TextView tvTravelDate = holder.getView(R.id.tv_travel_date);
                TextView tvAirportInfo = holder.getView(R.id.tv_airport_info);

                // With isMoreTrip set, goSegmentSize 2 and a 3-item list, rows whose flight_index
                // is "0" get the first-trip string plus their seagment_index. The remaining row
                // gets the second-trip string alone, because 3 - 2 = 1 is not greater than 1.
                String tripNumber = "";
                if (isMoreTrip) {
                    tvTripNumber.setVisibility(View.VISIBLE);
                    if ("0".equals(StringUtil.valueOf(map.get("flight_index")))) {
                        tripNumber = mContext.getString(R.string.string_one_trip);
                        if (goSegmentSize > 1) {
                            tripNumber += StringUtil.valueOf(map.get("seagment_index"));
                        }
                    } else {
                        tripNumber = mContext.getString(R.string.string_two_trip);
                        // travelList.size() minus goSegmentSize is the count of non-outbound
                        // segments; the index suffix is added only when there is more than one.
                        if (travelList.size() - goSegmentSize > 1) {
                            tripNumber += StringUtil.valueOf(map.get("seagment_index"));
                        }
                    }
                } else if (isBack) {
                    tvTripNumber.setVisibility(View.VISIBLE);
                    if ("0".equals(StringUtil.valueOf(map.get("flight_index")))) {
                        tripNumber = mContext.getString(R.string.tip_depart);
                        if (goSegmentSize > 1) {
                            tripNumber += StringUtil.valueOf(map.get("seagment_index"));
                        }
                    } else {
                        tripNumber = mContext.getString(R.string.tip_return);
                        if (travelList.size() - goSegmentSize > 1) {
                            tripNumber += StringUtil.valueOf(map.get("seagment_index"));
                        }
                    }
                } else {
                    // Without multi-trip or return, the label is the segment index followed by a
                    // suffix string, and only when there are several outbound segments. Otherwise
                    // the label view is hidden and tripNumber stays empty.
                    if (goSegmentSize > 1) {
                        tripNumber = StringUtil.valueOf(map.get("seagment_index")) + getString(R.string.pay_segment_flight);
                    } else {
                        tvTripNumber.setVisibility(View.GONE);
                    }
                }

                tvTripNumber.setText(tripNumber);
                tvFlightNumber.setText(StringUtil.valueOf(map.get("flightNo")));
                String date = StringUtil.valueOf(map.get("flightDepdatePlan"));
                // The same plan date string is shown and passed to getDayOfWeek, followed by the
                // plan time formatted through DateUtils.formatTime.
                tvTravelDate.setText(date + " " + DateUtils.getDayOfWeek(date, mContext.getResources())+ " " + DateUtils.formatTime(StringUtil.valueOf(map.get("flightDeptimePlan"))));
                // Each "--" is stripped from the terminal values, so a "--" terminal shows as
                // nothing after the airport name.
                tvAirportInfo.setText(AirportManager.getInstance(mContext).getAirportName(StringUtil.valueOf(map.get("flightDep")), LanguageUtil.getLocale()) + StringUtil.valueOf(map.get("flightTerminal")).replace("--", "")
                        + " - " + AirportManager.getInstance(mContext).getAirportName(StringUtil.valueOf(map.get("flightArr")), LanguageUtil.getLocale()) + StringUtil.valueOf(map.get("flightHTerminal")).replace("--", ""));// 出发航站楼--终点到达航站楼

                holder.getView(R.id.tv_use_intro).setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        // The position is read when the click happens, not when the row is bound,
                        // so it matches the row's current place in the adapter.
                        if(fromOrderDetails) {
                            /*
                            跳转官网使用条件说明
                             */
                            openUseConditionWeb(holder.getAdapterPosition(), travelList);
                        } else {
                            /*
                            跳转APP内使用条件说明
                            */
                            openFfRulesPage(holder.getAdapterPosition(), travelList);
                        }
                    }
                });
            }
        });
    }

    /**
     * Builds a JSON-in-path URL for the tapped segment. tripType and the direction of origin and
     * destination come from the position compared against the "backNum" extra, which defaults to
     * -1.
     */
    private void openUseConditionWeb(int position, List<Map<String, Object>> travelList) {
        Intent intent = getIntent();
        boolean isInternational = intent.getBooleanExtra("isInternational", false);
        boolean isMoreTrip = intent.getBooleanExtra("isMoreTrip", false);
        String subType = intent.getStringExtra("subType");
        String registerNumber = intent.getStringExtra("registerNumber");
        int backNum = intent.getIntExtra("backNum", -1);

        Map<String, Object> map = travelList.get(position);
        String depart = StringUtil.valueOf(map.get("useIntroDport"));
        String arrive = StringUtil.valueOf(map.get("useIntroAport"));
        String tripType = "BACK";

        // For multi-trip, with backNum 3, positions 0 and 1 are GO and position 2 stays BACK. Here
        // origin and destination are never swapped.
        if (isMoreTrip) {
            if (position + 1 < backNum) {
                tripType = "GO";
            }
        } else {
            // Otherwise a missing backNum (-1) makes every row GO. With backNum 2, position 2 is
            // BACK and useIntroAport and useIntroDport swap roles.
            if (position < backNum || backNum == -1) {
                tripType = "GO";
            } else {
                depart = StringUtil.valueOf(map.get("useIntroAport"));
                arrive = StringUtil.valueOf(map.get("useIntroDport"));
            }
        }

        String language = "zh_CN";
        // Only when LanguageUtil.getLanguage() is exactly "zh" does the page stay zh_CN; every
        // other language gets en_US.
        if(!"zh".equals(LanguageUtil.getLanguage())) {
            language = "en_US";
        }

        String url;
        // International orders and subType "5" or "7" use the first endpoint with out "1". All
        // others use the second endpoint with out "0". Only subType "7" also gets the rgistertype
        // query string.
        if(isInternational || "5".equals(subType) || "7".equals(subType)) {
            url = "https://m.carrier.example/ac/c/invoke/2/41/19/{\"org\":\"" + depart + "\",\"dst\":\"" + arrive
                    + "\",\"cabinId\":\"" + StringUtil.valueOf(map.get("cabinId")) + "\",\"out\":\"1\",\"lang\":\""
                    + language + "\",\"type\":\"order\",\"date\":\"" + StringUtil.valueOf(map.get("flightDepdatePlan"))
                    + "\",\"ff_type\":\"2\",\"trip\":\"" + tripType + "\",\"registerNumber\":\"" + registerNumber + "\"}";
            if("7".equals(subType)) {
                url += "?rgistertype=3";
            }
        } else {
            url = "https://m.carrier.example/ac/c/invoke/3/15/10/{\"org\":\"" + depart + "\",\"dst\":\"" + arrive
                    + "\",\"cabinId\":\"" + StringUtil.valueOf(map.get("cabinId")) + "\",\"out\":\"0\",\"lang\":\""
                    + language + "\",\"type\":\"order\",\"date\":\"" + StringUtil.valueOf(map.get("flightDepdatePlan"))
                    + "\",\"ff_type\":\"2\",\"trip\":\"" + tripType + "\",\"registerNumber\":\"" + registerNumber + "\"}";
        }

        Intent intentToWeb = new Intent(context, WebViewActivity.class);
        intentToWeb.putExtra("title", getString(R.string.instruction_use_condition));
        intentToWeb.putExtra("url", url);
        // pageName is the field assigned in initOther.
        intentToWeb.putExtra("pageName", pageName);
        startActivity(intentToWeb);
    }

    /**
     * Opens the in-app rules page. For registerType "2" it opens a fixed URL whose suffix is the
     * locale with underscores removed and lower-cased, so "zh_CN" becomes "zhcn". Otherwise it
     * passes a parameter map to WebViewActivity under "param".
     */
    private void openFfRulesPage(int position, List<Map<String, Object>> travelList) {
        Intent intent = getIntent();
        String registerType = StringUtil.valueOf(intent.getStringExtra("registerType"));
        String ffLanguage = LanguageUtil.getLocale();
        if("2".equals(registerType)) {
            Intent intentStudentRules = new Intent(context, WebViewActivity.class);
            intentStudentRules.putExtra("title", getString(R.string.instruction_use_condition));
            intentStudentRules.putExtra("url", "https://m.carrier.example/ac/c/invoke/ffrules_stuticket@pg" + ffLanguage.replace("_", "").toLowerCase());
            startActivity(intentStudentRules);
        } else {
            // Every locale other than zh_CN collapses to en_US for the parameter map.
            if(!"zh_CN".equals(ffLanguage)) {
                ffLanguage = "en_US";
            }

            // If any step inside throws, for example a bad index or JSON, the exception is
            // swallowed and no page is opened.
            try {
                Map<String, Object> map = travelList.get(position);
                int goSegmentSize = intent.getIntExtra("goSegmentSize", 1);
                String cabinId = intent.getStringExtra("cabinId");
                String searchId = StringUtil.valueOf(intent.getStringExtra("goSearchId"));
                String dataMileage = StringUtil.valueOf(intent.getStringExtra("isDataMileage"));
                String goCabinString = StringUtil.valueOf(intent.getStringExtra("goCabinString"));
                String backCabinString = (StringUtil.valueOf(intent.getStringExtra("backCabinString")));

                // Empty maps are the defaults, so later get calls return null rather than failing
                // when a cabin string is empty.
                Map<String, Object> goCabinMap = new HashMap<>();
                Map<String, Object> backCabinMap = new HashMap<>();
                if (!StringUtils.isEmpty(goCabinString)) {
                    goCabinMap = JsonUtils.toMap(goCabinString);
                }
                if (!StringUtils.isEmpty(backCabinString)) {
                    backCabinMap = JsonUtils.toMap(backCabinString);
                }
                Map<String, Object> mapArr = new HashMap<>();
                // mapArr is the last segment of the tapped direction. With goSegmentSize 2 and 4
                // segments, position 1 uses index 1 and position 3 uses index 3. As a result, org
                // comes from the tapped segment and dst from the end of its direction.
                if (position < goSegmentSize) {
                    mapArr = travelList.get(goSegmentSize - 1);
                } else {
                    mapArr = travelList.get(travelList.size() - 1);
                }

                String classDesc = "";
                Map<String, Object> ffMap = new HashMap<>();
                // classDesc always comes from the outbound cabin map, even for return rows; it
                // drives both the aceType flag and the ffcabin/searchId branches below.
                classDesc = StringUtil.valueOf(goCabinMap.get("classDesc"));
                if(classDesc.contains("rgistertype=four")) {
                    ffMap.put("aceType", "1");
                }

                Intent intentFfRules = new Intent(context, WebViewActivity.class);
                intentFfRules.putExtra("pageName", "使用条件说明");
                intentFfRules.putExtra("title", getString(R.string.instruction_use_condition));
                intentFfRules.putExtra("ff", true);
                Bundle bundle = new Bundle();
                ffMap.put("org", StringUtil.valueOf(map.get("flightDep")));
                ffMap.put("dst", StringUtil.valueOf(mapArr.get("flightArr")));
                ffMap.put("date", StringUtil.valueOf(map.get("flightDepdatePlan")));
                ffMap.put("depTime", DateUtils.formatTime(StringUtil.valueOf(map.get("flightDeptimePlan"))));
                ffMap.put("ff_type", "1");
                String out = "";
                // out starts from the "isInternational" extra. A segment whose own classDesc is
                // exactly "rgistertype='3'" forces out to "1" and adds rgistertype "3".
                if (intent.getBooleanExtra("isInternational", false)) {
                    out = "1";
                } else {
                    out = "0";
                }
                if("rgistertype='3'".equals(StringUtil.valueOf(map.get("classDesc")))) {
                    out = "1";
                    ffMap.put("rgistertype", "3");
                }
                if(position < goSegmentSize) {
                    //去程乘机人
                    if(StringUtils.isEmpty(cabinId)) {
                        ffMap.put("cabinId", StringUtil.valueOf(goCabinMap.get("ffcabinId")));
                    } else {
                        ffMap.put("cabinId", cabinId);
                    }
                    // ffcabin and searchId are sent only when out is "1" or classDesc contains the
                    // rgistertype=four marker; the empty branch leaves domestic requests without
                    // them.
                    if("0".equals(out) && !classDesc.contains("rgistertype=four")) {
                        //国内
                    } else {
                        //国际 或者classDesc中含有rgistertype=four
                        ffMap.put("ffcabin", StringUtil.valueOf(goCabinMap.get("ffcabin")));
                        ffMap.put("searchId", searchId);
                    }
                    // Copied only when the key is present, so an absent value is not sent as a
                    // string.
                    if(goCabinMap.get("isTransferRmind") != null) {
                        ffMap.put("isTransferRmind", StringUtil.valueOf(goCabinMap.get("isTransferRmind")));
                    }
                    ffMap.put("tcCode", StringUtil.valueOf(goCabinMap.get("tcCode")));
                } else {
                    //回程乘机人
                    ffMap.put("cabinId", StringUtil.valueOf(backCabinMap.get("ffcabinId")));
                    if("0".equals(out) && !classDesc.contains("rgistertype=four")) {
                        //国内
                    } else {
                        //国际 或者classDesc中含有rgistertype=four
                        ffMap.put("ffcabin", StringUtil.valueOf(backCabinMap.get("ffcabin")));
                        // searchId comes from the "goSearchId" extra for return rows too.
                        ffMap.put("searchId", searchId);
                    }
                    if(backCabinMap.get("isTransferRmind") != null) {
                        ffMap.put("isTransferRmind", StringUtil.valueOf(backCabinMap.get("isTransferRmind")));
                    }
                    ffMap.put("tcCode", StringUtil.valueOf(backCabinMap.get("tcCode")));
                }

                // The flag is set only when the extra's text equals "isDataMileage" exactly.
                if("isDataMileage".equals(dataMileage)) {
                    intentFfRules.putExtra("isDataMileage", true);
                }
                ffMap.put("out", out);
                ffMap.put("lang", ffLanguage);
                // The cast holds because ffMap is always a HashMap, which implements Serializable.
                bundle.putSerializable("param", (Serializable) ffMap);
                intentFfRules.putExtras(bundle);
                startActivity(intentFfRules);
            } catch(Exception e){}
        }
    }

    @Override
    protected void initData() {}

    @Override
    protected void initOther() {
        // Sets the pageName that openUseConditionWeb forwards to WebViewActivity.
        pageName = "使用条件说明";
    }

    @Override
    public void onClick(View v) {
        // Each click is bracketed by enter and exit instrumentation calls; only the action bar's
        // left layout is handled.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.layout_actionbar_left:
                finish();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the whole base-class creation falls inside the
        // traced span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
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
        // Start and stop are reported to the application state monitor before the super calls.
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
