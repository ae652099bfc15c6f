/*
 * Lists the user's transferees and lets the user read the transferee rules, add one after identity
 * validation, remove one by long press and open validation for one through its status view. When
 * launched for a result, the user can also pick a valid entry to return. handleIntent wires the
 * adapter, its listeners and the presenter; refreshData asks the presenter to load, and the
 * presenter answers through showTransfereeList and onSelected. Results from the screens opened
 * here come back through onActivityResult, which reloads the list or goes on to the add or edit
 * screen, using selectedModel set in onChildClick.
 */
package com.zalnolia.talrarix.fhzy.transferee.activity;

import android.os.Parcelable;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.LocaleHelper;

import app.net.ResponseMap;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.dialogfragment.AlertDialog;
import com.zalnolia.talrarix.common.dialogfragment.DialogWebFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.widget.status.EmptyView;
import com.zalnolia.talrarix.common.widget.status.ErrorView;
import com.zalnolia.talrarix.common.widget.status.LoadingView;
import com.zalnolia.talrarix.fhzy.transferee.adapter.TransfereeManagerAdapter;
import com.zalnolia.talrarix.model.TransfereeListModel;
import com.zalnolia.talrarix.model.TransfereeModel;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.valid.identity.activity.ValidIdentityActivity;

import java.util.List;

import app.user.UserSession;

import app.transferee2.TransfereeListView;
import app.transferee2.TransfereeSelectPresenter;
import app.transferee3.TransfereeListPresenter;

@NBSInstrumented
public class TransfereeManagerActivity extends ActionBarActivity<TransfereeSelectPresenter> implements TransfereeListView {

    @BindView(R.id.fab_add)
    FloatingActionButton fabAdd;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Taken from the launch intent; it is -1 when opened by start or when the extra is absent, and
     * that turns off returning a selection.
     */
    private int requestCode;
    private TransfereeListModel listModel;
    private TransfereeManagerAdapter adapter;
    /**
     * Row whose status view was last tapped. It stays null until then, so before any such tap the
     * edit branch in onActivityResult does nothing.
     */
    private TransfereeModel selectedModel;

    // 转跳受让人规则页面
    private void showRulesDialog(View v) {
        // The query carries the UI language plus a type of "1" for lifetime platinum users and "0"
        // for everyone else.
        String type = UserSession.isLifetimePlatinumTier() ? "1" : "0";
        String url = "https://m.carrier.example/app/c/invoke/assigneeRules@pg?" + ResponseMap.empty().putString("lang", LocaleHelper.getLanguage()).putString("type", type).toQueryString();
        WebViewModel webViewModel = new WebViewModel(url, getString(R.string.transferee_rules));
        webViewModel.setButtonText(getString(R.string.a_0036));

        // Passing doNothing as the callback means confirming this dialog starts nothing further,
        // unlike showRulesAndValidate, which goes on to identity validation.
        DialogWebFragment.showWebDialog(self(), webViewModel, TransfereeManagerActivity::doNothing);
    }


    /**
     * Both confirm handlers hand the model to the presenter's showAddedTransferee; the dialog
     * parameter only matches the dialog callback's shape.
     */
    private void confirmRemoveAssignee(TransfereeModel model, AlertDialog alertDialog) {
        presenter.showAddedTransferee(model);
    }

    private void confirmRemoveMember(TransfereeModel model, AlertDialog alertDialog) {
        presenter.showAddedTransferee(model);
    }

    /**
     * The user's own entry gets no dialog, and other entries get a confirmation whose message
     * depends on the platinum tier. The method returns true in every case, reporting the long
     * press as handled.
     */
    private boolean onItemLongClick(RecyclerHolder holder, TransfereeModel model, int pos) {
        if (!model.isMyself()) {
            if (UserSession.isLifetimePlatinumTier()) {
                DialogUtils.showOkCancelDialog(self(), getString(R.string.a_0007), null, dialog -> confirmRemoveAssignee(model, dialog));

            } else {
                DialogUtils.showOkCancelDialog(self(), getString(R.string.cm_c_001), null, dialog -> confirmRemoveMember(model, dialog));
            }
        }
        return true;
    }

    // Hands a valid transferee back to the caller when opened for a result
    private void onItemClick(Intent intent, RecyclerHolder holder, TransfereeModel model, int pos) {
        // Both conditions must hold: the status must be "Y", and requestCode must be positive. For
        // example, start passes -1, so a tap there does nothing.
        if ("Y".contentEquals(model.getStatus()) && requestCode > 0) {
            // The launch intent itself is reused as the result, so the caller's own extras,
            // including request_code, come back alongside data.
            intent.putExtra("data", (Parcelable) model);
            TransfereeManagerActivity.this.setResult(Activity.RESULT_OK, intent);
            TransfereeManagerActivity.this.finish();
        }
    }

