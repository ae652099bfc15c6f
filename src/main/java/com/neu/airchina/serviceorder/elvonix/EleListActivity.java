/*
 * Shows the signed-in user's invoice records in a pull-to-refresh list, ten rows per page, and
 * deletes a row after a long press and a confirm. loadInvoices and deleteInvoice run the remote
 * call on a pool thread and report back only through message codes, which handleMessage2 turns
 * into list updates, paging changes or tips. pageNo is the paging state they share: requests read
 * it, non-empty list results advance it, and a delete lowers it by one while it reloads every row
 * shown so far. Tapping a row opens its details, keyed by the row's TRACKNUM.
 */
package com.neu.airchina.serviceorder.elvonix;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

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
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.serviceorder.elvonix.adapter.ElvoNixEleHisAdapter;
import com.neu.airchina.travel.TravelUtils;
import com.zalnolia.talrarix.common.widget.easyrefreshlayout.EasyRefreshLayout;
import com.zalnolia.talrarix.common.widget.easyrefreshlayout.LoadModel;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The what-codes the worker callbacks post with sendEmptyWhat and sendWhatWithObject are the ones
 * handleMessage2 switches on: 1 carries the list JSON, 2 a server message, 3 an unreadable or
 * rejected reply, 4 a request failure, and deleteSuccess a confirmed delete.
 */
@NBSInstrumented
public class EleListActivity extends BaseButterknifeActivity implements MessageHandler {

