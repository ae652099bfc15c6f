/*
 * Collects a passenger's names, credential number and phone in a bottom dialog and submits them
 * through MemberRegisterPresenter to register a membership. show() puts the PassengerModel and a
 * mileage string into the arguments and keeps the callback in a field. bindContent() creates the
 * presenter and attaches this fragment as listener to every input. It then prefills the inputs
 * from the passenger's saved register data or, if there is none, from the passenger itself.
 * Submitting validates credential and phone and sends a parameter map plus a full
 * MemberRegisterModel to the presenter. showMemberRegister() then passes the result on and closes.
 */
package com.zalnolia.talrarix.common.dialogfragment.ticket_book;

import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.MvpDialogFragment;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.edittext.OneCnEnEditText;
import com.zalnolia.talrarix.common.widget.edittext.OneCreditEditText;
import com.zalnolia.talrarix.common.widget.edittext.OneEnglishEditText;
import com.zalnolia.talrarix.common.widget.edittext.OnePhoneEditText;
import com.zalnolia.talrarix.common.widget.textview.TipYellowTextView;
import com.zalnolia.talrarix.model.MemberRegisterModel;
import com.zalnolia.talrarix.model.PassengerModel;

import listener.AirEditTextListener;
import input.InputValidator;

import app.input.MemberRegisterView;
import app.ticket.presenter.MemberRegisterPresenter;
import app.user.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@NBSInstrumented
public class DialogRegisterInfoFragment extends MvpDialogFragment<MemberRegisterPresenter> implements AirEditTextListener, MemberRegisterView {
    @BindView(R.id.tv_member_tip)
    TipYellowTextView tv_member_tip;
    @BindView(R.id.et_last_name)
    OneCnEnEditText et_last_name;
    @BindView(R.id.et_first_name)
    OneCnEnEditText et_first_name;
    @BindView(R.id.et_enlast_name)
    OneEnglishEditText et_enlast_name;
    @BindView(R.id.et_enfirst_name)
    OneEnglishEditText et_enfirst_name;
    @BindView(R.id.et_credit_no)
    OneCreditEditText et_credit_no;
    @BindView(R.id.et_user_phone)
    OnePhoneEditText et_user_phone;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    private RegisterCallback callback;

    public interface RegisterCallback {
        void onRegistered(MemberRegisterModel result);
    }

    /**
     * The PassengerModel travels in the Bundle as a Serializable, so it must stay Serializable;
     * mileage is used only in the tip text.
     */
    public static void show(AppCompatActivity hostActivity, String mileage, PassengerModel passengerModel, RegisterCallback callback) {
        DialogRegisterInfoFragment dialog = new DialogRegisterInfoFragment();
        dialog.setArguments(dialog.createArguments(passengerModel, mileage));
        dialog.setCallback(callback);
        dialog.showIn(hostActivity, DialogRegisterInfoFragment.class.getSimpleName());
    }

    private Bundle createArguments(PassengerModel passengerModel, String mileage) {
        Bundle args = new Bundle();
        args.putSerializable("passengerModel", passengerModel);
        args.putString("mileage", mileage);
        return args;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_register_info;
    }

    /**
     * Called by the inputs this fragment is registered with; it recomputes the submit button's
     * enabled state from all six fields on every change.
     */
    @Override
    public void onContentChanged(String content) {
        boolean enable = et_last_name.isEmpty() && et_first_name.isEmpty() && et_enlast_name.isEmpty() && et_enfirst_name.isEmpty()
              && et_credit_no.hasContent() && et_user_phone.hasContent();
        btn_submit.setEnabled(enable);
    }

