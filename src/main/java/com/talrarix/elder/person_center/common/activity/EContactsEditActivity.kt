/*
 * Creates or edits one contact. The form is filled from a CommonContactsModel passed in the
 * intent, or from an empty model when none is given, and the delete action shows only in the edit
 * case. Saving validates the form, copies the fields into that same model and hands it to the
 * presenter's saveContact. The activity finishes with RESULT_OK once onContactSaved is called.
 * Deleting asks for confirmation before calling deleteContact, and a contact picker can prefill
 * name, phone and area code.
 */
package com.talrarix.elder.person_center.common.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import androidx.fragment.app.Fragment

import contacts.ContactSavedListener

import com.talrarix.base.common.layout.TextLayout
import com.talrarix.base.model.common.DialogModel
import com.talrarix.base.ui.dialog.DialogConfirm
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEActivity
import com.talrarix.elder.common.model.base.ToolbarModel
import com.talrarix.elder.common.model.person_center.CommonContactsModel
import com.talrarix.elder.common.util.EContractUtil
import com.talrarix.elder.databinding.ActivityECommoninfoContactsEditBinding
import com.talrarix.elder.person_center.common.presenter.EContactsPresenter
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine

/**
 * Description：新建/编辑联系人
 */
@NBSInstrumented
class EContactsEditActivity : BaseEActivity<EContactsPresenter, ActivityECommoninfoContactsEditBinding>(),
    ContactSavedListener {

    /**
     * Assigned only in onBindingCreated. onClick reads it, and any read before that assignment
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var model: CommonContactsModel


    companion object Launcher {
        fun start(fragment: Fragment, model: CommonContactsModel?) {
            val intent = Intent(fragment.activity, EContactsEditActivity::class.java)
            intent.putExtra("data", model)
            // Launched from the fragment, so the result goes to that fragment's onActivityResult
            // under request code 9872. A null model comes back as a null extra, which puts this
            // screen in create mode.
            fragment.startActivityForResult(intent, 9872)
        }
    }

    override fun onContactSaved(model: CommonContactsModel) {
        // The result Intent has no extras, so the caller gets only RESULT_OK and not the saved
        // contact.
        this.setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    override fun ActivityECommoninfoContactsEditBinding.onBindingCreated() {
        // 回显数据
        val dataContactModel = intent.getParcelableExtra<CommonContactsModel?>("data")
        if (dataContactModel == null) {
            model = CommonContactsModel()
            // INVISIBLE rather than GONE keeps the delete view's space in the layout, so the form
            // does not shift between create and edit modes.
            tvDelete.visibility = View.INVISIBLE
            toolbarModel = ToolbarModel(getText(R.string.common_contacts_add))
        } else {
            model = dataContactModel
            tvDelete.visibility = View.VISIBLE
            toolbarModel = ToolbarModel(getText(R.string.common_contacts_edit))
        }
        TextLayout.bindButton(btnSave, ilUserName, ilPhone)
        ilUserName.setTextText(model.contactLastName)
        ilPhone.areaCodeText = model.areaCode
        ilPhone.setTextText(model.contactPhone)
        ilEmailAddress.setTextText(model.email)
    }

    override fun ActivityECommoninfoContactsEditBinding.onBindingReady() {
        btnSave.setOnClickListener { v: View -> this@EContactsEditActivity.onClick(v) }
        tvDelete.setOnClickListener { v: View -> this@EContactsEditActivity.onClick(v) }
        tvNamePersonal.setOnClickListener {
            // The picker result fills only the views, not model; model takes the values up on
            // save. A null result leaves the form as it was.
            EContractUtil.pickContact(this@EContactsEditActivity) { model ->
                model?.let {
                    ilUserName.setTextText(it.name)
                    ilPhone.setTextText(it.phone)
                    ilPhone.areaCodeText = it.areaCode
                }
            }
        }
    }

    override fun isHelperEnabled() = false

    fun onClick(view: View) {
        NBSActionInstrumentation.onClickEventEnter(view, this)
        when (view.id) {
            R.id.btn_save -> {
                // 填写了邮箱时一并校验邮箱
                val verificationPassed =
                    if (binding().ilEmailAddress.hasText()) {
                        TextLayout.verifyAll(true,
                            binding().ilUserName,
                            binding().ilPhone,
                            binding().ilEmailAddress)
                    } else {
                        TextLayout.verifyAll(true,
                            binding().ilUserName,
                            binding().ilPhone)
                    }
                // Example: name and phone are filled and email is empty. Only the two-field check
                // runs, so this passes, and the empty email text is still copied into the model
                // below.
                if (verificationPassed) {
                    model.contactLastName = binding().ilUserName.getTextString()
                    model.areaCode = binding().ilPhone.areaCodeString
                    model.contactPhone = binding().ilPhone.getTextString()
                    model.email = binding().ilEmailAddress.getTextString()
                    // The same model instance from the intent is changed and sent. Only these four
                    // fields are overwritten, so any other values the model holds carry over from
                    // the edit case.
                    presenterInstance.saveContact(model)
                }
            }
            R.id.tv_delete -> {
                DialogConfirm.showDialogWithCallback(this,
                    DialogModel(getString(R.string.common_contacts_delete_hint),
                        confirmColorId = R.color.text_f15d5d)) { isConfirmed ->
                    if (isConfirmed) {
                        // Runs only on confirmation; dismissing the dialog leaves the contact
                        // untouched.
                        presenterInstance.deleteContact(model)
                    }
                }
            }
        }
        // The exit marker runs after either branch, and also when the view id matches neither
        // case.
        NBSActionInstrumentation.onClickEventExit()
    }

    public override fun onCreate(bundle: Bundle?) {
        NBSTraceEngine.startTracing(EContactsEditActivity::class.java.name)
        super.onCreate(bundle)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, EContactsEditActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(EContactsEditActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(EContactsEditActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(EContactsEditActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(EContactsEditActivity::class.java.name)
        super.onStop()
    }

}
