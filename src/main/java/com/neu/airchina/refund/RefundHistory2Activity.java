/*
 * Shows a paged list of the user's refund applications, lets the user open one or delete one, and
 * reloads from the first page on every resume. The user id comes from the launching intent's
 * "userId" extra. loadHistory sends pageIndex and a page size of 10 on a worker thread, and
 * queryListener parses the reply into pageResults. The listeners only post a message code to
 * handler, which runs on the main thread, appends to historyList, refreshes the adapter and sets
 * the pull mode. Pull-down clears the list and restarts at page 1, while pull-up asks for the next
 * page. A long press confirms and then deletes through deleteListener, and the handler removes the
 * row at deletePosition.
 */
package com.neu.airchina.refund;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.database.AirportManager;
import com.neu.talrarix.refund.data.RefundHis;
import com.neu.talrarix.refund.data.RefundHis.HistoryList;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

@NBSInstrumented
public class RefundHistory2Activity extends BaseActivity {// 退票历史

    public NBSTraceUnit _nbs_trace;
	private HistoryAdapter adapter;
	private PullToRefreshListView listView;
	private TextView emptyView;
	/**
	 * 1-based page number sent to the server. It is reset to 1 on resume and on pull-down, raised
	 * by one on pull-up, and lowered again in MSG_LOAD_EMPTY when a later page fails.
	 */
	private int pageIndex = 1;

    /*---ListView Adapter---*/
    private List<HistoryList> historyList = new ArrayList<>();
    /**
     * Index 0 is the icon for a single traveller; any other person count uses index 1.
     */
    private int[] seatResIds = {R.drawable.ic_single,R.drawable.ic_multi};
    /**
     * The last page parsed by queryListener on a worker thread and read by the handler on the main
     * thread. Null means the server answered with an error code, which the handler treats as an
     * empty page.
     */
    private List<HistoryList> pageResults;
    /**
     * Built in initListener with 7 entries, indexed by the numeric refundStatus.
     */
    private String[] statusLabels;
    /**
     * Three entries indexed by the numeric round_TRIP value, so only 0, 1 and 2 are valid.
     */
    private String[] ticketTypeLabels;

    /**
     * Caches the row's child views in the row's tag, so recycled rows skip the findViewById
     * lookups.
     */
    class RefundRowHolder {
        TextView tvTicketId;
        TextView tvStatus;
        TextView tvRoute;
        TextView tvDate;
        TextView tvPeopleCount;
        ImageView ivPeopleIcon;
        TextView tvAmount;
    }

    /**
     * Reads historyList directly, so any change to that list must be followed by
     * notifyDataSetChanged before the ListView redraws.
     */
    class HistoryAdapter extends BaseAdapter{
        @Override
        public int getCount() {
            return historyList.size();
        }

        @Override
        public Object getItem(int position) {
            return historyList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RefundRowHolder holder;
            // A new row is inflated and tagged with its holder only when there is no recycled view
            // to reuse.
            if(convertView == null){
                convertView = View.inflate(context, R.layout.item_refund_history_main, null);
                holder = new RefundRowHolder();
                holder.tvTicketId = (TextView) convertView.findViewById(R.id.tvHistoryTicketId);
                holder.tvStatus = (TextView) convertView.findViewById(R.id.tvHistoryStatus);
                holder.tvRoute = (TextView) convertView.findViewById(R.id.tvHistoryOD);
                holder.tvDate = (TextView) convertView.findViewById(R.id.tvHistoryData);
                holder.tvPeopleCount = (TextView) convertView.findViewById(R.id.tvHistoryPopNum);
                holder.ivPeopleIcon = (ImageView) convertView.findViewById(R.id.ivHistoryPopNum);
                holder.tvAmount = (TextView) convertView.findViewById(R.id.tvHistoryTicketmoney);

                convertView.setTag(holder);
            } else {
                holder = (RefundRowHolder) convertView.getTag();
            }

            final HistoryList data = historyList.get(position);
            holder.tvTicketId.setText(data.refundFlowNo);
            try {
                // refundStatus indexes statusLabels, with valid values 0 to 6, and 0 maps to an
                // empty label. A non-numeric or out-of-range value is swallowed and the status text
                // is cleared.
                holder.tvStatus.setText(statusLabels[Integer.parseInt(data.refundStatus)]);
            } catch (Exception e){
                holder.tvStatus.setText("");
            }
            // An empty amount leaves the field blank, while "1200" is shown as "¥ 1200".
            holder.tvAmount.setText(StringUtils.isEmpty(data.shouldRefundSum) ? "" : ("¥ "+ data.shouldRefundSum));
            // Builds the route from the two airports' city names joined by "-", then adds the
            // ticket type in parentheses. This lookup has no catch, so
            // StringUtils.toInt(round_TRIP) must yield 0 to 2.
            String od = AirportManager.getInstance(context).getCityName(data.departureAirportCode) +"-"+ AirportManager.getInstance(context).getCityName(data.arrivalAirportCode) +"("+ ticketTypeLabels[StringUtils.toInt(data.round_TRIP)]+")";
            holder.tvRoute.setText(od);
            holder.tvDate.setText(data.departureDate);
            //区分单人、多人
            int type = Integer.parseInt(data.personCount);
            holder.tvPeopleCount.setText(type == 1 ? context.getResources().getString(R.string.sigle_people) : context.getResources().getString(R.string.more_people));
            holder.ivPeopleIcon.setBackgroundDrawable(type==1 ? context.getResources().getDrawable(seatResIds[0]):context.getResources().getDrawable(seatResIds[1]));

            return convertView;
        }
    }

