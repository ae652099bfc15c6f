/*
 * Shows a notice message in an alert dialog that takes 0.83 of the width ratio. show() packs the
 * NoticeMessageModel into the fragment arguments. onBindingCreated reads it back to fill the title
 * and body, and the confirm button only dismisses.
 */
package com.talrarix.elder.home.dialog

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.talrarix.base.model.common.NoticeMessageModel
import com.talrarix.elder.base.BaseEDialog
import com.talrarix.elder.common.presenter.CommonPresenter
import com.talrarix.elder.databinding.DialogEnoticeAlertBinding
import app.util.HtmlTextHelper

class DialogNotice : BaseEDialog<CommonPresenter, DialogEnoticeAlertBinding>() {

    override fun DialogEnoticeAlertBinding.onBindingCreated() {
        widthRatio = 0.8333333333333334
        // The non-null cast needs the argument that show() stores under this key.
        val dialogInfoModel = arguments?.getSerializable("dialogInfoModel") as NoticeMessageModel
        if (!dialogInfoModel.TITLE.isNullOrEmpty()) {
            tvInfoTitle.text = dialogInfoModel.TITLE
            tvInfoTitle.visibility = View.VISIBLE
        }
        // With both present, the text is SUMMARY, a newline, then CONTENT; empty parts are
        // skipped.
        val sb = StringBuffer()
        if (!dialogInfoModel.SUMMARY.isNullOrEmpty()) sb.append(dialogInfoModel.SUMMARY + "\n")
        if (!dialogInfoModel.CONTENT.isNullOrEmpty()) sb.append(dialogInfoModel.CONTENT)
        // Paragraph tags are turned into line breaks before the text is handed to
        // HtmlTextHelper.setTextWithLinks.
        HtmlTextHelper.setTextWithLinks(tvMsginfo, sb.toString().replace("<p>".toRegex(), "<br/>").replace("</p>".toRegex(), ""))
    }

    override fun DialogEnoticeAlertBinding.onBindingReady() {
        btnConfirm.setOnClickListener { dismiss() }
    }

    companion object {
        private fun createArguments(dialogModel: NoticeMessageModel): Bundle {
            val args = Bundle()
            args.putSerializable("dialogInfoModel", dialogModel)
            args.putString("style", "alertDialog")
            return args
        }

        fun show(activity: AppCompatActivity, dialogModel: NoticeMessageModel) {
            val dialogFragment = DialogNotice()
            dialogFragment.arguments = createArguments(dialogModel)
            dialogFragment.showIn(activity, DialogNotice::class.java.getSimpleName())
        }
    }
}
