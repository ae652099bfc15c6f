/*
 * Lets a passenger pick a bus or train transfer tied to one flight leg, then passes the choice on
 * to a booking screen. Flight details arrive as a map in the "flight_map" intent extra and fill
 * the list header. Each change of transport type sends one route request on a worker thread. Its
 * listener sorts the returned routes into departure-airport and arrival-airport lists, then posts
 * a message to messageHandler. The handler fills the spinner with route names for the chosen
 * airport, and the list shows that route's schedules. Submit merges the selected schedule into the
 * flight map and starts AirTransportActivity.
 */
package com.neu.airchina.servicemanage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.adapter.BaseListAdapter;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.model.AirTransportModel;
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
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Acts as click listener for the back area and the submit button, and as checked-change listener
 * for both radio groups; onCheckedChanged tells the two groups apart by the id of the group passed
 * in.
 */
@NBSInstrumented
public class AirTransportSelectActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    // 列表头尾视图
    private View headerView, footerView;
    // 联运班次列表
    private ListView transportListView;
    // 航班信息
    private TextView flightNoView, weekView, startCityView, arriveCityView, startTimeView, endTimeView;
    /**
     * Airport codes taken from the flight map; each returned route goes to the departure or the
     * arrival lists by matching its serviceStation against these.
     */
    private String fromStation, toStation;
    /**
     * wayGroup picks bus or train and triggers a new request; codeGroup picks the departure or
     * arrival airport and only redisplays lists already loaded.
     */
    private RadioGroup wayGroup, codeGroup;
    // 交通方式图标
    private ImageView transportImageView;
    /**
     * Backs the spinner with route names for the currently chosen airport; it is cleared and
     * refilled on every radio change and every successful response.
     */
    private ArrayAdapter<String> cityAdapter;
    private Spinner citySpinner;
    /**
     * Shown only while the chosen airport has at least one route, together with the submit button.
     */
    private View tagView;
    private TransportAdapter transportAdapter;
    /**
     * Passenger ticket and identity numbers copied from the flight map and sent with every route
     * request.
     */
    private String ticketNo, identifyNo;
    /**
     * Kept parallel to fromCityNames and toCityNames: index i of a model list and index i of its
     * name list describe the same route, which the spinner listener relies on.
     */
    private ArrayList<AirTransportModel> fromModels, toModels;
    private List<String> fromCityNames, toCityNames;
    /**
     * 获取地空联运航线列表
     */
    private WLResponseListener lineInfoListener = new WLResponseListener() {
        // Copies each route's city and contact fields into every schedule under it, so a single
        // schedule bean carries all it needs at submit time. It then appends the route to one pair
        // of lists and posts message 1. A route matching neither station is dropped. A route
        // matching both goes only to the departure lists.
        @Override
        public void onSuccess(WLResponse wlResponse) {
            JSONObject jsonObj = wlResponse.getResponseJSON();
            if (jsonObj.optInt("statusCode") == 200) {
                JSONObject respObj = jsonObj.optJSONObject("resp");
                if ("00000000".equals(respObj.optString("code"))) {
                    try {
                        // A parse error, or a route whose transportInfoBeans is null, throws
                        // inside this try. The catch then falls through to the failure message
                        // below.
                        List<AirTransportModel> lineInfos = JsonUtils.parseList(respObj.optString("lineInfo"), AirTransportModel.class);
                        // Chinese UI shows the Chinese city names; any other language shows the
                        // Latin names. Either way each entry has the form "origin-destination",
                        // which later code splits at the first hyphen.
                        boolean isZh = "zh".equals(TravelUtils.LanguageUtil.getLanguage());
                        for (AirTransportModel item : lineInfos) {
                            for (AirTransportModel.TransportInfoBeansBean b : item.transportInfoBeans) {
                                b.oriCity = item.oriCity;
                                b.desCity = item.desCity;
                                b.cityarriveC = item.realDesCity;
                                b.cityfromC = item.realOriCity;
                                b.providerContact = item.providerContact;
                            }
                            if (fromStation.equals(item.serviceStation)) {
                                fromModels.add(item);
                                if (isZh) {
                                    fromCityNames.add(item.oriCityC + "-" + item.desCityC);
                                } else {
                                    // 英文环境
                                    fromCityNames.add(item.oriCity + "-" + item.desCity);
                                }
                            } else if (toStation.equals(item.serviceStation)) {
                                toModels.add(item);
                                if (isZh) {
                                    toCityNames.add(item.oriCityC + "-" + item.desCityC);
                                } else {
                                    toCityNames.add(item.oriCity + "-" + item.desCity);
                                }
                            }
                        }
                        messageHandler.obtainMessage(1).sendToTarget();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // 失败
            messageHandler.obtainMessage(0).sendToTarget();
        }

        // A transport-level failure is reported the same way as a bad status or response code.
        @Override
        public void onFailure(WLFailResponse wlFailResponse) {
            // 请求失败
            messageHandler.obtainMessage(0).sendToTarget();
        }
    };

    /**
     * Created during activity construction, so messages posted from the request thread are handled
     * on the main thread, where the views can be touched. Message 1 means the lists are loaded;
     * message 0 means the request failed.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: // 获取数据成功
                    // Displays whichever airport is checked now, so the result matches the radio
                    // button even if it changed while loading.
                    int codeId = codeGroup.getCheckedRadioButtonId();
                    cityAdapter.clear();
                    cityAdapter.setNotifyOnChange(true);
                    // 先判断是始发还是目的
                    if (codeId == R.id.rb_from_city) {
                        // An empty list here means no transfer exists at that airport. The submit
                        // button is hidden so onClick can't read a selection from an empty list.
                        if (fromCityNames.size() == 0 || fromModels.size() == 0) { // 该机场无可用地空联运服务
                            tagView.setVisibility(View.GONE);
                            footerView.findViewById(R.id.btn_air_transport_select_submit).setVisibility(View.GONE);
                            DialogUtils.showAlert(AirTransportSelectActivity.this, getString(R.string.air_transport_null), new DialogUtils.DialogCallback() {
                                @Override
                                public void onConfirm() {
                                }
                            });
                        } else {
                            footerView.findViewById(R.id.btn_air_transport_select_submit).setVisibility(View.VISIBLE);
                            tagView.setVisibility(View.VISIBLE);
                            // 刷新spinner
                            cityAdapter.addAll(fromCityNames);
                            // Selects the first route. For "Beijing-Tianjin", oriCity becomes
                            // "Beijing" and desCity "Tianjin"; setSelectedIndex comes last because
                            // it triggers the redraw that shows these cities.
                            String content = fromCityNames.get(0);
                            transportAdapter.setOriCity("" + content.substring(0, content.indexOf("-")));
                            transportAdapter.setDesCity("" + content.substring(content.indexOf("-") + 1, content.length()));
                            transportAdapter.setData(fromModels.get(0).transportInfoBeans);
                            transportAdapter.setSelectedIndex(0);
                        }
                    } else {
                        if (toCityNames.size() == 0 || toModels.size() == 0) { // 该机场无可用地空联运服务
                            tagView.setVisibility(View.GONE);
                            footerView.findViewById(R.id.btn_air_transport_select_submit).setVisibility(View.GONE);
                            DialogUtils.showAlert(AirTransportSelectActivity.this, getString(R.string.air_transport_null), new DialogUtils.DialogCallback() {
                                @Override
                                public void onConfirm() {
                                }
                            });
                        } else {
                            tagView.setVisibility(View.VISIBLE);
                            footerView.findViewById(R.id.btn_air_transport_select_submit).setVisibility(View.VISIBLE);
                            cityAdapter.addAll(toCityNames);
                            String content = toCityNames.get(0);
                            transportAdapter.setOriCity("" + content.substring(0, content.indexOf("-")));
                            transportAdapter.setDesCity("" + content.substring(content.indexOf("-") + 1, content.length()));
                            transportAdapter.setData(toModels.get(0).transportInfoBeans);
                            transportAdapter.setSelectedIndex(0);
                        }
                    }
                    break;
                // A failure toast, then falls into default; hideLoading below runs for both
                // outcomes.
                case 0:// 获取航线失败
                    ToastUtil.show(AirTransportSelectActivity.this, getString(R.string.common_failed_tip), 0);
                default:
                    break;
            }
            // Pairs with the showLoading in requestLineInfo. The listener posts one message per
            // outcome it reports, so the loading state and disabled radio buttons are released
            // here.
            hideLoading();
        }
    };

    @Override
    protected void initView() {
        // Shows the page title and makes the action bar's left area a back button; its clicks
        // reach onClick, which finishes the activity.
        View customView = actionBar.getCustomView();
        View leftView = customView.findViewById(R.id.layout_actionbar_left);
        TextView tvTitle = (TextView) customView.findViewById(R.id.tv_actionbar_title);
        tvTitle.setText(R.string.air_transport);
        tvTitle.setVisibility(View.VISIBLE);

        leftView.setVisibility(View.VISIBLE);
        leftView.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        // Besides registering nothing itself, this sets the layout and builds every view and list;
        // the listeners are attached separately in initData.
        setContentView(R.layout.activity_air_transport_select);
        fromModels = new ArrayList<>();
        toModels = new ArrayList<AirTransportModel>();
        // finish() only schedules closing, so the rest of this setup still runs with a null map.
        // The null check at the end keeps bindFlightInfo, and with it the first request, from
        // running.
        HashMap<String, Object> flightMap = (HashMap<String, Object>) getIntent().getSerializableExtra("flight_map");
        if (flightMap == null) {
            ToastUtil.show(this, "获取信息失败", 0);
            finish();
        }
        headerView = LayoutInflater.from(this).inflate(R.layout.header_air_transport, null);
        footerView = LayoutInflater.from(this).inflate(R.layout.bottom_air_transport, null);
        transportListView = (ListView) findViewById(R.id.lv_air_transport);
        // Header and footer occupy list positions 0 and getCount()+1, which is why the item click
        // listener subtracts one.
        transportListView.addHeaderView(headerView);
        transportListView.addFooterView(footerView);

        flightNoView = (TextView) headerView.findViewById(R.id.tv_filght_num_air_transport);
        weekView = (TextView) headerView.findViewById(R.id.tv_week_air_transport);
        startCityView = (TextView) headerView.findViewById(R.id.tv_start_city_air_transport);
        arriveCityView = (TextView) headerView.findViewById(R.id.tv_arrive_city_air_transport);
        startTimeView = (TextView) headerView.findViewById(R.id.tv_start_time_air_transport);
        endTimeView = (TextView) headerView.findViewById(R.id.tv_end_time_air_transport);
        wayGroup = (RadioGroup) headerView.findViewById(R.id.rg_way);
        codeGroup = (RadioGroup) headerView.findViewById(R.id.rg_air_transport_code);
        transportImageView = (ImageView) headerView.findViewById(R.id.iv_air_transport);

        citySpinner = (Spinner) headerView.findViewById(R.id.spinner);
        fromCityNames = new ArrayList<>();
        toCityNames = new ArrayList<>();
        // The spinner starts empty; it is filled only after a successful response.
        List<String> citys = new ArrayList<>();
        cityAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, citys);
        cityAdapter.setDropDownViewResource(R.layout.spinner_item);
        citySpinner.setAdapter(cityAdapter);

        tagView = headerView.findViewById(R.id.iv_air_transport_tag);
        // Starts with no data; rows appear once a route is chosen.
        transportAdapter = new TransportAdapter(this, null);
        transportListView.setAdapter(transportAdapter);
        // 绑定数据信息
        if (flightMap != null) {
            // Fills the header and also sends the first route request.
            bindFlightInfo(flightMap);
        }
    }

    private void bindFlightInfo(HashMap<String, Object> flightInfo) {
        // Each key read here must be present with a non-null value, since toString is called on
        // every value.
        String fromCode = flightInfo.get("depAirCode").toString();
        String toCode = flightInfo.get("arrAirCode").toString();
        RadioButton fromBtn = (RadioButton) headerView.findViewById(R.id.rb_from_city);
        RadioButton toBtn = (RadioButton) headerView.findViewById(R.id.rb_arrive_city);
        ((TextView) headerView.findViewById(R.id.tv_start_air_transport_code)).setText(fromCode);
        ((TextView) headerView.findViewById(R.id.tv_end_air_transport_code)).setText(toCode);
        // Both the radio buttons and the two code text views show the airport codes;
        // requestLineInfo reads the codes back from those text views.
        fromBtn.setText(fromCode + "");
        toBtn.setText(toCode + "");
        fromStation = fromCode;
        toStation = toCode;

        flightNoView.setText(flightInfo.get("flightNo").toString());
        weekView.setText(flightInfo.get("takeOffTime").toString());
        startTimeView.setText(flightInfo.get("depStartTime").toString());
        endTimeView.setText(flightInfo.get("arrivalTime").toString());
        startCityView.setText(flightInfo.get("start_airport").toString());
        arriveCityView.setText(flightInfo.get("arrive_airport").toString());
        ticketNo = flightInfo.get("ticketNo").toString();
        identifyNo = flightInfo.get("IdentifyNo").toString();
        // Runs the transport-type branch by hand to load routes on first display; the checkedId
        // argument is ignored because the method reads the groups' checked ids itself.
        onCheckedChanged(wayGroup, 0);
    }

    @Override
    protected void initData() {
        // Listeners are attached here rather than in initListener, so the programmatic
        // onCheckedChanged call during setup doesn't depend on them.
        footerView.findViewById(R.id.btn_air_transport_select_submit).setOnClickListener(this);
        wayGroup.setOnCheckedChangeListener(this);
        codeGroup.setOnCheckedChangeListener(this);
        transportListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                // 跳过列表头
                if (position >= 1 && position <= transportAdapter.getCount()) {
                    transportAdapter.setSelectedIndex(position - 1);
                    transportAdapter.notifyDataSetChanged();
                }
                NBSActionInstrumentation.onItemClickExit();
            }
        });
        citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                NBSActionInstrumentation.onItemSelectedEnter(view, i, this);
                // Index i refers to the spinner's current list. That list was built from the
                // checked airport's names, so the same index picks the matching model.
                int codeId = codeGroup.getCheckedRadioButtonId();
                if (codeId == R.id.rb_from_city) {
                    transportAdapter.setData(fromModels.get(i).transportInfoBeans);
                    String content = fromCityNames.get(i);
                    transportAdapter.setOriCity("" + content.substring(0, content.indexOf("-")));
                    transportAdapter.setDesCity("" + content.substring(content.indexOf("-") + 1, content.length()));
                    transportAdapter.setSelectedIndex(0);
                } else {
                    transportAdapter.setData(toModels.get(i).transportInfoBeans);
                    String content = toCityNames.get(i);
                    transportAdapter.setOriCity("" + content.substring(0, content.indexOf("-")));
                    transportAdapter.setDesCity("" + content.substring(content.indexOf("-") + 1, content.length()));
                    transportAdapter.setSelectedIndex(0);
                }
                NBSActionInstrumentation.onItemSelectedExit();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    @Override
    protected void onBeforeShowLoading() {
        // While a request is in flight, the radio buttons can't start another change that would
        // clear the lists being filled.
        wayGroup.setClickable(false);
        headerView.findViewById(R.id.rb_air_transport_bus).setClickable(false);
        headerView.findViewById(R.id.rb_air_transport_train).setClickable(false);
        headerView.findViewById(R.id.rb_from_city).setClickable(false);
        headerView.findViewById(R.id.rb_arrive_city).setClickable(false);
    }

    @Override
    protected void onAfterHideLoading() {
        wayGroup.setClickable(true);
        headerView.findViewById(R.id.rb_air_transport_bus).setClickable(true);
        headerView.findViewById(R.id.rb_air_transport_train).setClickable(true);
        headerView.findViewById(R.id.rb_from_city).setClickable(true);
        headerView.findViewById(R.id.rb_arrive_city).setClickable(true);
    }

    @Override
    protected void initOther() {
        // Page labels stored in inherited fields; the numeric label is kept as given.
        pageName = "地空联运页面";
        tcPageName = "01060102";
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        int id = v.getId();
        if (id == R.id.btn_air_transport_select_submit) {
            // Nothing is selectable when the current route has no schedules, so the click is
            // ignored.
            if (transportAdapter.getData().size() == 0) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            EventTracker.onEvent(context, "0200021503");
            // Reads the flight map again from the intent and adds to it, so the next screen
            // receives the original flight fields plus the chosen transfer.
            Map flightMap = (Map) getIntent().getSerializableExtra("flight_map");
            // selectedIndex is reset to 0 on every data change and is set only from valid row
            // clicks, so it points inside the current data.
            AirTransportModel.TransportInfoBeansBean transportBean = transportAdapter.getItem(transportAdapter.getSelectedIndex());
            flightMap.put("oriCity", transportBean.oriCity);
            flightMap.put("desCity", transportBean.desCity);
            // Concatenating with "" turns each value into a string; a null field becomes the text
            // "null".
            flightMap.put("transportNo", transportBean.transportNo + "");
            flightMap.put("serviceDate", transportBean.sendDate + "");
            flightMap.put("price", transportBean.payPrice + "");
            flightMap.put("providerContact", transportBean.providerContact + "");
            flightMap.put("takeMinutes", transportBean.takeMinutes + "");
            flightMap.put("oriTime", transportBean.sendTime + "");
            flightMap.put("desTime", transportBean.arrivedTime + "");
            flightMap.put("transportType", transportBean.transportType + "");
            // These carry the split display names held by the adapter, which follow the UI
            // language; cityfromC and cityarriveC carry the route's real city fields.
            flightMap.put("cityfrom", transportAdapter.getOriCity() + "");
            flightMap.put("cityarrive", transportAdapter.getDesCity() + "");
            flightMap.put("cityfromC", transportBean.cityfromC + "");
            flightMap.put("cityarriveC", transportBean.cityarriveC + "");
            Intent intent = new Intent(this, AirTransportActivity.class);
            // Copies every original extra, then overrides with the enriched map and flags; request
            // code 1000 identifies the result of this screen.
            intent.putExtras(getIntent().getExtras());
            intent.putExtra("intentmap", (Serializable) flightMap);
            intent.putExtra("flag", true);
            intent.putExtra("comeFromActivity", getIntent().getStringExtra("comeFromActivity"));
            startActivityForResult(intent, 1000);
        } else if (id == R.id.layout_actionbar_left) {
            finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Read before anything is cleared, because both branches depend on which airport is
        // checked.
        int checkCodeId = codeGroup.getCheckedRadioButtonId();
        cityAdapter.clear();
        cityAdapter.setNotifyOnChange(true);
        // Empties the list at once, so stale schedules from the previous type or airport never
        // stay visible.
        transportAdapter.setData((List) null);
        if (radioGroup.getId() == R.id.rg_way) {// 方式选择
            // A new transport type makes all loaded routes invalid, so both airports' lists are
            // dropped before the request refills them.
            fromModels.clear();
            fromCityNames.clear();
            toModels.clear();
            toCityNames.clear();
            tagView.setVisibility(View.GONE);
            footerView.findViewById(R.id.btn_air_transport_select_submit).setVisibility(View.GONE);
            String transportType;
            // Any state other than the bus button, including no selection, is treated as train.
            if (wayGroup.getCheckedRadioButtonId() == R.id.rb_air_transport_bus) {
                EventTracker.onEvent(context, "0200021501");
                transportImageView.setImageDrawable(getResources().getDrawable(R.drawable.air_transport_bus));
                transportType = "BUS";
            } else {
                EventTracker.onEvent(context, "0200021502");
                transportImageView.setImageDrawable(getResources().getDrawable(R.drawable.air_transport_train));
                transportType = "TRAIN";
            }

            // The code is the type's first letter plus R for the departure airport or S for the
            // arrival airport: bus at departure gives "BR", train at arrival gives "TS".
            String code = "";
            if (checkCodeId == R.id.rb_from_city) {
                code = transportType.substring(0, 1) + "R";
            } else {
                code = transportType.substring(0, 1) + "S";
            }
            requestLineInfo(transportType, code);
        } else if (radioGroup.getId() == R.id.rg_air_transport_code) { // 机场选择
            // Switching airport makes no request. It shows the lists from the last response, which
            // was requested with the code for the airport checked at that time.
            if (checkCodeId == R.id.rb_from_city) {
                if (fromCityNames.size() == 0 || fromModels.size() == 0) { // 该机场无可用地空联运服务
                    tagView.setVisibility(View.GONE);
                    footerView.findViewById(R.id.btn_air_transport_select_submit).setVisibility(View.GONE);
                    DialogUtils.showAlert(AirTransportSelectActivity.this, getString(R.string.air_transport_null), new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {
                        }
                    });
                } else {
                    tagView.setVisibility(View.VISIBLE);
                    footerView.findViewById(R.id.btn_air_transport_select_submit).setVisibility(View.VISIBLE);
                    // 刷新spinner
                    cityAdapter.addAll(fromCityNames);
                    transportAdapter.setData(fromModels.get(0).transportInfoBeans);
                    String content = fromCityNames.get(0);
                    transportAdapter.setOriCity("" + content.substring(0, content.indexOf("-")));
                    transportAdapter.setDesCity("" + content.substring(content.indexOf("-") + 1, content.length()));
                    transportAdapter.setSelectedIndex(0);
                }
            } else {
                if (toCityNames.size() == 0 || toModels.size() == 0) { // 该机场无可用地空联运服务
                    tagView.setVisibility(View.GONE);
                    footerView.findViewById(R.id.btn_air_transport_select_submit).setVisibility(View.GONE);
                    DialogUtils.showAlert(AirTransportSelectActivity.this, getString(R.string.air_transport_null), new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {
                        }
                    });
                } else {
                    tagView.setVisibility(View.VISIBLE);
                    footerView.findViewById(R.id.btn_air_transport_select_submit).setVisibility(View.VISIBLE);
                    cityAdapter.addAll(toCityNames);
                    transportAdapter.setData(toModels.get(0).transportInfoBeans);
                    String content = toCityNames.get(0);
                    transportAdapter.setOriCity("" + content.substring(0, content.indexOf("-")));
                    transportAdapter.setDesCity("" + content.substring(content.indexOf("-") + 1, content.length()));
                    transportAdapter.setSelectedIndex(0);
                }
            }
        }
    }

    /**
     * 获取地空联运航线列表
     */
    private void requestLineInfo(String transportType, final String code) {
        showLoading();
        // ConcurrentHashMap rejects null values, so ticketNo, identifyNo and every text read below
        // must be non-null or put throws.
        final Map<String, String> params = new ConcurrentHashMap<>();
        params.put("serviceType", "15");
        params.put("transportType", transportType);
        params.put("code", code);
        params.put("ticketNo", ticketNo);
        // Reads the codes from the header text views that bindFlightInfo filled, so it must run
        // after binding.
        params.put("takeOffCity", ((TextView) findViewById(R.id.tv_start_air_transport_code)).getText().toString());
        params.put("landOnCity", ((TextView) findViewById(R.id.tv_end_air_transport_code)).getText().toString());
        params.put("passengerID", identifyNo);
        params.put("flightNo", flightNoView.getText().toString());
        params.put("takeOffTime", weekView.getText().toString());
        // The request runs off the main thread; its result comes back through lineInfoListener,
        // which posts to messageHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Always sends the "zh_CN" locale, whatever the UI language; the language choice
                // is made only when names are built from the response.
                WlRequestHelper.request("ACSerOrder", "findLineInfoList", lineInfoListener, "zh_CN", params);
            }
        }).start();
    }

    /**
     * Shows the schedules of one route. It holds one selected index and one pair of city names
     * that every row displays, because all schedules in the list share the same route.
     */
    class TransportAdapter extends
            BaseListAdapter<AirTransportModel.TransportInfoBeansBean> {
        /**
         * Only one row is checked at a time; callers reset this to 0 whenever data is replaced.
         */
        private int selectedIndex = 0;
        private String oriCity = "", desCity = "";

        public TransportAdapter(Activity context,
                                List<AirTransportModel.TransportInfoBeansBean> list) {
            super(context, list);
        }

        /**
         * Triggers the redraw, so callers set data and city names before calling it.
         */
        public void setSelectedIndex(int index) {
            this.selectedIndex = index;
            notifyDataSetChanged();
        }

        public int getSelectedIndex() {
            return selectedIndex;
        }

        /**
         * Does not redraw by itself; the city change shows on the next notifyDataSetChanged.
         */
        public void setOriCity(String oriCity) {
            this.oriCity = oriCity;
        }

        public void setDesCity(String desCity) {
            this.desCity = desCity;
        }

        public String getOriCity() {
            return oriCity;
        }

        public String getDesCity() {
            return desCity;
        }

        @Override
        public void bindView(ViewHolder holder,
                             List<AirTransportModel.TransportInfoBeansBean> list, int position) {
            // Row fields come from the schedule bean, while the city columns come from the
            // adapter-wide names set by the spinner or handler.
            AirTransportModel.TransportInfoBeansBean transportBean = list.get(position);
            ((TextView) holder.getView(R.id.tv_airtransport_item_transportNo)).setText(transportBean.transportNo);
            ((TextView) holder.getView(R.id.tv_airtransport_item_date)).setText(transportBean.sendDate);
            ((TextView) holder.getView(R.id.tv_airtransport_item_offtime)).setText(transportBean.sendTime);
            ((TextView) holder.getView(R.id.tv_airtransport_item_arrivedtime)).setText(transportBean.arrivedTime);
            ((TextView) holder.getView(R.id.tv_airtransport_item_oriCityC)).setText("" + oriCity);
            ((TextView) holder.getView(R.id.tv_airtransport_item_desCityC)).setText("" + desCity);
            // The check state is set both ways, so a reused row view never keeps the mark from an
            // earlier position.
            if (position == selectedIndex) { // 选中
                ((CheckBox) holder.getView(R.id.cb_item_air_transport)).setChecked(true);
            } else {
                ((CheckBox) holder.getView(R.id.cb_item_air_transport)).setChecked(false);
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_air_transport_neu;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override wraps the super call in begin and end tracing calls, keyed by
        // this class name.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Records the key press for tracing, then leaves handling to the base class.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode ,this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    public NBSTraceUnit traceUnit;

    /**
     * The restart is traced by a begin call before super and an end call after it.
     */
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * onStart and onStop report to the application state monitor before calling super, so the
     * monitor can tell foreground from background.
     */
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
