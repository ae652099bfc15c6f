/*
 * Shows the details of one insurance refund record. The intent gives a register number and an
 * apply flow number. Once the presenter exists, the screen hides its content and asks for the
 * details. The presenter answers through showRefundDetails, which fills the status header, three
 * recycler lists, the insurance fee total and the time block, then reveals the content. The
 * lifecycle overrides wrap the base calls in tracing hooks and leave all other behaviour to the
 * base class.
 */
package com.talrarix.elder.refund.record.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import app.util.PriceFormatter
import app.util.getString2

import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEActivity
import com.talrarix.elder.common.model.base.ToolbarModel
import com.talrarix.elder.common.model.refund.RefundRecordDetailsModel
import com.talrarix.elder.databinding.ActivityERefundRecordInsuranceDetailsBinding
import com.talrarix.elder.refund.record.adapter.ERefundRecordDetailsStatusAdapter
import com.talrarix.elder.refund.record.adapter.ERefundRecordInsuranceDetailsPassengerAdapter
import com.talrarix.elder.refund.record.adapter.ERefundRecordInsuranceDetailsTicketAdapter
import com.talrarix.elder.refund.record.fragment.ERefundRecordDetailsFeeFragment
import com.talrarix.elder.refund.record.presenter.ERefundRecordInsuranceDetailsPresenter
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine

import app.refund3.RefundDetailListener

import order.status.OrderStatusHelper

