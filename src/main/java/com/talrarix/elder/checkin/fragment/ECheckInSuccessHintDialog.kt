/*
 * Shows a check-in success bottom sheet whose confirm button stays disabled until the agreement
 * checkbox is ticked. Closing dismisses the sheet and opens the home screen. Confirming runs
 * confirmAction, which only this class can assign, and does not dismiss. onStart sizes the sheet
 * with the same formula as the exit-seat sheet.
 */
package com.talrarix.elder.checkin.fragment

import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import app.util.AppUtil
import app.util.dpToPxInt as dp
import com.talrarix.elder.base.BaseESheetDialog
import com.talrarix.elder.databinding.DialogECheckInSuccessHintBinding
import com.talrarix.elder.home.ui.EHomeActivity

class ECheckInSuccessHintDialog : BaseESheetDialog<DialogECheckInSuccessHintBinding>() {

    var confirmAction: (() -> Unit)? = null
        private set

    companion object {
        private fun onAgreeCheckedChanged(
            binding: DialogECheckInSuccessHintBinding,
            buttonView: CompoundButton,
            isChecked: Boolean
        ) {
            // Unticking the checkbox disables the button again, so the button always matches the
            // checkbox.
            binding.btnDoing.isEnabled = isChecked
        }

        private fun onCloseAndGoHome(dialog: ECheckInSuccessHintDialog, view: View) {
            dialog.dismiss()
            EHomeActivity.launch(dialog.requireActivity() as AppCompatActivity)
        }

        private fun onConfirmClick(dialog: ECheckInSuccessHintDialog, view: View) {
            dialog.confirmAction?.invoke()
        }
    }

    override fun DialogECheckInSuccessHintBinding.setupBinding() {
        // Disabled at setup, so the checkbox listener is the only thing that can enable the
        // button.
        btnDoing.isEnabled = false
        cbAgreeInstruction.setOnCheckedChangeListener { buttonView, isChecked ->
            onAgreeCheckedChanged(this, buttonView, isChecked)
        }
    }

    override fun DialogECheckInSuccessHintBinding.bindData() {
        ivClose.setOnClickListener { onCloseAndGoHome(this@ECheckInSuccessHintDialog, it) }
        btnDoing.setOnClickListener { onConfirmClick(this@ECheckInSuccessHintDialog, it) }
    }

    override fun onStart() {
        // Sheet sizes are derived from a 70dp unit.
        val itemHeightVal = dp(70).toInt()
        // The sheet is six units capped at the usable screen height, and peek is 5.5 units. Both
        // are assigned before super.onStart() runs.
        sheetHeight = minOf(
            AppUtil.getScreenHeight(hostActivity) - AppUtil.getTotalBarHeight(),
            itemHeightVal * 5 + itemHeightVal,
        )
        peekHeight = (4.5 * itemHeightVal + itemHeightVal).toInt()
        super.onStart()
    }
}
