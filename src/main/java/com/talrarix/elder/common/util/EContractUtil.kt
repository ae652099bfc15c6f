/*
 * Starts a contact pick by giving the contacts permission request a ContractPickerAction, which
 * shows ContractFragment. That fragment launches the system phone picker, reads the chosen contact
 * from the returned URI, passes it to the stored callback and then dismisses itself.
 */
package com.talrarix.elder.common.util

import android.content.Intent
import android.provider.ContactsContract
import androidx.appcompat.app.AppCompatActivity
import app.util.ContactReader
import app.util.PermissionHelper
import com.talrarix.base.model.common.ContactModel
import com.talrarix.elder.base.BaseEDialog
import com.talrarix.elder.common.presenter.CommonPresenter
import com.talrarix.elder.databinding.LayoutEEmptyBinding

object EContractUtil {

    fun pickContact(activity: AppCompatActivity, callback: ((ContactModel) -> Unit)?) {
        PermissionHelper.requestContactsPermission(activity, ContractPickerAction(callback, activity))
    }
    class ContractFragment : BaseEDialog<CommonPresenter, LayoutEEmptyBinding>() {
        private var callback: ((ContactModel) -> Unit)? = null



        // Opens the system phone-contact picker as soon as the dialog is set up
        override fun LayoutEEmptyBinding.onBindingCreated() {
            val intent = Intent(Intent.ACTION_PICK)
            intent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
            // Request code 1 is the value checked in onActivityResult.
            startActivityForResult(intent, 1)

        }

        fun setCallback(callback: ((ContactModel) -> Unit)?) {
            this.callback = callback
        }

        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            // A result that comes back without data skips the callback, and resultCode is not
            // checked.
            if (requestCode==1 && data != null) {
                val contactUri = data.data!!
                val contractInfo = ContactReader.readContact(contactUri)
                callback?.invoke(contractInfo!!)
            }
            // This runs for every result, so the dialog closes after a single pick attempt.
            dismiss()
        }
    }
}
