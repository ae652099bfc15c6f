/*
 * Shows a signed-in member's mileage claim records for a chosen date range and status filter, and
 * lets the user add a claim or open one record's detail. The date pickers, the status radio group
 * and onResume all change the shared requestParams map and then call loadBoardData. loadBoardData
 * sends the query on a new thread and tags it with a sequence number. The response is parsed into
 * BoardDetail objects, stored in boardDetails and passed as a message code to the main-thread
 * handler, which switches between the list, an empty tip and a toast. The adapter and item clicks
 * both read boardDetails, so every handler branch gives the current list back to the adapter.
 */
package com.neu.airchina.mileage;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.adapter.BoardDetailAdapter;
import com.neu.airchina.common.Logger;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.PromptHelper;
import com.neu.airchina.model.BoardDetail;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.travel.TravelUtils;
import com.neu.airchina.ui.dialog.DatePickerDialog2;
import com.neu.airchina.webview.WebViewActivity;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 里程补登记录Activity
 */
@NBSInstrumented
public class MileageBoardActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, RadioGroup.OnCheckedChangeListener {
    private ListView boardList;
    /**
     * Bounds of the query range. The picker checks reject a start after the end, and both dates
     * are formatted with dateFormat for the request parameters.
     */
    private Date startDate, endDate;
    private SimpleDateFormat dateFormat;
    private TextView startYearView, startDateView, endYearView, endDateView;
    private TextView emptyTipView;
    /**
     * Current records. A success replaces this list with a new object and a no-data result clears
     * it in place. onItemClick indexes it by position, so it must be the list the adapter shows.
     */
    private ArrayList<BoardDetail> boardDetails;
    private BoardDetailAdapter boardAdapter;
    /**
     * Query parameters written on the main thread and read on the request thread, which also adds
     * the version key. The concurrent map keeps these cross-thread accesses from corrupting it.
     */
    Map<String, Object> requestParams = new ConcurrentHashMap<String, Object>();

