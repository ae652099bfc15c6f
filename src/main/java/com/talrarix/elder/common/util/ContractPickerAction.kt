/*
 * Defers opening the contact-picker dialog: invoking this function object builds a
 * ContractFragment, gives it the stored callback and shows it in the stored activity.
 */
package com.talrarix.elder.common.util

import androidx.appcompat.app.AppCompatActivity
import com.talrarix.base.model.common.ContactModel

internal class ContractPickerAction(
    private val callback: ((ContactModel) -> Unit)?,
    private val activity: AppCompatActivity
) : () -> Unit {
    override fun invoke() {
        openContractFragment()
    }

    fun openContractFragment() {
        val fragment = EContractUtil.ContractFragment()
        fragment.setCallback(callback)
        // The tag is the fragment class's simple name.
        fragment.showIn(activity, EContractUtil.ContractFragment::class.java.simpleName)
    }
}
