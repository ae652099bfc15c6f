/*
 * Drives an order-payment screen that reads an order summary aloud, lists payment methods under a
 * header showing the trip, the amount and a countdown, and passes the chosen method to
 * EPayPresenter. Loading goes through loadPayData or onPayRequest, which hide the list and call
 * hideLoading3 to request pay types; showPayTypes then fills the adapter, starts the countdown in
 * HeaderViewHolder and shows the list again. The confirm button is enabled only while
 * isPaymentFinished, set by the adapter callback, and isPaymentStarted, set by the countdown or a
 * no-time-limit flag, are both true. submitPayment routes the selected PAY_ID to a bank lookup or
 * to one of three payment-info requests, and results return through the EPayView callbacks.
 * PaymentCache is a shared singleton that receives the request, the remaining time and the
 * progress flags.
 */
package com.talrarix.elder.pay.ui

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrarix.base.model.common.DialogModel
import com.talrarix.base.model.pay.PayRequestModel
import com.talrarix.base.model.pay.PayShowBaseModel
import com.talrarix.base.model.pay.PayTypeModel
import com.talrarix.base.model.pay.PaymentModel
import com.talrarix.base.pay.ui.PayBaseActivity
import com.talrarix.base.ui.dialog.DialogAlert
import com.talrarix.base.ui.dialog.DialogConfirm
import com.talrarix.elder.R
import com.talrarix.elder.common.model.pay.EPayBankRespModel
import com.talrarix.elder.common.model.pay.EPayConfirmModel
import com.talrarix.elder.pay.adapter.EPayAdapter
import com.talrarix.elder.pay.dialog.DialogPayTrip
import com.talrarix.elder.pay.presenter.EPayPresenter
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import app.common.ActivityCounter
import app.common.PaymentCache
import app.common.UserSession
import contract.EPayView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import navigation.Navigator
import org.json.JSONObject
import app.booking3.PayUtil
import app.reference.ReferenceDataFacade
import app.speech.FloatingSpeechWindow
import app.speech.SpeechWindowBase
import app.ticket.ui.TicketHelper
import app.util.DateUtils
import app.util.dpToPxInt
import app.util.IntentUtils2
import java.util.concurrent.TimeUnit

@NBSInstrumented
class EPayActivity : PayBaseActivity(), EPayView {

    /**
     * The presenter is attached in setupContent and detached in onDestroy, so its callbacks reach
     * this view only between those two calls.
     */
    private val presenter = EPayPresenter()
    /**
     * mPaymentAdapter and mHeaderViewHolder are assigned only in initPaymentList. Any callback
     * that uses them before that call throws UninitializedPropertyAccessException.
     */
    private lateinit var mPaymentAdapter: EPayAdapter
    /**
     * Assigned in onCreate only after super.onCreate returns, so code that super.onCreate runs
     * must not touch it.
     */
    private lateinit var mSpeechManager: SpeechWindowBase
    private lateinit var mHeaderViewHolder: HeaderViewHolder


    companion object {

        /**
         * Puts the request into the intent extras under the key "payRequestModel".
         */
        fun start(context: Context, payRequestModel: PayRequestModel) {
            IntentUtils2.startActivityWithExtras(context, EPayActivity::class.java,
                "payRequestModel" to payRequestModel
            )
        }
    }

    //region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(EPayActivity::class.java.name)
        super.onCreate(savedInstanceState)

        // The floating speech window is shown before the summary is built, so showSpeech in
        // speakOrderSummary has a visible window to write into.
        mSpeechManager = FloatingSpeechWindow(this)
        mSpeechManager.show()
        speakOrderSummary()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onDestroy() {
        // Detaching first stops late presenter results from reaching views that are being torn
        // down. The countdown is disposed separately by its ON_DESTROY scope.
        presenter.detachView()
        mSpeechManager.dismiss()
        super.onDestroy()
    }
    //endregion

