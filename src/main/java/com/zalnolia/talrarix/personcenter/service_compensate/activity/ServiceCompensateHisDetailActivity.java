/*
 * Shows the status of compensation records under a flight header, and lets the user apply for or
 * update compensation from buttons in a row. handleIntent builds the toolbar, presenter, adapter
 * and child-click wiring. refreshData then either sends the presenter a query built from the
 * compensateHisModel extra, or shows models passed in the compensateHisDetailModels extra
 * directly. Query results arrive through showCompensateStatus, which resets the header and rows;
 * showCompensateDetail forwards a model to the success screen. Apply either confirms and submits
 * through the presenter or opens the bank screen; update opens a dialog with the first person's
 * compensation types.
 */
package com.zalnolia.talrarix.personcenter.service_compensate.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.AlertDialog;
import com.zalnolia.talrarix.common.dialogfragment.compensate.DialogCompensateUpdateFragment;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.compensate.CompensateHisDetailModel;
import com.zalnolia.talrarix.model.compensate.CompensateTypeModel;
import com.zalnolia.talrarix.personcenter.service_compensate.adapter.ServiceCompensateHisDetailAdapter;
import com.zalnolia.talrarix.personcenter.service_compensate.view.ServiceCompensateFlightLayout;

import app.compensate.util.CompensateRequestBuilder;

import app.compensate.ui.CompensateDetailView;

import app.compensate.CompensateDetailPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.user.UserSession;

import recycler.RecyclerItem;

@NBSInstrumented
public class ServiceCompensateHisDetailActivity extends MvpBaseActivity<CompensateDetailPresenter> implements CompensateDetailView {
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    /**
     * Created in handleIntent. It gets its header from showFlightHeader and its rows from
     * refreshData or showCompensateStatus.
     */
    private ServiceCompensateHisDetailAdapter detailAdapter;


    /**
     * Called from the confirmation dialog's callback. It submits the record's parameters built
     * with true, while the bank route builds them with false.
     */
    private void confirmTalrarixWalletPay(final CompensateHisDetailModel detailModel, final AlertDialog alertDialog) {
        presenter.submitDetail(CompensateRequestBuilder.buildHistoryDetailParams(detailModel, true));
    }

    /**
     * Handles clicks on a row's child views together with that row's model. Only bt_action and
     * bt_update act; any other id does nothing.
     */
    private void onItemChildClick(final RecyclerHolder holder, final View view, final CompensateHisDetailModel detailModel, int position) {
        // 我要申请
        if (R.id.bt_action == view.getId()) {
            // Only an talrarixWalletFlag equal to "1" takes the confirm-dialog route. Any other
            // value goes straight to the bank screen.
            if (TextHelper.contentEquals3("1", detailModel.talrarixWalletFlag)) {
                DialogUtils.showDialogWithoutTitle(self(), getString(R.string.apply_will_use_points), dialog -> confirmTalrarixWalletPay(detailModel, dialog));
            } else {
                CompensateBankActivity.start(this, CompensateRequestBuilder.buildHistoryDetailParams(detailModel, false), false);
            }
            //我要更新
        } else if (R.id.bt_update == view.getId()) {
            // Update types come only from the first entry in compensatedPersonList, with every
            // item of type "3" dropped. For example, types 1, 3, 2 give a list of 1 and 2. If
            // there are no persons or no items, the dialog still opens with an empty list.
            final List<CompensateHisDetailModel.CompensatedPersonListBean> personList = detailModel.compensatedPersonList;
            final List<CompensateTypeModel> typeModels = new ArrayList<>();
            if (ListUtils.isNotEmpty(personList)) {
                final CompensateHisDetailModel.CompensatedPersonListBean personListBean = personList.get(0);
                final List<CompensateTypeModel> noAddedDataList = personListBean.compensationInfoList;
                if (ListUtils.isNotEmpty(noAddedDataList)) {
                    for (CompensateTypeModel typeModel : noAddedDataList) {
                        if (!TextHelper.contentEquals3(typeModel.type, "3")) typeModels.add(typeModel);
                    }
                }
            }
            // Parameters are built with false, the same as on the bank route.
            DialogCompensateUpdateFragment.showUpdate(this, CompensateRequestBuilder.buildHistoryDetailParams(detailModel, false), typeModels);
        }
    }

