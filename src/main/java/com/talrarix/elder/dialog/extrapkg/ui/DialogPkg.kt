/*
 * Shows extra-baggage details from a TicketEBagModel. show() serializes the model into the
 * arguments, onBindingCreated reads it back under the same "pkgModel" key to fill two text views,
 * and onBindingReady makes the confirm button close the dialog.
 */
package com.talrarix.elder.dialog.extrapkg.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.talrarix.elder.base.BaseEDialog
import com.talrarix.elder.common.model.ticketbook.TicketEBagModel
import com.talrarix.elder.common.presenter.CommonPresenter
import com.talrarix.elder.databinding.DialogEExtrapkgBinding

/**
 * 额外行李信息弹窗
 */
class DialogPkg : BaseEDialog<CommonPresenter, DialogEExtrapkgBinding>() {

  companion object {


    fun show(
      activity: AppCompatActivity, baggageModel: TicketEBagModel
    ) {

      DialogPkg().apply {
        arguments = Bundle().apply {
          putSerializable("pkgModel", baggageModel)
          putString("style", "alertDialog")
        }
      }.showIn(activity, DialogPkg::class.java.simpleName)
    }
  }

  override fun DialogEExtrapkgBinding.onBindingCreated() {
    widthRatio = 0.8

    val baggageModel = arguments?.getSerializable("pkgModel") as TicketEBagModel
    // Null bagMsg or bagTrilateral fields show as empty text instead of the string "null".
    tvDialogTrips.text = baggageModel.bagMsg?.toString() ?: ""
    tvPkgInfo.text = baggageModel.bagTrilateral?.toString() ?: ""
  }

  override fun DialogEExtrapkgBinding.onBindingReady() {
    tvConfirm.setOnClickListener {
      dismiss()
    }
  }

}
