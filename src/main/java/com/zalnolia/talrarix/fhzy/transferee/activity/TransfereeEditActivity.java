/*
 * Edits one existing transferee, passed in as a Parcelable TransfereeModel under "data".
 * handleIntent hashes the model's toString as a baseline, builds the credential adapter and calls
 * bindData. bindData fills the fields and registers listeners that copy each edit back into model.
 * Credentials are added through an id-type picker that excludes used or conflicting types, and
 * removed either locally or through the presenter. Save validates fields and credentials, then
 * scrolls to the first bad credential or passes model to presenter.onDelete. Presenter callbacks
 * finish the screen with a result, and back compares the current hash with the baseline before
 * leaving.
 */
package com.zalnolia.talrarix.fhzy.transferee.activity;

import android.os.Parcelable;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.Md5Utils;

import com.talrarix.base.model.common.CredentialModel;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.dialogfragment.AlertDialog;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.LogUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.BirthdayLayout;
import com.zalnolia.talrarix.common.widget.layout.GenderLayout;
import com.zalnolia.talrarix.common.widget.layout.IDTypeLayout;
import com.zalnolia.talrarix.common.widget.layout.NationLayout;
import com.zalnolia.talrarix.common.widget.layout.PhoneLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.layout.ViewTags;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.fhzy.transferee.adapter.TransfereeCredentialAdapter;
import com.zalnolia.talrarix.model.TransfereeModel;

import java.util.ArrayList;
import java.util.List;

import app.transferee2.TransfereeItemPresenter;
import app.transferee2.TransfereeItemView;

import app.transferee3.TransfereeDeletePresenter;

/**
 * 受让人编辑页面
 */
@NBSInstrumented
public class TransfereeEditActivity extends ActionBarActivity<TransfereeItemPresenter> implements TransfereeItemView {