    /**
     * Created on the main thread, so handleMessage does all list and view updates there.
     * Worker-thread listeners only send it message codes and set pageResults.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case MSG_LOAD_SUCCESS: // 服务器返回查询历史列表成功
            	hideLoading();
                // The new page is appended, so it extends rather than replaces whatever pages are
                // already shown.
                if (pageResults != null && pageResults.size() > 0) {
                	listView.setVisibility(View.VISIBLE);
                    historyList.addAll(pageResults);
                    // The adapter is created lazily on the first non-empty page and only notified
                    // after that.
                    if(adapter == null){
                        adapter = new HistoryAdapter();
                        listView.setAdapter(adapter);
                    }else {
                        adapter.notifyDataSetChanged();
                    }
                    listView.onRefreshComplete();
                    // 禁用上拉加载功能
                    if (pageResults.size() < 10
                    		&& historyList != null && historyList.size() < 10) {
                    	listView
                                .setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_START);
                    }
                } else {
                    // An empty page shows a toast if rows are already listed. Otherwise it shows
                    // the empty message and hides the list.
                    if (historyList != null && historyList.size() > 0) {
                    	ToastUtil.show(context, getResources()
                                .getString(R.string.rf_no_more_histroy));
                        listView.onRefreshComplete();
                    } else {
                        emptyView.setText(R.string.rf_no_histroy);
                        emptyView.setVisibility(View.VISIBLE);
                        listView.onRefreshComplete();
                        listView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.DISABLED);
                        listView.setVisibility(View.GONE);
                    }
                    // Both empty-page paths end in PULL_FROM_START, so pull-up stays off until a
                    // pull-down restores BOTH.
                    listView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_START);
                }
                break;
            // A failed query keeps the rows already shown. The page number is rolled back so the
            // next pull-up asks for the same page again; for example, a failed page 3 sets
            // pageIndex to 2 and the next pull-up requests 3 again.
            case MSG_LOAD_EMPTY: // 服务器返回查询历史列表失败
            	hideLoading();
            	if(historyList.size() == 0){
                    emptyView.setText(R.string.rf_no_histroy);
                    emptyView.setVisibility(View.VISIBLE);
            	}
            	listView.onRefreshComplete();
            	if(pageIndex > 1){
            	    pageIndex--;
            	}
                break;
            case MSG_ERROR:// 服务器返回错误，有提示
				hideLoading();
				// obj is set only when deleteListener found a message in the reply. Otherwise the
				// generic network-error text is shown.
				String errorMsg = (String) msg.obj;
                if(StringUtils.isEmpty(errorMsg)){
                    ToastUtil.show(context, getResources()
                            .getString(R.string.tip_error_network));
                }else {
                    ToastUtil.show(context, errorMsg);
                }
				break;
            case MSG_DELETE_SUCCESS:
                hideLoading();
                // 删除成功
                if (deletePosition < historyList.size()) {
                    historyList.remove(deletePosition);

                    if(adapter != null){
                        adapter.notifyDataSetChanged();
                    }else {
                        adapter = new HistoryAdapter();
                        listView.setAdapter(adapter);
                    }
                }
                break;
            }
        }
    };
	
	@Override
	protected void initView() {
		// The title and back button live in the action bar's custom view, not in the content
		// layout.
		View view = actionBar.getCustomView();
        LinearLayout layout_left = (LinearLayout) view.findViewById(R.id.layout_actionbar_left);
        TextView titlebar_title = (TextView) view.findViewById(R.id.tv_actionbar_title);
        titlebar_title.setText(getResources().getString(R.string.rf_history));
        layout_left.setVisibility(View.VISIBLE);
        layout_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { // 标题栏的返回按钮
            NBSActionInstrumentation.onClickEventEnter(v, this);
            finish();
            NBSActionInstrumentation.onClickEventExit();
            }
        });
	}

	@Override
	protected void initListener() {
		// Sets the layout and assigns emptyView, listView and the label arrays. initData uses
		// listView, so this must run before it.
		setContentView(R.layout.refund_history_new);
		 emptyView = (TextView)findViewById(R.id.alert_msg_nodata);
		 listView = (PullToRefreshListView) findViewById(R.id.all_history_list);
		 // BOTH enables pull-down to refresh and pull-up to load the next page.
		 listView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);

        // Maps refundStatus 0 to 6 in order: 0 is blank, then checking, check failed, check
        // passed, refunded, refund failed and refund requested.
        statusLabels = new String[]{"", getString(R.string.rf_history_checking), getString(R.string.rf_history_checked_failed),getString(R.string.rf_history_checked_ok), getString(R.string.rf_history_has_refund), getString(R.string.rf_history_fefund_failed), getString(R.string.rf_history_req_refund)};
        ticketTypeLabels = new String[]{getString(R.string.rf_ticket_type_history_sigle), getString(R.string.rf_ticket_type_ad), getString(R.string.rf_ticket_type_multiple)};
	}

	@Override
	protected void onResume() {
	    NBSAppInstrumentation.activityResumeBeginIns(RefundHistory2Activity.this.getClass().getName());
		super.onResume();
        // 加载页码置为1
        pageIndex = 1;
        historyList.clear();
        if(adapter != null){
            adapter.notifyDataSetChanged();
        }
		loadHistory();
        NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	protected void initData() {
		// OnRefreshListener2 gives separate callbacks for the pull-down and pull-up gestures.
		listView.setOnRefreshListener(new com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(
                    com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView) {
                updateLoadingLabels(refreshView, getResources().getString(
                        R.string.refreshing), getResources().getString(
                        R.string.drop_down_refresh),getResources().getString(R.string.release_start_refresh),getResources().getString(R.string.last_update_time));
                // The list is cleared before the request, so page 1 is not appended after stale
                // rows.
                historyList.clear();
                if(adapter != null){
                    adapter.notifyDataSetChanged();
                }
                pageIndex = 1;// 加载页码从第一页开始递加
                // Restores BOTH, because the handler may have limited the list to pull-down only.
                listView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
                loadHistory();
            }

            @Override
            public void onPullUpToRefresh(
                    com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView) {
                updateLoadingLabels(refreshView, getResources().getString(
                        R.string.now_loading), getResources().getString(
                        R.string.pull_more_loading),getResources().getString(R.string.release_start_loading2),getResources().getString(R.string.finally_loading_time));
                // The page number is raised before the request, and a failed load rolls it back in
                // MSG_LOAD_EMPTY.
                pageIndex++;
                loadHistory();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
			public void onItemClick(AdapterView<?> parent, View view,
					final int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                // A click on the pull-to-refresh header row reports an id of -1 and is ignored.
                if(id == -1) {
                    NBSActionInstrumentation.onItemClickExit();
                    return;
                }
				// 延迟跳转到详情页
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
                        // position counts the pull-to-refresh header row, so the data index is
                        // position - 1; the first entry arrives as position 1.
                        RefundHis.HistoryList bean = historyList.get(position - 1);
						String municipalityBtn = bean.departureAirportCode + "-"
                                + bean.arrivalAirportCode;
						// The route's airport codes, for example "AAA-BBB", are sent as the
						// tracking event's value.
						EventTracker.onEvent(context, "050601", municipalityBtn);// 按钮事件追踪
						Intent intent = new Intent(RefundHistory2Activity.this,
								RefundHistoryDetailActivity.class);// 跳转到退票历史详情页
						intent.putExtra("refundFlowNo",
                                historyList.get(position - 1).refundFlowNo);
                        intent.putExtra("registerNumber",
                                historyList.get(position - 1).registerNumber);
                        intent.putExtra("round_TRIP",
                                historyList.get(position - 1).round_TRIP);
                        // The amount is passed through StringUtils.toInt and then turned back into
                        // a string, so the detail page receives an integer text.
                        intent.putExtra("orderPrices",//应退款总额
                                ""+ StringUtils
                                .toInt(historyList
                                                .get(position - 1).shouldRefundSum));
						// If refundStatus is not a valid index, the detail page gets the
						// "checking" title and a status of "0".
						try {
							intent.putExtra("title",
                                    statusLabels[Integer
                                            .parseInt(historyList
                                                    .get(position - 1).refundStatus)]);
							intent.putExtra("refundStatus", historyList
											.get(position - 1).refundStatus);
						} catch (Exception e) {
                            intent.putExtra("title", getString(R.string.rf_history_checking));
                            intent.putExtra("refundStatus", "0");
                        }
						startActivity(intent);
					}
				}, 400);
                NBSActionInstrumentation.onItemClickExit();
			}
		});
        // 长按删除退票申请
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is captured now, so the delayed delete uses this row's flow number.
                // deletePosition tells the handler which row to remove after the server confirms.
                final HistoryList item = historyList.get(position - 1);
                deletePosition = position - 1;
                DialogUtils.showConfirmDialog(context, getResources().getString(R.string.del_order_tips), new DialogUtils.DialogCallback() {
                            @Override
                            public void onConfirm() {
                                handler.postDelayed(new Runnable(){
                                    @Override
                                    public void run() {
                                        deleteRefundApply(item.refundFlowNo);
                                    }}, 300);
                            }
                        });
                // Returning true consumes the long press, so the tap handler does not also open
                // the detail page.
                return true;
            }
        });
	}
	
	/**
	 * Shows the loading indicator and sends the delete request on a worker thread. deleteListener
	 * handles the reply and posts MSG_DELETE_SUCCESS or MSG_ERROR.
	 */
	private void deleteRefundApply(String applyFlowNo){
		showLoading();
        Map<String, String> input = new ConcurrentHashMap<>();
        input.put("userId",getIntent().getStringExtra("userId"));
        input.put("applyFlowNo",applyFlowNo);

        new Thread(new Runnable() {

			@Override
            public void run() {
                //向服务器请求删除退票申请
                WlRequestHelper.request("ACRefund", "ticketRefundDelete", deleteListener, "zh_CN", input);
            }
        }).start();
	}
	
