/*
 * Shows a paged list of member activities that can be filtered by an activity category. Two worker
 * threads fetch the category list and the pages of activities, and their response listeners hand
 * results to messageHandler on the main thread. The handler fills the category wheel or appends
 * rows to FindAdapter, and any error opens a dialog that closes the screen. Pull-to-refresh,
 * load-more and the category dialog's confirm button all reset or advance the shared pageNo and
 * activityType, then call requestActivities again. initListener must run before initData, because
 * initData wires listeners onto views that initPopupWindow creates.
 */
package com.neu.airchina.memberservice;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.ImageLoader2;
import com.neu.airchina.ui.WheelView;
import com.zalnolia.talrarix.common.widget.easyrefreshlayout.EasyRefreshLayout;
import com.zalnolia.talrarix.common.widget.easyrefreshlayout.LoadModel;
import com.neu.airchina.webview.WebViewActivity;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * description:凤凰知音会员专享页面
 */
@NBSInstrumented
public class AreaFindActivity extends BaseActivity {

    /**
     * Message code for any failure; handleMessage shows errorMessage in a dialog and finishes the
     * activity when it is confirmed.
     */
    protected static final int MSG_ERROR = 99;

    /**
     * Message code whose obj carries one page of activity rows parsed from the response.
     */
    protected static final int MSG_ACTIVITY_LIST = 100;

    /**
     * Message code sent after typeList has been filled; handleMessage then builds the category
     * wheel.
     */
    protected static final int MSG_TYPE_LIST = 102;

    protected static final int MSG_RESERVED = 98;

    /**
     * NBS埋点
     */
    public NBSTraceUnit traceUnit;

    // 页面销毁后不再处理消息
    private boolean isAlive = true;

    //recyclerview列表
    private RecyclerView recyclerView;

    //下拉刷新相应功能控件
    private EasyRefreshLayout refreshLayout;

    //列表适配器
    private FindAdapter adapter;

    //活动类别弹框
    private Dialog dialog;

    private PopupWindow popupWindow;

    //滚动控件
    private WheelView wheelView;

    //弹框确定、取消按钮
    private LinearLayout confirmLayout, cancelLayout;

    //当前被选中的类别
    private String selectedName = "", appliedName = "";

    /**
     * Parallel lists built by showTypeWheel: index i of typeNames is the label shown in the wheel
     * and index i of typeCodes is the activityType sent to the server for it.
     */
    private List<String> typeNames, typeCodes;

    // 当前页
    private int pageNo = 0;

    // 活动类别
    private String activityType = "0";

    //活动列表
    private List<Map<String, Object>> activityList, typeList;

    //错误信息
    private String errorMessage = "";

    /**
     * Handles the category query on the request thread. It stores typeList there and only then
     * sends MSG_TYPE_LIST, so the handler reads a field that is already set. A non-200 status or a
     * non-success code sends no message at all, so typeList stays null and the category button
     * does nothing.
     */
    private WLResponseListener typeListener = new WLResponseListener() {
        @Override
        public void onFailure(WLFailResponse arg0) {
            errorMessage = getResources().getString(R.string.tip_error_network);
            messageHandler.sendEmptyMessage(MSG_ERROR);
        }

        @Override
        public void onSuccess(WLResponse arg0) {
            JSONObject object = arg0.getResponseJSON();
            int status = object.optInt("statusCode");
            if (status == 200) {
                JSONObject json = object.optJSONObject("resp");
                if (AppConstants.SUCCESS_CODE.equals(json.optString("code"))) {
                    //msg= 请求 查询登机牌类型列表成功
                    typeList = JsonUtils.toMapList(json.optString("typeList"));
                    messageHandler.sendEmptyMessage(MSG_TYPE_LIST);
                }
            }
        }
    };