    public NBSTraceUnit traceUnit;
    /**
     * Read when a success message is handled, not when the request starts. Reloads the user
     * triggers set it to true first, while onResume sets it to false right after starting its
     * load.
     */
    private boolean scrollToTopOnLoad = true;
    /**
     * Incremented per request on the main thread and compared on the response callback thread,
     * hence volatile.
     */
    private volatile int requestSeq;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Every code, unknown ones included, ends the loading indicator that loadBoardData
            // started.
            hideLoading();
            switch (msg.what) {
                case 1:
                    boardList.setVisibility(View.VISIBLE);
                    emptyTipView.setVisibility(View.GONE);
                    if (boardAdapter != null) {
                        // boardDetails is passed again because a success replaces the list object,
                        // and the adapter would otherwise keep showing the old one.
                        boardAdapter.setData(boardDetails);
                        boardAdapter.notifyDataSetChanged();
                    }
                    if (scrollToTopOnLoad) {
                        // Jumps back to the first row so a new filter or range does not open in
                        // the middle of the list.
                        boardList.setSelection(0);
                    }
                    break;
                case 2:
                    if (boardAdapter != null) {
                        boardAdapter.setData(boardDetails);
                        boardAdapter.notifyDataSetChanged();
                    }
                    boardList.setVisibility(View.GONE);
                    emptyTipView.setVisibility(View.VISIBLE);
                    // An empty result hides the list and shows the tip view with the no-record
                    // text instead.
                    emptyTipView.setText(getStringRes(R.string.mileage_board_no_record));
                    break;
                case 3:
                    if (boardAdapter != null) {
                        boardAdapter.setData(boardDetails);
                        boardAdapter.notifyDataSetChanged();
                    }
                    boardList.setVisibility(View.GONE);
                    emptyTipView.setVisibility(View.GONE);
                    ToastUtil.show(context, getStringRes(R.string.request_fail));
                    break;
                case 4:
                    if (boardAdapter != null) {
                        boardAdapter.setData(boardDetails);
                        boardAdapter.notifyDataSetChanged();
                    }
                    boardList.setVisibility(View.GONE);
                    emptyTipView.setVisibility(View.GONE);
                    // A null or empty text hides both views without a toast, for example when the
                    // response has no msg field and optString returns an empty string.
                    String msgText = (String) msg.obj;
                    if (msgText != null && !"".equals(msgText))
                        ToastUtil.show(context, msgText);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Parses the query result and turns it into a handler message. In this class it is only called
     * through the per-request wrapper in loadBoardData, so responses to superseded requests never
     * reach it.
     */
    private WLResponseListener responseListener = new WLResponseListener() {

        @Override
        public void onFailure(WLFailResponse response) {
            // A transport failure becomes code 4 with the network error text, so the list and tip
            // are both hidden.
            handler.obtainMessage(4, getStringRes(R.string.tip_error_network)).sendToTarget();
        }


        @Override
        public void onSuccess(WLResponse response) {
            Logger.log("里程补登记录：" + response.getResponseText());
            JSONObject responseObj = response.getResponseJSON();
            try {
                // There are two levels of status. The outer statusCode must be the text 200, and
                // then resp.code selects success, no data, or a server message shown as a toast.
                if ("200".equals(responseObj.getString("statusCode"))) {
                    JSONObject resp = response.getResponseJSON().getJSONObject("resp");
                    if (AppConstants.CODE_SUCCESS.equals(resp.getString("code"))) {

                        JSONArray records = resp.getJSONArray("records");
                        int count = records.length();
                        // A fresh list is built instead of filling boardDetails in place, so the
                        // adapter keeps its old data until the handler swaps the new list in.
                        ArrayList<BoardDetail> list = new ArrayList<BoardDetail>();
                        for (int i = 0; i < count; i++) {
                            JSONObject record = records.getJSONObject(i);
                            BoardDetail detail = new BoardDetail();
                            detail.parseJSON(record);
                            list.add(detail);
                        }
                        boardDetails = list;
                        handler.sendEmptyMessage(1);
                    } else if (AppConstants.CODE_NO_DATA.equals(resp.getString("code"))) {// 没数据
                        // Clearing empties the same list object the adapter holds, and the
                        // handler's setData then shows it empty.
                        if (boardDetails != null && boardDetails.size() > 0)
                            boardDetails.clear();
                        handler.sendEmptyMessage(2);
                    } else {
                        String msg = resp.optString("msg");
                        handler.obtainMessage(4, msg).sendToTarget();
                    }
                } else {// statusCode 非200，系统繁忙
                    if (boardDetails != null && boardDetails.size() > 0)
                        boardDetails.clear();
                    // A non-200 status clears the records and shows the server-busy text through
                    // code 4.
                    handler.obtainMessage(4, getStringRes(R.string.tip_error_server_busy)).sendToTarget();
                }
            } catch (Exception e) {// json异常
                // Any parse failure, such as a missing resp or records key, reports server busy
                // but leaves the previous records in boardDetails.
                handler.obtainMessage(4, getStringRes(R.string.tip_error_server_busy)).sendToTarget();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Monitoring hooks bracket each lifecycle call to super so the agent can time that step.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        // 如果用户登录了，查询里程补登记录
        if (UserManager.getInstance().getUserInfo() != null) {
            // Runs every time the page resumes while a user is signed in, so records added on
            // another screen appear on return.
            loadBoardData();
            scrollToTopOnLoad = false;//正常页面加载完只滚到顶部一次
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }


    /**
     * 初始化视图
     */
    @Override
    protected void initView() {
        // The action bar uses a custom view, and its title, back button and add button are looked
        // up inside it.
        View barView = actionBar.getCustomView();
        TextView title = (TextView) barView.findViewById(R.id.tv_actionbar_title);
        title.setText(getStringRes(R.string.membership_service_mileage_fill));

        LinearLayout barBack = (LinearLayout) barView.findViewById(R.id.layout_actionbar_left);
        barBack.setVisibility(View.VISIBLE);
        LinearLayout barAdd = (LinearLayout) barView.findViewById(R.id.layout_actionbar_right);
        barAdd.setVisibility(View.VISIBLE);
        ((ImageView) barView.findViewById(R.id.iv_actionbar_right)).setImageResource(R.drawable.icon_white_add);
        barBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                onBackPressed();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The add button goes through onClick's layout_actionbar_right case, which opens the add
        // dialog.
        barAdd.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initOther() {
        pageName = "里程补登页面";
        tcPageName = "0404";
    }

    @Override
    protected void initListener() {
        // The content view is set here, so the view fields that the handler, onClick and the
        // picker listener use are assigned in this method.
        setContentView(R.layout.layout_activity_mileage_board);

        boardDetails = new ArrayList<BoardDetail>();
        boardList = (ListView) findViewById(R.id.mileage_board_list);
        // The adapter starts with the same empty list object as boardDetails, so the first item
        // click and the first display agree.
        boardAdapter = new BoardDetailAdapter(boardDetails, this);
        boardList.setAdapter(boardAdapter);
        boardList.setOnItemClickListener(this);

        UserInfo info = UserManager.getInstance().getUserInfo();
        // Member and user ids are added only when a user is signed in, which matches onResume
        // loading only in that case.
        if (info != null) {
            requestParams.put("CRMMemberId", info.getmId());
            requestParams.put("userId", info.getUserId());
        }

        RadioGroup group = (RadioGroup) findViewById(R.id.rg_board_list);
        emptyTipView = (TextView) findViewById(R.id.mileage_board_tip);

        startYearView = (TextView) findViewById(R.id.mileage_board_start_year);
        startDateView = (TextView) findViewById(R.id.mileage_board_start_date);
        ImageView startSelectView = (ImageView) findViewById(R.id.choose_start_date);

        endYearView = (TextView) findViewById(R.id.mileage_board_end_year);
        endDateView = (TextView) findViewById(R.id.mileage_board_end_date);
        ImageView endSelectView = (ImageView) findViewById(R.id.choose_end_date);

        TextView propetyShow = (TextView) findViewById(R.id.mileage_board_tips);
        propetyShow.setOnClickListener(this);

        Calendar cal = Calendar.getInstance();
        // Setting day 1 and then subtracting a month gives the first day of the previous month.
        // For example, the 20th of a month gives the 1st of the month before, and in January the
        // year steps back as well.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.add(Calendar.MONTH, -1);
        startDate = cal.getTime();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        String date = dateFormat.format(startDate);
        // yyyy-MM-dd splits into three zero-padded fields, for example 03 and 01 for the first day
        // of the third month. The year label and the month-day label use them separately, and
        // StartFrom joins them again.
        String[] field = date.split("-");
        startYearView.setText(field[0] + getStringRes(R.string.date_year));
        startDateView.setText(field[1] + getStringRes(R.string.date_month) + field[2] + getStringRes(R.string.date_day));
        requestParams.put("StartFrom", field[0] + '-' + field[1] + '-' + field[2]);

        endDate = new Date();
        date = dateFormat.format(endDate);
        field = date.split("-");
        endYearView.setText(field[0] + getStringRes(R.string.date_year));
        endDateView.setText(field[1] + getStringRes(R.string.date_month) + field[2] + getStringRes(R.string.date_day));
        // Appending 23:59:59 makes the range include records from the whole end day, not just up
        // to its first moment.
        requestParams.put("EndTo", field[0] + '-' + field[1] + '-' + field[2] + " 23:59:59");

        startDateView.setOnClickListener(this);
        startYearView.setOnClickListener(this);
        startSelectView.setOnClickListener(this);
        endYearView.setOnClickListener(this);
        endDateView.setOnClickListener(this);
        endSelectView.setOnClickListener(this);

        group.setOnCheckedChangeListener(this);
        // The prompt with the boarding-pass image is shown each time this setup runs.
        PromptHelper.AlertDialogHelper.showPrompt(context, getString(R.string.prompt_desc), R.drawable.iv_mileage_boarding_pass);

        //从底部弹出的添加里程弹窗
        boolean isShow = getIntent().getBooleanExtra("isShowDialog", false);
        // A caller can pass isShowDialog as true to open the add dialog as soon as the page is set
        // up.
        if (isShow) {
            showBoardDialog();
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.mileage_board_tips:
                EventTracker.onEvent(context, "040503");
                Intent intent = new Intent(context, WebViewActivity.class);
                // The page address ends with the current language code with underscores removed
                // and lowercased, for example zh_CN becomes zhcn.
                String url = "https://m.carrier.example/ac/c/invoke/lcbd@pg"+TravelUtils.LanguageUtil.getLanguage().replace("_", "").toLowerCase();
                intent.putExtra("title", getString(R.string.mileage_board_description).replace("\n", ""));
                intent.putExtra("url", url);
                startActivity(intent);
                break;
            case R.id.mileage_board_start_year:
            case R.id.mileage_board_start_date:
            case R.id.choose_start_date:
                EventTracker.onEvent(context, "040501");
                // The 1 passed here, and the 2 for the end picker, come back as the style argument
                // in DateSelectedListener and choose which bound is updated.
                DatePickerDialog2 startPicker = new DatePickerDialog2(context, 1);
                startPicker.setTitleText(getStringRes(R.string.label_select_date));
                startPicker.setDate(dateFormat.format(startDate));
                startPicker.setOnDateSelectedListener(new DateSelectedListener());
                startPicker.showAt(startYearView);
                break;
            case R.id.mileage_board_end_year:
            case R.id.mileage_board_end_date:
            case R.id.choose_end_date:
                EventTracker.onEvent(context, "040502");
                DatePickerDialog2 endPicker = new DatePickerDialog2(context, 2);
                endPicker.setTitleText(getStringRes(R.string.label_select_date));
                endPicker.setDate(dateFormat.format(endDate));
                endPicker.setOnDateSelectedListener(new DateSelectedListener());
                endPicker.showAt(startYearView);
                break;
            case R.id.layout_actionbar_right:
                //添加里程弹窗
                EventTracker.onEvent(context, "040506");
                showBoardDialog();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The group id is checked before reacting to the checked radio button.
        if (group.getId() == R.id.rg_board_list) {
            switch (checkedId) {
                case R.id.board_all:
                    EventTracker.onEvent(context, "040504");
                    // Removing status queries every record, and the other button sets status to
                    // Dealing. Both set scrollToTopOnLoad to true so the new result starts at the
                    // top.
                    requestParams.remove("status");//去掉状态参数-查询全部
                    scrollToTopOnLoad = true;
                    loadBoardData();
                    break;
                case R.id.board_unfinish:
                    EventTracker.onEvent(context, "040505");
                    requestParams.put("status", "Dealing");
                    scrollToTopOnLoad = true;
                    loadBoardData();
                    break;
            }
        }
    }

    /**
     * 添加弹窗
     */
    @SuppressLint("InflateParams")
    private void showBoardDialog() {
        // Builds a new dialog on each call. Cancel only dismisses it, and the image and manual
        // buttons start their entry screen and then dismiss it.
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogLayout = inflater.inflate(R.layout.item_dialog, null);
        // 获取自定义Dialog布局中取消、手动补登、影像补登控件
        Button cancel = (Button) dialogLayout.findViewById(R.id.item_btn_cancel_photo);
        Button image = (Button) dialogLayout.findViewById(R.id.item_btn_image_board);
        Button manual = (Button) dialogLayout.findViewById(R.id.item_btn_manual_board);

        // 定义自定义的Dialog
        final Dialog dialog = new Dialog(this, R.style.dialog_background_transparent);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                //页面中【取消】button点击量
                EventTracker.onEvent(context, "A04050603");
                dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        image.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                //页面中【影像登机牌】button点击量
                EventTracker.onEvent(context, "A04050601");
                Intent in = new Intent(context, ImageBoardActivity.class);
                startActivity(in);
                dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        manual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                //页面中【手动添加】button点击量
                EventTracker.onEvent(context, "A04050602");
                Intent in = new Intent(MileageBoardActivity.this, ManualBoardactivity.class);
                startActivity(in);
                dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        //设置Dialog视图
        dialog.setContentView(dialogLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // 获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.dialog_animation);
        // 设置Dialog从窗体底部弹出
        // 获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //获取窗口当前大小
        Point outSize = new Point();
        // getSize gives the display size in pixels, and y is set to its height, for example 1920
        // on a 1080 by 1920 display.
        getWindowManager().getDefaultDisplay().getSize(outSize);
        lp.x = 0;
        lp.y = outSize.y;
        // 设置Dialog的宽为全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Applies the changed width, height and offsets to the dialog's window.
        dialog.onWindowAttributesChanged(lp);
        // 点击外部Dialog消失
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();


    }

    /**
     * One listener class serves both pickers. The date text is split on '-' into year, month and
     * day numbers, and a non-numeric field would throw NumberFormatException.
     */
    private class DateSelectedListener implements DatePickerDialog2.OnDateSelectedListener {
        @Override
        public void onDateSelected(String date, int style) {
            if (style == 1) {//查询始
                String[] field = date.split("-");
                int y = Integer.parseInt(field[0]);
                int m = Integer.parseInt(field[1]);
                int d = Integer.parseInt(field[2]);
                // The Date constructor takes years since 1900 and a zero-based month, so a pick in
                // the third month becomes month 2.
                Date picked = new Date(y - 1900, m - 1, d);
                // The range is checked before startDate is assigned. Only a valid range updates
                // startDate, the labels and the request parameters and reloads.
                if (endDate.before(picked)) {
                    // before is strict, so a start equal to the end is accepted. With the end on
                    // the 10th, picking the 11th shows this toast.
                    ToastUtil.show(context, getStringRes(R.string.start_after_end));
                } else {
                    startDate = picked;
                    startYearView.setText(y + getStringRes(R.string.date_year));

                    // Prefixing 0 and keeping the last two characters pads the number, so 3 gives
                    // 03 and 11 gives 011, which becomes 11.
                    String mm = "0" + m;
                    String dd = "0" + d;
                    String md = mm.substring(mm.length() - 2, mm.length()) + getStringRes(R.string.date_month) + dd.substring(dd.length() - 2, dd.length()) + getStringRes(R.string.date_day);
                    startDateView.setText(md);

                    // StartFrom holds only the yyyy-MM-dd date, with no time part.
                    requestParams.put("StartFrom", dateFormat.format(startDate));
                    scrollToTopOnLoad = true;
                    loadBoardData();
                }
            } else if (style == 2) {//查询止
                String[] field = date.split("-");
                int y = Integer.parseInt(field[0]);
                int m = Integer.parseInt(field[1]);
                int d = Integer.parseInt(field[2]);
                Date picked = new Date(y - 1900, m - 1, d);
                // An end before the start is rejected with a toast, and an end on the same day is
                // accepted.
                if (picked.before(startDate)) {
                    ToastUtil.show(context, getStringRes(R.string.end_before_start));
                } else {
                    endDate = picked;
                    endYearView.setText(y + getStringRes(R.string.date_year));

                    String mm = "0" + m;
                    String dd = "0" + d;
                    String md = mm.substring(mm.length() - 2, mm.length()) + getStringRes(R.string.date_month) + dd.substring(dd.length() - 2, dd.length()) + getStringRes(R.string.date_day);
                    endDateView.setText(md);

                    // As at setup, the end bound gets 23:59:59 so the chosen day is fully
                    // included.
                    requestParams.put("EndTo", dateFormat.format(endDate) + " 23:59:59");
                    scrollToTopOnLoad = true;
                    loadBoardData();
                }
            }
        }
    }

    // 拼接事件统计串，结果未被使用
    private void buildEventLabel(String label) {
        new StringBuilder().append("l.event=里程补登;").append(label).append("&event.value=0");
    }

    // 从后台查询里程补登记录
    private void loadBoardData() {
        // Each call starts its own thread. Overlapping requests are not cancelled, but only the
        // response to the latest request is applied.
        showLoading();
        // Each call gets a new number. If the filter changes twice quickly, the requests get 1 and
        // 2, and a response to request 1 that arrives after request 2 was sent is dropped.
        final int seq = ++requestSeq;
        final WLResponseListener listener = new WLResponseListener() {
            @Override
            public void onFailure(WLFailResponse response) {
                if (seq == requestSeq) responseListener.onFailure(response);
            }

            @Override
            public void onSuccess(WLResponse response) {
                if (seq == requestSeq) responseListener.onSuccess(response);
            }
        };
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The version key is added on the worker thread just before the request, so each
                // request carries it.
                requestParams.put("version", "1");
                WlRequestHelper.request("ACMileage", "qryAlternateMileage", listener, "zh-CN", requestParams);
            }
        }).start();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        // position indexes boardDetails, the same list the handler last gave to the adapter.
        BoardDetail detail = boardDetails.get(position);//点击条目
        String imgPath = detail.getImageUrl();
        Intent showDetail = new Intent(MileageBoardActivity.this, BoardDynamicActivity.class);
        Bundle data = new Bundle();
        data.putSerializable("detail", detail);
        showDetail.putExtras(data);
        // flag 3 is sent when the record has an image URL that is neither empty nor the literal
        // text null, and flag 2 otherwise.
        if (!TextUtils.isEmpty(imgPath) && !"null".equals(imgPath)) {
            showDetail.putExtra("flag", 3);
        } else {
            showDetail.putExtra("flag", 2);
        }

        startActivity(showDetail);
        NBSActionInstrumentation.onItemClickExit();
    }

    // 方便使用getString
    public String getStringRes(int id) {
        // Resources.getString throws NotFoundException for an id that has no string resource.
        Resources res = getResources();
        return res.getString(id);
    }

    /**
     * 检查SD卡是否存在
     */
    public static boolean isSdCardMounted() {
        // Only the exact MEDIA_MOUNTED state counts, so read-only mounted storage returns false.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key presses are reported to the monitoring agent before normal handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // The restart hooks follow the same bracketing as the other lifecycle methods.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }
}
