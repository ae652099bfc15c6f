/*
 * Shows a one-button information dialog whose title, body and button label come from a
 * DialogModel. The companion's show creates the instance, stores the model in its fragment
 * arguments under "dialogInfoModel" and shows it tagged with the class's simple name.
 * onBindingCreated reads that model back to fill the texts, and onBindingReady attaches the click
 * handlers. Tapping the backdrop view, the button or the close icon only dismisses the dialog.
 */
package com.talrarix.elder.dialog.tip.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.talrarix.base.model.common.DialogModel
import com.talrarix.elder.base.BaseEDialog
import com.talrarix.elder.common.presenter.CommonPresenter
import com.talrarix.elder.databinding.DialogEHelperBinding

class DialogHelper : BaseEDialog<CommonPresenter, DialogEHelperBinding>() {

    companion object DialogHelperLauncher {

        fun show(activity: AppCompatActivity, infoModel: DialogModel) {
            val dialog = DialogHelper()
            // The model must be in the arguments before the dialog is shown, because
            // requireArguments in onBindingCreated throws when no arguments are set.
            dialog.arguments = dialog.buildArguments(infoModel)

            dialog.showIn(activity, DialogHelper::class.java.simpleName)
        }
    }

    private fun buildArguments(infoModel: DialogModel): Bundle {
        val bundle = Bundle()
        bundle.putSerializable("dialogInfoModel", infoModel)

        return bundle
    }

    override fun DialogEHelperBinding.onBindingCreated() {
        windowAnimation = com.talrarix.elder.R.style.DialogBaseAnimation

        // The key must match the one in buildArguments, and the cast throws if the stored value is
        // not a DialogModel.
        val dialogInfo = requireArguments().getSerializable("dialogInfoModel") as DialogModel
        // A null title or body is shown as empty text instead of the word "null".
        var title = dialogInfo.title ?: ""
        var content = dialogInfo.content ?: ""
        var confirmString = dialogInfo.confirmString ?: ""

        tvTitle.text = title
        tvTip.text = content

        // A null or empty confirm label leaves the button with the text from its layout.
        if (confirmString.isNotEmpty()) {
            btnKnow.text = confirmString
        }
    }


    override fun DialogEHelperBinding.onBindingReady() {
        viewMatchParent.setOnClickListener {
            onMatchParentClick(it)
        }

        btnKnow.setOnClickListener {
            onKnowClick(it)
        }

        ivCloseDialog.setOnClickListener {
            onCloseClick(it)
        }
    }

    /**
     * 监听点击空白区域
     */
    private fun onMatchParentClick(view: View) {
        dismiss()
    }

    /**
     * 监听知道了
     */
    private fun onKnowClick(view: View) {
        dismiss()
    }

    /**
     * 监听关闭
     */
    private fun onCloseClick(view: View) {
        dismiss()
    }


}