	/**
	 * The "last updated" label is the given prefix plus the current time, formatted with the
	 * pattern in R.string.date_message_format.
	 */
	private void updateLoadingLabels(
            com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView, String label,
            String pullLabel, String releaseLabel, String str) {
        String label2 = new SimpleDateFormat(getResources().getString(R.string.date_message_format)).format(new Date(System
                .currentTimeMillis()));
        // 设置正在刷新时的label
        listView.getLoadingLayoutProxy().setRefreshingLabel(label);
        // 设置下拉刷新时的label
        listView.getLoadingLayoutProxy().setPullLabel(pullLabel);
        // 设置释放刷新时的label
        listView.getLoadingLayoutProxy().setReleaseLabel(releaseLabel);
        // 设置最近更新时间的label
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(str + label2);
    }
	
	/**
	 * Does nothing when there is no "userId" extra. Returning early also avoids putting a null
	 * value into the ConcurrentHashMap, which rejects nulls.
	 */
	private void loadHistory(){
		if(StringUtils.isEmpty(getIntent().getStringExtra("userId")))
			return;

        Map<String, String> input = new ConcurrentHashMap<>();
        input.put("userId", getIntent().getStringExtra("userId"));
        input.put("pageIndex",pageIndex+"");
        // The fixed page size of 10 matches the handler's fewer-than-10 check that turns off
        // pull-up.
        input.put("pageSize","10");

        new Thread(new Runnable() {

			@Override
            public void run() {
                //向服务器请求退票历史列表
                WlRequestHelper.request("ACRefund", "qryRefundApply", queryListener, "zh_CN", input);
            }
        }).start();
        // The handler hides this indicator again for every outcome the listener reports.
        showLoading();
	}
	
