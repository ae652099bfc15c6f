/*
 * Shows one month's sign-in reward records in a pull-to-refresh list, fetched 20 per page,
 * together with a coin total taken from the launching intent. initViews defaults to the current
 * month and wires the list's pulls. Pulling down resets to page 0 and clears the list; pulling up
 * requests the next page. loadSignIssueDetails runs a Worklight request on a new thread and posts
 * its outcome as message code 1 to 4. handleMessage2 turns that code into list changes, the next
 * page number and the allowed pull directions, or an error dialog. Choosing another month resets
 * the list and reloads.
 */
package com.neu.airchina.membercenter.sign;

import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseButterknifeActivity;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DeviceUtil;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.MessageHandler;
import com.neu.airchina.common.PullRefreshUtil;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.ui.dialog.DatePickerDialog5;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 签到奖励明细
 */

@NBSInstrumented
public class SignCoinInfoActivity extends BaseButterknifeActivity implements MessageHandler {
    /**
     * These four fields are filled and cleared by SignCoinInfoActivity_ViewBinding.
     */
    @BindView(R.id.plv_sign_coin)
    public PullToRefreshListView plv_sign_coin;
    @BindView(R.id.tv_sign_coin_empty)
    public TextView tv_sign_coin_empty;
    @BindView(R.id.tv_sign_coin_total)
    public TextView tv_sign_coin_total;
    @BindView(R.id.tv_sign_coin_date)
    public TextView tv_sign_coin_date;

    public NBSTraceUnit traceUnit;

    /**
     * The page index to request next: 0 is the first page, and it advances only after a non-empty
     * page arrives.
     */
    private int currentPage;
    public static final int FIRST_PAGE = 0;
    public static final int PAGE_SIZE = 20;
    /**
     * Holds the year, the two-digit month and the last day of that month; only the first two are
     * used for the request and labels.
     */
    private String[] dateParts = new String[3];
    private SignIssueAdapter adapter;

    public static final int UNUSED_LIMIT = 11;

    @Override
    protected int getTitleResId() {
        return R.string.coin_infomation;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_activity_sign_coin_info;
    }

