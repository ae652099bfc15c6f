/*
 * Shows the message timeline for one trip passed in through the intent, loading it page by page
 * through the presenter. onBindingCreated reads the trip, sets the toolbar title, and wires up the
 * pull-down refresh, the list and the adapter's load-more listener. onPresenterCreated then
 * requests page one. The presenter answers through showTravelMessages or showError. Both end the
 * refresh animation and use the shared pageIndex to choose between replacing the list and
 * appending to it. A pull-down refresh reruns onPresenterCreated, which resets the page to one.
 */
package com.talrarix.elder.travel.activity

import androidx.recyclerview.widget.LinearLayoutManager
import app.util.dpToPxInt
import com.talrarix.base.common.ui.status.EmptyView
import com.talrarix.base.common.ui.status.ErrorView
import com.talrarix.base.common.ui.status.LoadingView
import com.talrarix.base.common.widget.refresh.AirLoadMoreView
import com.talrarix.base.common.widget.refresh.AirRefreshView
import com.talrarix.base.common.widget.refresh.RefreshLayoutBase
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEActivity
import com.talrarix.elder.common.model.base.ToolbarModel
import com.talrarix.elder.common.model.travel.HomeTravelModel
import com.talrarix.elder.common.model.travel.TravelMessageModel
import com.talrarix.elder.databinding.ActivityETravelMessageBinding
import com.talrarix.elder.travel.adapter.ETravelMessageAdapter
import com.talrarix.elder.travel.presenter.ETravelMessagePresenter
import callback.Listener
import recycler.delegate.RetryStatusDelegate
import travel.view.TravelMessageView

class ETravelMessageActivity : BaseEActivity<ETravelMessagePresenter, ActivityETravelMessageBinding>(), TravelMessageView {

    private val adapter = ETravelMessageAdapter()
    /**
     * Page currently requested; 1 means the first page, whose result replaces the list instead of
     * being appended.
     */
    private var pageIndex = 1
    /**
     * Also the threshold for further pages: a first page with fewer items than this hides the
     * load-more footer.
     */
    private var pageSize = 10
    /**
     * Set only when the intent carries the trip; loading is skipped while it is uninitialised.
     */
    private lateinit var homeTravelModel: HomeTravelModel

    override fun showTravelMessages(models: ArrayList<TravelMessageModel>) {
        binding.refreshLayout.finishRefresh()
        if (pageIndex == 1) {
            if (models.isEmpty()) {
                adapter.showEmpty()
            } else {
                // With pageSize 10, a first page of 7 items means there is nothing more to fetch,
                // while exactly 10 items installs the load-more footer with its loading, empty and
                // error layouts.
                if (models.size < pageSize) {
                    adapter.hideLoadMore()
                } else {
                    adapter.delegate = (
                        RetryStatusDelegate.create(
                            R.layout.layout_e_loading_more,
                            R.layout.layout_e_loading_empty,
                            R.layout.layout_e_loading_error
                        )
                    )
                }
                adapter.setData(models)
                // Scrolls back to the top so a reloaded first page is shown from its first entry.
                binding.recyclerView.smoothScrollToPosition(0)
            }
        } else {
            if (models.isEmpty()) {
                // Later pages are appended; an empty later page marks the end of the list.
                adapter.showNoMore()
            } else {
                adapter.addData(models)
            }
        }
    }

    override fun showError(failure: String?) {
        binding.refreshLayout.finishRefresh()
        // A failed first page shows the empty state, while a failed later page shows the load-more
        // error footer.
        if (pageIndex == 1) {
            adapter.showEmpty()
        } else {
            adapter.showLoadMoreError()
        }
    }

    override fun ActivityETravelMessageBinding.onBindingCreated() {
        //获取传递过来的行程
        intent.getParcelableExtra<HomeTravelModel>("homeTravelModel")
            ?.let { home ->
                homeTravelModel = home
                // Null parts become empty, so airline code "CA" with flight number "1234" gives
                // "CA1234".
                val title = "${homeTravelModel.AIRLINECODE ?: ""}${homeTravelModel.FLIGHTNUMBER ?: ""}"
                toolbarModel = ToolbarModel(title)
            } ?: return
        //下拉刷新
        refreshLayout.apply {
            // Reached only when the trip extra was present; otherwise the early return leaves the
            // refresh layout and the list unconfigured.
            setEffectivePullDownRange(this@onBindingCreated.dpToPxInt(56).toInt())
            setChildHeaderHeight(this@onBindingCreated.dpToPxInt(48).toInt())
            isScrollEnable = true
            isPullDownEnable = true
            isPullUpEnable = false//不需要上拉刷新
            setHeaderView(AirRefreshView(self()))
            setFooterView(AirLoadMoreView(self()))
            setOnRefreshListener(object: RefreshLayoutBase.OnRefreshListener{
                override fun onRefresh() {
                    // Reruns the initial load, which resets pageIndex to 1 and fetches the first
                    // page again.
                    presenterInstance.onPresenterCreated()
                }

                override fun onLoadMore() {}
            })
        }
        //列表
        recyclerView.apply {
            isNestedScrollingEnabled = true
            layoutManager = LinearLayoutManager(self())
            adapter = this@ETravelMessageActivity.adapter
        }
        adapter.setStatusViews(
            LoadingView.create(self()),
            EmptyView.create(self(),R.string.empty_travel_message),
            ErrorView.create(self())
        )
        adapter.setLoadListener(object : Listener {
            override fun onStart() {
                // Advances the page before requesting it, so the reply takes the appending branch
                // of showTravelMessages.
                pageIndex += 1
                presenterInstance.loadMessages(homeTravelModel, pageIndex, pageSize, false)
            }

            override fun onFinish() {
                // Requests the current page again without advancing it.
                presenterInstance.loadMessages(homeTravelModel, pageIndex, pageSize, false)
            }
        })
    }

    override fun ETravelMessagePresenter.onPresenterCreated() {
        pageIndex = 1
        // Covers a missing trip extra, in which case onBindingCreated returned before setting the
        // model.
        if (!this@ETravelMessageActivity::homeTravelModel.isInitialized) return
        loadMessages(homeTravelModel, pageIndex, pageSize, true)
    }
}
