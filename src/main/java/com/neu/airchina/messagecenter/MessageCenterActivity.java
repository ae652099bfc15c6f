/*
 * Shows one category of the user's message center as a paged, pull-to-refresh list, and lets the
 * user open, select and delete messages. Each load is a background-thread request to the
 * ACMsgCenter procedure. Its queryListener callback posts MSG_LIST or MSG_ERROR to messageHandler,
 * which merges the page into newMessages or oldMessages and into the combined messageList, sorts
 * messageList and rebinds MessageAdapter. Loading runs in two phases: "new" pages are paged first,
 * then "old" pages, switched by newMode. Edit mode keeps checks in the adapter's checkedPositions,
 * sends the checked ids for deletion, and removes the same map objects locally once deleteListener
 * reports success. Tapping a row outside edit mode opens another screen chosen by the message's
 * skipType and its pipe-delimited param.
 */
package com.neu.airchina.messagecenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.adapter.BaseListAdapter;
import com.neu.airchina.bookticket.FlightReservationActivity;
import com.neu.airchina.bookticket.specialkill.BookSpecialKillActivity;
import com.neu.airchina.checkin.CheckinQueryActivity;
import com.neu.airchina.common.Des;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.Logger;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.comparator.MessageComparator;
import com.neu.airchina.elvelix.DetailActivity;
import com.neu.airchina.elvelix.ElveLixListActivity;
import com.neu.airchina.membercenter.sign.SignupActivity;
import com.neu.talrarix.model.PhoneBean;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.order.OrderDetailsPaidActivity;
import com.neu.airchina.orderservice.PackageOrderDetailActivity;
import com.neu.airchina.personalcenter.packagenotnormal.PackageInfoActivity;
import com.neu.airchina.refund.RefundHistoryDetailActivity;
import com.neu.airchina.servicemanage.ServiceOrderDetailActivity;
import com.neu.airchina.travel.TravelDetailActivity;
import com.neu.talrarix.travel.airdata.FlightInfor;
import com.neu.airchina.wallet.CouponManagementActivity;
import com.neu.airchina.webview.OutletMallWebActivity;
import com.neu.airchina.webview.WebViewActivity;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Activity: 消息中心
 */
