/*
 * Lists the trips that can be checked in for a query passed in the intent, and runs check-in for
 * the trip or trips the user picks. onBindingCreated fills toolbarModel and query, wires the
 * adapter and its status views, and starts the adapter's load. onPresenterCreated uses query to
 * decide the toolbar and search button and asks the presenter to load the list, which comes back
 * through showCheckInList. Adapter callbacks route to presenter check-in calls, sometimes after a
 * segment chooser or a spoken confirmation. showTravelList and onNewIntent both rerun
 * onPresenterCreated to reload with the same query.
 */
package com.talrarix.elder.checkin.activity

import app.checkin2.openCheckIn
import app.checkin2.openCheckInHistory
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.getString2
import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.base.common.recycler.widget.TravelLoadingView
import com.talrarix.base.common.ui.status.EmptyView
import com.talrarix.base.common.ui.status.ErrorView
import com.talrarix.base.ui.dialog.DialogAlert
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEActivity
import com.talrarix.elder.checkin.adapter.ECheckInListAdapter
import com.talrarix.elder.checkin.fragment.ECheckInChooseSegmentDialog
import com.talrarix.elder.checkin.presenter.ECheckInTravelListPresenter
import com.talrarix.elder.common.model.base.ToolbarModel
import com.talrarix.elder.common.model.checkin.CheckInListModel
import com.talrarix.elder.common.model.checkin.CheckInQueryModel
import com.talrarix.elder.common.model.checkin.CheckInTravelListModel
import com.talrarix.elder.databinding.ActivityECheckInListBinding
import com.talrarix.elder.databinding.ItemECheckInListHeaderBinding
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import app.callback3.CheckInTravelListCallback
import checkin.view.CheckInListView
import app.checkin3.CheckInRequestHelper
import recycler.delegate.ViewBindingDelegate
import image.glide.GlideImageLoader
import app.config.ServerConfig

@NBSInstrumented
class ECheckInTravelListActivity :
    BaseEActivity<ECheckInTravelListPresenter, ActivityECheckInListBinding>(), CheckInListView,
    CheckInTravelListCallback {

    private val adapter = ECheckInListAdapter()
    /**
     * Read once from the intent in onBindingCreated. onNewIntent does not re-read it, so a reload
     * uses the first query.
     */
    private var query: CheckInQueryModel? = null
    /**
     * The same instance is assigned to the binding and later changed in onPresenterCreated, which
     * sets rightText after the title is set.
     */
    private var toolbarModel = ToolbarModel()

    override fun onTravelLoaded(checkInTravelListModel: CheckInTravelListModel) {
        if (isImmersionEnabled()) {
            return
        }
        // The false flag is passed straight to the presenter for a single trip loaded from a row.
        presenterInstance.checkInTravel(checkInTravelListModel, false)
    }

    override fun onTravelListLoaded(checkInTravelListModels: ArrayList<CheckInTravelListModel>) {
        if (isImmersionEnabled()) {
            return
        }
        // With exactly one trip it is checked in at once. With more, for example three segments,
        // the chooser dialog decides which list reaches checkInMultipleTravel.
        if (checkInTravelListModels.size == 1) {
            presenterInstance.checkInMultipleTravel(checkInTravelListModels)
        } else
            ECheckInChooseSegmentDialog.show(
                self(),
                checkInTravelListModels
            ) { models: ArrayList<CheckInTravelListModel> ->
                presenterInstance.checkInMultipleTravel(models)
            }
    }

    /**
     * The data argument is not read. After the success message is dismissed, onPresenterCreated
     * runs again on the presenter to reload the list.
     */
    override fun showTravelList(data: CheckInTravelListModel) {
        DialogAlert.showMessageWithCallback(self(), getString2(R.string.checkout_success))
            { presenterInstance.onPresenterCreated() }
    }

    override fun onTravelUpdated(checkInTravelListModel: CheckInTravelListModel) {
        if (isImmersionEnabled()) {
            return
        }

        CheckInRequestHelper.showConfirmSpeechDialog(
            self(),
            !checkInTravelListModel.extraType.isNullOrEmpty()
        ) { speechResult ->
            if (speechResult) {
                presenterInstance.submitTravelList(
                    checkInTravelListModel
                )
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        presenterInstance.onPresenterCreated()
    }

    override fun onResume() {
        super.onResume()
        // Reset on every return to the foreground, including the first start.
        CheckInRequestHelper.counter = 1
    }

    override fun showCheckInList(listModel: CheckInListModel) {
        val newTravelList = listModel.newTravelList
        // With no trips, the user is sent back to the check-in entry screen and this screen
        // closes. The return keeps the header and data from being set on a finishing activity.
        if (newTravelList == null || newTravelList.isEmpty()) {
            openCheckIn(self(), true)
            finish()
            return
        }
        // The header keeps a reference to this activity so it can load the passenger photo with
        // its context.
        adapter.setHeader(TravelListHeader(listModel, this))
        adapter.setData(listModel.newTravelList)
    }

    override fun ActivityECheckInListBinding.onBindingCreated() {
        this@ECheckInTravelListActivity.toolbarModel.titleText = getString2(R.string.check_in)
        toolbarModel = this@ECheckInTravelListActivity.toolbarModel
        // Missing extras leave query null, and onPresenterCreated then loads nothing.
        query = intent.getParcelableExtra("queryModel")
        toolbar.tvRight.setOnClickListener(View.OnClickListener { view: View ->
            onRecordClick(
                view
            )
        })

        recyclerView.layoutManager =
            LinearLayoutManager(this@ECheckInTravelListActivity)
        recyclerView.adapter = adapter
        val emptyView: View = EmptyView.create(
            self(),
            getString(R.string.unable_checkin_travel)
        )
        // The adapter switches between these loading, empty and error views. The empty view
        // carries the unable-to-check-in text.
        adapter.setStatusViews(
            TravelLoadingView(self()),
            emptyView,
            ErrorView(self())
        )
        adapter.setListener(this@ECheckInTravelListActivity)

        btnSearchTheTrip.setOnClickListener(View.OnClickListener { view: View ->
            onSearchClick(
                view
            )
        })
        // Runs last, after the layout manager, status views and listener are in place.
        adapter.loadData()
    }

    override fun ECheckInTravelListPresenter.onPresenterCreated() {
        // A query without a listModel shows the search button and the record link. A query that
        // carries one hides the button and clears the right text.
        binding().btnSearchTheTrip.visibility =
            if (query?.listModel == null) View.VISIBLE else View.GONE
        toolbarModel.rightText = if (query?.listModel == null) getString2(R.string.check_in_record) else ""
        // A null query stops here, after the button and toolbar are already set.
        loadTravelList(query ?: return)
    }

    private fun onRecordClick(view: View) {
        openCheckInHistory(this)
    }

    private fun onSearchClick(view: View) {
        openCheckIn(this, false)
    }

    /**
     * Row header binding the passenger name and photo. The photo URL is
     * ServerConfig.defaultBaseUrl joined with model.headPhoto, with ic_header_normal as the
     * placeholder.
     */
    class TravelListHeader(
        private val model: CheckInListModel,
        private val activity: ECheckInTravelListActivity
    ) :
        ViewBindingDelegate<ItemECheckInListHeaderBinding>() {
        override fun ItemECheckInListHeaderBinding.bindBinding(holder: RecyclerHolder) {
            travelName = model.psrName
            GlideImageLoader.loadTransformed(
                activity.self(),
                ServerConfig.defaultBaseUrl + model.headPhoto,
                ivHeader,
                R.drawable.ic_header_normal
            )
        }
    }
}
