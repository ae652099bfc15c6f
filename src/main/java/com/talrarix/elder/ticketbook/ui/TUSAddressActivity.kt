/*
 * Shows the signed-in user's US mailing addresses and hands the chosen one back to the caller. The
 * list is loaded by passing the user id to the presenter, which delivers it to setAddresses. The
 * adapter is built in onBindingCreated with the id given to start(), so that entry is highlighted,
 * and its click listeners are wired in onBindingReady. Tapping a row marks it selected and, 400 ms
 * later, finishes with that address as the "data" extra. The add and edit actions open
 * ETicketUsEditActivity through resultLauncher, and an OK result from that screen reloads the
 * list.
 */
package com.talrarix.elder.ticketbook.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.common.UserSession
import com.talrarix.base.model.common.UsAddressBaseModel
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEActivity
import com.talrarix.elder.common.model.base.ToolbarModel
import com.talrarix.elder.databinding.ActivityEusAddressBinding
import com.talrarix.elder.ticketbook.adapter.EUsAddressAdapter
import com.talrarix.elder.ticketbook.presenter.TUSAddressPresenter
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import contract.TUsAddressView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 会员中心 美邮地址列表
 */
@NBSInstrumented
class TUSAddressActivity : BaseEActivity<TUSAddressPresenter, ActivityEusAddressBinding>(), TUsAddressView {

    /**
     * Created only in initRecyclerView; setAddresses or onBindingReady running before
     * onBindingCreated would throw UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: EUsAddressAdapter

    override fun setAddresses(models: List<UsAddressBaseModel>) {
        // The empty layout is attached to the RecyclerView's parent only when an empty list
        // arrives; a non-empty list just replaces the rows.
        if (models.isEmpty()) {
            (binding.recyclerView.parent as ViewGroup).apply {
                mAdapter.setEmptyView(R.layout.layout_eempty_usaddress, this)
            }
        }
        mAdapter.replaceData(models)
    }
    override fun onBackPressed() {
        // Back also reports RESULT_OK but carries no "data" extra, so callers must check for the
        // extra rather than rely on the result code.
        this.setResult(Activity.RESULT_OK)
        finish()
    }
    override fun ActivityEusAddressBinding.onBindingCreated() {
        this.toolbarModel = ToolbarModel(getString(R.string.usa_member_mailing))
        initRecyclerView(this)
    }

    private fun initRecyclerView(binding: ActivityEusAddressBinding) {
        // This is null when start() received an empty id, because the extra is then never put.
        val selectAddressId = intent.getStringExtra("selectAddressId")
        mAdapter = EUsAddressAdapter(selectAddressId)
        binding.recyclerView.adapter = mAdapter
    }

    override fun TUSAddressPresenter.onPresenterCreated() {
        val map = hashMapOf<String, Any>()
        map["userId"] = UserSession.getUserId()
        presenterInstance.queryAddressList(map)
    }

    override fun ActivityEusAddressBinding.onBindingReady() {
        tvAdd.setOnClickListener {
            ETicketUsEditActivity.start(this@TUSAddressActivity,resultLauncher)
        }
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as UsAddressBaseModel

            // 更新数据并通知适配器
            this@TUSAddressActivity.mAdapter.setSelectedAddressId(item.ID)
            // A full refresh is needed so the previously selected row also redraws without its
            // highlight.
            this@TUSAddressActivity.mAdapter.notifyDataSetChanged()
            // 延迟 400ms 后返回所选地址
            lifecycleScope.launch {
                // The pause runs in lifecycleScope, so if the activity is destroyed within 400 ms
                // the coroutine is cancelled and no result is set.
                delay(400)
                val intent = Intent().apply {
                    putExtra("data",item)
                }
                setResult(Activity.RESULT_OK, intent)

                finish()
            }
        }

        mAdapter.setOnItemChildClickListener {adapter, view,position ->
            val item = adapter.getItem(position) as UsAddressBaseModel
            // Only the edit icon is handled; clicks on any other child view are ignored.
            when(view.id) {
                R.id.iv_edit -> {
                    ETicketUsEditActivity.start(this@TUSAddressActivity,resultLauncher,item)
                }
            }

        }
    }
    /**
     * This is registered in a property initializer, which runs before onCreate, as
     * registerForActivityResult requires. An OK result re-runs onPresenterCreated, so the list is
     * queried again for the same user.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result ->
        if (result.resultCode == Activity.RESULT_OK){
            presenterInstance.onPresenterCreated()
        }
    }

    public override fun onCreate(bundle: Bundle?) {
        // The tracing calls wrap super.onCreate so that the measured span covers the base
        // activity's setup.
        NBSTraceEngine.startTracing(TUSAddressActivity::class.java.name)
        super.onCreate(bundle)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, TUSAddressActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(TUSAddressActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(TUSAddressActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(TUSAddressActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(TUSAddressActivity::class.java.name)
        super.onStop()
    }

    companion object {
        /**
         * An empty selectAddressId leaves the extra out, which means no row starts highlighted.
         */
        fun start(context: Context, launcher:ActivityResultLauncher<Intent>,selectAddressId: String) {
            val intent = Intent(context, TUSAddressActivity::class.java).apply {
                if (selectAddressId.isNotEmpty()) {
                    putExtra("selectAddressId",selectAddressId)
                }
            }
            launcher.launch(intent)
        }
    }


}
