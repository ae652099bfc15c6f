/*
 * Lists the user's credentials and lets the user add, edit, delete or pick one. handleIntent
 * builds the adapter with a tip header, loading, empty and error views, and click handlers, then
 * assigns a CredentialListPresenter. refreshData, onNewIntent and any RESULT_OK coming back all
 * call saveCredentials, and the CredentialView methods update the list. When the screen is started
 * with a non-negative request code, tapping a row returns that credential to the caller. The
 * lifecycle overrides only wrap the base calls in instrumentation hooks.
 */
package com.zalnolia.talrarix.personcenter.credential.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrarix.base.model.common.CredentialModel;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.base.activity.SuccessActivity;
import com.zalnolia.talrarix.common.dialogfragment.AlertDialog;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.widget.layout.IDTypeLayout;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.widget.status.EmptyView;
import com.zalnolia.talrarix.common.widget.status.ErrorView;
import com.zalnolia.talrarix.common.widget.status.LoadingView;
import com.zalnolia.talrarix.common.widget.textview.TipYellowTextView;
import com.zalnolia.talrarix.fhzy.account_manager.activity.AccountManagerActivity;
import com.zalnolia.talrarix.model.CredentialEditModel;
import com.zalnolia.talrarix.model.CredentialInfoModel;
import com.zalnolia.talrarix.model.ValidCertificateModel;
import com.zalnolia.talrarix.model.common.ValideIndentityModel;
import com.zalnolia.talrarix.personcenter.credential.adapter.CredentialAdapter;
import com.zalnolia.talrarix.valid.certificate.activity.ValidCertificateActivity;
import com.zalnolia.talrarix.valid.identity.fragment.ValidFragment;

import credential.CredentialEditPresenter;
import credential.CredentialView;
import app.credential3.CredentialListPresenter;
import recycler.RecyclerItem;

import java.util.List;

/**
 * 通用证件模块
 */
