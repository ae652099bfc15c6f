/*
 * Shows the user's saved passengers as a paged, selectable list and sends the chosen ones back to
 * the screen that opened it. The presenter loads pages into onPassengersLoaded, which adds them to
 * allPassengerModels and pushes the merged list into the adapter. The search dialog, the edit
 * screens and long-press deletion all feed changes back into the same adapter and list. Returning
 * from an edit screen clears both and reloads from the first page. The final selection goes back
 * through returnResult, while back navigation asks for confirmation if the selection differs from
 * what the presenter started with.
 */
package com.talrarix.elder.ticketbook.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.ticket.ui.TicketHelper
import app.util.ListUtils
import app.util.PromotionTagChecker
import contract.TOppView
import com.talrarix.base.model.common.DialogModel
import com.talrarix.base.ui.dialog.DialogAlert
import com.talrarix.base.ui.dialog.DialogConfirm
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEActivity
import com.talrarix.elder.common.model.base.ToolbarModel
import com.talrarix.elder.common.model.passenger.PassengerEModel
import com.talrarix.elder.common.model.ticketbook.EOppModel
import com.talrarix.elder.common.model.ticketbook.EOppResultModel
import com.talrarix.elder.common.model.ticketbook.EOppSelectModel
import com.talrarix.elder.databinding.ActivityEticketPassengerBinding
import com.talrarix.elder.ticketbook.adapter.ETicketOppAdapter
import com.talrarix.elder.ticketbook.dialog.DialogSearch
import com.talrarix.elder.ticketbook.presenter.TOppPresenter
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import app.base2.BaseStub

/**
 * Activity bound to ActivityEticketPassengerBinding and driven by TOppPresenter. It also acts as
 * the view that receives the presenter's load and delete callbacks.
 */
@NBSInstrumented
class ETicketOppSelectActivity : BaseEActivity<TOppPresenter, ActivityEticketPassengerBinding>(), TOppView {

    /**
     * Assigned in setupRecyclerView during onBindingCreated. Every later callback, including both
     * result launchers, reads it, so none of them may run before the binding is created.
     */
    private lateinit var ticketPassengerAdapter: ETicketOppAdapter

    /**
     * Holds every page loaded since the last reset. It is cleared before each reload so that pages
     * from an older query are not mixed into the new one.
     */
    private val allPassengerModels = ArrayList<PassengerEModel>()


