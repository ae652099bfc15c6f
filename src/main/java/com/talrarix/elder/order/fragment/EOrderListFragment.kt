/*
 * Shows a paged order list for an OrderBundleModel passed in the fragment arguments, loading pages
 * through the presenter and drawing the results in EOrderListAdapter. pageIndex and queryType hold
 * the shared query state: refreshData and pull-down use mode 1, the view-records button uses mode
 * 2, and picking a date from the title uses mode 3, with month bounds written into bundleModel.
 * Each request goes to presenterInstance.loadOrderPage with a page size of 10. The presenter
 * answers through onOrdersLoaded or onLoadError, where page 1 replaces the list and later pages
 * append. onBindingCreated must set bundleModel and mAdapter before any load or callback uses
 * them.
 */
package com.talrarix.elder.order.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.booking.OrderActionHelper
import com.talrarix.elder.order.presenter.EOrderListContract.View as OrderListView
import order.status.OrderStatusHelper
import app.util.StringUtils
import app.util.ColorHelper
import app.util.DateUtils
import app.util.dpToPxInt
import app.util.getFormattedString
import app.util.getString2
import callback.Listener
import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.base.common.recycler.title.TitleScrollListener
import com.talrarix.base.common.widget.refresh.AirLoadMoreView
import com.talrarix.base.common.widget.refresh.AirRefreshView
import com.talrarix.base.common.widget.refresh.RefreshLayoutBase
import com.talrarix.base.model.base.DateModel
import com.talrarix.base.model.common.DialogModel
import com.talrarix.base.model.order.OrderBundleModel
import com.talrarix.base.model.order.OrderExtraModel
import com.talrarix.base.ui.dialog.DialogAlert
import com.talrarix.base.ui.dialog.DialogConfirm
import com.talrarix.base.ui.dialog.DialogDate
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEFragment
import com.talrarix.elder.common.model.order.OrderListDropDownModel
import com.talrarix.elder.common.model.order.OrderListModel
import com.talrarix.elder.databinding.FragmentEOrderListBinding
import com.talrarix.elder.databinding.ItemEOrderListFooterBinding
import com.talrarix.elder.order.adapter.EOrderListAdapter
import com.talrarix.elder.order.presenter.EOrderListPresenter
import com.gyf.immersionbar.ImmersionBar
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import recycler.delegate.RetryStatusDelegate
import recycler.delegate.ViewBindingDelegate

class EOrderListFragment : BaseEFragment<EOrderListPresenter, FragmentEOrderListBinding>(), OrderListView {

    /**
     * Read from the arguments in onBindingCreated. Its beginDate and endDate are rewritten by the
     * date picker and cleared on pull-down for type 10003, so the next request carries the current
     * range.
     */
    private lateinit var bundleModel: OrderBundleModel
    private lateinit var mAdapter: EOrderListAdapter
    private lateinit var titleScrollListener: TitleScrollListener<OrderListModel>

    /**
     * 1 刷新 2 查看记录 3 按日期查询
     */
    private var queryType = 1
    /**
     * Numbering starts at 1. Every new query resets it to 1, and the adapter's load listener
     * increments it.
     */
    private var pageIndex = 1
    /**
     * Sent to the presenter as the limit. onOrdersLoaded compares the returned row count with it
     * to decide whether another page can exist.
     */
    private val pageSize = 10

