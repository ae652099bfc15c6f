/*
 * Shows a grid of discounted fares for a chosen origin and destination, and opens a flight search
 * when a fare is tapped. initListener builds the views, sets the origin to the saved location code
 * (or PEK if none is saved) and calls loadTickets. loadTickets sends the request from a new
 * thread, and responseListener appends the parsed rows to ticketList and posts message 1 or 0 to
 * handler. The handler then fills the adapter, shows the empty view or shows a toast, and hides
 * loading. Picking a city or tapping a clear icon changes fromCode or toCode and reloads, and
 * initData relies on views that initListener has already found.
 */
package com.neu.airchina.travel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.adapter.BaseListAdapter;
import com.neu.airchina.activity.SelectAirPortNewActivity;
import com.neu.airchina.bookticket.SearchResultActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.PreferenceUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.travel.CityNameResolver;
import com.neu.airchina.travel.LanguageUtil;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * 特价机票更多界面
 */
@NBSInstrumented
public class TravelSpecialTicketMoreActivity extends BaseActivity implements View.OnClickListener {
    private GridView ticketGrid;
    private TextView emptyView;
    private SpecialTicketAdapter adapter;
    /**
     * Rows parsed from the response; filled on the response thread, shown through the adapter and
     * read by position when an item is tapped.
     */
    private List<Map<String, Object>> ticketList;
    private String fromCode;//出发地
    private String toCode;//目的地
    private TextView fromText;//出发地文本框
    private TextView toText;//目的地文本框
    private View toClearIcon;
    private View fromClearIcon;
    /**
     * Picker kinds sent as the "which" extra; adding 100 gives request codes 100 and 101, which
     * onActivityResult matches.
     */
    private static final int FROM_TYPE = 0;
    private static final int TO_TYPE = 1;