	@Override
	protected void initOther() {
		// Page identifiers used by the base activity for tracking.
		pageName = "退票历史列表";
		tcPageName = "0506";
	}

	/**
	 * Message codes that the listeners send to handler.
	 */
	private static final int MSG_LOAD_EMPTY = 0x1;//空数据
    private static final int MSG_LOAD_SUCCESS = 0x2;//刷新
    private static final int MSG_ERROR = 0x3;//错误有提示
    private static final int MSG_DELETE_SUCCESS = 0x4;//删除退票申请成功
    private int deletePosition = 0;
    /**
     * A delete counts as done only when statusCode is "200" and resp.code equals
     * AppConstants.CODE_SUCCESS. Any other reply sends MSG_ERROR, with the top-level "msg"
     * attached when it is present.
     */
    private WLResponseListener deleteListener = new WLResponseListener() {
        @Override
        public void onFailure(WLFailResponse errorMsg) {
            handler.sendEmptyMessage(MSG_ERROR);
        }
        @Override
        public void onSuccess(WLResponse wlResponse) {
            JSONObject response = wlResponse.getResponseJSON();
            String statusCode = response.optString("statusCode");
            if ("200".equals(statusCode)) {
                JSONObject respJSON = response.optJSONObject("resp");
                String errCode = respJSON.optString("code");
                if(AppConstants.CODE_SUCCESS.equals(errCode)){
                    // 删除退票申请成功
                    handler.sendEmptyMessage(MSG_DELETE_SUCCESS);
                }else{
                    String message = response.optString("msg");
                    Message msg = handler.obtainMessage();
                    msg.what = MSG_ERROR;
                    if(!StringUtils.isEmpty(message)){
                        msg.obj = message;
                    }
                    msg.sendToTarget();
                }

            } else {
                //接口访问失败
                handler.sendEmptyMessage(MSG_ERROR);
            }
        }
    };