@NBSInstrumented
public class CredentialActivity extends ActionBarActivity<CredentialEditPresenter> implements CredentialView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private CredentialAdapter adapter;
    /**
     * Request code read from the intent; -1, as passed by start, means tapping a row returns
     * nothing.
     */
    private int requestCode;

    public static void start(Activity activity) {
        // -1 marks a plain browse, and Android delivers no result for a negative request code.
        startForResult(activity, -1);
    }

    public static void startForResult(Activity activity, int requestCode) {
        Intent open = new Intent(activity, CredentialActivity.class);
        open.putExtra("request_code", requestCode);
        // SINGLE_TOP with CLEAR_TOP reuses an existing instance and delivers the intent to
        // onNewIntent, which reloads the list.
        open.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivityForResult(open, requestCode);
    }

    @Override
    public void showCredentials(List<CredentialInfoModel> models) {
        // Replaces the adapter's whole list with the given models.
        adapter.setData2(models);
    }

    @Override
    public void hideCredentialLoading() {
        adapter.emptyFailed();
    }

    @Override
    public void showCredentialEmpty() {
        // checkInputValid picks the path. When true, identity validation starts with code 10006
        // and request type "addCard", and the result goes to onValidated; otherwise certificate
        // validation opens for type "C".
        if (presenter.checkInputValid()) {
            ValideIndentityModel model = new ValideIndentityModel(10006);
            model.setValidReqType("addCard");
            ValidFragment.startValid(this, model, this::onValidated);
        } else {
            ValidCertificateActivity.startCertificate(this, 2, new ValidCertificateModel("C"));
        }
    }

    @Override
    public void showCredentialDetail(CredentialInfoModel model) {
        ToastUtils.showWhiteRightToastRes(R.string.success_operation);
        // The event value depends on whether the account manager screen is running; both labels
        // are passed as they stand.
        AnalyticsUtils.trackEventWithValue("HY183D", DeviceUtils.isActivityRunning(this, AccountManagerActivity.class) ? "\u51e4\u51f0\u77e5\u97f3-\u8d26\u6237\u7ba1\u7406" : "\u4e2a\u4eba\u4e2d\u5fc3-\u8bc1\u4ef6\u7ba1\u7406");
        // Removes the model from the local list and redraws instead of reloading, so the list must
        // hold an item equal to this model.
        adapter.getData().remove(model);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.global_identity_management);
        pageName = "HY52";
        // Defaults to -1 when the extra is absent, matching the plain start path.
        requestCode = intent.getIntExtra("request_code", -1);

        // The presenter is assigned here, so presenter calls in this class depend on handleIntent
        // having run.
        presenter = new CredentialListPresenter();
        adapter = new CredentialAdapter();
        // The header is a fixed tip text set when the holder is created, so bindHolder has nothing
        // to do.
        adapter.setHeader(new RecyclerItem() {
            @Override
            public RecyclerHolder createHolder(ViewGroup parent) {
                return RecyclerHolder.fromView(TipYellowTextView.create(parent.getContext(), R.string.cipher1_tip));
            }

            @Override
            public void bindHolder(RecyclerHolder holder) {
            }
        });
        // Order is loading, empty and then error view.
        adapter.setEmptyView(LoadingView.create(this),
                EmptyView.createWithTextRes(this, R.string.account_nothing),
                ErrorView.create(this));
        adapter.setChildClickListener(this::onItemChildClick);
        adapter.setItemClickListener(this::onItemClick);
        adapter.setItemLongClickListener(this::onItemLongClick);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // The add button is inflated into the content area and opens the ID type picker.
        inflateContent(R.layout.view_add_item).setOnClickListener(this::onAddClick);
    }

    @Override
    protected void refreshData() {
        presenter.saveCredentials();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Any RESULT_OK reloads the list, whatever the request code of the screen that
            // returned it.
            presenter.saveCredentials();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // With the launch flags above, a reused instance gets here without onCreate, so the list
        // is refreshed explicitly.
        refreshData();
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_credential;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the base setup is included in the trace.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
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

    private void showIdTypePicker() {
        // Builds the edit model from the current list with no credential selected. Its blacklist
        // goes to the picker, and the same model object is reused once a type is chosen.
        CredentialEditModel model = presenter.buildEditModel(adapter.getData(), null);
        IDTypeLayout.showIdTypeDialog(self(), "K", model.blacklist, "", (credential, position) -> onIdTypeSelected(model, credential, position));
    }

    private void editCredential(CredentialInfoModel model) {
        CredentialEditActivity.start(this, presenter.buildEditModel(adapter.getData(), model));
    }

    private void onIdTypeSelected(CredentialEditModel model, CredentialModel credential, int position) {
        // Type C reloads through loadCredentials, PRD opens certificate validation, and any other
        // type starts editing a new credential of the chosen type.
        if (credential.isIdTypeC()) {
            presenter.loadCredentials();
        } else if (credential.isIdTypePRD()) {
            ValidCertificateActivity.startCertificate(this, 2, new ValidCertificateModel("PRD"));
        } else {
            CredentialInfoModel model1 = new CredentialInfoModel();
            model1.setCredentialType(credential.credentialId);
            model.model = model1;
            CredentialEditActivity.start(this, model);
        }
    }

    private void onItemChildClick(RecyclerHolder holder, View view, CredentialInfoModel model, int position) {
        switch (view.getId()) {
            // Only the edit button is handled; taps on other child views do nothing.
            case R.id.btnEdit:
                editCredential(model);
                break;
        }
    }

    private void onItemClick(RecyclerHolder holder, CredentialInfoModel model, int position) {
        // Only a caller that used startForResult with a code of 0 or more gets the tapped
        // credential back; otherwise a tap does nothing.
        if (requestCode >= 0) {
            IntentUtils2.setResultParcelable(self(), "data", model);
        }
    }

    private void onDeleteConfirmed(CredentialInfoModel model, AlertDialog dialog) {
        AnalyticsUtils.trackEventWithValue("HY183C", DeviceUtils.isActivityRunning(this, AccountManagerActivity.class) ? "\u51e4\u51f0\u77e5\u97f3-\u8d26\u6237\u7ba1\u7406" : "\u4e2a\u4eba\u4e2d\u5fc3-\u8bc1\u4ef6\u7ba1\u7406");
        presenter.deleteCredential(model);
    }

    private boolean onItemLongClick(RecyclerHolder holder, CredentialInfoModel model, int position) {
        // Returning true consumes the long press, and deletion runs only after the user confirms
        // in the dialog.
        DialogUtils.showOkDialog(this, getString(R.string.identity_delet), dialog -> onDeleteConfirmed(model, dialog));
        return true;
    }

    private void onAddClick(View view) {
        showIdTypePicker();
    }

    private void onValidated(boolean success) {
        // A failed validation leads nowhere further.
        if (success) {
            AnalyticsUtils.trackEventWithValue("HY183B", DeviceUtils.isActivityRunning(this, AccountManagerActivity.class) ? "\u51e4\u51f0\u77e5\u97f3-\u8d26\u6237\u7ba1\u7406" : "\u4e2a\u4eba\u4e2d\u5fc3-\u8bc1\u4ef6\u7ba1\u7406");
            SuccessActivity.startFromActivity(this, getString(R.string.id_success), getString(R.string.global_back));
        }
    }

}
