/*
 * Drives the form for adding or editing one passenger: it fills the name, nationality, birthday,
 * gender, phone, credential and card views from a PassengerModel and copies them back before
 * saving. handleIntent decides add versus edit from the "data" extra, wires both adapters and
 * listeners, and schedules a snapshot of the untouched form. Field, credential and nationality
 * changes call showPassengerEmpty and then onContentChanged, which keep the name hints and the
 * save button's enabled state up to date. trySave validates, scrolls to the first problem or hands
 * the model to the presenter, whose showPassenger callback finishes the page. onBackPressed
 * compares a fresh MD5 of the model with the snapshot to decide whether to ask before leaving.
 */
package com.zalnolia.talrarix.personcenter.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.Md5Utils;
import app.util.ToastUtils;

import com.talrarix.base.common.layout.DateLayout;
import com.talrarix.base.model.common.CompanyModel;
import com.talrarix.base.model.common.CredentialModel;
import com.talrarix.base.model.ocr.OcrModel;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.dialogfragment.AlertDialog;
import com.zalnolia.talrarix.common.dialogfragment.SelectorDialogFragment;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.ChineseLayout;
import com.zalnolia.talrarix.common.widget.layout.EnglishLayout;
import com.zalnolia.talrarix.common.widget.layout.GenderLayout;
import com.zalnolia.talrarix.common.widget.layout.NationLayout;
import com.zalnolia.talrarix.common.widget.layout.PhoneLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleSwitchLayout;
import com.zalnolia.talrarix.common.widget.layout.ViewTags;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.personcenter.common.adapter.PassengerCardAdapter;
import com.zalnolia.talrarix.personcenter.common.adapter.PassengerIDAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import personcenter.presenter.PassengerPresenter;
import app.personcenter.PassengerView;

/**
 * 乘机人编辑页面
 */
