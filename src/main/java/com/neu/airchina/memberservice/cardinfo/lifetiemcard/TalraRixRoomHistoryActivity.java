/*
 * Lets a member query voucher usage history for one type over a chosen date range. initViews picks
 * two or four voucher types from the "all" intent extra, sets up the list, presets the range and
 * builds the tab strip. A tab click only changes the selected type and clears the list. The date
 * labels open a calendar picker whose result updates the range, and the query button calls
 * loadHistory. loadHistory checks the range, clears historyList and queries the server on a pool
 * thread; dispatchMessage then shows a copy of the rows if the reply's type is still the selected
 * one.
 */
package com.neu.airchina.memberservice.cardinfo.lifetiemcard;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseButterknifeActivity;
import com.neu.airchina.calendar.activity.RoomSelectCanlendarActivity;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.MessageHandler;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ThreadPool;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.memberservice.cardinfo.lifetiemcard.adapter.TalraRixRoomHistoryAdapter;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.ui.magicindicator.MagicIndicator;
import indicator.IndicatorHelper;
import navigator.CommonNavigator;
import navigatorapi.IndicatorAdapter;
import navigatorapi.IPagerIndicator;
import navigatorapi.IPagerTitleView;
import indicators.LinePagerIndicator;
import com.talrarix.base.common.indicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import com.talrarix.base.common.indicator.buildins.commonnavigator.titles.SimplePagerTitleView;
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

@NBSInstrumented
public class TalraRixRoomHistoryActivity extends BaseButterknifeActivity implements MessageHandler {

    /**
     * Request codes for the calendar picker. onActivityResult uses them to tell which end of the
     * range the picked date belongs to.
     */
    public static final int REQUEST_FROM_DATE = 111;
    public static final int REQUEST_TO_DATE = 112;

    @BindView(R.id.tv_room_his_from_date)
    public TextView tv_room_his_from_date;
    @BindView(R.id.tv_room_his_to_date)
    public TextView tv_room_his_to_date;
    @BindView(R.id.recycle_coupon)
    public RecyclerView recycle_coupon;
    @BindView(R.id.magic_indicator_member_equity)
    public MagicIndicator magic_indicator_member_equity;

    private String[] tabNames;
    private String[] typeCodes;
    /**
     * Matches typeCodes[0] in both tab sets, so the default type agrees with the first tab, which
     * is the one titled at start.
     */
    private String selectedType = "LF";
    /**
     * Filled by the request callback and copied into the adapter by dispatchMessage. It is cleared
     * at the start of each query.
     */
    private List<Map<String, Object>> historyList;
    private TalraRixRoomHistoryAdapter adapter;
    private IndicatorHelper indicatorHelper;

