/*
 * Shows a dialog that edits or displays a text field filled from a DialogModel and reports the
 * result through confirmListener. bindContent reads the model from arguments and applies the
 * title, labels, colors and size set. onCreateView inflates the binding only once and returns the
 * same root on later calls.
 */
package com.talrarix.base.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import app.booking3.AppTypeManager
import com.talrarix.base.databinding.DialogBaseInputBinding
import com.talrarix.base.model.common.DialogModel
import com.talrarix.base.ui.BaseDialog
import app.util.dpToPxInt as dpToPxIntDefaults

class DialogInput : BaseDialog() {
    /**
     * Called with the field's text on confirm and with an empty string on cancel, so an empty
     * confirmed input cannot be told apart from a cancel.
     */
    var confirmListener: ((String) -> Unit)? = null

    private lateinit var mBinding: DialogBaseInputBinding


    private fun onConfirmClick(binding: DialogBaseInputBinding, view: View) {
        confirmListener?.invoke(binding.tvMsginfo.text.toString())
        dismiss()
    }

    private fun onCancelClick(view: View) {
        confirmListener?.invoke("")
        dismiss()
    }

    override fun bindContent() {
        widthRatio = 0.8
        // The cast is non-null, so the arguments must hold a DialogModel under "dialogInfoModel",
        // or binding throws.
        val dialogInfoModel = arguments?.getSerializable("dialogInfoModel") as DialogModel
        mBinding.apply {
            tvMsginfo.setText(dialogInfoModel.content)
            // Zero keeps the layout's gravity, and the value is applied to the title, not to the
            // text field.
            if (dialogInfoModel.gravity != 0) {
                tvInfoTitle.gravity = dialogInfoModel.gravity
            }
            if (!dialogInfoModel.title.isNullOrEmpty()) {
                tvInfoTitle.visibility = View.VISIBLE
                tvInfoTitle.text = dialogInfoModel.title
            } else {
                tvInfoTitle.visibility = View.GONE
            }
            if (!dialogInfoModel.confirmString.isNullOrEmpty()) {
                tvConfirm.text = dialogInfoModel.confirmString
            }
            if (!dialogInfoModel.cancelString.isNullOrEmpty()) {
                tvCancle.text = dialogInfoModel.cancelString
            }
            // Only positive values are treated as a color resource id, so zero leaves the default
            // confirm color.
            if (dialogInfoModel.confirmColorId > 0) {
                tvConfirm.setTextColor(ContextCompat.getColor(hostActivity, dialogInfoModel.confirmColorId))
            }

            tvConfirm.setOnClickListener { v -> onConfirmClick(this, v) }
            tvCancle.setOnClickListener { v -> onCancelClick(v) }

            // Elder builds use larger text and a 55dp bottom bar, while others use a 48dp bar.
            if (AppTypeManager.isElderApp()) {
                tvInfoTitle.textSize = 18f
                tvMsginfo.textSize = 20f
                tvConfirm.textSize = 20f
                tvCancle.textSize = 20f
                llBottom.updateLayoutParams<ViewGroup.LayoutParams> {
                    height = dpToPxIntDefaults(55).toInt()
                }
            } else {
                tvInfoTitle.textSize = 16f
                tvMsginfo.textSize = 15f
                tvConfirm.textSize = 17f
                tvCancle.textSize = 17f
                llBottom.updateLayoutParams<ViewGroup.LayoutParams> {
                    height = dpToPxIntDefaults(48).toInt()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reusing the inflated binding keeps the field's current text when the view is created
        // again.
        if (!::mBinding.isInitialized) {
            mBinding = DialogBaseInputBinding.inflate(inflater, container, false)
        }
        return mBinding.root
    }

    companion object
}
