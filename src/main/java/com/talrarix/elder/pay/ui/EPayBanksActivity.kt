/*
 * Shows the saved bank cards for the bank type passed in the launching intent and lets the user
 * add, edit or delete them. The intent's "bankType" extra sets the toolbar and add-button text,
 * and is turned into a card type for the list request. The presenter reports back through
 * showBanks and removeBank, which refill the adapter. A delete, or an add or edit that returns
 * RESULT_OK, sets hasResult, and then a back press returns RESULT_OK to the caller. Lifecycle
 * overrides wrap their super calls with tracing hooks.
 */
package com.talrarix.elder.pay.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.talrarix.base.model.common.DialogModel
import com.talrarix.base.model.pay.PayBankModel
import com.talrarix.base.ui.dialog.DialogConfirm
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEActivity
import com.talrarix.elder.common.model.base.ToolbarModel
import com.talrarix.elder.common.model.pay.EPayConfirmModel
import com.talrarix.elder.databinding.ActivityEpayBanksBinding
import com.talrarix.elder.pay.adapter.EPayBankItemAdapter
import com.talrarix.elder.pay.presenter.EPayBanksPresenter
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import app.common.PaymentCache
import app.common.UserSession
import app.booking3.PayUtil
import app.booking3.PaymentTypeResolver
import views.EPayBanksView

@NBSInstrumented
class EPayBanksActivity : BaseEActivity<EPayBanksPresenter, ActivityEpayBanksBinding>(), EPayBanksView {
    /**
     * Set only in initRecyclerView; showBanks, removeBank and onBindingReady throw
     * UninitializedPropertyAccessException if they run before it.
     */
    private lateinit var mPayBankAdapter: EPayBankItemAdapter
    /**
     * Becomes true once the card list has changed and never goes back to false; onBackPressed
     * reads it.
     */
    private var hasResult = false

    override fun ActivityEpayBanksBinding.onBindingCreated() {
        val bankType = intent.getStringExtra("bankType")
        var titleStr = getString(R.string.string_eaddbank)
        // A JPay bank type gets the debit-card toolbar title and debit add-button text; every
        // other value, null included, gets the credit-card title and the default add-bank text.
        toolbarModel = ToolbarModel(when {
            PayUtil.isJPayType(bankType) -> {
                titleStr = getString(R.string.string_debit_card_add)
                getString(R.string.china_unionpay_debit_card)
            }

            else -> getString(R.string.china_unionpay_credit_card)
        })

        tvAddBank.text = titleStr

        initRecyclerView(this)
    }

    override fun EPayBanksPresenter.onPresenterCreated() {
        // Also called again by both launchers to reload the list; the !! throws a
        // NullPointerException if no payment request is cached.
        val model = PaymentCache.obtainInstance().request
        val params = hashMapOf<String, Any?>()
        params["userId"] = UserSession.getUserId()
        // The request always sends the fixed "MPAY" here, while the intent's own value goes only
        // through getCreditCardType into creditCardType.
        params["bankType"] = "MPAY"
        params["orderAmount"] = model!!.getPayMoney()
        params["creditCardType"] = PaymentTypeResolver.getCreditCardType(intent.getStringExtra("bankType"))
        loadBankList(params)
    }

    private fun initRecyclerView(binding: ActivityEpayBanksBinding) {
        mPayBankAdapter = EPayBankItemAdapter()
        val itemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        // The !! throws if the divider drawable cannot be resolved.
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.drawable_trans_decoration)!!)
        binding.recyclerView.addItemDecoration(itemDecoration)
        binding.recyclerView.adapter = mPayBankAdapter

    }

    override fun showBanks(models: List<PayBankModel>?) {
        // A null list clears the adapter, so an empty result shows no rows instead of stale ones.
        mPayBankAdapter.replaceData(models ?: arrayListOf())
    }

    override fun removeBank(position: Int) {

        hasResult = true
        val dataList = mPayBankAdapter.data
        // Removes only when position is below the size: with 3 rows, position 2 is removed but
        // position 3 is skipped, and the list is refreshed either way.
        if (dataList.size >= position + 1)
            dataList.removeAt(position)
        mPayBankAdapter.replaceData(dataList)
    }

    override fun ActivityEpayBanksBinding.onBindingReady() {
        mPayBankAdapter.setOnItemLongClickListener { adapter, _, position ->
            if (!isImmersionEnabled()) {
                val model = adapter.getItem(position) as PayBankModel
                DialogConfirm.showDialogWithCallback(this@EPayBanksActivity, DialogModel(getString(R.string.delete_credit_sure))) {
                    if (it)
                        // Runs only when the dialog reports true; the row's position goes along
                        // with the card's id and number.
                        presenterInstance.selectBank(hashMapOf("userid" to UserSession.getUserId(), "id" to model.id, "cardNo" to model.cardNo, "type" to "1"), position)
                }
            }
            return@setOnItemLongClickListener true
        }
        mPayBankAdapter.setOnItemChildClickListener { adapter, view, position ->
            val model = adapter.getItem(position) as PayBankModel
            // Only the edit child view is handled; clicks on any other child view do nothing.
            when (view.id) {
                R.id.tv_bank_edit -> {
                    val bankType = intent.getStringExtra("bankType")
                    EPayChinaBankUpdateActivity.start(this@EPayBanksActivity, editBankLauncher, EPayConfirmModel(bankType, model))
                }
            }
        }
        tvAddBank.setOnClickListener {
            startAddBank()
        }
    }

    private fun startAddBank() {
        val bankType = intent.getStringExtra("bankType")
        EPayChinaBankUpdateActivity.start(this, addBankLauncher, EPayConfirmModel(bankType))
    }

    /**
     * Registered as a property initializer, so it exists before the activity starts, as the
     * Activity Result API requires; a RESULT_OK sets hasResult and reloads the list.
     */
    private val editBankLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            hasResult = true
            presenterInstance.onPresenterCreated()
        }
    }
    private val addBankLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            hasResult = true
            presenterInstance.onPresenterCreated()
        }
    }

    companion object {
        /**
         * The caller supplies its own launcher, so it learns through that launcher whether the
         * list changed.
         */
        fun start(context: Context, forResult: ActivityResultLauncher<Intent>, bankType: String) {
            val intent = Intent(context, EPayBanksActivity::class.java)
            intent.putExtra("bankType", bankType)
            forResult.launch(intent)
        }
    }

    override fun onBackPressed() {

        // With changes, the activity reports RESULT_OK and finishes; otherwise the default back
        // handling runs and sets no result here.
        if (hasResult) {
            setResult(Activity.RESULT_OK)
            finish()
        }
        else
            super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate and the end hook runs after it, so the hooks
        // bracket the base class's setup.
        NBSTraceEngine.startTracing(EPayBanksActivity::class.java.name)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, EPayBanksActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(EPayBanksActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(EPayBanksActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(EPayBanksActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(EPayBanksActivity::class.java.name)
        super.onStop()
    }
}
