/*
 * Shows a member's stored details read-only and lets the user switch into an edit mode that
 * changes only the phone number, area code and ID number before submitting them. handleIntent
 * reads the member model from the "data" extra, and fillData fills the layouts. A tap on the phone
 * field, the ID field, the area code or the button calls enterEditMode, which goes ahead only when
 * both phone and ID are present. Once editing is set, the button validates both layouts and asks
 * the presenter to submit. The presenter answers through showMemberDetail, which opens the result
 * screen, and that screen's return sets RESULT_OK and closes this one.
 */
package com.zalnolia.talrarix.toolkit.member.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import app.util.KeyboardHeightObserver;

import com.talrarix.base.air.AirRouter;
import com.talrarix.base.common.layout.IDNumberLayout;
import com.talrarix.base.common.layout.PhoneLayout;
import com.talrarix.base.common.layout.TextLayout;
import com.talrarix.base.model.common.NationModel;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.model.toolkit.ToolkitMemberModel;
import com.zalnolia.talrarix.unility.phone_area.dialogfragment.PhoneAreaFragment;

import app.service.Callback;

import app.toolkit.ToolkitMemberDetailPresenter;
import app.toolkit.ToolkitMemberDetailView;

import app.toolkit2.ToolkitMemberBindPresenter;

import kotlin.Unit;

@NBSInstrumented
public class ToolkitMemberEditActivity extends ActionBarActivity<ToolkitMemberDetailPresenter> implements ToolkitMemberDetailView {

    /**
     * Starts through AirRouter with a result callback so the caller learns when this screen
     * finishes; the member model goes under the "data" extra that handleIntent reads.
     */
    public static void start(AppCompatActivity activity, ToolkitMemberModel model, Callback<ActivityResult> callback) {
        Intent intent = new Intent(activity, ToolkitMemberEditActivity.class);
        intent.putExtra("data", model);
        AirRouter.startActivityForResult(activity, intent, callback);
    }

    @BindView(R.id.il_last_name_cn)
    TitleContentLayout ilLastNameCn;
    @BindView(R.id.il_last_name_en)
    TitleContentLayout ilLastNameEn;
    @BindView(R.id.il_first_name_cn)
    TitleContentLayout ilFirstNameCn;
    @BindView(R.id.il_first_name_en)
    TitleContentLayout ilFirstNameEn;
    @BindView(R.id.sl_id_document_type)
    TitleContentLayout slIdDocumentType;
    @BindView(R.id.tl_id_number_layout)
    IDNumberLayout tlIdNumberLayout;
    @BindView(R.id.tl_phone_layout)
    PhoneLayout tlPhoneLayout;
    @BindView(R.id.btn_edit)
    Button btnEdit;

    /**
     * False while the screen is read-only. Only enterEditMode sets it, after its checks pass, and
     * nothing resets it; it decides which branch onConfirmClick takes.
     */
    private boolean editing = false;

