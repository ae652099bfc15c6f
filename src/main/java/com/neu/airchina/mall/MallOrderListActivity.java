/*
 * Shows the signed-in member's mall orders in an expandable pull-to-refresh list split across five
 * status tabs, and lets each order be cancelled, confirmed as received, paid, tracked or opened in
 * detail. Every server call is built on the UI thread, run on a new background thread, and reports
 * back by posting a numbered message to mHandler, so handleMessage2 is where results reach
 * orderList, the adapter and the empty hint. Tab choice, pull gestures and order actions all
 * funnel into loadByTab and queryOrders, which share selectedIndex, pageCount and isRefreshing to
 * decide the row range requested and whether the result replaces or extends the list. Each
 * successful order query also stores a timestamp, app id and signature that the web-page openers
 * need before they can build a sign-on link.
 */
package com.neu.airchina.mall;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.MessageHandler2;
import com.neu.airchina.common.AddressFormatter;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.mall.adapter.CancelOrderAdapter;
import com.neu.airchina.mall.adapter.MallOrderAdapter;
import com.neu.airchina.model.OrderDetailBean;
import com.neu.talrarix.model.StoreOrderBean;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.register.LoginActivity;
import com.neu.airchina.webview.WebViewActivity;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * 商城订单列表页面
 */
