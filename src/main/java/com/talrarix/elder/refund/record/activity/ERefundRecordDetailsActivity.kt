/*
 * Shows one refund record's details. It reads a register number and an apply flow number from the
 * launching intent, asks the presenter to load the record with them, and fills a status header,
 * three lists and a time block in showRefundDetails. The content stays hidden from the load
 * request until that method has filled every section. The loaded model is kept in a field so the
 * service-conditions link can choose its target screen from it.
 */
package com.talrarix.elder.refund.record.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrarix.base.model.order.OrderStatusModel
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEActivity
import com.talrarix.elder.common.model.base.ToolbarModel
import com.talrarix.elder.common.model.refund.RefundRecordDetailsModel
import com.talrarix.elder.databinding.ActivityERefundRecordDetailsBinding
import com.talrarix.elder.refund.record.adapter.ERefundRecordDetailsPassengerAdapter
import com.talrarix.elder.refund.record.adapter.ERefundRecordDetailsStatusAdapter
import com.talrarix.elder.refund.record.adapter.ERefundRecordDetailsTicketAdapter
import com.talrarix.elder.refund.record.fragment.ERefundRecordDetailsFeeFragment
import com.talrarix.elder.refund.record.presenter.ERefundRecordDetailsPresenter
import com.talrarix.elder.unility.web.ui.EWebViewActivity
import app.refund3.RefundDetailCallback
import app.util.getString2 as getString
import app.order.ETicketRouter
import order.status.OrderStatusHelper

class ERefundRecordDetailsActivity : BaseEActivity<ERefundRecordDetailsPresenter, ActivityERefundRecordDetailsBinding>(), RefundDetailCallback {

    private var applyFlowNo: String? = null
    private var registerNumber: String? = null
    /**
     * Null until showRefundDetails runs, which is why the service-conditions click checks it
     * first.
     */
    private var refundDetails: RefundRecordDetailsModel? = null
    private val statusAdapter = ERefundRecordDetailsStatusAdapter()
    private val ticketAdapter = ERefundRecordDetailsTicketAdapter()
    private val passengerAdapter = ERefundRecordDetailsPassengerAdapter()


    override fun ActivityERefundRecordDetailsBinding.onBindingCreated() {
        binding.toolbarModel = ToolbarModel(binding.getString(R.string.refund_details))
        // A missing extra returns here, skipping the rest of this method, so the remaining
        // identifier is not read and the three lists get no layout manager or adapter.
        registerNumber = intent.getStringExtra("registerNumber") ?: return
        applyFlowNo = intent.getStringExtra("applyFlowNo") ?: return

        binding.statusView.layoutManager = LinearLayoutManager(self())
        binding.statusView.adapter = statusAdapter

        binding.ticketView.layoutManager = LinearLayoutManager(self())
        binding.ticketView.adapter = ticketAdapter

        binding.passengerView.layoutManager = LinearLayoutManager(self())
        binding.passengerView.adapter = passengerAdapter
    }

    override fun ERefundRecordDetailsPresenter.onPresenterCreated() {
        // Hidden here and shown again only at the end of showRefundDetails, so a partly filled
        // screen is never visible.
        binding().contentView.visibility = View.GONE
        // Depends on both identifiers having been read from the intent already; a missing one is
        // sent as an empty string instead of skipping the load.
        loadRefundDetails(registerNumber ?: "", applyFlowNo ?: "")
    }


    override fun ActivityERefundRecordDetailsBinding.onBindingReady() {
        binding.tvServiceConditions.setOnClickListener {
            // Clicks before the details arrive, or on a record with no tickets, do nothing.
            if (refundDetails == null || refundDetails!!.ticket.isNullOrEmpty()) {
                return@setOnClickListener
            }
            // Print flags "2" and "4" open the mileage rules screen; every
            // other flag opens the web page built from the ticket rule.
            if (refundDetails!!.printTicketFlag != "2" && refundDetails!!.printTicketFlag != "4") {
                EWebViewActivity.startWithUrl(
                        self(),
                        presenterInstance.buildTicketRule(refundDetails!!.changeRefundDesc!!, refundDetails!!.registerNumber!!),
                        binding.getString(R.string.service_conditions_instructions)
                )
            } else {
                ETicketRouter.openETicketOrderDetails(
                        self(),
                        presenterInstance.buildMileageRules(refundDetails!!.changeRefundDesc!!)
                )
            }
        }
    }

    fun enableRefresh(): Boolean = false

    override fun showRefundDetails(detailsModel: RefundRecordDetailsModel) {
        refundDetails = detailsModel
        // The same 97 is passed to timeLayout.setOrderTimes below.
        val orderStatusModel: OrderStatusModel = OrderStatusHelper.buildOrderStatus(self(), 97, refundDetails?.refundStatus ?: "")

        // The fee breakdown can open only when printTicketFlag is not "4" and refundStatus is not
        // "1". For example, status "1" yields a null listener, so the amounts are shown but cannot
        // be tapped. The fragment is told whether the flag is "3".
        val listener = if (refundDetails?.printTicketFlag != "4" && refundDetails?.refundStatus != "1") {
            View.OnClickListener {
                ERefundRecordDetailsFeeFragment.show(self(), detailsModel.feeInfo, "3" == detailsModel.printTicketFlag)
            }
        } else null

        // 状态信息
        if ("2" == refundDetails!!.refundStatus) {
            binding().statusLayout.bindStatus(orderStatusModel, "", null)
        } else {
            binding().statusLayout.bindStatusDetail(
                    orderStatusModel,
                    refundDetails!!.feeInfo?.shouldRefundSum?.toString() ?: "",
                    refundDetails!!.feeInfo?.shouldRefundMage?.toString() ?: "",
                    listener
            )
        }
        statusAdapter.setItems(refundDetails?.status?.toMutableList() ?: ArrayList())
        // Each list is hidden when its adapter holds no items, and the same check follows each of
        // the next two lists.
        binding().statusView.visibility = if (statusAdapter.items?.isNotEmpty() == true) View.VISIBLE else View.GONE

        // Flight rows come only from the first ticket's refundFlightInfos, while the passenger
        // list below receives every ticket.
        ticketAdapter.setItems(refundDetails?.ticket?.getOrNull(0)?.refundFlightInfos ?: ArrayList())
        binding().ticketView.visibility = if (ticketAdapter.items?.isNotEmpty() == true) View.VISIBLE else View.GONE

        passengerAdapter.setItems(refundDetails?.ticket ?: ArrayList())
        binding().passengerView.visibility = if (passengerAdapter.items?.isNotEmpty() == true) View.VISIBLE else View.GONE

        // 时间信息
        // 申请单号，type == 1 为保险单，其余为退款单号
        val titleText = if ("1" == refundDetails?.refundType) {
            getString(R.string.refund_insurance_number)
        } else {
            getString(R.string.refund_order_num)
        }

        // The same 97 used for buildOrderStatus is passed here. Both date fields and the payment
        // name may be null when the model lacks them.
        binding().timeLayout.setOrderTimes(
                97,
                refundDetails?.registerNumber,
                refundDetails?.applyDate,
                "",
                refundDetails?.execDate,
                refundDetails?.paymentCodeName,
                true,
                true,
                titleText,
                refundDetails?.applyFlowNo
        )

        binding().contentView.visibility = View.VISIBLE
    }

}