    private UserInfo userInfo;
    private String fromDate;
    private String toDate;
    /**
     * Set once to the initial end date and passed as the upper limit to both pickers.
     */
    private String maxDate;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_layout_talrarix_room_history;
    }

    @Override
    protected int getTitleResId() {
        return R.string.talrarix_room_history;
    }

    @Override
    protected void initViews() {
        // When the extra is true there are four types, otherwise two. The first two are the same
        // in both cases.
        boolean hasCoupon = getIntent().getBooleanExtra("all", false);
        if (hasCoupon) {
            tabNames = new String[]{getString(R.string.first_cabin_room),
                    getString(R.string.business_room),
                    getString(R.string.first_upgrade_coupon),
                    getString(R.string.business_upgrade_coupon)};
            // Each code sits at the same index as its tab name. The tab click handler reads both
            // arrays with one index.
            typeCodes = new String[]{"LF", "LC", "UO", "UI"};
        } else {
            tabNames = new String[]{getString(R.string.first_cabin_room),
                    getString(R.string.business_room)};
            typeCodes = new String[]{"LF", "LC"};
        }
        historyList = new ArrayList<>();
        adapter = new TalraRixRoomHistoryAdapter(R.layout.item_talrarix_room_history, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle_coupon.setLayoutManager(layoutManager);
        DividerItemDecoration linearLayoutItemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        Drawable drawable_linear = ContextCompat.getDrawable(context, R.drawable.line_recycler_view_1);
        linearLayoutItemDecoration.setDrawable(drawable_linear);
        recycle_coupon.addItemDecoration(linearLayoutItemDecoration);
        recycle_coupon.setAdapter(adapter);
        // The title of the first tab, matching the default selectedType.
        adapter.setTitle(tabNames[0]);
        adapter.bindToRecyclerView(recycle_coupon);
        View firstView = getLayoutInflater().inflate(R.layout.empty_view_text, null);
        TextView tv_firstView = firstView.findViewById(R.id.tv_empty_view);
        tv_firstView.setText(R.string.has_no_history);
        adapter.setEmptyView(firstView);
        userInfo = UserManager.getInstance().getUserInfo();
        // The end date defaults to the current date in DATE_FORMAT, and the start date to that
        // date shifted by -1 through DateUtils.shiftDate. Both are displayed formatted, and no
        // query runs until the button is pressed.
        toDate = DateUtils.getCurrentDate(DateUtils.DATE_FORMAT);
        fromDate = DateUtils.shiftDate(toDate, -1);
        setDateText(tv_room_his_from_date, fromDate);
        setDateText(tv_room_his_to_date, toDate);
        maxDate = toDate;
        // Built last because its click handlers use tabNames, typeCodes and adapter, which are set
        // up above.
        initIndicator();
    }

    @Override
    protected void initData() {

    }

    /**
     * Each date label opens the picker seeded with its current value. The query button fetches the
     * selected type for the current range.
     */
    @OnClick({R.id.tv_room_his_from_date, R.id.tv_room_his_to_date, R.id.btn_qry})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_room_his_from_date:
                Intent intent1 = new Intent(this, RoomSelectCanlendarActivity.class);
                // Both pickers get the same fixed lower bound and maxDate as the upper bound,
                // which is the initial end date.
                intent1.putExtra("minDate", "2019-01-01");
                intent1.putExtra("maxDate", maxDate);
                intent1.putExtra("startDate", fromDate);
                intent1.putExtra("autoBack", true);
                startActivityForResult(intent1, REQUEST_FROM_DATE);
                break;
            case R.id.tv_room_his_to_date:
                Intent intent2 = new Intent(this, RoomSelectCanlendarActivity.class);
                intent2.putExtra("minDate", "2019-01-01");
                intent2.putExtra("maxDate", maxDate);
                intent2.putExtra("startDate", toDate);
                intent2.putExtra("autoBack", true);
                startActivityForResult(intent2, REQUEST_TO_DATE);
                break;
            case R.id.btn_qry:
                loadHistory(selectedType);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick leaves both dates unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {

            case REQUEST_FROM_DATE:
                // Both pickers return the date under the same extra key. Changing a date does not
                // rerun the query.
                fromDate = data.getStringExtra("start_off_date");
                setDateText(tv_room_his_from_date, fromDate);
                break;
            case REQUEST_TO_DATE:
                toDate = data.getStringExtra("start_off_date");
                setDateText(tv_room_his_to_date, toDate);
                break;
            default:
                break;
        }
    }

    /**
     * Converts a stored date string into display text. The fields keep the raw string, which is
     * what gets sent to the server.
     */
    public void setDateText(TextView textView, String dateText) {
        textView.setText(DateUtils.formatDisplayDate(dateText, this));
    }

    private void loadHistory(final String voucherType) {
        if (!loadingVisible) {
            return;
        }
        // A start date after the end date shows a message and sends no request. Equal dates pass,
        // for example when both ends are the same day.
        if (DateUtils.compareDates(fromDate, toDate) > 0) {
            DialogUtils.showMessage(context, getString(R.string.activity_mileage_message_start_is_little));
            return;

        }

        if (userInfo == null) {
            return;
        }
        // Cleared on the main thread before the request, so the callback's addAll leaves only this
        // reply's rows.
        historyList.clear();
        showLoading();
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("memberNumber", userInfo.getZiYinNo());
                paramsMap.put("crmMemberId", userInfo.getmId());
                paramsMap.put("voucherType", voucherType);
                // The range is read when the pool task runs, not when loadHistory is called.
                paramsMap.put("startDate", fromDate);
                paramsMap.put("endDate", toDate);
                WlRequestHelper.request("ACMemberInfo", "txnyspwsQuery", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        JSONObject responseJSON = wlResponse.getResponseJSON();
                        if (responseJSON.optInt("statusCode") == 200) {
                            JSONObject resp_et = responseJSON.optJSONObject("resp");

                            // Only this exact code leads to parsing the infos array. Any other
                            // code shows the server's msg text instead.
                            if ("00000000".equals(resp_et.optString("code"))) {
                                JSONArray infosArray = resp_et.optJSONArray("infos");
                                // Rows are appended to historyList on the callback thread, after
                                // it was emptied in loadHistory.
                                historyList.addAll(JsonUtils.jsonToList(!(infosArray instanceof JSONArray) ? infosArray.toString()
                                        : NBSJSONArrayInstrumentation.toString(infosArray)));
                                // The type goes along as msg.obj so that a reply for a tab the
                                // user has already left can be dropped.
                                sendWhatWithObject(1, voucherType);
                            } else {
                                sendWhatWithObject(2, resp_et.optString("msg"));
                            }
                        } else {
                            sendEmptyWhat(2);
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        sendEmptyWhat(4);
                    }
                }, "zh_CN", paramsMap);
            }
        });
    }

    /**
     * Handles the reply side of loadHistory and hides the loading indicator before looking at the
     * message code.
     */
    @Override
    protected void dispatchMessage(Message msg) {
        hideLoading();
        switch (msg.what) {
            case 1:
                String type = (String) msg.obj;
                // Example: the user queries "LF", then switches to the "LC" tab before the reply
                // arrives. The reply carries "LF", which differs from selectedType, so the list
                // stays empty as the tab click left it.
                if (selectedType.equals(type)) {
                    // A copy is passed rather than historyList itself, which loadHistory clears
                    // and the next reply refills.
                    adapter.setNewData(new ArrayList<>(historyList));
                }
                break;
            case 2:

                String error = (String) msg.obj;
                // Replaces an empty or absent server message with the generic failure text.
                if (StringUtils.isEmpty(error)) {
                    error = getString(R.string.common_failed_tip);
                }
                DialogUtils.showMessage(context, error);
                break;
            case 4:

                DialogUtils.showMessage(this, getString(R.string.common_failed_tip));
                break;
        }
    }

    /**
     * Builds the tab strip from tabNames. Each tab's click handler captures its own index and
     * reads tabNames and typeCodes with it.
     */
    public void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode is off for the four-tab set and on for the two-tab set.
        if (tabNames.length > 2) {
            commonNavigator.setAdjustMode(false);
        } else {
            commonNavigator.setAdjustMode(true);
        }
        // Copied into a final local for the anonymous adapter's getCount.
        final int size = tabNames.length;
        commonNavigator.setAdapter(new IndicatorAdapter() {
            @Override
            public int getCount() {
                return size;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView colorTitleView = new ColorTransitionPagerTitleView(context);
                colorTitleView.setNormalColor(Color.BLACK);
                colorTitleView.setSelectedColor(getResources().getColor(R.color.red_B100E));
                colorTitleView.setText(tabNames[index]);
                colorTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NBSActionInstrumentation.onClickEventEnter(view, this);
                        // Switching tabs does not query. It sets the type, moves the indicator,
                        // retitles the list and clears it, so the user must press the query button
                        // again.
                        selectedType = typeCodes[index];
                        indicatorHelper.handlePageSelected(index, true);
                        adapter.setTitle(tabNames[index]);
                        adapter.setNewData(null);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                return colorTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(1);
                linePagerIndicator.setColors(getResources().getColor(R.color.red_B100E));
                return linePagerIndicator;
            }
        });

        // The click handlers read indicatorHelper only when a tab is clicked, so assigning it
        // here, after the navigator adapter is created, is enough.
        indicatorHelper = new IndicatorHelper(magic_indicator_member_equity);
        magic_indicator_member_equity.setNavigator(commonNavigator);
    }

    /**
     * Like the other lifecycle overrides below, this only wraps the superclass call with
     * tracing-agent hooks and adds no behavior.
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

public NBSTraceUnit _nbs_trace;
}
