/*
 * Shows the logged-in member's saved passengers in two paged lists, one loaded with request type
 * "1" and one with type "2", and lets the caller pick, edit, add or delete them, returning the
 * picks in the "opportunity" extra. loadPassengers runs each query on a worker thread, appends
 * every page to domesticList or overseasList through the main-thread handler, and re-checks the
 * passengers the caller passed in under "listsel". Row taps and checkbox changes write a "checked"
 * flag into the shared passenger maps. filterChecked collects those maps, and validateAndSubmit
 * then showSubmitResult check names, age category on the travel dates and the adult, child and
 * infant limits from the intent before setResult. The "method" extra picks the title, which
 * controls are shown and what a row tap does.
 */
package com.neu.airchina.memberservice.opportunity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.ListUtils;
import com.neu.airchina.common.SerializableMap;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.ValidateUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.config.AppConfig;
import com.neu.airchina.common.format.MessageFormatterBuilder;
import com.neu.airchina.common.format.NameFormatter;
import com.neu.airchina.database.AirportManager;
import com.neu.airchina.memberservice.EditDemesticOppActivity;
import com.neu.airchina.memberservice.view.ScrollBottomScrollView;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.register.LoginActivity;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * The activity is its own click listener for the add row and its own checked-change listener for
 * the tab radio group; initListener wires both.
 */
