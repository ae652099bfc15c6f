/*
 * Shows a dialog for editing one passenger's frequent-flyer card type and number, and reports the
 * result back together with the list position it was opened for. show() puts the position, company
 * and card number into the arguments and keeps the callback on the instance. onBindingCreated
 * reads those values back and fills the layouts, and onBindingReady wires the close, background
 * and confirm clicks. Confirming invokes the callback and then dismisses; the other two actions
 * only dismiss.
 */
package com.talrarix.elder.checkin.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.util.getString2
import com.talrarix.base.common.layout.TextLayout
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEDialog
import com.talrarix.elder.common.presenter.CommonPresenter
import com.talrarix.elder.databinding.DialogECheckInPassengerCardEditBinding

class ECheckInPersonCardEditDialog : BaseEDialog<CommonPresenter, DialogECheckInPassengerCardEditBinding>() {

    companion object {
        fun show(activity: AppCompatActivity, position: Int, company: String, cardNum: String, callback: ((Int, String, String) -> Unit)?) {
            val dialog = ECheckInPersonCardEditDialog()
            dialog.arguments = Bundle().apply {
                putInt("position", position)
                putString("company", company)
                putString("cardNum", cardNum)
            }
            dialog.confirmCallback = callback
            dialog.showIn(activity, ECheckInPersonCardEditDialog::class.java.simpleName)
        }

        private fun onCloseClick(dialog: ECheckInPersonCardEditDialog, view: View) {
            dialog.dismiss()
        }

        private fun onBlankClick(dialog: ECheckInPersonCardEditDialog, view: View) {
            dialog.dismiss()
        }

        private fun onConfirmClick(dialog: ECheckInPersonCardEditDialog, binding: DialogECheckInPassengerCardEditBinding, view: View) {
            // A card type that was never chosen is sent as an empty string. For example, position
            // 2 with no type and number "12345" produces callback(2, "", "12345").
            dialog.confirmCallback?.invoke(dialog.position, binding.ffCardTypeLayout.ffCardType ?: "", binding.memberCardLayout.getTextString())
            dialog.dismiss()
        }
    }

    private var position = 0

    private lateinit var company: String
    private lateinit var cardNum: String

    private var confirmCallback: ((Int, String, String) -> Unit)? = null

    override fun DialogECheckInPassengerCardEditBinding.onBindingCreated() {
        // Bundle.getInt returns 0 for a missing key, so this early return happens only when there
        // are no arguments at all. Any early return here skips all of the layout setup below.
        position = arguments?.getInt("position") ?: return
        company = arguments?.getString("company") ?: return
        cardNum = arguments?.getString("cardNum") ?: return

        TextLayout.addDoubleClickTracker(btnConfirm, memberCardLayout)
        ffCardTypeLayout.blacklist = listOf("SC", "TV", "KY", "G5", "LY", "JP", "NX")
        ffCardTypeLayout.ffCardType = company
        ffCardTypeLayout.alertTitle = getString2(R.string.tip_choose_frequent_flyer_card)
        memberCardLayout.setTextText(cardNum)
    }

    override fun DialogECheckInPassengerCardEditBinding.onBindingReady() {
        ivClose.setOnClickListener { onCloseClick(this@ECheckInPersonCardEditDialog, it) }
        // Tapping the area around the card closes the dialog without calling the callback.
        viewMatchParent.setOnClickListener { onBlankClick(this@ECheckInPersonCardEditDialog, it) }
        btnConfirm.setOnClickListener { onConfirmClick(this@ECheckInPersonCardEditDialog, this, it) }
    }
}
