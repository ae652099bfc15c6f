/*
 * Runs a travel screen with a scroll-fading toolbar, a trip count summary and a recycler list of
 * trips. onBindingCreated wires the toolbar, scroll listener, adapter, status views and footer,
 * and leaves the list in its empty state. onPresenterCreated then binds an initial count and asks
 * the presenter to load travels. Results return through showTravelList, which flattens date-keyed
 * groups into one list. showLoading and hideLoading toggle a loading overlay, and
 * updateToolbarAlpha keeps toolbarShaded in step with the toolbar's opacity.
 */
package com.talrarix.elder.home.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.ColorHelper
import app.util.getDrawable
import app.util.getString2
import app.util.AppUtil
import com.talrarix.base.common.recycler.RecyclerHolder
import recycler.delegate.ViewBindingDelegate
import com.talrarix.base.common.ui.status.EmptyView
import com.talrarix.base.common.ui.status.ErrorView
import com.talrarix.base.common.ui.status.LoadingView
import com.talrarix.base.model.common.DialogModel
import com.talrarix.base.ui.dialog.DialogAlert
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEFragment
import com.talrarix.elder.common.model.base.ToolbarModel
import com.talrarix.elder.common.model.travel.HomeTravelListModel
import com.talrarix.elder.common.model.travel.HomeTravelModel
import com.talrarix.elder.databinding.FragmentETravelBinding
import com.talrarix.elder.databinding.ItemEHomeTravelFooterBinding
import com.talrarix.elder.dialog.online.EDialogOnline
import com.talrarix.elder.home.adapter.EHomeTravelAdapter
import com.talrarix.elder.home.presenter.EHomeTravelPresenter
import com.gyf.immersionbar.ImmersionBar
import navigation.ImageUrlHelper
import navigation.TravelDetailNavigator
import navigation.WalletSettingView
import com.talrarix.elder.home.presenter.EHomeTravelContract.View as HomeTravelView
import kotlin.math.abs

class EHomeTravelFragment : BaseEFragment<EHomeTravelPresenter, FragmentETravelBinding>(), HomeTravelView {
    /**
     * Created on first access through AdapterFactory, so the binding setup and showTravelList
     * share one adapter instance.
     */
    private val adapter: EHomeTravelAdapter by lazy(AdapterFactory)

    /**
     * Written only by updateToolbarAlpha: true while the toolbar background alpha is above 127,
     * false at or below it.
     */
    private var toolbarShaded: Boolean = false

    override fun hideLoading() {
        binding.dialogLoading.root.visibility = View.GONE
    }

    override fun FragmentETravelBinding.onBindingCreated() {
        ImmersionBar.with(this@EHomeTravelFragment).titleBar(com.talrarix.base.R.id.toolbar).statusBarDarkFont(true).statusBarColor(R.color.transparent).navigationBarColor(ColorHelper.getNavigationBarColorRes()).init()
        val toolbarModel = ToolbarModel()
        toolbarModel.leftDrawable = null
        toolbarModel.leftText = toolbarModel.getString2(R.string.itinerary_history)
        toolbarModel.titleText = toolbarModel.getString2(R.string.travel)
        // Starts fully transparent; updateToolbarAlpha later paints the toolbar root's own
        // background, so scrolling controls its visible shade.
        toolbarModel.background = ColorDrawable(0)
        toolbarModel.rightDrawable = toolbarModel.getDrawable(R.drawable.icon_e_online_service)
        this.toolbarModel = toolbarModel
        this.toolbar.tvLeft.setOnClickListener(::onLeftTextClick)
        this.toolbar.ivRight.setOnClickListener(::onServiceClick)

        this.ivQuestion.setOnClickListener { view -> onQuestionClick(this, view) }
        this.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { view, left, top, oldLeft, oldTop -> onNestedScrollChanged(view, left, top, oldLeft, oldTop) })
        // Applies the alpha for the current scroll position at once, rather than waiting for the
        // first scroll event.
        updateToolbarAlpha(this.nestedScrollView.scrollY)

        this.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        this.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { view, model, position -> TripItemBinder(RecyclerHolder.bind(view), model, position) }
        // The handler is an inner class because it calls presenterInstance.
        adapter.setOnViewClickListener(BoardingPassClickHandler()::invoke)