    public NBSTraceUnit traceUnit;
    @BindView(R.id.recycler_view_elvonix_ele_his)
    public RecyclerView recycler_view_elvonix_ele_his;
    @BindView(R.id.easy_refresh_layout_elvonix)
    public EasyRefreshLayout easy_refresh_layout_elvonix;
    private ElvoNixEleHisAdapter adapter;
    private UserInfo userInfo;
    /**
     * Message code for a confirmed delete; it must differ from 1 to 4 because all five are case
     * labels of the same switch.
     */
    public static final int deleteSuccess = 123;
    /**
     * Next page to request, starting at 1; after loads it is one past the last page that returned
     * rows, so a value of 3 means two pages are on screen.
     */
    private int pageNo = 1;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_layout_elvonix_ele_list;
    }

    @Override
    protected int getTitleResId() {
        return R.string.elvonix_ele_record;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        // Read once here; loadInvoices later takes the user id from it on the worker thread.
        userInfo = UserManager.getInstance().getUserInfo();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view_elvonix_ele_his.setLayoutManager(layoutManager);
        // Starts with no data; rows arrive only through setNewData or addData in handleMessage2.
        adapter = new ElvoNixEleHisAdapter(R.layout.item_elvonix_ele_his, null);
        recycler_view_elvonix_ele_his.setAdapter(adapter);
        // Load-more stays off until a reply brings a full page of 10 rows; handleMessage2 switches
        // it on and off after each list reply.
        easy_refresh_layout_elvonix.setLoadMoreModel(LoadModel.NONE);
        easy_refresh_layout_elvonix.addRefreshListener(new EasyRefreshLayout.RefreshListener() {
            @Override
            public void onPullRefresh() {
                // Clears the rows and restarts at page 1, so the reply replaces the list instead
                // of being appended to stale rows.
                adapter.setNewData(null);
                pageNo = 1;
                loadInvoices(pageNo, 10);
            }

            @Override
            public void onEmptyHook() {
                // Requests the page in pageNo without clearing; after any non-empty load pageNo is
                // past 1, so handleMessage2 appends this reply.
                loadInvoices(pageNo, 10);
            }
        });
        loadInvoices(pageNo, 10);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, EleInfoActivity.class);
                // Uses the activity's typed adapter, not the raw parameter, so getItem yields a
                // Map and the row's TRACKNUM can be read and passed on as "inv_num".
                intent.putExtra("inv_num", StringUtil.valueOf(EleListActivity.this.adapter.getItem(position).get("TRACKNUM")));
                startActivity(intent);
            }
        });
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                // The row is captured now, so the confirm deletes this row even if the list
                // changes while the dialog is open.
                final Map<String, Object> invoice = EleListActivity.this.adapter.getItem(position);
                DialogUtils.showConfirmDialog(context, getString(R.string.del_order_tips), new DialogUtils.DialogCallback() {
                    @Override
                    public void onConfirm() {
                        deleteInvoice(invoice);
                    }
                });
                // Returning true consumes the long press, so the normal click listener does not
                // also open the details screen.
                return true;
            }
        });
    }

    /**
     * Deletes one invoice by its TRACKNUM on a pool thread; the list itself changes only later,
     * when handleMessage2 receives deleteSuccess and reloads.
     */
    public void deleteInvoice(final Map<String, Object> invoice) {
        // While loadingVisible is false the method returns before showing the spinner or sending
        // anything; loadInvoices has the same gate.
        if (!loadingVisible) return;
        showLoading();
        ThreadPool.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> paraMap = new HashMap<String, Object>();
                paraMap.put("trackNum", StringUtil.valueOf(invoice.get("TRACKNUM")));
                WlRequestHelper.request("ACSerOrder", "deleteInvoice", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        JSONObject response = wlResponse.getResponseJSON();
                        try {
                            // Success needs statusCode 200 and a resp code of "00000000"; a 200
                            // with any other code posts the server's msg as code 2, while a
                            // non-200 status or an exception, such as a missing resp, falls
                            // through to code 3.
                            if (response.optInt("statusCode") == 200) {
                                JSONObject resp = response.optJSONObject("resp");
                                if ("00000000".equals(resp.optString("code"))) {
                                    sendEmptyWhat(deleteSuccess);
                                } else
                                    sendWhatWithObject(2, resp.optString("msg"));
                                return;
                            }
                        } catch (Exception e) {
                        }
                        sendEmptyWhat(3);
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        // Any failure of the request itself, with no reply to read, becomes code
                        // 4.
                        sendEmptyWhat(4);
                    }
                }, TravelUtils.LanguageUtil.getLanguage(), paraMap);
            }
        });
    }

    /**
     * Fetches one page of the user's invoices, page and size sent as strings; the invoice array
     * travels as JSON text and handleMessage2 parses it back into row maps.
     */
    private void loadInvoices(final int page, final int size) {
        if (!loadingVisible) return;
        showLoading();
        ThreadPool.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> paramMap = new HashMap<String, Object>();
                paramMap.put("userId", userInfo.getUserId());
                paramMap.put("pageNo", String.valueOf(page));
                paramMap.put("pageSize", String.valueOf(size));
                WlRequestHelper.request("ACSerOrder", "getInvoiceList", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        JSONObject response = wlResponse.getResponseJSON();
                        try {
                            // Same reply checks as in deleteInvoice, except that success carries
                            // the invoice list as code 1.
                            if (response.optInt("statusCode") == 200) {
                                JSONObject resp = response.optJSONObject("resp");
                                if ("00000000".equals(resp.optString("code"))) {
                                    JSONArray invoiceList = resp.optJSONArray("invoiceList");
                                    // a missing list fails in toString() and is reported as a failure
                                    sendWhatWithObject(1, !(invoiceList instanceof JSONArray) ? invoiceList.toString()
                                            : NBSJSONArrayInstrumentation.toString(invoiceList));
                                } else
                                    sendWhatWithObject(2, resp.optString("msg"));
                                return;
                            }
                        } catch (Exception e) {
                        }
                        sendEmptyWhat(3);
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        sendEmptyWhat(4);
                    }
                }, TravelUtils.LanguageUtil.getLanguage(), paramMap);
            }
        });
    }

    @Override
    public void handleMessage2(Message msg) {
        // Every reply, error ones included, hides the spinner and stops any refresh or load-more
        // animation, so the layout is not left busy after a failed request.
        hideLoading();
        if (easy_refresh_layout_elvonix.isLoadingMore())
            easy_refresh_layout_elvonix.loadMoreComplete(null);
        if (easy_refresh_layout_elvonix.isRefreshing())
            easy_refresh_layout_elvonix.refreshComplete();
        switch (msg.what) {
            case 1:
                // The parsed list can be null; the null checks below keep such a reply from
                // turning on load-more or moving pageNo.
                List<Map<String, Object>> invoices = JsonUtils.toMapList((String) msg.obj);
                // On page 1 the rows replace the list; on any later page they are appended after
                // the rows already shown.
                if (pageNo == 1)
                    adapter.setNewData(invoices);
                else
                    adapter.addData(invoices);
                // Exactly 10 rows means more may follow, so load-more is enabled; for example 10
                // rows keep it on, while 7 or none turn it off.
                if (invoices != null && invoices.size() == 10)
                    easy_refresh_layout_elvonix.setLoadMoreModel(LoadModel.COMMON_MODEL);
                else
                    easy_refresh_layout_elvonix.setLoadMoreModel(LoadModel.NONE);
                // pageNo moves only when rows came back, so a page that returned nothing is
                // requested again next time.
                if (invoices != null && invoices.size() > 0)
                    pageNo++;
                // With no rows on screen at all, including earlier pages, a tip says there are no
                // invoice records and confirming it closes this screen.
                if (adapter.getItemCount() == 0)
                    DialogUtils.showTipDialog(this, "暂无开票记录", new DialogUtils.DialogCallback() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }
                    });
                break;
            case deleteSuccess:
                // Reloads every row shown so far as a single page. For example, with pageNo 3,
                // meaning two full pages are loaded, this asks for page 1 with size 30.
                // The rows are cleared first, so the reloaded rows replace them instead of adding
                // to them.
                adapter.setNewData(null);
                loadInvoices(1, pageNo * 10);
                // Lowered by one because the reload's non-empty reply increments it again: 3
                // becomes 2 here, the reply is appended to the emptied list since pageNo is not 1,
                // and then 2 goes back to 3.
                pageNo--;
                break;
            case 2:
                String mess = (String) msg.obj;
                // An empty server message falls back to the generic failure text.
                if (StringUtils.isEmpty(mess))
                    mess = getString(R.string.common_failed_tip);
                DialogUtils.showTip(context, mess);
                break;
            case 3:
                DialogUtils.showTip(context, getString(R.string.common_failed_tip));
                break;
            case 4:
                // Code 4 comes only from onFailure and is shown as a network timeout tip.
                DialogUtils.showTip(context, getString(R.string.rf_net_time_out));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the base class's creation work falls inside the
        // span that activityCreateEndIns closes afterwards.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    // 捕获物理按键点击事件。
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // The begin and end calls bracket the super call, so the framework's restart work happens
        // between them; onResume follows the same pattern.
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
        // Start and stop are reported to the state monitor by class name, giving it each time this
        // screen enters and leaves the foreground.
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
