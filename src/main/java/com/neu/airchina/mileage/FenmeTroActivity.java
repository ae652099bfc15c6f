/*
 * Lets a member look up the mileage credited for one flight between two cities. The screen
 * collects an origin and destination airport from SelectAirPortNewActivity, a flight number, a
 * date and a card tier, checks them, and stores them in queryParams. queryMileage then sends
 * queryParams through WlRequestHelper on a new thread. responseListener turns the reply into a
 * numbered Message, and messageHandler, on the UI thread, fills FenmeTroAdapter with the returned
 * rows or shows a toast. When the intent carries the "search" extra, the fields are filled from
 * the intent and the query runs at once.
 */
package com.neu.airchina.mileage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.adapter.BaseListAdapter;
import com.neu.airchina.activity.SelectAirPortNewActivity;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.Logger;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.KeyboardUtils;
import com.neu.airchina.common.MaskTransformation;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.travel.LanguageUtil;
import com.neu.airchina.refund.view.CustomListView;
import com.neu.airchina.ui.dialog.PickerDialog;
import com.neu.airchina.ui.dialog.DatePickerDialog2;
import com.neu.airchina.webview.WebViewActivity;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 城市间里程查询
 */
@SuppressLint("HandlerLeak")
@NBSInstrumented
public class FenmeTroActivity extends BaseActivity {
    /**出发*/
    protected static final int REQUEST_DEPARTURE = 9;
    /**到达*/
    private static final int REQUEST_ARRIVAL = 998;
    /** 标题栏左侧返回按钮 */
    LinearLayout actionBarLeftLayout;
    /** 起点终点布局 */
    private RelativeLayout originLayout;
    private RelativeLayout destinationLayout;
    private TextView originText, destinationText;
    /** 查询按钮 */
    private Button queryButton;
    /** 起飞地和目的地是否获取到数据 */
    private boolean hasOrigin = false;
    /**
     * Together with hasOrigin, this is set only when the airport picker returns RESULT_OK or when
     * the screen opens with the search extra. The query button will not run until both are true.
     */
    private boolean hasDestination = false;
    /**
     * Cached in initView and used in onActivityResult to recolor the city labels.
     */
    private Resources resources;

    /** 查询条件 */
    private TextView dateText;
    private EditText flightNoEdit;
    /**
     * Tier names sent to the server as PrimaryTierName. cardLevelIndex indexes both this array and
     * cardLevelNames, so the two must keep the same order: index 2 shows the third card-level
     * label and sends "Gold".
     */
    private String[] tierNames = {"Normal", "Silver", "Gold", "Platinum", "Lifetime Platinum", "Junior"};
    /**
     * Only the "par" entry of each map is sent in the query, and "cityCode" is shown on screen.
     * Both maps start empty and are replaced whole by the map the airport picker returns.
     */
    private Map<String, Object> originAirport = new HashMap<>();
    private Map<String, Object> destinationAirport = new HashMap<>();

    /** 结果列表 */
    private CustomListView resultListView;
    /**
     * Created with a null list; calling setData(null) later clears the rows again.
     */
    private FenmeTroAdapter adapter;
    /**
     * Shown only after a successful reply whose subClassList text is not empty, and hidden on
     * every failure path.
     */
    public TextView resultText;
    /**
     * Underlined label that opens a web page. After results load, its y position is also the
     * scroll target for message code 13.
     */
    private TextView mileageH5Text;

    private ScrollView scrollView;
    public NBSTraceUnit traceUnit;

