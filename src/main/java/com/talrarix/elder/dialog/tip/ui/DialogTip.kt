/*
 * Shows a confirm dialog that lists EDialogTipModel rows in a RecyclerView above cancel and
 * confirm buttons. The companion's show stores the optional confirm callback on the instance. It
 * then packs the row list and a DialogModel into the arguments and shows the dialog tagged with
 * the class name. onBindingCreated sets the width ratio and animation, then calls bindContent to
 * fill the labels and the list, and onBindingReady attaches the button handlers. Confirm runs the
 * callback and then dismisses, while cancel only dismisses.
 */
package com.talrarix.elder.dialog.tip.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.talrarix.base.model.common.DialogModel
import com.talrarix.elder.base.BaseEDialog
import com.talrarix.elder.common.model.unity.EDialogTipModel
import com.talrarix.elder.common.presenter.CommonPresenter
import com.talrarix.elder.databinding.DialogElistConfirmBinding
import com.talrarix.elder.dialog.tip.adapter.ETipAdapter
import java.io.Serializable

class DialogTip : BaseEDialog<CommonPresenter, DialogElistConfirmBinding>() {

    companion object DialogTipLauncher {

        fun show(
            activity: AppCompatActivity,
            msgs: List<EDialogTipModel>,
            infoModel: DialogModel,
            listener: (() -> Unit)?
        ) {
            val tip = DialogTip()
            // The callback is kept only in a field and is not put in the Bundle, so only the
            // instance created here holds it.
            tip.setConfirmCallback(listener)

            val args = tip.buildArguments(msgs, infoModel)
            tip.arguments = args

            tip.showIn(activity, DialogTip::class.java.simpleName)
        }
    }

    private fun buildArguments(msgs: List<EDialogTipModel>, infoModel: DialogModel): Bundle {
        val bundle = Bundle()
        // List is not Serializable at compile time, so this cast succeeds only when the list
        // passed in is a serializable implementation such as ArrayList. Any other list throws
        // ClassCastException here.
        bundle.putSerializable("infoModel", msgs as Serializable)
        bundle.putSerializable("dialogInfoModel", infoModel)
        bundle.putString("style", "alertDialog")

        return bundle
    }

    override fun DialogElistConfirmBinding.onBindingCreated() {
        widthRatio = 0.8
        windowAnimation = com.talrarix.elder.R.style.DialogBaseAnimation

        bindContent(this)
    }

    override fun DialogElistConfirmBinding.onBindingReady() {
        tvCancle.setOnClickListener {
            onCancelClick(it)
        }

        tvConfirm.setOnClickListener {
            onConfirmClick(it)
        }

    }

    private fun bindContent(binding: DialogElistConfirmBinding) {
        val infoModel = requireArguments().getSerializable("dialogInfoModel") as DialogModel
        var confirmString = infoModel.confirmString
        val cancelString = infoModel.cancelString

        // Without a cancel label, the cancel button and its divider are hidden, and confirm keeps
        // its layout text unless a confirm label is given.
        if (cancelString.isNullOrEmpty()) {
            binding.tvCancle.visibility = View.GONE
            binding.viewLine.visibility = View.GONE
            if (!confirmString.isNullOrEmpty()) binding.tvConfirm.setText(confirmString)
        } else {
            binding.tvConfirm.setText(confirmString)
            binding.tvCancle.setText(cancelString)
        }

        // This is an unchecked cast of the list that buildArguments stored under "infoModel", and
        // the adapter shows its items as rows.
        val infoArrayList =
            requireArguments().getSerializable("infoModel") as List<EDialogTipModel>
        binding.recyclerView.adapter = ETipAdapter(infoArrayList)
    }

    /**
     * 监听取消
     */
    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * 监听确定
     */
    private var confirmCallback: (() -> Unit)? = null
    private fun onConfirmClick(view: View) {
        // The callback runs before dismiss. When show was given a null listener, confirm only
        // closes the dialog.
        confirmCallback?.invoke()
        dismiss()
    }

    private fun setConfirmCallback(callback: (() -> Unit)?) {
        confirmCallback = callback
    }

}
