/*
 * Shows the payment-success screen. start packs an EPaySuccessModel under the "paySuccessModel"
 * extra, and onBindingCreated unpacks it into the order number, amount and type fields, then
 * builds a price line from mileage and money. The order-detail button reads those fields when it
 * is tapped. The toolbar's right button and the system back key both open the home screen instead
 * of finishing. The lifecycle overrides wrap their super calls with NBS instrumentation calls.
 */
package com.talrarix.elder.pay.ui

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.talrarix.base.model.order.OrderExtraModel
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEActivity
import com.talrarix.elder.common.model.base.ToolbarModel
import com.talrarix.elder.common.model.pay.EPaySuccessModel
import com.talrarix.elder.common.presenter.CommonPresenter
import com.talrarix.elder.databinding.ActivityEpaySuccessBinding
import com.talrarix.elder.home.ui.EHomeActivity
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import order.OrderDetailLauncher
import app.util.IntentUtils2
import app.util.getString2

@NBSInstrumented
class EPaySuccessActivity : BaseEActivity<CommonPresenter, ActivityEpaySuccessBinding>() {
    /**
     * Set from the launch model and passed unchanged to the order-detail screen. It stays null
     * until onBindingCreated runs.
     */
    private var registerNumber: String? = null

    private var payMoney: String = ""

    /**
     * Keeps the default of 1 until model.orderType overwrites it.
     */
    private var orderType = 1

    companion object Launcher {
        /**
         * The extra key must match the one read back with getSerializableExtra in
         * onBindingCreated.
         */
        fun start(context: Context, model: EPaySuccessModel) {
            IntentUtils2.startActivityWithExtras(
                context, EPaySuccessActivity::class.java,
                "paySuccessModel" to model
            )
        }
    }

    private fun openOrderDetail(view: View?) {
        OrderDetailLauncher.open(this, OrderExtraModel(orderType, registerNumber))
    }

    private fun goBack(view: View?) {
        onBackPressed()
    }

    /**
     * Overrides the default back behaviour, so system back and the toolbar button both launch the
     * home screen.
     */
    override fun onBackPressed() {
        EHomeActivity.launch(this)
    }

    override fun ActivityEpaySuccessBinding.onBindingCreated() {
        // The non-null cast throws if the extra is missing or holds another type.
        val model = intent.getSerializableExtra("paySuccessModel") as EPaySuccessModel
        val payMileage: Int = model.payMileage
        // Any mileage of 1 or more counts as a mileage payment, full or partial.
        val mileagePay = payMileage >= 1
        toolbarModel = ToolbarModel(getString2(R.string.booking_result))

        registerNumber = model.registerNumber
        // A null amount becomes "", so the money branch prints only the currency label.
        payMoney = model.payMoney ?: ""
        orderType = model.orderType

        tvOrderNo.text = registerNumber

        val buffer = StringBuffer()
        // This is an exact string match: only "0" matches, so a value such as "0.00" still counts
        // as money paid.
        val isZeroPay = "0" == payMoney
        // Examples: mileage 200 with money "15" gives the mileage text, then " + ", then the
        // currency text with 15. Mileage 200 with money "0" gives the mileage text only. Mileage 0
        // gives the currency text with the amount, even when the amount is "0".
        if (mileagePay && !isZeroPay) {
            buffer.append(payMileage.toString() + getString(R.string.mileages))
            buffer.append(" + ")
            buffer.append(getString(R.string.string_rmb) + payMoney)
        } else if (mileagePay) {
            buffer.append(payMileage.toString() + getString(R.string.mileages))
        } else {
            buffer.append(getString(R.string.string_rmb) + payMoney)
        }

        tvPrice.text = buffer.toString()
    }

    override fun ActivityEpaySuccessBinding.onBindingReady() {
        btnOrderDetail.setOnClickListener { view: View -> openOrderDetail(view) }
        toolbar.tvRight.setOnClickListener { view: View -> goBack(view) }
    }

    /**
     * The trace starts before super and the create mark ends after it, so the measured span covers
     * the base class's onCreate work.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(EPaySuccessActivity::class.java.name)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, EPaySuccessActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(EPaySuccessActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(EPaySuccessActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(EPaySuccessActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    /**
     * Notifies the state monitor before super, and no end marker follows.
     */
    public override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(EPaySuccessActivity::class.java.name)
        super.onStop()
    }
}