    companion object {
        /**
         * The key "orderBundleModel" must match the key that onBindingCreated reads back.
         */
        fun newInstance(model: OrderBundleModel): EOrderListFragment {
            val fragment = EOrderListFragment()
            val bundle = Bundle()
            bundle.putParcelable("orderBundleModel", model)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Type 10000 always shows the button. Type 10001 hides it for orderStatus DZF or DCP. Types
     * 10002 and 10003 hide it, and any other type leaves its visibility as it was.
     */
    private fun updateViewRecordsVisibility(btn: TextView) {
        when (bundleModel.type) {
            10000 -> {
                btn.visibility = View.VISIBLE
                btn.text = getString(R.string.search_three_month_before_notes)
            }
            10001 -> {
                val visible =
                    bundleModel.orderStatus != "DZF" && bundleModel.orderStatus != "DCP"
                btn.visibility = if (visible) View.VISIBLE else View.GONE
                btn.text = when (bundleModel.registerType) {
                    "TICKET" -> getString(R.string.search_three_month_before_order)
                    "SERVICE" -> getString(R.string.search_three_month_before_order)
                    else -> getString(R.string.search_three_month_before_order)
                }
            }
            10002 -> btn.visibility = View.GONE
            10003 -> btn.visibility = View.GONE
        }
    }

    /**
     * The footer is added only when the status is not DZF or DCP. Each bind recomputes the footer
     * button's visibility and wires it to the same reload as btnViewRecords.
     */
    private fun setFooterButton() {
        if (bundleModel.orderStatus != "DZF" && bundleModel.orderStatus != "DCP") {
            mAdapter.setFooter(object : ViewBindingDelegate<ItemEOrderListFooterBinding>() {
                override fun ItemEOrderListFooterBinding.bindBinding(
                    holder: RecyclerHolder
                ) {
                    updateViewRecordsVisibility(btnViewRecords)
                    btnViewRecords.setOnClickListener {
                        reloadOrders()
                    }
                }
            })
        }
    }

    /**
     * The adapter is cleared and switched to its empty state before requesting page 1 in mode 2,
     * so old rows do not stay on screen while the request is pending.
     */
    private fun reloadOrders() {
        queryType = 2
        mAdapter.clearData()
        mAdapter.showEmpty()
        pageIndex = 1
        presenterInstance.loadOrderPage(
            bundleModel,
            queryType,
            pageIndex,
            pageSize,
            true
        )
    }

    @SuppressLint("SimpleDateFormat")
    private fun showDatePicker(currentDate: String) {
        // The date picker is never offered for the DZF and DCP statuses.
        if (bundleModel.orderStatus == "DZF"
            || bundleModel.orderStatus == "DCP"
        ) {
            return
        }
        val format = this.getString2(R.string.date_format)
        val date = Calendar.getInstance()
        // The picker's lower bound is fixed at 1 January 2010 and its upper bound is the current
        // time. Both are formatted with the same pattern as the DateModel.
        date[Calendar.YEAR] = 2010
        date[Calendar.MONTH] = Calendar.JANUARY
        date[Calendar.DAY_OF_MONTH] = 1
        // Locale.ROOT keeps the formatted text independent of the device locale.
        val minDate = SimpleDateFormat(format, Locale.ROOT).format(date.time)
        DateUtils.getEndDate()
        val maxDate = DateUtils.formatCurrentTime(format)
        val model = DateModel(format, minDate, maxDate, 1, selectedDate = currentDate)
        DialogDate.show(baseActivity, model, object : Function2<Date, String, Unit> {
            override fun invoke(date: Date, dateStr: String) {
                // The title shows the picked date string. The query range becomes the values of
                // DateUtils.formatMonthStart and formatMonthEnd for the picked date, and the query
                // restarts at page 1 in mode 3.
                titleScrollListener.setVisible(true)
                titleScrollListener.updateTitle(dateStr)
                bundleModel.beginDate = DateUtils.formatMonthStart(date)
                bundleModel.endDate = DateUtils.formatMonthEnd(date)
                pageIndex = 1
                queryType = 3
                presenterInstance.loadOrderPage(
                    bundleModel,
                    queryType,
                    pageIndex,
                    pageSize,
                    true
                )
            }
        })
    }

    /**
     * The refresh indicator is always stopped. A failure on page 1 shows the empty state, while a
     * failure on a later page shows the adapter's load-more error.
     */
    override fun onLoadError(errorMsg: String, page: Int, limit: Int) {
        binding.refreshLayout.finishRefresh()
        if (page == 1) {
            mAdapter.showEmpty()
        } else {
            mAdapter.showLoadMoreError()
        }
    }

    override fun onDeleteSuccess() {
        val dialogModel =
            DialogModel(baseActivity.getString2(R.string.order_delete_success))
        // Once the alert is dismissed through its callback, the list reloads from page 1 in mode
        // 1.
        DialogAlert.showDialogWithCallback(baseActivity, dialogModel) {
            refreshData()
        }
    }

    override fun FragmentEOrderListBinding.onBindingCreated() {
        ImmersionBar.with(this@EOrderListFragment).statusBarDarkFont(true).navigationBarColor(ColorHelper.getNavigationBarColorRes())
        val bundle = arguments
        // If the argument is missing, the method returns before any setup, leaving bundleModel,
        // mAdapter and titleScrollListener unset.
        val parcelable = bundle?.getParcelable<OrderBundleModel>("orderBundleModel") ?: return
        bundleModel = parcelable
        binding.apply {
            refreshLayout.setEffectivePullDownRange(binding.dpToPxInt(56).toInt())
            refreshLayout.setChildHeaderHeight(binding.dpToPxInt(48).toInt())
            refreshLayout.setScrollEnable(true)
            refreshLayout.setPullDownEnable(true)
            // Pull-up is disabled here. Further pages are requested through the adapter's load
            // listener instead.
            refreshLayout.setPullUpEnable(false)
            refreshLayout.setHeaderView(AirRefreshView(baseActivity))
            refreshLayout.setFooterView(AirLoadMoreView(baseActivity))
            refreshLayout.setOnRefreshListener(object : RefreshLayoutBase.OnRefreshListener {
                override fun onRefresh() {
                    // For type 10003, a pull-down clears the stored range so the refresh is no
                    // longer limited to a previously picked month.
                    if (bundleModel.type == 10003) {
                        // 清空查询起止日期
                        bundleModel.beginDate = ""
                        bundleModel.endDate = ""
                    }
                    refreshData()
                }
                override fun onLoadMore() {}
            })
            recyclerView.isNestedScrollingEnabled = true
            itemTitle.titleContent.setOnClickListener {
                showDatePicker(itemTitle.titleContent.text.toString())
            }
            // The last argument is true only for types 10001 and 10003.
            titleScrollListener = TitleScrollListener(
                itemTitle.titleParent, itemTitle.titleContent,
                false, bundleModel.type == 10001
                        || bundleModel.type == 10003
            )
            mAdapter = EOrderListAdapter(titleScrollListener)
            // Type 10000 names the service text for registerType, types 10001 to 10003 share one
            // message, and any other type gets an empty string.
            tvEmptyMessage.text = when (bundleModel.type) {
                10000 -> {
                    this@apply.getFormattedString(R.string.you_have_not_yet_3, OrderStatusHelper.getServiceTextFromString(baseActivity, bundleModel.registerType))
                }
                10001 -> {
                    this@apply.getString2(R.string.you_have_not_yet_order)
                }
                10002 -> {
                    this@apply.getString2(R.string.you_have_not_yet_order)
                }
                10003 -> {
                    this@apply.getString2(R.string.you_have_not_yet_order)
                }
                else -> ""
            }
            // Tapping a row's title opens the picker preset to that title's text. Tapping the pay
            // button starts the default pay flow with the row's register type, register number and
            // total price.
            mAdapter.setOnViewClickListener { holder: RecyclerHolder, view: View, model: OrderListModel, position: Int ->
                if (view.id == R.id.title_content) {
                    showDatePicker(holder.getTextView(R.id.title_content).text.toString())
                } else if (view.id == R.id.btn_to_pay) {
                    OrderActionHelper.startPayFlowDefault(baseActivity, model.REGISTER_TYPE, model.REGISTER_NUMBER, model.TOTALPRICE, null)
                }
            }
            mAdapter.setOnItemClickListener { holder, model, position ->
                OrderActionHelper.handleOrderExtra(baseActivity, OrderExtraModel(model.REGISTER_TYPE ?: 0, model.REGISTER_NUMBER))
            }
            // 删除前弹窗确认
            mAdapter.setOnItemLongClickListener { holder, model, position ->
                val dialogModel = DialogModel(baseActivity.getString2(R.string.del_order_tips))
                // The user's choice goes to DeleteConfirmCallback. Returning true marks the long
                // press as handled.
                DialogConfirm.showDialog(baseActivity, dialogModel, DeleteConfirmCallback(fragment = this@EOrderListFragment, model = model))
                true
            }
            mAdapter.setLoadListener(object : Listener {
                // onStart advances the page before requesting it; for example, after page 2 has
                // loaded it asks for page 3. onFinish asks again for the current pageIndex without
                // advancing.
                override fun onStart() {
                    pageIndex++
                    presenterInstance.loadOrderPage(bundleModel, queryType, pageIndex, pageSize, false)
                }

                override fun onFinish() {
                    presenterInstance.loadOrderPage(bundleModel, queryType, pageIndex, pageSize, false)
                }
            })
            recyclerView.layoutManager = LinearLayoutManager(baseActivity)
            recyclerView.adapter = mAdapter
            // The empty layout stays hidden until a first-page result comes back empty.
            rlEmpty.visibility = View.GONE
            btnViewRecords.setOnClickListener {
                reloadOrders()
            }
        }
    }

    // Each page loads its first list once its view is bound, as the other elder lists do.
    override fun EOrderListPresenter.onPresenterCreated() {
        refreshData()
    }

    /**
     * Resets to mode 1 and page 1. Button visibility is recomputed because onOrdersLoaded may have
     * hidden the button on an earlier empty result.
     */
    override fun refreshData() {
        binding.rlEmpty.visibility = View.GONE
        pageIndex = 1
        queryType = 1
        updateViewRecordsVisibility(binding.btnViewRecords)
        presenterInstance.loadOrderPage(bundleModel, queryType, pageIndex, pageSize, true)
    }

    override fun onOrdersLoaded(listModel: OrderListDropDownModel, page: Int, limit: Int) {
        binding.apply {
            refreshLayout.finishRefresh()
            val list = listModel.orderList
            // The first page decides between the empty layout and the list, and replaces the
            // adapter contents.
            if (page == 1) {
                if (list.isNullOrEmpty()) {
                    rlEmpty.visibility = View.VISIBLE
                    recyclerView.visibility = View.GONE
                    // This applies only while the button is visible. In mode 3 it is hidden;
                    // otherwise it stays visible only when ifDropDown equals "1".
                    if (btnViewRecords.visibility == View.VISIBLE) {
                        if (queryType == 3) btnViewRecords.visibility = View.GONE
                        else btnViewRecords.visibility = if (StringUtils.contentEquals(
                                listModel.ifDropDown, "1"
                            )
                        ) View.VISIBLE else View.GONE
                    }
                    mAdapter.showEmpty()
                } else {
                    rlEmpty.visibility = View.GONE
                    recyclerView.visibility = View.VISIBLE
                    // When ifDropDown is "1", load-more is hidden and the footer with the records
                    // button is added. Otherwise the adapter is cleared before the new rows are
                    // set.
                    if (StringUtils.contentEquals(listModel.ifDropDown, "1")) {
                        mAdapter.hideLoadMore()
                        setFooterButton()
                    } else {
                        mAdapter.clearData()
                        if (list.isNullOrEmpty()) {
                            mAdapter.showNoMore()
                        }
                    }
                    // A page with fewer rows than limit is treated as the last one. With limit 10,
                    // seven rows hide load-more, while exactly ten install the loading, empty and
                    // error layouts so the next page can be requested.
                    if (list.size < limit) {
                        mAdapter.hideLoadMore()
                    } else {
                        mAdapter.setDelegate(
                            RetryStatusDelegate.create(
                                R.layout.layout_e_loading_more,
                                R.layout.layout_e_loading_order_list_empty,
                                R.layout.layout_e_loading_error
                            )
                        )
                    }
                    mAdapter.setData(list)
                    // After the first page replaces the contents, the list scrolls back to the
                    // top.
                    recyclerView.smoothScrollToPosition(0)
                }
            } else {
                // On a later page, an empty result marks the end of the list; otherwise the rows
                // are appended after the existing ones.
                if (list.isNullOrEmpty()) {
                    mAdapter.showNoMore()
                } else {
                    mAdapter.addData(list)
                }
            }
        }
    }

}
