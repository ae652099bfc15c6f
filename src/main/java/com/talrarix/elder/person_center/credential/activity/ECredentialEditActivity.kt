/*
 * Lets the user add or edit one credential record passed in through the launching Intent, with two
 * submit paths chosen by the presenter's isEditableType check. When the type is editable, name, ID
 * type, ID number, phone and a picked photo are all required and are uploaded together; otherwise
 * only type and number are checked, identity verification is launched, and its result returns
 * through onActivityResult to be submitted with presenter verifyCode. onContentChanged recomputes
 * field visibility and whether save is enabled; it runs at binding creation, after every text
 * change and after each photo pick, and does nothing until credentialInfo is set.
 */
package com.talrarix.elder.person_center.credential.activity

import android.app.Activity
import android.content.Intent
import android.view.View

import app.credential2.CredentialStatusView
import app.imagescale.nav.ImageScaleNavigator
import app.network2.ElderApiService
import app.util.PermissionHelper

import com.talrarix.base.common.layout.TextLayout
import com.talrarix.base.model.common.DialogModel
import com.talrarix.base.ui.dialog.DialogConfirm
import com.talrarix.base.utils.PhotoUtil
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEActivity
import com.talrarix.elder.common.model.base.ToolbarModel
import com.talrarix.elder.common.model.person_center.CredentialEditModel
import com.talrarix.elder.common.model.person_center.CredentialInfoModel
import com.talrarix.elder.databinding.ActivityECredentialEditBinding
import com.talrarix.elder.person_center.credential.presenter.ECredentialEditPresenter
import com.talrarix.elder.valid.identity.activity.EValidIdentityActivity
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

import rxutil.subscribeWithAutoDispose