    @Override
    protected void initView() {
        // Sets up the custom action bar: shows the title and a back area that finishes the
        // activity.
        View root = actionBar.getCustomView();
        View leftIcon = root.findViewById(R.id.layout_actionbar_left);
        TextView title = (TextView) root.findViewById(R.id.tv_actionbar_title);
        title.setText(getResources().getString(R.string.travel_special_ticket));
        title.setVisibility(View.VISIBLE);
        leftIcon.setVisibility(View.VISIBLE);
        leftIcon.setOnClickListener(new View.OnClickListener() {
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
        setContentView(R.layout.activity_layout_travel_special_ticket_more);
        ticketGrid = (GridView) findViewById(R.id.gv_travel_special_ticekt_more);
        emptyView = (TextView) findViewById(R.id.empty_travel_special_ticekt_more);
        adapter = new SpecialTicketAdapter(TravelSpecialTicketMoreActivity.this, ticketList);
        ticketGrid.setAdapter(adapter);
        //初始化两个选择框
        fromText = (TextView) findViewById(R.id.tv_travel_special_ticket_more_from);
        toText = (TextView) findViewById(R.id.tv_travel_special_ticket_more_to);
        // The origin comes from the saved location_city_code preference; the destination starts
        // empty, so the first load searches by origin alone.
        fromCode = PreferenceUtils.get(context, "location_city_code", "");
        toCode = "";
        //如果没有出发地，默认出发地北京
        if (StringUtils.isEmpty(fromCode)) {
            fromCode = "PEK";
        }
        //显示出发城市名称
        String language = "zh".equals(LanguageUtil.getLanguage()) ? "zh_CN" : LanguageUtil.getLanguage();
        // If the lookup throws or returns an empty name, the origin box keeps its layout text
        // while fromCode still holds the code.
        try {
            String city = AirportManager.getInstance(this).getCityName(fromCode, language);
            if (!StringUtils.isEmpty(city)) {
                fromText.setText(city);
            }
        } catch (Exception e) {
            //查询城市名称失败时保留原文本
        }
        ticketList = new ArrayList<>();

        toClearIcon = findViewById(R.id.iv_travel_special_ticket_more_to);
        fromClearIcon = findViewById(R.id.iv_travel_special_ticket_more_from);

        // fromCode is non-empty here after the PEK default, so this first call does send a
        // request.
        loadTickets();
    }

    @Override
    protected void onBeforeShowLoading() {
        // Removes the click listeners from both pickers and both clear icons, so taps are ignored
        // until onAfterHideLoading puts them back.
        fromText.setOnClickListener(null);
        toText.setOnClickListener(null);
        toClearIcon.setOnClickListener(null);
        fromClearIcon.setOnClickListener(null);
    }

    @Override
    protected void onAfterHideLoading() {
        // Reattaches the same four listeners that initData set, restoring normal interaction.
        fromText.setOnClickListener(this);
        toText.setOnClickListener(this);
        toClearIcon.setOnClickListener(this);
        fromClearIcon.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result changes anything; a cancelled pick leaves the codes, labels and list
        // as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case FROM_TYPE + 100://出发地
                    // The picker returns a map under "airport": its cityCode value becomes the
                    // visible label and its par value becomes the code sent to the server.
                    Map map = (Map) data.getSerializableExtra("airport");
                    String cityCode = map.get("cityCode").toString();
                    fromCode = map.get("par").toString();
                    LanguageUtil.saveHistoryCity(this, fromCode);
                    fromText.setText(cityCode);
                    fromClearIcon.setVisibility(View.VISIBLE);
                    break;
                case TO_TYPE + 100://目的地
                    // Hides the empty notice at once, because a new search is about to run.
                    emptyView.setVisibility(View.GONE);
                    Map map1 = (Map) data.getSerializableExtra("airport");
                    String cityCode1 = map1.get("cityCode").toString();
                    toCode = map1.get("par").toString();

                    toText.setText(cityCode1);
                    toClearIcon.setVisibility(View.VISIBLE);

                    LanguageUtil.saveHistoryCity(this, toCode);
                    break;
                default:
                    break;
            }
            // Clears the grid before reloading so old rows don't show beside the new cities; this
            // runs for any OK result, even one with an unmatched request code.
            adapter.setData(null);
            loadTickets();
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        Intent intent = null;
        switch (v.getId()) {
            case R.id.tv_travel_special_ticket_more_from://出发地
                //跳转选择城市界面
                intent = new Intent(context, SelectAirPortNewActivity.class);
                intent.putExtra("which", FROM_TYPE);
                startActivityForResult(intent, FROM_TYPE + 100);
                break;
            case R.id.tv_travel_special_ticket_more_to://目的地
                //跳转选择城市界面
                intent = new Intent(context, SelectAirPortNewActivity.class);
                intent.putExtra("which", TO_TYPE);
                startActivityForResult(intent, TO_TYPE + 100);
                break;
            case R.id.iv_travel_special_ticket_more_from:
                // Empties the origin code and label; loadTickets then runs only if a destination
                // remains, so clearing both cities sends no request and leaves the grid as it was.
                fromCode = "";
                fromText.setText("");
                fromClearIcon.setVisibility(View.GONE);
                loadTickets();
                break;
            case R.id.iv_travel_special_ticket_more_to:
                toCode = "";
                toText.setText("");
                toClearIcon.setVisibility(View.GONE);
                loadTickets();
                break;

            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void initData() {
        // Uses the views found in initListener; if that had not run first, these fields would be
        // null.
        fromText.setOnClickListener(this);
        toText.setOnClickListener(this);
        toClearIcon.setOnClickListener(this);
        fromClearIcon.setOnClickListener(this);
        ticketGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                EventTracker.track(context, "0205A", "");

                //列表点击事件跳转
                Map<String, Object> map = ticketList.get(position);
                Intent intent = new Intent(context, SearchResultActivity.class);
                Bundle bundle = new Bundle();
                //出发地
                String cityFrom = CityNameResolver.getInstance().resolveName(map.get("OriginValueSan").toString(), context);
                //目的地
                String cityTo = CityNameResolver.getInstance().resolveName(map.get("DestiValueSan").toString(), context);
                // Records the tap event with the route as origin code, a dash, then destination
                // code.
                EventTracker.track(context, "0205A", map.get("OriginValueSan").toString() + "-" + map.get("DestiValueSan").toString());
                bundle.putString("way", cityFrom + "-" + cityTo);
                bundle.putString("org", map.get("OriginValueSan").toString());
                bundle.putString("dst", map.get("DestiValueSan").toString());
                // Fixed search values: counts "1", "0" and "0", Economy cabin, and the row's
                // Deptdate as the departure date.
                bundle.putString("adt", "1");
                bundle.putString("cnn", "0");
                bundle.putString("inf", "0");
                bundle.putString("cabin", "Economy");
                bundle.putString("start_off_date", map.get("Deptdate").toString());

                // Looks up each city by its resolved name and keeps only the first match; with no
                // match the empty map stays, and the checks below then fall back to false and 0.
                List<Map<String, Object>> fromCityList = AirportManager.getInstance(context).queryCities(cityFrom);
                List<Map<String, Object>> toCityList = AirportManager.getInstance(context).queryCities(cityTo);
                Map<String, Object> eachOneFromCity = new HashMap<>();
                Map<String, Object> eachOneToCity = new HashMap<>();
                if (null != fromCityList && fromCityList.size() > 0) {
                    if (fromCityList.size() > 0) {
                        eachOneFromCity = fromCityList.get(0);
                    }
                }
                if (null != toCityList && toCityList.size() > 0) {
                    if (toCityList.size() > 0) {
                        eachOneToCity = toCityList.get(0);
                    }
                }

                // True only when both cities carry nationalityId and at least one is "US"; for
                // example, a US origin with a destination lacking that key still gives false.
                boolean isUsaLine = null != eachOneFromCity && null != eachOneToCity &&
                        eachOneFromCity.containsKey("nationalityId") && eachOneToCity.containsKey("nationalityId")
                        && ("US".equals(eachOneFromCity.get("nationalityId")) || "US".equals(eachOneToCity.get("nationalityId")));
                bundle.putBoolean("isUsaLine", isUsaLine);

                // Both types are read only if both maps have cityType. For example, types 0 and 1
                // sum to 1, which gives flag "1"; if either key is missing, both stay 0 and the
                // flag is "0".
                int fromType = 0, toType = 0;
                if (null != eachOneFromCity && null != eachOneToCity) {
                    if (eachOneFromCity.containsKey("cityType") && eachOneToCity.containsKey("cityType")) {
                        fromType = Integer.valueOf(eachOneFromCity.get("cityType").toString());
                        toType = Integer.valueOf(eachOneToCity.get("cityType").toString());
                    }
                }
                int cityType = fromType + toType;
                if (cityType > 0) {
                    bundle.putString("flag", "1");
                } else {
                    bundle.putString("flag", "0");
                }

                // Marks the search as one-way with no return date.
                bundle.putString("back_date", "");
                bundle.putBoolean("is_single", true);
                intent.putExtras(bundle);
                startActivity(intent);
                NBSActionInstrumentation.onItemClickExit();
            }
        });
    }