    @Override
    protected void initViews() {
        PullRefreshUtil.setPullDownLabels(plv_sign_coin, this);
        PullRefreshUtil.setPullUpLabels(plv_sign_coin, this);
        // BOTH enables both pull-down refresh and pull-up loading.
        plv_sign_coin.setMode(PullToRefreshBase.Mode.BOTH);
        currentPage = FIRST_PAGE;
        initDefaultMonth();
        // The total is shown exactly as passed in the "coin" extra.
        tv_sign_coin_total.setText(getIntent().getStringExtra("coin"));
        tv_sign_coin_date.setText(String.format(getResources().getString(R.string.string_year_month), dateParts[0], dateParts[1]));

        plv_sign_coin.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Restores pull-up, which an earlier short page may have turned off.
                plv_sign_coin.setMode(PullToRefreshBase.Mode.BOTH);
                PullRefreshUtil.setPullDownLabels(refreshView, context);
                currentPage = 0;
                // Clears the list so that the reloaded first page replaces the old rows.
                adapter.setData(null);
                loadSignIssueDetails();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                PullRefreshUtil.setPullUpLabels(refreshView, context);
                // Requests the currentPage left by the last successful page.
                loadSignIssueDetails();
            }
        });

        adapter = new SignIssueAdapter(this, null);
        plv_sign_coin.setAdapter(adapter);

        loadSignIssueDetails();
    }

    @Override
    protected void initData() {
    }

    private void loadSignIssueDetails() {
        UserInfo info = UserManager.getInstance().getUserInfo();
        // Without a logged-in user, no request is made and no loading indicator appears.
        if (info == null)
            return;
        tv_sign_coin_empty.setVisibility(View.GONE);
        showLoading();

        final Map<String, String> params = new HashMap<>();
        params.put("userId", info.getUserId());
        // Year and month are joined with no separator, giving six characters for a four-digit
        // year.
        params.put("operMonth", dateParts[0]+""+dateParts[1]);
        params.put("currentPage", String.valueOf(currentPage));
        params.put("pageSize", String.valueOf(PAGE_SIZE));

        // The request runs off the UI thread; results come back only as message codes.
        new Thread() {
            @Override
            public void run() {
                WlRequestHelper.request("ACActivity", "qrySignIssueDetailInfos", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        JSONObject obj = wlResponse.getResponseJSON();
                        try {
                            // Status 200 with the success code gives code 1 with the serialised
                            // list. Status 200 with any other code gives code 2 with the server
                            // message. A non-200 status or an exception falls through to code 3.
                            if (obj.optInt("statusCode") == 200) {
                                obj = obj.optJSONObject("resp");
                                if (AppConstants.SUCCESS_CODE.equals(obj.optString("code"))) {
                                    JSONArray array = obj.optJSONArray("signIssueList");
                                    // If signIssueList is missing, array is null, so the first
                                    // branch throws and the catch leads to code 3.
                                    sendWhatWithObject(1, !(array instanceof JSONArray) ? array.toString()
                                            : NBSJSONArrayInstrumentation.toString((JSONArray) array));
                                } else {
                                    sendWhatWithObject(2, obj.optString("msg"));
                                }
                                // Returning here skips the code 3 fallback below.
                                return;
                            }
                        } catch (Exception e) {
                        }
                        sendEmptyWhat(3);
                    }


                    @Override
                    public void onFailure(WLFailResponse wLFailResponse) {
                        // A transport failure becomes code 4, which is shown as a timeout.
                        sendEmptyWhat(4);
                    }
                }, "zh_CN", params);
            }
        }.start();
    }

    @OnClick(R.id.tv_sign_coin_date)
    public void onClickView(View view) {
        if (view.getId() == R.id.tv_sign_coin_date) {
            // 选择月份
            DatePickerDialog5 datePicker = new DatePickerDialog5(context);
            datePicker.setTitleText(getResources().getString(R.string.mileage_message_selected_date));
            // Opens the picker on the month currently shown.
            datePicker.setCurrentDate(dateParts[0] + "-" + dateParts[1]);
            datePicker.setOnDateSelectListener(new DatePickerDialog5.OnDateSelectListener() {
                @Override
                public void onDateSelected(String date, int type) {
                    // Expects the date as year-month split by a hyphen; dateParts[2] is left
                    // unchanged.
                    String[] parts = date.split("-");
                    dateParts[0] = parts[0];
                    dateParts[1] = parts[1];
                    tv_sign_coin_date.setText(String.format(getResources().getString(R.string.string_year_month), dateParts[0], dateParts[1]));
                    adapter.setData(null);
                    currentPage = 0;
                    loadSignIssueDetails();
                    plv_sign_coin.setMode(PullToRefreshBase.Mode.BOTH);
                }
            });
            // The picker is anchored to the date text and offset by the navigation bar height.
            datePicker.show(tv_sign_coin_date, 0, DeviceUtil.getNavigationBarHeight(this));
        }
    }

    @Override
    public void handleMessage2(Message message) {
        // After unbind clears the views, a late response is dropped here.
        if(plv_sign_coin==null){
            return;
        }
        // Ends the refresh animation and hides loading whatever the outcome.
        plv_sign_coin.onRefreshComplete();
        hideLoading();
        String error = null;
        switch (message.what) {
            case 1:
                try {
                    // If parsing fails, the exception is caught and the list stays as it was.
                    List<Map<String, Object>> data = JsonUtils.jsonArrayToList((String) message.obj);
                    // A first page with fewer than 20 rows is the last one, so only pull-down
                    // stays enabled. For example, 12 rows leave PULL_FROM_START and currentPage 1.
                    // An empty first page shows the empty text and keeps page 0.
                    if (currentPage == FIRST_PAGE) {
                        if (data != null && data.size()!=0) {
                            if (data.size() < PAGE_SIZE) {
                                tv_sign_coin_empty.setVisibility(View.GONE);
                                plv_sign_coin.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                currentPage++;
                                adapter.setData(data);
                            } else {
                                tv_sign_coin_empty.setVisibility(View.GONE);
                                plv_sign_coin.setMode(PullToRefreshBase.Mode.BOTH);
                                currentPage++;
                                adapter.setData(data);
                            }
                        } else {
                            tv_sign_coin_empty.setVisibility(View.VISIBLE);
                            plv_sign_coin.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        }
                    } else {
                        // Later pages are appended. If page 0 returned 20 rows and page 1 returns
                        // 5, currentPage becomes 2 and pull-up is turned off. An empty later page
                        // only turns off pull-up.
                        tv_sign_coin_empty.setVisibility(View.GONE);
                        if (data != null && data.size()!=0) {
                            if (data.size() < PAGE_SIZE) {
                                plv_sign_coin.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                currentPage++;
                                adapter.addData(data);
                            } else {
                                plv_sign_coin.setMode(PullToRefreshBase.Mode.BOTH);
                                currentPage++;
                                adapter.addData(data);
                            }
                        } else {
                            plv_sign_coin.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        }
                    }
                } catch (Exception e) {
                }
                break;
            case 2:
                error = (String) message.obj;
                // An empty server message falls back to the generic failure text.
                if (StringUtils.isEmpty(error)) error = getString(R.string.common_failed_tip);
                break;
            case 3:
                error = getString(R.string.common_failed_tip);
                break;
            case 4:
                error = getString(R.string.rf_net_time_out);
                break;
        }
        // Only codes 2 to 4 set error, so a dialog appears only for them.
        if (error != null) {
            DialogUtils.showMessage(context, error);
        }
    }

    private void initDefaultMonth() {
        // Fills the fields only when they are still unset, so a month already chosen is kept.
        if (dateParts[0] == null) {
            Calendar cd = Calendar.getInstance();

            // Calendar.MONTH is zero-based: a value of 2 becomes "3" and is padded to "03".
            int month = cd.get(Calendar.MONTH) + 1;
            String m = String.valueOf(month);
            if (m.length() == 1)
                m = "0" + m;

            int day = cd.getActualMaximum(Calendar.DAY_OF_MONTH);

            dateParts[0] = cd.get(Calendar.YEAR) + "";
            dateParts[1] = m;
            dateParts[2] = day + "";
        }
    }

    /**
     * This and the lifecycle overrides below only wrap the superclass call with NBS tracing hooks
     * and add no behaviour of their own.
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
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