    /**
     * Handles the activity page query. On success the parsed page travels inside the message
     * instead of through a field. A business error clears activityList and reports the server's
     * msg text, and a failed call or non-200 status reports the generic network error.
     */
    private WLResponseListener activityListener = new WLResponseListener() {
        @Override
        public void onFailure(WLFailResponse arg0) {
            errorMessage = getResources().getString(R.string.tip_error_network);
            messageHandler.sendEmptyMessage(MSG_ERROR);
            //请求 查询登机牌活动列表失败
        }

        @Override
        public void onSuccess(WLResponse arg0) {
            JSONObject object = arg0.getResponseJSON();
            int status = object.optInt("statusCode");
            if (status == 200) {
                JSONObject json = object.optJSONObject("resp");
                if (AppConstants.SUCCESS_CODE.equals(json.optString("code"))) {
                    //msg= 请求 查询登机牌活动列表成功
                    messageHandler.obtainMessage(MSG_ACTIVITY_LIST,
                            JsonUtils.toMapList(json.optString("activityList"))).sendToTarget();
                } else {
                    activityList = new ArrayList<>();
                    errorMessage = json.optString("msg");
                    messageHandler.sendEmptyMessage(MSG_ERROR);
                }

            } else {
                errorMessage = getResources().getString(R.string.tip_error_network);
                messageHandler.sendEmptyMessage(MSG_ERROR);
            }
        }
    };