    /**
     * Reads the custom action bar view, so actionBar must already be set when this runs. It also
     * assigns context6, which the search-extra path in initListener passes to AirportManager, so
     * this must run before initListener.
     */
    @Override
    protected void initView() {
        resources = getResources();
        context6 = this;
        View actionbar = actionBar.getCustomView();
        TextView tv_actionbar_title = (TextView) actionbar.findViewById(R.id.tv_actionbar_title);
        tv_actionbar_title.setText(getStringById(R.string.membership_service_mileage_query));
        actionBarLeftLayout = (LinearLayout) actionbar.findViewById(R.id.layout_actionbar_left);
        actionBarLeftLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {
        // The layout is inflated here, so every findViewById in this method and in initData
        // depends on this call coming first.
        setContentView(R.layout.layout_activity_city_mileage);
        resultListView = (CustomListView) findViewById(R.id.lv_mileage_qry_result);
        resultText = (TextView) findViewById(R.id.tv_result);
        adapter = new FenmeTroAdapter(FenmeTroActivity.this, null);
        resultListView.setAdapter(adapter);

        scrollView = (ScrollView) findViewById(R.id.sl_mileage_qry);
        // Card-level labels from the resource array. Entry 0 is shown until a picker choice or the
        // user's tier changes it.
        cardLevelNames = Arrays.asList(getResources().getStringArray(R.array.activity_card_level_without_card_1));

        flightNoEdit = (EditText) findViewById(R.id.et_flight_num);
        flightNoEdit.setTransformationMethod(new MaskTransformation(true));

        originLayout = (RelativeLayout) findViewById(R.id.layout_choose_city_t);
        destinationLayout = (RelativeLayout) findViewById(R.id.layout_choose_city_b);
        originText = (TextView) findViewById(R.id.et_org);
        destinationText = (TextView) findViewById(R.id.tv_dst);
        queryButton = (Button) findViewById(R.id.qryBetweenFenmeTro);
        mileageH5Text = (TextView) findViewById(R.id.tv_city_mileage_result_h5);
        // Sets the underline paint flag so the H5 label draws as underlined text.
        mileageH5Text.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mileageH5Text.getPaint().setAntiAlias(true);

        dateText = (TextView) findViewById(R.id.tv_date);
        cardLevelText = (TextView) findViewById(R.id.tv_card_level);
        cardLevelText.setText(cardLevelNames.get(0));

        // 带航班信息进入时直接查询
        if (getIntent().getBooleanExtra("search", false)) {
            // Search-extra path: the flight number, date and both airport codes come from the
            // intent. Each airport code is stored as "par" for the query, and only its city code
            // is displayed.
            flightNoEdit.setText(getIntent().getStringExtra("flightNo"));
            dateText.setText(getIntent().getStringExtra("date"));

            String originCityCode, destinationCityCode;
            String par5Dep = getIntent().getStringExtra("flightDep");
            // AirportManager maps the airport code from the intent to the city code shown in the
            // label.
            originCityCode = AirportManager.getInstance(context6).getCityCode(par5Dep);
            originAirport.put("par", par5Dep);
            originText.setText(originCityCode);

            String par5Arr = getIntent().getStringExtra("flightArr");
            destinationCityCode = AirportManager.getInstance(context6).getCityCode(par5Arr);
            destinationAirport.put("par", par5Arr);
            destinationText.setText(destinationCityCode);

            // Matches the logged-in user's primary tier name against tierNames. For "Gold" the
            // loop stops at i = 2 and shows cardLevelNames.get(2). A name with no match leaves
            // cardLevelIndex at 0.
            if (UserManager.getInstance().getUserInfo() != null) {
                String userTier = UserManager.getInstance().getUserInfo().getPrimaryTierName();
                for (int i = 0; i < tierNames.length; i++) {
                    if (userTier.equals(tierNames[i])) {
                        cardLevelIndex = i;
                        cardLevelText.setText(cardLevelNames.get(i));
                        break;
                    }
                }
            }
            // Both flags are set so that a later press of the query button passes its checks
            // without picking airports again.
            hasOrigin = true;
            hasDestination = true;
            // queryParams is a ConcurrentHashMap, which rejects null values, so every intent extra
            // read above has to be present.
            queryParams.put("Origination", par5Dep);
            queryParams.put("Destination", par5Arr);
            queryParams.put("ServiceClass", "");
            queryParams.put("PrimaryTierName", tierNames[cardLevelIndex]);
            queryParams.put("FlightDate", dateText.getText().toString());
            // Flight numbers are sent in upper case, so "ca1234" becomes "CA1234".
            queryParams.put("FlightNO", flightNoEdit.getText().toString().toUpperCase());

            // The query runs straight away, with no button press.
            queryMileage();
        }
    }

    /**
     * Created on the UI thread with the default constructor, so it runs on the main looper; the
     * worker-thread listener posts here so that views are changed on that thread. Message codes: 9
     * success, 10 server message, 11 non-200 status or parse error, 12 request failure, 13 scroll.
     * hideLoading runs for every code, including 13.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            hideLoading();
            switch (msg.what) {
                case 9: // 查询成功
                    // The obj is the subClassList JSON text, or "" when the reply had no such
                    // array.
                    String jsonStr = (String) msg.obj;

                    // An empty string counts as a failed query: the toast is shown, the rows are
                    // cleared and the result label is hidden.
                    if (StringUtils.isEmpty(jsonStr)) {
                        DialogUtils.showToast(context6, getString(R.string.query_city_mileage_fail));
                        adapter.setData(null);
                        resultText.setVisibility(View.GONE);
                    } else {
                        resultText.setVisibility(View.VISIBLE);
                        // Each parsed map has to supply the keys that bindView reads.
                        adapter.setData(JsonUtils.parseList(jsonStr));
                        // The scroll is delayed by 1000 ms and sent as code 13. This gives the
                        // newly filled list time to lay out, so that mileageH5Text.getY() reflects
                        // its final position.
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                messageHandler.obtainMessage(13).sendToTarget();
                            }
                        }, 1000);
                    }

                    break;
                case 10: //显示错误信息，不一定有，因为有时错误原因可能没有错误原因
                    adapter.setData(null);
                    resultText.setVisibility(View.GONE);
                    // The obj is the server's msg text. When it is empty, the generic
                    // query-failure text is shown instead.
                    String jKey = (String) msg.obj;
                    if (StringUtils.isEmpty(jKey)) {
                        jKey = getString(R.string.query_city_mileage_fail);
                    }

                    DialogUtils.showToast(context6, jKey);

                    break;
                // Reached for a non-200 statusCode and also for any JSONException while the reply
                // is parsed.
                case 11:  //返回结果非200
                    adapter.setData(null);
                    resultText.setVisibility(View.GONE);
                    DialogUtils.showToast(context6, getString(R.string.query_city_mileage_fail));

                    break;
                // Transport failure from onFailure. It shows request_fail rather than the
                // query-failure text.
                case 12:
                    adapter.setData(null);
                    resultText.setVisibility(View.GONE);
                    DialogUtils.showToast(context6, getString(R.string.request_fail));
                    break;
                case 13:
                    // Scrolls so the H5 label's top edge sits at the top of the scroll view.
                    scrollView.scrollTo(0, (int) mileageH5Text.getY());
                    break;
            }
        }
    };


    public String getStringById(int id) {
        return getResources().getString(id);
    }

    /** 查询结果列表适配器 */
    class FenmeTroAdapter extends BaseListAdapter<Map<String, Object>> {
        public FenmeTroAdapter(Activity context, List<Map<String, Object>> data) {
            super(context, data);
        }

        @Override
        public void bindView(ViewHolder holder, List<Map<String, Object>> list, int position) {
            // Each column is read from its own key (cabin, mileage, mileageRate, creditMileage,
            // creditSegNum) and passed through StringUtil.toSafeString before display.
            Map<String, Object> map = list.get(position);

            TextView cabinTx = (TextView) holder.getView(R.id.tv_cabin);
            cabinTx.setText(StringUtil.toSafeString(map.get("cabin")));
            TextView leijishuTx = (TextView) holder.getView(R.id.tv_mileage_leijishu);
            leijishuTx.setText(StringUtil.toSafeString(map.get("mileage")));
            TextView leijilvTx = (TextView) holder.getView(R.id.tv_leijilv);
            leijilvTx.setText(StringUtil.toSafeString(map.get("mileageRate")));
            TextView dingjilichengshuTx = (TextView) holder.getView(R.id.tv_dingjilichengshu);
            dingjilichengshuTx.setText(StringUtil.toSafeString(map.get("creditMileage")));
            TextView dingjihangduanshuTx = (TextView) holder.getView(R.id.tv_dingjihangduanshu);
            dingjihangduanshuTx.setText(StringUtil.toSafeString(map.get("creditSegNum")));
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_city_mileage;
        }

    }

    /**
     * Wires every click handler. It needs the views found in initListener, so that must run first.
     */
    @Override
    protected void initData() {
        originText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 点击后退按钮
        actionBarLeftLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each click body is wrapped in an onClickEventEnter/onClickEventExit pair. Every
                // early return must also call onClickEventExit, as the query handler does.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        originLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                KeyboardUtils.hideKeyboard(FenmeTroActivity.this);
                EventTracker.track(context6, "A0411020101");
                Intent intent = new Intent(context6, SelectAirPortNewActivity.class);
                // The "which" extra is 0 here and 1 for arrival. The result comes back through
                // onActivityResult under REQUEST_DEPARTURE.
                intent.putExtra("which", 0);
                startActivityForResult(intent, REQUEST_DEPARTURE);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        destinationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                KeyboardUtils.hideKeyboard(FenmeTroActivity.this);
                EventTracker.track(context6, "A0411020102");
                Intent intent = new Intent(context6, SelectAirPortNewActivity.class);
                intent.putExtra("which", 1);
                // The arrival result is told apart in onActivityResult by REQUEST_ARRIVAL.
                startActivityForResult(intent, REQUEST_ARRIVAL);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        queryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                KeyboardUtils.hideKeyboard(FenmeTroActivity.this);

                // Checks run in this order: origin picked, destination picked, airports differ,
                // flight number given, date given. The first check that fails shows its toast and
                // stops the query.
                if (hasOrigin) {
                    if (hasDestination) {
                        // A null "par" becomes "". For example, two empty maps give "" equals "",
                        // which shows the same-destination toast.
                        String orig = originAirport.get("par") == null ? "" : originAirport.get("par").toString();
                        String dest = destinationAirport.get("par") == null ? "" : destinationAirport.get("par").toString();
                        //起点和终点不能相同
                        if (orig.equals(dest)) {
                            DialogUtils.showToast(context6, getStringById(R.string.tip_error_same_destination));
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                        //航班号不能为空
                        if (StringUtils.isEmpty(flightNoEdit.getText().toString())) {
                            DialogUtils.showToast(context6, getStringById(R.string.please_input_flight_no));
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                        //航班时间不能为空
                        if (StringUtils.isEmpty(dateText.getText().toString())) {
                            DialogUtils.showToast(context6, getStringById(R.string.please_choose_flight_date));
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }

                        // Each press writes the same six keys again, overwriting the values from
                        // any earlier query.
                        queryParams.put("Origination", orig);
                        queryParams.put("Destination", dest);
                        queryParams.put("ServiceClass", "");
                        queryParams.put("PrimaryTierName", tierNames[cardLevelIndex]);
                        queryParams.put("FlightDate", dateText.getText().toString());
                        queryParams.put("FlightNO", flightNoEdit.getText().toString().toUpperCase());
                        EventTracker.track(context6, "A0411020104");
                        queryMileage();
                    } else {
                        DialogUtils.showToast(context6, getStringById(R.string.please_select_destination));
                    }
                } else {
                    DialogUtils.showToast(context6, getStringById(R.string.please_select_departure));
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        findViewById(R.id.rl_date).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                KeyboardUtils.hideKeyboard(FenmeTroActivity.this);
                // The picker writes the chosen date into dateText through setTargetView. The query
                // reads the date back from that text.
                DatePickerDialog2 dpd = new DatePickerDialog2(context6);
                dpd.setTitle(getString(R.string.please_choose_flight_date));
                dpd.setTargetView(dateText);
                dpd.show(dateText);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        findViewById(R.id.rl_card_level).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                KeyboardUtils.hideKeyboard(FenmeTroActivity.this);
                // 卡等级选择
                PickerDialog pickerDialog = new PickerDialog(context6, 111);
                pickerDialog.setTitle(getString(R.string.card_level_hint));
                pickerDialog.setOnPickerSelectListener(new PickerDialog.OnPickerSelectListener() {
                    @Override
                    public void onPickerSelected(int which, int picker) {
                        // A which of -1 leaves the current tier unchanged.
                        if (which == -1) return;
                        // The label and cardLevelIndex change together, so the displayed tier and
                        // the PrimaryTierName sent stay in step.
                        cardLevelText.setText(cardLevelNames.get(which));
                        cardLevelIndex = which;
                    }
                });
                pickerDialog.setData(cardLevelNames, 1);
                pickerDialog.show(cardLevelText);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        mileageH5Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                EventTracker.track(context6, "A0411020105");
                Intent intent = new Intent(context6, WebViewActivity.class);
                intent.putExtra("getTitleFromWeb", true);
                // The locale has its underscore removed and is lower-cased, so a locale string
                // such as zh_CN becomes zhcn in the page path.
                intent.putExtra("url", "https://m.airline.example/ac/c/invoke/shareFlightdetail@pg" + LanguageUtil.getLocale().replace("_", "").toLowerCase() + "?fromPage=app");
                startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Index into both tierNames and cardLevelNames. The default 0 selects the first entry of each.
     */
    private int cardLevelIndex = 0;
    /**
     * Assigned in initView. It is used as the context for toasts, tracking, intents and dialogs.
     */
    private Context context6;
    private TextView cardLevelText;
    private List<String> cardLevelNames;
    private PickerDialog dialog;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK changes anything. A cancelled picker keeps the previous airport, label
        // and flag.
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_DEPARTURE:
                if (resultCode == RESULT_OK) {
                    // The returned map must hold non-null "cityCode" and "par" entries, because
                    // both are read with toString().
                    originAirport = (Map<String, Object>) data.getSerializableExtra("airport");
                    originText.setText(originAirport.get("cityCode").toString());
                    // The label switches to black once a real airport is chosen.
                    originText.setTextColor(resources.getColor(R.color.black));
                    hasOrigin = true;
                    // The chosen airport's "par" value is passed to LanguageUtil.saveHistoryCity.
                    LanguageUtil.saveHistoryCity(FenmeTroActivity.this, originAirport.get("par").toString());
                }
                break;

            case REQUEST_ARRIVAL:
                if (resultCode == RESULT_OK) {
                    destinationAirport = (Map<String, Object>) data.getSerializableExtra("airport");
                    destinationText.setText(destinationAirport.get("cityCode").toString());
                    destinationText.setTextColor(resources.getColor(R.color.black));
                    hasDestination = true;
                    LanguageUtil.saveHistoryCity(FenmeTroActivity.this, destinationAirport.get("par").toString());
                }
                break;
        }
    }

    /**
     * Filled on the UI thread and read by the request thread in queryMileage. Every query reuses
     * the same keys.
     */
    Map<String, Object> queryParams = new ConcurrentHashMap<>();

    // Custom response listener
    private WLResponseListener responseListener = new WLResponseListener() {
        @Override
        public void onSuccess(WLResponse response) {
            // Success needs two conditions: statusCode "200", and then resp.code equal to
            // AppConstants.SUCCESS_CODE. Each outcome is handed to messageHandler rather than
            // touching views here.
            JSONObject jsonObj = response.getResponseJSON();
            try {
                if ("200".equals(jsonObj.getString("statusCode"))) {
                    JSONObject resp = jsonObj.getJSONObject("resp");
                    String _code = resp.getString("code");
                    if (AppConstants.SUCCESS_CODE.equals(_code)) {
                        // optJSONArray returns null when subClassList is missing or is not an
                        // array. null fails the instanceof test, so "" is sent and case 9 shows
                        // the failure toast.
                        JSONArray subClassList = resp.optJSONArray("subClassList");
                        messageHandler.obtainMessage(9, !(subClassList instanceof JSONArray) ? ""
                                : NBSJSONArrayInstrumentation.toString((JSONArray) subClassList)).sendToTarget();
                    } else {
                        String msg = resp.getString("msg");
                        Message message = messageHandler.obtainMessage();
                        message.what = 10;
                        message.obj = msg;
                        message.sendToTarget();
                    }
                } else {
                    // A non-200 status is logged and reported as code 11.
                    Logger.log("error", response.toString());
                    Message message = messageHandler.obtainMessage();
                    message.what = 11;
                    message.sendToTarget();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // A missing statusCode, resp, code or msg key throws JSONException. It ends here
                // as code 11, even where the server sent an error code.
                messageHandler.obtainMessage(11).sendToTarget();
            }
        }

        @Override
        public void onFailure(WLFailResponse response) {
            // Transport failure is logged and reported as code 12.
            Logger.log("resp", response.toString());
            Message message = messageHandler.obtainMessage();
            message.what = 12;
            message.sendToTarget();
        }
    };

    /**
     * 查询城市间里程
     */
    private void queryMileage() {
        // The loading indicator is shown on the UI thread. Every message that messageHandler
        // receives hides it again.
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs the request on a new thread so the UI thread is not blocked. The language
                // argument is always "zh-CN", whatever the app locale.
                WlRequestHelper.request("ACActivity", "creditRateQuery", responseListener, "zh-CN", queryParams);
            }
        }).start();
    }

    @Override
    protected void onDestroy() {
        // Clears both flags so no airport selection counts as made after the activity is
        // destroyed.
        hasOrigin = false;
        hasDestination = false;
        super.onDestroy();
    }

    @Override
    protected void initOther() {
        // pageName is assigned twice; only the second value takes effect.
        pageName = "城市间里程查询";
        pageName = "041002";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the base class's creation work falls inside the
        // trace.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press, then leaves the handling to the base class.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);

    }


    @Override
    protected void onRestart() {
        // The begin and end calls bracket super.onRestart.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }


    @Override
    protected void onResume() {
        // The begin and end calls bracket super.onResume.
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }


    @Override
    protected void onStart() {
        // Reports the start before super.onStart and marks the end after it.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }


    @Override
    protected void onStop() {
        // Reports the stop to the state monitor before the base class handles it.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
