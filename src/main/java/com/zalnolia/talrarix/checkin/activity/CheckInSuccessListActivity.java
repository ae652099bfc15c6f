/*
 * Shows the outcome of a check-in as an expandable list with one group per result segment and one
 * child row per passenger. Both presenter and adapter receive this activity and call back into its
 * CheckInResultView methods. The list travels as JSON under one preference key: start() writes it,
 * handleIntent reads it back and clears it. Cancelling runs updateResultProgress, then the
 * presenter, then showResultDetails, then removePassenger. Cancelling from a boarding pass screen
 * comes back through onActivityResult using the indices stored by showBoardingPassResult. Leaving
 * the page always goes through onBackPressed, which hands navigation to
 * ActivityNavigator.jumpByCode.
 */
package com.zalnolia.talrarix.checkin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.checkin.CheckInSuccessPresenter;
import app.checkin.analytics.CheckInTracker;
import app.checkin.ui.CheckInResultView;

import butterknife.BindView;

import com.talrarix.base.model.checkin.CheckInBPModel;
import com.talrarix.base.model.checkin.CheckInBPPassengerModel;
import com.talrarix.base.model.checkin.CheckInResultModel;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.checkin.adapter.CheckInSuccessListAdapter;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.PreferenceUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.model.CheckInChoseSeatTravelQueryModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.travelservice.checkin_choseseat.activity.CheckInChoseSeatTravelListActivity;
import com.zalnolia.talrarix.travelservice.checkin_choseseat.activity.CheckInChoseSeatTravelQueryActivity;

import app.user.UserSession;

import java.util.List;

@NBSInstrumented
public class CheckInSuccessListActivity extends MvpBaseActivity<CheckInSuccessPresenter> implements CheckInResultView {

    @BindView(R.id.elv_checkin_success_list)
    public ExpandableListView elv_checkin_success_list;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;

    /**
     * Parsed from preferences in handleIntent, and scanned for an EDI flag before any passenger is
     * removed.
     */
    private List<CheckInResultModel> resultList;
    private CheckInSuccessListAdapter adapter;
    /**
     * Group and child position of the passenger whose boarding pass was opened last, kept so a
     * cancel reported by that screen can remove the same row.
     */
    private int pendingGroupIndex;
    private int pendingChildIndex;
    /**
     * Starts true in handleIntent and turns false after the first boarding pass launch, so only
     * that first launch is told it is the first.
     */
    private boolean firstLoad;

    @Override
    protected int getLayoutId4() {
        return R.layout.ac_activity_checkin_success_list;
    }