    /**
     * Gives the adapter a header item that shows a flight layout bound to detailModel. The model
     * is captured by the anonymous item, so the header shows whichever model was passed to this
     * call.
     */
    private void showFlightHeader(final CompensateHisDetailModel detailModel) {
        detailAdapter.setHeader(new RecyclerItem() {

            @Override
            public RecyclerHolder createHolder(ViewGroup parent) {
                // The header view is built in code with a white rounded background, full width,
                // the height of its content and a top margin of 10dp converted to pixels.
                final ServiceCompensateFlightLayout flightLayout = new ServiceCompensateFlightLayout(parent.getContext());
                flightLayout.setBackgroundResource(R.drawable.drawable_white_corner_5);
                final RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, DensityUtils.dpToPx(10.0F), 0, 0);
                flightLayout.setLayoutParams(params);
                return RecyclerHolder.fromView(flightLayout);
            }

            @Override
            public void bindHolder(RecyclerHolder holder) {
                ((ServiceCompensateFlightLayout) holder.itemView).setData(detailModel);
            }
        });
    }

    public static void start(Activity activity, CompensateTypeModel typeModel, View addView) {
        final Intent intent = new Intent(activity, ServiceCompensateHisDetailActivity.class);
        final Bundle bundle = new Bundle();
        // Stored under compensateHisModel, the key that refreshData checks first.
        bundle.putSerializable("compensateHisModel", typeModel);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    public static void startWithDetailModels(Activity activity, ArrayList<CompensateHisDetailModel> models) {
        // Passes ready-made models under compensateHisDetailModels, so refreshData shows them
        // without querying the presenter.
        IntentUtils2.startActivityWithSerializable(activity, ServiceCompensateHisDetailActivity.class, "compensateHisDetailModels", models);
    }

    @Override
    public void showCompensateDetail(CompensateHisDetailModel detailModel) {
        // Wraps the single model in a one-element list, because the success screen's start takes a
        // list.
        final ArrayList<CompensateHisDetailModel> models = new ArrayList<>();
        models.add(detailModel);

        ServiceCompensateSuccessActivity.start(this, models);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_service_compensate_his_detail;
    }

    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithHtmlTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.compensate_current_status));
        // presenter and detailAdapter are assigned only here, and refreshData uses both.
        presenter = new CompensateDetailPresenter();
        detailAdapter = new ServiceCompensateHisDetailAdapter();

        recyclerView.setLayoutManager(new LinearLayoutManager(self()));
        recyclerView.setAdapter(detailAdapter);

        // Forwards each child click, with the row's model, to onItemChildClick.
        detailAdapter.setChildClickListener((holder, childView, itemData, position) ->
                onItemChildClick(holder, childView, itemData, position));
    }

    @Override
    protected void refreshData() {
        final Intent intent = getIntent();
        // If both extras are present, the code extra wins; with neither, nothing is loaded. For a
        // query by code, the member list holds only the member card number, which is also sent as
        // memberNumber.
        if (intent.hasExtra("compensateHisModel")) {
            final CompensateTypeModel typeModel = (CompensateTypeModel) IntentUtils2.getSerializableExtra(getIntent(), "compensateHisModel");
            final Map<String, Object> params = new HashMap<>();
            // Code, approval status and receive status are copied from the passed model; the
            // member number comes from the current UserSession.
            params.put("compensationCode", typeModel.compensationCode);
            params.put("approvalStatus", typeModel.compensationStatus);
            params.put("receiveStatus", typeModel.receiveStatus); // 领取状态
            final List<String> memberList = new ArrayList<>();
            memberList.add(UserSession.getZiYinNo());
            params.put("memberList", memberList);
            params.put("memberNumber", UserSession.getZiYinNo());
            presenter.queryDetail(params);
        } else if (intent.hasExtra("compensateHisDetailModels")) {
            // Unchecked cast of the serializable extra. The header is added only when the list
            // holds at least one model, and it uses the first one.
            final ArrayList<CompensateHisDetailModel> detailModels = (ArrayList<CompensateHisDetailModel>) IntentUtils2.getSerializableExtra(getIntent(), "compensateHisDetailModels");
            if (detailModels != null && !detailModels.isEmpty()) {
                showFlightHeader(detailModels.get(0));
            }
            detailAdapter.setData2(detailModels);
        }
    }

    @Override
    public void onBackPressed() {
        // From Lollipop on, finishAfterTransition lets the activity's exit transition run before
        // it closes; older versions simply finish.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) finishAfterTransition();
        else finish();
    }

    @Override
    public void showCompensateStatus(CompensateHisDetailModel model) {
        // The header is set first. clearData then runs before addData, so the new model does not
        // join rows from an earlier load.
        showFlightHeader(model);

        detailAdapter.clearData();
        detailAdapter.addData(model);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so the base class's setup falls inside the trace.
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
        // Reports the start to the state monitor before super.onStart runs, and reports the end
        // after it.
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