    private void loadTickets() {
        // At least one code must be set; when both are empty, no loading shows and the current
        // list is left untouched.
        if (!StringUtils.isEmpty(fromCode) || !StringUtils.isEmpty(toCode)) {
            showLoading();
            emptyView.setVisibility(View.GONE);
            // Empties the list before the request, so onSuccess appends to a fresh list instead of
            // adding to old rows.
            ticketList.clear();
            // The request runs off the UI thread, and its result comes back through
            // responseListener.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // For origin PEK and no destination, the map holds airportCode PEK, an empty
                    // destination and moreFlag.
                    Map<String, Object> wlRequest = new ConcurrentHashMap<>();
                    //出发地
                    wlRequest.put("airportCode", fromCode);
                    wlRequest.put("destination", toCode);//目的地
                    wlRequest.put("moreFlag", "moreFlag");
                    WlRequestHelper.request("ACMCommon", "specialticket",
                            responseListener, "zh_CN", wlRequest);
                }
            }).start();
        }

    }

    /**
     * Binds each row to a route line, a price and a departure date from the same map.
     */
    class SpecialTicketAdapter extends BaseListAdapter<Map<String, Object>> {

        public SpecialTicketAdapter(Activity context, List<Map<String, Object>> list) {
            super(context, list);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_travel_special_ticket_more;
        }

        @Override
        public void bindView(ViewHolder holder, List<Map<String, Object>> list, int position) {
            Map<String, Object> items = list.get(position);
            // City names are resolved only when the current language is zh_CN; otherwise the raw
            // codes are joined with an arrow.
            if ("zh_CN".equals(LanguageUtil.getCurrentLanguage())) {
                ((TextView) holder.getView(R.id.tv_special_from_to)).setText(CityNameResolver.getInstance()
                        .resolveName(items.get("OriginValueSan").toString(), TravelSpecialTicketMoreActivity.this.context) + " → "
                        + CityNameResolver.getInstance()
                        .resolveName(items.get("DestiValueSan").toString(), TravelSpecialTicketMoreActivity.this.context));
            } else {
                ((TextView) holder.getView(R.id.tv_special_from_to)).setText(items.get("OriginValueSan").toString() + " → " + items.get("DestiValueSan").toString());
            }
            ((TextView) holder.getView(R.id.tv_special_amount)).setText("¥" + StringUtil.valueOf(items.get("Amount")));
            // An empty or missing Deptdate is shown as "--" instead of a blank.
            if (StringUtils.isEmpty(StringUtil.valueOf(items.get("Deptdate")))) {
                ((TextView) holder.getView(R.id.tv_special_date)).setText("--");
            } else {
                ((TextView) holder.getView(R.id.tv_special_date)).setText(StringUtil.valueOf(items.get("Deptdate")));
            }
        }
    }

    //网络请求回调
    private WLResponseListener responseListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse response) {
            // A statusCode of "200" means the body arrived; any other status, like a failed call,
            // posts 0 and shows the busy toast.
            JSONObject jsonObj = response.getResponseJSON();
            if ("200".equals(jsonObj.optString("statusCode"))) {
                JSONObject jsonObject = jsonObj.optJSONObject("resp");
                Log.i("info", "resp:" + (!(jsonObject instanceof JSONObject) ? jsonObject.toString()
                        : NBSJSONObjectInstrumentation.toString((JSONObject) jsonObject)));
                String code = jsonObject.optString("code");
                // Rows are added only on the success code; otherwise message 1 is still posted
                // with an empty list, so the empty view appears instead of a toast.
                if (AppConstants.SUCCESS_CODE.equals(code)) {//返回成功
                    String result = jsonObject.optString("result");
                    ticketList.addAll(JsonUtils.parseList(result));
                }
                handler.sendEmptyMessage(1);
            } else {
                handler.sendEmptyMessage(0);
            }
        }

        @Override
        public void onFailure(WLFailResponse response) {
            handler.sendEmptyMessage(0);
        }
    };

    /**
     * Created with the no-argument constructor while the activity is being built, so it handles
     * messages on the main thread and can update views the response thread must not touch.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Message 1 with rows fills the grid; with none it shows the empty notice.
                    if (ticketList != null && ticketList.size() != 0) {
                        adapter.setData(ticketList);
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    break;
                case 0:
                    ToastUtil.show(TravelSpecialTicketMoreActivity.this, getResources().getString(R.string.tip_error_server_busy));
                    break;
                default:
                    break;
            }
            // Runs after every message, so the loading state ends on success, on an empty result
            // and on failure alike.
            hideLoading();
        }
    };

    @Override
    protected void initOther() {
        // Name this screen reports under.
        pageName = "更多特价机票";
    }

    public NBSTraceUnit _nbs_trace;

    @Override
    protected void onCreate(Bundle paramBundle) {
        // Tracing starts before super.onCreate and its end mark follows it, so the base creation
        // falls inside the measured span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(paramBundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
        NBSActionInstrumentation.onKeyDownAction(paramInt, getClass().getName());
        return super.onKeyDown(paramInt, paramKeyEvent);
    }

    @Override
    protected void onRestart() {
        // Each lifecycle override places begin and end trace marks around the super call, leaving
        // the base behaviour unchanged.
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