@NBSInstrumented
public class PassengerEditActivity extends ActionBarActivity<PassengerPresenter> implements PassengerView {
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.il_last_name_cn)
    ChineseLayout ilLastNameCn;
    @BindView(R.id.il_last_name_en)
    EnglishLayout ilLastNameEn;
    @BindView(R.id.il_first_name_cn)
    ChineseLayout ilFirstNameCn;
    @BindView(R.id.il_first_name_en)
    EnglishLayout ilFirstNameEn;
    @BindView(R.id.sl_nation)
    NationLayout slNation;
    @BindView(R.id.sl_birthday)
    DateLayout slBirthday;
    @BindView(R.id.sl_gender)
    GenderLayout slGender;
    @BindView(R.id.il_phone)
    PhoneLayout ilPhone;
    @BindView(R.id.btn_save)
    AirButton btnSave;
    @BindView(R.id.cl_set_as_myself)
    TitleSwitchLayout clSetAsMyself;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.rv_credentialView)
    RecyclerView rvCredentialView;
    @BindView(R.id.rv_passenger_cardView)
    RecyclerView rvPassengerCardView;

    /**
     * MD5 of the model's toString, taken by takeSnapshot once the form is filled; onBackPressed
     * compares against it to detect edits.
     */
    private String originalSnapshot;
    private boolean isInitializing = true;
    /**
     * Set only by showPassengerEmpty from the adapter's conflict check; onContentChanged reads
     * them to decide which name pairs must be filled before saving.
     */
    private boolean needChineseName = false, needEnglishName = false;
    /**
     * Either the parceled extra (edit) or presenter.getCurrentPassenger() (add); readFormIntoModel
     * writes into this same object, so it always holds the latest form values after a save attempt
     * or back press.
     */
    private PassengerModel passenger;
    private PassengerIDAdapter idAdapter;
    private PassengerCardAdapter cardAdapter;

    /**
     * Opens the editor for a result with request code 9872; a null data extra makes the page run
     * in add mode.
     */
    public static void start(Fragment fragment, PassengerModel data) {
        Intent intent = new Intent(fragment.getActivity(), PassengerEditActivity.class);
        intent.putExtra("data", (Parcelable) data);
        fragment.startActivityForResult(intent, 9872);
    }

    /**
     * Selector callback: appends an empty credential of the chosen kind, marked as added so
     * deleting it later stays local, then recomputes which name fields are required.
     */
    private void addIdentity(CredentialModel identity, int idx) {
        PassengerModel.IdentityInfosBean infosBean = new PassengerModel.IdentityInfosBean();
        infosBean.setIdentityKind(identity.credentialId);
        infosBean.setIdentityName(identity.credentialType);
        infosBean.setAdd(true);
        idAdapter.addData(infosBean);
        showPassengerEmpty();
    }

    /**
     * Confirm handler of the delete dialog; passes the current model to presenter.editPassenger,
     * and the page closes only when the presenter answers through showPassenger.
     */
    private void deletePassenger(AlertDialog ad) {
        presenter.editPassenger(passenger);
    }

    /**
     * Selector callback: appends a new card row marked as added; cards play no part in the name
     * rules, so no showPassengerEmpty call follows.
     */
    private void addCard(CompanyModel card, int idx) {
        PassengerModel.CardInfosBean cardBean = new PassengerModel.CardInfosBean();
        cardBean.setAdd(true);
        cardBean.setFfcompanyCode(card.companyId);
        cardBean.setFfcompanyCodeName(card.frequentFlyerProgram);
        cardAdapter.addData(cardBean);
    }

    /**
     * 从View中读取数据，填入数据模型
     */
    private void readFormIntoModel() {
        passenger.setCnLastName(ilLastNameCn.getInputText().toString());
        passenger.setCnFirstName(ilFirstNameCn.getInputText().toString());
        passenger.setLastName(ilLastNameEn.getInputText().toString());
        passenger.setFirstName(ilFirstNameEn.getInputText().toString());
        passenger.setNationalityId(slNation.getNationalityId());
        passenger.setNationalityName(slNation.getContentText().toString());
        passenger.setBirthday(slBirthday.getTextText().toString());
        passenger.setGender(slGender.getGender());
        passenger.setPassengerPhone(ilPhone.getInputText().toString());
        passenger.setAreaCode(ilPhone.getAreaCode());
        // Stored as "1"/"0", matching the contentEquals2(..., "1") check that handleIntent uses to
        // set the switch.
        passenger.setIsSelf(clSetAsMyself.isSwitchChecked() ? "1" : "0");
    }

    /**
     * Runs three checks (phone, credential completeness, birthday against the first isIdTypeC
     * credential); any failure blocks saving and scrolls to a problem, otherwise the model goes to
     * presenter.selectPassenger.
     */
    private void trySave() {
        boolean canSave = true;
        int scrollToY = 0;
        // Validates the phone field with feedback enabled; its top becomes the scroll target
        // unless a later check overrides it.
        if (!ViewTags.validateAll(true, ilPhone)) {
            canSave = false;
            scrollToY = ilPhone.getTop();
        }
        // Copies the form into the model first so the credential and birthday checks below see the
        // values on screen.
        readFormIntoModel();
        List<PassengerModel.IdentityInfosBean> identities = passenger.getIdentityInfos();
        int badIndex = -1;
        // Finds the first credential the adapter reports as not complete; only that index is used
        // for scrolling.
        for (int i = 0; i < identities.size(); i++) {
            PassengerModel.IdentityInfosBean identity = passenger.getIdentityInfos().get(i);
            // isIdentityIncomplete answers true for a complete credential.
            if (!idAdapter.isIdentityIncomplete(identity)) {
                badIndex = i;
                break;
            }
        }
        // Switching the adapter to editing mode and rebinding it shows the rows in their editable
        // state so the incomplete one can be fixed.
        if (badIndex >= 0) {
            idAdapter.setEditing(true);
            idAdapter.notifyDataSetChanged();
            if (canSave) {
                int offset = 0;
                // Scroll target only replaces the phone target when the phone was valid. Offset is
                // the sum of the rows above the bad one minus a quarter of its own height: with
                // 100px rows and badIndex 2, offset = 100 + 100 - 25 = 175.
                for (int i = 0; i <= badIndex; i++) {
                    if (i == badIndex) {
                        offset -= rvCredentialView.getChildAt(i).getHeight() / 4;
                    } else {
                        offset += rvCredentialView.getChildAt(i).getHeight();
                    }
                }
                scrollToY = rvCredentialView.getTop() + offset;
            }
            canSave = false;
        }
        // 检查生日和证件是否吻合（只检查第一个身份证）
        for (PassengerModel.IdentityInfosBean infosBean : passenger.getIdentityInfos()) {
            if (!infosBean.isIdTypeC()) {
                continue;
            }
            // Only an 18-character number is checked. Characters 6 to 13 are compared with the
            // birthday with dashes removed, so "1990-05-12" must match "19900512"; a mismatch
            // shows a toast and overrides any earlier scroll target.
            if (StringUtils.isNotEmpty(infosBean.getIdentityNo()) && StringUtils.isNotEmpty(passenger.getBirthday()) && infosBean.getIdentityNo().length() == 18) {
                String birthdayInID = infosBean.getIdentityNo().substring(6, 14);
                if (!StringUtils.equalsSequence(passenger.getBirthday().replace("-", ""), birthdayInID)) {
                    ToastUtils.showSimpleToast(getString(R.string.scan_waring_right));
                    scrollToY = slBirthday.getTop();
                    canSave = false;
                }
            }
            // Stops after the first isIdTypeC credential whether or not it was checked;
            // non-matching kinds were skipped by the continue above.
            break;
        }
        if (canSave) {
            // Add versus edit is decided by the original extra, not by the model, so the tracked
            // event and the isNew flag match the mode chosen in handleIntent.
            PassengerModel intentData = getIntent().getParcelableExtra("data");
            boolean isNew = false;
            if (intentData == null) {
                // 添加
                isNew = true;
                AnalyticsUtils.trackEventAsync("HYYW1");
            } else {
                // 修改
                AnalyticsUtils.trackEventAsync("HYYW3");
            }
            presenter.selectPassenger(passenger, isNew);
        } else {
            // Stopping any running fling first keeps the smooth scroll from being overridden by
            // leftover momentum.
            nestedScrollView.fling(0);
            nestedScrollView.smoothScrollTo(0, scrollToY);
        }
    }

    @Override
    protected void handleIntent(Intent intent) {
        pageName = "HY37"; // 乘机人编辑
        // The presenter is created here, before any use below; getCurrentPassenger in add mode
        // depends on it.
        presenter = new PassengerPresenter();
        // 获取传递的数据
        passenger = intent.getParcelableExtra("data");
        isInitializing = true;
        if (passenger == null) {
            // 没有数据，是添加
            passenger = presenter.getCurrentPassenger();
            tvDelete.setVisibility(View.INVISIBLE);
            setTitleRes(R.string.add_passenger);
        } else {
            // 数据不为空，是修改
            setTitleRes(R.string.edit_passenger);
        }
        // Nationality changes can change which name fields are required, so they rerun the same
        // recompute path as credential changes.
        slNation.setAirEditTextListener(this::onNationChanged);
        idAdapter = new PassengerIDAdapter();
        idAdapter.setOcrCallback(this::fillFromOcr);
        rvCredentialView.setLayoutManager(new LinearLayoutManager(this));
        rvCredentialView.setAdapter(idAdapter);
        idAdapter.setIdentityTypeListener(this::onIdentityChanged);
        idAdapter.setChildClickListener(this::onIdentityItemClick);
        cardAdapter = new PassengerCardAdapter();
        cardAdapter.setChildClickListener(this::onCardItemClick);
        rvPassengerCardView.setLayoutManager(new LinearLayoutManager(self()));
        rvPassengerCardView.setAdapter(cardAdapter);
        // 将数据填入视图
        ilLastNameCn.setInputText(passenger.getCnLastName());
        ilFirstNameCn.setInputText(passenger.getCnFirstName());
        ilLastNameEn.setInputText(passenger.getLastName());
        ilFirstNameEn.setInputText(passenger.getFirstName());
        slNation.setNationalityId(passenger.getNationalityId());
        slNation.setContentText(passenger.getNationalityName());
        slBirthday.setTextText(passenger.getBirthday());
        slGender.setGender(passenger.getGender());
        ilPhone.setInputText(passenger.getPassengerPhone());
        ilPhone.setAreaCode(passenger.getAreaCode());
        idAdapter.setData2(passenger.getIdentityInfos());
        cardAdapter.setData2(passenger.getCardInfos());
        // Registered after the fields are filled, so filling them cannot send the stored Chinese
        // names through the pinyin conversion and overwrite the stored English names.
        ilLastNameCn.setAirEditTextListener(this::onLastNameChanged);
        ilFirstNameCn.setAirEditTextListener(this::onFirstNameChanged);
        clSetAsMyself.setChecked(StringUtils.contentEquals2(passenger.getIsSelf(), "1"));

        // Computes the name rules and save-button state once for the filled-in data, since no
        // change event has fired yet.
        showPassengerEmpty();
        onContentChanged();
        // Snapshot is delayed by 200ms so any text and layout updates from the initial fill finish
        // before the form is read back and hashed.
        btnSave.postDelayed(this::takeSnapshot, 200);
    }

    /**
     * When the Chinese surname is non-empty, overwrites the English surname with its pinyin;
     * clearing the Chinese field leaves the English one unchanged.
     */
    private void onLastNameChanged(String newValue) {
        if (StringUtils.isNotEmpty(ilLastNameCn.getInputText())) {
            ilLastNameEn.setInputText(ViewUtils.toPinyin(ilLastNameCn.getInputText().toString()));
        }
    }

    /**
     * Same rule as onLastNameChanged, applied to the given-name pair.
     */
    private void onFirstNameChanged(String newValue) {
        if (StringUtils.isNotEmpty(ilFirstNameCn.getInputText())) {
            ilFirstNameEn.setInputText(ViewUtils.toPinyin(ilFirstNameCn.getInputText().toString()));
        }
    }

    /**
     * Reads the form back into the model before hashing, so the snapshot reflects what the views
     * actually show rather than the raw extra.
     */
    private void takeSnapshot() {
        isInitializing = false;
        readFormIntoModel();
        originalSnapshot = Md5Utils.md5(passenger.toString());
    }

    @Override
    public void onBackPressed() {
        readFormIntoModel();
        String newSnapshot = Md5Utils.md5(passenger.toString());
        // When StringUtils.containsText does not accept the two hashes, asks whether to leave;
        // otherwise the page closes with RESULT_OK.
        if (!StringUtils.containsText(originalSnapshot, newSnapshot)) {
            DialogUtils.showChoiceDialog(this, getString(R.string.edit_dialog_title),
                    PassengerEditActivity::stayOnPage,
                    this::leaveWithoutSaving);
        } else {
            setResult(Activity.RESULT_OK);
            super.onBackPressed();
        }
    }

    /**
     * Calls super.onBackPressed directly so the unsaved-changes check in this class's
     * onBackPressed is not run again.
     */
    private void leaveWithoutSaving(AlertDialog ad) {
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }

    /**
     * Does nothing, so the dialog just closes and the user stays on the form.
     */
    private static void stayOnPage(AlertDialog ad) {

    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_passenger_edit;
    }

    @OnClick({R.id.btn_add_credential, R.id.btn_add_card, R.id.btn_save, R.id.tv_delete})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.btn_add_credential:
                // 添加证件
                idAdapter.setEditing(false);
                ViewUtils.hideKeyboard(self());
                // Merges credential lists "N" and "C" keyed by credentialId; a "C" entry replaces
                // an "N" entry with the same id. HashMap iteration means the picker's order is not
                // the config order.
                Map<String, CredentialModel> credentials = new HashMap<>();
                for (CredentialModel model : AppConfigHolder.getAppConfig().getCredentials("N")) {
                    credentials.put(model.credentialId, model);
                }
                for (CredentialModel model : AppConfigHolder.getAppConfig().getCredentials("C")) {
                    credentials.put(model.credentialId, model);
                }
                ArrayList<CredentialModel> allListToUse = new ArrayList<>();
                for (String key : credentials.keySet()) {
                    allListToUse.add(credentials.get(key));
                }
                List<String> userList = new ArrayList<>();
                List<PassengerModel.IdentityInfosBean> chioceModels = idAdapter.getData();
                for (PassengerModel.IdentityInfosBean bean : chioceModels) {
                    userList.add(bean.getIdentityKind());
                }

                // Removes kinds already present in the adapter, so each credential kind can be
                // added at most once.
                if (userList.size() > 0) {
                    Iterator<CredentialModel> it = allListToUse.iterator();
                    while (it.hasNext()) {
                        if (userList.contains(it.next().credentialId)) {
                            it.remove();
                        }
                    }
                }

                SelectorDialogFragment.showWithoutPosition(self(),
                        getString(R.string.choose_credential_type), allListToUse, this::addIdentity);
                break;
            case R.id.btn_add_card:
                // 添加卡
                cardAdapter.setEditing(false);
                List<String> choiceList = new ArrayList<>();
                List<PassengerModel.CardInfosBean> cardList = cardAdapter.getData();
                for (PassengerModel.CardInfosBean bean : cardList) {
                    choiceList.add(bean.getFfcompanyCode());
                }

                // Skips companies with no frequent-flyer program, the ids "LY" and "KY", and any
                // company that already has a card row; -1 is passed as the selector's position.
                ArrayList<CompanyModel> listRecord2 = new ArrayList<>();
                for (CompanyModel model : AppConfigHolder.getAppConfig().getCompanies()) {
                    if (StringUtils.isEmptyOrNull(model.frequentFlyerProgram)
                            || StringUtils.contentEquals2(model.companyId, "LY")
                            || StringUtils.contentEquals2(model.companyId, "KY")) {
                        continue;
                    }
                    if (!choiceList.contains(model.companyId)) {
                        listRecord2.add(model);
                    }
                }
                SelectorDialogFragment.showWithPosition(self(), getString(R.string.select_card_type), listRecord2, -1, this::addCard);
                break;
            case R.id.btn_save:
                // 保存提交事件
                trySave();
                break;
            case R.id.tv_delete:
                // 删除乘机人
                DialogUtils.showOkDialog(this, getString(R.string.delete_this_passenger), this::deletePassenger);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Ignores its arguments; any successful presenter reply, whether for save or delete, closes
     * the page through IntentUtils2.finishWithResult.
     */
    @Override
    public void showPassenger(PassengerModel passenger, String msg) {
        IntentUtils2.finishWithResult(self());
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // The platform can call this hook when the content view is set, before the bound fields
        // are assigned, so it returns early while the views are null.
        if (btnSave == null) {
            return;
        }
        // Save needs nationality, a valid birthday, gender, phone and at least one credential;
        // then each name pair flagged as required must be filled. Example: needChineseName only
        // means both Chinese fields must be filled and the English ones may be empty.
        boolean basic = slNation.isFilled() && slBirthday.isValid() && slGender.isFilled() && ilPhone.isFilled() && idAdapter.getDataCount() > 0;
        if (basic) {
            if (needChineseName && needEnglishName) {
                btnSave.setEnabled(ilLastNameCn.isFilled() && ilFirstNameCn.isFilled() && ilLastNameEn.isFilled() && ilFirstNameEn.isFilled());
            } else if (needChineseName) {
                btnSave.setEnabled(ilLastNameCn.isFilled() && ilFirstNameCn.isFilled());
            } else if (needEnglishName) {
                btnSave.setEnabled(ilLastNameEn.isFilled() && ilFirstNameEn.isFilled());
            } else {
                btnSave.setEnabled(true);
            }
        } else {
            btnSave.setEnabled(false);
        }
    }

    /**
     * 国籍发生变化，重新判断姓名是否必填
     */
    private void onNationChanged(String newValue) {
        showPassengerEmpty();
        onContentChanged();
    }

    /**
     * OCR callback from the credential adapter; only non-empty gender and birth values overwrite
     * the form, so a partial scan keeps existing entries.
     */
    private void fillFromOcr(OcrModel body) {
        if (StringUtils.isNotEmpty(body.getGender())) {
            slGender.setGender(body.getGender());
        }
        if (StringUtils.isNotEmpty(body.getBirth())) {
            slBirthday.setTextText(body.getBirth());
        }
    }

    private void onIdentityChanged(String newValue) {
        // 证件切换
        showPassengerEmpty();
        onContentChanged();
    }

    /**
     * Only the delete icon of a row reacts; other child clicks on credential rows are ignored.
     */
    private void onIdentityItemClick(RecyclerHolder holder, View view, PassengerModel.IdentityInfosBean identityInfo, int position) {
        if (view.getId() == R.id.iv_delete) {
            // 删除
            DialogUtils.showOkDialog(this, getString(R.string.delete_this_credential), ad -> onIdentityConfirmed(identityInfo, holder, ad));
        }
    }

    private void onIdentityConfirmed(PassengerModel.IdentityInfosBean identityInfo, RecyclerHolder holder, AlertDialog ad) {
        // 确认删除
        if (identityInfo.isAdd()) {
            idAdapter.removeItem(holder, identityInfo);
            showPassengerEmpty();
            onContentChanged();
            return;
        }
        presenter.bindIdentityInfo(idAdapter, holder, passenger.getPersonId(), identityInfo);
    }

    /**
     * 点击添加卡item
     */
    private void onCardItemClick(RecyclerHolder holder, View view, PassengerModel.CardInfosBean cardInfo, int position) {
        if (view.getId() == R.id.iv_delete) {
            // 删除
            DialogUtils.showOkDialog(this, getString(R.string.delete_this_card), ad -> onCardConfirmed(cardInfo, holder, ad));
        }
    }

    /**
     * 确认删除添加类型
     */
    private void onCardConfirmed(PassengerModel.CardInfosBean cardInfo, RecyclerHolder holder, AlertDialog ad) {
        // Same split as onIdentityConfirmed: locally added cards are removed from the adapter,
        // stored ones go to presenter.bindCardInfo.
        if (cardInfo.isAdd()) {
            cardAdapter.removeItem(holder, cardInfo);
            onContentChanged();
            return;
        }
        presenter.bindCardInfo(cardAdapter, holder, passenger.getPersonId(), cardInfo);
    }

    /**
     * 根据证件和国籍，更新姓名是否必填及输入提示
     */
    @Override
    public void showPassengerEmpty() {
        // findConflicts uses the credential rows and the nationality id; index 0 says whether
        // Chinese names are required and index 1 whether English names are.
        boolean[] haveException = idAdapter.findConflicts(idAdapter.getData(), slNation.getNationalityId());
        needChineseName = haveException[0];
        needEnglishName = haveException[1];
        // Null checks let this run safely whether or not the name layouts are bound when it is
        // called.
        if (ilLastNameCn != null && ilFirstNameCn != null) {
            if (needChineseName) {
                ilLastNameCn.setInputHintText(R.string.name_not_allow_empty);
                ilFirstNameCn.setInputHintText(R.string.name_not_allow_empty);
            } else {
                ilLastNameCn.setInputHintText(R.string.name_allow_empty);
                ilFirstNameCn.setInputHintText(R.string.name_allow_empty);
            }
        }
        if (ilLastNameEn != null && ilFirstNameEn != null) {
            if (needEnglishName) {
                ilLastNameEn.setInputHintText(R.string.name_not_allow_empty);
                ilFirstNameEn.setInputHintText(R.string.name_not_allow_empty);
            } else {
                ilLastNameEn.setInputHintText(R.string.name_allow_empty);
                ilFirstNameEn.setInputHintText(R.string.name_allow_empty);
            }
        }
    }

    /**
     * This override and the lifecycle and key overrides below wrap the superclass calls with
     * instrumentation-agent begin and end hooks and add no page behaviour.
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