        val emptyView = EmptyView.create(requireContext(), R.string.search_itinerary, 18.0f)
        // The empty view's height can only be computed after layout, once the scroll view and info
        // header have real heights.
        emptyView.viewTreeObserver.addOnGlobalLayoutListener(EmptyViewHeightAdjuster(emptyView, this))
        emptyView.setOnClickListener { onEmptyViewClick(it) }
        adapter.setStatusViews(LoadingView(requireContext()), emptyView, ErrorView(requireContext()))
        // The list shows the empty state until showTravelList supplies trips.
        adapter.showEmpty()
        adapter.setFooter(FooterHolder())
    }

    override fun EHomeTravelPresenter.onPresenterCreated() {
        binding.setCountModel(presenterInstance.buildTravelCount())
        // Called with the presenter as receiver, so this is the presenter's loadTravels; its
        // results arrive through showTravelList.
        loadTravels()
    }

    /**
     * Resets the status bar through AppUtil before reloading, which goes through the same
     * showTravelList path as the first load.
     */
    override fun refresh() {
        AppUtil.setStatusBar(baseActivity.window)
        presenterInstance.loadTravels()
    }

    override fun showTravelList(listModel: HomeTravelListModel) {
        val count = listModel.count
        // A null count keeps whatever count is already bound, including the one from
        // buildTravelCount.
        if (count != null) {
            binding.setCountModel(count)
        }
        val tripList = listModel.tripList
        // A null or empty trip list switches the adapter to its empty view and leaves the previous
        // rows unused.
        if (tripList == null || tripList.isEmpty()) {
            adapter.showEmpty()
            return
        }

        val list = ArrayList<HomeTravelModel>()
        // Flattens the groups in order. Groups d1=[a,b], d2=[] and d3=[c] yield [a,b,c], with a
        // tagged d1 and c tagged d3. d2 is skipped, so its key never appears.
        for (keyValueModel in listModel.tripList) {
            val value = keyValueModel.value
            if (value == null || value.isEmpty()) {
                continue
            }

            // Only the first trip of each group carries the date, which marks where each date's
            // section begins.
            value.first().setTravelDate(keyValueModel.key)
            for (travelModel in value) {
                list.add(travelModel)
            }
        }
        adapter.setData(list)
    }

    override fun showLoading() {
        // The overlay takes its own click listener so that taps on it are consumed and do not pass
        // to the list beneath.
        binding.dialogLoading.layoutLoading.setOnClickListener { onLoadingClick(it) }
        binding.dialogLoading.root.visibility = View.VISIBLE
    }

    // Consumes clicks so they don't reach the views under the loading overlay.
    private fun onLoadingClick(it: View) {

    }

    private fun onLeftTextClick(view: View) {
        WalletSettingView.open(requireContext())
    }

    private fun onServiceClick(view: View) {
        EDialogOnline.show(baseActivity)
    }

    /**
     * Shows an alert whose message is the mileage hint and whose single confirm button uses the
     * string_i_know text.
     */
    private fun onQuestionClick(binding: FragmentETravelBinding, view: View?) {
        val dialogModel = DialogModel(binding.getString2(R.string.dialog_travel_mileage_hint), confirmString = binding.getString2(R.string.string_i_know))
        DialogAlert.showDialog(baseActivity, dialogModel)
    }

    private fun onNestedScrollChanged(view: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        updateToolbarAlpha(scrollY)
    }

    private fun onEmptyViewClick(it: View) {
        ImageUrlHelper.open(requireContext())
    }

    private fun updateToolbarAlpha(scrollY: Int) {
        // The alpha grows by 5.1 per pixel of scroll. scrollY 3 gives 3 × 0.1 × 51 = 15.3,
        // truncated to 15, and scrollY 50 gives 255. abs turns a negative overscroll into the same
        // positive value.
        val i = (abs(scrollY) * 0.1f * 51).toInt()
        var alpha = i
        if (alpha > 255) {
            alpha = 255
        }
        // White whose opacity follows the scroll position, clamped to 255 above.
        binding.toolbar.root.setBackgroundColor(Color.argb(alpha, 255, 255, 255))

        // The flag is written only when it changes, flipping once alpha passes the midpoint 127 in
        // either direction.
        if (alpha > 127) {
            if (!toolbarShaded) {
                toolbarShaded = true
            }
        } else {
            if (toolbarShaded) {
                toolbarShaded = false
            }
        }
    }

    private object AdapterFactory : Function0<EHomeTravelAdapter> {
        override fun invoke(): EHomeTravelAdapter {
            return EHomeTravelAdapter()
        }
    }

    private class EmptyViewHeightAdjuster(private val emptyView: EmptyView, private val binding: FragmentETravelBinding) : ViewTreeObserver.OnGlobalLayoutListener {

        /**
         * Removes itself first so it runs just once. It then sizes the empty view to the scroll
         * view height minus the travel info header, e.g. 1600 − 400 = 1200 px.
         */
        override fun onGlobalLayout() {
            emptyView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            val layoutParams = emptyView.layoutParams
            layoutParams.height = binding.nestedScrollView.height - binding.clTravelInfo.height
            emptyView.layoutParams = layoutParams
        }
    }

    /**
     * Tapping any trip row opens its detail screen using the row holder's context.
     */
    private object TripItemBinder : Function3<RecyclerHolder, HomeTravelModel, Int, Unit> {
        private fun bind(holder: RecyclerHolder, model: HomeTravelModel, position: Int) {
            TravelDetailNavigator.openDetail(holder.context, model)
        }

        override fun invoke(p1: RecyclerHolder, p2: HomeTravelModel, p3: Int) {
            bind(p1, p2, p3)
        }
    }

    private inner class BoardingPassClickHandler : Function4<RecyclerHolder, View, HomeTravelModel, Int, Unit> {
        /**
         * Only the boarding pass button reacts, and only when getFIRSTLAMP returns "99" or "98".
         * Both values call selectTravel, and any other value does nothing.
         */
        private fun onItemChildClick(holder: RecyclerHolder, view: View, model: HomeTravelModel, position: Int) {
            when (view.id) {
                com.talrarix.elder.R.id.btn_boarding_pass -> {
                    when (model.getFIRSTLAMP()) {
                        "99" -> presenterInstance.selectTravel(model)
                        "98" -> presenterInstance.selectTravel(model)
                    }
                }
            }
        }

        override fun invoke(p1: RecyclerHolder, p2: View, p3: HomeTravelModel, p4: Int) {
            onItemChildClick(p1, p2, p3, p4)
        }
    }

    /**
     * Binds a click on the footer's root that opens ImageUrlHelper with the holder's context, as
     * the empty view click does.
     */
    private class FooterHolder : ViewBindingDelegate<ItemEHomeTravelFooterBinding>() {
        override fun ItemEHomeTravelFooterBinding.bindBinding(holder: RecyclerHolder) = with(this) {
            root.setOnClickListener { view -> onFooterClick(holder, view) }
        }

        private fun onFooterClick(holder: RecyclerHolder, view: View?) {
            ImageUrlHelper.open(holder.context)
        }
    }
}