@NBSInstrumented
class ERefundRecordInsuranceDetailsActivity :
    BaseEActivity<ERefundRecordInsuranceDetailsPresenter, ActivityERefundRecordInsuranceDetailsBinding>(),
    RefundDetailListener {

    /**
     * Read from the intent in onBindingCreated; when one is null the request below sends an empty
     * string in its place.
     */
    private var registerNumber: String? = null
    private var applyFlowNo: String? = null
    private var detailsModel: RefundRecordDetailsModel? = null

    /**
     * Created once with the activity. onBindingCreated attaches each one to its list, and
     * showRefundDetails only replaces their items.
     */
    private var statusAdapter = ERefundRecordDetailsStatusAdapter()
    private var ticketAdapter = ERefundRecordInsuranceDetailsTicketAdapter()
    private var passengerAdapter = ERefundRecordInsuranceDetailsPassengerAdapter()

    /**
     * Content stays hidden until the details arrive, so no half-filled sections show while the
     * request is pending.
     */
    override fun ERefundRecordInsuranceDetailsPresenter.onPresenterCreated() {
        binding.contentView.visibility = View.GONE
        loadInsuranceDetails(registerNumber ?: "", applyFlowNo ?: "")
    }

    override fun showRefundDetails(detailsModel: RefundRecordDetailsModel) {
        this.detailsModel = detailsModel
        // The status is built from the fixed code 97 and the refund status, with "" when the
        // status is null; setOrderTimes below receives the same 97.
        val orderStatus = OrderStatusHelper.buildOrderStatus(
            self(),
            97,
            detailsModel.refundStatus ?: ""
        )
        // Status "2" gets the plain header with no amounts and no click action. Any other status
        // shows the two feeInfo amounts, or "" for each one that is null.
        if (detailsModel.refundStatus == "2") {
            binding.statusLayout.bindStatus(orderStatus, "", null)
        } else {
            var clickListener: View.OnClickListener? = null
            // The fee breakdown opens on tap only when printTicketFlag is not "4" and the status
            // is not "1". Otherwise the listener stays null. For example, status "3" with flag "1"
            // opens the fragment with false, while flag "3" opens it with true.
            if (detailsModel.printTicketFlag != "4" && detailsModel.refundStatus != "1") {
                clickListener = View.OnClickListener {
                    ERefundRecordDetailsFeeFragment.show(self(), detailsModel.feeInfo, detailsModel.printTicketFlag == "3")
                }
            }
            binding.statusLayout.bindStatusDetail(
                orderStatus,
                detailsModel.feeInfo?.shouldRefundSum?.toString() ?: "",
                detailsModel.feeInfo?.shouldRefundMage?.toString() ?: "",
                clickListener
            )
        }

        statusAdapter.setItems(detailsModel.status?.toMutableList() ?: mutableListOf())
        // Each section is hidden when its adapter holds no items, so empty lists take no space.
        binding.statusView.visibility = if (statusAdapter.items?.isNotEmpty() == true) View.VISIBLE else View.GONE

        // Only the flights of the first ticket are listed. A null or empty ticket list leaves the
        // adapter empty.
        val rfd = detailsModel.ticket?.firstOrNull()?.refundFlightInfos
        ticketAdapter.setItems(rfd ?: mutableListOf())
        binding.ticketView.visibility = if (ticketAdapter.items?.isNotEmpty() == true) View.VISIBLE else View.GONE

        // 保险费总合计
        var amount = 0
        // Sums insuranceFee over every flight of every ticket, counting a null fee as 0. For
        // example, tickets with fees [20, null] and [30] give 50. This covers all tickets, unlike
        // the flight list above, which uses only the first.
        detailsModel.ticket?.let { list ->
            for (bean in list) {
                bean.refundFlightInfos?.let {
                    for (info in it) {
                        amount += info.insuranceFee?:0
                    }
                }
            }
        }
        // The label from resources plus a trailing space is passed as the prefix placed before the
        // formatted amount.
        val pre = getString2(R.string.refund_insurance_price)+" "
        binding.tvInsuranceTotalFee.text = PriceFormatter.formatRmbFromIntGlobal(amount, pre)

        // Gets the whole ticket list, one row per ticket entry.
        passengerAdapter.setItems(detailsModel.ticket ?: mutableListOf())
        binding.passengerView.visibility = if (passengerAdapter.items?.isNotEmpty() == true) View.VISIBLE else View.GONE

        // refundType "1" labels the flow number as an insurance number; any other value, including
        // null, uses the order number label.
        val number = if (detailsModel.refundType == "1") {
            getString(R.string.refund_insurance_number)
        } else {
            getString(R.string.refund_order_num)
        }
        binding.timeLayout.setOrderTimes(
            97,
            detailsModel.registerNumber,
            detailsModel.applyDate, "",
            detailsModel.execDate, detailsModel.paymentCodeName,
            true, true,
            number, detailsModel.applyFlowNo
        )
        // Shown last, after every section and visibility flag has been set.
        binding.contentView.visibility = View.VISIBLE
    }

    override fun ActivityERefundRecordInsuranceDetailsBinding.onBindingCreated() {
        toolbarModel = ToolbarModel(getString2(R.string.refund_details))
        // If either extra is missing, the method returns here. The title is already set by then,
        // but the three lists receive no layout manager or adapter.
        registerNumber = intent.getStringExtra("registerNumber") ?: return
        applyFlowNo = intent.getStringExtra("applyFlowNo") ?: return

        statusView.layoutManager = LinearLayoutManager(self())
        statusView.adapter = statusAdapter
        ticketView.layoutManager = LinearLayoutManager(self())
        ticketView.adapter = ticketAdapter
        passengerView.layoutManager = LinearLayoutManager(self())
        passengerView.adapter = passengerAdapter
    }

    /**
     * Tracing starts before the base onCreate and ends after it, so the timing covers all the work
     * the base class does there.
     */
    public override fun onCreate(bundle: Bundle?) {
        NBSTraceEngine.startTracing(ERefundRecordInsuranceDetailsActivity::class.java.name)
        super.onCreate(bundle)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * Records the key press, then leaves handling to the base class.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, ERefundRecordInsuranceDetailsActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(ERefundRecordInsuranceDetailsActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(ERefundRecordInsuranceDetailsActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(ERefundRecordInsuranceDetailsActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(ERefundRecordInsuranceDetailsActivity::class.java.name)
        super.onStop()
    }

}