    /**
     * Only taps on the status view act. The model is remembered before leaving so that
     * onActivityResult can open the editor for it.
     */
    private void onChildClick(RecyclerHolder holder, View view, TransfereeModel model, int pos) {
        if (view.getId() == R.id.tv_status) {
            selectedModel = model;
            ValidIdentityActivity.startByType(TransfereeManagerActivity.this, 2, 10004, 1);
        }
    }

    private void startIdentityValidation() {
        ValidIdentityActivity.startByType(TransfereeManagerActivity.this, 1, 10004, 1);
    }

    private void showRulesAndValidate(View v) {
        String type = UserSession.isLifetimePlatinumTier() ? "1" : "0";
        String url = "https://m.carrier.example/app/c/invoke/assigneeRules@pg?" + ResponseMap.empty().putString("lang", LocaleHelper.getLanguage()).putString("type", type).toQueryString();
        WebViewModel webViewModel = new WebViewModel(url, getString(R.string.transferee_rules));
        webViewModel.setButtonText(getString(R.string.a_0036));
        DialogWebFragment.showWebDialog(self(), webViewModel, this::startIdentityValidation);
    }

    public static void start(Activity activity) {
        // A negative code makes startActivityForResult behave like startActivity, so no result is
        // delivered and requestCode stays non-positive in the new screen.
        startForResult(activity, -1);
    }

    public static void startForResult(Activity activity, int requestCode) {
        final Intent intent = new Intent(activity, TransfereeManagerActivity.class);
        intent.putExtra("request_code", requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void showTransfereeList(TransfereeListModel listModel, List<TransfereeModel> list) {
        this.listModel = listModel;
        adapter.setData2(list);
        // The add button gets its listener only once a list has arrived, so taps before the first
        // load do nothing.
        fabAdd.setOnClickListener(this::showRulesAndValidate);
    }

    @Override
    public void onSelected(TransfereeModel transferee) {
        AnalyticsUtils.trackEventAsync("HY34F");
        ToastUtils.showWhiteRightToastRes(R.string.a_0172);
        // The row is dropped locally instead of reloading. remove matches by the model's equals,
        // and the whole list is then redrawn.
        adapter.getData().remove(transferee);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_transferee_manager;
    }


    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.c_0009);
        pageName = "HY17";
        // Defaults to -1 when the extra is missing, which gives the same behaviour as start.
        requestCode = intent.getIntExtra("request_code", -1);

        rightLabelView.setVisibility(View.VISIBLE);
        rightLabelView.setText(R.string.transferee_rules);
        rightLabelView.setOnClickListener(this::showRulesDialog);

        // The presenter is assigned here, and refreshData depends on it being set.
        presenter = new TransfereeListPresenter();

        adapter = new TransfereeManagerAdapter();
        // These three views cover the list's loading, empty and error states.
        adapter.setEmptyView(
                LoadingView.create(this),
                EmptyView.createWithTextRes(this, R.string.cm_r_005),
                ErrorView.create(this)

        );


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setItemLongClickListener(this::onItemLongClick);
        // The launch intent is captured here so onItemClick can send it back as the result.
        adapter.setItemClickListener((h, i, p) -> onItemClick(intent, h, i, p));
        adapter.setChildClickListener(this::onChildClick);
        fabAdd.setContentDescription(getString(R.string.bw_add_e));
    }

    @Override
    protected void refreshData() {
        // Reloading goes through the presenter's save, and its answer arrives in
        // showTransfereeList.
        presenter.save();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 9872 reloads the list, 1 opens the add-list screen with 10, and 2 opens the editor for
        // selectedModel. A result that is not RESULT_OK takes no branch.
        if (requestCode == 9872 && resultCode == Activity.RESULT_OK) {
            refreshData();
        } else if (requestCode == 0x01 && resultCode == Activity.RESULT_OK) {
            TransfereeAddListActivity.start(self(), 10);
        } else if (requestCode == 0x02 && resultCode == Activity.RESULT_OK) {
            if (selectedModel != null) {
                TransfereeEditActivity.start(TransfereeManagerActivity.this, selectedModel);
            }
        }
    }

    /**
     * Empty callback for the rules dialog opened from the title bar label.
     */
    private static void doNothing() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the end marker follows it, so the base class's
        // creation work falls inside the measured span.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is reported, then passed to the base class unchanged, so the base class's return
        // value decides whether the event is consumed.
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
        // Each lifecycle override wraps the base call in begin and end hooks without changing its
        // behaviour; onStop has no end hook.
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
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
