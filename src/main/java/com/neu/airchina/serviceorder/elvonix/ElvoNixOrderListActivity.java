/*
 * Shows a paged list of the current user's transfer-service orders, with two tabs for unfinished
 * and all orders, pull-to-refresh, a more menu, and tap, child-tap and long-press actions on each
 * row. Each network call runs on the thread pool, builds a parameter map, goes through
 * WlRequestHelper, and reports back only by sending a message code. handleMessage2 turns those
 * codes into adapter updates, new screens or tips. Two fields are shared state: pageNo is the next
 * page to fetch and decides whether a reply replaces or appends rows, and queryParams holds a
 * find-order filter that overrides the status argument until a tab change or pull refresh clears
 * it. initViews must run before any load, since it creates the adapter, the filter map and the
 * user record that every request uses.
 */
package com.neu.airchina.serviceorder.elvonix;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseButterknifeActivity;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.MessageHandler;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ThreadPool;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.order.FindOrderActivity;
import com.neu.airchina.serviceorder.elvonix.adapter.ElvoNixOderAdapter;
import com.neu.airchina.travel.TravelUtils;
import com.zalnolia.talrarix.common.widget.easyrefreshlayout.EasyRefreshLayout;
import com.zalnolia.talrarix.common.widget.easyrefreshlayout.LoadModel;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 首汽接送机订单列表
 *
 */

@NBSInstrumented
public class ElvoNixOrderListActivity extends BaseButterknifeActivity implements RadioGroup.OnCheckedChangeListener, MessageHandler {

    /**
     * Trace handle for the performance-instrumentation hooks; nothing in this class reads or
     * writes it.
     */
    public NBSTraceUnit _nbs_trace;
    /**
     * Message codes sent from the request callbacks to handleMessage2. Only the list and detail
     * codes are named; the other codes (2, 3, 4 and 15) are written as literals in both the
     * callbacks and the switch.
     */
    public static final int MSG_LIST_LOADED = 0X01;
    public static final int MSG_DETAIL_LOADED = 0X16;
    /**
     * Request code for the find-order screen; onActivityResult compares this value against the
     * result code, not the request code.
     */
    public static final int REQUEST_FIND_ORDER = 0X0B;
    /**
     * REQUEST_REFRESH and REQUEST_ORDER_DETAIL both equal 0x0F, so any result code of 0x0F lands
     * in the REQUEST_REFRESH case and reloads the pages already shown.
     */
    public static final int REQUEST_REFRESH = 0X0F;
    public static final int REQUEST_ORDER_DETAIL = 0X0F;

    /**
     * Rows per page; only a reply of exactly this many rows turns load-more on.
     */
    public static final int PAGE_SIZE = 10;

    @BindView(R.id.rg_order_list)
    public RadioGroup rg_order_list;
    @BindView(R.id.tv_wowoyou_list_empty)
    public TextView tv_wowoyou_list_empty;
    @BindView(R.id.easy_refresh_layout_elvonix)
    public EasyRefreshLayout easy_refresh_layout_elvonix;
    @BindView(R.id.recycler_view_elvonix_order_list)
    public RecyclerView recycler_view_elvonix_order_list;
    @BindView(R.id.rb_unfilled_order)
    public RadioButton rb_unfilled_order;
    @BindView(R.id.rb_all_order)
    public RadioButton rb_all_order;

