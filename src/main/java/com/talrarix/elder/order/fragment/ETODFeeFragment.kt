/*
 * Shows a dialog with an order's fee breakdown and total. The companion show() puts the order
 * details and fee model into the arguments. onBindingCreated reads them back and builds a flat
 * list of FeeTitleModel headers, each followed by its fee, coupon or other rows. It passes that
 * list to ETODFeeAdapter and shows the total from the fee model. After the first layout pass the
 * list height is capped at two thirds of the screen height.
 */
package com.talrarix.elder.order.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.AppUtil
import app.util.PriceFormatter
import app.util.TicketFeeCalculator
import com.talrarix.base.model.order.FeeCouponModel
import com.talrarix.base.model.order.FeeOtherModel
import com.talrarix.base.model.order.FeeTitleModel
import com.talrarix.base.model.order.TicketDetailsModel
import com.talrarix.base.model.order.TicketFeeModel
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEDialog
import com.talrarix.elder.common.presenter.CommonPresenter
import com.talrarix.elder.databinding.DialogETicketOrderFeeBinding
import com.talrarix.elder.order.adapter.ETODFeeAdapter
import order.status.OrderStatusHelper

class ETODFeeFragment : BaseEDialog<CommonPresenter, DialogETicketOrderFeeBinding>() {

