/*
 * Shows an alert-style dialog that lists the given passengers and lets the user confirm or cancel.
 * show() stores the passengers in the arguments and the confirm callback in a field.
 * onBindingCreated() sets the width and fills the list, and onBindingReady() wires the two
 * buttons. Only Confirm runs the callback, and both buttons dismiss the dialog.
 */
package com.talrarix.elder.ticketbook.dialog

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEDialog
import com.talrarix.elder.common.model.passenger.PassengerEModel
import com.talrarix.elder.common.presenter.CommonPresenter
import com.talrarix.elder.databinding.DialogEOppnameBinding
import com.talrarix.elder.ticketbook.adapter.ERepeatNameAdapter

class DialogRepeatName : BaseEDialog<CommonPresenter, DialogEOppnameBinding>() {

    companion object {
        /**
         * 显示重复姓名提示
         *
         * @param models 乘机人列表
         * @param callback 回调
         */
        fun show(
            activity: AppCompatActivity,
            models: List<PassengerEModel>,
            callback: (() -> Unit)?
        ) {
            val dialog = DialogRepeatName()
            dialog.arguments = dialog.createArguments(models)
            dialog.onConfirm = callback
            dialog.showIn(activity, DialogRepeatName::class.java.simpleName)
        }
    }

    private fun createArguments(passengerModels: List<PassengerEModel>): Bundle {
        val bundle = Bundle()
        bundle.putString("style", "alertDialog")
        // The list is cast, not copied, so callers must pass an actual ArrayList. Any other List
        // implementation makes this cast throw.
        bundle.putParcelableArrayList("passengerModels", passengerModels as ArrayList<PassengerEModel>)
        return bundle
    }

    private var onConfirm: (() -> Unit)? = null

    override fun DialogEOppnameBinding.onBindingCreated() {
        widthRatio = 0.8

        // Read back with an unchecked cast to the list type that createArguments() stored under
        // "passengerModels".
        val passengerModels =
            requireArguments().get("passengerModels") as List<PassengerEModel>

        val itemDecoration = DividerItemDecoration(hostActivity, DividerItemDecoration.VERTICAL)
        itemDecoration.setDrawable(ContextCompat.getDrawable(hostActivity, R.drawable.drawable_trans_decoration)!!)
        recyclerView.addItemDecoration(itemDecoration)
        recyclerView.adapter = ERepeatNameAdapter(passengerModels)
    }

    override fun DialogEOppnameBinding.onBindingReady() {
        tvCancle.setOnClickListener { onCancelClick(it) }
        tvConfirm.setOnClickListener { onConfirmClick(it) }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        // The callback runs before dismiss() and is skipped when show() was given null.
        onConfirm?.invoke()
        dismiss()
    }

}
