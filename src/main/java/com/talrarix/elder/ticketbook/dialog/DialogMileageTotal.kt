/*
 * A bottom-sheet dialog lists mileage entries for a cabin in a RecyclerView. The list arrives
 * through the fragment arguments and goes into EMileageTotalAdapter when the binding is created.
 * The outside area, the close icon and the confirm button all just dismiss, with no result
 * returned.
 */
package com.talrarix.elder.ticketbook.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEDialog
import com.talrarix.elder.common.model.ticketbook.TicketECabinModel
import com.talrarix.elder.common.presenter.CommonPresenter
import com.talrarix.elder.databinding.DialogEmileageCabinBinding
import com.talrarix.elder.ticketbook.adapter.EMileageTotalAdapter
import java.io.Serializable

class DialogMileageTotal : BaseEDialog<CommonPresenter, DialogEmileageCabinBinding>() {

    companion object Launcher {
        fun show(activity: AppCompatActivity, models: List<TicketECabinModel.MileageEInfo>) {
            DialogMileageTotal().also {
                it.arguments = it.buildArguments(models = models)
            }.showIn(activity, DialogMileageTotal::class.java.simpleName)
        }
    }

    private lateinit var adapter: EMileageTotalAdapter

    private fun buildArguments(models: List<TicketECabinModel.MileageEInfo>): Bundle {
        // The cast needs the list's runtime class to implement Serializable. Otherwise it throws
        // ClassCastException before the dialog is shown.
        return Bundle().also { it.putSerializable("mileageInfos", models as Serializable) }
    }

    override fun DialogEmileageCabinBinding.onBindingCreated() {
        window!!.setGravity(Gravity.BOTTOM)
        windowAnimation = R.style.DialogBaseAnimation
        // Reads the list from the arguments. The Launcher must therefore have set them before the
        // dialog is shown.
        initRecyclerView(binding)
    }

    override fun DialogEmileageCabinBinding.onBindingReady() {
        binding.viewMatchParent.setOnClickListener { onOutsideClick(it) }
        binding.ivCloseDialog.setOnClickListener { onCloseClick(it) }
        binding.btnConfirm.setOnClickListener { onConfirmClick(it) }
    }

    private fun initRecyclerView(binding: DialogEmileageCabinBinding) {
        // This is an unchecked cast. The element type is not verified here, so a wrong type would
        // only fail when the adapter reads an item.
        val models = requireArguments().getSerializable("mileageInfos") as List<TicketECabinModel.MileageEInfo>
        adapter = EMileageTotalAdapter(models)
        binding.recyclerView.adapter = adapter
    }

    private fun onOutsideClick(view: View) {
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        // Confirm behaves the same as close: it only dismisses.
        dismiss()
    }
}
