/*
 * Edits one common contact, or creates a new one when the intent carries no contact. handleIntent
 * picks the analytics page name, installs a ContactsPresenter and fills the name, phone and e-mail
 * layouts from the model. onContentChanged keeps Save enabled only while name and phone both have
 * text. Save validates the fields, copies them back into the same model and passes it to
 * presenter.selectContact. Delete asks for confirmation before passing the model to
 * presenter.editContact. showSelectedContact, the view callback, finishes the screen with a
 * result.
 */
package com.zalnolia.talrarix.personcenter.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.dialogfragment.AlertDialog;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.layout.ContactLayout;
import com.zalnolia.talrarix.common.widget.layout.EmailLayout;
import com.zalnolia.talrarix.common.widget.layout.PhoneLayout;
import com.zalnolia.talrarix.common.widget.layout.ViewTags;
import com.zalnolia.talrarix.model.CommonContactsModel;

import app.personcenter.CommonContactsPresenter;
import app.personcenter.CommonContactsView;

import app.user.UserSession;

import personcenter.presenter.ContactsPresenter;

@NBSInstrumented
public class ContactsEditActivity extends ActionBarActivity<CommonContactsPresenter> implements CommonContactsView {

    @BindView(R.id.ilName)
    ContactLayout ilUserName;
    @BindView(R.id.ilPhone)
    PhoneLayout ilPhone;
    @BindView(R.id.ilEmailAddress)
    EmailLayout ilEmailAddress;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.tvDelete)
    TextView tvDelete;

    /**
     * Set once in handleIntent and then changed in place by Save; the instance is never replaced
     * afterwards.
     */
    private CommonContactsModel contact;

    /**
     * The model goes in the "data" extra and the flag in "tdEvent"; the result returns to the
     * fragment under request code 9872.
     */
    public static void startForResult(Fragment fragment, CommonContactsModel model, String flag) {
        Intent intent = new Intent(fragment.getActivity(), ContactsEditActivity.class);
        intent.putExtra("data", model);
        intent.putExtra("tdEvent", flag);
        fragment.startActivityForResult(intent, 9872);
    }


    @Override
    protected int getLayoutId4() {
        return R.layout.common_contact_edit_activity;
    }

    

    @Override
    protected void handleIntent(Intent intent) {
        String flag = intent.getStringExtra("tdEvent");
        // Only the flag "JPYD15" selects page name "JPYD16"; any other value, null included, gives
        // "HY38".
        if ("JPYD15".equals(flag)){
            pageName = "JPYD16";
        } else {
            pageName = "HY38";
        }
        // The presenter is created here so it exists before any click handler calls it.
        presenter = new ContactsPresenter();
        contact = intent.getParcelableExtra("data");
        // A missing "data" extra means create mode: an empty model, a hidden delete link, the
        // create title and a create event. INVISIBLE keeps the link's space in the layout.
        if (contact == null) {
            contact = new CommonContactsModel();
            tvDelete.setVisibility(View.INVISIBLE);
            setTitleRes(R.string.contact_create);
            AnalyticsTracker.trackEventAsync("JPYDKEY29");
        } else {
            setTitleRes(R.string.contact_modify);
        }
        ilUserName.setPhoneLayout(ilPhone);
        ilUserName.setInputText(contact.getContactLastName());

        ilPhone.setAreaCode(contact.getAreaCode());
        ilPhone.setInputText(contact.getContactPhone());
        ilEmailAddress.setInputText(contact.getEmail());
    }

    @OnClick({R.id.btnSave, R.id.tvDelete})
    public void onClick(View v) {
        // The enter and exit hooks bracket the switch, and since no case returns early, the exit
        // hook always runs.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.btnSave: {
                // This event fires before validation, so it is logged even when the save is then
                // rejected.
                if (!UserSession.isLogin()){
                    AnalyticsTracker.trackEventAsync("JPYDKEY68");
                }
                // the e-mail field is only validated when it is filled in
                if (ViewTags.validateAll(true, ilUserName, ilPhone, ilEmailAddress.hasInput() ? ilEmailAddress : null)) {
                    // Fields are written into contact only after validation passes. The e-mail is
                    // copied even when blank, so clearing that field clears the stored address.
                    contact.setContactLastName(ilUserName.getInputText().toString());
                    contact.setAreaCode(ilPhone.getAreaCode());
                    contact.setContactPhone(ilPhone.getInputText().toString());
                    contact.setEmail(ilEmailAddress.getInputText().toString());

                    // The presenter receives the same instance that was just modified, not a copy
                    // made here.
                    presenter.selectContact(contact);
                }
            }
            break;
            case R.id.tvDelete: {
                // deleteContact matches the dialog callback by method reference and ignores the
                // dialog it is given.
                DialogUtils.showOkDialog(this, getString(R.string.sure_delete_contact), this::deleteContact);
            }
            break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void deleteContact(AlertDialog alertDialog) {
        presenter.editContact(contact);
    }

    @Override
    public void showSelectedContact(CommonContactsModel model) {
        // The model argument is not passed on; finishWithResult receives only the activity.
        ActivityNavigator.finishWithResult(self());
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // onContentChanged can run while the layout is being set, before the views are bound, when
        // btnSave is still null; the guard avoids a crash there.
        if (btnSave == null) return;
        // Save is enabled only when neither name nor phone is empty, while e-mail is optional; for
        // example, name "A" with an empty phone leaves Save disabled.
        btnSave.setEnabled(!StringUtils.hasEmpty(ilUserName.getInputText(), ilPhone.getInputText()));
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the span includes the superclass's creation
        // work.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(i, getClass().getName());
        return super.onKeyDown(i, event);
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