@NBSInstrumented
public class MallOrderListActivity extends BaseActivity implements
        View.OnClickListener, MessageHandler2.HandlerCallback, OrderActionListener {

    public static final int CODE_REFRESH = 1111;
    public static final int CODE_LOAD_MORE = 1112;
    public NBSTraceUnit nbsTraceUnit;
    // 全部tab/待支付tab/待发货tab/已发货tab/已完成tab
    private ArrayList<TextView> tabViews = new ArrayList<>();
    /**
     * Index of the tab now shown, 0 to 4 in the order of tabViews; it is -1 until the first
     * selectTab, so that call is not skipped as a repeat of the current tab.
     */
    private int selectedIndex;
    /**
     * Tab the cursor last sat on; it stays -1 until the first selection, so the initial selectTab
     * runs no cursor animation.
     */
    private int previousIndex;
    private PullToRefreshExpandableListView refreshListView;
    private ExpandableListView expandableListView;
    private MallOrderAdapter orderAdapter;
    /**
     * Rows currently held for the list; it is changed on the UI thread by handleMessage2,
     * selectTab and the pull-down handler.
     */
    private List<StoreOrderBean> orderList;
    /**
     * Starts at 10 and is overwritten by each successful query with the response's size field;
     * pull-up asks for rows pageCount to pageCount + 10, and refreshOrders reloads rows 0 to
     * pageCount when it exceeds 10.
     */
    private int pageCount = 10;
    private View cursorView;
    /**
     * Display width in pixels, read once; each tab and the cursor take one fifth of it.
     */
    private int screenWidth;
    private UserInfo userInfo;
    private MessageHandler2 mHandler;
    /**
     * timestamp, signStr and appId come from the last successful order query and are set together
     * by saveSignInfo; most web openers refuse to build a link while any of them is empty.
     */
    private String timestamp;
    private String signStr;
    private String appId;
    /**
     * When true, the next page received replaces orderList (message 1) or empties it (message 3);
     * when false the page is appended. Only the pull-up handler sets it to false.
     */
    private boolean isRefreshing = false;// 是否刷新标记

    @Override
    protected void initView() {
        // The title and back button live in the action bar's custom view, so they are looked up
        // there rather than in the content layout; the back button goes through onClick, which
        // finishes the page.
        View titleView = actionBar.getCustomView();
        View leftView = titleView
                .findViewById(R.id.layout_actionbar_left);
        TextView titleTextView = (TextView) titleView
                .findViewById(R.id.tv_actionbar_title);
        titleTextView.setText(getString(R.string.mall_order_my_order));
        titleTextView.setVisibility(View.VISIBLE);
        leftView.setVisibility(View.VISIBLE);
        leftView.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        // Without a signed-in user there is no member number for any request, so the page opens
        // login and closes; the early return leaves refreshListView and mHandler null.
        userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo == null) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        // The layout is set only after the login check, so a logged-out visit returns before any
        // view is inflated.
        setContentView(R.layout.activity_layout_mall_order_details);
        // Network callbacks post to this handler, which passes each message to handleMessage2 on
        // this activity.
        mHandler = new MessageHandler2(this);
        // The add order fixes each tab's index: 0 all, 1 pending payment, 2 waiting for shipment,
        // 3 shipped, 4 completed, matching loadByTab and onClick.
        tabViews.add((TextView) findViewById(R.id.tv_mall_order_details_all));
        tabViews.add((TextView) findViewById(R.id.tv_mall_order_details_pending));
        tabViews.add((TextView) findViewById(R.id.tv_mall_order_details_waiting_ship));
        tabViews.add((TextView) findViewById(R.id.tv_mall_order_details_shipped));
        tabViews.add((TextView) findViewById(R.id.tv_mall_order_details_completed));
        for (TextView tabView : tabViews) {
            tabView.setOnClickListener(this);
        }
        // 拉刷新对象初始化
        refreshListView = (PullToRefreshExpandableListView) findViewById(R.id.elv_mall_order_details);
        // BOTH allows pull-down refresh and pull-up load-more; message 3 later narrows it to
        // pull-down only when a page comes back empty.
        refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        expandableListView = (ExpandableListView) refreshListView.getAbsListView();
        // The adapter starts with no data; handleMessage2 hands it orderList once the first page
        // arrives.
        orderAdapter = new MallOrderAdapter(this, null);
        orderAdapter.setActionListener(this);
        orderList = new ArrayList<>();
        expandableListView.setAdapter(orderAdapter);
        // Both indexes must be -1 before selectTab(0): otherwise the same-tab check could skip the
        // first load, and the cursor would try to animate from a tab that was never shown.
        selectedIndex = -1;
        previousIndex = -1;
        // 初始化游标位置
        initCursor();
        // Selecting tab 0 sends the first query, for all orders, rows 0 to 10.
        selectTab(0);
        expandableListView
                .setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                    @Override
                    public boolean onGroupClick(ExpandableListView parent,
                                                View view, int groupPosition, long id) {
                        // Consuming every group click keeps groups from collapsing, so together
                        // with the expandGroup loop in handleMessage2 each order stays open.
                        return true;
                    }
                });
    }

    @Override
    protected void onBeforeShowLoading() {
        // While the loading indicator is up, order actions and tab clicks are detached, so taps on
        // them do nothing until onAfterHideLoading puts the listeners back.
        orderAdapter.setActionListener((OrderActionListener) null);
        for (TextView tabView : tabViews) {
            tabView.setOnClickListener(null);
        }
    }

    @Override
    protected void onAfterHideLoading() {
        // Reattaches the same listeners that onBeforeShowLoading removed, using this activity for
        // both.
        orderAdapter.setActionListener(this);
        for (TextView tabView : tabViews) {
            tabView.setOnClickListener(this);
        }
    }

    @Override
    protected void initData() {
        // refreshListView is null when initListener returned early for a logged-out user; the
        // refresh listener is only wired when the list exists.
        if (refreshListView != null) {
            refreshListView
                    .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ExpandableListView>() {
                        @Override
                        public void onPullDownToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
                            // The last-updated label shows the current time in the date pattern
                            // taken from resources.
                            String label = new SimpleDateFormat(
                                    getResources().getString(
                                            R.string.date_message_format)).format(new Date(
                                    System.currentTimeMillis()));
                            refreshView
                                    .getLoadingLayoutProxy()
                                    .setRefreshingLabel(
                                            getResources()
                                                    .getString(
                                                            R.string.mc_flushing));
                            refreshView
                                    .getLoadingLayoutProxy()
                                    .setPullLabel(
                                            getResources()
                                                    .getString(
                                                            R.string.mc_pull_flushing));
                            refreshView
                                    .getLoadingLayoutProxy()
                                    .setReleaseLabel(
                                            getResources()
                                                    .getString(
                                                            R.string.mc_release_flush));
                            refreshView
                                    .getLoadingLayoutProxy()
                                    .setLastUpdatedLabel(
                                            getResources().getString(
                                                    R.string.mc_last_updatetime)
                                                    + label);
                            // The held rows are dropped before the reply arrives, and the reload
                            // starts again at row 0.
                            orderList.clear();
                            // Restores pull-up, which message 3 may have turned off after an
                            // earlier empty page.
                            refreshListView
                                    .setMode(PullToRefreshBase.Mode.BOTH);
                            isRefreshing = true;
                            // A pull-down always reloads rows 0 to 10, however many were loaded
                            // before.
                            loadByTab(selectedIndex, 0, 10);
                        }

                        @Override
                        public void onPullUpToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
                            String label = new SimpleDateFormat(
                                    getResources().getString(
                                            R.string.date_message_format)).format(new Date(
                                    System.currentTimeMillis()));
                            refreshView
                                    .getLoadingLayoutProxy()
                                    .setRefreshingLabel(
                                            getResources()
                                                    .getString(
                                                            R.string.mc_flushing));
                            refreshView
                                    .getLoadingLayoutProxy()
                                    .setPullLabel(
                                            getResources()
                                                    .getString(
                                                            R.string.pull_more_loading));
                            refreshView
                                    .getLoadingLayoutProxy()
                                    .setReleaseLabel(
                                            getResources()
                                                    .getString(
                                                            R.string.release_start_loading2));
                            refreshView
                                    .getLoadingLayoutProxy()
                                    .setLastUpdatedLabel(
                                            getResources().getString(
                                                    R.string.mc_last_updatetime)
                                                    + label);

                            // False makes message 1 append the new page instead of replacing the
                            // list.
                            isRefreshing = false;
                            // Pull-up asks for the ten rows after pageCount; with pageCount 10 the
                            // request is beginNum 10, endNum 20.
                            loadByTab(
                                    selectedIndex,
                                    pageCount,
                                    pageCount + 10);
                        }
                    });
        }
    }

    @Override
    protected void initOther() {
        // Values for the page-name fields inherited from the base activity.
        pageName = "商城订单页面";
        tcPageName = "0504";
    }

    // 切换tab
    private void selectTab(int position) {
        // Tapping the tab already shown does nothing, so no duplicate query is sent.
        if (position == selectedIndex) {
            return;
        }
        // 选中的tab改变状态
        for (int i = 0; i < tabViews.size(); i++) {
            tabViews.get(i).setSelected(false);
        }
        tabViews.get(position).setSelected(true);
        selectedIndex = position;
        // The first selection has no previous tab, so it gets no cursor animation.
        if (previousIndex != -1) {
            moveCursor(previousIndex, selectedIndex);
        }
        previousIndex = position;
        // The old tab's orders are cleared and the adapter is told at once, so the previous
        // status's rows are not shown while the new ones load.
        orderList.clear();
        orderAdapter.notifyDataSetChanged();
        // A new tab starts with pull-up allowed and in replace mode, requesting rows 0 to 10.
        refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        isRefreshing = true;
        loadByTab(position, 0, 10);
    }

    // 根据tab加载对应的数据
    private void loadByTab(int position, int startPage, int endPage) {
        // Maps a tab index to the status value sent to the server; an index outside 0 to 4 sends
        // no request.
        switch (position) {
            case 0:// 全部
                queryOrders(OrderStatusHelper.STATUS_ALL, startPage, endPage);
                break;
            case 1:// 待支付
                queryOrders(OrderStatusHelper.STATUS_PENDING, startPage, endPage);
                break;
            case 2:// 待发货
                queryOrders(OrderStatusHelper.STATUS_WAITING_SHIP, startPage, endPage);
                break;
            case 3:// 已发货
                queryOrders(OrderStatusHelper.STATUS_SHIPPED, startPage, endPage);
                break;
            case 4:// 已完成
                queryOrders(OrderStatusHelper.STATUS_COMPLETED, startPage, endPage);
                break;
            default:
                break;
        }
    }

    // 初始化游标
    private void initCursor() {
        cursorView = findViewById(R.id.curser_mall_order_details);
        screenWidth = getWindowManager().getDefaultDisplay()
                .getWidth();
        // Layout params are applied after the first layout pass, and the listener removes itself
        // at once, so the sizing runs only one time.
        cursorView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        cursorView.getViewTreeObserver()
                                .removeGlobalOnLayoutListener(this);
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cursorView
                                .getLayoutParams();
                        // The cursor is 5dp tall and one tab wide: on a 1080-pixel display it is
                        // 216 pixels wide.
                        params.height = AddressFormatter.dip2px(MallOrderListActivity.this, 5.0F);
                        params.width = screenWidth / 5;
                        cursorView.setLayoutParams(params);
                    }
                });
    }

    // 游标移动
    private void moveCursor(final int fromIndex, final int toIndex) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Each tab is screenWidth / 5 wide, so moving from tab 1 to tab 3 on a 1080-pixel
                // display slides from x 216 to x 648; fillAfter keeps the cursor at the end point,
                // and the next move starts from the old tab's offset.
                TranslateAnimation translateAnimation = new TranslateAnimation(
                        (screenWidth / 5) * fromIndex,
                        (screenWidth / 5) * toIndex, 0, 0);
                translateAnimation.setDuration(200);
                translateAnimation.setFillAfter(true);
                cursorView.startAnimation(translateAnimation);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The click body is wrapped by instrumentation enter and exit calls; each tab first
        // records its own tracking event and then switches tabs.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tv_mall_order_details_all:
                EventTracker.trackEvent(context, "050401");
                selectTab(0);
                break;
            case R.id.tv_mall_order_details_pending:
                EventTracker.trackEvent(context, "050402");
                selectTab(1);
                break;
            case R.id.tv_mall_order_details_waiting_ship:
                EventTracker.trackEvent(context, "050403");
                selectTab(2);
                break;
            case R.id.tv_mall_order_details_shipped:
                EventTracker.trackEvent(context, "050404");
                selectTab(3);
                break;
            case R.id.tv_mall_order_details_completed:
                EventTracker.trackEvent(context, "050405");
                selectTab(4);
                break;
            case R.id.layout_actionbar_left:
                finish();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    // 刷新订单
    @Override
    public void refreshOrders() {
        // Reloads from row 0 in replace mode, covering at least as many rows as were last
        // reported: with pageCount 25 the range is 0 to 25, and any value at or below 10 reloads 0
        // to 10.
        isRefreshing = true;
        if (pageCount <= 10) {
            loadByTab(selectedIndex, 0, 10);
        } else {
            loadByTab(selectedIndex, 0, pageCount);
        }
    }

    // 确认收货
    @Override
    public void confirmReceipt(final String orderId) {
        // Asks for confirmation first; nothing is sent unless the user confirms.
        DialogUtils.showConfirmDialog(this,
                getString(R.string.chosesubmitorder),
                getString(R.string.confirm), true, new DialogUtils.DialogCallback() {
                    @Override
                    public void onConfirm() {
                        showLoading();
                        // orderId must be non-null because ConcurrentHashMap rejects null values;
                        // the member number goes through + "" and becomes the text null if absent.
                        Map<String, String> params = new ConcurrentHashMap<String, String>();
                        params.put("storeOrderId", orderId);
                        params.put("crmMemberNumber", userInfo.getZiYinNo() + "");
                        // The request runs on a new thread; its callbacks only post messages,
                        // leaving UI work to handleMessage2.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                WlRequestHelper.request("ACTemeplateActivity",
                                        "confirmReceipt",
                                        new WLResponseListener() {
                                            @Override
                                            public void onSuccess(
                                                    WLResponse wlResponse) {
                                                JSONObject result = wlResponse
                                                        .getResponseJSON();
                                                // Success needs both a statusCode of 200 and the
                                                // expected code inside resp, which gives message 7
                                                // (success dialog, then a refresh). A different code
                                                // or status gives message 6, and a transport failure
                                                // gives message 0.
                                                if (result.optInt("statusCode") == 200) {
                                                    JSONObject jsonObject = result
                                                            .optJSONObject("resp");
                                                    String errorCode = jsonObject
                                                            .optString("code");
                                                    if ("10110000".equals(errorCode)) {
                                                        sendMessage(7, null);
                                                    } else {
                                                        String errorMsg = jsonObject
                                                                .optString("msg");
                                                        sendMessage(6, errorMsg);
                                                    }
                                                } else {
                                                    sendMessage(6, null);
                                                }

                                            }

                                            @Override
                                            public void onFailure(
                                                    WLFailResponse wlFailResponse) {
                                                sendMessage(0, null);
                                            }
                                        }, "zh_CN", params);
                            }
                        }).start();
                    }
                });
    }

    // 物流查看
    @Override
    public void showLogistics(String orderId, String status) {
        // Values go through + "", so a null id or status arrives as the text null. Request code
        // 500 refreshes the list on return only when the result is RESULT_OK.
        Intent intent = new Intent(this, ShowLogisticsActivity.class);
        intent.putExtra("storeOrderId", orderId + "");
        intent.putExtra("storeOrderstate", status + "");
        startActivityForResult(intent, 500);
    }

    // 取消订单
    @Override
    public void confirmCancel(final String orderId, final String storeOrderId, final String storeOrderStatus, boolean isStore) {
        // The first dialog only asks whether to cancel; confirming opens the reason sheet, and the
        // other button closes without action.
        DialogUtils.showTwoButtonDialog(this, getString(R.string.cancel_the_order), getString(R.string.confirm), getString(R.string.look_look), true, new DialogUtils.DialogCallback2() {
            @Override
            public void onConfirm() {
                showCancelDialog(orderId, storeOrderId, storeOrderStatus);  //显示选择取消原因的dialog
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Created on first use and reused; its views are rebound on every showCancelDialog call.
     */
    private BottomSheetDialog cancelDialog;

    public void showCancelDialog(final String orderId, final String storeOrderId, final String storeOrderStatus) {
        if (cancelDialog == null) {
            cancelDialog = new BottomSheetDialog(this);
            cancelDialog.setContentView(R.layout.dialog_recycle_view);
            cancelDialog.setCancelable(true);
            cancelDialog.setCanceledOnTouchOutside(true);
        }
        // Returning while the sheet is already up avoids binding new listeners and showing it a
        // second time.
        if (cancelDialog.isShowing()) return;
        RecyclerView cancelReason = (RecyclerView) cancelDialog.findViewById(R.id.recycler_view_dialog);
        final EditText editText = (EditText) cancelDialog.findViewById(R.id.et_mall_cancel_reason);
        // Because the sheet is reused, the previous reason text would survive, so it is cleared
        // each time.
        editText.setText("");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        cancelReason.setLayoutManager(manager);
        // Four reasons in fixed order; index 3 is the free-text option, and the order must match
        // cancelCode below.
        ArrayList<String> data = new ArrayList<>();
        data.add(getString(R.string.mall_cancel_order_reason1));
        data.add(getString(R.string.mall_cancel_order_reason2));
        data.add(getString(R.string.mall_cancel_order_reason3));
        data.add(getString(R.string.mall_cancel_order_reason4));
        // A new adapter on each show resets the choice; a selected position of -1 is treated as
        // nothing chosen.
        final CancelOrderAdapter cancelAdapter = new CancelOrderAdapter(data);
        cancelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                cancelAdapter.setSelectedPosition(position);
                if (position == 3) {  //当选择其他 时显示输入原因的输入框
                    editText.setVisibility(View.VISIBLE);
                } else {
                    // Leaving the free-text choice hides and clears the box, so an old remark is
                    // not sent with another reason.
                    editText.setVisibility(View.GONE);
                    editText.setText("");  //清空数据
                }
            }
        });
        cancelReason.setAdapter(cancelAdapter);

        View bottom = cancelDialog.findViewById(R.id.tv_mall_cancel_order_bottom);
        bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // Both checks return early and keep the sheet open: when no reason is picked, or
                // when the free-text reason is picked with only blank input.
                if (cancelAdapter.getSelectedPosition() == -1) {
                    ToastUtil.show(context, R.string.reason_for_mall_cancel_order);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (cancelAdapter.getSelectedPosition() == 3 && StringUtils.isEmpty(editText.getText().toString().trim())) {
                    ToastUtil.show(context, R.string.please_input_cancel_reason);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // cancelCode is indexed by the chosen position, so picking the second reason
                // (index 1) sends the second code; the remark is the trimmed text, empty for the
                // first three reasons because choosing them clears the box.
                final String[] cancelCode = {"MDWT", "MBWOR", "SWTC", "ELSE"};
                // The sheet is dismissed before the request, so the loading indicator shows over
                // the list.
                cancelDialog.dismiss();
                cancelOrder(orderId, storeOrderId, storeOrderStatus, cancelCode[cancelAdapter.getSelectedPosition()], editText.getText().toString().trim());
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        cancelDialog.show();
    }

    private void cancelOrder(String orderId, String storeOrderId,
                             String storeOrderStatus, String cancelReason, String remarkContent) {
        // All five values must be non-null, since ConcurrentHashMap rejects nulls.
        showLoading();
        Map<String, String> params = new ConcurrentHashMap<String, String>();
        params.put("orderId", orderId);
        params.put("storeOrderId", storeOrderId);
        params.put("storeOrderStatus", storeOrderStatus);
        params.put("cancelReason", cancelReason);
        params.put("remarkCon", remarkContent);

        new Thread(new Runnable() {

            @Override
            public void run() {
                WlRequestHelper.request("ACTemeplateActivity",
                        "cancelOrder",
                        new WLResponseListener() {

                            @Override
                            public void onSuccess(WLResponse wlResponse) {
                                JSONObject result = wlResponse
                                        .getResponseJSON();
                                // Same shape as confirmReceipt: a 200 status and the expected resp
                                // code give message 4, which shows a success dialog and refreshes
                                // on confirm; a different code or status gives 5, and a transport
                                // failure gives 0.
                                if (result.optInt("statusCode") == 200) {
                                    JSONObject jsonObject = result
                                            .optJSONObject("resp");
                                    String errorCode = jsonObject
                                            .optString("code");
                                    if ("10100000".equals(errorCode)) {
                                        sendMessage(4, null);
                                    } else {
                                        String errorMsg = jsonObject
                                                .optString("msg");
                                        sendMessage(5, errorMsg);
                                    }
                                } else {
                                    sendMessage(5, null);
                                }
                            }

                            @Override
                            public void onFailure(
                                    WLFailResponse wlFailResponse) {
                                sendMessage(0, null);
                            }
                        }, "zh_CN", params);
            }
        }).start();
    }

    // 打开商品支付页面
    @Override
    public void openPayPage(StoreOrderBean orderInfo) {
        // The sign-on link needs all three values from the last order query; until one has
        // succeeded, a toast is shown and nothing opens.
        if (StringUtils.isEmpty(timestamp)
                || StringUtils.isEmpty(appId)
                || StringUtils.isEmpty(signStr)) {
            ToastUtil.show(MallOrderListActivity.this,
                    getString(R.string.appid_error),
                    Toast.LENGTH_SHORT);
            return;
        }
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("title", getString(R.string.membership_service_outlet_mall));
        // The five placeholders are filled in order: member number, timestamp, app id, signature,
        // and the order id inside the redirect. Request code 300 always refreshes the list on
        // return.
        String url = "https://member.example/app/login/sso?crmMemberNumber=%s&timestamp=%s&appid=%s&sign=%s&redirectURL=https://shop.example/paygoods.html?orderId=%s";
        intent.putExtra("url", "" + String.format(url,
                userInfo.getZiYinNo(),
                timestamp + "",
                appId + "", signStr + "", orderInfo.getOrderId() + ""));
        intent.putExtra("page", 0);
        intent.putExtra("getTitleFromWeb", true);
        startActivityForResult(intent, 300);
    }

    // 商品详情
    @Override
    public void openGoodsDetail(String goodsId) {
        // Fills the same placeholders with the goods id last; the stored sign values are used as
        // they are, and a null one appears as the text null.
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("title", getString(R.string.membership_service_outlet_mall));
        String url = "https://member.example/app/login/sso?crmMemberNumber=%s&timestamp=%s&appid=%s&sign=%s&redirectURL=https://shop.example/details.html?goodsid=%s";
        intent.putExtra("url", "" + String.format(url,
                userInfo.getZiYinNo(),
                timestamp + "",
                appId + "", signStr + "", goodsId + ""));
        intent.putExtra("page", 0);
        intent.putExtra("getTitleFromWeb", true);
        startActivityForResult(intent, 300);
    }

    // 打开外部页面
    @Override
    public void openWebUrl(String url) {
        if (StringUtils.isEmpty(timestamp)
                || StringUtils.isEmpty(appId)
                || StringUtils.isEmpty(signStr)) {
            ToastUtil.show(MallOrderListActivity.this,
                    getString(R.string.appid_error),
                    Toast.LENGTH_SHORT);
            return;
        }
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("title", getString(R.string.membership_service_outlet_mall));
        String baseUrl = "https://member.example/app/login/sso?crmMemberNumber=%s&timestamp=%s&appid=%s&sign=%s&redirectURL=";
        // url is appended as given after redirectURL=; openEncodedUrl is the variant that
        // percent-encodes it first.
        String weburl = String.format(baseUrl, userInfo.getZiYinNo(), timestamp + "", appId + "", signStr + "") + url;
        intent.putExtra("url", weburl);
        intent.putExtra("page", 0);
        intent.putExtra("getTitleFromWeb", true);
        startActivityForResult(intent, 300);
    }

    // 以编码后的跳转地址打开页面
    @Override
    public void openEncodedUrl(String url) {
        if (StringUtils.isEmpty(timestamp)
                || StringUtils.isEmpty(appId)
                || StringUtils.isEmpty(signStr)) {
            ToastUtil.show(MallOrderListActivity.this,
                    getString(R.string.appid_error),
                    Toast.LENGTH_SHORT);
            return;
        }
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("title", getString(R.string.membership_service_outlet_mall));
        intent.putExtra("page", 0);
        intent.putExtra("getTitleFromWeb", true);
        String baseUrl = "https://member.example/app/login/sso?crmMemberNumber=%s&timestamp=%s&appid=%s&sign=%s&redirectURL=";
        // The one-argument URLEncoder.encode uses the platform default charset; encoding keeps the
        // target's own ? and & from being read as parameters of the sign-on link.
        String weburl = String.format(baseUrl, userInfo.getZiYinNo(), timestamp + "", appId + "", signStr + "") + URLEncoder.encode(url);
        intent.putExtra(
                "url",
                weburl);
        startActivityForResult(intent, 300);
    }

    // 打开订单详情页
    @Override
    public void openOrderDetail(StoreOrderBean orderInfo) {
        // Flight and preset-detail order types get their detail built from the list row; all other
        // types pass the ids and the sign values to the detail page instead.
        if (OrderStatusHelper.isFlightOrder(orderInfo.getOrderType())
                || OrderStatusHelper.isPresetDetailOrder(orderInfo.getOrderType())) {  //由列表数据直接构造订单详情
            Intent intent = new Intent(this, MallOrderDetailsActivity.class);
            // Only the fields copied below are filled; the single StoreDetailBean marks ifFlight
            // as 1 for a flight order and 2 for a preset-detail order.
            OrderDetailBean info = new OrderDetailBean();
            if (!StringUtils.isEmpty(orderInfo.getPayDate()))
                intent.putExtra("paydate", orderInfo.getPayDate());
            info.setCreatedStamp(orderInfo.getCreatedStamp());
            info.setGoodNum(orderInfo.getGoodNum());
            info.setOrderId(orderInfo.getOrderId());
            info.setOrderStatus(orderInfo.getStoreOrderStatus());
            info.setIfCancel(orderInfo.getIfCancel());
            info.setIfConfirm(orderInfo.getIfConfirm());
            info.setIfLogistics(orderInfo.getIfLogistics());
            info.setIfPay(orderInfo.getIfPay());
            info.setTotalMileageCountPrice(orderInfo.getMileageBuyingTotalPrice());
            OrderDetailBean.StoreDetailBean storeDetailBean = new OrderDetailBean.StoreDetailBean();
            storeDetailBean.setIfFlight(OrderStatusHelper.isFlightOrder(orderInfo.getOrderType()) ? "1" : "2");
            storeDetailBean.setStoreOrderId(orderInfo.getStoreOrderId());
            List<OrderDetailBean.GoodDetailBean> goodslist = new ArrayList<>();
            // Each goods row is copied field by field into a GoodDetailBean, keeping list order.
            for (int i = 0; i < orderInfo.getGoodsBeanList().size(); i++) {
                StoreOrderBean.GoodsBean bean = orderInfo.getGoodsBeanList().get(i);
                OrderDetailBean.GoodDetailBean good = new OrderDetailBean.GoodDetailBean();
                good.setGoodId(bean.getGoodId());
                good.setImgUrl(bean.getImgUrl());
                good.setGoodsName(bean.getGoodsName());
                good.setMileageBuyingUnitPrice(bean.getMileageBuyingUnitPrice());
                good.setQuantity(bean.getGoodQuantity());
                goodslist.add(good);
            }
            storeDetailBean.setGoodDetailBeanList(goodslist);
            List<OrderDetailBean.StoreDetailBean> storeDetailBeanList = new ArrayList<>();
            storeDetailBeanList.add(storeDetailBean);
            info.setStoreDetailBeanList(storeDetailBeanList);
            // OrderDetailBean must be Serializable or Parcelable for this putExtra overload to
            // compile.
            intent.putExtra("info", info);
            startActivityForResult(intent, 500);
        } else {
            Intent intent = new Intent(this, MallOrderDetailsActivity.class);
            intent.putExtra("orderId", orderInfo.getOrderId());
            intent.putExtra("storeOrderId", orderInfo.getStoreOrderId());
            // The sign values go along as stored, so they are null if no query has succeeded yet.
            intent.putExtra("timestamp", timestamp);
            intent.putExtra("appId", appId);
            intent.putExtra("signStr", signStr);
            if (!StringUtils.isEmpty(orderInfo.getPayDate()))
                intent.putExtra("paydate", orderInfo.getPayDate());
            // paydate and cancelreason are added only when present; otherwise the detail page
            // finds no such extra.
            if (!StringUtils.isEmpty(orderInfo.getCancelReason())) {
                intent.putExtra("cancelreason", orderInfo.getCancelReason());
            }
            startActivityForResult(intent, 500);
        }
    }

    // 保存appid信息
    private void saveSignInfo(String stamp, String sign, String id) {
        // All three must be non-empty or none is stored; a response missing one keeps the previous
        // set, so the stored values always come from a single response.
        if (StringUtils.isEmpty(stamp)
                || StringUtils.isEmpty(sign)
                || StringUtils.isEmpty(id)) {
            return;
        }
        timestamp = stamp;
        signStr = sign;
        appId = id;
    }

    // 后台请求数据
    public void queryOrders(String orderStatus, final int startPage, int endPage) {
        // Shows the loading indicator; the first line of handleMessage2 hides it again for any
        // result message.
        showLoading();
        Map<String, String> params = new ConcurrentHashMap<String, String>();
        params.put("storeOrderStatus", orderStatus);
        // The member number is put without + "" here, so it must be non-null for
        // ConcurrentHashMap.
        params.put("crmMemberNumber", userInfo.getZiYinNo());
        // beginNum and endNum give the row range, for example 0 and 10 for a fresh tab.
        params.put("beginNum", String.valueOf(startPage));
        params.put("endNum", String.valueOf(endPage));
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACMemberInfo",
                        "pointPlatformNewQueryAll", new WLResponseListener() {
                            @Override
                            public void onSuccess(WLResponse wlResponse) {
                                JSONObject result = wlResponse
                                        .getResponseJSON();
                                if (result.optInt("statusCode") == 200) {
                                    JSONObject jsonObject = result
                                            .optJSONObject("resp");
                                    String errorCode = jsonObject
                                            .optString("code");
                                    // Only this code counts as success; any other code or status,
                                    // or a parse exception, ends in message 0 with the
                                    // request-fail text.
                                    if ("00000000".equals(errorCode)) {
                                        pageCount = jsonObject.optInt("size");//返回数据的数量
                                        // Sign values are saved before parsing, so they update
                                        // even when the page turns out empty.
                                        saveSignInfo(jsonObject.optString("timestamp"),
                                                jsonObject.optString("signStr"),
                                                jsonObject.optString("appId"));
                                        try {
                                            List<StoreOrderBean> infos = JsonUtils.parseList(jsonObject.optString("infos"), StoreOrderBean.class);
                                            // An empty or missing page sends message 3, which
                                            // turns off pull-up loading; on a refresh it also
                                            // empties orderList.
                                            if (infos == null || infos.size() == 0) {
                                                String msg = getString(R.string.no_more_data);
                                                sendMessage(3, msg);
                                                return;
                                            }
                                            // A refresh replaces the list and a load-more appends
                                            // to it. The page is applied to orderList on the UI
                                            // thread in handleMessage2.
                                            MessageHandler2 handler = mHandler;
                                            if (handler != null)
                                                handler.obtainMessage(1, infos).sendToTarget();
                                            return;
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                sendMessage(0, getString(R.string.request_fail));
                            }

                            @Override
                            public void onFailure(
                                    WLFailResponse wlFailResponse) {
                                sendMessage(0, getString(R.string.request_fail));
                            }
                        }, "zh_CN", params);
            }
        }).start();
    }

    // 发送消息统一方法
    private void sendMessage(int what, String obj) {
        // After onDestroy the handler is null, and late replies are dropped here.
        if (mHandler != null) {
            mHandler.obtainMessage(what, obj).sendToTarget();
        }
    }

    // 更新tip
    public void updateEmptyView() {
        // The hint follows orderList, so it appears after a refresh that returned nothing, or
        // after a failure before any data loaded.
        if (orderList.size() == 0) {
            findViewById(R.id.tv_empty_mall_order).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.tv_empty_mall_order).setVisibility(View.GONE);
        }
    }

    @Override
    public void handleMessage2(Message msg) {
        // Every message hides the loading indicator first, including the results of cancel and
        // receipt requests.
        hideLoading();
        switch (msg.what) {
            case 0:// 请求失败
                // Case 0 ends the pull animation and shows a fixed network-error toast; the text
                // passed with the message is not shown.
                refreshListView.onRefreshComplete();
                ToastUtil.show(this, getString(R.string.txt_common_network_error_to_10001), Toast.LENGTH_SHORT);
                orderAdapter.notifyDataSetChanged();
                updateEmptyView();
                break;
            case 1:
                refreshListView.onRefreshComplete();
                // Case 1 carries a parsed page: in replace mode it first empties orderList, then
                // appends, hands the list to the adapter and expands every group. For example,
                // after a pull-up with 10 rows held and 10 returned, the list holds 20.
                if (isRefreshing)
                    orderList.clear();
                orderList.addAll((List<StoreOrderBean>) msg.obj);
                orderAdapter.setOrderList(orderList);
                for (int i = 0; i < orderAdapter.getGroupCount(); i++) {
                    expandableListView.expandGroup(i, false);
                }
                updateEmptyView();
                break;
            case 2:
                // Case 2 shows the passed text, or the network-error text when it is empty.
                refreshListView.onRefreshComplete();
                String msgObj = (String) msg.obj;
                if (StringUtils.isEmpty(msgObj))
                    msgObj = getString(R.string.txt_common_network_error_to_10001);
                ToastUtil.show(this, msgObj, Toast.LENGTH_SHORT);
                orderAdapter.notifyDataSetChanged();
                updateEmptyView();
                break;
            case 3:
                // Case 3 is an empty page: a refresh leaves the list empty, a load-more keeps what
                // is shown, and pull-up stays off until a pull-down or tab change sets BOTH again.
                refreshListView.onRefreshComplete();
                if (isRefreshing)
                    orderList.clear();
                orderAdapter.setOrderList(orderList);
                orderAdapter.notifyDataSetChanged();
                refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                updateEmptyView();
                break;
            case 4:
                // Cases 4 and 7 refresh the list only after the user dismisses the success dialog;
                // cases 5 and 6 only inform.
                DialogUtils.showMessageDialog(this, getString(R.string.cancle_order_ok), new DialogUtils.DialogCallback() {
                    @Override
                    public void onConfirm() {
                        refreshOrders();
                    }
                });
                break;
            case 5:
                DialogUtils.showMessageDialog(this, getString(R.string.cancle_order_faile), new DialogUtils.DialogCallback() {
                    @Override
                    public void onConfirm() {
                    }
                });
                break;
            case 6:
                DialogUtils.showMessageDialog(this, getString(R.string.submit_goods_faile), new DialogUtils.DialogCallback() {
                    @Override
                    public void onConfirm() {
                    }
                });
                break;
            case 7:
                DialogUtils.showMessageDialog(this, getString(R.string.submit_goods_ok), new DialogUtils.DialogCallback() {
                    @Override
                    public void onConfirm() {
                        refreshOrders();
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Dropping queued messages and nulling the handler turns later network replies into
        // no-ops, both through sendMessage and through the local copy in queryOrders.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        // The refresh waits 200 ms on the handler. Request 300 (web pages) always refreshes; any
        // other code, such as 500 from detail and logistics, refreshes only on RESULT_OK.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (requestCode == 300) {
                    refreshOrders();
                } else {
                    if (RESULT_OK != resultCode)
                        return;
                    refreshOrders();
                }
            }
        }, 200);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // These lifecycle overrides only wrap the base calls with instrumentation and keep the
        // base behavior.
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
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