    override fun onCreate(savedInstanceState: Bundle?) {
        // Instrumentation hooks wrap the super call so the tracer can time the whole creation,
        // including the base class's binding and presenter setup.
        NBSTraceEngine.startTracing(ETicketOppSelectActivity::class.java.name)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    private fun confirmExit() {
        // Compares the selection the presenter started with against the adapter's current
        // selection. Order does not matter: starting with [A, B] and ending with [B, A] counts as
        // unchanged, but [A] against [B] counts as changed.
        val origSelected = presenterInstance.getSelectedPassengers()
        val newSelected = ticketPassengerAdapter.getSelectPassengerList()

        // The new ids are collected into a list, so the containment test matches whole ids. A
        // null personId becomes "", which matches only another null or empty id.
        fun hasChanged(orig: List<PassengerEModel>, new: List<PassengerEModel>): Boolean {
            val newIds = new.map { it.personId ?: "" }
            return orig.size != new.size || !orig.all { newIds.contains(it.personId ?: "") }
        }

        if (hasChanged(origSelected, newSelected)) {
            // Leaving with an unsaved change needs explicit confirmation. If the user cancels, the
            // screen stays open with the selection intact.
            DialogConfirm.showDialogWithCallback(
                this,
                DialogModel(
                    getString(R.string.no_add_selected_person),
                    confirmString = getString(R.string.string_backpress),
                    cancelString = getString(R.string.talrarix_cancel)
                )
            ) { isSure ->
                if (isSure) finish()
            }
        } else finish()
    }



    companion object {

        fun start(
            context: Context,
            launcher: ActivityResultLauncher<Intent>,
            model: EOppSelectModel,
        ) {
            // The model travels under the "flightInfo" key. The caller gets its answer in the
            // launcher's callback once returnResult sets RESULT_OK.
            val intent = Intent(context, ETicketOppSelectActivity::class.java)
            intent.putExtra("flightInfo", model)

            launcher.launch(intent)
        }

    }

    /**
     * Registered in a property initializer, so registration happens while the activity is being
     * constructed, which the Activity Result API requires. After a successful edit, the list and
     * adapter are emptied first so the reload starts from a blank list.
     */
    val editLauncher: ActivityResultLauncher<Intent> =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    allPassengerModels.clear()
                    ticketPassengerAdapter.replaceData(allPassengerModels)
                    binding.recyclerView.smoothScrollBy(0, 10)
                    presenterInstance.onPresenterCreated()
                }
            }

    // 重置分页后重新查询旅客
    override fun TOppPresenter.onPresenterCreated() {
        // Paging is reset before the list is cleared and the query is issued with an empty string.
        // Without the reset, the reload would continue from the last page number.
        this@ETicketOppSelectActivity.presenterInstance.resetPageNumber()
        allPassengerModels.clear()
        queryPassengers("")
    }

    override fun ActivityEticketPassengerBinding.onBindingReady() {
        // Confirm submits the selection, the add button opens an edit screen, and the search bar
        // opens the search dialog.
        toolbar.tvRight.setOnClickListener { submitSelection() }
        tvAddOpp.setOnClickListener { openEditPassenger() }
        layoutSearch.rlSearchView.setOnClickListener { openSearch() }
    }

    override fun ActivityEticketPassengerBinding.onBindingCreated() {
        // The toolbar is set up first because setupRecyclerView may then blank the right-hand text
        // that setupToolbar has just set.
        setupToolbar(this)
        setupRecyclerView(this)
    }

    // 编辑旅客
    private fun openEditPassenger() {
        // When the booking model's isOver() holds, the edit screen receives the booking's date
        // list. Otherwise the other edit screen opens with no data. Both report back through
        // editLauncher.
        if (presenterInstance.ticketBookModel.isOver()) {
            ETicketOppOverEditActivity.launch(this, editLauncher, EOppModel(dateList = presenterInstance.ticketBookModel.getDateList()))
        } else {
            ETicketOppChinaEditActivity.Navigator2.start(this, editLauncher)
        }
    }


    // 提交选中乘客
    private fun submitSelection() {
        val selected = ticketPassengerAdapter.getSelectPassengerList()
        // With nothing selected, the dialog's cancel choice returns the empty selection, and its
        // confirm choice keeps the screen open so a passenger can be added.
        if (selected.isEmpty()) {
            DialogConfirm.showDialogWithCallback(
                this,
                DialogModel(getString(R.string.no_add_person_add), confirmString = getString(R.string.add), cancelString = getString(R.string.talrarix_cancel))
            ) { isSure ->
                if (!isSure) returnResult(selected)
            }
            return
        }
        // A non-empty selection is returned only after TicketHelper runs its checks against the
        // selected count and the booking model and invokes the callback.
        TicketHelper.checkPassengersAndConfirm(
            this, selected,
            ticketPassengerAdapter.getSelectedCount(),
            presenterInstance.ticketBookModel
        ) { returnResult(selected) }
    }

    // 搜索
    private fun openSearch() {
        // The search dialog receives the adapter's full data and current selection. Its chosen
        // list comes back through updateSelection.
        @Suppress("UNCHECKED_CAST")
        DialogSearch.show(this, EOppSelectModel(presenterInstance.ticketBookModel, ticketPassengerAdapter.data as ArrayList<PassengerEModel>, ticketPassengerAdapter.getSelectPassengerList())) { updateSelection(binding, it) }
    }

    // 把搜索选中的旅客合并到列表顶部，并同步选中与取消的旅客
    private fun updateSelection(binding: ActivityEticketPassengerBinding, list: ArrayList<PassengerEModel>) {
        val data = ticketPassengerAdapter.data
        if (list.isNotEmpty()) {
            // Search picks are inserted at index 0 so they appear at the top of the list before
            // duplicates are removed.
            data.addAll(0, list)
            ListUtils.removeDuplicates(list)
        }
        if (data.isNotEmpty()) {
            ListUtils.removeDuplicates(data)
        }
        val selectPassengerId = StringBuffer()
        // The ids are joined with a trailing comma, so splitting "A,B," gives ["A", "B", ""]. A
        // currently selected passenger whose id is null becomes "" and therefore always matches,
        // so it is never cancelled. With picks A, B and current selection A, C, only C is
        // cancelled, giving "C,".
        for (model in list) {
            selectPassengerId.append(model.personId + ",")
        }
        val cancelPassengerId = StringBuffer()
        for (model in ticketPassengerAdapter.getSelectPassengerList()) {
            if (!selectPassengerId.toString().split(",").contains(model.personId ?: "")) {
                cancelPassengerId.append(model.personId + ",")
            }
        }
        // The new selection is applied before the cancelled ids are cleared from the data, and the
        // adapter is refilled only after both steps.
        ticketPassengerAdapter.setSelectedPassengers(list)
        ticketPassengerAdapter.refreshPassengersCancel(data, cancelPassengerId.toString())
        ticketPassengerAdapter.replaceData(data)
        binding.recyclerView.smoothScrollToPosition(0)
    }

    // 长按删除
    fun deletePassenger(model: PassengerEModel) {
        // Only confirms the delete and hands it to the presenter. The list itself changes only
        // when onPassengerDeleted is called.
        DialogConfirm.showDialogWithCallback(this, DialogModel(getString(R.string.sure_you_delete))) { isSure ->
            if (isSure) {
                presenterInstance.confirmPassengerSelection(model)
            }
        }
    }

    // 配置列表
    private fun setupRecyclerView(binding: ActivityEticketPassengerBinding) = binding.run {
        val model = presenterInstance.ticketBookModel
        // The adapter is seeded with the presenter's initial selection, so the screen opens with
        // those passengers already checked.
        ticketPassengerAdapter = ETicketOppAdapter(presenterInstance.ticketBookModel, model.startDate, presenterInstance.getSelectedPassengers(), activity = this@ETicketOppSelectActivity,
            listener = { isEdit, item ->
                if (isEdit) {
                    TicketHelper.goToEditPassenger(this@ETicketOppSelectActivity, item, model)
                } else deletePassenger(item)
            }) {
            // In single-pick mode, the adapter's callback ends the screen immediately with the
            // current selection, with no confirm step.
            if (presenterInstance.getSelectModel().isSelectOnePc) {
                returnResult(ticketPassengerAdapter.getSelectPassengerList())
            }
        }
        recyclerView.adapter = ticketPassengerAdapter
        // 设置分页加载的样式 和 加载监听
        ticketPassengerAdapter.setLoadMoreView(BaseStub())
        ticketPassengerAdapter.setOnLoadMoreListener({
            // The next page is fetched with the same empty query, and is skipped while
            // isImmersionEnabled() is true.
            if (!isImmersionEnabled()) presenterInstance.queryPassengers("")
        }, recyclerView)
        ticketPassengerAdapter.setOnItemLongClickListener { adapter, _, position ->
            deletePassenger(adapter.getItem(position) as PassengerEModel)
            // Returning true consumes the long press so that it does not also count as a click.
            true
        }

        // Outside ticket-book mode the confirm text set by setupToolbar is cleared.
        if (!model.isTicketBookType()) {
            toolbarModel?.rightText = ""
        }
        if (!model.cabinModels.isNullOrEmpty()) {
            model.cabinModels!![0].run {
                // Only the first cabin is checked. If its registerType is flagged as a special
                // promotion, the add-passenger button is hidden. A null type is checked as an
                // empty string.
                if (PromotionTagChecker.isSpecialPromotion(registerType ?: "")) {
                    tvAddOpp.visibility = View.GONE
                }
            }

        }
    }

    // 配置 Toolbar
    private fun setupToolbar(binding: ActivityEticketPassengerBinding) = binding.run {
        toolbarModel = ToolbarModel(
            rightText = getString(R.string.talrarix_confirm),
            titleText = getString(R.string.choice_person),
        )
        toolbar.tvRight.setTextColor(ContextCompat.getColor(this@ETicketOppSelectActivity, R.color.white))
        toolbar.tvRight.setBackgroundResource(R.drawable.selector_login_button)
    }

    override fun onBackPressed() {
        // Back navigation always goes through the change check instead of finishing straight away.
        confirmExit()
    }


    /**
     * Follows the same reset-and-reload sequence as editLauncher when a launched screen reports
     * RESULT_OK.
     */
    val selectLauncher: ActivityResultLauncher<Intent> =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    allPassengerModels.clear()
                    ticketPassengerAdapter.replaceData(allPassengerModels)
                    binding.recyclerView.smoothScrollBy(0, 10)
                    //刷新列表
                    presenterInstance.onPresenterCreated()
                }
            }

    // 查询回来的旅客列表渲染 (PassengerLoadCallback)
    override fun onPassengersLoaded(list: List<PassengerEModel>?, isRefresh: Boolean) {
        val passengerList = list!!
        val pageSize = passengerList.size
        // A page with fewer than 30 entries is treated as the last one. For example, 30 entries
        // allow another load, while 29 end paging and turn off load-more.
        val isLoadEnd = pageSize < 30
        if (isLoadEnd) {
            ticketPassengerAdapter.setEnableLoadMore(false)
            ticketPassengerAdapter.loadMoreEnd(true)
        } else {
            ticketPassengerAdapter.loadMoreComplete()
        }
        ticketPassengerAdapter.refreshPassengers(passengerList)
        allPassengerModels.addAll(passengerList)
        // An empty result after all pages are accumulated opens an edit screen straight away and
        // shows the empty layout.
        if (allPassengerModels.size == 0) {
            openEditPassenger()
            ticketPassengerAdapter.setEmptyView(R.layout.layout_eempty_passenger, binding.recyclerView.parent as ViewGroup)
        }
        // Duplicates are removed from the accumulated list before it replaces the adapter data,
        // because search merges can already have put the same passengers in the adapter.
        ListUtils.removeDuplicates(allPassengerModels)
        ticketPassengerAdapter.replaceData(allPassengerModels)
    }

    // 删除回调 (PassengerLoadCallback)
    override fun onPassengerDeleted(personId: String) {
        var item: PassengerEModel? = null
        if (allPassengerModels.isNotEmpty()) {
            val ite = allPassengerModels.iterator()
            while (ite.hasNext()) {
                val tempItem = ite.next()
                // Only the first entry with a matching id is removed, and its selectCardId is
                // cleared before it is handed to the adapter.
                if (tempItem.personId == personId) {
                    item = tempItem
                    item.selectCardId = ""
                    ite.remove()
                    break
                }
            }
        }
        ticketPassengerAdapter.removePassenger(item!!, allPassengerModels)
        DialogAlert.showDialog(this, DialogModel(getString(R.string.delete_success)))
        // The empty layout is shown once the last passenger has been deleted.
        if (allPassengerModels.size == 0) {
            ticketPassengerAdapter.setEmptyView(R.layout.layout_eempty_passenger, binding.recyclerView.parent as ViewGroup)
        }
    }

    // 把最终选择交给 caller 需要通过 EOppResultModel 准备好 ---
    private fun returnResult(list: List<PassengerEModel>) {
        // The list goes to TicketHelper.matchPassengerInfos together with the presenter's oneSelf
        // and alieneeInfos before it is wrapped, so the caller receives it after that step.
        TicketHelper.matchPassengerInfos(list, presenterInstance.oneSelf, presenterInstance.alieneeInfos)
        val intent = Intent().apply {
            putExtra("passengerInfo", EOppResultModel(list))
        }
        // The result is set before finish() so the caller's launcher sees RESULT_OK with the
        // "passengerInfo" extra.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Key presses are reported to instrumentation before normal handling, and the return value
        // of super is passed through unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, ETicketOppSelectActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        // The remaining lifecycle overrides surround each super call with begin and end
        // instrumentation events, adding no other behaviour.
        NBSAppInstrumentation.activityRestartBeginIns(ETicketOppSelectActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(ETicketOppSelectActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(ETicketOppSelectActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(ETicketOppSelectActivity::class.java.name)
        super.onStop()
    }


}