    //region Setup
    override fun createHeaderView(): View {
        val header = View.inflate(this, R.layout.layout_e_toolbar, null)
        header.findViewById<TextView>(R.id.tv_toolbar_title)!!.setText(R.string.to_pay_btn)
        val back = header.findViewById<TextView>(R.id.tv_left)!!
        back.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_black_back, 0, 0, 0)
        back.setText(R.string.string_backpress)
        return header
    }

    /**
     * Sizes the confirm button to 60dp high with 23sp text, then builds the list and its header.
     */
    protected override fun setupContent() {
        presenter.attachView(this)

        val layoutParams = confirmButton?.layoutParams
        layoutParams?.height = this.dpToPxInt(60, this).toInt()
        confirmButton?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23f)

        initPaymentList()
    }

    /**
     * Replaces the default back behaviour without calling super. Only the confirm choice leaves,
     * and it goes to home rather than to the previous screen. Cancel keeps the user on this page.
     */
    override fun onBackPressed() {
        val message = getString(R.string.no_pay_order_tip)
        DialogConfirm.showDialogWithCallback(
            this,
            DialogModel(
                content = message,
                confirmString = getString(R.string.btn_confirm),
                cancelString = getString(R.string.talrarix_cancel)
            )
        ) {
            if (it) {
                Navigator.home(this)
            }
        }
    }

    fun initPaymentList() {
        // The adapter starts empty and is filled by showPayTypes. Its callback marks the payment
        // as finished and re-evaluates the confirm button.
        mPaymentAdapter = EPayAdapter(ArrayList<PaymentModel>()) {
            isPaymentFinished = true
            updateConfirmButton()
        }
        recyclerView!!.adapter = mPaymentAdapter
        recyclerView!!.layoutManager = LinearLayoutManager(this)
        // Stores the current request in the shared cache so that other screens using PaymentCache
        // can read it.
        PaymentCache.obtainInstance().request = payRequestModel

        val headerView = View.inflate(this, R.layout.header_epay_info, null)
        // Constructing the holder runs showPayment and fills in the amount at once. This happens
        // before the header is added to the adapter.
        mHeaderViewHolder = HeaderViewHolder(headerView, this, payRequestModel!!)
        mPaymentAdapter.addHeaderView(headerView)
    }

    // 先查询可用银行，再进入确认页
    private fun payBySpecialType(paymentType: String) {
        // Unlike the other channels, this goes to loadBankPayments. Its result arrives in
        // showBankPayments together with the same paymentType.
        presenter.loadBankPayments(PayUtil.createBankParams(paymentType) as Map<String, Any?>, paymentType)
    }

    private fun payByChannelA(model: PayRequestModel) {
        presenter.loadPaymentInfo(PayUtil.createBalancePayParams(model) as Map<String, Any?>)
    }

    private fun payByChannelB(model: PayRequestModel) {
        presenter.loadPaymentInfo(PayUtil.createUnionPayParams(model) as Map<String, Any?>)
    }

    private fun payByChannelC(model: PayRequestModel) {
        presenter.loadPaymentInfo(PayUtil.createAlipayParams(model) as Map<String, Any?>)
    }

    // 按所选支付方式发起支付
    override fun submitPayment() {
        val model = requirePayRequestModel()
        // A null PAY_ID becomes an empty string. A PAY_ID that matches none of the checks below
        // starts no payment at all.
        val payId = mPaymentAdapter.selectModel.PAY_ID?.toString() ?: ""
        // The M, Ypth and J types are checked first and take the bank route. Only ids outside
        // those three are tested for Alipay, XPay and UnionPay, in that order.
        if (!PayUtil.isMPayType(payId) && !PayUtil.isYpthType(payId) && !PayUtil.isJPayType(payId)) {
            if (PayUtil.isAlipayType(payId)) {
                payByChannelC(model)
            } else if (PayUtil.isXPayType(payId)) {
                payByChannelA(model)
            } else if (PayUtil.isUnionPayType(payId)) {
                payByChannelB(model)
            }
        } else {
            payBySpecialType(payId)
        }
    }

    // 刷新确认按钮状态
    private fun updateConfirmButton() {
        // Both flags are needed. For example, once a method is chosen but the countdown has
        // reached 0, isPaymentStarted is false and the button stays disabled.
        confirmButton?.isEnabled = isPaymentFinished && isPaymentStarted
    }

    //  重置支付视图
    private fun resetPaymentView() {
        // Hides the list and the bottom bar and clears both flags before reloading. hideLoading3
        // then asks the presenter for pay types, and showPayTypes makes the views visible again.
        recyclerView!!.visibility = View.INVISIBLE
        bottomLayout!!.visibility = View.INVISIBLE
        isPaymentStarted = false
        isPaymentFinished = false
        hideLoading3()
    }

    override fun onPayRequest() {
        resetPaymentView()
    }

    // 打开页面（及 onNewIntent）时加载支付方式
    override fun loadPayData() {
        resetPaymentView()
    }

    /**
     * Builds a single spoken sentence: a fixed opening, one formatted segment per trip, then the
     * trip kind and the amount. It returns silently when showObject is not a PayShowBaseModel.
     */
    private fun speakOrderSummary() {

        if (payRequestModel?.showObject !is PayShowBaseModel) {
            return
        }
        val showModel = payRequestModel!!.showObject as PayShowBaseModel
        val tripList = showModel.tripInfoList
        val tripType = showModel.tripType

        val sb = StringBuilder()
        sb.append(getString(R.string.string_e_speechpaying))

        tripList?.forEach { trip ->
            val departDate = DateUtils.convertDateSafe(trip.departDate, DateUtils.getDateFormat(), DateUtils.chineseDateFormat)
            val departTime = DateUtils.convertDateSafe(trip.departTime, DateUtils.hourMinuteFormat, DateUtils.chineseHourMinuteFormat)
            val departAirport = ReferenceDataFacade.getAirPortName2(trip.departCity?.toString() ?: "")
            val arriveAirport = ReferenceDataFacade.getAirPortName2(trip.arriveCity?.toString() ?: "")
            val flightNo = trip.flightNo?.toString() ?: ""

            sb.append(
                getString(
                    R.string.string_e_speechconfirm,
                    departDate, departTime,
                    departAirport, arriveAirport, flightNo
                )
            )
        }

        // A tripType of 1 adds no qualifier. Any other value, such as 2 or null, inserts the
        // round-trip string.
        val planeType = if (tripType == 1) {
            ""
        } else {
            getString(R.string.round_trip)
        }

        sb.append(
            getString(
                R.string.string_e_speechflightorder,
                planeType,
                getString(R.string.string_rmb) + payRequestModel!!.getPayMoney()
            )
        )
            .append(getString(R.string.string_e_speechpay))

        mSpeechManager.showSpeech(sb.toString())
    }

    //endregion

    //region EPayView Override
    override fun setLoading(z: Boolean) {
    }

    /**
     * Starts the pay-time service on every call, then either hides the countdown and allows
     * payment at once, or starts the countdown from remainingTime.
     */
    override fun showPayTypes(payTypeModel: PayTypeModel) {

        startService(payTimeServiceIntent)

        if (payTypeModel.isNoTimeLimitFlag()) {
            mHeaderViewHolder.hideRemainingTime()
            isPaymentStarted = true
        } else {
            mHeaderViewHolder.startCountdown(payTypeModel.remainingTime)
        }

        val totalAmount = requirePayRequestModel().getPayMoney()

        mPaymentAdapter.refreshData(
            orderAmount = if (totalAmount.isNullOrEmpty()) "0" else totalAmount,
            dataList = payTypeModel.paymentModelList.filterNotNull()
        )

        bottomLayout!!.visibility = View.VISIBLE
        recyclerView!!.visibility = View.VISIBLE
    }

    /**
     * With at least one bank, it goes straight to confirmation with the first bank in the list.
     * With a null or empty list, it opens the bank-selection screen for the same bankType.
     */
    override fun showBankPayments(payBankRespModel: EPayBankRespModel, bankType: String) {

        val bankList = payBankRespModel.banks
        if (!bankList.isNullOrEmpty()) {
            val firstBank = payBankRespModel.banks!![0]
            val payConfirmModel = EPayConfirmModel(
                bankChinaType = bankType,
                mPayBankModel = firstBank
            )
            EPayConfirmActivity.start(this, payConfirmModel)
        } else {
            EPayChinaBankActivity.start(this, bankType)
        }
    }

    override fun showPayment(productType: String, container: LinearLayout, obj: Any?) {
        // The header content is inflated into the given container. Trip details are drawn only
        // when obj is non-null.
        val detailView = addInflatedView(container!!, R.layout.layout_epay_common_show)
        val typeView = detailView.findViewById<TextView>(R.id.tv_title_type)!!
        val infoView = detailView.findViewById<TextView>(R.id.tv_show_info)!!
        if (obj != null) {
            TicketHelper.showTripDetails(obj, typeView, infoView, container, this)
        }
        // The click listener is set even when obj is null, but it does nothing in that case. When
        // it acts, it passes the activity's payRequestModel, not the holder's argument.
        container.setOnClickListener {
            if (obj != null) {
                bindPayRequest(payRequestModel!!)
            }
        }
    }

    override fun bindPayRequest(model: PayRequestModel) {
        val dialog = DialogPayTrip
        dialog.show(this, model!!)
    }

    /**
     * Reads orderInfo and banktype from the response, where a missing key gives an empty string,
     * and hands them to startPay. A non-empty alertMsg in the result is shown in an alert.
     */
    override fun showPaymentInfo(paynetRespModel: JSONObject) {
        val orderInfo = paynetRespModel.optString("orderInfo")
        val bankType = paynetRespModel.optString("banktype")
        val result = startPay(orderInfo, bankType)
        if (!result.alertMsg.isNullOrEmpty()) {
            DialogAlert.showDialog(this, DialogModel(content = result.alertMsg))
        }
    }

    override fun onPaySuccess(successText: String) {
        Navigator.showPayResult(this)
    }

    override fun onPayFailed(errorMessage: String?) {
        // A null error message is shown as an empty alert.
        DialogAlert.showDialog(this, DialogModel(content = errorMessage ?: ""))
    }

    override fun showError(message: String) {
        // Calling startCountdown with 0 disposes any running timer, shows zero time and clears
        // isPaymentStarted, so the button cannot be enabled while the error is shown.
        mHeaderViewHolder.startCountdown(0)

        val cache = PaymentCache.obtainInstance()
        cache.token = message ?: ""

        // The dialog cannot be cancelled, and closing it finishes the activity.
        DialogAlert.showDialogWithCallback(this, DialogModel(content = message, isCancel = false)) { finish() }
    }

    /**
     * Sends the registration number, the amount and the user id to loadPayTypes. This is the only
     * request for pay types in this class, and both resetPaymentView paths reach it.
     */
    override fun hideLoading3() {

        val payRequestModel = requirePayRequestModel()

        val payload = hashMapOf<String, Any?>(
            "regNo" to payRequestModel.registerNumber,
            "payNum" to payRequestModel.getPayMoney(),
            "userId" to UserSession.getUserId()
        )
        presenter.loadPayTypes(payload)
    }



    /**
     * Owns the header view and the countdown subscription. It writes the remaining time and
     * progress flags into PaymentCache and toggles isPaymentStarted on the activity.
     */
    class HeaderViewHolder(
        private val viewHeader: View,
        private val activity: EPayActivity,
        mPayRequestModel: PayRequestModel
    ) {

        private var remainingTimeText: TextView? = viewHeader.findViewById(R.id.tv_limit_time_desc)
        private var disposable: DisposableObserver<Long>? = null

        init {
            activity.showPayment(
                mPayRequestModel.serviceType ?: "",
                viewHeader.findViewById<LinearLayout>(R.id.ll_show_content)!!,
                mPayRequestModel.showObject
            )
            val payMoneyView = viewHeader.findViewById<TextView>(R.id.tv_pay_money)!!
            payMoneyView.text = "${viewHeader.context.getString(R.string.string_rmb)}${mPayRequestModel.getPayMoney()}"
        }

        /**
         * isPaymentStarted becomes true whenever l is above 0. The label and the button are
         * refreshed only when getStartedCount() returns false or l is 0. Otherwise only inProgress
         * is set in the cache.
         */
        private fun updateRemainingTime(l: Long) {
            PaymentCache.obtainInstance().expiryMillis = l
            activity.isPaymentStarted = l > 0

            if (!ActivityCounter.getStartedCount() || l == 0L) {
                remainingTimeText?.text = Html.fromHtml(
                    activity.getString(
                        R.string.string_e_red,
                        activity.getString(R.string.payment_remaining_time),
                        DateUtils.formatElapsedTime(l)
                    )
                )
                // The tag keeps the last displayed seconds value beside the formatted text.
                remainingTimeText?.tag = l
                activity.updateConfirmButton()
            } else {
                PaymentCache.obtainInstance().inProgress = true
            }
        }

        /**
         * Calls must go through here so that any earlier timer is disposed first; otherwise two
         * timers would update the same label. inProgress is cleared on each restart.
         */
        fun startCountdown(l: Long) {
            PaymentCache.obtainInstance().inProgress = false

            disposable?.let { it ->
                if (!it.isDisposed) {
                    it.dispose()
                }
            }

            // The starting value is applied synchronously, so an input of 0 or less still updates
            // the label and flags before the early return.
            updateRemainingTime(l)

            if (l <= 0) {
                return
            }

            // 每秒发出已过秒数，换算为剩余秒数
            val timer = Observable.intervalRange(0L, l + 1, 0L, 1L, TimeUnit.SECONDS).map { l2 ->
                l - l2
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            // Ties the subscription to the activity's ON_DESTROY, so the timer stops with the
            // screen without an explicit dispose in onDestroy.
            val provider = AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)

            disposable = timer.`as`(AutoDispose.autoDisposable<Long>(provider))
                .subscribeWith(object : DisposableObserver<Long>() {
                    override fun onNext(t: Long) {
                        updateRemainingTime(t)
                    }

                    // Errors and completion are ignored. The last value delivered, which is 0 on a
                    // normal finish, stays on screen.
                    override fun onError(e: Throwable) {
                    }

                    override fun onComplete() {
                    }
                })
        }

        fun hideRemainingTime() {
            remainingTimeText?.visibility = View.INVISIBLE
        }
    }
    //endregion

    //region Lifecycle Override
    override fun onRestart() {
        // Each lifecycle override brackets the super call with instrumentation hooks, passing the
        // class name. The behaviour of the base class is otherwise unchanged.
        NBSAppInstrumentation.activityRestartBeginIns(EPayActivity::class.java.getName())
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(EPayActivity::class.java.getName())
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(EPayActivity::class.java.getName())
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(EPayActivity::class.java.getName())
        super.onStop()
    }

    /**
     * The key press is recorded with its key code before normal key handling runs. The result of
     * super is returned unchanged.
     */
    override fun onKeyDown(i: Int, keyEvent: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(
            i,
            EPayActivity::class.java.getName()
        )
        return super.onKeyDown(i, keyEvent)
    }
}
//endregion
