/*
 * Lists a user's refund records page by page, filtered by status type. The presenter loads a page
 * for the register number and the selected type, then answers through showRefundRecords or
 * showRefundRecordsFailure. pageNo is the shared counter. onPresenterCreated resets it to 1, and
 * both pull-to-refresh and the filter's confirm button call onPresenterCreated. The adapter's load
 * listener raises pageNo, and a failed later page steps it back. Tapping a row opens one of two
 * detail screens, chosen by the record's refundType. A filter panel opened from the toolbar's
 * right icon holds the type grid.
 */
package com.talrarix.elder.refund.record.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import app.util.dpToPxInt
import app.util.getDrawable
import app.util.getString2

import app.refund.RefundInsuranceDetailsRouter
import app.refund.RefundRecordDetailsRouter

import com.talrarix.base.common.widget.refresh.AirLoadMoreView
import com.talrarix.base.common.widget.refresh.AirRefreshView
import com.talrarix.base.common.widget.refresh.RefreshLayoutBase
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEActivity
import com.talrarix.elder.common.model.base.ToolbarModel
import com.talrarix.elder.common.model.refund.RefundRecordListModel
import com.talrarix.elder.databinding.ActivityERefundRecordListBinding
import com.talrarix.elder.refund.record.adapter.ERefundRecordListAdapter
import com.talrarix.elder.refund.record.adapter.ERefundRecordListTypeAdapter
import com.talrarix.elder.refund.record.presenter.ERefundRecordListPresenter
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine

import app.refund3.RefundRecordListCallback

import callback.Listener