    /**
     * Listeners are set before the argument checks, so the dialog can still be dismissed when a
     * model is missing and the list stays empty.
     */
    override fun DialogETicketOrderFeeBinding.onBindingCreated() {
        viewMatchParent.setOnClickListener { onMatchParentClicked(it) }
        ivClose.setOnClickListener { onCloseClicked(it) }
        if (arguments == null) {
            return
        }
        val ticketDetailsModel = requireArguments().getSerializable("detailsModel") as TicketDetailsModel?
        if (ticketDetailsModel == null) {
            return
        }
        val ticketFeeModel = requireArguments().getSerializable("ticketFeeModel") as TicketFeeModel?
        if (ticketFeeModel == null) {
            return
        }
        // The status is used only later, to decide whether the e-card row is added.
        val orderStatusModel = OrderStatusHelper.buildOrderStatus(self(), 1,
                ticketDetailsModel.orderStatus.toString(),
                ticketDetailsModel.subType ?: "", "")

        // Rows are typed Any? because headers and items of different model types share one list,
        // in display order.
        val dataList = mutableListOf<Any?>()

        // add adt
        if (!ticketFeeModel.adtFeeModels.isNullOrEmpty()) {
            // Each passenger group gets a header with its total and count, then its own fee rows;
            // a group with a null or empty list adds nothing.
            dataList.add(FeeTitleModel(getString(R.string.adt), ticketFeeModel.getAdtTotalFee(self()), ticketFeeModel.adtCount))
            dataList.addAll(ticketFeeModel.adtFeeModels)
        }
        // add chd
        if (!ticketFeeModel.chdFeeModels.isNullOrEmpty()) {
            dataList.add(FeeTitleModel(getString(R.string.child), ticketFeeModel.getChdTotalFee(self()), ticketFeeModel.chdCount))
            dataList.addAll(ticketFeeModel.chdFeeModels)
        }
        // add inf
        if (!ticketFeeModel.infFeeModels.isNullOrEmpty()) {
            dataList.add(FeeTitleModel(getString(R.string.inf), ticketFeeModel.getInfTotalFee(self()), ticketFeeModel.infCount))
            dataList.addAll(ticketFeeModel.infFeeModels)
        }
        // add ts fee
        if (!ticketFeeModel.tsFeeModels.isNullOrEmpty()) {
            // This header carries no total: an empty amount and a count of 0.
            dataList.add(FeeTitleModel(getString(R.string.additional_services), "", 0))
            dataList.addAll(ticketFeeModel.tsFeeModels)
        }

        // add coupon fee
        val couponFeeModels = mutableListOf<FeeCouponModel>()
        // A null name or amount falls back to empty text or 0, so the checks below need no null
        // handling.
        val tempCouponName = ticketDetailsModel.couponName ?: ""
        val tempCouponAmount = ticketDetailsModel.couponAmount ?: 0
        // A named coupon with subType "22" shows the full deduction text. Any other named coupon
        // appears only when its amount is above 0, so a named coupon with amount 0 adds no row.
        if (ticketDetailsModel.couponName.isNullOrEmpty() == false && ticketDetailsModel.subType == "22") {
            couponFeeModels.add(FeeCouponModel(tempCouponName, getString(R.string.full_deduction)))
        } else if (ticketDetailsModel.couponName.isNullOrEmpty() == false && tempCouponAmount > 0) {
            val tipInfo = PriceFormatter.formatPriceMileageFromInt(self(), tempCouponAmount, 0, "- ")
            couponFeeModels.add(FeeCouponModel(tempCouponName, tipInfo))
        }

        // electronic compensation
        val eTcvFees = TicketFeeCalculator.sumEtcvFees(ticketDetailsModel.feeList)
        if (eTcvFees > 0) {
            couponFeeModels.add(FeeCouponModel(getString(R.string.electronic_compensation),
                    PriceFormatter.formatPriceMileage(requireContext(), eTcvFees, 0, "- ")))
        }
        // 可抵扣优惠券 serviceCouponUsedList
        if (!ticketDetailsModel.serviceCouponUsedList.isNullOrEmpty()) {
            // Each used service coupon gets its own row, with amount and mileage formatted
            // together; a null name shows as empty.
            ticketDetailsModel.serviceCouponUsedList!!.forEach {
                val tipInfoX = PriceFormatter.formatPriceMileage(self(), it.couponAmount, it.couponMileage, "- ")
                couponFeeModels.add(FeeCouponModel(it.couponName ?: "", tipInfoX))
            }
        }
        // The discounts header is added only when at least one coupon, compensation or service
        // coupon row exists.
        if (couponFeeModels.isNotEmpty()) {
            dataList.add(FeeTitleModel(getString(R.string.discounts), "", 0))
            dataList.addAll(couponFeeModels)
        }

        // add ecard
        if (orderStatusModel.isToPay) {
            // The e-card row needs a to-pay status and a recharge fee that parses above 0.
            if (PriceFormatter.parseDoubleSafe(ticketDetailsModel.eCardSaleRechargeFee) > 0) {
                dataList.add(FeeOtherModel(getString(R.string.string_ecard_storage),
                        PriceFormatter.formatRmbFromStringGlobal(ticketDetailsModel.eCardSaleRechargeFee)))
            }
        }

        val detailsAdapter = ETODFeeAdapter()
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = detailsAdapter
        detailsAdapter.setData(dataList)

        // The total comes from the fee model, not from summing the rows shown.
        tvTotalMoney.text = ticketFeeModel.getTotalFee(self())

        // The height check waits for layout, because the view's height is 0 before its first
        // layout pass.
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself first, so the cap is applied once even though new
                // layout params cause another layout.
                recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // 高度超过屏幕宽度的 2/3
                if (recyclerView.height > (AppUtil.getScreenHeight(activity) / 3 * 2)) {
                    // Division comes first: a 1920 px screen gives 1920 / 3 * 2 = 1280 px. A
                    // shorter list keeps its measured height.
                    recyclerView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AppUtil.getScreenHeight(activity) / 3 * 2)
                }
            }
        })
    }

    private fun onCloseClicked(view: View?) {
        dismiss()
    }

    private fun onMatchParentClicked(view: View?) {
        dismiss()
    }

    companion object {
        /**
         * Both models go into the fragment arguments, and the dialog is shown under the class
         * simple name as its tag.
         */
        fun show(activity: AppCompatActivity, detailsModel: TicketDetailsModel, ticketFeeModel: TicketFeeModel) {
            val dialog = ETODFeeFragment()
            val bundle = Bundle()
            bundle.putSerializable("detailsModel", detailsModel)
            bundle.putSerializable("ticketFeeModel", ticketFeeModel)
            dialog.arguments = bundle
            dialog.showIn(activity, ETODFeeFragment::class.java.simpleName)
        }
    }
}
