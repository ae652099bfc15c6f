/*
 * Shows the user's itinerary history as a paged list with loading, empty and error status views.
 * The first page is requested when the presenter is created. Later pages are requested by tapping
 * the list footer. The presenter passes each page to showMoreHomeTravels, which appends it and
 * moves the page counter on only when the page has items. Tapping an item opens its detail screen.
 */
package com.talrarix.elder.travel.activity

import androidx.recyclerview.widget.LinearLayoutManager
import app.util.getString2
import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.base.common.ui.status.EmptyView
import com.talrarix.base.common.ui.status.ErrorView
import com.talrarix.base.common.ui.status.LoadingView
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEActivity
import com.talrarix.elder.common.model.base.ToolbarModel
import com.talrarix.elder.common.model.travel.HomeTravelModel
import com.talrarix.elder.databinding.ActivityETravelHistoryBinding
import com.talrarix.elder.databinding.ItemETravelHistoryFooterBinding
import com.talrarix.elder.travel.adapter.ETravelHistoryAdapter
import com.talrarix.elder.travel.presenter.TravelHistoryPresenter
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import recycler.delegate.ViewBindingDelegate
import navigation.TravelDetailNavigator
import travel.view.HomeTravelListView

@NBSInstrumented
class ETravelHistoryActivity : BaseEActivity<TravelHistoryPresenter, ActivityETravelHistoryBinding>(),
    HomeTravelListView {

    private val adapter by lazy { ETravelHistoryAdapter() }
    /**
     * Next page to request, starting at 1. It is advanced only after a non-empty page arrives.
     */
    private var page = 1

    override fun ActivityETravelHistoryBinding.onBindingCreated() {
        binding.toolbarModel = ToolbarModel(binding.getString2(R.string.itinerary_history))

        binding.recyclerView.layoutManager = LinearLayoutManager(self())
        binding.recyclerView.adapter = adapter
        adapter.setStatusViews(
            LoadingView.create(self()),
            EmptyView.create(self(), R.string.travel_list_empty, 18f),
            ErrorView.create(self()),
        )

        // Tapping the footer requests the current value of page, so after an empty result the same
        // page is requested again.
        val footer = object : ViewBindingDelegate<ItemETravelHistoryFooterBinding>() {
            override fun ItemETravelHistoryFooterBinding.bindBinding(holder: RecyclerHolder) {
                root.setOnClickListener {
                    presenterInstance.loadHistory(page)
                }
            }
        }
        adapter.setFooter(footer)

        adapter.setOnItemClickListener { _, model, _ ->
            TravelDetailNavigator.openDetail(self(), model)
        }
    }

    override fun TravelHistoryPresenter.onPresenterCreated() {
        val presenter = this
        // Resets to the first page before the initial load.
        page = 1
        presenter.loadHistory(page)
    }

    override fun showMoreHomeTravels(historyModels: ArrayList<HomeTravelModel>) {
        adapter.addData(historyModels)

        // For example, page 1 returning 10 items sets page to 2, and the next footer tap loads
        // page 2. If that page comes back empty, page stays at 2.
        if (historyModels.isNotEmpty()) {
            page++
        }
    }

}
