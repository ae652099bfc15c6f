/*
 * Lists check-in segments in a dialog, lets the user tick or untick each one, and hands the ticked
 * ones to a callback. show puts the list into the fragment arguments and sets the listener before
 * the dialog is shown. onBindingCreated reads the list back, fills the adapter and keeps
 * btnConfirm enabled only while at least one segment is ticked. The selected flag lives on each
 * CheckInTravelListModel, and confirm collects the ticked models in list order.
 */
package com.talrarix.elder.checkin.fragment

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.getString2
import com.talrarix.base.model.common.DialogModel
import com.talrarix.base.ui.dialog.DialogAlert
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEDialog
import com.talrarix.elder.checkin.adapter.ECheckInChooseSegmentAdapter
import com.talrarix.elder.common.model.checkin.CheckInTravelListModel
import com.talrarix.elder.common.presenter.CommonPresenter
import com.talrarix.elder.databinding.DialogECheckInChooseSegmentBinding

class ECheckInChooseSegmentDialog : BaseEDialog<CommonPresenter, DialogECheckInChooseSegmentBinding>() {
    /**
     * Filled from the arguments; the selection count and the confirm result both read this list.
     */
    private lateinit var checkInPersonModels: ArrayList<CheckInTravelListModel>
    /**
     * Called with the ticked segments after the dialog is dismissed; when it is null, confirm only
     * closes the dialog.
     */
    private var confirmListener: ((models: ArrayList<CheckInTravelListModel>) -> Unit)? = null

    override fun DialogECheckInChooseSegmentBinding.onBindingCreated() {
        // Missing arguments or a missing list return early, before the adapter is set up.
        val arguments = arguments ?: return
        checkInPersonModels = arguments.getParcelableArrayList("checkInPersonModels") ?: return

        val adapter = ECheckInChooseSegmentAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(hostActivity)
        binding.recyclerView.adapter = adapter
        adapter.setData(checkInPersonModels)
        // Tapping a row flips its selected flag, recomputes the button state and redraws that row
        // only; toAdapterPosition turns the data index into the adapter position.
        adapter.setOnItemClickListener { _, tripModel, position ->
            tripModel.setSelectedTravel(!tripModel.getSelectedTravel())
            updateConfirmButton(binding)
            adapter.notifyItemChanged(adapter.toAdapterPosition(position))
        }
        // Sets the starting state, so confirm starts disabled when no model arrives already
        // selected.
        updateConfirmButton(binding)
    }

    private fun updateConfirmButton(binding: DialogECheckInChooseSegmentBinding) {
        // Counts the ticked models: three segments with one ticked gives 1 and enables confirm,
        // and unticking that one gives 0 and disables it.
        var selectedSegmentCount = 0
        for (model in checkInPersonModels) {
            if (model.getSelectedTravel()) {
                selectedSegmentCount += 1
            }
        }
        binding.btnConfirm.isEnabled = selectedSegmentCount > 0
    }

    override fun DialogECheckInChooseSegmentBinding.onBindingReady() {
        binding.ivClose.setOnClickListener { this@ECheckInChooseSegmentDialog.dismiss() }
        // Tapping the outside area closes the dialog just as the close icon does, without calling
        // the listener.
        binding.viewMatchParent.setOnClickListener { this@ECheckInChooseSegmentDialog.dismiss() }
        binding.ivTip.setOnClickListener {
            DialogAlert.showDialog(
                hostActivity,
                DialogModel(
                    binding.getString2(R.string.connect_checkin_trip),
                    confirmString = binding.getString2(R.string.string_i_know)
                )
            )
        }
        // Gathers the ticked models in list order, dismisses the dialog, then passes the list on;
        // the button is disabled while nothing is ticked.
        binding.btnConfirm.setOnClickListener {
            val list = ArrayList<CheckInTravelListModel>()
            for (model in checkInPersonModels) {
                if (model.getSelectedTravel()) {
                    list.add(model)
                }
            }
            this@ECheckInChooseSegmentDialog.dismiss()
            confirmListener?.invoke(list)
        }
    }

    companion object {
        /**
         * Builds a new dialog, stores the list under checkInPersonModels in its arguments,
         * attaches the listener and shows it tagged with the class simple name.
         */
        fun show(
            activity: AppCompatActivity,
            checkInPersonModels: ArrayList<CheckInTravelListModel>,
            listener: ((models: ArrayList<CheckInTravelListModel>) -> Unit)?,
        ) {
            ECheckInChooseSegmentDialog().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("checkInPersonModels", checkInPersonModels)
                }
                confirmListener = listener
            }.showIn(activity, ECheckInChooseSegmentDialog::class.java.simpleName)
        }
    }
}
