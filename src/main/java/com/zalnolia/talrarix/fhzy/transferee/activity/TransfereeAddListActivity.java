/*
 * Lets the user enter one or more new transferees as a list of rows, each a TransfereeAddModel
 * held by TransfereeAddListAdapter. handleIntent reads the row cap and sets up a footer with add
 * and save controls. It also seeds one row and stores the MD5 of that row's toString as the
 * baseline for detecting unsaved changes. Saving validates through the adapter and hands the rows
 * to the presenter; onRefreshDone then records an event, opens the success page and finishes with
 * a result. onBackPressed compares the current rows' hash with the baseline and asks before
 * discarding edits.
 */
package com.zalnolia.talrarix.fhzy.transferee.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.LocaleHelper;
import app.util.Md5Utils;

import app.net.ResponseMap;

import app.user.UserSession;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.base.activity.SuccessActivity;
import com.zalnolia.talrarix.common.dialogfragment.AlertDialog;
import com.zalnolia.talrarix.common.dialogfragment.DialogWebFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.fhzy.transferee.adapter.TransfereeAddListAdapter;
import com.zalnolia.talrarix.model.TransfereeAddModel;
import com.zalnolia.talrarix.model.WebViewModel;

import recycler.LayoutRecyclerItem;

import app.transferee2.TransfereeAddView;
import app.transferee2.TransfereeListPresenter;

import app.transferee3.TransfereeAddPresenter;

/**
 * 添加受让人页面
 */
@NBSInstrumented
public class TransfereeAddListActivity extends ActionBarActivity<TransfereeListPresenter> implements TransfereeAddView {