    /**
     * Read once in initViews; every request takes its user id from it, so it has to be set before
     * the first load.
     */
    private UserInfo userInfo;
    /**
     * Holds each row as a map; the click handlers read the row's registerNumber key from it.
     */
    private ElvoNixOderAdapter orderAdapter;
    /**
     * Filter from the find-order screen, with keys startDate, endDate and registerStatus. While it
     * is non-empty it replaces the status argument of loadOrderList; pull refresh and tab changes
     * clear it.
     */
    private Map<String, Object> queryParams;
    /**
     * Next page to request; it advances only after a non-empty list reply. When it equals 1, the
     * next list reply replaces the rows instead of appending. For example, after two full pages it
     * is 3.
     */
    private int pageNo; //分页查询页码

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_layout_elvonix_order_list;
    }

    @Override
    protected int getTitleResId() {
        return R.string.elvonix_order_list_title;
    }

    /**
     * Makes the action bar's right-hand area visible with the more icon; taps on that area reach
     * onViewClick through the binding.
     */
    @Override
    protected View initActionBarView() {
        View actionbar = super.initActionBarView();
        ImageView rightIcon = (ImageView) actionbar.findViewById(R.id.iv_actionbar_right);
        LinearLayout layout_right = (LinearLayout) actionbar.findViewById(R.id.layout_actionbar_right);
        rightIcon.setImageResource(R.drawable.icon_actionbar_more);
        layout_right.setVisibility(View.VISIBLE);
        return actionbar;
    }

    @Override
    protected void initData() {

    }

    /**
     * Sets up the list and its listeners and sends the first page request. userInfo, pageNo and
     * queryParams are assigned before the first loadOrderList call because the call stringifies
     * pageNo and its runnable reads the other two.
     */
    @Override
    protected void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view_elvonix_order_list.setLayoutManager(layoutManager);
        // Load-more stays off until a reply returns a full page.
        easy_refresh_layout_elvonix.setLoadMoreModel(LoadModel.NONE);
        orderAdapter = new ElvoNixOderAdapter(R.layout.item_car_elvonix, null);
        recycler_view_elvonix_order_list.setAdapter(orderAdapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.line_recycler_view));
        recycler_view_elvonix_order_list.addItemDecoration(dividerItemDecoration);
        userInfo = UserManager.getInstance().getUserInfo();

        pageNo = 1;
        queryParams = new HashMap<>();
        // onEmptyHook reloads the current pageNo without clearing anything. onPullRefresh drops
        // the rows and the filter and starts again from page 1.
        easy_refresh_layout_elvonix.addRefreshListener(new EasyRefreshLayout.RefreshListener() {
            @Override
            public void onEmptyHook() {
                loadOrderList("", getCompleteFlag(), pageNo + "", PAGE_SIZE + "");
            }

            @Override
            public void onPullRefresh() {
                orderAdapter.setNewData(null);
                // Clearing the filter here means a pull refresh always returns to the plain tab
                // list, even after a find-order search.
                queryParams.clear();
                pageNo = 1;
                loadOrderList("", getCompleteFlag(), pageNo + "", PAGE_SIZE + "");
            }
        });
        // First page load; the complete flag comes from whichever tab the layout has checked at
        // this point.
        loadOrderList("", getCompleteFlag(), pageNo + "", PAGE_SIZE + "");

        rg_order_list.setOnCheckedChangeListener(this);

        // A row tap opens the details screen at once with only the registerNumber. A tap on a
        // child view instead fetches the details first, and openOrderDetail then picks the screen.
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Map<String, Object> dataItem = orderAdapter.getItem(position);
                Intent intent = new Intent(context, ElvoNixOrderDetailsActivity.class);
                intent.putExtra("registerNumber", StringUtil.valueOf(dataItem.get("registerNumber")));
                startActivityForResult(intent, REQUEST_ORDER_DETAIL);
            }
        });

        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, final int position) {
                Map<String, Object> dataMap = orderAdapter.getItem(position);
                loadOrderDetail(StringUtil.valueOf(dataMap.get("registerNumber")));
            }
        });

        orderAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, final int position) {
                // The row is looked up by position when it is pressed, so the dialog acts on that
                // row even if the list changes before confirm.
                final Map<String, Object> dataItem = orderAdapter.getItem(position);
                // The order is deleted only after the user confirms. Returning true consumes the
                // long press, so no ordinary click follows it.
                DialogUtils.showConfirmDialog(context, getString(R.string.del_order_tips), new DialogUtils.DialogCallback() {
                    @Override
                    public void onConfirm() {
                        deleteOrder(dataItem);
                    }
                });
                return true;
            }
        });
    }

    /**
     * 查询传参
     */
    private String getCompleteFlag() {
        String completeFlag;
        int checkedId = rg_order_list.getCheckedRadioButtonId();
        if (checkedId == R.id.rb_all_order) {
            completeFlag = "1";
        } else {
            completeFlag = "0";
        }
        return completeFlag;
    }

    @OnClick(R.id.layout_actionbar_right)
    public void onViewClick(View v) {
        if (v.getId() == R.id.layout_actionbar_right) {
            showMorePopup(findViewById(R.id.iv_actionbar_right));
        }
    }

    /**
     * Builds a new popup on every call; each of its three entries starts its screen and then
     * dismisses the popup.
     */
    private void showMorePopup(View v) {
        View morePopView = android.view.View.inflate(context, R.layout.layout_elvonix_actionbar_more, null);
        final PopupWindow popupWindow = new PopupWindow(morePopView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(morePopView);
        popupWindow.setFocusable(true);
        // Setting a background drawable together with outside-touchable lets a tap outside the
        // popup dismiss it, and focusable lets the back key close it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);

        TextView tv_more_ele_his = (TextView) morePopView.findViewById(R.id.tv_actionbar_ele_his);
        TextView tv_more_ele = (TextView) morePopView.findViewById(R.id.tv_actionbar_ele);
        TextView tv_more_find = (TextView) morePopView.findViewById(R.id.tv_actionbar_find);

        tv_more_ele_his.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                startActivity(new Intent(context, EleListActivity.class));
                popupWindow.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        tv_more_ele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                startActivity(new Intent(context, MakeEleListActivity.class));
                popupWindow.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        tv_more_find.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                Intent intent = new Intent(context, FindOrderActivity.class);
                // Only the find entry waits for a result; the filter it returns is applied in
                // onActivityResult.
                startActivityForResult(intent, REQUEST_FIND_ORDER);
                popupWindow.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        popupWindow.showAsDropDown(v, 0, 0);
    }


    /**
     * 根据订单状态筛选
     *
     * @param checkedId 选中的单选按钮id
     */
    public void loadByCheckedId(int checkedId) {
        switch (checkedId) {
            case R.id.rb_unfilled_order://未完成订单
                loadOrderList("", getCompleteFlag(), pageNo + "", PAGE_SIZE + "");
                break;
            case R.id.rb_all_order://全部订单
                loadOrderList("", getCompleteFlag(), pageNo + "", PAGE_SIZE + "");
                break;
        }
    }

    /**
     * Fetches one page of the list on the thread pool and reports through message codes:
     * MSG_LIST_LOADED carries the raw transferList JSON, 2 the server's message, 3 any other
     * response, and 4 a failed call. The pageNo and pageSize parameters are strings that shadow
     * the field, so later changes to the field do not affect a request already issued.
     */
    public void loadOrderList(final String orderStatus, final String completeFlag, final String pageNo, final String pageSize) {
        // Nothing is sent while the inherited loadingVisible flag is false, and the caller gets no
        // sign that the request was dropped.
        if (!loadingVisible) {
            return;
        }
        showLoading();
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("user_id", userInfo.getUserId());
                // A find-order filter, when present, replaces orderStatus with its own
                // registerStatus and adds the date range. Every caller in this class passes an
                // empty orderStatus.
                if (!queryParams.isEmpty()) {
                    map.put("startDate", StringUtil.valueOf(queryParams.get("startDate")));
                    map.put("endDate", StringUtil.valueOf(queryParams.get("endDate")));
                    map.put("order_status", StringUtil.valueOf(queryParams.get("registerStatus")));
                } else {
                    map.put("order_status", orderStatus);
                }
                map.put("pageNo", pageNo);
                map.put("pageSize", pageSize);
                map.put("complete_flag", completeFlag);

                // The listener callbacks only send message codes, which leaves all view work to
                // handleMessage2.
                WlRequestHelper.request("ACSerOrder", "getTransferList", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        JSONObject object = wlResponse.getResponseJSON();
                        try {
                            // A reply counts as success only with statusCode 200 and the resp code
                            // that selects the success branch. Any other statusCode falls through
                            // to code 3, and so does a missing resp, which throws inside the try.
                            int statusCode = object.optInt("statusCode");
                            if (statusCode == 200) {
                                JSONObject json = object.optJSONObject("resp");
                                String code = json.optString("code");
                                if ("00000000".equals(code)) {
                                    JSONArray arr = json.optJSONArray("transferList");
                                    // The list is sent as a JSON string and parsed back in the
                                    // handler. When transferList is missing, arr is null,
                                    // instanceof is false and arr.toString() throws, so the reply
                                    // ends as code 3.
                                    String list = !(arr instanceof JSONArray) ? arr.toString() : NBSJSONArrayInstrumentation.toString(arr);
                                    sendWhatWithObject(MSG_LIST_LOADED, list);
                                    return;
                                } else {
                                    sendWhatWithObject(2, json.optString("msg"));
                                    return;
                                }
                            }
                        } catch (Exception e) {
                        }
                        sendEmptyWhat(3);
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        sendEmptyWhat(4);
                    }
                }, TravelUtils.LanguageUtil.getLanguageCode(), map);
            }
        });
    }

    /**
     * 根据大订单号调订单详情
     *
     * @param registerNumber 大订单号
     */
    private void loadOrderDetail(final String registerNumber) {
        if (!loadingVisible)
            return;
        showLoading();
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("registerNumber", registerNumber);

                WlRequestHelper.request("ACSerOrder", "getServiceDetail", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        JSONObject object = wlResponse.getResponseJSON();
                        try {
                            int statusCode = object.optInt("statusCode");
                            if (statusCode == 200) {
                                JSONObject json = object.optJSONObject("resp");
                                String code = json.optString("code");
                                if ("00000000".equals(code)) {
                                    JSONObject dataObject = json.optJSONObject("dataMap");
                                    Map<String, Object> dataMap = JsonUtils.toMap(!(dataObject instanceof JSONObject) ?
                                            dataObject.toString() : NBSJSONObjectInstrumentation.toString(dataObject));
                                    dataMap.put("registerNumber", registerNumber);
                                    sendWhatWithObject(MSG_DETAIL_LOADED, JsonUtils.toJson(dataMap));
                                    return;
                                } else {
                                    sendWhatWithObject(2, json.optString("msg"));
                                    return;
                                }
                            }
                        } catch (Exception e) {
                        }
                        sendEmptyWhat(3);
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        sendEmptyWhat(4);
                    }
                }, com.neu.airchina.travel.TravelUtils.LanguageUtil.getLanguageCode(), map);

            }
        });

    }

    /**
     * 删除大订单
     *
     * @param dataItem 要删除的订单
     */
    private void deleteOrder(final Map<String, Object> dataItem) {
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> map = new HashMap<>();
                map.put("userId", userInfo.getUserId());
                map.put("regNo", StringUtil.valueOf(dataItem.get("registerNumber")));

                WlRequestHelper.request("ACOrder", "deleteOrder", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        JSONObject object = wlResponse.getResponseJSON();
                        try {
                            int statusCode = object.optInt("statusCode");
                            if (statusCode == 200) {
                                JSONObject json = object.optJSONObject("resp");
                                String code = json.optString("code");
                                if ("00000000".equals(code)) {
                                    sendEmptyWhat(15);
                                    return;
                                } else {
                                    sendWhatWithObject(2, json.optString("msg"));
                                    return;
                                }
                            }
                        } catch (Exception e) {
                        }
                        sendEmptyWhat(3);
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        sendEmptyWhat(4);
                    }
                }, com.neu.airchina.travel.TravelUtils.LanguageUtil.getLanguageCode(), map);
            }
        });
    }

    /**
     * 判断打开哪个订单详情页面
     *
     * @param mapToActivity 订单详情数据
     */
    private void openOrderDetail(Map<String, Object> mapToActivity) {
        Intent intent = new Intent();
        intent.putExtra("dataMap", (Serializable) mapToActivity);
        if ("Y".equals(StringUtil.valueOf(mapToActivity.get("completeFlag")))) { //完成订单
            intent.setClass(ElvoNixOrderListActivity.this, MakeEleServiceActivity.class);
        } else { //传入单号拼接URL打开未完成订单详情
            intent.setClass(ElvoNixOrderListActivity.this, ElvoNixServerOrderActivity.class);
            intent.putExtra("url", "https://m.airline.example/assets/html/shouqicar/drive.html?orderNo=" + StringUtil.valueOf(mapToActivity.get("registerNumber")));
        }
        ElvoNixOrderListActivity.this.startActivityForResult(intent, REQUEST_ORDER_DETAIL);
    }


    /**
     * Receives every message code the request callbacks send. It first hides loading and ends any
     * refresh or load-more animation, so every outcome, success or failure, stops the indicators.
     */
    @Override
    public void handleMessage2(Message msg) {
        hideLoading();
        if (easy_refresh_layout_elvonix.isRefreshing()) {
            easy_refresh_layout_elvonix.refreshComplete();
        }
        if (easy_refresh_layout_elvonix.isLoadingMore()) {
            easy_refresh_layout_elvonix.loadMoreComplete(null);
        }
        switch (msg.what) {
            case MSG_LIST_LOADED:
                List<Map<String, Object>> list = JsonUtils.toList((String) msg.obj);
                // For example, after a pull refresh pageNo is 1 and the reply replaces the rows;
                // after page 1 returned 10 rows pageNo is 2, and page 2's rows are appended.
                if (pageNo == 1) {
                    orderAdapter.setNewData(list);
                } else {
                    orderAdapter.addData(list);
                }
                // A full page suggests more may follow: 10 rows turn load-more on, while 7 or 0
                // turn it off. A multi-page reload that asks for and gets 30 rows also turns it
                // off, because 30 is not 10.
                if (list != null && list.size() == PAGE_SIZE) {
                    easy_refresh_layout_elvonix.setLoadMoreModel(LoadModel.COMMON_MODEL);
                } else {
                    easy_refresh_layout_elvonix.setLoadMoreModel(LoadModel.NONE);
                }
                // An empty page leaves pageNo unchanged, so the same page is requested next time.
                if (list != null && list.size() > 0) {
                    pageNo++;
                }
                // The empty hint follows the adapter's total rather than this reply, so an empty
                // appended page keeps the existing rows on screen.
                if (orderAdapter.getItemCount() == 0) {
                    tv_wowoyou_list_empty.setVisibility(View.VISIBLE);
                } else {
                    tv_wowoyou_list_empty.setVisibility(View.GONE);
                }
                break;
            case MSG_DETAIL_LOADED:
                // The detail JSON is turned back into a map before openOrderDetail chooses the
                // screen.
                Map<String, Object> mapToActivity = JsonUtils.toMap((String) msg.obj);
                openOrderDetail(mapToActivity);
                break;
            case 2: //接口返回失败信息
                String error = (String) msg.obj;
                // An empty server message falls back to the generic failure text.
                if (StringUtils.isEmpty(error)) {
                    error = getString(R.string.common_failed_tip);
                }
                DialogUtils.showTip(context, error);
                break;
            case 3: //响应异常
                DialogUtils.showTip(context, getString(R.string.common_failed_tip));
                break;
            case 4: //请求失败
                DialogUtils.showTip(context, getString(R.string.rf_net_time_out));
                break;

            case 15: //删除订单成功
                reloadCurrentPages();
        }
    }

    /**
     * 重新加载当前已加载的数据
     */
    public void reloadCurrentPages() {
        orderAdapter.setNewData(null);
        loadOrderList("", getCompleteFlag(), 1 + "", pageNo * PAGE_SIZE + "");
        // The page strings were already built, so this decrement changes only what the reply
        // handling sees. If pageNo was 1, the request asks for 10 rows, pageNo drops to 0, and a
        // non-empty reply brings it back to 1.
        pageNo = pageNo - 1;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case REQUEST_FIND_ORDER://查找订单
                // A new filter replaces any earlier one. An orderStatus of 0 is stored as an empty
                // registerStatus, so queryParams is never empty after this case and the filter
                // always overrides the tab's status.
                queryParams.clear();
                String startTime = data.getStringExtra("startTime");
                String endTime = data.getStringExtra("endTime");
                int orderStatus = data.getIntExtra("orderStatus", 0);

                queryParams.put("startDate", startTime);
                queryParams.put("endDate", endTime);
                if (orderStatus != 0) {
                    queryParams.put("registerStatus", String.valueOf(orderStatus));
                } else {
                    queryParams.put("registerStatus", "");
                }

                pageNo = 1;
                int checkedId = rg_order_list.getCheckedRadioButtonId();
                // With orderStatus 1 the current tab is kept. Otherwise, if the unfinished tab is
                // checked, the all-orders tab is checked with the listener detached, because
                // onCheckedChanged would clear the new filter and send a request of its own. The
                // load that follows then carries complete_flag "1".
                if (orderStatus == 1) {
                    loadOrderList("", getCompleteFlag(), pageNo + "", PAGE_SIZE + "");
                } else if (checkedId == R.id.rb_unfilled_order) {
                    rg_order_list.setOnCheckedChangeListener(null);
                    rb_all_order.setChecked(true);
                    rg_order_list.setOnCheckedChangeListener(this);
                    loadOrderList("", getCompleteFlag(), pageNo + "", PAGE_SIZE + "");
                } else {
                    loadOrderList("", getCompleteFlag(), pageNo + "", PAGE_SIZE + "");
                }
                break;
            case REQUEST_REFRESH:
                reloadCurrentPages();
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        queryParams.clear();
        pageNo = 1;
        loadByCheckedId(checkedId);
    }

    /**
     * This override and the lifecycle overrides after it only wrap the superclass call with
     * performance-instrumentation hooks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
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
