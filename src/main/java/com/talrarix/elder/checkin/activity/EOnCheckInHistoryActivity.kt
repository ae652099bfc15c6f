/*
 * Pages check-in history from the presenter five records at a time into a RecyclerView. A header
 * switch sets a "Y"/"N" filter and restarts at page 1, and a footer button asks for the next page.
 * showHistory uses pageIndex to decide whether to replace or append the list, and drops the footer
 * once a page comes back shorter than pageSize. showHistoryEmpty steps pageIndex back so the next
 * tap asks for the same page again. Person-row buttons in the adapter call back here to run
 * checkInHistory or, after a confirm dialog, cancelCheckIn. The lifecycle overrides wrap the super
 * calls with tracing hooks.
 */
package com.talrarix.elder.checkin.activity

import android.os.Bundle
import android.view.KeyEvent
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback3.CheckInHistoryCallback
import app.checkin3.CheckInRequestHelper
import app.util.getString2
import checkin.view.CheckInHistoryView
import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.base.ui.dialog.DialogAlert
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEActivity
import com.talrarix.elder.checkin.adapter.ECheckInHistoryAdapter
import com.talrarix.elder.checkin.presenter.ECheckInHistoryPresenter
import com.talrarix.elder.common.model.base.ToolbarModel
import com.talrarix.elder.common.model.checkin.CheckInHistoryModel
import com.talrarix.elder.common.model.checkin.CheckInHistoryPersonModel
import com.talrarix.elder.databinding.ActivityECheckInHistoryBinding
import com.talrarix.elder.databinding.ItemECheckInHistoryFooterBinding
import com.talrarix.elder.databinding.ItemECheckInHistoryHeaderBinding
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import recycler.delegate.ViewBindingDelegate

@NBSInstrumented
class EOnCheckInHistoryActivity : BaseEActivity<ECheckInHistoryPresenter, ActivityECheckInHistoryBinding>(),
    CheckInHistoryView, CheckInHistoryCallback {

    /**
     * One-based page number; only page 1 replaces the list, and later pages are appended in
     * showHistory.
     */
    private var pageIndex = 1
    /**
     * Also the "full page" threshold: a page with fewer than 5 items means nothing more is loaded
     * and the footer is removed.
     */
    private val pageSize = 5
    /**
     * Filter sent with every load; the header switch sets it to "Y" when checked and "N"
     * otherwise.
     */
    private var ifAcFilter = "Y"
    private val historyAdapter: ECheckInHistoryAdapter = ECheckInHistoryAdapter()

    override fun ActivityECheckInHistoryBinding.onBindingCreated() {
        toolbarModel = ToolbarModel(this.getString2(R.string.check_in_record))
        recyclerView.layoutManager = LinearLayoutManager(self())
        recyclerView.adapter = historyAdapter
        historyAdapter.setHeader(object : ViewBindingDelegate<ItemECheckInHistoryHeaderBinding>() {
            override fun ItemECheckInHistoryHeaderBinding.bindBinding(holder: RecyclerHolder) {
                // Resetting to page 1 makes the response replace the list instead of being
                // appended to rows loaded under the previous filter.
                switchCheckin.setOnCheckedChangeListener { _, isChecked ->
                    pageIndex = 1
                    ifAcFilter = if (isChecked) "Y" else "N"
                    presenterInstance.loadHistory(pageIndex, pageSize, ifAcFilter)
                }
                // Syncs the switch with the current filter on each header bind; when the switch
                // already has that state no change event fires, so a rebind does not trigger a
                // reload.
                switchCheckin.setChecked(ifAcFilter == "Y")
            }
        })
        // The adapter passes this callback on to each person row, which is how the row buttons
        // reach onPersonHistoryUpdated and onPersonHistoryLoaded.
        historyAdapter.setModel(this@EOnCheckInHistoryActivity)
    }

    override fun ECheckInHistoryPresenter.onPresenterCreated() {
        pageIndex = 1
        loadHistory(pageIndex, pageSize, ifAcFilter)
    }

    override fun showHistory(models: List<CheckInHistoryModel>) {
        // With pageSize 5: a first page of 3 items is shown with no footer, a first page of 5 adds
        // the footer, and a later page of 2 is appended and removes the footer.
        if (pageIndex == 1) {
            if (models.isEmpty()) {
                // A single item flagged emptyView makes the adapter draw its empty-state row in
                // place of records.
                val noDataList = mutableListOf(CheckInHistoryModel(emptyView = true))
                historyAdapter.submitList(noDataList)
                historyAdapter.removeFooter()
            } else {
                if (models.size < pageSize) {
                    historyAdapter.submitList(models)
                    historyAdapter.removeFooter()
                } else {
                    historyAdapter.submitList(models)
                    historyAdapter.setFooter(object : ViewBindingDelegate<ItemECheckInHistoryFooterBinding>() {
                        override fun ItemECheckInHistoryFooterBinding.bindBinding(holder: RecyclerHolder) {
                            btnMoreCheckIn.setOnClickListener {
                                // The page is advanced before the request; showHistoryEmpty undoes
                                // this if the page comes back empty.
                                pageIndex += 1
                                presenterInstance.loadHistory(pageIndex, pageSize, ifAcFilter)
                            }
                        }
                    })
                }
            }
        } else {
            // Builds a new list of the current rows plus the new page, so earlier pages stay in
            // place.
            historyAdapter.submitList(historyAdapter.data + models)
            if (models.size < pageSize) {
                historyAdapter.removeFooter()
            }
        }

    }

    override fun showHistoryEmpty() {
        // Never goes below 1; the footer is left in place, so the next tap asks for the same page
        // again.
        if (pageIndex > 1) {
            pageIndex -= 1
        }
    }

    override fun onPersonHistoryUpdated(flightModel: CheckInHistoryModel, personModel: CheckInHistoryPersonModel) {
        // Drops rapid repeat taps so one click sends only one request.
        if (isFastClick()) return
        presenterInstance.checkInHistory(flightModel, personModel)
    }

    override fun onPersonHistoryLoaded(flightModel: CheckInHistoryModel, personModel: CheckInHistoryPersonModel) {
        if (isFastClick()) return
        // The flag tells the dialog whether the person has an extra seat; only a true answer goes
        // on to cancel.
        CheckInRequestHelper.showConfirmSpeechDialog(self(), !personModel.extraSeat.isNullOrEmpty()) {
            if (!it) return@showConfirmSpeechDialog
            presenterInstance.cancelCheckIn(flightModel, personModel)
        }
    }

    override fun showCheckoutSuccess() {
        // Re-runs onPresenterCreated on the presenter after a successful cancel, then shows the
        // success message.
        presenterInstance.onPresenterCreated()
        DialogAlert.showMessage(self(), getString2(R.string.checkout_success))
    }

    public override fun onCreate(bundle: Bundle?) {
        // Tracing calls bracket super.onCreate so the measured span covers the base activity
        // setup.
        NBSTraceEngine.startTracing(EOnCheckInHistoryActivity::class.java.name)
        super.onCreate(bundle)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, EOnCheckInHistoryActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(EOnCheckInHistoryActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(EOnCheckInHistoryActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(EOnCheckInHistoryActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(EOnCheckInHistoryActivity::class.java.name)
        super.onStop()
    }
}
