/*
 * Lists the user's trips that can still be invoiced, grouped under month header rows, and lets the
 * user pick trips and pass the chosen order numbers and their summed price to MakeEleInfoActivity.
 * initViews sets up the adapter and the refresh layout, then asks for page 1. loadTrips runs the
 * request on a pool thread and reports the outcome as a message code, and handleMessage2 turns
 * that code into rows or an alert. The adapter reports selection changes back through the
 * SelectionListener callbacks, which keep the total text and the select-all box in step.
 * currentPage is shared by the loaders and the result handler, and it decides whether a result
 * replaces the list or extends it.
 */
package com.neu.airchina.serviceorder.elvonix;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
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
import com.neu.talrarix.model.ElvonixMakeEle;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.serviceorder.elvonix.adapter.ElvoNixMakeEleAdapter;
import com.neu.airchina.travel.TravelUtils;
import com.zalnolia.talrarix.common.widget.easyrefreshlayout.EasyRefreshLayout;
import com.zalnolia.talrarix.common.widget.easyrefreshlayout.LoadModel;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 首汽开发票列表页
 */
@NBSInstrumented
public class MakeEleListActivity extends BaseButterknifeActivity implements MessageHandler, ElvoNixMakeEleAdapter.SelectionListener {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_layout_elvonix_make_ele_list;
    }

    @Override
    protected int getTitleResId() {
        return R.string.make_ele;
    }

    public NBSTraceUnit traceUnit;
    @BindView(R.id.recycler_view_elvonix_make_ele)
    public RecyclerView recycler_view_elvonix_make_ele;
    @BindView(R.id.cb_select)
    public TextView cb_select;
    @BindView(R.id.tv_amount)
    public TextView tv_amount;
    @BindView(R.id.easy_refresh_layout_elvonix)
    public EasyRefreshLayout easy_refresh_layout_elvonix;
    @BindView(R.id.tv_kekaifapiao)
    public TextView tv_kekaifapiao;
    /**
     * Holds both header rows (type 1, carrying only a month) and trip rows (type 2); only type 2
     * rows can be selected.
     */
    private ElvoNixMakeEleAdapter adapter;
    private UserInfo userInfo;
    /**
     * The next page to request, starting at 1; handleMessage2 advances it after each non-empty
     * result and a pull refresh puts it back to 1. While it is 1 a result replaces the list,
     * otherwise the result is appended.
     */
    private int currentPage = 1;

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        // Read once here; loadTrips sends its user id with every request.
        userInfo = UserManager.getInstance().getUserInfo();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view_elvonix_make_ele.setLayoutManager(layoutManager);

        // Starts with no data and gets this activity as its SelectionListener, so selection
        // changes come back through onSummaryChanged, onLimitReached and onSelectAllChanged.
        adapter = new ElvoNixMakeEleAdapter(null, this);
        recycler_view_elvonix_make_ele.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Type 2 marks a trip row; taps on month header rows are ignored, so a header can
                // never be selected.
                if (MakeEleListActivity.this.adapter.getItemViewType(position) == 2)
                    MakeEleListActivity.this.adapter.toggleSelect(position);
            }
        });

        // Load-more stays off until a full page has arrived; handleMessage2 turns it on only when
        // a page holds exactly 10 trips.
        easy_refresh_layout_elvonix.setLoadMoreModel(LoadModel.NONE);
        easy_refresh_layout_elvonix.addRefreshListener(new EasyRefreshLayout.RefreshListener() {
            @Override
            public void onEmptyHook() {
                // Requests currentPage as it stands, which after a successful load already points
                // at the next page, so this appends rather than reloads.
                loadTrips(currentPage);
            }

            @Override
            public void onPullRefresh() {
                // Clearing the rows first matters: with an empty adapter handleMessage2 starts
                // with a fresh month header, and because currentPage is 1 it replaces rather than
                // appends.
                adapter.setNewData(null);
                currentPage = 1;
                loadTrips(currentPage);
            }
        });

        // Shows a zero total before any trip is selected.
        onSummaryChanged(0,0);

        loadTrips(currentPage);
    }

    @OnClick({R.id.btn_next, R.id.cb_select})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.cb_select: {
                // Flips the box and pushes the new state to every row through the adapter.
                cb_select.setSelected(!cb_select.isSelected());
                adapter.selectAll(cb_select.isSelected());
            }
            break;
            case R.id.btn_next: {
                // Keys are adapter positions stored as strings; they are parsed back to ints to
                // fetch each row.
                Map<String, Boolean> map = adapter.getSelectedPositions();
                // Stopping here when nothing is selected also guarantees that the trailing comma
                // removed below exists.
                if (map.size() == 0) {
                    DialogUtils.showAlert(this, "请选择开具发票的行程");
                    return;
                }
                // Sums REAL_PRICE and joins ORDER_NO values with commas in key iteration order;
                // for example, trips priced 30.5 and 20 with orders A and B give price 50.5 and
                // ids "A,B," before the last comma is dropped.
                double price = 0;
                StringBuffer ids = new StringBuffer();
                for (String indexStr : map.keySet()) {
                    ElvonixMakeEle me = (ElvonixMakeEle) adapter.getItem(StringUtils.parseInt(indexStr));
                    price += me.getREAL_PRICE();
                    ids.append(me.getORDER_NO());
                    ids.append(",");
                }
                ids.deleteCharAt(ids.lastIndexOf(","));
                Intent goTo = new Intent(this, MakeEleInfoActivity.class);
                // The price goes out as a string under the key "pirce", the same key
                // MakeEleServiceActivity uses for a single order.
                goTo.putExtra("pirce", String.valueOf(price));
                goTo.putExtra("ids", ids.toString());
                startActivity(goTo);
            }
            break;
        }
    }

    /**
     * Fetches one page of up to 10 invoiceable trips on a pool thread. The listener never touches
     * views itself; it posts a message code (1 data, 2 server message, 3 unreadable response, 4
     * request failure) that handleMessage2 handles.
     */
    public void loadTrips(final int page) {
        if (!loadingVisible) return;
        showLoading();
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> paramMap = new HashMap<>();
                paramMap.put("userId", userInfo.getUserId());
                paramMap.put("pageNo", String.valueOf(page));
                // The page size of 10 must match the tripNum == 10 check in handleMessage2 that
                // decides whether more pages exist.
                paramMap.put("pageSize", "10");
                WlRequestHelper.request("ACSerOrder", "getInvoiceTrip", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        JSONObject resp = wlResponse.getResponseJSON();
                        try {
                            // Only a status of 200 is parsed; any other status falls through to
                            // message 3.
                            if (resp.optInt("statusCode") == 200) {
                                JSONObject rst = resp.optJSONObject("resp");
                                // Any other code is reported with the server's msg text, which
                                // handleMessage2 replaces with a generic failure text when it is
                                // empty.
                                if ("00000000".equals(rst.optString("code"))) {// 成功
                                    JSONArray transferList = rst.optJSONArray("transferList");
                                    // The array travels as a JSON string and is parsed again on
                                    // the handler side.
                                    sendWhatWithObject(1, !(transferList instanceof JSONArray) ? transferList.toString()
                                            : NBSJSONArrayInstrumentation.toString((JSONArray) transferList));
                                } else {
                                    sendWhatWithObject(2, rst.optString("msg"));
                                }
                                return;
                            }
                        } catch (Exception e) {
                        }
                        // Reached for a non-200 status or for any exception while reading the
                        // response, for example a missing resp object.
                        sendEmptyWhat(3);
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        // Request failures become message 4, which is shown as a timeout.
                        sendEmptyWhat(4);
                    }
                }, TravelUtils.LanguageUtil.getLanguage(), paramMap);

            }
        });

    }

    /**
     * Runs for every result code; the loading indicator and any refresh or load-more animation are
     * stopped first, so they also end on errors.
     */
    @Override
    public void handleMessage2(Message msg) {
        hideLoading();
        if (easy_refresh_layout_elvonix.isLoadingMore()) easy_refresh_layout_elvonix.loadMoreComplete(null);
        if (easy_refresh_layout_elvonix.isRefreshing()) easy_refresh_layout_elvonix.refreshComplete();
        switch (msg.what) {
            case 1: {
                // Each element is one month group with a month value and a tripList of trip maps,
                // flattened here into header rows and trip rows.
                List<Map<String, Object>> transferList = JsonUtils.parseMapList((String) msg.obj);
                List<ElvonixMakeEle> sqmes = new ArrayList<>();
                int tripNum = 0;
                for (int i = 0; i < transferList.size(); i++) {
                    Map<String, Object> m = transferList.get(i);
                    // The first group of a page gets a header unless it continues the month of the
                    // last row already shown.
                    if (i == 0) {
                        // An empty adapter (first load or after a pull refresh) always starts with
                        // a header.
                        if (adapter.getItemCount() == 0) {
                            ElvonixMakeEle sqm = new ElvonixMakeEle();
                            sqm.setType(1);
                            sqm.setMonth(StringUtil.valueOf(m.get("month")));
                            sqmes.add(sqm);
                        } else {
                            ElvonixMakeEle sqm_f = (ElvonixMakeEle) adapter.getItem(adapter.getItemCount() - 1);
                            // Compares the group's month with the first 7 characters of the last
                            // shown row's ACCEPT_TIME; a match means the month carried on across
                            // the page break, so no second header is added.
                            String adf = sqm_f.getACCEPT_TIME().substring(0, 7);
                            if (!StringUtil.valueOf(m.get("month")).startsWith(adf)) {
                                ElvonixMakeEle sqm = new ElvonixMakeEle();
                                sqm.setType(1);
                                sqm.setMonth(StringUtil.valueOf(m.get("month")));
                                sqmes.add(sqm);
                            }
                        }
                    } else {
                        ElvonixMakeEle sqm = new ElvonixMakeEle();
                        sqm.setType(1);
                        sqm.setMonth(StringUtil.valueOf(m.get("month")));
                        sqmes.add(sqm);
                    }
                    List<Map<String, Object>> tripList = (List<Map<String, Object>>) m.get("tripList");
                    // Counts trips only, not headers, so the full-page test below matches the page
                    // size of 10.
                    tripNum += tripList.size();
                    for (int j = 0; j < tripList.size(); j++) {
                        Map<String, Object> map = tripList.get(j);
                        ElvonixMakeEle sqme = new ElvonixMakeEle();
                        sqme.setORDER_STATUS(StringUtil.valueOf(map.get("ORDER_STATUS")));
                        sqme.setSERVICE_TYPE(StringUtil.valueOf(map.get("SERVICE_TYPE")));
                        sqme.setACCEPT_TIME(StringUtil.valueOf(map.get("ACCEPT_TIME")));
                        sqme.setREGISTER_NUMBER(StringUtil.valueOf(map.get("REGISTER_NUMBER")));
                        // REAL_PRICE is parsed to a double because btn_next sums it; R is parsed
                        // to an int.
                        sqme.setREAL_PRICE(StringUtils.parseDouble(StringUtil.valueOf(map.get("REAL_PRICE"))));
                        sqme.setSTART_ADDR(StringUtil.valueOf(map.get("START_ADDR")));
                        sqme.setR(StringUtils.parseInt(StringUtil.valueOf(map.get("R"))));
                        sqme.setORDER_NO(StringUtil.valueOf(map.get("ORDER_NO")));
                        sqme.setCANCEL_TIME(StringUtil.valueOf(map.get("CANCEL_TIME")));
                        sqme.setCOMPLETE_TIME(StringUtil.valueOf(map.get("COMPLETE_TIME")));
                        sqme.setEND_ADDR(StringUtil.valueOf(map.get("END_ADDR")));
                        sqme.setAMOUNT(StringUtil.valueOf(map.get("AMOUNT")));
                        sqme.setType(2);
                        sqmes.add(sqme);
                    }
                }
                // On page 1 the list is replaced, so a refresh never duplicates rows; later pages
                // are appended.
                if (currentPage == 1) adapter.setNewData(sqmes);
                else adapter.addData(sqmes);
                // A page of exactly 10 trips may have a successor, so load-more is offered; fewer
                // trips means the end was reached. A last page of exactly 10 still offers
                // load-more once, and the next request returns fewer trips or none.
                if (tripNum == 10)
                    easy_refresh_layout_elvonix.setLoadMoreModel(LoadModel.COMMON_MODEL);
                else easy_refresh_layout_elvonix.setLoadMoreModel(LoadModel.NONE);
                // The page advances only when rows were added, so after an empty result the same
                // page is requested again on the next load.
                if (sqmes.size() > 0) ++currentPage;
                // With nothing to invoice, the alert closes the activity when confirmed.
                if (adapter.getItemCount() == 0) {
                    DialogUtils.showAlert(this, "暂无可开具的发票", new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }
                    });
                }
            }
            break;
            case 2: {
                String errMsg = (String) msg.obj;
                // Falls back to the generic failure text when the server message is empty.
                errMsg = StringUtils.isEmpty(errMsg) ? getString(R.string.common_failed_tip) : errMsg;
                DialogUtils.showAlert(context, errMsg);
            }
            break;
            case 3:
                DialogUtils.showAlert(context, getString(R.string.common_failed_tip));
                break;
            case 4:
                DialogUtils.showAlert(context, getString(R.string.rf_net_time_out));
                break;
            default:
        }
    }

    /**
     * Called by the adapter with the selected trip count and summed amount; for example, 2 and
     * 50.5 render as 总计: ¥50.5 共2个行程.
     */
    @Override
    public void onSummaryChanged(int count, double amount) {
        tv_amount.setText(Html.fromHtml(String.format("总计: ¥%1$s 共%2$d个行程", String.valueOf(amount), count)));
    }

    @Override
    public void onLimitReached() {
        // The text names a cap of 30 selected trips; the adapter decides when to call this.
        DialogUtils.showAlert(this, "最多勾选30个行程");
    }

    @Override
    public void onSelectAllChanged(boolean isSelectedAll) {
        // Keeps the select-all box in step when the adapter's selection changes through row taps.
        cb_select.setSelected(isSelectedAll);
    }

    /**
     * Instrumentation begin hooks run before the framework call and end hooks run after it,
     * bracketing each lifecycle step; the lifecycle overrides below follow the same pattern.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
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
        // onStop only reports the stop and has no end hook.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