@NBSInstrumented
class ECredentialEditActivity :
    BaseEActivity<ECredentialEditPresenter, ActivityECredentialEditBinding>(),
    CredentialStatusView {

    //region companion
    companion object {

        /**
         * Request code for the identity verification screen launched from onSaveClick.
         */
        private const val TAG_REQUEST_ID_SWITCH = 10000

        private const val EXTRA_DATA = "data"

        /**
         * The caller receives this screen's result in its own onActivityResult under request code
         * 9872; a null model leaves credentialInfo null, so onBindingCreated's non-null assertions
         * throw.
         */
        fun start(activity: Activity, model: CredentialEditModel?) {
            val intent = Intent(activity, ECredentialEditActivity::class.java)
            intent.putExtra(EXTRA_DATA, model)
            activity.startActivityForResult(intent, 9872)
        }

        /**
         * The click handlers live in the companion and take the activity explicitly, so they reach
         * its state only through the passed reference.
         */
        private fun onSaveClick(activity: ECredentialEditActivity, binding: ActivityECredentialEditBinding, _view: View?) {
            val isIdTypeEditable = activity.presenterInstance.isEditableType(activity.credentialInfo, binding.slIdType.idType)
            if (isIdTypeEditable) {
                if (TextLayout.validateAll(true, binding.ilUserName, binding.slIdType, binding.ilIdNumber, binding.ilPhoneNumber)) {
                    // Save is enabled in this branch only when imagePath is non-empty, which makes
                    // the assertion hold for a normal tap; once the upload finishes, hideLoading
                    // opens the success screen.
                    ElderApiService.compressAndUploadImage(2,
                        binding.ilUserName.getTextString(),
                        binding.slIdType.idType!!,
                        binding.ilIdNumber.getTextString(),
                        binding.ilPhoneNumber.getTextString(),
                        activity.imagePath!!, "", "").subscribeWithAutoDispose(activity) { activity.hideLoading() }
                }
            } else {
                // This branch checks just type and number, because name, phone and photo are
                // hidden when the type is not editable.
                if (TextLayout.validateAll(true, binding.slIdType, binding.ilIdNumber)) {
                    EValidIdentityActivity.start(activity, 2, TAG_REQUEST_ID_SWITCH, 3)
                }
            }
        }

        private fun onCertificateAddClick(activity: ECredentialEditActivity, _view: View?) {
            activity.requestPhotoPick()
        }

        private fun onReUploadClick(activity: ECredentialEditActivity, _view: View?) {
            activity.requestPhotoPick()
        }

        private fun onCertificateImageClick(activity: ECredentialEditActivity, binding: ActivityECredentialEditBinding, _view: View?) {
            ImageScaleNavigator.startImageScaleWithTransition(activity, activity.imagePath, binding.ivCertificate)
        }
    }
    //endregion

    //region vars
    internal var imagePath: String? = null
    //endregion
    fun requestPhotoPick() {
        // The picker is opened only after camera permission is granted; PhotoPickCallback writes
        // the chosen file back into imagePath.
        PermissionHelper.requestCameraPermissions(this) {
            PhotoUtil.pickPhoto(this, PhotoPickCallback(this))
        }
    }
    //region CredentialStatusView
    override fun showLoading() {
        // Confirming only dismisses the dialog, while cancelling closes this screen.
        DialogConfirm.showDialogWithCallback(this,
            DialogModel(getString(R.string.certificate_conflict_hint), confirmString = getString(R.string.resume_load),
                cancelString = getString(R.string.talrarix_cancel), isCancel = true),
            { confirm -> if (!confirm) finish() })
    }

    override fun hideLoading() {
        // A null or empty record id chooses the add wording for the success screen, otherwise the
        // edit wording.
        if (credentialInfo?.id.isNullOrEmpty()) {
            // add
            ESuccessActivity.start(this, getString(R.string.credential_add), getString(R.string.submit_successfully))
        } else {
            // edit
            ESuccessActivity.start(this, getString(R.string.credential_edit), getString(R.string.submit_successfully))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only resultCode is checked, so any successful result, not just the verification request,
        // triggers this submit.
        if (resultCode == RESULT_OK) {
            // identity verified: submit with the returned valid code
            credentialInfo!!.credentialID = binding().ilIdNumber.getTextString()
            credentialInfo!!.credentialType = binding().slIdType.idType!!
            presenterInstance.verifyCode(credentialInfo!!, data!!.getStringExtra("validCode")?.toString() ?: "")
        }
    }
    //endregion

    //region fields
    private var credentialInfo: CredentialInfoModel? = null
    //endregion

    override fun onContentChanged() {
        super.onContentChanged()
        val btnSave = binding().btnSave
        val slIdType = binding().slIdType
        val ilIdNumber = binding().ilIdNumber
        val ilUserName = binding().ilUserName
        val ilPhoneNumber = binding().ilPhoneNumber
        val llUploadIdPhoto = binding().llUploadIdPhoto
        val tvCertificateAdd = binding().tvCertificateAdd
        val btnReUpload = binding().btnReUpload
        // Returns before any UI change while the record is absent, e.g. if a text listener fires
        // before onBindingCreated assigns it.
        if (credentialInfo == null) return
        val isIdTypeEditable = presenterInstance.isEditableType(credentialInfo, slIdType.idType)
        if (isIdTypeEditable) {
            // All four fields must validate and a photo must be picked; for example, with valid
            // text but no image, save stays disabled and the add-photo prompt stays visible.
            btnSave.isEnabled =
                ilUserName.isValid() && slIdType.isValid() && ilIdNumber.isValid()
                        && ilPhoneNumber.isValid() && !imagePath.isNullOrEmpty()
            ilUserName.visibility = View.VISIBLE
            ilPhoneNumber.visibility = View.VISIBLE
            llUploadIdPhoto.visibility = View.VISIBLE
            tvCertificateAdd.visibility =
                if (imagePath.isNullOrEmpty()) View.VISIBLE else View.GONE
            // Exactly one of the add-photo prompt and the re-upload button is visible, depending
            // on whether a photo has been picked.
            btnReUpload.visibility =
                if (imagePath.isNullOrEmpty()) View.GONE else View.VISIBLE
        } else {
            ilUserName.visibility = View.GONE
            ilPhoneNumber.visibility = View.GONE
            llUploadIdPhoto.visibility = View.GONE
            // Hidden fields are left out of the check, so only type and number decide whether save
            // is enabled.
            btnSave.isEnabled = slIdType.isValid() && ilIdNumber.isValid()
        }
    }

    override fun ActivityECredentialEditBinding.onBindingCreated() {
        val parcelableExtra = intent.getParcelableExtra<CredentialEditModel?>(EXTRA_DATA)
        credentialInfo = parcelableExtra?.model
        // An empty or missing credentialID means a new record: the type selector is locked in that
        // case and unlocked only when editing, where the passed blacklist also applies.
        if (parcelableExtra?.model?.credentialID.isNullOrEmpty()) {
            // add
            toolbarModel = ToolbarModel(getText(R.string.credential_add))
            slIdType.isEnabled = false
        } else {
            // edit
            toolbarModel = ToolbarModel(getText(R.string.credential_edit))
            slIdType.isEnabled = true
            slIdType.blacklist =
                parcelableExtra?.blacklist
        }

        // CredentialType
        slIdType.useFlag = "K"
        // From here on, the extra must carry a model, or these assertions throw.
        slIdType.idType = credentialInfo!!.credentialType
        slIdType.setTextText(credentialInfo!!.typeDesc)
        // Links the type selector to the number field, and the number field gets the same type, so
        // both share the initial credentialType.
        slIdType.idNumberLayout = ilIdNumber
        // CredentialID
        ilIdNumber.setTextText(credentialInfo!!.credentialID)
        ilIdNumber.idType = credentialInfo!!.credentialType
        // Any edit in these four fields reruns onContentChanged, keeping the save state current.
        TextLayout.addTextChangedListener({ _layout: TextLayout, _text: String ->
            onContentChanged()
        }, slIdType, ilIdNumber, ilUserName, ilPhoneNumber)

        // Sets the initial visibility and enabled state before the user types anything.
        onContentChanged()
    }

    override fun ActivityECredentialEditBinding.onBindingReady() {
        tvCertificateAdd.setOnClickListener { view: View? -> onCertificateAddClick(this@ECredentialEditActivity, view) }
        btnReUpload.setOnClickListener { view: View? -> onReUploadClick(this@ECredentialEditActivity, view) }
        ivCertificate.setOnClickListener { view: View? -> onCertificateImageClick(this@ECredentialEditActivity, this, view) }
        btnSave.setOnClickListener { view: View? -> onSaveClick(this@ECredentialEditActivity, this, view) }
    }

    override fun isHelperEnabled(): Boolean {
        return false
    }

}
