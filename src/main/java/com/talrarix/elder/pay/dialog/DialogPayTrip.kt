/*
 * Centered dialog that shows order details from a PayRequestModel passed under "dialogInfoModel",
 * together with a "style" argument set to "alertDialog". TicketHelper renders the details into
 * llContent, and the close icon dismisses the dialog.
 */
package com.talrarix.elder.pay.dialog

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.talrarix.base.model.pay.PayRequestModel
import com.talrarix.elder.base.BaseEDialog
import com.talrarix.elder.common.presenter.CommonPresenter
import com.talrarix.elder.databinding.DialogEpayTripBinding
import app.ticket.ui.TicketHelper

//订单明细弹框
class DialogPayTrip : BaseEDialog<CommonPresenter, DialogEpayTripBinding>() {

    companion object {
        fun show(activity: AppCompatActivity, dialogModel: PayRequestModel) {
            DialogPayTrip().apply {
                arguments = buildArguments(dialogModel)
            }.showIn(activity, DialogPayTrip::class.java.simpleName)
        }
    }

    override fun DialogEpayTripBinding.onBindingReady() {
        ivCloseDialog.setOnClickListener { dismiss() }
    }

    override fun DialogEpayTripBinding.onBindingCreated() {
        //宽度占比
        widthRatio = 0.875
        //展示订单明细
        val dialogModel = requireArguments().getSerializable("dialogInfoModel") as PayRequestModel
        // The host activity and model go to TicketHelper, which fills llContent with the detail
        // rows.
        TicketHelper.showPayDetails(hostActivity, dialogModel, llContent)
    }

    //传参
    private fun buildArguments(dialogModel: PayRequestModel) = Bundle().also {
        //模型
        it.putSerializable("dialogInfoModel", dialogModel)
        //弹框风格
        it.putString("style", "alertDialog")
    }
}