    /**
     * Upper limit on rows, read from the "maxAddPerson" extra; it is 10 when the extra is absent.
     */
    private int maxAddPerson;
    private TransfereeAddListAdapter adapter;
    /**
     * MD5 of the seeded row's toString, set at the end of handleIntent; onBackPressed compares the
     * current rows against it.
     */
    private String initialContent = "";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_transferee_add_list;
    }

    /**
     * Opens the rules page in a web dialog. The query carries the current language and a type
     * flag, "1" for lifetime platinum users and "0" otherwise. The view argument is not read, so
     * the method fits a click listener.
     */
    private void showRulesDialog(View view) {
        String type = UserSession.isLifetimePlatinumTier() ? "1" : "0";
        String data = ResponseMap.empty().putString("lang", LocaleHelper.getLanguage())
                .putString("type", type).toQueryString();
        String url = "https://m.carrier.example/ac/c/invoke/assigneeRules@pg?" + data;
        WebViewModel model = new WebViewModel(url, getString(R.string.self_clearance_J8));
        model.setButtonText(getString(R.string.self_clearance_J9));
        DialogWebFragment.showWebDialog(self(), model, TransfereeAddListActivity::ignoreConfirm);
    }

    /**
     * No-op confirm callback, so the rules dialog's button only dismisses it.
     */
    private static void ignoreConfirm() {
        // nothing
    }

    /**
     * Discard choice of the unsaved-changes dialog: it calls the superclass back handling
     * directly, which skips this class's own change check.
     */
    private void exitWithoutSaving(AlertDialog dialog) {
        super.onBackPressed();
    }

    /**
     * @param activity        context
     * @param maxAddPersonSum 可添加的旅客数上限
     */
    public static void start(Activity activity, int maxAddPersonSum) {
        // Started for a result with request code 9872, which the caller must match; the cap goes
        // under the same key that handleIntent reads.
        Intent intent = new Intent(activity, TransfereeAddListActivity.class);
        intent.putExtra("maxAddPerson", maxAddPersonSum);
        activity.startActivityForResult(intent, 9872);
    }

    /**
     * View callback after a save: records the analytics event, opens the success page under this
     * screen's title, then finishes with a result for the starting activity.
     */
    @Override
    public void onRefreshDone() {
        AnalyticsUtils.trackEventAsync("HY34B");
        SuccessActivity.startFromContext(this, getTitle().toString(), getString(R.string.s_n_saved_success));
        IntentUtils2.finishWithResult(this);
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.transferee_info_K8);
        pageName = "HY100";
        maxAddPerson = intent.getIntExtra("maxAddPerson", 10);
        // The presenter is set here, so every later presenter call from the footer goes to this
        // TransfereeAddPresenter.
        presenter = new TransfereeAddPresenter();
        rightLabelView.setVisibility(View.VISIBLE);
        rightLabelView.setText(R.string.self_clearance_J8);
        rightLabelView.setOnClickListener(this::showRulesDialog);
        adapter = new TransfereeAddListAdapter();
        // The footer's callbacks read adapter, maxAddPerson and recyclerView from the activity, so
        // these must be assigned before the footer binds.
        adapter.setFooter(new LayoutRecyclerItem(R.layout.footer_save_cancel) {

            private void onAddClick(View v) {
                // The cap counts existing rows: with maxAddPerson 10 and 10 rows, the next tap
                // shows the limit dialog instead of adding a row. A new row starts with
                // nationality CN and collapsed.
                if (adapter.getData().size() >= maxAddPerson) {
                    DialogUtils.showSimpleDialog(self(), getString(R.string.max_up_people, maxAddPerson));
                } else {
                    TransfereeAddModel model = new TransfereeAddModel();
                    model.setNationality("CN"); // 国籍预先赋值为 中国
                    model.setSpread(false);
                    adapter.addData(model);
                    adapter.notifyDataSetChanged();
                }
            }

            private void onSaveConfirm(AlertDialog dialog) {
                // The rows go to presenter.showTransferees only when validateAndScroll passes;
                // otherwise nothing is sent.
                if (adapter.validateAndScroll(recyclerView)) {
                    presenter.showTransferees(adapter.getData());
                }
            }

            // Save handler. Chinese and English locales see a confirmation dialog first. Other
            // locales call onSaveConfirm straight away with a null dialog, which that method never
            // reads.
            private void onDeleteClick(View v) {
                AlertDialog.AlertButtonListener confirmListener = this::onSaveConfirm;
                if (LocaleHelper.isChinese() || LocaleHelper.isEnglish()) {
                    DialogUtils.showDialogWithoutTitle(self(), getString(R.string.transferee_info_Y1),
                            confirmListener);
                } else {
                    confirmListener.onButtonClick(null);
                }
            }

            private void updateButtonState(TextView btnSave) {
                // Adapter callback target: keeps Save enabled only while allFilled holds.
                btnSave.setEnabled(adapter.allFilled());
            }

            @Override
            public void bindHolder(RecyclerHolder holder) {
                TextView tvAdd = holder.getTextView(R.id.tv_add_new_id);
                TextView btnSave = holder.getTextView(R.id.btn_save);
                tvAdd.setOnClickListener(this::onAddClick);
                btnSave.setOnClickListener(this::onDeleteClick);
                // The enabled state is computed once at bind time; after that the adapter's
                // callback keeps this holder's button up to date.
                btnSave.setEnabled(adapter.allFilled());
                adapter.setCallback(() -> updateButtonState(btnSave));
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(self()));
        recyclerView.setAdapter(adapter);
        // Seeds one row set up the same way as rows from the add action. The baseline hash is
        // taken from this row, so an untouched screen counts as unchanged.
        TransfereeAddModel model = new TransfereeAddModel();
        model.setNationality("CN"); // 国籍预先赋值为 中国
        model.setSpread(false);
        adapter.addData(model);
        initialContent = Md5Utils.md5(model.toString());
    }

    @Override
    public void onBackPressed() {
        // Concatenates every row's toString and hashes the result. With the single untouched seed
        // row this matches the baseline and back exits at once. Adding a row or editing a field
        // changes the hash and brings up the discard dialog.
        StringBuilder builder = new StringBuilder();
        for (TransfereeAddModel data : adapter.getData()) {
            builder.append(data.toString());
        }
        if (!StringUtils.containsText(initialContent, Md5Utils.md5(builder.toString()))) {
            DialogUtils.showChoiceDialog(TransfereeAddListActivity.this,
                    getString(R.string.give_up_save), TransfereeAddListActivity::ignoreCancel,
                    this::exitWithoutSaving);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * No-op cancel callback: the user stays on the screen with edits kept.
     */
    private static void ignoreCancel(AlertDialog dialog) {
        // nothing
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so the base class setup, including handleIntent,
        // falls inside the trace.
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
        // Each lifecycle override reports to the instrumentation hooks around the superclass call.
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