    private ToolkitMemberModel memberModel;

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_edit_member;
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(2131825781);
        // Equal 56dp start and end margins, converted to pixels, narrow the title view by the same
        // amount on both sides.
        ViewGroup.MarginLayoutParams memberEdit = (ViewGroup.MarginLayoutParams) titleView.getLayoutParams();
        memberEdit.setMarginEnd(DensityUtils.dpToPx(56f));
        memberEdit.setMarginStart(DensityUtils.dpToPx(56f));
        titleView.setLayoutParams(memberEdit);
        presenter = new ToolkitMemberBindPresenter();
        memberModel = intent.getParcelableExtra("data");
        // This enabled state does not last: fillData, called last, recomputes it from the filled
        // phone and ID text.
        btnEdit.setEnabled(true);
        btnEdit.setOnClickListener(this::onConfirmClick);
        fillData();
    }

    /**
     * In edit mode a click submits; otherwise it enters edit mode with focus on the ID field,
     * subject to the same empty-field checks as a tap on a field.
     */
    private void onConfirmClick(View view) {
        if (editing) {
            // Submits only if TextLayout.validate accepts both the ID and phone layouts; the
            // presenter gets the original model plus the area code, phone and ID strings as typed.
            if (TextLayout.validate(true, tlIdNumberLayout, tlPhoneLayout)) {
                presenter.loadMemberDetail(memberModel, tlPhoneLayout.getAreaCodeString(),
                        tlPhoneLayout.getTextString(), tlIdNumberLayout.getTextString());
            }
        } else {
            enterEditMode(tlIdNumberLayout, false);
        }
    }

    /**
     * Copies the names, the credential type name (looked up in the app config by its type code),
     * the ID number and the phone into the layouts, and installs the read-only tap handlers that
     * lead into edit mode.
     */
    private void fillData() {
        ilLastNameCn.setContentText(memberModel.getCnlastName());
        ilFirstNameCn.setContentText(memberModel.getCnfirstName());
        ilLastNameEn.setContentText(memberModel.getLastName());
        ilFirstNameEn.setContentText(memberModel.getFirstName());
        slIdDocumentType.setContentText(AppConfigHolder.getAppConfig().getCredentialTypeName(memberModel.getCredentialType()));
        tlIdNumberLayout.setIDType(memberModel.getCredentialType());
        tlIdNumberLayout.setTextText(memberModel.getCredentialNum());
        tlIdNumberLayout.setEndIcon(null);
        tlPhoneLayout.setAreaCodeText(memberModel.getCountryCode());
        tlPhoneLayout.setTextText(memberModel.getMobile());
        tlPhoneLayout.setAreaCodeClickListener(this::onAreaCodeEditClick);
        tlPhoneLayout.setTextClickListener(this::onPhoneTextClick);
        tlIdNumberLayout.setTextClickListener(this::onIdNumberClick);
        // Example: for a member with a phone but no ID number the button is disabled here, while a
        // tap on either field still reaches enterEditMode and shows the missing-ID dialog.
        btnEdit.setEnabled(StringUtils.isNotEmpty(tlPhoneLayout.getTextString()) &&
                StringUtils.isNotEmpty(tlIdNumberLayout.getTextString()));
    }

    private void onPhoneTextClick(View v) {
        enterEditMode(tlPhoneLayout, false);
    }

    private void onIdNumberClick(View v) {
        enterEditMode(tlIdNumberLayout, false);
    }

    /**
     * Passes isPhone as true so the area code picker opens once edit mode is entered; returns null
     * in place of Kotlin's Unit for the listener type.
     */
    private Unit onAreaCodeEditClick(PhoneLayout phoneLayout) {
        enterEditMode(tlPhoneLayout, true);
        return null;
    }

    private void enterEditMode(TextLayout clickTextLayout, boolean isPhone) {
        // Edit mode needs existing phone and ID text, and if either is empty a dialog names what
        // is missing and nothing changes. Both empty shows need_phone_number_tip, only the phone
        // empty shows need_valid_phone, and only the ID empty shows need_id_number_tip.
        if (StringUtils.isEmptyOrNull(tlPhoneLayout.getTextString()) || StringUtils.isEmptyOrNull(tlIdNumberLayout.getTextString())) {
            if (StringUtils.isEmptyOrNull(tlPhoneLayout.getTextString()) && StringUtils.isEmptyOrNull(tlIdNumberLayout.getTextString())) {
                DialogUtils.showSimpleDialog(self(), getString(R.string.need_phone_number_tip));
            } else if (StringUtils.isEmptyOrNull(tlPhoneLayout.getTextString())) {
                DialogUtils.showSimpleDialog(self(), getString(R.string.need_valid_phone));
            } else if (StringUtils.isEmptyOrNull(tlIdNumberLayout.getTextString())) {
                DialogUtils.showSimpleDialog(self(), getString(R.string.need_id_number_tip));
            }
            return;
        }
        setTitleRes(R.string.toolkit_member_edit);
        btnEdit.setText(R.string.confirm);
        TextLayout.bindEnableButton(btnEdit, tlPhoneLayout, tlIdNumberLayout);
        tlIdNumberLayout.setTextHint(getString(R.string.toolkit_edit_hint));
        tlPhoneLayout.setTextHint(getString(R.string.toolkit_edit_hint));
        // Clearing the tap handlers stops later taps from running this method again now that the
        // fields accept input.
        tlIdNumberLayout.setTextClickListener(null);
        tlPhoneLayout.setTextClickListener(null);
        // Both fields become editable; the tapped one takes the focus.
        tlIdNumberLayout.setEditable(true);
        tlPhoneLayout.setEditable(true);
        if (clickTextLayout == tlIdNumberLayout) {
            tlIdNumberLayout.getTextView().requestFocus();
        } else {
            tlPhoneLayout.getTextView().requestFocus();
        }
        tlIdNumberLayout.setIDType(memberModel.getCredentialType());
        // From here on an area-code tap goes straight to the picker through onAreaCodePickClick
        // and skips the empty-field checks.
        tlPhoneLayout.setAreaCodeClickListener(this::onAreaCodePickClick);
        if (isPhone) {
            // Hides the keyboard for the phone layout before showing the area code picker; the
            // chosen code is written in by onAreaCodeSelected.
            KeyboardHeightObserver.hideKeyboardFromView(tlPhoneLayout);
            PhoneAreaFragment.show(self(), this::onAreaCodeSelected);
        }
        // Set last, so a return from the guard above leaves the screen read-only.
        editing = true;
    }

    private void onAreaCodeSelected(NationModel model) {
        tlPhoneLayout.setAreaCodeText(model.nationlityCode);
    }

    /**
     * Hides the keyboard and opens the picker, writing the choice into the layout that raised the
     * tap; that is always tlPhoneLayout, because only that layout gets this listener.
     */
    private Unit onAreaCodePickClick(PhoneLayout phoneLayout) {
        KeyboardHeightObserver.hideKeyboardFromView(phoneLayout);
        PhoneAreaFragment.show(self(), model -> applyAreaCode(phoneLayout, model));
        return null;
    }

    private static void applyAreaCode(PhoneLayout phoneLayout, NationModel model) {
        phoneLayout.setAreaCodeText(model.nationlityCode);
    }

    @Override
    public void showMemberDetail(ToolkitMemberModel model) {
        // Called by the presenter after a submit succeeds; the result screen's return is handled
        // by onEditResult.
        ToolkitMemberResultActivity.start(self(), model, this::onEditResult);
    }

    /**
     * Whatever the result screen returns, this screen reports RESULT_OK to its caller and closes;
     * the query screen's callback then closes that screen too.
     */
    private void onEditResult(ActivityResult result) {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Same tracing pattern as the other screens: a begin hook, the superclass call, then an
        // end hook.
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
        NBSAppInstrumentation.activityRestartBeginIns( this.getClass().getName());
        super.onRestart();
    NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns( this.getClass().getName());
        super.onResume();
    NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart(){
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