    /**
     * A transport failure or a non-200 status sends MSG_LOAD_EMPTY. An empty resp.code counts as
     * success and is parsed into a page, while a non-empty code sets pageResults to null and is
     * shown as an empty page.
     */
    private WLResponseListener queryListener = new WLResponseListener() {
        @Override
        public void onFailure(WLFailResponse errorMsg) {
            handler.sendEmptyMessage(MSG_LOAD_EMPTY);
        }
        @Override
        public void onSuccess(WLResponse wlResponse) {
            JSONObject response = wlResponse.getResponseJSON();
            String statusCode = response.optString("statusCode");
            if ("200".equals(statusCode)) {
                JSONObject respJSON = response.optJSONObject("resp");
                String errCode = respJSON.optString("code");
                if(StringUtils.isEmpty(errCode)){
                    // The resp object is turned back into JSON text and mapped onto RefundHis,
                    // whose refundhHis list becomes the page.
                    RefundHis currrentPage = JsonUtils.fromJson(!(respJSON instanceof JSONObject) ? respJSON.toString()
                            : NBSJSONObjectInstrumentation.toString(respJSON), RefundHis.class);
                    pageResults = currrentPage.refundhHis;
                    handler.sendEmptyMessage(MSG_LOAD_SUCCESS);
                }else {
                    // 空数据
                    pageResults = null;
                    handler.sendEmptyMessage(MSG_LOAD_SUCCESS);
                }

            } else {
                //接口访问失败
                handler.sendEmptyMessage(MSG_LOAD_EMPTY);
            }
        }
    };


    /**
     * These lifecycle and key overrides call the superclass and wrap the call in
     * performance-tracing hooks, adding no other behavior.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
	protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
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