@NBSInstrumented
public class ChooseOpportunityActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * *国内*
     */
    private static final int REQUEST_ADD_DOMESTIC = 1;
    /**
     * *国外*
     */
    private static final int REQUEST_ADD_OVERSEAS = 2;
    /**
     * *国内*
     */
    private static final int REQUEST_EDIT_DOMESTIC = 3;
    /**
     * *国外*
     */
    private static final int REQUEST_EDIT_OVERSEAS = 4;
    /**
     * *更新数据*
     */
    private static final int MSG_UPDATE_LIST = 101;
    /**
     * *列表长度为空*
     */
    private static final int MSG_EMPTY_LIST = 102;
    /**
     * *删除成功*
     */
    private static final int MSG_DELETE_SUCCESS = 103;
    /**
     * *删除失败*
     */
    private static final int MSG_DELETE_FAIL = 104;
    /**
     * *显示数量等错误信息提示*
     */
    private static final int MSG_SHOW_TIP = 201;
    /**
     * *显示错误信息*
     */
    private static final int MSG_SHOW_ERROR = 202;
    /**
     * Holds the credential type list from AirportManager.getCredentialTypes. getView passes it to
     * ListUtils.getNameByCode to turn a row's credentialType code into the label shown before the
     * id, and loadPassengers fetches it again on the worker thread if it is still empty.
     */
    private List<Map<String, Object>> passengerCache = new ArrayList<>();
    /**
     * 选中项索引
     */
    private static int selectedPosition = -1;
    /**
     * 编辑滚动列表
     */
    private ListView listView;
    /**
     * 机会点列表适配器
     */
    private OpportunityAdapter adapter;
    /**
     * 编辑中获得的结果
     */
    private List<Map<String, Object>> selectedResult = new
            ArrayList<Map<String, Object>>();
    /**
     * 传过来的已选中的乘机人
     */
    private List<Map<String, Object>> selectedPassengers = new
            ArrayList<Map<String, Object>>();
    /**
     * 按出发日期改为儿童的乘机人的名字列表
     */
    private List<String> childNames = new ArrayList<String>();
    /**
     * 按出发日期改为成人的乘机人的名字列表
     */
    private List<String> adultNames = new ArrayList<String>();
    /**
     * Filled by validateAndSubmit on a round trip with the names of type 3 passengers who are not
     * infants on both dates. Any entry makes MSG_SHOW_TIP show a warning, and nothing is
     * submitted.
     */
    private List<String> outboundChildNames = new ArrayList<String>();
    /**
     * Filled on a round trip with the names of non-adult passengers of types other than 3 who are
     * adults on at least one of the two dates. Like the child list, any entry blocks submission
     * and triggers the MSG_SHOW_TIP dialog.
     */
    private List<String> outboundAdultNames = new ArrayList<String>();
    /**
     * 启动页传来的乘机人
     */
    private List<Map<String, Object>> initialSelection = new
            ArrayList<Map<String, Object>>();
    /**
     * 国内乘机人列表缓存
     */
    private List<Map<String, Object>> domesticList = new
            ArrayList<Map<String, Object>>();
    /**
     * 国外乘机人列表缓存
     */
    private List<Map<String, Object>> overseasList = new
            ArrayList<Map<String, Object>>();
    /**
     * 当前显示的列表，国内：0，国外：1
     */
    private String listType = "0";
    /**
     * 姓名列表格式化
     */
    private NameFormatter nameFormatter = null;
    /**
     * 成人人数
     */
    private int maxAdults = 1;
    /**
     * 儿童人数
     */
    private int maxChildren = 0;
    /**
     * 婴儿人数
     */
    private int maxInfants = 0;

    /**
     * Upper bound on the total number of checked passengers, read from the
     * "maxTralvePassengerNumber" extra with 6 as the default. showSubmitResult checks it last and
     * puts the number into the alert text.
     */
    private int maxTravelPassengers = 6;
    /**
     * 国内、国外是否还有更多数据
     */
    private boolean domesticHasMore = true, overseasHasMore = true;
    /**
     * 是否可以发起加载，请求进行中为false
     */
    private boolean domesticLoading = true, overseasLoading = true;
    /**
     * 国内总行数，国外总行数
     */
    private String domesticTotal = "-1", overseasTotal = "-1";
    /**
     * 国内当前页，国外当前页
     */
    private int domesticPage = 0, overseasPage = 0;

    /**
     * 从哪里进入此页面
     */
    private String method = "";
    /**
     * 去程日期
     */
    private String startDate = "";
    /**
     * 返程日期
     */
    private String backDate = "";

    /**
     * 暂无信息
     */
    private TextView emptyTipView;
    /**
     * 加载更多
     */
    private LinearLayout loadingView;
    /**
     * 数据获取
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        // Turns the results of list and delete requests into UI changes on the main thread, so
        // worker-thread callbacks only need to send messages here.
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs for every message, so the loading shown by initListener, onActivityResult,
            // deletePassenger or onCheckedChanged is cleared even when the message carries an
            // error or a tip.
            hideLoading();
            switch (msg.what) {
                // msg.obj is domesticList or overseasList itself. setData copies the entries into
                // the adapter's own list, so the maps are shared, but a later clear of the cache
                // does not empty the adapter.
                case MSG_UPDATE_LIST:
                    if (msg.obj != null) {
                        List<Map<String, Object>> passengers = (List<Map<String, Object>>) msg.obj;
                        if (adapter != null) {
                            adapter.setData(passengers);
                        }
                    }
                    // A filled page hides both the empty hint and the load-more footer.
                    emptyTipView.setVisibility(View.GONE);
                    loadingView.setVisibility(View.GONE);
                    break;
                // Sent when the server reports its empty-list code, and the text in obj is not
                // used. The adapter is reset to the current tab's cache, and the empty hint
                // appears only when that cache holds nothing, so an empty later page keeps the
                // rows already loaded.
                case MSG_EMPTY_LIST:
                    boolean isEmpty = false;
                    if (adapter != null) {
                        if ("0".equals(listType)) {
                            adapter.setData(domesticList);
                            isEmpty = domesticList.size() == 0;
                        } else {
                            adapter.setData(overseasList);
                            isEmpty = overseasList.size() == 0;
                        }
                    }
                    if (isEmpty) {
                        emptyTipView.setVisibility(View.VISIBLE);
                    }
                    loadingView.setVisibility(View.GONE);
                    break;
                // Names the round-trip passengers collected in the two outbound lists in one
                // dialog, children before adults when both lists are filled. Each case has its own
                // template with a "name" slot. Example: outboundChildNames ["LI/MING"] with no
                // adult names gives the child-only template filled with "LI/MING".
                case MSG_SHOW_TIP:
                    if (nameFormatter != null) {
                        int os = outboundAdultNames.size();
                        int ts = outboundChildNames.size();
                        CharSequence names;
                        if (os > 0 && ts > 0) {
                            List<String> both = new ArrayList<String>();
                            both.addAll(outboundChildNames);
                            both.addAll(outboundAdultNames);
                            CharSequence allnames = nameFormatter.format(both);
                            names = MessageFormatterBuilder.from(getResources().getString
                                    (R.string.opp_round_tip_child_adult)).put("name", allnames).format();
                        } else if (ts > 0) {
                            CharSequence allnames = nameFormatter.format(outboundChildNames);
                            names = MessageFormatterBuilder.from(getResources()
                                    .getString(R.string.opp_round_tip_child))
                                    .put("name", allnames).format();
                        } else {
                            CharSequence allnames = nameFormatter.format(outboundAdultNames);
                            names = MessageFormatterBuilder.from(getResources()
                                    .getString(R.string.opp_round_tip_adult))
                                    .put("name", allnames).format();
                        }
                        DialogUtils.showMessage(context, names.toString());
                    }
                    break;
                // obj is null when the message comes from a failed query's onFailure, so the
                // generic network text is used. Server replies supply their own "msg" text or the
                // server-busy string.
                case MSG_SHOW_ERROR:
                    String message = (String) msg.obj;
                    if (TextUtils.isEmpty(message)) {
                        message = getResources().getString(R.string.tip_error_network);
                    }
                    ToastUtil.show(context, message);
                    loadingView.setVisibility(View.GONE);
                    break;
                // selectedPosition was set in the long-click confirm before the request. The map
                // at that adapter index is removed from the adapter and, through
                // List.remove(Object), from both caches, so a later tab switch or MSG_EMPTY_LIST
                // does not bring it back. The bounds check skips removal if the list has shrunk
                // below that index in the meantime.
                case MSG_DELETE_SUCCESS:
                    if (adapter != null) {
                        List<Map<String, Object>> ps = adapter.getData();
                        if (selectedPosition != -1 && selectedPosition < ps.size()) {
                            Map<String, Object> removed = ps.get(selectedPosition);
                            adapter.removeItem(selectedPosition);
                            domesticList.remove(removed);
                            overseasList.remove(removed);
                        }
                    }
                    ToastUtil.show(context, getResources().getString(R.string.del_success));
                    break;
                // Both non-success codes and transport failures end here, and all lists stay as
                // they were.
                case MSG_DELETE_FAIL:
                    ToastUtil.show(context, getResources().getString(R.string.del_error));
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Listener for the delete request only. Success means resp.code equals
     * AppConstants.CODE_SUCCESS, and both outcomes are sent to the handler so that UI work runs on
     * the main thread.
     */
    private WLResponseListener responseListener = new WLResponseListener() {

        @Override
        public void onSuccess(WLResponse response) {
            JSONObject resp = response.getResponseJSON().optJSONObject("resp");
            if (AppConstants.CODE_SUCCESS.equals(resp.optString("code"))) {
                handler.sendEmptyMessage(MSG_DELETE_SUCCESS);
            } else {
                handler.sendEmptyMessage(MSG_DELETE_FAIL);
            }
        }

        @Override
        public void onFailure(WLFailResponse response) {
            handler.sendEmptyMessage(MSG_DELETE_FAIL);
        }

    };

    /**
     * 初始化控件
     */
    @Override
    protected void initView() {
        // 转换视图并获取标题栏视图
        View mTitleView = this.actionBar.getCustomView();
        // 初始化抬头
        TextView centerView = (TextView) mTitleView.findViewById(R.id.tv_actionbar_title);
        // The left title-bar button goes through onBackPressed, so it gets the same
        // unsaved-selection check as the back key.
        LinearLayout leftTopLayout = (LinearLayout) mTitleView.findViewById(R.id.layout_actionbar_left);
        leftTopLayout.setVisibility(View.VISIBLE);
        leftTopLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                onBackPressed();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The right confirm button is shown only when method is "bookTicket". Its click collects
        // the checked rows into selectedResult and runs the same validation as the confirm choice
        // of the back dialog.
        TextView rightView = (TextView) mTitleView.findViewById(R.id.tv_right);
        rightView.setText(getResources().getString(R.string.confirm));
        // method is read here and later decides radio visibility in initListener, row rendering in
        // getView and the row-tap action in initData. A missing extra leaves it null, and every
        // comparison then treats it as none of the known modes.
        method = getIntent().getStringExtra("method");
        if ("personal".equals(method)) {
            centerView.setText(getResources().getString(R.string.pcv_my_flight));
        } else {
            centerView.setText(getResources().getString(R.string.choice_flight_man));
        }
        if ("bookTicket".equals(method)) {
            rightView.setVisibility(View.VISIBLE);
        } else {
            rightView.setVisibility(View.GONE);
        }
        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                if (adapter != null) {
                    List<Map<String, Object>> items = adapter.getData();
                    selectedResult = filterChecked(items);
                    validateAndSubmit(selectedResult);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * 初始化监听器
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void initListener() {
        // Lays out the screen, reads the caller's limits and dates, and wires the list, tabs and
        // scroll paging. It then starts the first page load for the tab chosen by the "flag"
        // extra, which defaults to "0".
        EventTracker.trackEvent(context, "204020", "进入添加乘机人页面");
        setContentView(R.layout.layout_activity_opportunity);
        // The three format strings build the formatter that joins name lists in the dialogs of
        // MSG_SHOW_TIP and validateAndSubmit.
        nameFormatter = NameFormatter.create(getResources().getString(R.string.formatter1),
                getResources().getString(R.string.formatter2),
                getResources().getString(R.string.formatter3));

        findViewById(R.id.layout_add_opportunity).setOnClickListener(this);
        listView = (ListView) findViewById(R.id.lv_opportunity);
        RadioGroup radios = (RadioGroup) findViewById(R.id.rg_opp_type);
        radios.setOnCheckedChangeListener(this);
        emptyTipView = (TextView) findViewById(R.id.tv_have_no_info);
        adapter = new OpportunityAdapter();
        listView.setAdapter(adapter);
        Intent intent = getIntent();
        // "flag" selects the starting tab: "0" loads with request type "1", and any other value
        // loads with type "2".
        if (intent.hasExtra("flag")) {
            listType = intent.getStringExtra("flag");
        }
        // The caller's current selection. loadPassengers re-checks these passengers by passengerId
        // in each fetched page, and the checkbox listener adds to and removes from this same list.
        // If the extra is absent the list is null and neither happens.
        selectedPassengers = (List<Map<String, Object>>) intent.getSerializableExtra("listsel");
        // Caller limits for adults, children and infants, defaulting to 1, 0 and 0;
        // showSubmitResult compares the sorted sets against them.
        maxAdults = intent.getIntExtra("adt", 1);
        maxChildren = intent.getIntExtra("cnn", 0);
        maxInfants = intent.getIntExtra("inf", 0);
        maxTravelPassengers = intent.getIntExtra("maxTralvePassengerNumber", 6);
        // validateAndSubmit treats startDate alone as one-way, and a non-empty backDate switches
        // it to the round-trip checks.
        if (intent.hasExtra("start_off_date")) {
            startDate = intent.getStringExtra("start_off_date");
        }
        if (intent.hasExtra("back_date")) {
            backDate = intent.getStringExtra("back_date");
        }
        // The tab radios appear only in the personal and checkin modes. In other modes a missing
        // activityId also shows the choose-information hint.
        if (method != null && "personal".equals(method)) {
            radios.setVisibility(View.VISIBLE);
        } else if (method != null && "checkin".equals(method)) {
            radios.setVisibility(View.VISIBLE);
        } else {
            radios.setVisibility(View.GONE);
            String activityId = intent.getStringExtra("activityId");
            if (TextUtils.isEmpty(activityId)) {
                findViewById(R.id.tv_choose_information).setVisibility(View.VISIBLE);
            }
        }
        passengerCache = AirportManager.getInstance(context).getCredentialTypes();
        ScrollBottomScrollView scrollView = (ScrollBottomScrollView) findViewById(R.id.sv_opportunity);
        loadingView = (LinearLayout) findViewById(R.id.ll_loading);
        // Reaching the bottom loads the next page of the current tab only when that tab still has
        // more rows and its loading flag is true. loadPassengers clears that flag while a request
        // runs, so repeated scroll events do not send duplicate page requests.
        scrollView.setScrollBottomListener(new ScrollBottomScrollView.ScrollBottomListener() {

            @Override
            public void onScrollBottom() {
                if ("0".equals(listType)) {
                    if (domesticHasMore && domesticLoading) {
                        // The footer is shown before the request, and whichever message answers it
                        // hides the footer again.
                        loadingView.setVisibility(View.VISIBLE);
                        loadPassengers(listType);
                    }
                } else {
                    if (overseasHasMore && overseasLoading) {
                        loadingView.setVisibility(View.VISIBLE);
                        loadPassengers(listType);
                    }
                }
            }

        });
        // The first load shows the full loading view; the handler hides it whatever message comes
        // back.
        showLoading();
        loadPassengers(listType);
    }

    @Override
    protected void initData() {
        // In personal mode a row tap records a tracking event and opens the editor. In every other
        // mode the tap goes to onItemAction without edit, which returns the row in checkin mode or
        // toggles its checkbox.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                if ("personal".equals(method)) {
                    String eventLabel = "";
                    if (AppConfig.pageTrail.contains("PersonalFragment")) {
                        eventLabel = "个人中心-编辑乘机人";
                    } else {
                        eventLabel = "凤凰知音-编辑乘机人";
                    }
                    EventTracker.trackEvent(context, "051003C", eventLabel);
                    ChooseOpportunityActivity.this.onItemAction(parent, view, position, true);
                } else {
                    ChooseOpportunityActivity.this.onItemAction(parent, view, position, false);
                }
                NBSActionInstrumentation.onItemClickExit();
            }
        });
        // A long press offers deletion only when a user is logged in. Returning true consumes the
        // press, so the row click listener does not also fire.
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @SuppressWarnings("unchecked")
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                final Map<String, Object> passenger = (Map<String, Object>) parent.getItemAtPosition(position);
                final UserInfo user = UserManager.getInstance().getUserInfo();
                if (user != null) {
                    DialogUtils.showDeleteConfirm(context, getResources().getString(R.string.message_center_delete), new DialogUtils.DialogCallback() {

                        @Override
                        public void onConfirm() {
                            // The position is stored before the request so MSG_DELETE_SUCCESS can
                            // find the row; it reads the adapter list at that index when the reply
                            // arrives.
                            selectedPosition = position;
                            // The request body holds passengerId and type copied from the row and
                            // mid from the logged-in user.
                            final Map<String, Object> delPassengarSearch = new
                                    ConcurrentHashMap<String, Object>();
                            delPassengarSearch.put("passengerId", passenger.get("passengerId"));
                            delPassengarSearch.put("type", passenger.get("type"));
                            delPassengarSearch.put("mid", user.getUserId());
                            deletePassenger(delPassengarSearch);
                        }
                    });
                }
                return true;
            }
        });
    }

    /**
     * Any RESULT_OK from a child screen, whatever the request code, resets the current tab's cache
     * and paging to page 0 and totalRows "-1", then reloads from the first page so added or edited
     * passengers appear. The other tab's cache is left as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if ("0".equals(listType)) {
                domesticList.clear();
                domesticPage = 0;
                domesticTotal = "-1";
                // Emptying the adapter at once keeps stale rows off the screen while the first
                // page reloads.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (adapter != null) {
                            adapter.setData(domesticList);
                        }
                    }
                });
            } else {
                overseasList.clear();
                overseasPage = 0;
                overseasTotal = "-1";
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (adapter != null) {
                            adapter.setData(overseasList);
                        }
                    }
                });
            }
            showLoading();
            loadPassengers(listType);
        }
    }

    /**
     * Does one of three things for a row: opens the matching editor when isEdit is true, returns
     * the row to the caller in checkin mode, or otherwise toggles the row's checkbox. The labelled
     * block lets "break first" abandon the action for an empty map or for a passport name that is
     * not all letters.
     */
    @SuppressWarnings("unchecked")
    private void onItemAction(AdapterView<?> parent, View view, int position, boolean
            isEdit) {
        Bundle bundle;
        Map<String, Object> pass = (Map<String, Object>) parent.getItemAtPosition(position);
        first:
        {
            if (isEdit) {
                if (null != pass && pass.size() > 0) {
                    SerializableMap mapHolder = new SerializableMap();
                    mapHolder.setMap(pass);
                    bundle = new Bundle();
                    bundle.putSerializable("data", mapHolder);
                } else {
                    break first;
                }
                // Rows of type "1" go to the domestic editor and all other types to the overseas
                // one. The row map is wrapped in a SerializableMap under "data", and the editor's
                // RESULT_OK triggers the reload in onActivityResult.
                if ("1".equals(pass.get("type").toString())) {
                    Intent intent = new Intent(context, EditDemesticOppActivity.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, REQUEST_EDIT_DOMESTIC);
                } else {
                    Intent intent = new Intent(context, EditOverSeasOppActivity.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, REQUEST_EDIT_OVERSEAS);
                }
            } else if ("checkin".equals(method)) {
                // In checkin mode a tap ends the screen at once, with this single passenger map as
                // the result.
                Intent intent = new Intent();
                intent.putExtra("opportunity", (Serializable) pass);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                // getView set the holder's checkbox tag to the bound position, and the toggle runs
                // only while that tag still matches the tapped position.
                OpportunityAdapter.ViewHolder ho = (OpportunityAdapter
                        .ViewHolder) view.getTag();
                CheckBox cb = ho.checkBox;
                int p = (Integer) cb.getTag();
                if (p == position) {
                    boolean isChecked = cb.isChecked();
                    // A row of type "2" with a non-empty valid date shows a message when
                    // compareDate of today against that date returns 1 and the box is about to be
                    // checked. The toggle below still happens.
                    if ("2".equals(pass.get("type"))) {
                        if (!TextUtils.isEmpty(pass.get("valid").toString())) {
                            int pp = DateUtils.compareDate(DateUtils.getCurrentDate(DateUtils.PATTERN_DATE),
                                    pass.get("valid").toString());
                            if (pp == 1) {
                                if (!isChecked) {
                                    DialogUtils.showMessage(context, getResources().getString(R.string.passport_valid));
                                }
                            }
                        }
                    }
                    // Passport rows (credentialType "P") whose last or first name is not all
                    // letters show the complete-information tip and are not toggled.
                    if ("P".equals(pass.get("credentialType"))) {
                        if (!ValidateUtil.isLetters(pass.get("lastName").toString()) || !ValidateUtil.isLetters(pass.get("firstName").toString())) {
                            DialogUtils.showMessage(this, getString(R.string.tip_complement_info));
                            break first;
                        }
                    }
                    // Toggling fires the checkbox listener set in getView, which writes "checked"
                    // into the row map and updates selectedPassengers.
                    cb.setChecked(!isChecked);
                }
            }
        }
    }

    /**
     * Back compares the rows now checked with initialSelection using List.equals, which matches
     * the maps entry by entry and in order. With no change the screen closes normally. Otherwise a
     * dialog offers to submit the new selection through validateAndSubmit or to finish without
     * setting a result. With a null adapter the press is ignored.
     */
    @Override
    public void onBackPressed() {
        if (null != adapter) {
            List<Map<String, Object>> items = adapter.getData();
            selectedResult = filterChecked(items);
            if (selectedResult.equals(initialSelection)) {
                super.onBackPressed();
            } else {
                DialogUtils.showConfirm(context, getResources().getString(R.string.add_not_yes), getResources().getString(R.string.add),
                        true, new DialogUtils.ChoiceCallback() {

                            @Override
                            public void onConfirm() {
                                validateAndSubmit(selectedResult);
                            }

                            @Override
                            public void onCancel() {
                                finish();
                            }
                        });
            }
        }
    }

    /**
     * 乘机人列表的适配器
     */
    class OpportunityAdapter extends BaseAdapter {
        /**
         * 乘机人列表
         */
        private List<Map<String, Object>> items = new ArrayList<>();

        /**
         * Copies the given entries into the adapter's own list instead of keeping the reference,
         * so callers can clear or extend their list without changing the rows until setData is
         * called again. A null argument leaves the list empty.
         */
        public void setData(List<Map<String, Object>> values) {
            items.clear();
            if (values != null) {
                items.addAll(values);
            }
            notifyDataSetChanged();
        }

        /**
         * 移除项
         */
        public void removeItem(int position) {
            // Removes by index and redraws; the handler checks the index against the list size
            // first.
            if (items != null) {
                items.remove(position);
                notifyDataSetChanged();
            }
        }

        /**
         * 获取整个乘机人列表
         */
        public List<Map<String, Object>> getData() {
            // Returns the live list, not a copy. filterChecked reads the "checked" flags from
            // these maps, which are the same objects held in the tab caches.
            return items;
        }

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return items == null ? null : items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are simply positions, so they shift after removeItem.
            return position;
        }

        /**
         * Holds the child views of one inflated row. getViewRow stores it as the row's tag so it
         * is reused when the list recycles rows.
         */
        class ViewHolder {
            /**
             * 乘机人姓名
             */
            TextView nameView;
            /**
             * 证件号码
             */
            TextView cardNoView;
            /**
             * 编辑图标
             */
            ImageView editIcon;
            /**
             * 背景
             */
            RelativeLayout background;
            /**
             * 乘机人选中状态
             */
            CheckBox checkBox;
            /**
             * 常旅客卡号
             */
            TextView memberNumView;
        }

        /**
         * Binds one passenger map to a row: the name through joinNames, the credential label and
         * id, the checkbox and icon for the mode, the member number, and the checkbox state from
         * "checked".
         */
        @SuppressLint("InflateParams")
        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            final View rw = getViewRow(position, convertView, parent);
            ViewHolder ho = (ViewHolder) rw.getTag();
            // The position is set first so that even a recycled checkbox refers to this row when
            // its listener fires or onItemAction checks it.
            ho.checkBox.setTag(position);
            if (null != items && items.size() > 0) {
                Map<String, Object> pass = items.get(position);
                String lname = pass.get("lastName").toString();
                String fname = pass.get("firstName").toString();
                String fullname = joinNames(lname, fname);
                ho.nameView.setText(fullname);
                // In personal mode the id is masked. Ids of 7 or more characters lose their last
                // four ("12345678" becomes "1234****"), ids of 3 to 6 lose their last two ("12345"
                // becomes "123**"), and shorter ids are shown as they are.
                if (pass.containsKey("credentialId")) {
                    String type = pass.get("credentialType").toString();
                    String id = pass.get("credentialId").toString();
                    if ("personal".equals(method)) {
                        if (id.length() >= 7) {
                            id = id.substring(0, id.length() - 4) + "****";
                        } else if (id.length() >= 3) {
                            id = id.substring(0, id.length() - 2) + "**";
                        }
                    }
                    ho.cardNoView.setText(ListUtils.getNameByCode(passengerCache, type) + ": " + id);
                }
                // bookTicket shows the checkbox. bookTicket and checkin both use the edit icon and
                // the validity background for type "2" rows, while other modes show an arrow and
                // hide the checkbox.
                if ("bookTicket".equals(method) || "checkin".equals(method)) {
                    if ("bookTicket".equals(method)) {
                        ho.checkBox.setVisibility(View.VISIBLE);
                    }
                    ho.editIcon.setImageResource(R.drawable.edit_perseon_info);
                    // A type "2" row with a non-empty valid date gets a gray background when
                    // compareDate of today against that date returns 1, and the list item drawable
                    // otherwise.
                    if ("2".equals(pass.get("type"))) {
                        if (!TextUtils.isEmpty(pass.get("valid").toString())) {
                            int pp = DateUtils.compareDate(DateUtils.getCurrentDate(DateUtils.PATTERN_DATE),
                                    pass.get("valid").toString());
                            if (pp == 1) {
                                ho.background.setBackgroundColor(getResources().getColor(R.color.tv_gray));
                            } else {
                                ho.background.setBackgroundDrawable(getResources().getDrawable(R.drawable.list_item_bg));
                            }
                        }
                    }
                } else {
                    ho.editIcon.setImageResource(R.drawable.ic_blue_arrow_l);
                    ho.checkBox.setVisibility(View.GONE);
                }
                // The member number line appears only for frequentFlyerType "CA" with a non-empty
                // number. Otherwise it is cleared and hidden, so a recycled row does not show
                // another passenger's number.
                String memberNum = StringUtil.valueOf(pass.get("frequentlyerNO"));
                String memberType = StringUtil.valueOf(pass.get("frequentFlyerType"));
                if ("CA".equals(memberType) && !StringUtils.isEmpty(memberNum)) {
                    ho.memberNumView.setText(getResources().getString(R.string.string_card_num) + ":" + memberNum);
                    ho.memberNumView.setVisibility(View.VISIBLE);
                } else {
                    ho.memberNumView.setText("");
                    ho.memberNumView.setVisibility(View.GONE);
                }
                // The listener is replaced on every bind before setChecked is called below, so any
                // change made while binding acts on this row's map and writes back the value just
                // read. Checking adds the map to selectedPassengers unless an entry with the same
                // passengerId is already there. Unchecking removes the first match and returns at
                // once, which ends the loop right after the list changes.
                ho.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton view, boolean isChecked) {
                        int index = (Integer) view.getTag();
                        Map<String, Object> dataObject = items.get(index);
                        if (isChecked) {
                            dataObject.put("checked", "1");
                            if (null != selectedPassengers) {
                                if (selectedPassengers.size() > 0) {
                                    for (Map<String, Object> checkedObject : selectedPassengers) {
                                        if (dataObject.get("passengerId").toString().equals(checkedObject.get("passengerId").toString())) {
                                            return;
                                        }
                                    }
                                }
                                //全新的隐性乘机人
                                selectedPassengers.add(dataObject);
                            }
                        } else {
                            dataObject.put("checked", "0");
                            if (null != selectedPassengers) {
                                if (selectedPassengers.size() > 0) {
                                    for (Map<String, Object> uncheckedObject : selectedPassengers) {
                                        if (dataObject.get("passengerId").toString().equals(uncheckedObject.get("passengerId").toString())) {
                                            selectedPassengers.remove(uncheckedObject);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
                // The edit icon always opens the editor for this row, whatever the mode, by
                // calling onItemAction with isEdit set to true.
                ho.editIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clickedView) {
                        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
                        onItemAction((AdapterView<?>) parent, rw, position, true);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                // A map without "checked" is shown unchecked. Any value other than "0" shows as
                // checked here, while filterChecked accepts only "1".
                if (pass.containsKey("checked")) {
                    if ("0".equals(pass.get("checked"))) {
                        ho.checkBox.setChecked(false);
                    } else {
                        ho.checkBox.setChecked(true);
                    }
                } else {
                    ho.checkBox.setChecked(false);
                }

            }

            return rw;
        }

        //获取每行的布局
        private View getViewRow(int position, View convertView, ViewGroup parent) {
            // Inflates item_opportunity and fills a new holder only when no recycled view is
            // given; otherwise it reuses the view and the holder in its tag.
            View rw;
            ViewHolder ho;
            if (convertView == null) {
                ho = new ViewHolder();
                rw = LayoutInflater.from(context).inflate(R.layout
                        .item_opportunity, null);
                ho.checkBox = (CheckBox) rw.findViewById(R.id.cb_item);
                ho.nameView = (TextView) rw.findViewById(R.id.tv_name);
                ho.cardNoView = (TextView) rw.findViewById(R.id.tv_card_no);
                ho.editIcon = (ImageView) rw.findViewById(R.id.iv_edit);
                ho.background = (RelativeLayout) rw.findViewById(R.id
                        .layout_bg);
                ho.memberNumView = (TextView) rw
                        .findViewById(R.id
                                .tv_member_num_oppo);
                rw.setTag(ho);
            } else {
                rw = convertView;
                ho = (ViewHolder) rw.getTag();
            }
            return rw;
        }

    }


    /**
     * 过滤选中的条目
     */
    private List<Map<String, Object>> filterChecked(List<Map<String, Object>> data) {
        // Collects, in list order, the maps whose "checked" value is "1". A null list gives an
        // empty result, and the maps returned are the same objects, not copies.
        List<Map<String, Object>> ret = new ArrayList<>();
        if (data == null) data = new ArrayList<>();
        int n = data.size();
        // 遍历所有条目
        for (int i = 0; i < n; i++) {
            Map<String, Object> item = data.get(i);
            if (item.containsKey("checked")) {
                if ("1".equals(item.get("checked"))) {
                    ret.add(item);
                }
            }
        }
        return ret;
    }

    /**
     * Returns true only when every check passes. A member number needs a member type,
     * passengerType must be present and is parsed as an integer, and lastName must be present. The
     * phone must be 7 to 15 characters long, passport names must be letters when a first name is
     * given, and types 2 and 3 need a birthdate that survives reformatting. A null map is invalid.
     */
    private boolean isPassengerValid(Map<String, Object> passenger) {
        boolean isOk = false;
        if (passenger != null) {
            String firstName = passenger.get("firstName").toString().trim();
            String lastName = passenger.get("lastName").toString().trim();
            String type = passenger.get("passengerType").toString().trim();
            String birthdate = passenger.get("birthDate").toString().trim();
            String memberNum = passenger.get("frequentlyerNO").toString().trim();
            String memberType = passenger.get("frequentFlyerType").toString().trim();
            isOk = true;
            // 检查航空公司与会员卡号
            if (!TextUtils.isEmpty(memberNum)) {
                if (TextUtils.isEmpty(memberType)) {
                    isOk = false;
                }
            }
            // 检查乘客类型
            int passengerType = 0;
            if (!TextUtils.isEmpty(type)) {
                passengerType = Integer.valueOf(type);
            } else {
                isOk = false;
            }
            // 检查姓
            if (TextUtils.isEmpty(lastName)) {
                isOk = false;
            }
            // 检查手机
            String tel = "";
            if (passenger.get("phone") != null) {
                tel = passenger.get("phone").toString();
            }
            // A 10-character phone passes. Lengths of 6 or fewer, or 16 or more, fail, and so does
            // a missing phone, which is treated as an empty string.
            if (tel.length() <= 6 || tel.length() >= 16) {
                isOk = false;
            }
            //护照姓名须为英文
            if ("P".equals(passenger.get("credentialType"))) {
                if (!TextUtils.isEmpty(firstName)) {
                    if (!ValidateUtil.isLetters(lastName) || !ValidateUtil.isLetters(firstName)) {
                        isOk = false;
                    }
                }
            }
            // 检查生日
            birthdate = DateUtils.formatDate(birthdate, DateUtils.PATTERN_DATE,
                    DateUtils.PATTERN_DATE_OUTPUT);
            // Type 1 has no birthdate requirement here; types 2 and 3 fail when the reformatted
            // birthdate is empty.
            if (passengerType == 1) {
                if (TextUtils.isEmpty(birthdate)) {
                }
            }
            if (passengerType == 2) {
                if (TextUtils.isEmpty(birthdate)) {
                    isOk = false;
                }
            }
            if (passengerType == 3) {
                if (TextUtils.isEmpty(birthdate)) {
                    isOk = false;
                }
            }
        }
        return isOk;
    }


    /**
     * 验证乘机人的姓名/数量，并跳转
     */
    private void validateAndSubmit(List<Map<String, Object>> array) {
        // Clears the name lists and sets from any earlier attempt, so confirming again does not
        // add to the old results.
        childNames.clear();
        adultNames.clear();
        outboundChildNames.clear();
        outboundAdultNames.clear();
        adultSet.clear();
        childSet.clear();
        infantSet.clear();

        // Stops at the first invalid passenger with the complete-information tip. Type 1
        // passengers are adults as given. Other passengers are sorted by age on the travel dates,
        // and their map's passengerType may be rewritten to "1" or "2" in place, which changes the
        // maps later returned to the caller.
        for (int i = 0; i < array.size(); i++) {
            Map<String, Object> p = array.get(i);
            if (!isPassengerValid(p)) {
                DialogUtils.showMessage(context, getString(R.string.tip_complement_info));
                return;
            }
            int type = Integer.valueOf(p.get("passengerType").toString());
            String birthday = DateUtils.convertDate(p.get("birthDate").toString(),
                    DateUtils.PATTERN_DATE,
                    DateUtils.PATTERN_DATE_OUTPUT);
            if (type == 1) {
                adultSet.add(p);
            } else {
                // One-way trip: startDate is set and backDate is empty. A type 3 passenger who is
                // not an infant on startDate becomes type "2" and is named in childNames. A
                // non-adult passenger of another type who is an adult on startDate becomes type
                // "1" and is named in adultNames. These names only lead to a confirm dialog, not a
                // block. When both dates are empty, non-adult passengers fail the backDate test
                // below and join no set.
                if (TextUtils.isEmpty(backDate) && !TextUtils.isEmpty(startDate)) {
                    //单程
                    if (type == 3) {
                        boolean isInfate = DateUtils.isInfant(startDate, birthday);
                        if (isInfate) {
                            infantSet.add(p);
                        } else {
                            childNames.add(joinNames(p.get("lastName").toString(),
                                    p.get("firstName").toString()));
                            p.put("passengerType", "2");
                            childSet.add(p);
                        }
                    } else {
                        boolean isAdult = DateUtils.isAdult(startDate, birthday);
                        if (isAdult) {
                            p.put("passengerType", "1");
                            adultSet.add(p);
                            adultNames.add(joinNames(p.get("lastName").toString(),
                                    p.get("firstName").toString()));
                        } else {
                            childSet.add(p);
                        }
                    }
                } else {
                    //往返
                    if (!TextUtils.isEmpty(backDate)) {
                        // Round trip, type 3. A passenger who is an infant on both dates stays an
                        // infant. One who is an infant on neither date is filed as a child, but
                        // the name still goes into outboundChildNames. When the category differs
                        // between the dates, only the name is recorded and the passenger joins no
                        // set.
                        if (type == 3) {
                            boolean isInfateStart = DateUtils.isInfant(startDate, birthday);
                            boolean isInfateBack = DateUtils.isInfant(backDate, birthday);
                            if (isInfateStart == isInfateBack) {
                                if (isInfateStart && isInfateBack) {
                                    infantSet.add(p);
                                } else {
                                    p.put("passengerType", "2");
                                    childSet.add(p);
                                    outboundChildNames.add(joinNames(p.get("lastName")
                                            .toString(), p.get("firstName").toString()));
                                }
                            } else {
                                outboundChildNames.add(joinNames(p.get("lastName").toString(), p.get("firstName").toString()));
                            }

                        } else {
                            // Round trip, other non-adult types. A passenger who is an adult on
                            // both dates becomes type "1", joins adultSet and is named in
                            // outboundAdultNames. One who is an adult on neither date stays a
                            // child without a name. One who is an adult on only one date has the
                            // name recorded and joins no set.
                            boolean isAdultStart = DateUtils.isAdult(startDate, birthday);
                            boolean isAdultBack = DateUtils.isAdult(backDate, birthday);
                            if (isAdultStart == isAdultBack) {
                                if (isAdultStart && isAdultBack) {
                                    p.put("passengerType", "1");
                                    adultSet.add(p);
                                    outboundAdultNames.add(joinNames(p.get("lastName").toString(), p.get("firstName").toString()));
                                } else {
                                    childSet.add(p);
                                }
                            } else {
                                outboundAdultNames.add(joinNames(p.get("lastName").toString(), p.get("firstName").toString()));
                            }
                        }
                    }
                }
            }
        }
        // Any round-trip name stops the submit here. The tip dialog is shown through the handler.
        if (outboundChildNames.size() + outboundAdultNames.size() > 0) {
            handler.sendEmptyMessage(MSG_SHOW_TIP);
            return;
        }
        // One-way category changes appear in a confirm dialog, and submitting continues only from
        // its confirm button. When both kinds are present, the template gets the child names, the
        // adult names and all names, children first, in separate slots.
        int adts = adultNames.size();
        int cnns = childNames.size();
        if (adts + cnns > 0) {
            CharSequence names;
            if (adts > 0 && cnns > 0) {
                List<String> both = new ArrayList<String>();
                both.addAll(childNames);
                both.addAll(adultNames);
                CharSequence child = nameFormatter.format(childNames);
                CharSequence adult = nameFormatter.format(adultNames);
                CharSequence allnames = nameFormatter.format(both);
                names = MessageFormatterBuilder.from(getResources().getString(R.string.opp_tip_child_adult))
                        .put("name_cnn", child)
                        .put("name_adt", adult)
                        .put("name_all", allnames)
                        .format();
            } else if (cnns > 0) {
                CharSequence allnames = nameFormatter.format(childNames);
                names = MessageFormatterBuilder.from(getResources().getString(R.string.opp_tip_child)).put
                        ("name", allnames)
                        .format();
            } else {
                CharSequence allnames = nameFormatter.format(adultNames);
                names = MessageFormatterBuilder.from(getResources().getString(R.string.opp_tip_adult)).put
                        ("name", allnames)
                        .format();
            }
            DialogUtils.showMessageConfirm(context, names.toString(), new DialogUtils.DialogCallback() {
                @Override
                public void onConfirm() {
                    showSubmitResult();
                }
            });
        } else {
            // No passenger changed category, so the submit goes on at once.
            showSubmitResult();
        }
    }

    /**
     * 填充用户选择后的乘机人信息，并发送到上个页面
     */
    private void showSubmitResult() {
        // Applies the count rules to the sets filled by validateAndSubmit and, if they pass,
        // returns selectedResult as "opportunity". An empty selection is returned at once, so the
        // caller can clear its list.
        String activityId = getIntent().getStringExtra("activityId");
        if (selectedResult.size() == 0) {
            Intent intent = new Intent();
            intent.putExtra("opportunity", (Serializable) selectedResult);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // A selection with no adult is always refused. Within the child and infant limits the
            // message asks for an adult; otherwise it reports the count mismatch, with a separate
            // text when an activityId was passed.
            if (adultSet.size() == 0) {
                if (childSet.size() <= maxChildren && infantSet.size() <= maxInfants) {
                    DialogUtils.showMessage(context, getResources().getString(R.string.string_adt_go));
                } else {
                    if (!TextUtils.isEmpty(activityId)) {
                        DialogUtils.showMessage(context, getString(R.string.string_kill_not_child));
                    } else {
                        DialogUtils.showMessage(context, getResources().getString(R.string.tip_opp_num_not_same));
                    }
                }
                return;
            } else {
                // More than four adults is refused whatever maxAdults is. Because && binds tighter
                // than ||, the next test passes when both child and infant limits are zero, or
                // when all three sets are within their limits. Only the second case compares
                // adults with maxAdults. Example: with maxAdults 1, maxChildren 0 and maxInfants
                // 0, two adults pass here.
                if (adultSet.size() > 4) {
                    DialogUtils.showMessage(context, getResources().getString(R.string.string_adt_more));
                    return;
                } else if (maxChildren <= 0 && maxInfants <= 0 || (childSet.size() <= maxChildren && infantSet.size() <= maxInfants && adultSet.size() <= maxAdults)) {

                } else {
                    if (!TextUtils.isEmpty(activityId)) {
                        DialogUtils.showMessage(context, getString(R.string.string_kill_not_child));
                    } else {
                        DialogUtils.showMessage(context, getResources().getString(R.string.tip_opp_num_not_same));
                    }
                    return;
                }

            }
            // Catches what the previous test lets through: children selected while maxChildren is
            // 0, or infants while maxInfants is 0.
            if ((maxChildren == 0 && childSet.size() > 0) || (maxInfants == 0 && infantSet.size() > 0)) {
                if (!TextUtils.isEmpty(activityId)) {
                    DialogUtils.showMessage(context, getString(R.string.string_kill_not_child));
                } else {
                    DialogUtils.showMessage(context, getResources().getString(R.string.tip_opp_num_not_same));
                }
                return;
            }

            // Counts every selected passenger, including any that joined no set, against
            // maxTravelPassengers. String.format puts the limit into the alert text.
            if (selectedResult.size() > maxTravelPassengers) {
                DialogUtils.showMessage(context, String.format(getResources().getString(R.string.string_alert_opportunity_more), maxTravelPassengers));
                return;
            }
            // All checks have passed. The checked maps, with any passengerType rewritten by
            // validateAndSubmit, go back to the caller.
            Intent intent = new Intent();
            intent.putExtra("opportunity", (Serializable) selectedResult);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Passengers filed as adults by validateAndSubmit and counted by showSubmitResult. HashSet
     * uses map equality, so two maps with identical entries count once.
     */
    private HashSet<Map<String, Object>> adultSet = new HashSet<>();

    /**
     * Passengers filed as children, compared with maxChildren in showSubmitResult.
     */
    private HashSet<Map<String, Object>> childSet = new HashSet<>();

    /**
     * Passengers filed as infants, compared with maxInfants in showSubmitResult.
     */
    private HashSet<Map<String, Object>> infantSet = new HashSet<>();

    /**
     * 拼接姓名全称
     */
    private String joinNames(String lastName, String firstName) {
        // Joins the names with a slash only when lastName has no "/", firstName is non-empty, and
        // both are letters once spaces are removed: "ZHANG" and "SAN" give "ZHANG/SAN". Otherwise
        // the parts are just concatenated, so non-letter names or a lastName already containing
        // "/" get no separator.
        String fullname = "";
        if (!lastName.contains("/") && !TextUtils.isEmpty(firstName)) {
            if (ValidateUtil.isLetters(lastName.replace(" ", "")) && ValidateUtil.isLetters
                    (firstName.replace(" ", ""))) {
                fullname = lastName + "/" + firstName;
            } else {
                fullname = lastName + firstName;
            }
        } else {
            fullname = lastName + firstName;
        }
        return fullname;
    }

    /**
     * *删除乘机人*
     */
    private void deletePassenger(final Map<String, Object> passenger) {
        // Shows the loading view and sends the delete on a new thread. responseListener turns the
        // reply into MSG_DELETE_SUCCESS or MSG_DELETE_FAIL, and the handler hides the loading view
        // for either.
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACPassenger", "delPassenger",
                        responseListener, "zh_CN", passenger);
            }
        }).start();
    }

    /**
     * Only the add row is handled. It opens the add screen for the current tab with its own
     * request code, and a RESULT_OK reply triggers the reload in onActivityResult.
     */
    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        String eventLabel = "";
        if (view.getId() == R.id.layout_add_opportunity) {
            if (AppConfig.pageTrail.contains("PersonalFragment")) {
                eventLabel = "个人中心-新增乘机人";
            } else {
                eventLabel = "凤凰知音-新增乘机人";
            }
            EventTracker.trackEvent(context, "051003A", eventLabel);

            // Tab "0" opens the domestic add screen; any other tab value opens the overseas one.
            if ("0".equals(listType)) {
                startActivityForResult(new Intent(context,
                                AddDomesticOppActivity.class),
                        REQUEST_ADD_DOMESTIC);
            } else {
                startActivityForResult(new Intent(context,
                                AddOverSeasOppActivity.class),
                        REQUEST_ADD_OVERSEAS);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * listType is set first, so replies for the other tab are still added to its cache but not
     * shown. An empty cache starts a load from the tab's current page counter. Otherwise the
     * cached list is shown through MSG_UPDATE_LIST, which also hides the empty and footer views.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {

        if (id == R.id.rb_external_opp) {
            EventTracker.trackEventCode(context, "051002");
            listType = "1";
            if (overseasList.size() == 0) {
                showLoading();
                loadPassengers("1");
            } else {
                handler.obtainMessage(MSG_UPDATE_LIST,
                        overseasList).sendToTarget();
            }
        } else if (id == R.id.rb_internal_opp) {
            EventTracker.trackEventCode(context, "051001");
            listType = "0";
            if (domesticList.size() == 0) {
                showLoading();
                loadPassengers("0");
            } else {
                handler.obtainMessage(MSG_UPDATE_LIST,
                        domesticList).sendToTarget();
            }
        }
    }

    /**
     * 加载常用乘机人信息
     */
    private void loadPassengers(final String type) {

        // 加载当前的会员信息
        UserInfo user = UserManager.getInstance().getUserInfo();
        // 请求当前登录状态的常用乘机人
        if (null != user) {
            // Without a logged-in user no request is sent and the login screen opens. Otherwise
            // the query carries the member id, the request type ("1" for tab "0", "2" otherwise),
            // the tab's last totalRows, the page number and a page size of 10. The page counter is
            // post-incremented, so the first call sends "0" and leaves the counter at 1.
            final Map<String, Object> passengarSearch = new
                    ConcurrentHashMap<String, Object>();
            passengarSearch.put("mId", user.getUserId());
            if ("0".equals(type)) {
                // Clearing the tab's loading flag blocks scroll-triggered loads for this tab until
                // onSuccess or onFailure sets it back.
                domesticLoading = false;
                passengarSearch.put("type", "1");
                passengarSearch.put("totalRows", domesticTotal);
                passengarSearch.put("currentPage", domesticPage++ + "");
            } else {
                overseasLoading = false;
                passengarSearch.put("type", "2");
                passengarSearch.put("totalRows", overseasTotal);
                passengarSearch.put("currentPage", overseasPage++ + "");
            }
            // The page size of 10 matches the hasMore test below: a page with 10 or more rows
            // means more may follow.
            passengarSearch.put("pageSize", "10");
            passengarSearch.put("isDisabledJP", "3");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Fetches the credential types on the worker thread if the list was empty at
                    // startup, before rows are drawn with their labels.
                    if (passengerCache.size() == 0) {
                        passengerCache = AirportManager.getInstance(context).getCredentialTypes();
                    }
                    WlRequestHelper.request("ACPassenger", "qryPassengers",
                            new WLResponseListener() {
                                @Override
                                public void onSuccess(WLResponse rsp) {
                                    JSONObject obj = rsp.getResponseJSON();
                                    // The loading flag is restored on any reply, before the status
                                    // checks, so an error reply also frees the tab for a later
                                    // request. Error paths set hasMore to false, though.
                                    if ("0".equals(type)) {
                                        domesticLoading = true;
                                    } else {
                                        overseasLoading = true;
                                    }
                                    int sc = obj.optInt("statusCode");
                                    // A page is used only when the transport statusCode is 200 and
                                    // resp.code is 0.
                                    if (sc == 200) {
                                        JSONObject resp = obj.optJSONObject("resp");
                                        int code = resp.optInt("code");
                                        if (code == 0) {
                                            final List<Map<String, Object>> passengers =
                                                    JsonUtils.toMapList(resp.optString("PassengerInfos"));
                                            // Re-checks the caller's selected passengers found in
                                            // this page by setting "checked" on both the fetched
                                            // map and the caller's map. initialSelection is
                                            // rebuilt from page 0 and grows with later pages, and
                                            // onBackPressed compares against it to tell whether
                                            // the user changed anything.
                                            if (selectedPassengers != null) {
                                                if ("0".equals(passengarSearch.get("currentPage"))) {
                                                    initialSelection.clear();
                                                }
                                                int n = selectedPassengers.size();
                                                // 重新设置初始化选中
                                                for (int i = 0; i < n; i++) {
                                                    Map<String, Object> p = selectedPassengers.get(i);
                                                    // 检查这个乘机人在新拉去的列表中是否仍存在
                                                    int j = indexOfPassenger(passengers,
                                                            p.get("passengerId").toString());
                                                    if (j != -1) {
                                                        Map<String, Object> one =
                                                                passengers.get(j);
                                                        one.put("checked", "1");
                                                        p.put("checked", "1");
                                                        initialSelection.add(p);
                                                    }
                                                }
                                            }
                                            Message msg = new Message();
                                            msg.what = MSG_UPDATE_LIST;
                                            if ("0".equals(type)) {
                                                domesticTotal = resp.optString("totalRows");
                                                if (passengers.size() >= 10) {
                                                    domesticHasMore = true;
                                                } else {
                                                    domesticHasMore = false;
                                                }
                                                // The append is posted to the handler before the
                                                // update message is sent, and the main looper runs
                                                // them in that order, so MSG_UPDATE_LIST sees the
                                                // cache already extended. Example: 10 rows on page 0
                                                // and then 4 on page 1 give a 14-row cache with
                                                // hasMore false.
                                                handler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        domesticList.addAll(passengers);
                                                    }
                                                });
                                                msg.obj = domesticList;
                                            } else {
                                                overseasTotal = resp.optString("totalRows");
                                                if (passengers.size() >= 10) {
                                                    overseasHasMore = true;
                                                } else {
                                                    overseasHasMore = false;
                                                }
                                                handler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        overseasList.addAll(passengers);
                                                    }
                                                });
                                                msg.obj = overseasList;
                                            }
                                            // The page is always added to its cache but shown only
                                            // if the user is still on that tab. Otherwise
                                            // onCheckedChanged shows the cache when the tab is
                                            // selected again.
                                            if (type.equals(listType)) {
                                                handler.sendMessage(msg);
                                            }
                                        } else if ("06040001".equals(resp.optString("code"))) {
                                            // 空列表
                                            if ("0".equals(type)) {
                                                // This code is treated as no more rows: the tab
                                                // stops paging, and MSG_EMPTY_LIST decides whether
                                                // to show the empty hint.
                                                domesticHasMore = false;
                                            } else {
                                                overseasHasMore = false;
                                            }
                                            handler.obtainMessage(MSG_EMPTY_LIST,
                                                    resp.optString("msg")).sendToTarget();
                                        } else {
                                            // Any other resp code stops paging for this tab and
                                            // shows the server's msg, or the network text when msg
                                            // is empty.
                                            if ("0".equals(type)) {
                                                domesticHasMore = false;
                                            } else {
                                                overseasHasMore = false;
                                            }
                                            handler.obtainMessage(MSG_SHOW_ERROR,
                                                    resp.optString("msg")).sendToTarget();
                                        }
                                    } else {
                                        // A statusCode other than 200 stops paging and shows the
                                        // server-busy text.
                                        if ("0".equals(type)) {
                                            domesticHasMore = false;
                                        } else {
                                            overseasHasMore = false;
                                        }
                                        handler.obtainMessage(MSG_SHOW_ERROR,
                                                getResources().getString(R.string.tip_error_server_busy)).sendToTarget();
                                    }
                                }

                                @Override
                                public void onFailure(WLFailResponse obj) {
                                    // A transport failure also stops paging and frees the loading
                                    // flag. hasMore stays false for this tab until a later
                                    // successful page sets it again. The error message carries no
                                    // text, so the generic network text is shown.
                                    if ("0".equals(type)) {
                                        domesticHasMore = false;
                                    } else {
                                        overseasHasMore = false;
                                    }
                                    if ("0".equals(type)) {
                                        domesticLoading = true;
                                    } else {
                                        overseasLoading = true;
                                    }
                                    handler.sendEmptyMessage(MSG_SHOW_ERROR);
                                }


                            }, "zh_CN", passengarSearch);
                }
            }).start();
        } else {
            // Records the login source before opening the login screen, and no loading flag is
            // changed.
            AppConstants.loginSource = "常用乘机人";
            startActivity(new Intent(context, LoginActivity.class));
        }
    }


    /**
     * Linear search by passengerId that returns the first matching index or -1. The id is compared
     * with String.equals against the stored value, so a value stored as another type, such as a
     * number, never matches.
     */
    private int indexOfPassenger(List<Map<String, Object>> list, String passengerId) {
        int n = list.size();
        for (int i = 0; i < n; i++) {
            Map<String, Object> passenger = list.get(i);
            if (passengerId.equals(passenger.get("passengerId"))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Hides any loading view still showing before the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        hideLoading();
        super.onDestroy();
    }

    /**
     * Sets the page names this screen reports as pageName and tcPageName.
     */
    @Override
    protected void initOther() {
        pageName = "常用乘机人页面";
        tcPageName = "0510";
    }

    public NBSTraceUnit _nbs_trace;

    /**
     * This override and the lifecycle overrides below only wrap the superclass calls with
     * instrumentation start and end calls. They add no behaviour of their own to the screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Reports the key press to instrumentation, then leaves all handling to the superclass.
     */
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
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
