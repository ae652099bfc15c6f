/*
 * Shows one ticket order's details. The order reference arrives as a Parcelable intent extra, the
 * presenter loads the details, and showTicketDetails fills the status header, ticket and passenger
 * lists, contact and time blocks, and the bottom action buttons. The content and bottom areas stay
 * hidden from presenter creation until showTicketDetails runs. Most click handlers read the last
 * loaded ticketDetails and orderExtraModel and return early while either is null. onNewIntent can
 * replace the extra and repeat the load, and the lifecycle overrides wrap their super calls in NBS
 * instrumentation calls.
 */
package com.talrarix.elder.order.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View.GONE
import android.view.View.VISIBLE
import app.booking.OrderActionHelper
import app.checkin2.openCheckInPassengerList
import com.talrarix.elder.R
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import order.OrderDetailLauncher
import listener.OrderDetailsListener
import app.refund.RefundRecordListRouter
import app.order.ETicketRouter
import order.status.OrderStatusHelper
import app.util.DateUtils
import app.util.TicketRuleUtil
import app.util.getDrawable as resDrawable
import app.util.getString2 as resString

/**
 * 订单详情
 */
@NBSInstrumented
class ETicketOrderDetailsActivity :
    com.talrarix.elder.base.BaseEActivity<com.talrarix.elder.order.presenter.TicketOrderDetailsPresenter, com.talrarix.elder.databinding.ActivityETicketOrderDetailsBinding>(),
    OrderDetailsListener {

    /** 订单信息 */
    private var orderExtraModel: com.talrarix.base.model.order.OrderExtraModel? = null

    /** 订单详情模型 */
    private var ticketDetails: com.talrarix.base.model.order.TicketDetailsModel? = null
    /**
     * Built in showTicketDetails from the loaded details; its isToPay, isWaitingTicket, isSuccess
     * and isReturned flags decide which buttons and time fields appear.
     */
    private var orderStatus: com.talrarix.base.model.order.OrderStatusModel? = null

    /**
     * These adapters are attached once in onBindingCreated and reused; every load replaces their
     * items through setItems rather than creating new adapters.
     */
    private val ticketAdapter = com.talrarix.elder.order.adapter.ETODTicketAdapter()
    private var passengerAdapter = com.talrarix.elder.order.adapter.ETODPassengerAdapter()

    private val handleServiceAdapter = com.talrarix.elder.order.adapter.ETODHandleServiceAdapter()
    private val travelServiceAdapter = com.talrarix.elder.order.adapter.ETODTravelServiceAdapter()
    private val serviceAdapter = com.talrarix.elder.order.adapter.ETODServiceAdapter()

    /**
     * The extra read here is the only input that onPresenterCreated uses; if it is missing,
     * orderExtraModel stays null and no load is started.
     */
    override fun com.talrarix.elder.databinding.ActivityETicketOrderDetailsBinding.onBindingCreated() {
        toolbarModel = com.talrarix.elder.common.model.base.ToolbarModel(resString(com.talrarix.elder.R.string.order_details))
        orderExtraModel = intent.getParcelableExtra("orderExtraModel")
        ticketView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this@ETicketOrderDetailsActivity)
        ticketView.adapter = ticketAdapter
        passengerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this@ETicketOrderDetailsActivity)
        passengerView.adapter = passengerAdapter
    }

    /**
     * Hiding both areas before loading keeps an unfilled or stale screen out of view; onNewIntent
     * calls this again, so a reload hides the old order first. Without an extra the screen stays
     * blank.
     */
    override fun com.talrarix.elder.order.presenter.TicketOrderDetailsPresenter.onPresenterCreated() {
        binding().contentView.visibility = GONE
        binding().bottomLayout.visibility = GONE
        val extraModel = orderExtraModel ?: return
        loadDetails(extraModel)
    }

    /**
     * Handlers that need string resources get the binding passed in, because resString is called
     * on it.
     */
    override fun com.talrarix.elder.databinding.ActivityETicketOrderDetailsBinding.onBindingReady() {
        tvServiceConditions.setOnClickListener { onServiceConditionsClick(this) }
        tlChangeOrder.setOnClickListener { onChangeOrderClick() }
        tlRefundDetails.setOnClickListener { onRefundDetailsClick() }
        btnToPay.setOnClickListener { onToPayClick() }
        btnCancelOrder.setOnClickListener { onCancelOrderClick(this) }
        btnChange.setOnClickListener { onChangeClick(this) }
        btnRefundTicket.setOnClickListener { onRefundTicketClick(this) }
        btnGoCheckIn.setOnClickListener { onGoCheckInClick() }
    }

    /**
     * Presenter callback after a successful load; it stores the details for the click handlers and
     * rebuilds every view from this one model, ending by revealing the content.
     */
    override fun showTicketDetails(
        detailsModel: com.talrarix.base.model.order.TicketDetailsModel,
        ticketFeeModel: com.talrarix.base.model.order.TicketFeeModel
    ) {
        ticketDetails = detailsModel
        // A non-empty pay deadline is cut from a full timestamp to hour and minute, so a value
        // ending in 14:30:00 becomes 14:30; a null or empty value is passed on as an empty string.
        var pleasePayTime = detailsModel.pleasePayTime
        if (!pleasePayTime.isNullOrEmpty()) {
            pleasePayTime = DateUtils.reformatDate(
                "yyyy-MM-dd HH:mm:ss",
                "HH:mm",
                pleasePayTime
            )
        }
        // The numeric order status is passed as text together with the subtype and the shortened
        // pay deadline.
        orderStatus = OrderStatusHelper.buildOrderStatus(
            this@ETicketOrderDetailsActivity,
            1,
            detailsModel.orderStatus.toString(),
            detailsModel.subType.orEmpty(),
            pleasePayTime.orEmpty()
        )
        // The fee lambda captures this load's two models, so the fee sheet shows the same data as
        // the header that opened it.
        binding().orderStatusLayout.bindStatusDetail(
            orderStatus,
            detailsModel.orderPrices.toString(),
            ticketFeeModel.getTotalMileages().toString()
        ) { onFeeDetailsClick(detailsModel, ticketFeeModel) }
        binding().tlOrderPrompt.visibility =
            if (detailsModel.roundTrip == 4) VISIBLE else GONE
        binding().tlChangeOrder.visibility =
            if (detailsModel.orderType == 2
                || detailsModel.orderType == 26
            ) VISIBLE else GONE
        // The original-order link text and arrow appear only when changeFlag is "1"; otherwise the
        // row can still be visible with empty text, and onChangeOrderClick does nothing.
        binding().tlChangeOrder.textText = if (detailsModel.changeFlag == "1")
            resString(R.string.view_original_order) else ""
        binding().tlChangeOrder.setEndIcon(
            if (detailsModel.changeFlag == "1")
                resDrawable(R.drawable.icon_e_arrow_right_gray)
            else null
        )
        binding().tlRefundDetails.visibility =
            if (detailsModel.refundFlag == "1") VISIBLE else GONE
        ticketAdapter.setTicketDetails(detailsModel)
        ticketAdapter.setItems(detailsModel.ticketList ?: ArrayList())
        // The presenter derives the passenger rows from the details instead of the adapter reading
        // a list directly.
        passengerAdapter.setItems(presenterInstance.buildPassengerList(detailsModel))
        // Service conditions are hidden when ifIrrChange is true.
        binding().tvServiceConditions.visibility =
            if (detailsModel.ifIrrChange) GONE else VISIBLE
        binding().tlBaggagePrompt.titleText = detailsModel.baggageDesc
        binding().tlBaggagePrompt.visibility =
            if (!detailsModel.baggageDesc.isNullOrEmpty()) VISIBLE else GONE
        // 联系人
        binding().contactLayout.setContactInfo(
            orderExtraModel!!.orderType,
            detailsModel.connectPerson,
            detailsModel.areaCode,
            detailsModel.connectPhone,
            true
        )
        // 订单时间
        binding().timeLayout.setOrderTimes(
            orderExtraModel!!.orderType,
            detailsModel.orderNumber,
            detailsModel.acceptDate,
            detailsModel.paymentTime,
            detailsModel.cancelDate,
            "",
            orderStatus!!.isReturned,
            false
        )
        // Pay and cancel depend on the to-pay state; cancel is additionally hidden for orderType
        // 26.
        binding().btnToPay.visibility = if (orderStatus!!.isToPay) VISIBLE else GONE
        binding().btnCancelOrder.visibility =
            if (orderStatus!!.isToPay
                && detailsModel.orderType != 26
            ) VISIBLE else GONE
        // Change, refund and check-in share one visibility rule (waiting for ticket or success)
        // but are enabled separately by the openfor flags from the server model.
        binding().btnChange.visibility =
            if (orderStatus!!.isWaitingTicket || orderStatus!!.isSuccess) VISIBLE else GONE
        binding().btnChange.isEnabled = detailsModel.openforchange
        binding().btnRefundTicket.visibility =
            if (orderStatus!!.isWaitingTicket || orderStatus!!.isSuccess) VISIBLE else GONE
        binding().btnRefundTicket.isEnabled = detailsModel.openforrefund
        binding().btnGoCheckIn.visibility =
            if (orderStatus!!.isWaitingTicket || orderStatus!!.isSuccess) VISIBLE else GONE
        binding().btnGoCheckIn.isEnabled = detailsModel.openforcheckin
        // 底部按钮区域
        binding().bottomView.visibility = if (listOf(
                binding().btnToPay,
                binding().btnCancelOrder,
                binding().btnChange,
                binding().btnRefundTicket,
                binding().btnGoCheckIn
            ).any { it.visibility == VISIBLE }
        ) VISIBLE else GONE
        // Both areas are shown only after every field and button above has been set, which also
        // means the bottom visibility check sees final button states.
        binding().contentView.visibility = VISIBLE
        binding().bottomLayout.visibility = VISIBLE
    }

    /** 服务条件 */
    private fun onServiceConditionsClick(binding: com.talrarix.elder.databinding.ActivityETicketOrderDetailsBinding) {
        // Needs loaded details with at least one ticket. printTicketFlag "2" or "4" opens the
        // mileage rules through ETicketRouter; any other value opens a web page built from the
        // rule URL.
        if (ticketDetails == null || ticketDetails!!.ticketList.isNullOrEmpty()) return
        if (ticketDetails!!.printTicketFlag == "2" || ticketDetails!!.printTicketFlag == "4") {
            ETicketRouter.openETicketOrderDetails(
                this@ETicketOrderDetailsActivity,
                TicketRuleUtil.buildMileageRules(ticketDetails!!)
            )
        } else {
            com.talrarix.elder.unility.web.ui.EWebViewActivity.startWithUrl(
                this@ETicketOrderDetailsActivity,
                TicketRuleUtil.buildRuleUrl(ticketDetails!!),
                binding.resString(R.string.service_conditions_instructions)
            )
        }
    }

    /** 跳转至原始订单 */
    private fun onChangeOrderClick() {
        // Acts only when changeFlag is "1", opening the original order by oldRegisterNumber in a
        // new OrderExtraModel with type 1 and an empty third field.
        if (orderExtraModel == null || ticketDetails == null) return
        if (ticketDetails!!.changeFlag == "1") {
            val extraModel = com.talrarix.base.model.order.OrderExtraModel(
                1,
                ticketDetails!!.oldRegisterNumber,
                ""
            )
            OrderDetailLauncher.open(this@ETicketOrderDetailsActivity, extraModel, false)
        }
    }

    /** 退款明细 */
    private fun onRefundDetailsClick() {
        if (orderExtraModel == null || ticketDetails == null) return
        // The refund record list is looked up by this order's number.
        RefundRecordListRouter.openRefundRecordList(
            this@ETicketOrderDetailsActivity,
            ticketDetails!!.orderNumber,
        )
    }

    /** 去付款 */
    private fun onToPayClick() {
        if (orderExtraModel == null || ticketDetails == null) return
        // The pay flow receives the order type, number, price as text and the full details model.
        OrderActionHelper.startPayFlowDefault(
            this@ETicketOrderDetailsActivity,
            ticketDetails!!.orderType,
            ticketDetails!!.orderNumber,
            ticketDetails!!.orderPrices.toString(),
            ticketDetails!!
        )
    }

    /** 取消预订 */
    private fun onCancelOrderClick(binding: com.talrarix.elder.databinding.ActivityETicketOrderDetailsBinding) {
        if (orderExtraModel == null || ticketDetails == null) return
        // The cancel call runs only on confirm; the two models are read with !! when the dialog
        // returns, not when it opens.
        val dialogModel =
            com.talrarix.base.model.common.DialogModel(binding.resString(R.string.cancel_order_hint))
        com.talrarix.base.ui.dialog.DialogConfirm
            .showDialogWithCallback(this@ETicketOrderDetailsActivity, dialogModel) { confirm ->
                if (confirm) {
                    // The presenter receives both the order reference and the loaded details.
                    presenterInstance.cancelTicket(
                        orderExtraModel!!,
                        ticketDetails!!
                    )
                }
            }
    }

    /** 改签 */
    private fun onChangeClick(binding: com.talrarix.elder.databinding.ActivityETicketOrderDetailsBinding) {
        // Only shows a fixed message with no callback; no change request is sent.
        if (orderExtraModel == null || ticketDetails == null) return
        com.talrarix.base.ui.dialog.DialogAlert.showMessageWithCallback(
            this@ETicketOrderDetailsActivity,
            binding.resString(R.string.string_e_ticket_details_cannot_change_ticket), null
        )
    }

    /** 退票 */
    private fun onRefundTicketClick(binding: com.talrarix.elder.databinding.ActivityETicketOrderDetailsBinding) {
        // Likewise only shows a fixed message; no refund request is sent.
        if (orderExtraModel == null || ticketDetails == null) return
        com.talrarix.base.ui.dialog.DialogAlert.showMessageWithCallback(
            this@ETicketOrderDetailsActivity,
            binding.resString(R.string.string_e_ticket_details_cannot_refund_ticket), null
        )
    }

    /** 旅客值机 */
    private fun onGoCheckInClick() {
        if (orderExtraModel == null || ticketDetails == null) return
        // Check-in opens with the full details model.
        openCheckInPassengerList(
            this@ETicketOrderDetailsActivity,
            ticketDetails!!
        )
    }

    /** 费用明细 */
    private fun onFeeDetailsClick(
        detailsModel: com.talrarix.base.model.order.TicketDetailsModel,
        feeModel: com.talrarix.base.model.order.TicketFeeModel
    ) {
        // Uses the models captured when the header was bound, not the current ticketDetails field.
        com.talrarix.elder.order.fragment.ETODFeeFragment.show(this@ETicketOrderDetailsActivity, detailsModel, feeModel)
    }

    override fun isHelperEnabled() = false

    override fun onNewIntent(intent: Intent) {
        // A new intent without the extra keeps the previous orderExtraModel, so the reload repeats
        // the current order.
        super.onNewIntent(intent)
        // 提取传递过来的值
        orderExtraModel = intent.getParcelableExtra("orderExtraModel") ?: orderExtraModel
        // Calling onPresenterCreated directly repeats the initial sequence: hide the content, then
        // load the details again.
        presenterInstance.onPresenterCreated()
    }

    public override fun onCreate(bundle: Bundle?) {
        // Tracing starts before super.onCreate, so binding and presenter setup fall inside the
        // traced creation, and the end marker follows it.
        NBSTraceEngine.startTracing(ETicketOrderDetailsActivity::class.java.name)
        super.onCreate(bundle)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, ETicketOrderDetailsActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        // Restart, resume and start are bracketed the same way, with begin markers before the
        // super call and end markers after it.
        NBSAppInstrumentation.activityRestartBeginIns(ETicketOrderDetailsActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(ETicketOrderDetailsActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        // Start and stop are reported to the application state monitor before the super call runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(ETicketOrderDetailsActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(ETicketOrderDetailsActivity::class.java.name)
        super.onStop()
    }

}