@NBSInstrumented
class ERefundRecordListActivity :
    BaseEActivity<ERefundRecordListPresenter, ActivityERefundRecordListBinding>(),
    RefundRecordListCallback {

    /**
     * Read from the intent without a fallback, so a missing extra reaches the presenter as null.
     */
    private var registerNumber: String? = null
    /**
     * Page to request next, starting at 1; each request asks for pageSize rows.
     */
    private var pageNo: Int = 1
    private var pageSize: Int = 10

    private val listAdapter = ERefundRecordListAdapter()
    private val typeAdapter = ERefundRecordListTypeAdapter()

    /**
     * Restarting at page 1 makes showRefundRecords replace the rows instead of appending to them.
     */
    override fun ERefundRecordListPresenter.onPresenterCreated() {
        pageNo = 1
        loadRefundRecords(
            registerNumber,
            typeAdapter.selectedType,
            pageNo,
            pageSize,
            true
        )
    }

    /**
     * A failure on page 1 clears the list; a failure on a later page keeps the loaded rows and
     * steps the page back. Both outcomes end the refresh animation.
     */
    override fun showRefundRecordsFailure(msg: String, pageNo: Int, pageSize: Int) {
        // The pageNo parameter shadows the field; this.pageNo is the counter. For example, if page
        // 3 fails the counter becomes 2, so the next load-more asks for page 3 again.
        binding.refreshLayout.finishRefresh()
        if (pageNo == 1) listAdapter.clearData() else this.pageNo = pageNo - 1
    }

    override fun showRefundRecords(list: List<RefundRecordListModel>, pageNo: Int, pageSize: Int) {
        // Runs for every page, not only for a pull-to-refresh, so an open refresh header always
        // closes when an answer arrives.
        binding.refreshLayout.finishRefresh()
        // Page 1 replaces the list; a later page adds its rows (an empty one adds none, so loading stops)
        if (pageNo == 1) listAdapter.setItems(list) else listAdapter.addData(list)
    }

    override fun ActivityERefundRecordListBinding.onBindingCreated() {
        toolbarModel = ToolbarModel(this.getString2(R.string.refund_ticket_his), this.getDrawable(R.drawable.ic_e_filter))
        registerNumber = intent.getStringExtra("registerNumber")
        // initTypeView calls presenterInstance, so the presenter must already exist when the
        // binding is created.
        initTypeView()

        // The pull range is 56dp and the header is 48dp. Pull-up is off, because further pages
        // come from the adapter's load listener; this is why onLoadMore is empty.
        refreshLayout.setEffectivePullDownRange(this.dpToPxInt(56).toInt())
        refreshLayout.setChildHeaderHeight(this.dpToPxInt(48).toInt())
        refreshLayout.setScrollEnable(true)
        refreshLayout.setPullDownEnable(true)
        refreshLayout.setPullUpEnable(false)
        refreshLayout.setHeaderView(AirRefreshView(self()))
        refreshLayout.setFooterView(AirLoadMoreView(self()))
        refreshLayout.setOnRefreshListener(object : RefreshLayoutBase.OnRefreshListener {
            override fun onRefresh() {
                // A pull reloads from the first page with the currently selected type.
                presenterInstance.onPresenterCreated()
            }

            override fun onLoadMore() {

            }
        })

        recyclerView.layoutManager = LinearLayoutManager(self())
        recyclerView.adapter = listAdapter
        recyclerView.isNestedScrollingEnabled = true
        // onStart advances the counter before requesting, so after page 1 it asks for page 2.
        // onFinish requests the current pageNo again without changing it.
        listAdapter.setOnLoadListener(object :Listener{
            override fun onStart() {
                pageNo++
                presenterInstance.loadRefundRecords(
                    registerNumber,
                    typeAdapter.selectedType,
                    pageNo,
                    pageSize,
                    true
                )
            }

            override fun onFinish() {
                presenterInstance.loadRefundRecords(
                    registerNumber,
                    typeAdapter.selectedType,
                    pageNo,
                    pageSize,
                    true
                )
            }

        })

        // refundType "1" opens the insurance details screen; any other value, including null,
        // opens the general details screen. Both receive the record's registerNumber and
        // refundFlowNo.
        listAdapter.setOnItemClickListener { _, data, i ->
            if (data.refundType == "1"){
                RefundInsuranceDetailsRouter.openRefundInsuranceDetails(self(), data.registerNumber, data.refundFlowNo)
            }else{
                RefundRecordDetailsRouter.openRefundRecordDetails(self(), data.registerNumber, data.refundFlowNo)
            }
        }
    }

    private fun ActivityERefundRecordListBinding.initTypeView() {
        // The panel opens only from this icon and closes only through the confirm button.
        toolbar.ivRight.setOnClickListener {
            llType.visibility = View.VISIBLE
        }
        // The filter types are laid out three per row.
        typeView.layoutManager = GridLayoutManager(self(), 3)
        typeView.adapter = typeAdapter
        typeAdapter.setItems(presenterInstance.buildStatusFilters())
        btnReset.setOnClickListener {
            // Reset only selects type "0" in the grid; nothing reloads until confirm.
            typeAdapter.selectType("0")
        }
        btnConfirm.setOnClickListener {
            llType.visibility = View.GONE
            // Hides the panel and reloads from page 1 with the chosen type.
            presenterInstance.onPresenterCreated()
        }
        // A click listener makes the backdrop take taps, so they do not reach the list under the
        // open panel.
        viewTypeBg.setOnClickListener {
            // 消费点击事件
        }
        // The panel starts hidden until the toolbar icon is tapped.
        llType.visibility = View.GONE
    }

    override fun isHelperEnabled(): Boolean = false

    /**
     * Tracing starts before the base onCreate and ends after it, so the timing covers the binding
     * setup the base class triggers.
     */
    public override fun onCreate(bundle: Bundle?) {
        NBSTraceEngine.startTracing(ERefundRecordListActivity::class.java.name)
        super.onCreate(bundle)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * Records the key press, then leaves handling to the base class.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, ERefundRecordListActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(ERefundRecordListActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(ERefundRecordListActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(ERefundRecordListActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(ERefundRecordListActivity::class.java.name)
        super.onStop()
    }
}