    public void setCallback(RegisterCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void bindContent() {
        window.setGravity(Gravity.BOTTOM);
        windowAnimation = R.style.dialogAnimBottomShow;

        // Created here, before any input or the submit button can call into it.
        presenter = new MemberRegisterPresenter();
        et_last_name.setAirEditTextListener(this);
        et_first_name.setAirEditTextListener(this);
        et_enlast_name.setAirEditTextListener(this);
        et_enfirst_name.setAirEditTextListener(this);
        //设置证件输入
        et_credit_no.bindListeners(hostActivity, this);
        et_user_phone.bindHost(hostActivity, this);

        // Restricts the credential input to kind "C", the same code used below to pick the
        // passenger's credential.
        et_credit_no.setCreditLimitInfo("C");
        et_credit_no.resetScanLayout();
        String mileage = getArguments().getString("mileage");
        // The mileage string fills the tip resource's placeholder, and the result is parsed as
        // HTML.
        tv_member_tip.setText(Html.fromHtml(getString(R.string.str_member_register_tip, mileage)));
        PassengerModel passengerModel = (PassengerModel) getArguments().getSerializable("passengerModel");
        // A non-null register model supplies every value, including phone and area code; the
        // passenger's own fields are then ignored.
        MemberRegisterModel model = passengerModel.getRegisterModel();
        String cnlastName;
        String cnfirstName;
        String lastName;
        String firstName;
        String credentialNumber;
        String phoneNumber;
        String areaCode;
        if (model != null) {
            cnlastName = model.getLastName();
            cnfirstName = model.getFirstName();
            lastName = model.getEnlastName();
            firstName = model.getEnfirstName();
            credentialNumber = model.getCredentialNum();
            phoneNumber = model.getPhone();
            areaCode = model.getAreaCode();
        } else {
            // no register data yet: fill from the passenger
            cnlastName = passengerModel.getCnLastName();
            cnfirstName = passengerModel.getCnFirstName();
            lastName = passengerModel.getLastName();
            firstName = passengerModel.getFirstName();
            // Stays empty when the passenger has no identity of kind "C".
            credentialNumber = "";
            ArrayList<PassengerModel.IdentityInfosBean> identityInfos = passengerModel.getIdentityInfos();
            if (ListUtils.isNotEmpty(identityInfos)) {
                // Takes the first identity of kind "C"; later ones of the same kind are ignored.
                for (PassengerModel.IdentityInfosBean t : identityInfos) {
                    if (StringUtils.contentEquals2(t.getIdentityKind(), "C")) {
                        credentialNumber = t.getIdentityNo();
                        break;
                    }
                }
            }
            phoneNumber = passengerModel.getPassengerPhone();
            areaCode = passengerModel.getAreaCode();
        }
        // Both branches assign all seven values, so every input is filled from one source only.
        et_last_name.setContentText(cnlastName);
        et_first_name.setContentText(cnfirstName);
        et_enlast_name.setContentText(lastName);
        et_enfirst_name.setContentText(firstName);
        et_credit_no.setContentText(credentialNumber);
        et_user_phone.setContentText(phoneNumber);
        et_user_phone.setAreaCode(areaCode);
    }


    @OnClick({R.id.iv_back, R.id.iv_close, R.id.btn_submit})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_submit:
                submitRegister();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void submitRegister() {
        // Only the credential and phone inputs are checked here; if either fails, nothing is sent.
        if (!InputValidator.validate(et_credit_no, et_user_phone)) {
            return;
        }
        String cnlastName = et_last_name.getContentText();
        String cnfirstName = et_first_name.getContentText();
        String lastName = et_enlast_name.getContentText();
        String firstName = et_enfirst_name.getContentText();
        String credentialNumber = et_credit_no.getContentText();
        String phoneNumber = et_user_phone.getContentText();
        String areaCode = et_user_phone.getAreaCode();
        // Read again from the arguments, only for its person id.
        PassengerModel model = (PassengerModel) getArguments().getSerializable("passengerModel");
        String userId = UserSession.getUserId();
        // Arguments are positional. firstName and lastName here are the English names from
        // et_enfirst_name and et_enlast_name. The Chinese names come last, before userId.
        MemberRegisterModel registerModel = new MemberRegisterModel(firstName, credentialNumber, areaCode, phoneNumber, model.getPersonId(),
                lastName, cnlastName, cnfirstName, userId);
        // The map carries only credential, area code and phone; the names reach the presenter only
        // inside registerModel.
        Map<String, Object> parasMap = new HashMap<>();
        parasMap.put("credentialNum", credentialNumber);
        parasMap.put("areaCode", areaCode);
        parasMap.put("phone", phoneNumber);
        presenter.registerMember(parasMap, registerModel);
    }

    @Override
    public void showMemberRegister(MemberRegisterModel result) {
        if (callback != null) {
            callback.onRegistered(result);
        }
        dismiss();
    }
}
