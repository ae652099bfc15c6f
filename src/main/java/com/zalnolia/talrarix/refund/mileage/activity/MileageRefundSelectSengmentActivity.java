/*
 * Shows the selected passengers and their flight segments in an always-expanded list and submits
 * them for a refund check. start passes the model through the intent, and handleIntent builds the
 * list and footer from it. On confirm, checkAndSubmit rejects passengers whose segment counts
 * differ, logs the click and asks the presenter to check the refund. The presenter answers through
 * onConnectInfoChosen, which opens the refund info screen with the same model and the chosen
 * contact info.
 */
package com.zalnolia.talrarix.refund.mileage.activity;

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

import app.refund.MileageRefundSelectSengmentView;

import butterknife.BindView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.model.refund.mileage.MileageRefundConnectInfo;
import com.zalnolia.talrarix.model.refund.mileage.MileageRefundPersonModel;

import app.refund2.MileageRefundCheckPresenter;

import app.ui.refund.MileageRefundAdapter;

import refund.tracking.RefundTracker;

@NBSInstrumented
public class MileageRefundSelectSengmentActivity extends MvpBaseActivity<MileageRefundCheckPresenter> implements MileageRefundSelectSengmentView {
    /**
     * Read from the intent in handleIntent; its selected ticket list drives both the adapter and
     * the segment check.
     */
    private MileageRefundPersonModel personModel;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.recycler_view_refund_select_person)
    ExpandableListView recycler_view_refund_select_person;
    public MileageRefundAdapter adapter;

    /**
     * The model travels as a Serializable extra, so the new screen works on its own copy and its
     * changes do not reach the caller's object.
     */
    public static void start(Context context, MileageRefundPersonModel personModel) {
        Intent intent = new Intent(context, MileageRefundSelectSengmentActivity.class).putExtra("model", personModel);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId4() {
        return R.layout.activity_mileage_refund_select_sengment;
    }

    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.string_mileage_refund));
        personModel = (MileageRefundPersonModel) intent.getSerializableExtra("model");
        presenter = new MileageRefundCheckPresenter();
        presenter.attachView(this);
        recycler_view_refund_select_person.setOnGroupClickListener((parent, v, groupPosition, id) -> onGroupClick(parent, v, groupPosition, id));
        recycler_view_refund_select_person.setDivider(null);
        recycler_view_refund_select_person.setChildDivider(null);
        // The adapter gets only the selected passengers, not all ticket infos.
        adapter = new MileageRefundAdapter(this, personModel.getSelectRefundTicketInfos());
        View view = getLayoutInflater().inflate(R.layout.footer_select_segment, null);
        // The footer's add button is hidden here; only confirm and the optional tips are used.
        view.findViewById(R.id.btn_select_segment_add).setVisibility(View.GONE);
        Button btnLogin = view.findViewById(R.id.btn_mileage_select_segment_confirm);
        // Tips are shown only when the model has non-blank text; otherwise the view keeps the
        // visibility set in its layout.
        if (!StringUtils2.isBlankOrNull(personModel.getTips())) {
            TextView tips = view.findViewById(R.id.tv_mileage_select_segment_tips);
            tips.setText(StringUtils2.emptyIfBlank(personModel.getTips()));
            tips.setVisibility(View.VISIBLE);
        }
        // The footer is added before setAdapter because older Android versions reject
        // addFooterView on a list that already has an adapter.
        recycler_view_refund_select_person.addFooterView(view);
        recycler_view_refund_select_person.setAdapter(adapter);
        // Groups are expanded after setAdapter because getGroupCount comes from the adapter; false
        // turns off the expand animation.
        for (int i = 0; i < adapter.getGroupCount(); i++)
            recycler_view_refund_select_person.expandGroup(i, false);
        // Confirm is enabled without any condition; the checks run on click.
        btnLogin.setEnabled(true);
        btnLogin.setOnClickListener((v) -> onConfirmClick(v));

    }

    private void onConfirmClick(View v) {
        checkAndSubmit();
    }

    public void checkAndSubmit() {
        // Passengers refunded together must have the same number of segments
        if (personModel.getSelectRefundTicketInfos().size() > 1) {
            // Comparing each passenger with the one before is enough, because if all neighbours
            // match, all counts match. Example: counts 2, 2, 1 fail at index 2 and show the alert,
            // while 2, 2, 2 pass.
            for (int i = 1; i < personModel.getSelectRefundTicketInfos().size(); i++) {
                if (personModel.getSelectRefundTicketInfos().get(i).getRefundFlightInfos().size() != personModel.getSelectRefundTicketInfos().get(i - 1).getRefundFlightInfos().size()) {
                    DialogUtils.showAlertMessage(this, "所选乘机人航段信息不一致,不能一起退票");
                    return;
                }
            }
        }
        // Logged only after the check passes, with the toolbar title text passed along with the
        // model.
        RefundTracker.logApplyClick(tv_toolbar_title.getText().toString(), personModel);
        presenter.requestRefundCheck(personModel);
    }

    // Groups stay expanded; clicks on a group header are consumed
    private static boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;
    }


    /**
     * Reached through the view interface after the refund check; it passes on the same personModel
     * together with the chosen contact info.
     */
    @Override
    public void onConnectInfoChosen(MileageRefundConnectInfo connectInfo) {
        MileageRefundInfoActivity.start(this, personModel, connectInfo);

    }

    /**
     * As in the select-person screen, these overrides only wrap the superclass call with the
     * monitoring agent's markers.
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
