/*
 * Shows the details of one coupon send mission, identified by the missionId extra set in start.
 * handleIntent stores the id and the presenter, and refreshData hides the content and asks the
 * presenter for that id. The presenter answers through showCouponDetailInfo, which fills every row
 * from the details model and makes the content visible again. The receiving-user row opens a list
 * screen with the users passed alongside the details.
 */
package com.zalnolia.talrarix.toolkit.coupon.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.talrarix.base.common.layout.TextLayout;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.model.toolkit.ToolkitCouponHistoryDetailsModel;
import com.zalnolia.talrarix.model.toolkit.ToolkitCouponUserModel;

import app.coupon.CouponUsageDetailPresenter;
import coupon.CouponDetailPresenter;
import coupon.CouponDetailView;

import java.util.ArrayList;

@NBSInstrumented
public class ToolkitCouponHistoryDetailsActivity extends ActionBarActivity<CouponDetailPresenter> implements CouponDetailView {

    @BindView(R.id.tl_is_push)
    TextLayout tlIsPush;
    @BindView(R.id.tl_push_time)
    TextLayout tlPushTime;
    @BindView(R.id.tl_push_text)
    TextLayout tlPushText;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tl_activity_code)
    TextLayout tlActivityCode;
    @BindView(R.id.tl_batch_number)
    TextLayout tlBatchNumber;
    @BindView(R.id.tl_provisioning_status)
    TextLayout tlProvisioningStatus;
    @BindView(R.id.tl_receiving_user)
    TextLayout tlReceivingUser;

    /**
     * Id passed by the history list as the row's ID. It may be null if the extra is absent, and it
     * is sent unchanged to the presenter.
     */
    private String missionId;

    public static void start(AppCompatActivity activity, String missionId) {
        Intent intent = new Intent(activity, ToolkitCouponHistoryDetailsActivity.class);
        intent.putExtra("missionId", missionId);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_toolkit_coupon_history_details;
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.toolkit_coupon_usage_details_title);
        missionId = intent.getStringExtra("missionId");
        // No request starts here; loading is done in refreshData.
        presenter = new CouponUsageDetailPresenter();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showCouponDetailInfo(ToolkitCouponHistoryDetailsModel details, ArrayList<ToolkitCouponUserModel> users) {
        // When IF_SEND_PUSH equals "1", the push row reads Yes and the push time and text rows are
        // shown. Any other value gives No and hides those rows, though their text is still set
        // below.
        if (StringUtils.contentEquals2(details.getIF_SEND_PUSH(), "1")) {
            tlIsPush.setTextText(getString(R.string.yes));
            tlPushTime.setVisibility(View.VISIBLE);
            tlPushText.setVisibility(View.VISIBLE);
        } else {
            tlIsPush.setTextText(getString(R.string.no));
            tlPushTime.setVisibility(View.GONE);
            tlPushText.setVisibility(View.GONE);
        }

        // Type code and type name are joined with no separator, so code "A1" and name "Gift" give
        // "A1Gift". If either getter returns null, Java string joining shows the word "null" in
        // its place.
        tvContent.setText(details.getTYPE_CODE() + details.getTYPE_NAME_CN());
        tlActivityCode.setTextText(details.getACTIVITY_CODE());
        tlBatchNumber.setTextText(details.getBATCH_CODE());

        // SEND_STATUS "1", "2" and "3" map to the complete, partial failure and send failed
        // strings, each with its own colour. Any other value empties the text and leaves the
        // colour as it was.
        if (StringUtils.contentEquals2(details.getSEND_STATUS(), "1")) {
            tlProvisioningStatus.setTextText(getString(R.string.complete));
            tlProvisioningStatus.setTextColor(ResourceUtils.getColor2(R.color.color_047EBE));
        } else if (StringUtils.contentEquals2(details.getSEND_STATUS(), "2")) {
            tlProvisioningStatus.setTextText(getString(R.string.partial_failure));
            tlProvisioningStatus.setTextColor(ResourceUtils.getColor2(R.color.text_FFAC02));
        } else if (StringUtils.contentEquals2(details.getSEND_STATUS(), "3")) {
            tlProvisioningStatus.setTextText(getString(R.string.send_failed));
            tlProvisioningStatus.setTextColor(ResourceUtils.getColor2(R.color.text_FF4E00));
        } else {
            tlProvisioningStatus.setTextText("");
        }

        tlPushTime.setTextText(details.getPUSH_START_TIME());
        tlPushText.setTextText(details.getPUSH_CONTENT());
        // Shows TOTAL_NUM followed by the person string, so 12 gives "12" plus that suffix. The
        // click hands the users list received with these details to the next screen.
        tlReceivingUser.setTextText(details.getTOTAL_NUM() + getString(R.string.person));
        tlReceivingUser.setTextClickListener(view -> openReceivingUsers(users, view));
        // Made visible last, so the screen appears only once every row is filled; refreshData
        // hides it again before reloading.
        contentView2.setVisibility(View.VISIBLE);
    }

    /**
     * Passes the list as is to the receive-user screen's start.
     */
    private void openReceivingUsers(ArrayList users, View view) {
        ToolkitCouponReceiveUserActivity.start(self(), users);
    }

    /**
     * Hides the content while the presenter reloads the mission, so stale rows stay hidden until
     * showCouponDetailInfo runs again.
     */
    @Override
    protected void refreshData() {
        contentView2.setVisibility(View.GONE);
        presenter.loadCouponDetail(missionId);
    }

    /**
     * Same tracing calls around the lifecycle methods as in the other coupon screens.
     */
    @Override
    public void onCreate(Bundle bundle) {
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
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
