/*
 * Lets the user pick the coupons of one ticket to change. The travel model and selectIndex arrive
 * through the intent, and the coupons are shown in a permanently expanded list through
 * ChangeDateAdapter, whose selection changes enable or disable the confirm button. On confirm
 * there are three routes. The page asks MileageChangeDatePresenter for mileage availability, which
 * answers through openMileageCalendar. Or it builds a new model filtered to the selected coupons
 * and then either revalidates it through ChangeDateFlow or opens the calendar page for a result.
 * The lifecycle overrides wrap the super calls with NBS instrumentation.
 */
package com.zalnolia.talrarix.changedate.normal.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.changedate.mileage.activity.MileageChangeDateCalenderActivity;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.model.changedate.ChangeDateTravelModel;
import com.zalnolia.talrarix.model.changedate.MileageChangeDateAvailabilityModel;
import com.zalnolia.talrarix.model.changedate.TicketCouponListBean;

import app.changedate2.ChangeDateFlow;

import app.ticket.changedate.MileageChangeDatePresenter;

import changedate.ChangeDateAdapter;

import contract.ChangeDateSelectSengmentView;

@NBSInstrumented
public class ChangeDateSelectSengmentActivity extends MvpBaseActivity<MileageChangeDatePresenter>
        implements ChangeDateSelectSengmentView {

    @BindView(R.id.recycler_view_refund_select_person)
    ExpandableListView recycler_view_refund_select_person;
    @BindView(R.id.btn_refund_select_sengment)
    Button btn_refund_select_sengment;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;

    /**
     * The adapter owns the selection state. travelModel is the model received in the intent, and
     * on confirm a new model is filled from it.
     */
    private ChangeDateAdapter segmentAdapter;
    private ChangeDateTravelModel travelModel;
    private String registerNumber;

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_change_date_select_sengment;
    }

    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string
                .navigation_title_change_date));
        // Read from getIntent() rather than the intent parameter. jfptOrderNo is not cached and is
        // read again when it is needed.
        registerNumber = getIntent().getStringExtra("registerNumber");
        presenter = new MileageChangeDatePresenter();
        presenter.attachView(this);
        recycler_view_refund_select_person.setOnGroupClickListener(ChangeDateSelectSengmentActivity::onGroupClick);
        recycler_view_refund_select_person.setDivider(null);
        recycler_view_refund_select_person.setChildDivider(null);
        travelModel = (ChangeDateTravelModel) intent.getSerializableExtra("model");
        // selectIndex defaults to -1 when absent. The person page sends -1, 0, or the coupon index
        // chosen in its dialog.
        segmentAdapter = new ChangeDateAdapter(this, travelModel, intent.getIntExtra("selectIndex", -1));
        // Selection changes drive the enabled state of the confirm button.
        segmentAdapter.setOnSelectionChangedListener(this::setConfirmEnabled);
        recycler_view_refund_select_person.setAdapter(segmentAdapter);
        recycler_view_refund_select_person.setOnChildClickListener(this::onChildClick);

        // Expands every group without animation, and because onGroupClick consumes group taps, the
        // groups stay expanded.
        for (int i = 0; i < segmentAdapter.getGroupCount(); i++) {
            recycler_view_refund_select_person.expandGroup(i, false);
        }
        // A ticket with a single coupon is preselected at group 0, child 0.
        if (travelModel.getTicketCouponList().size() == 1) {
            segmentAdapter.toggleSelection(0, 0);
        }
        // The second page's timing event is sent after the list is set up.
        AnalyticsUtils.trackEventWithBuilderLabel("PageLoad_Timing", "\u5ba2\u7968\u53d8\u66f4", "PageLoad_Timing",
                "2_\u5ba2\u7968\u53d8\u66f4\u8be6\u60c5\u9875", getElapsedSeconds());
    }

    private void setConfirmEnabled(boolean isSelected) {
        btn_refund_select_sengment.setEnabled(isSelected);
    }

    /**
     * Returning true marks the child click as handled after the selection is toggled.
     */
    private boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        segmentAdapter.toggleSelection(groupPosition, childPosition);
        return true;
    }

    // Consumes group clicks so the groups cannot be collapsed
    private static boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;
    }

    /**
     * Does nothing when no segment is selected, even if the button was somehow clicked.
     */
    @OnClick(R.id.btn_refund_select_sengment)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_refund_select_sengment:
                if (!segmentAdapter.hasSelection()) {
                    return;
                }

                // In this branch the result arrives later through openMileageCalendar.
                if (segmentAdapter.isJfptSelected()) {
                    presenter.queryMileageAvailability(registerNumber, getIntent().getStringExtra("jfptOrderNo"), travelModel.getTicketNumber());
                } else {
                    // A two-element array of coupon numbers. When the second element is -1 the
                    // model is revalidated; otherwise the calendar page opens.
                    int[] selectedCouponNumbers = segmentAdapter.getSelectedCouponNumbers();
                    ChangeDateTravelModel model = new ChangeDateTravelModel();
                    model.setRegisterNumber(registerNumber);
                    model.convertSelectTravel(travelModel);
                    model.filterTicketCoupon(selectedCouponNumbers[0], selectedCouponNumbers[1]);

                    // Finds the index of the coupon whose number string equals the first selected
                    // number, or keeps 0 if none matches; when several match, the last one wins.
                    // For example, with coupon numbers "1" and "2" and a first selection of 2,
                    // selectPosition becomes 1.
                    int selectPosition = 0;
                    for (int i = 0; i < model.getTicketCouponList().size(); i++) {
                        if (String.valueOf(selectedCouponNumbers[0]).equals(((TicketCouponListBean) model.getTicketCouponList().get(i)).getCouponNumber())) {
                            selectPosition = i;
                        }
                    }
                    if (selectedCouponNumbers[1] == -1) {
                        // The flag is set only on the revalidation path, just before the model is
                        // handed to ChangeDateFlow.
                        model.setFlag("1");
                        ChangeDateFlow.revalidateTicket(self(), model, selectPosition);
                    } else {
                        // Here selectedCouponNumbers[1] is not -1, so the mode argument evaluates
                        // to 2.
                        ChangeDateSelectCalenderActivity.startForResult(this, model, selectedCouponNumbers[1] == -1 ? 1 : 2, selectPosition, true);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void openMileageCalendar(MileageChangeDateAvailabilityModel model) {
        MileageChangeDateCalenderActivity.start(this, model, true, "1");
    }

    /**
     * The model is stored as a Serializable extra, which handleIntent reads back with
     * getSerializableExtra.
     */
    public static void start(Context context, ChangeDateTravelModel model, String registerNumber, String jfptOrderNo, int selectIndex) {
        Intent intent = new Intent(context, ChangeDateSelectSengmentActivity.class);
        intent.putExtra("model", model);
        intent.putExtra("selectIndex", selectIndex);
        intent.putExtra("registerNumber", registerNumber);
        intent.putExtra("jfptOrderNo", jfptOrderNo);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so the base class's creation work is traced.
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
        // The start is reported before super runs. onStop reports the stop the same way, with no
        // end hook.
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