    /**
     * Created on the main thread, so every message runs there and can touch views. Whatever the
     * message, it first clears the loading view and ends any refresh or load-more animation, so a
     * failed request never leaves a spinner running. It ignores every message once isAlive is
     * false, i.e. after onDestroy.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (isAlive) {
                hideLoading();
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.refreshComplete();
                }

                if (refreshLayout.isLoadingMore()) {
                    refreshLayout.loadMoreComplete(null);
                }

                switch (msg.what) {
                    case MSG_ACTIVITY_LIST:
                        // 请求 获取活动列表成功
                        activityList = (List<Map<String, Object>>) msg.obj;
                        showActivities();
                        break;
                    case MSG_TYPE_LIST:
                        // 请求 获取活动类别列表成功
                        showTypeWheel();
                        break;
                    case MSG_ERROR:
                        DialogUtils.showMessageDialog(context, errorMessage, new DialogUtils.DialogCallback() {
                            @Override
                            public void onConfirm() {
                                finish();
                            }
                        });
                        break;
                }
            }
        }
    };

    /**
     * Sets up the action bar: the left area closes the screen and the right area opens the
     * category dialog.
     */
    @Override
    protected void initView() {
        LinearLayout right_layout = (LinearLayout) findViewById(R.id.layout_actionbar_right);
        LinearLayout left_layout = (LinearLayout) findViewById(R.id.layout_actionbar_left);
        ImageView imageView = (ImageView) findViewById(R.id.iv_actionbar_right);
        TextView title = (TextView) findViewById(R.id.tv_actionbar_title);
        imageView.setImageResource(R.drawable.icon_categories);
        title.setText(getResources().getString(R.string.string_find_dengjipai));
        left_layout.setVisibility(View.VISIBLE);
        right_layout.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.VISIBLE);
        left_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        right_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Opens the dialog only after categories have arrived; before that the wheel has
                // no items.
                if (typeList != null && typeList.size() > 0) {
                    //点击汉堡图标时的埋点
                    EventTracker.trackEvent(context, "040801");
                    dialog.show();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Inflates the layout and builds the list and the refresh handling, then starts both requests.
     * initPopupWindow runs before requestTypes because MSG_TYPE_LIST fills wheelView, which only
     * exists once the popup view is inflated.
     */
    @Override
    protected void initListener() {
        //加载显示页面的内容
        setContentView(R.layout.activity_area_find);
        //上拉加载更多，下拉刷新
        refreshLayout = (EasyRefreshLayout) findViewById(R.id.easylayout);
        //得到list列表
        adapter = new FindAdapter(R.layout.item_child_find_board, null);
        recyclerView = (RecyclerView) findViewById(R.id.area_listview);//显示list列表的
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        DividerItemDecoration divider = new DividerItemDecoration(context, LinearLayout.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(context, R.drawable.line_recycler_view));
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(adapter);
        recyclerView.setAdapter(adapter);
        //当有需要刷新或需要加载更多触发的事件
        refreshLayout.addRefreshListener(new EasyRefreshLayout.RefreshListener() {
            // Load-more fetches the next page; pageNo was already advanced by the previous
            // requestActivities call.
            @Override
            public void onEmptyHook() {//加载更多动作被触发时
                requestActivities();
            }

            // Pull-to-refresh starts again from page 0 and clears the rows, so the first page is
            // not appended after the old ones.
            @Override
            public void onPullRefresh() {//下拉刷新被触发时
                pageNo = 0;
                adapter.setNewData(null);
                requestActivities();
            }
        });
        initPopupWindow();
        showLoading();
        requestTypes();
        requestActivities();

        // Fires for child views registered in FindAdapter.convert and opens the tapped activity in
        // WebViewActivity.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //list列表点击时发生的事件
                Map<String, Object> map = AreaFindActivity.this.adapter.getItem(position);
                Intent intent = new Intent(context, WebViewActivity.class);
                // The activity ID is appended as a query parameter, and a missing ID becomes
                // whatever toSafeString returns for null.
                String url = "https://m.app.example/assets/html/flyactivity/index.html?activityId=" + StringUtil.toSafeString(map.get("ID"));
                intent.putExtra("url", url);
                intent.putExtra("pageName", StringUtil.toSafeString(map.get("ACTIVE_TITLE")));
                // Relative image paths get the same host prefix that FindAdapter.convert uses; a
                // missing path sends an empty string.
                intent.putExtra("imageUrl", map.get("ACTIVE_SHORT_IMG") == null ? "" : "https://m.app.example:9062" + map.get("ACTIVE_SHORT_IMG").toString());
                intent.putExtra("msgContent", map.get("SUMMARY") == null ? "" : map.get("SUMMARY").toString());
                intent.putExtra("isKV", true);
                intent.putExtra("title", map.get("ACTIVE_TITLE") == null ? "" : map.get("ACTIVE_TITLE").toString());
                startActivity(intent);
            }
        });
    }

    /**
     * 请求 查询活动类别列表
     */
    private void requestTypes() {
        // The category query takes no parameters; the network call runs on its own thread and the
        // result comes back through typeListener.
        Map<String, String> params = new HashMap<>();
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACActivity", "queryDengJiPaiType",
                        typeListener, "zh_CN", params);
            }
        }).start();
    }

    /**
     * 请求 获取活动列表数据
     */
    private void requestActivities() {
        Map<String, String> params = new HashMap<>();
        // Post-increment sends the current page and then advances it. The first load sends "0" and
        // leaves pageNo at 1, so the next load-more asks for "1".
        params.put("pageNo", pageNo++ + "");
        // Page size 10 matches the threshold in showActivities that decides whether more pages may
        // exist.
        params.put("pageSize", "10");
        params.put("activityType", activityType);
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACActivity", "queryDengJiPaiList",
                        activityListener, "zh_CN", params);
            }
        }).start();
    }

    /**
     * Uses confirmLayout, cancelLayout and wheelView, which initPopupWindow assigns during
     * initListener.
     */
    @Override
    protected void initData() {
        confirmLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // appliedName is the category whose list is showing. If the wheel never reported a
                // selection, both names are still empty and confirm only dismisses the dialog.
                if (!selectedName.equals(appliedName)) {
                    appliedName = selectedName;
                    // Finds the code by matching the label's index in the parallel lists. If two
                    // categories share a label, the first one wins.
                    for (int i = 0; i < typeNames.size(); i++) {
                        if (selectedName.equals(typeNames.get(i))) {
                            activityType = typeCodes.get(i);
                            break;
                        }
                    }
                    // A new category restarts paging and turns load-more back on, since the
                    // previous category may have switched it off on a short last page.
                    pageNo = 0;
                    adapter.setNewData(null);
                    refreshLayout.setLoadMoreModel(LoadModel.COMMON_MODEL);
                    requestActivities();
                }

                dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Only records the wheel position; nothing is requested until confirm is pressed.
        wheelView.setOnWheelViewListener(new WheelView.OnWheelSelectListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                selectedName = item;
            }
        });
    }

    /**
     * 在页面上显示获得的活动列表
     */
    private void showActivities() {
        // A full page of 10 rows means more may follow, so load-more stays on. For example, a page
        // of 7 rows switches it off as the last page. Rows are always appended, and clearing them
        // is up to the caller.
        if (activityList.size() >= 10) {
            refreshLayout.setLoadMoreModel(LoadModel.COMMON_MODEL);
        } else {
            refreshLayout.setLoadMoreModel(LoadModel.NONE);
        }
        adapter.addData(activityList);
    }

    /**
     * 初始化活动类别弹框
     */
    private void initPopupWindow() {

        // Inflates the category picker view once and shares it with the dialog that is actually
        // shown.
        View popupWindowView = LayoutInflater.from(context).inflate(R.layout.popu_card_add, null);
        cancelLayout = (LinearLayout) popupWindowView.findViewById(R.id.ll_cancel);
        confirmLayout = (LinearLayout) popupWindowView.findViewById(R.id.ll_confirm);
        wheelView = (WheelView) popupWindowView.findViewById(R.id.wheel_view);

        TextView tv_infocontent = (TextView) popupWindowView.findViewById(R.id.tv_infocontent);

        tv_infocontent.setText("");

        wheelView.setOffset(1);

        // Full width and content height; focusable and outside-touchable, so a tap outside
        // dismisses it.
        popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // 设置允许在外点击消失
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setAnimationStyle(R.style.popup_animation);

        // The dialog wraps the same inflated view, so the wheel and buttons found above belong to
        // it.
        dialog = DialogUtils.createViewDialog(this, popupWindowView);
    }

    /**
     * 显示活动类别的选择滚轮，在获取数据后方法
     */
    private void showTypeWheel() {
        // Runs nothing when no categories came back, leaving typeNames and typeCodes null.
        if (typeList != null && typeList.size() > 0) {
            typeNames = new ArrayList<>();
            typeCodes = new ArrayList<>();
            // Index 0 is the "all types" entry with code "0", which matches the starting value of
            // activityType.
            typeCodes.add("0");
            typeNames.add(getResources().getString(R.string.area_activity_all_type));
            for (Map<String, Object> map : typeList) {
                typeCodes.add(map.get("ACTIVITYTYPE").toString());
                typeNames.add(map.get("ACTIVITYNAME").toString());
            }
            wheelView.setItems(typeNames);
        }
    }

    /**
     * The hardware menu key opens the category dialog as well; unlike the action bar button, it
     * does not check whether categories have loaded.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        // 点击了手机菜单键；
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            dialog.show();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Clearing isAlive before super makes late network replies skip all view updates in
     * messageHandler.
     */
    @Override
    protected void onDestroy() {
        isAlive = false;
        super.onDestroy();
    }

    /**
     * Sets the page names used by the base class for tracking.
     */
    @Override
    protected void initOther() {
        pageName = "凤凰知音-会员专享页面";
        tcPageName = "0407";
    }

    /**
     * Binds one activity map to a row, using the keys ACTIVE_SHORT_IMG, SUMMARY, ACTIVE_TITLE and
     * END_DATE.
     */
    class FindAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {

        public FindAdapter(int layoutResId, @Nullable List<Map<String, Object>> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, Map<String, Object> item) {
            // An image path is prefixed with the server host; when it is missing, an empty URL is
            // passed and ImageLoader2 is given the default drawable.
            String imgUrl = item.get("ACTIVE_SHORT_IMG") != null ? "https://m.app.example:9062" + item.get("ACTIVE_SHORT_IMG").toString() : "";
            holder.getView(R.id.line).setVisibility(View.GONE);
            ImageLoader2.loadImage(imgUrl, (ImageView) holder.getView(R.id.iv_icon_find),
                    R.drawable.default_big_branch);
            TextView tv_content = (TextView) holder.getView(R.id.tv_area_content);
            tv_content.setText(item.get("SUMMARY") == null ? "" : item.get("SUMMARY").toString());
            String time = StringUtil.toSafeString(item.get("END_DATE"));
            ((TextView) holder.getView(R.id.tv_area_title)).setText(StringUtil.toSafeString(item.get("ACTIVE_TITLE")));
            // END_DATE is cut to its first 10 characters when it is longer, e.g. a 19-character
            // timestamp keeps only its first 10; shorter or empty values are shown as they are
            // after the expiry label.
            if (!TextUtils.isEmpty(time) && time.length() > 10) {
                ((TextView) holder.getView(R.id.tv_area_time)).setText(getString(R.string.expire_date) + time.substring(0, 10));
            } else {
                ((TextView) holder.getView(R.id.tv_area_time)).setText(getString(R.string.expire_date) + time);
            }
            // Registers the row's parent view as a clickable child, which is what makes the
            // item-child listener in initListener fire.
            holder.addOnClickListener(R.id.item_find_parent);
        }
    }

    /**
     * Wraps the base onCreate, and with it the init methods it calls, in the tracing start and end
     * hooks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * The lifecycle overrides from here on only bracket the super call with the instrumentation
     * library's begin and end hooks.
     */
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