@NBSInstrumented
public class MessageCenterActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    /**
     * Codes read by messageHandler; an MSG_ERROR may carry a String in obj, which is shown instead
     * of the generic network error.
     */
    protected static final int MSG_ERROR = 1;// 错误消息
    private static final int MSG_LOAD = 2;  // 加载消息
    private static final int MSG_LIST = 3;  // 查询消息列表
    private static final int MSG_DELETED = 4;   // 删除

    // 每页消息数
    private static final int PAGE_SIZE = 10;
    // 列表view
    private PullToRefreshListView listView;
    // adapter
    private MessageAdapter adapter;
    // 当前登录用户id
    private String userId;

    /**
     * Starts as the tab index from the "type" extra, used to pick the title, then is remapped in
     * initView to the value sent as msgVariety.
     */
    private int messageType;    // 消息中心类型

    /**
     * Bottom bar holding the select-all and delete buttons; it is visible only while the adapter
     * is in select mode.
     */
    private View messageCenterLayout;   // 编辑

    /**
     * Delete button; it is selected and clickable only while at least one row is checked, and is
     * reset on refresh, after a delete and on leaving edit mode.
     */
    private View deleteView;

    /* 待删除的消息项 */
    private ArrayList<Object> selectedItems;

    // 当前加载的消息列表
    private List<Map<String, Object>> loadedList = new ArrayList<Map<String, Object>>();

    // 所有消息列表
    private List<Map<String, Object>> messageList = new ArrayList<Map<String, Object>>();

    // 新消息列表
    private List<Map<String, Object>> newMessages = new ArrayList<Map<String, Object>>();

    // 老消息列表
    private List<Map<String, Object>> oldMessages = new ArrayList<Map<String, Object>>();

    // 当前加载的页码
    private int pageIndex = 0;

    /* 是否允许发起新的查询 */
    private boolean loading = true;

    // 消息时间comparator
    private MessageComparator comparator = new MessageComparator();

    /**
     * Picks which list receives loaded pages, whose size gives the next page index, and whether
     * the request asks for "new" or "old". It turns false once a new-mode page comes back empty or
     * with fewer than PAGE_SIZE messages.
     */
    private boolean newMode = true;     // 查询新消息

    /**
     * Sets up the action bar: a trash icon on the right, a title taken from the message_types
     * array, a back area on the left, and a hidden cancel text used in edit mode.
     */
    @Override
    protected void initView() {
        // 获取标题栏进行设置
        View titleBar = actionBar.getCustomView();
        // 删除设置
        ImageView manageIcon = (ImageView) titleBar.findViewById(R.id.iv_actionbar_right);
        manageIcon.setImageBitmap(NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.dustbin));

        // 获取title控件，进行设置
        View titleLayout = titleBar.findViewById(R.id.layout_actionbar_left);
        TextView tv_title = (TextView) titleBar.findViewById(R.id.tv_actionbar_title);

        // The raw extra indexes the titles array; the remap that follows turns 0, 1, 2 and 3 into
        // 4, 3, 2 and 1, and 4 into 5 through the pre-increment. For example, type 1 shows
        // titles[1] and is queried as msgVariety 3.
        messageType = getIntent().getIntExtra("type", 0);
        // set title data
        String[] titles = getResources().getStringArray(R.array.message_types);
        tv_title.setText(titles[messageType]);
        // 反解析后台messgeType参数,将messageType由页面跳转时的顺序 改为服务器定的顺序
        messageType = messageType >= 4 ? ++messageType : 4 - messageType;

        // 设置控件显示状态
        tv_title.setVisibility(View.VISIBLE);
        // Clicks on the left area reach onClick, which finishes the activity.
        titleLayout.setVisibility(View.VISIBLE);
        titleLayout.setOnClickListener(this);

        // 获取右侧控件，进行设置
        View rightLayout = titleBar.findViewById(R.id.layout_actionbar_right);
        // The right area enters edit mode in onClick, but only once the adapter has entries in
        // checkedPositions.
        rightLayout.setVisibility(View.VISIBLE);
        rightLayout.setOnClickListener(this);
        // 取消
        TextView manage = (TextView) titleBar.findViewById(R.id.tv_right);
        // The cancel text stays hidden until edit mode swaps it in for the trash icon; clicking it
        // calls exitEditMode.
        manage.setText(getResources().getString(R.string.cancel));
        manage.setVisibility(View.GONE);
        manage.setOnClickListener(this);
    }

    /**
     * Inflates the layout, wires the list and the edit bar, reads the user id, then posts MSG_LOAD
     * for the first page. With no logged-in user it returns early: nothing is loaded, userId stays
     * null and tcPageName is not set.
     */
    @Override
    protected void initListener() {

        // set layout
        setContentView(R.layout.layout_activity_message_center);

        selectedItems = new ArrayList<>();

        // 获取消息列表，ListView
        listView = (PullToRefreshListView) findViewById(R.id.prl_mc_flush);
        // BOTH enables pull-down refresh and pull-up load-more; initData handles both gestures.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnItemClickListener(this);

        // 注册删除按钮、全选按钮
        messageCenterLayout = findViewById(R.id.rl_message_center);
        deleteView = findViewById(R.id.tv_message_center_del);
        deleteView.setOnClickListener(this);
        // Delete starts disabled until a row is checked.
        deleteView.setSelected(false);
        deleteView.setClickable(false);
        findViewById(R.id.tv_message_center_sel).setOnClickListener(this);

        // 用户ID
        UserInfo usermsg = UserManager.getInstance().getUserInfo();
        // Returning here skips the first query, so the list stays empty.
        if (usermsg == null) {
            return;
        }
        userId = usermsg.getUserId();

        // showLoading is undone by hideLoading when messageHandler handles MSG_LIST or MSG_ERROR.
        showLoading();
        messageHandler.sendEmptyMessage(MSG_LOAD);

        // Maps the raw tab index to a tracking page name; any other value leaves tcPageName as it
        // was.
        if (getIntent().hasExtra("type")) {
            switch (getIntent().getIntExtra("type", -1)) {
                case 0:
                    tcPageName = "010901";
                    break;
                case 1:
                    tcPageName = "010902";
                    break;
                case 2:
                    tcPageName = "010903";
                    break;
                case 3:
                    tcPageName = "010904";
                    break;
                case 4:
                    tcPageName = "010905";
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Registers the pull handlers; each one updates the header labels and then runs a LoadTask,
     * which leads back to queryMessages through the handler.
     */
    @Override
    protected void initData() {
        // 下拉刷新、上拉加载更多
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The last-updated label uses the current time in the date_message_format pattern.
                String currentTime = new SimpleDateFormat(getResources().getString(R.string
                        .date_message_format)).format(new Date(System.currentTimeMillis()));
                refreshView.getLoadingLayoutProxy().setRefreshingLabel(getResources().getString(R.string.mc_flushing));
                refreshView.getLoadingLayoutProxy().setPullLabel(getResources().getString(R.string.mc_pull_flushing));
                refreshView.getLoadingLayoutProxy().setReleaseLabel(getResources().getString(R.string.mc_release_flush));
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(getResources().getString(R.string
                        .mc_last_updatetime) + currentTime);

                // A pull-down rebuilds the list from scratch: page 0, all three lists emptied, and
                // the new phase again.
                pageIndex = 0;
                messageList.clear();
                newMessages.clear();
                oldMessages.clear();
                newMode = true; // 从新消息开始加载

                // 清空勾选状态
                if (adapter != null && adapter.checkedPositions != null) {
                    // Checks are keyed by messageList index, so they are cleared together with the
                    // list they pointed into.
                    deleteView.setSelected(false);
                    deleteView.setClickable(false);
                    adapter.checkedPositions.clear();
                }

                // 异步查询消息
                new LoadTask().execute();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String currentTime = new SimpleDateFormat(getResources().getString(R.string
                        .date_message_format)).format(new Date(System.currentTimeMillis()));
                refreshView.getLoadingLayoutProxy().setRefreshingLabel(getResources().getString(R.string.mc_flushing));
                refreshView.getLoadingLayoutProxy().setPullLabel(getResources().getString(R.string.pull_more_loading));
                refreshView.getLoadingLayoutProxy().setReleaseLabel(getResources().getString(R.string
                        .release_start_loading2));
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(getResources().getString(R.string
                        .mc_last_updatetime) + currentTime);

                // The next page comes from how many messages the current phase already holds,
                // using integer division. With 23 old messages the result is 23 / 10 = 2, so that
                // page is fetched again and queryListener drops the three already held. With 20
                // messages it also gives 2, the next full page.
                if (newMode) {
                    pageIndex = newMessages.size() / PAGE_SIZE;
                } else {
                    pageIndex = oldMessages.size() / PAGE_SIZE;
                }

                // 异步查询消息
                new LoadTask().execute();
            }
        });
    }


    // MSG handler
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        // Runs on the thread that created the handler and is the only place the message lists are
        // changed after loading.
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case MSG_ERROR:
                    // 设置错误消息
                    String errorMsg = (String) msg.obj;
                    // With a server-supplied message it only shows that text; without one it also
                    // ends the pull-to-refresh animation and shows the generic network error.
                    if (!StringUtils.isEmpty(errorMsg)) {
                        ToastUtil.show(context, errorMsg);
                    } else {
                        listView.onRefreshComplete();
                        ToastUtil.show(context, getResources().getString(R.string.tip_error_network));
                    }
                    hideLoading();
                    break;
                // Also reached from LoadTask, so every query is started from this handler or from
                // MSG_DELETED.
                case MSG_LOAD:
                    queryMessages();
                    break;
                case MSG_LIST:
                    // Only a non-empty page changes the lists; an empty page instead leaves edit
                    // mode.
                    if (loadedList.size() > 0) {
                        int offset = loadedList.size();
                        if (newMode) {
                            // Each phase keeps its own list so that its page index can be derived
                            // from its size, while messageList holds both phases sorted by
                            // comparator for display.
                            newMessages.addAll(loadedList);
                        } else {
                            oldMessages.addAll(loadedList);
                        }
                        messageList.addAll(loadedList);
                        Collections.sort(messageList, comparator);
                        // The first non-empty page creates the adapter over messageList; later
                        // pages only rebind it.
                        if (adapter != null) {
                            // 设置适配器数据
                            adapter.setData(messageList);
                        } else {
                            adapter = new MessageAdapter(context, messageList, R.layout.listview_mc_two);
                            listView.setAdapter(adapter);
                        }
                    } else {
                        exitEditMode();
                    }

                    // An empty new-mode page switches to the old phase at page 0 and queries at
                    // once. It returns before onRefreshComplete and hideLoading, so the spinner
                    // stays until that old query answers. The query is not blocked, because
                    // queryListener set loading back to true before posting. arg1 is the count
                    // before duplicates were removed: 7 received means the last new page, so the
                    // next pull-up asks for old messages.
                    if (loadedList.size() <= 0 && newMode) {
                        newMode = false;
                        pageIndex = 0;
                        queryMessages();
                        return;
                    } else if (msg.arg1 < PAGE_SIZE && newMode) {
                        newMode = false;
                    }

                    // 结束刷新状态
                    listView.onRefreshComplete();

                    hideLoading();
                    break;
                // Removes the confirmed map objects from all three lists by equality, so page
                // indexes stay consistent with what is held.
                case MSG_DELETED:
                    //移除messageList中已经被删除的消息
                    messageList.removeAll(selectedItems);
                    newMessages.removeAll(selectedItems);
                    oldMessages.removeAll(selectedItems);
                    //清空勾选数据
                    adapter.checkedPositions.clear();
                    selectedItems.clear();
                    adapter.setData(messageList);
                    deleteView.setSelected(false);
                    deleteView.setClickable(false);
                    hideLoading();

                    // If the delete emptied the list, it reloads with the current page index and
                    // phase, and shows the spinner again until MSG_LIST or MSG_ERROR arrives.
                    if (messageList.size() == 0) {
                        showLoading();
                        queryMessages();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    // 通过handler触发消息查询
    private class LoadTask extends AsyncTask<Void, Void, ArrayList<String>> {
        /**
         * Does no work in the background; it only posts MSG_LOAD, so queryMessages runs on the
         * handler's thread. The null check covers a handler already cleared by onDestroy.
         */
        @Override
        protected ArrayList<String> doInBackground(Void... params) {
            if (messageHandler != null) {
                messageHandler.sendEmptyMessage(MSG_LOAD);
            }

            return null;
        }

        @Override
        protected void onPostExecute(ArrayList<String> result) {
            super.onPostExecute(result);
        }

    }

    // 消息列表用的 adapter
    class MessageAdapter extends BaseListAdapter<Map<String, Object>> {

        /**
         * selectMode swaps each row's detail arrow for a checkbox. checkedPositions maps a
         * messageList index to whether that row is checked.
         */
        public boolean selectMode = false;
        public HashMap<Integer, Boolean> checkedPositions = new HashMap<>();

        public MessageAdapter(Context context, List<Map<String, Object>> mListData, int resId) {
            super(context, mListData, resId);
        }

        @Override
        public void bindView(BaseListAdapter.ViewHolder viewHolder, Map<String, Object> item) {

            // The key used here must match the messageList index that the click, select-all and
            // delete code use for the same row.
            int position = positionCounter - 1;
            String msgTime = "";
            // For a value of at least 16 characters shaped like "yyyy-MM-dd HH:mm:ss", characters
            // 2 to 9 give "yy-MM-dd" and 11 to 15 give "HH:mm" on a second line. Shorter values
            // show nothing.
            if (item.get("msgTime") != null && item.get("msgTime").toString().length() >= 16) {
                msgTime = item.get("msgTime").toString().substring(2, 10) + "\n" + item.get("msgTime").toString().substring
                        (11, 16);
            }
            String msgType = StringUtil.valueOf(item.get("msgTypeId"));
            String msgKey = StringUtil.valueOf(item.get("key"));

            String title = "";
            // The first digit found, in the order 1 to 5, picks the title prefix, so a type of
            // "14" gets msgone. A type containing none of these digits gets no prefix.
            if (msgType.contains("1")) {
                title = getResources().getString(R.string.message_center_msgone);
            } else if (msgType.contains("2")) {
                title = getResources().getString(R.string.message_center_msgtwo);
            } else if (msgType.contains("3")) {
                title = getResources().getString(R.string.message_center_msgthree);
            } else if (msgType.contains("4")) {
                title = getResources().getString(R.string.message_center_msgfour);
            } else if (msgType.contains("5")) {
                title = getResources().getString(R.string.message_center_msgfive);
            }

            TextView textTime = (TextView) viewHolder.getView(R.id.tv_mc_time_two);
            TextView textTitle = (TextView) viewHolder.getView(R.id.tv_mc_title_two);
            TextView textContent = (TextView) viewHolder.getView(R.id.tv_mc_content_two);
            ImageView ivDetail = (ImageView) viewHolder.getView(R.id.iv_mc_two_detail);
            CheckBox checkBox = (CheckBox) viewHolder.getView(R.id.cb_item_mc);
            SpannableStringBuilder content = SpannableStringBuilder.valueOf(StringUtil.valueOf(item.get("msgContent")));

            textTime.setText(msgTime);
            textTitle.setText(title + StringUtil.valueOf(item.get("msgTitle")));
            textContent.setText(content);

            if (selectMode) {
                // Messages with these two keys can never be selected. The checkbox is made
                // invisible rather than gone, and onItemClick and select-all skip them too.
                if ("CommonMsgAPP".equals(msgKey) || "PromotionMsgAPP".equals(msgKey)) {
                    checkBox.setVisibility(View.INVISIBLE);
                } else {
                    checkBox.setVisibility(View.VISIBLE);
                }
                ivDetail.setVisibility(View.GONE);

                // containsKey is checked first so that a missing key is not unboxed from null.
                if (checkedPositions.containsKey(position) && checkedPositions.get(position)) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
            } else {
                if (msgType.contains("4")) {
                    ivDetail.setVisibility(View.VISIBLE);
                } else {
                    ivDetail.setVisibility(View.GONE);
                }
                checkBox.setVisibility(View.GONE);
                // Outside select mode, every bound row gets a false entry. That is what makes
                // checkedPositions non-empty, which onClick needs before it will enter edit mode.
                checkedPositions.put(position, false);
            }

            // Phone numbers found in the content are turned into links on the TextView after its
            // text has been set.
            ArrayList<PhoneBean> datasp = com.neu.airchina.messagecenter.util.PhoneNumberLinker.findPhoneNumbers(
                    content.toString());
            com.neu.airchina.messagecenter.util.PhoneNumberLinker.linkPhoneNumbers(context, textContent, content.toString(), datasp);

        }
    }

    /**
     * In select mode a tap toggles the row's check. Otherwise it opens the screen that the
     * message's skip data or type points to.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        Map<String, Object> item = (Map<String, Object>) parent.getItemAtPosition(position);

        if (adapter.selectMode) {
            String msgKey = StringUtil.valueOf(item.get("key"));
            if ("CommonMsgAPP".equals(msgKey) || "PromotionMsgAPP".equals(msgKey)) {
                NBSActionInstrumentation.onItemClickExit();
                return;
            }
            // Shifts the list position by one so the key matches the messageList index used by
            // bindView and by the delete and select-all handlers.
            position -= 1;
            if (adapter.checkedPositions.containsKey(position)) {
                adapter.checkedPositions.put(position, !adapter.checkedPositions.get(position));
            } else {
                adapter.checkedPositions.put(position, true);
            }
            // Rebinding redraws the checkbox, and updateDeleteButton enables delete if any entry
            // is true.
            adapter.setData(messageList);
            updateDeleteButton();
            NBSActionInstrumentation.onItemClickExit();
            return;
        }

        // These four fields are read with toString, so they must be present; a missing ifSkip
        // counts as "0".
        String msgtille = item.get("msgTitle").toString();
        String msgType = item.get("msgTypeId").toString();
        String msgId = item.get("msgId").toString();
        String msgTime = item.get("msgTime").toString();
        String ifSkip = item.get("ifSkip") == null ? "0" : item.get("ifSkip").toString();

        // With ifSkip "1", skipType chooses the target screen and param supplies its values. Each
        // param is split on "|" with limit -1 so empty trailing fields keep their positions; most
        // branches do nothing if there are too few fields.
        if ("1".equals(ifSkip)) {
            String skipType = item.get("skipType") == null ? "" : item.get("skipType").toString();
            // The first 12 fields fill FlightInfor in a fixed order, gate and seat last; fewer
            // fields open nothing.
            if ("tripDetail".equals(skipType)) {
                String param = StringUtil.valueOf(item.get("param"));
                String[] params = param.split("\\|", -1);
                if (params != null && params.length >= 12) {
                    FlightInfor msg = new FlightInfor();
                    msg.setAIRLINECODE(params[0]);
                    msg.setAIRPORTCODE(params[1]);
                    msg.setCERTID(params[2]);
                    msg.setCERTTYPE(params[3]);
                    msg.setCOUPONSTATUS(params[4]);
                    msg.setDEPARTUREDATE(params[5]);
                    msg.setDEPARTURECODE(params[6]);
                    msg.setFLIGHTNUMBER(params[7]);
                    msg.setTICKETNUMBER(params[8]);
                    msg.setCOUPONNUMBER(params[9]);
                    msg.GATE = params[10];
                    msg.SEATNO = params[11];
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("itemData", msg);
                    Intent intent = new Intent(context, TravelDetailActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            } else if ("qryRefundApplyDetail".equals(skipType)) {
                String param = StringUtil.valueOf(item.get("param"));
                String[] params = param.split("\\|", -1);
                // Field 2 is the refund status code. It is passed as refundStatus and also indexes
                // strs for the title, so "3" gives rf_history_checked_ok and "0" an empty title.
                if (params != null && params.length >= 4) {
                    //退票详情
                    Intent intent = new Intent(this, RefundHistoryDetailActivity.class);
                    String strs[] = new String[]{"", getString(R.string.rf_history_checking), getString(R.string.rf_history_checked_failed), getString(R.string.rf_history_checked_ok)
                            , getString(R.string.rf_history_has_refund), getString(R.string.rf_history_fefund_failed), getString(R.string.rf_history_req_refund)};
                    intent.putExtra("refundFlowNo", params[0]);
                    intent.putExtra("registerNumber", params[1]);
                    intent.putExtra("title", strs[StringUtils.toInt(params[2])]);
                    intent.putExtra("round_TRIP", params[3]);
                    intent.putExtra("refundStatus", params[2]);
                    startActivity(intent);
                }
            } else if ("checkin".equals(skipType)) {
                // Records the entrance before opening check-in.
                AppConstants.checkinEntrance = "消息中心";
                Intent intent = new Intent(this, CheckinQueryActivity.class);
                startActivity(intent);
            } else if ("couponReminder".equals(skipType)) {
                Intent intent = new Intent(this, CouponManagementActivity.class);
                startActivity(intent);
            } else if ("JTHD".equals(skipType)) {
                String param = StringUtil.valueOf(item.get("param"));
                String[] params = param.split("\\|", -1);
                String url = params[1];
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("title", StringUtil.valueOf(params[0]));
                intent.putExtra("url", StringUtil.valueOf(url));
                intent.putExtra("msgContent", StringUtil.valueOf(params[2]));
                String imageUrl = "";
                if (!StringUtils.isEmpty(params[3])) {
                    imageUrl = "https://m.airline.example:9062" + StringUtil.valueOf(params[3]);
                }
                intent.putExtra("imageUrl", imageUrl);
                intent.putExtra("isKV", !StringUtils.isEmpty(params[3]));
                startActivity(intent);
            } else if ("webview".equals(skipType)) {
                String param = StringUtil.valueOf(item.get("param"));
                String[] params = param.split("\\|", -1);
                if (params != null && params.length >= 2) {
                    Intent intent = new Intent(this, WebViewActivity.class);
                    // Field 0 serves as both page name and title; field 1 is the URL.
                    intent.putExtra("pageName", params[0]);
                    intent.putExtra("url", params[1]);
                    intent.putExtra("title", params[0]);
                    startActivity(intent);
                }
            } else if ("delayBaggage".equals(skipType)) {
                String param = StringUtil.valueOf(item.get("param"));
                String[] params = param.split("\\|", -1);
                if (params != null && params.length >= 3) {
                    // Field 0 is the button type, field 1 the name, and field 2 is sent as both
                    // code and titleName.
                    Intent intent = new Intent(this, PackageInfoActivity.class);
                    intent.putExtra("name", params[1]);
                    intent.putExtra("code", params[2]);
                    intent.putExtra("titleName", params[2]);
                    intent.putExtra("buttonType", params[0]);
                    startActivity(intent);
                }
            } else if ("orderDetail".equals(skipType)) {
                String param = StringUtil.valueOf(item.get("param"));
                String[] params = param.split("\\|", -1);
                if (params != null && params.length >= 4) {
                    Intent intent = new Intent(this, OrderDetailsPaidActivity.class);
                    intent.putExtra("orderNumber", params[0]);
                    // The round-trip flag is sent as an int and the other three fields as strings.
                    intent.putExtra("roundTrip", StringUtils.toInt(params[1]));
                    intent.putExtra("printTicketFlag", params[2]);
                    intent.putExtra("orderType", params[3]);
                    startActivity(intent);
                }
            } else if ("flightChange".equals(skipType)) {
                String param = StringUtil.valueOf(item.get("param"));
                String[] params = param.split("\\|", -1);
                if (params != null && params.length >= 3) {
                    Intent intent = new Intent(this, ElveLixListActivity.class);
                    intent.putExtra("org", "Number");
                    intent.putExtra("companyCode", params[0]);
                    // A leading "CA" is removed from the flight number, so "CA1234" is sent as
                    // "1234". replace removes every "CA" in the value, not only the first.
                    intent.putExtra("number", params[1].startsWith("CA") ? params[1].replace("CA", "") : params[1]);
                    intent.putExtra("dateTime", params[2]);
                    startActivity(intent);
                }
            } else if ("dynamicDetail".equals(skipType)) {
                String param = StringUtil.valueOf(item.get("param"));
                String[] params = param.split("\\|", -1);
                if (params != null && params.length >= 4) {
                    Intent intent = new Intent(this, DetailActivity.class);
                    intent.putExtra("org", params[0]);
                    intent.putExtra("dst", params[1]);
                    intent.putExtra("dateTime", params[2]);
                    intent.putExtra("number", params[3]);
                    // Fixed extras mark the flight as not followed and opened from a query.
                    intent.putExtra("isFocused", "0");
                    intent.putExtra("page", "query");
                    startActivity(intent);
                }
            } else if ("payBaggageDetail".equals(skipType)) {
                String param = StringUtil.valueOf(item.get("param"));
                String[] params = param.split("\\|", -1);
                if (params != null && params.length >= 1) {
                    Intent intent = new Intent(this, PackageOrderDetailActivity.class);
                    intent.putExtra("registerNumber", params[0]);
                    startActivity(intent);
                }
            } else if ("paySeatDetail".equals(skipType)) {
                String param = StringUtil.valueOf(item.get("param"));
                String[] params = param.split("\\|", -1);
                if (params != null && params.length >= 1) {
                    Intent intent = new Intent(this, ServiceOrderDetailActivity.class);
                    intent.putExtra("registerNumber", params[0]);
                    startActivity(intent);
                }
            } else if ("mileageInvalid".equals(skipType)) {
                // Builds the mall URL by appending the member number encoded by Des.encode with
                // three fixed arguments; without a logged-in user nothing opens.
                UserInfo info = UserManager.getInstance().getUserInfo();
                if (info != null) {
                    Intent intent = new Intent(this, OutletMallWebActivity.class);
                    String url = AppConstants.MALL_URL +
                            Des.encode(info.getZiYinNo(), "A6", "92", "3E");
                    intent.putExtra("url", url);
                    intent.putExtra("title", getResources().getString(R.string.membership_service_outlet_mall));
                    intent.putExtra("page", -1);
                    startActivity(intent);
                }
            } else if ("bookTicket".equals(skipType)) {
                AppConstants.bookTicketEntrance = "消息中心";
                String param = StringUtil.valueOf(item.get("param"));
                // The -1 limit keeps trailing empty fields. Fields 9 and
                // 10 are read only for a two-segment trip ("2" in field 7) with at least 11
                // fields.
                String[] params = param.split("\\|", -1);
                // Fields 0 to 8 are read unconditionally, so the param must have at least nine
                // fields.
                Intent intent = new Intent(context, FlightReservationActivity.class);
                intent.putExtra("startCitySan", params[0]);
                intent.putExtra("endCitySan", params[1]);
                intent.putExtra("adtCount", params[2]);
                intent.putExtra("cnnCount", params[3]);
                intent.putExtra("infCount", params[4]);
                intent.putExtra("cabin", params[5]);
                intent.putExtra("start_off_date", params[6]);
                intent.putExtra("isSingle", params[7]);
                intent.putExtra("back_off_date", params[8]);
                if (params.length >= 11 && "2".equals(params[7])) {
                    intent.putExtra("startCitySanTwo", params[9]);
                    intent.putExtra("endCitySanTwo", params[10]);
                }
                // Flags the booking screen as opened from outside its normal search flow.
                intent.putExtra("isFromGeTuiReceiver", true);
                startActivity(intent);
            } else if ("sign".equals(skipType)) {
                Intent intent = new Intent(context, SignupActivity.class);
                startActivity(intent);
            } else if ("miaosha".equals(skipType)) {
                Intent intent = new Intent(context, BookSpecialKillActivity.class);
                startActivity(intent);
            }
        } else if (msgType.contains("4")) {
            Intent intent = new Intent(context, MessageDetailActivity.class);
            intent.putExtra("title", msgtille);
            intent.putExtra("userId", userId);
            intent.putExtra("msgId", msgId);
            intent.putExtra("msgTime", msgTime);
            startActivity(intent);
        }
        // Each return path calls onItemClickExit once to match the enter call at the top.
        NBSActionInstrumentation.onItemClickExit();
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.layout_actionbar_left:
                finish();
                break;
            case R.id.layout_actionbar_right:
                // Edit mode needs checkedPositions entries, which exist only after rows were
                // bound; with nothing loaded the tap is ignored.
                if (adapter == null || adapter.checkedPositions == null || adapter.checkedPositions.size() <= 0) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // Swaps the trash icon for the cancel text, then rebinds so the rows show
                // checkboxes.
                actionBar.getCustomView().findViewById(R.id.layout_actionbar_right).setVisibility(View.GONE);
                actionBar.getCustomView().findViewById(R.id.tv_right).setVisibility(View.VISIBLE);
                adapter.selectMode = true;
                adapter.setData(messageList);
                messageCenterLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_right:
                exitEditMode();
                break;
            case R.id.tv_message_center_del:
                String contentString = getString(R.string.makesuredel);
                DialogUtils.showConfirmDialog(MessageCenterActivity.this, contentString, getString(R.string.confirm), true, new DialogUtils
                        .DialogCallback() {
                    @Override
                    public void onConfirm() {
                        // Keeps the checked map objects as well as their ids, so MSG_DELETED can
                        // remove exactly these objects once the server confirms.
                        selectedItems.clear();
                        List<String> idList = new ArrayList<>();

                        for (Map.Entry<Integer, Boolean> entry : adapter.checkedPositions.entrySet()) {

                            if (entry.getValue()) { // 记录选中的消息
                                selectedItems.add(messageList.get(entry.getKey()));
                                idList.add(messageList.get(entry.getKey()).get("msgId").toString());
                            }
                        }

                        deleteMessages(idList);
                    }
                });
                break;

            case R.id.tv_message_center_sel:
                // If any selectable row is unchecked, every selectable row becomes checked;
                // otherwise every one is cleared. With three selectable rows and two checked, all
                // three end up checked; tapping again clears all three.
                boolean allTag = false; //判断是全选还是全不选
                for (int k = 0; k < messageList.size(); k++) {
                    String msgKey = StringUtil.valueOf(messageList.get(k).get("key"));
                    if ("CommonMsgAPP".equals(msgKey) || "PromotionMsgAPP".equals(msgKey)) {
                        continue;
                    }
                    if (!adapter.checkedPositions.containsKey(k) || !adapter.checkedPositions.get(k)) {
                        allTag = true;
                        break;
                    }
                }

                for (int j = 0; j < messageList.size(); j++) {
                    String msgKey = StringUtil.valueOf(messageList.get(j).get("key"));
                    if ("CommonMsgAPP".equals(msgKey) || "PromotionMsgAPP".equals(msgKey)) {
                        continue;
                    }
                    adapter.checkedPositions.put(j, allTag);
                }
                // Delete is enabled only when this tap checked everything; if there are no
                // selectable rows, allTag stays false and delete stays off.
                if (allTag) {
                    deleteView.setSelected(true);
                    deleteView.setClickable(true);
                } else {
                    deleteView.setSelected(false);
                    deleteView.setClickable(false);
                }
                adapter.setData(messageList);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /*
     * 删除消息列表
     */
    private void deleteMessages(List<String> idList) {
        // The spinner is hidden by MSG_DELETED or MSG_ERROR.
        showLoading();

        // The request carries the user id, the checked message ids and the current time as
        // acceptDate.
        Map<String, Object> params = new ConcurrentHashMap<String, Object>();
        params.put("userId", userId);
        params.put("msgidList", idList);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String currentTime = sdf.format(new Date(System.currentTimeMillis()));
        params.put("acceptDate", currentTime);

        // The request runs off the main thread, and its answer arrives in deleteListener.
        new Thread(new Runnable() {
            @Override
            public void run() {
                com.neu.airchina.common.WlRequestHelper.request("ACMsgCenter", "deleteMessageByVariety", deleteListener,
                        "zh_CN", params);
            }
        }).start();
    }

    /*
     * WL: 消息查询监听回调
     */
    private WLResponseListener queryListener = new WLResponseListener() {
        // Both callbacks set loading back to true before posting, so the next queryMessages call
        // is allowed.
        @Override
        public void onFailure(WLFailResponse response) {
            loading = true;
            if (messageHandler != null) {
                messageHandler.sendEmptyMessage(MSG_ERROR);
            }
        }

        @Override
        public void onSuccess(WLResponse wlResponse) {
            loading = true;
            JSONObject jsonObject = wlResponse.getResponseJSON();
            Logger.info("消息：" + (!(jsonObject instanceof JSONObject) ? jsonObject.toString() : NBSJSONObjectInstrumentation.toString((JSONObject) jsonObject)));
            // Only status 200 is parsed; the "resbean" string becomes the list of message maps.
            int statusCode = jsonObject.optInt("statusCode");
            if (statusCode == 200) {
                JSONObject resp = jsonObject.optJSONObject("resp");
                loadedList = JsonUtils.parseList(resp.optString("resbean"));
                // received is counted before duplicates are dropped. If the server returns 10 and
                // 3 are already held, 7 are added but arg1 is 10, so the new phase continues.
                int received = loadedList.size();
                // 去除已加载过的消息
                if (newMode) {
                    loadedList.removeAll(newMessages);
                } else {
                    loadedList.removeAll(oldMessages);
                }

                if (messageHandler != null) {
                    messageHandler.sendMessage(messageHandler.obtainMessage(MSG_LIST, received, 0));
                }
            } else if (messageHandler != null) {
                messageHandler.sendEmptyMessage(MSG_ERROR);
            }
        }
    };

    /*
     * WL: 消息删除监听回调
     */
    private WLResponseListener deleteListener = new WLResponseListener() {
        // A failed delete shows the generic network error and leaves the checks as they were.
        @Override
        public void onFailure(WLFailResponse response) {
            if (messageHandler != null) {
                messageHandler.sendEmptyMessage(MSG_ERROR);
            }
        }

        @Override
        public void onSuccess(WLResponse wlResponse) {
            JSONObject jsonObject = wlResponse.getResponseJSON();
            int statusCode = jsonObject.optInt("statusCode");
            // Only status 200 with SUCCESS_CODE removes messages locally; any other code shows the
            // server's msg, or the generic error if msg is empty. A statusCode other than 200
            // posts no message.
            if (statusCode == 200) {
                JSONObject resp = jsonObject.optJSONObject("resp");
                String code = resp.optString("code");
                if (com.neu.airchina.common.AppConstants.SUCCESS_CODE.equals(code)) {
                    // 通知界面移除已删除的消息
                    if (messageHandler != null) {
                        messageHandler.sendEmptyMessage(MSG_DELETED);
                    }
                } else {
                    String errorMsg = resp.optString("msg");
                    Message msg = new Message();
                    msg.what = MSG_ERROR;
                    if (!StringUtils.isEmpty(errorMsg)) {
                        msg.obj = errorMsg;
                    }
                    if (messageHandler != null) {
                        messageHandler.sendMessage(msg);
                    }
                }
            }
        }
    };

    /**
     * 查询消息列表
     */
    private void queryMessages() {

        // Acts as a single-flight gate: the flag is cleared here and restored by queryListener, so
        // a call made while a request is pending returns without querying.
        if (loading) {
            loading = false;
        } else {
            return;
        }
        Map<String, Object> params = new ConcurrentHashMap<String, Object>();
        params.put("userId", userId);
        // A fixed early msgTime is sent with the 0-based page number, the page size, the remapped
        // category and the phase.
        params.put("msgTime", "2000-01-01 00:00:00");
        params.put("pageno", "" + pageIndex);
        params.put("pagesize", "" + PAGE_SIZE);
        params.put("msgVariety", "" + messageType);
        if (newMode) {
            params.put("type", "new");
        } else {
            params.put("type", "old");
        }

        // The request runs off the main thread, and its answer arrives in queryListener.
        new Thread(new Runnable() {
            @Override
            public void run() {
                com.neu.airchina.common.WlRequestHelper.request("ACMsgCenter", "queryMessageListByVarietyNew", queryListener,
                        "zh_CN", params);
            }
        }).start();
    }

    /**
     * 退出编辑
     */
    private void exitEditMode() {
        // Before the first page has loaded there is no adapter and nothing to reset.
        if (adapter == null) {
            return;
        }
        actionBar.getCustomView().findViewById(R.id.layout_actionbar_right).setVisibility(View.VISIBLE);
        actionBar.getCustomView().findViewById(R.id.tv_right).setVisibility(View.GONE);

        // checkedPositions is not cleared here; bindView resets each row it binds outside select
        // mode to false.
        adapter.selectMode = false;
        adapter.setData(messageList);
        messageCenterLayout.setVisibility(View.GONE);
        deleteView.setSelected(false);
        deleteView.setClickable(false);
    }

    //更新删除按钮的点击状态
    private void updateDeleteButton() {
        // Delete is enabled exactly when some entry is true.
        if (adapter.checkedPositions.values().contains(true)) {
            deleteView.setSelected(true);
            deleteView.setClickable(true);
        } else {
            deleteView.setSelected(false);
            deleteView.setClickable(false);
        }
    }


    @Override
    protected void onDestroy() {
        // Drops pending messages and clears the field, so the null checks in LoadTask and both
        // listeners discard results that arrive later.
        if (messageHandler != null) {
            messageHandler.removeCallbacksAndMessages(null);
            messageHandler = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initOther() {
        // Page name for analytics, separate from the per-tab tcPageName.
        pageName = "消息中心首页";
    }

    public NBSTraceUnit _nbs_trace;

    /**
     * Tracing starts before super.onCreate, so the BaseActivity initialisation is included;
     * creation is marked finished after it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press to the monitoring agent, then defers to the default handling.
        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Begin and end markers surround the super call, so the restart time covers BaseActivity's
        // work.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        // Resume is measured the same way, with begin and end markers around super.onResume.
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // Start and stop are reported to the agent's state monitor so it can track whether the app
        // is in the foreground.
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
