/*
 * Hosts the shared payment screen. It reads the PayRequestModel from the launching intent, builds
 * the page from a header and content supplied by subclasses, and reports results back through
 * onPaySuccess and onPayFailed. Results come from the WeChat callback, from onActivityResult, or
 * from whatever startPay hands to PayUtil. onCreate's order matters: the request model and view
 * fields are filled before setupContent and loadPayData use them. PaymentCache keeps the request
 * and an in-progress value: onStop writes the value, onResume reads it, and onDestroy clears the
 * cache and stops the countdown service.
 */
package com.talrarix.base.pay.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.booking3.PayUtil
import app.common.ActivityCounter
import app.common.PaymentCache
import app.util.ToastUtils
import com.talrarix.base.R
import com.talrarix.base.common.service.PayTimeDescService
import com.talrarix.base.model.pay.PayInfoModel
import com.talrarix.base.model.pay.PayRequestModel
import com.talrarix.base.ui.BaseActivity
import com.valbedor.mobilepayment.global.ResultInfo
import com.zalnolia.talrarix.wxapi.WXPayEntryActivity
import com.threatmetrix.TrustDefender.TMXConfig
import com.threatmetrix.TrustDefender.TMXProfiling
import com.threatmetrix.TrustDefender.TMXProfilingConnections.TMXProfilingConnections
import java.util.concurrent.TimeUnit

/**
 * 支付基类，主要显示子类传过来的一个view
 */
abstract class PayBaseActivity : BaseActivity() {
    @JvmField
    protected var isPaymentStarted = false
    @JvmField
    protected var isPaymentFinished = false
    @JvmField
    protected var isResumed = false

    protected lateinit var payTimeServiceIntent: Intent
    @JvmField
    var confirmButton: Button? = null
    @JvmField
    var toolbarLayout: LinearLayout? = null
    @JvmField
    var bottomLayout: RelativeLayout? = null
    @JvmField
    var recyclerView: RecyclerView? = null

    @JvmField
    protected var payRequestModel: PayRequestModel? = null

    /** 获取header view */
    abstract fun createHeaderView(): View
    /** 设置界面元素 */
    protected abstract fun setupContent()
    protected abstract fun loadPayData()

    abstract fun bindPayRequest(payRequestModel: PayRequestModel)
    abstract fun onPaySuccess(paymentType: String)
    abstract fun onPayFailed(message: String?)
    abstract fun showPayment(paymentType: String, recyclerView: LinearLayout, payRequestModel: Any?)
    protected abstract fun hideLoading3()

    /**
     * This throws a NullPointerException when the launching intent had no payRequestModel extra.
     * Subclasses may override it to supply the model another way.
     */
    open fun requirePayRequestModel(): PayRequestModel = payRequestModel!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_base)
        // The WeChat result arrives through a callback held by WXPayEntryActivity. Success is
        // reported as payment type "XPAY", and on failure the error text is passed on.
        WXPayEntryActivity.setPayCallback { isSuccess, errStr ->
            if (isSuccess) {
                onPaySuccess("XPAY")
            } else {
                onPayFailed(errStr)
            }
        }
        initRiskProfiling()
        initViews()
        loadPayData()
    }

    private fun initRiskProfiling() {
        // A missing extra leaves payRequestModel null, and the cache then stores null as its
        // request.
        payRequestModel = intent.getSerializableExtra("payRequestModel") as PayRequestModel?
        PaymentCache.obtainInstance().request = payRequestModel
        // 初始化风控设备信息采集
        try {
            // Any exception during profiling setup is caught, so the screen still goes on to build
            // its views.
            val tmxProfilingConnections = TMXProfilingConnections()
                .setConnectionTimeout(60, TimeUnit.SECONDS)
                .setRetryTimes(3)
            val profilingConfig = TMXConfig()
                .setOrgId("YOUR_TMX_ORG_ID")
                .setFPServer("h.online-metrix.net")
                .setContext(applicationContext)
                .setProfilingConnections(tmxProfilingConnections)
                .setProfileTimeout(60, TimeUnit.SECONDS)
                .setRegisterForLocationServices(false)
            TMXProfiling.getInstance().init(profilingConfig)
        } catch (e: Exception) {
        }
        // 倒计时服务
        payTimeServiceIntent = Intent(this, PayTimeDescService::class.java)
    }

    private fun initViews() {
        toolbarLayout = findViewById(R.id.layout_toolbar)
        confirmButton = findViewById(R.id.btn_pay_confirm)
        recyclerView = findViewById(R.id.recycler_view)
        bottomLayout = findViewById(R.id.layout_bottom)
        // The header is added before setupContent runs, so subclasses work on a filled toolbar.
        // The confirm button defers to the subclass's submitPayment.
        toolbarLayout!!.addView(createHeaderView())
        initImmersionBar()
        setupContent()
        confirmButton!!.setOnClickListener { submitPayment() }
    }

    /**
     * The view is inflated with the container as parent so its layout params apply. It is then
     * added explicitly and returned so the caller can fill it.
     */
    protected fun addInflatedView(ll_show_content: LinearLayout, resId: Int): View {
        val inflate = layoutInflater.inflate(resId, ll_show_content, false)
        ll_show_content.addView(inflate)
        return inflate
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        loadPayData()
    }

    protected abstract fun submitPayment()

    /**
     * A WeChat-type bankType returns PayUtil's error message with needWebPay false. Alipay- and
     * UnionPay-type codes hand off to PayUtil and return an empty message with false. Any other
     * bankType returns ("", true), telling the caller to fall back to a web payment.
     */
    fun startPay(orderInfo: String, bankType: String): PayInfoModel {
        val needWebPay = when {
            PayUtil.isXPayType(bankType) -> {
                val errMsg = PayUtil.payWithWeChat(this, orderInfo)
                return PayInfoModel(errMsg, false)
            }
            PayUtil.isAlipayType(bankType) -> {
                PayUtil.payZfbInfo(this, orderInfo)
                false
            }
            PayUtil.isUnionPayType(bankType) -> {
                PayUtil.payWithUnionPay(this, orderInfo)
                false
            }
            else -> true
        }
        return PayInfoModel("", needWebPay)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //银联支付结果回调
        if (requestCode == 100 && data != null) {
            // A result without resultInfo is dropped. "0000" reports success as payment type
            // "CPAY", "9802" produces no message, and every other code shows respMsg in a toast.
            val resultInfo = data.getSerializableExtra("resultInfo") as ResultInfo? ?: return
            if (resultInfo.respCode == "0000") {
                onPaySuccess("CPAY")
            } else if (resultInfo.respCode != "9802") {
                ToastUtils.showTextToast(resultInfo.respMsg)
            }
        }
    }

    override fun onDestroy() {
        // Swapping in a no-op callback keeps a late WeChat result from calling into this destroyed
        // activity.
        WXPayEntryActivity.setPayCallback { _, _ -> }
        // If onCreate never reached initRiskProfiling, reading the lateinit intent throws. The
        // catch still lets onDestroy reach super.
        try {
            PaymentCache.obtainInstance().clear()
            stopService(payTimeServiceIntent)
        } catch (ex: Exception) {
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The value stored by onStop decides whether coming back to this screen hides the loading
        // indicator.
        if (PaymentCache.obtainInstance().inProgress) {
            hideLoading3()
        }
    }

    override fun onStop() {
        super.onStop()
        // Stores ActivityCounter's started count in the shared cache as the in-progress value that
        // onResume reads.
        PaymentCache.obtainInstance().inProgress = ActivityCounter.getStartedCount()
    }

    companion object
}