    @Override
    protected void handleIntent(Intent data) {
        this.pageName = "ZJE1";
        AnalyticsUtils.trackEventAsync("ZJKEY15");

        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.ac_checkin_credentials));

        // The presenter is attached before the adapter exists, so it is ready when adapter
        // callbacks reach this view.
        presenter = new CheckInSuccessPresenter();
        presenter.attachView(this);
        firstLoad = true;
        // Emptying the key after reading means a later open that skips start() parses an empty
        // string instead of this stale list.
        String resultKey = PreferenceUtils2.getString("key.of.checkin.boarding.pass", "");
        resultList = JsonUtils.parseArrayList(resultKey, CheckInResultModel.class);
        PreferenceUtils2.putString("key.of.checkin.boarding.pass", "");
        // The footer is added before setAdapter, which older ListView versions require.
        View footView = LayoutInflater.from(this).inflate(R.layout.ac_item_no_foot2, null);
        elv_checkin_success_list.addFooterView(footView);
        adapter = new CheckInSuccessListAdapter(this, resultList, this);
        elv_checkin_success_list.setAdapter(adapter);
        // Returning true consumes every group click, so with the expand loop below every segment
        // stays open.
        elv_checkin_success_list.setOnGroupClickListener((parent, v, groupPosition, id)
                -> {
            return true;
        });
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            elv_checkin_success_list.expandGroup(i, false);
        }
        // The alert shows for any count other than one, including zero groups.
        if (adapter.getGroupCount() != 1) {
            DialogUtils.showAlertMessage(this, getString(R.string.ac_list_checkin_success));
        }

        AnalyticsUtils.trackCustomEvent(6);
        CheckInTracker.logMultiPersonCheckInSuccess(data,resultList);
        // Reports page load time in seconds under the check-in result page label.
        AnalyticsUtils.trackEventWithBuilderLabel("PageLoad_Timing",
                "办理值机", "PageLoad_Timing", "4_值机结果页", getElapsedSeconds());
    }

    /**
     * Used as a method reference for dialog callbacks.
     */
    private void goBack() {
        onBackPressed();
    }

    private void confirmRemove(int groupPosition, int childPosition) {
        removePassenger(groupPosition, childPosition);
    }

    /**
     * The list goes through preferences as JSON rather than as an intent extra. entranceFrom is
     * copied from the caller's own intent, so it is null when the caller had none.
     */
    public static void start(AppCompatActivity activity, List<CheckInResultModel> resultModelList) {
        PreferenceUtils2.putString("key.of.checkin.boarding.pass", JsonUtils.toJsonString(resultModelList));
        Intent intent = new Intent(activity, CheckInSuccessListActivity.class);
        intent.putExtra("entranceFrom", activity.getIntent().getStringExtra("entranceFrom"));
        activity.startActivity(intent);
    }

    @Override
    public void showCheckInResult(CheckInResultModel data, String code) {
        CheckInTracker.logMultiPersonCheckInError(data,code);
    }

    @Override
    public void showBoardingPassResult(CheckInBPModel data, String isEdi, int groupPosition, int childPosition) {
        AnalyticsUtils.trackEventSimple("CheckIn_Click", "Multi-personCheckInPage", "Multi-personCheckInPage_Click", "电子登机牌");
        pendingGroupIndex = groupPosition;
        pendingChildIndex = childPosition;
        data.setEdiFlag(isEdi);
        CheckInBoardingPassActivity.launchWithOptions(this, data, true, firstLoad, true);
        firstLoad = false;
    }

    @Override
    public void showResultDetails(CheckInResultModel model, int groupPosition, int childPosition) {
        CheckInTracker.logMultiPersonCancelSuccess(model);
        for (int i = 0; i < resultList.size(); i++) {
            if ("true".equals(resultList.get(i).getEdiFlag())) {
                DialogUtils.showAlertMessageWithCallback(this, getString(R.string.ac_list_checkin_cancel), this::goBack);
                return;
            }
        }
        DialogUtils.showAlertMessageWithCallback(this, getString(R.string.ac_list_checkin_cancel), () -> {
            confirmRemove(groupPosition, childPosition);
        });
    }

    @Override
    public void showResultError(String name, String certNo, String flightNum) {
        if (UserSession.isLogin()) {
            CheckInChoseSeatTravelQueryModel chseatModel = new CheckInChoseSeatTravelQueryModel();
            chseatModel.setPassengerName(name);
            chseatModel.setCertNO(certNo);
            chseatModel.setFlightNum(flightNum);
            chseatModel.setAreaCode(UserSession.getAreaCode());
            chseatModel.setMobileNO(UserSession.getPhone());
            CheckInChoseSeatTravelListActivity.startWithQuery(self(), chseatModel);
        } else {
            CheckInChoseSeatTravelQueryActivity.launch(self(), false);
        }
    }

    @Override
    public void showResultEmpty() {
        if (UserSession.isLogin()) {
            CheckInChoseSeatTravelListActivity.start(self());
        } else {
            CheckInChoseSeatTravelQueryActivity.launch(self(), false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 22 and the "cencel" extra true removes the pending
        // passenger. Anything else leaves the list as it is.
        if (resultCode != RESULT_OK) return;
        if (requestCode == 22 && data != null) {
            boolean iscencel = data.getBooleanExtra("cencel", false);
            if (iscencel) {
                removePassenger(pendingGroupIndex, pendingChildIndex);
            }
        }
    }

    @Override
    public void onBackPressed() {
        ActivityNavigator.jumpByCode(this);
    }

    /**
     * 0e-cps取消成功，派出列表中的旅客
     *
     * @param groupPosition 分段所在位置
     * @param childPosition 旅客所在位置
     */
    public void removePassenger(int groupPosition, int childPosition) {

        // If any result carries the EDI flag, the page is left instead of edited, matching the
        // check in showResultDetails.
        for (int i=0;i<resultList.size();i++) {
            if ("true".equals(resultList.get(i).getEdiFlag())) {
                onBackPressed();
                return;
            }
        }

        List<CheckInResultModel> groupList = adapter.getGroups();
        // With valid indices, more than one group and a split number above one, the page is left.
        // For example, two groups with split number "2" trigger onBackPressed.
        if (groupPosition < groupList.size() && childPosition < groupList.get(groupPosition).getPassengers().size()) {
            int splitNum = TextHelper.parseIntOrZero(groupList.get(groupPosition).getSplitNum());
            if (groupList.size() > 1 && splitNum > 1) {
                onBackPressed();
                return;
            }
        }
        // An emptied group is dropped, and once no group is left the page closes.
        groupList.get(groupPosition).getPassengers().remove(childPosition);
        if (groupList.size() <= groupPosition || groupList.get(groupPosition).getPassengers().size() == 0) {//分段没了，或者分段中没乘机人，分段移除
            groupList.remove(groupPosition);
            if (groupList.size() == 0) {//没分段了，退出
                onBackPressed();
                return;
            }
        }
        // Handing the edited list back and notifying makes the ExpandableListView redraw without
        // the removed row.
        adapter.setGroups(groupList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateResultProgress(int groupPosition, int childPosition) {
        if (getImmersionEnabled()) return;
        AnalyticsUtils.trackEventSimple("CheckIn_Click", "Multi-personCheckInPage", "Multi-personCheckInPage_Click", "取消值机");
        AnalyticsUtils.trackEventAsync("ZJKEY17");
        AnalyticsUtils.trackEventAsync("ZJKEY20");
        AnalyticsUtils.trackEventAsync("ZJKEY21");

        DialogInfoModel dialogInfoModel = new DialogInfoModel(getString(R.string.ac_checkin_sure_cancel), getString(R.string.ac_yes), getString(R.string.ac_no));
        DialogUtils.showConfirm(this, dialogInfoModel, new DialogConfirmFragment.ConfirmListener() {
            @Override
            public void onConfirm() {
                if (resultList != null && !resultList.isEmpty()) {
                    // Logs the first result's origin and destination city names joined by a
                    // hyphen.
                    AnalyticsUtils.trackEventWithValue("ZJKEY22", AppConfigHolder.getAppConfig().getCityName(resultList.get(0).getOrg()) + "-" + AppConfigHolder.getAppConfig().getCityName(resultList.get(0).getDst()));
                }

                // Looks up the passenger by the same indices the adapter passed in, and only a
                // passenger whose code is the string "00000000" is sent to the presenter.
                CheckInBPPassengerModel passengerModel = resultList.get(groupPosition).getPassengers().get(childPosition);
                if ("00000000".equals(passengerModel.getCode())) {
                    presenter.cancelCheckIn(resultList.get(groupPosition), passengerModel, groupPosition, childPosition);
                }

            }

            @Override
            public void cancel() {

            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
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
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // Start and stop are reported to the application state monitor before the super call.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
