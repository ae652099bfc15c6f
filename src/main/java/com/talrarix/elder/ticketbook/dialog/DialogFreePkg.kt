/*
 * Shows a bottom-anchored dialog that lists free-package models in a RecyclerView. show serializes
 * the list into the arguments, and onBindingCreated sets the window gravity and animation before
 * handing the list to TicketEPkgAdapter. All three click targets only dismiss, so nothing is
 * returned to the caller.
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
import com.talrarix.elder.databinding.DialogEpkgFreeBinding
import com.talrarix.elder.ticketbook.adapter.TicketEPkgAdapter
import java.io.Serializable

class DialogFreePkg : BaseEDialog<CommonPresenter, DialogEpkgFreeBinding>() {

    /**
     * Assigned only in setupRecyclerView, holding the same adapter set on the RecyclerView.
     */
    private var adapter: TicketEPkgAdapter? = null

    companion object {
        fun show(
            activity: AppCompatActivity,
            models: List<TicketECabinModel.TicketEFreePkgModel>
        ) {
            DialogFreePkg().apply { arguments = createArguments(models) }
                .showIn(activity, DialogFreePkg::class.java.simpleName)
        }
    }

    private fun createArguments(list: List<TicketECabinModel.TicketEFreePkgModel>): Bundle {
        // The runtime list must itself implement Serializable, such as an ArrayList, or this cast
        // throws ClassCastException.
        return Bundle().apply { putSerializable("pkgList", list as Serializable) }
    }

    override fun DialogEpkgFreeBinding.onBindingReady() {
        viewMatchParent.setOnClickListener(::onOutsideClick)
        ivCloseDialog.setOnClickListener(::onCloseClick)
        btnConfirm.setOnClickListener(::onConfirmClick)
    }

    private fun onOutsideClick(view: View) = dismiss()

    private fun onCloseClick(view: View) = dismiss()

    /**
     * Confirm does the same as close; there is no callback.
     */
    private fun onConfirmClick(view: View) = dismiss()

    override fun DialogEpkgFreeBinding.onBindingCreated() {
        window!!.setGravity(Gravity.BOTTOM)
        windowAnimation = R.style.DialogBaseAnimation

        setupRecyclerView(this)
    }

    private fun setupRecyclerView(binding: DialogEpkgFreeBinding) {
        // Unchecked cast back from the "pkgList" key written by createArguments.
        val list = requireArguments().getSerializable("pkgList") as List<TicketECabinModel.TicketEFreePkgModel>
        val pkgAdapter = TicketEPkgAdapter(list, hostActivity)
        adapter = pkgAdapter
        binding.recyclerView.adapter = pkgAdapter
    }

}