    @BindView(R.id.tv_add_new_id)
    TextView tvAddNewId;
    @BindView(R.id.il_phone)
    PhoneLayout ilPhoneNumber;
    @BindView(R.id.btn_save)
    AirButton btnSave;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.sl_gender)
    GenderLayout slGender;
    @BindView(R.id.sl_nation)
    NationLayout slNation;
    @BindView(R.id.sl_birthday)
    BirthdayLayout slBirthday;
    @BindView(R.id.tl_username)
    TitleContentLayout tlUsername;
    @BindView(R.id.il_card_number)
    TitleContentLayout ilCardNumber;

    @BindView(R.id.scrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.ll_certificate)
    LinearLayout llCertificate;

    /**
     * Transferee being edited. The bindData listeners write into it directly, so its toString
     * reflects unsaved edits.
     */
    private TransfereeModel model;
    private TransfereeCredentialAdapter credentialAdapter;
    /**
     * MD5 of model's toString when the screen opened; onBackPressed compares against it.
     */
    private String initialSnapshot = "";

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_transferee_edit;
    }

    private void submit() {
        // The four field views are checked first; if any of them fails, the credentials are not
        // checked and nothing is submitted.
        if (ViewTags.validateAllShowingErrors(ilPhoneNumber, slGender, slNation, slBirthday)) {
            int firstInvalidIndex = -1;
            for (TransfereeModel.CredentialInfo data : credentialAdapter.getData()) {
                // Every unverified credential gets its error flag set, but only the first one's
                // index is kept as the scroll target.
                if (!data.isVerified()) {
                    data.setShowError(true);
                    if (firstInvalidIndex == -1) {
                        firstInvalidIndex = credentialAdapter.getData().indexOf(data);
                    }
                }
            }
            // 如果存在错误的证件号码，则需要滑动到第一个错误证件号码显示
            if (firstInvalidIndex >= 0) {
                // Rebinds the rows so the newly set error flags show.
                credentialAdapter.notifyDataSetChanged();
                nestedScrollView.fling(0);
                // Builds the offset inside the list: the full height of each child before the bad
                // one, minus a quarter of the bad one's height. With 200px children and index 2:
                // 200 + 200 - 50 = 350.
                int scrollY = 0;
                for (int i = 0; i <= firstInvalidIndex; i++) {
                    if (i == firstInvalidIndex) {
                        scrollY -= recyclerView.getChildAt(i).getHeight() / 4;
                    } else {
                        scrollY += recyclerView.getChildAt(i).getHeight();
                    }
                }
                // The target is the certificate block's top, plus the list's top within it, plus
                // that offset. The return keeps the presenter from being called while any
                // credential is unverified.
                nestedScrollView.smoothScrollTo(0, llCertificate.getTop() + recyclerView.getTop() + scrollY);
                return;
            }
            // 可以提交完整的数据
            AnalyticsUtils.trackEventAsync("HY34C");
            presenter.onDelete(model);
        }
    }

    private void deleteCredential(TransfereeModel.CredentialInfo data, RecyclerHolder holder, AlertDialog dialog) {
        // A credential added on this screen (isAdd) is only dropped from the list. An existing one
        // is handed with its holder to presenter.bindCredential, and the list is not changed here;
        // showCredential removes a row given that credential and holder.
        if (data.isAdd()) {
            credentialAdapter.getData().remove(data);
            credentialAdapter.notifyDataSetChanged();
        } else {
            presenter.bindCredential(model.getAlieneeId(), model.getRecordId(), data, holder);
        }
    }

    private void onCredentialAction(RecyclerHolder holder, View view,
            TransfereeModel.CredentialInfo data, int position) {
        // Only clicks on the view with this id ask for confirmation before deleteCredential; other
        // child clicks do nothing.
        if (view.getId() == 2131363327) {
            DialogUtils.showOkDialog(this, getString(R.string.hint_dialog_delete_card),
                    alertDialog -> deleteCredential(data, holder, alertDialog));
        }
    }

    private void exitWithoutSaving(AlertDialog dialog) {
        // Discard choice of the unsaved-changes dialog: it goes to the superclass directly and
        // skips the hash check.
        super.onBackPressed();
    }

    private void addCredential(CredentialModel data, int position) {
        // For the user's own record, type C is refused with a tip. Otherwise a new CredentialInfo
        // marked as added is appended, which deleteCredential later treats as local only.
        if (model.isMyself() && StringUtils.contentEquals2(data.credentialId, "C")) { // 不能添加中国身份证
            DialogUtils.showSimpleDialog(self(), getString(R.string.add_id_change_my_tip));
        } else {
            // This local model shadows the field; the transferee itself is not touched here.
            TransfereeModel.CredentialInfo model = new TransfereeModel.CredentialInfo();
            model.setCredentialType(data.credentialId);
            model.setCredentialTypeDesc(data.credentialType);
            model.setAdd(true);
            credentialAdapter.getData().add(model);
            credentialAdapter.notifyDataSetChanged();
        }
    }

    private void deleteTraveller(AlertDialog dialog) {
        // Confirmed delete of the traveller: model goes to presenter.showSelected, and onSelected
        // finishes the screen when it is called.
        presenter.showSelected(model);
    }

    private void syncPhone(String data) {
        // Each sync method ignores the text it receives and reads the current value from its view
        // into model. This keeps model in step with the screen for both submit and the back check.
        model.setAreaCodeCountry(ilPhoneNumber.getAreaCodeCountry());
        model.setAreaCode(ilPhoneNumber.getAreaCode());
        model.setPhone(ilPhoneNumber.getInputText().toString());
    }

    private void syncGender(String data) {
        model.setGender(slGender.getGender());
    }

    private void syncNationality(String data) {
        model.setNationality(slNation.getNationalityId());
    }

    private void syncBirthday(String data) {
        model.setBirthDay(slBirthday.getContentText().toString());
    }

    private void bindData() {
        // The adapter receives the model's own credential list through setData2; later adds and
        // removals act on what the adapter holds.
        credentialAdapter.setData2(model.getCredentialInfos());
        // 姓名
        if (!TextHelper.isBlankOrNull(model.getCnFirstName())
                || !TextHelper.isBlankOrNull(model.getCnLastName())) {
            // When either Chinese name part is present, the text is Chinese last plus first name,
            // two spaces, then last/first; a null Chinese part becomes "". Example: parts "A",
            // "B", "C", "D" give "AB  C/D".
            tlUsername.setContentText(
                    (model.getCnLastName() == null ? "" : model.getCnLastName()) + (model.getCnFirstName() == null ? "" : model.getCnFirstName()) + "  " + model.getLastName() + "/" + model
                            .getFirstName());
        } else {
            tlUsername.setContentText(model.getLastName() + "/" + model.getFirstName());
        }
        // 联系方式
        ilCardNumber.setContentText(model.getMainCardNo());
        ilPhoneNumber.setAreaCodeCountry(model.getAreaCodeCountry());
        ilPhoneNumber.setInputText(model.getPhone());
        ilPhoneNumber.setAirEditTextListener(this::syncPhone);
        // 性别
        slGender.setGender(model.getGender());
        slGender.setAirEditTextListener(this::syncGender);
        // 国籍
        slNation.setShowMode(2);
        slNation.setNationalityId(model.getNationality());
        slNation.setAirEditTextListener(this::syncNationality);
        // 生日
        slBirthday.setContentText(model.getBirthDay());
        slBirthday.setAirEditTextListener(this::syncBirthday);
        // 旅客本人是不能修改以下信息的
        ilPhoneNumber.setEnabled(!model.isMyself());
        slGender.setEnabled(!model.isMyself());
        slNation.setEnabled(!model.isMyself());
        slBirthday.setEnabled(!model.isMyself() && !StringUtils.isNotEmpty(model.getBirthDate()));
    }

    public static void start(Activity activity, TransfereeModel model) {
        // Puts model under "data", the key handleIntent reads, and uses the same request code 9872
        // as the add screen.
        Intent intent = new Intent(activity, TransfereeEditActivity.class);
        intent.putExtra("data", (Parcelable) model);
        activity.startActivityForResult(intent, 9872);
    }

    @Override
    public void showCredential(TransfereeModel.CredentialInfo credential, RecyclerHolder holder) {
        // Removes the credential and notifies removal at the holder's current adapter position, so
        // the holder must still be bound when this is called.
        credentialAdapter.getData().remove(credential);
        credentialAdapter.notifyItemRemoved(holder.getAdapterPosition());
    }

    @Override
    public void onAddNew() {
        // Presenter callback after a successful save: records the event and finishes with a
        // result.
        AnalyticsUtils.trackEventAsync("HY34D");
        IntentUtils2.finishWithResult(this);
    }

    @Override
    public void onSelected(TransfereeModel model) {
        IntentUtils2.finishWithResult(this);
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.contact_list_K2);
        // The presenter is set before anything can trigger a presenter call.
        presenter = new TransfereeDeletePresenter();
        // model must be read before the hash, the adapter and bindData, since all of them use it;
        // a missing "data" extra fails at the next uses.
        model = intent.getParcelableExtra("data");
        // Optional "validStartDate" extra, passed on to the credential adapter.
        String startDate = intent.getStringExtra("validStartDate");
        LogUtils2.logInfo(JsonUtils.toJsonString(model));
        initialSnapshot = Md5Utils.md5(model.toString());
        credentialAdapter = new TransfereeCredentialAdapter(model.isMyself(), startDate);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(credentialAdapter);
        credentialAdapter.setChildClickListener(this::onCredentialAction);
        bindData();
    }

    @Override
    public void onBackPressed() {
        // Any edit the listeners copied into model changes its hash, and then the discard dialog
        // is shown instead of leaving.
        if (!StringUtils.containsText(initialSnapshot, Md5Utils.md5(model.toString()))) {
            DialogUtils.showChoiceDialog(this, getString(R.string.give_up_save),
                    TransfereeEditActivity::ignoreConfirm, this::exitWithoutSaving);
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.tv_add_new_id, R.id.btn_save, R.id.tv_delete})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.tv_add_new_id:
                // Builds the list of types the picker must exclude: every type already present,
                // plus C on the user's own record.
                List<String> used = new ArrayList<>();
                for (TransfereeModel.CredentialInfo credentialInfo : credentialAdapter.getData()) {
                    used.add(credentialInfo.getCredentialType());
                }
                if (model.isMyself()) {
                    used.add("C"); // 旅客自己的名字在编辑页面不能添加/改成 中国身份证
                }
                // PRD and C exclude each other. With PRD present, C is added, and then the C check
                // adds PRD again as a duplicate. With only C present, PRD is added.
                if (used.contains("PRD")) {
                    used.add("C"); // 已有 PRD 时不能再选 C
                }
                if (used.contains("C")) {
                    used.add("PRD"); // 已有 C 时不能再选 PRD
                }
                // The chosen type comes back through addCredential, which checks the C rule again.
                IDTypeLayout.showIdTypeDialog(self(), "A", used, "",
                        TransfereeEditActivity.this::addCredential);
                break;
            case R.id.btn_save:
                // Runs submit, which validates before anything reaches the presenter.
                submit();
                break;
            case R.id.tv_delete:
                // Deletion of the whole traveller always needs the confirmation dialog first.
                DialogUtils.showOkDialog(this, getString(R.string.delete_TC_traveller_warmtip),
                        this::deleteTraveller);
                break;
            default:
                // not impl
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * No-op cancel callback: the user stays on the screen and edits are kept.
     */
    private static void ignoreConfirm(AlertDialog dialog) {
        // nothing
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so base setup, including handleIntent, falls
        // inside the trace.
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
        // The state monitor is told of the stop before super.onStop, the same order onStart uses.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
