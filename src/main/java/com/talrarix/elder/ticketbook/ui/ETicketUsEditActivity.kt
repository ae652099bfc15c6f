/*
 * A form that adds, edits or deletes a US mailing address. The presenter's getAddressModel picks
 * the mode. When it is non-null, the screen is in edit mode: the title reads "edit", the fields
 * are prefilled, the delete link is shown and save updates the address. When it is null, save
 * submits a new address. One shared lambda, saveButtonUpdater, rechecks every field whenever any
 * of them changes. The presenter reports results through onSaveSuccess and onDeleteSuccess, which
 * set RESULT_OK and close the screen once the user dismisses the alert.
 */
package com.talrarix.elder.ticketbook.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import app.common.UserSession
import app.reference.ReferenceDataFacade
import com.talrarix.base.model.common.DialogModel
import com.talrarix.base.model.common.UsAddressBaseModel
import com.talrarix.base.ui.dialog.DialogAlert
import com.talrarix.base.ui.dialog.DialogConfirm
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEActivity
import com.talrarix.elder.common.model.base.ToolbarModel
import com.talrarix.elder.databinding.ActivityEusAddBinding
import com.talrarix.elder.ticketbook.presenter.TUSEditPresenter
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import contract.TUsEditView
import java.util.HashMap

@NBSInstrumented
class ETicketUsEditActivity:
    BaseEActivity<TUSEditPresenter, ActivityEusAddBinding>(),TUsEditView {
    /**
     * Builds the request for a new address. The map takes only non-null values, so an unselected
     * state is sent as an empty string rather than null.
     */
    private fun addAddress(binding: ActivityEusAddBinding) {
        // 添加新地址
        val usAddressModel: MutableMap<String, Any> = HashMap()
        // 洲代码
        usAddressModel["stateCode"] = binding.etMailState.getAmericaStateId()?.toString() ?: ""
        // 城市名称
        usAddressModel["cityName"] = binding.etMailCity.getContentText()
        // 邮编
        usAddressModel["postCode"] = binding.etMailPostal.getContentText()
        // 通行地址
        usAddressModel["address"] = binding.etMailAddress.getContentText()
        // 会员id
        usAddressModel["userId"] = UserSession.getUserId()
        // This is the add path. The update path sends a different map to
        // presenterInstance.updateAddress.
        presenterInstance.submitAddress(usAddressModel)
    }

    private fun deleteAddress(){
        // The current address is captured before the dialog opens, and the confirm callback uses
        // that captured value.
        val content=presenterInstance.getAddressModel()

        val dialogModel = DialogModel(
            getString(R.string.string_delete_us_address),
            null,
            getString(R.string.delete),
            getString(R.string.talrarix_cancel)
        )

        // Only a confirmed choice reaches the presenter. A cancel closes the dialog and leaves the
        // address unchanged.
        DialogConfirm.showDialogWithCallback(this, dialogModel) { confirmed ->
            if (confirmed) {
                val usAddressModel: MutableMap<String, Any> = HashMap()
                // The delete link is made visible only in fillForm's edit branch, so content is
                // expected to be non-null here. The !! throws if it is not.
                usAddressModel["addressId"] = content!!.ID
                presenterInstance.deleteAddress(usAddressModel)
            }
        }
    }

    /**
     * Both paths read the same four fields. The branch only decides whether the request carries an
     * existing id and which presenter call it goes to.
     */
    private fun saveAddress(binding: ActivityEusAddBinding) {
        if (presenterInstance.getAddressModel() != null) {
            updateAddress(binding)
        } else {
            addAddress(binding)
        }
    }

    /**
     * Unlike addAddress, this map allows nulls, so stateCode goes out as whatever
     * getAmericaStateId returns, possibly null. The existing address is identified under "id",
     * while the delete request uses "addressId".
     */
    private fun updateAddress(binding: ActivityEusAddBinding) {
        // 更新已有地址
        val usAddressModel: MutableMap<String, Any?> = HashMap()
        // 洲代码
        usAddressModel["stateCode"] = binding.etMailState.getAmericaStateId()
        // 城市名称
        usAddressModel["cityName"] = binding.etMailCity.getContentText()
        // 邮编
        usAddressModel["postCode"] = binding.etMailPostal.getContentText()
        // 通行地址
        usAddressModel["address"] = binding.etMailAddress.getContentText()
        // 会员id
        usAddressModel["userId"] = UserSession.getUserId()
        // 地址id
        usAddressModel["id"] = presenterInstance.getAddressModel()!!.ID
        presenterInstance.updateAddress(usAddressModel)
    }

    // 更新保存按钮状态
    private val saveButtonUpdater = {
        val allFilled = binding.etMailState.hasContent() &&
                binding.etMailCity.hasContent() &&
                binding.etMailAddress.hasContent() &&
                binding.etMailPostal.isValid()
        binding.btnAddressSave.isEnabled = allFilled
    }

    /**
     * Uses the same null check as saveAddress, so the title always matches the mode the save
     * button will use.
     */
    private fun setToolbarTitle(binding: ActivityEusAddBinding) {
        // 设置标题
        val title = if (presenterInstance.getAddressModel() != null) {
            getString(R.string.string_edit_contact_address)
        } else {
            getString(R.string.string_add_contact_address)
        }
        binding.toolbarModel = ToolbarModel(title)
    }

    private fun fillForm(binding: ActivityEusAddBinding) {
        // The same updater is attached to all four fields, so editing any one of them re-evaluates
        // all four. The postal field must pass isValid, not just hold text. The listeners are
        // attached before the edit-mode prefill below.
        binding.etMailState.mEditTextListener = saveButtonUpdater
        binding.etMailState.setAmericaType("US")
        binding.etMailCity.setMEditTextListener(saveButtonUpdater)
        binding.etMailAddress.setMEditTextListener(saveButtonUpdater)
        binding.etMailPostal.setMEditTextListener(saveButtonUpdater)
        // 预填表单（编辑模式）
        presenterInstance.getAddressModel()?.let { address ->
            binding.etMailState.onStateSelected(ReferenceDataFacade.findState(address.STATE_CODE))
            // Null address fields are shown as empty text instead of the string "null".
            binding.etMailCity.setContentText(address.CITY_NAME?.toString() ?: "")
            binding.etMailAddress.setContentText(address.ADDRESS?.toString() ?: "")
            binding.etMailPostal.setContentText(address.POST_CODE?.toString() ?: "")
            // In add mode the delete link keeps its layout visibility.
            binding.tvAddressDelete.visibility = View.VISIBLE
        }
    }

    override fun onDeleteSuccess() {
        // The result is set before the alert appears, so the launcher already receives RESULT_OK
        // when finish runs in the alert's callback.
        setResult(Activity.RESULT_OK)
        DialogAlert.showDialogWithCallback(
            this,
            DialogModel(getString(R.string.delete_success))
        ) {
            finish()
        }
    }

    override fun onSaveSuccess() {
        // This follows the same pattern as onDeleteSuccess: set the result first, then finish only
        // after the alert is dismissed.
        setResult(Activity.RESULT_OK)
        DialogAlert.showDialogWithCallback(
            this,
            DialogModel(getString(R.string.sava_success))
        ) {
            finish()
        }
    }
    /**
     * The title and the prefill both read getAddressModel, so they agree on the mode.
     */
    override fun ActivityEusAddBinding.onBindingCreated() {
        // 设置标题
        setToolbarTitle(binding)
        // 预填表单（编辑模式）
        fillForm(binding)
    }

    override fun ActivityEusAddBinding.onBindingReady() {
        // The click handlers are registered in onBindingReady, separate from the form setup done
        // in onBindingCreated.
        binding.btnAddressSave.setOnClickListener {
            //保存
            saveAddress(binding)
        }
        binding.tvAddressDelete.setOnClickListener {
            // 删除地址
            deleteAddress()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate and ends after it, so the trace covers the base
        // class's create work.
        NBSTraceEngine.startTracing(ETicketUsEditActivity::class.java.name)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, ETicketUsEditActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(ETicketUsEditActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(ETicketUsEditActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(ETicketUsEditActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(ETicketUsEditActivity::class.java.name)
        super.onStop()
    }

    companion object {
        fun start(
            context: Context,
            launcher: ActivityResultLauncher<Intent>,
            usAddress: UsAddressBaseModel? = null
        ) {

            val intent = Intent(context, ETicketUsEditActivity::class.java)
            // A null usAddress, the default, is still put under "addressInfo". The screen then
            // opens in add mode, provided getAddressModel reflects this extra.
            intent.putExtra("addressInfo", usAddress)
            // The screen is opened through the launcher, so the RESULT_OK set on success comes
            // back to that launcher's callback.
            launcher.launch(intent)
        }
    }
}
