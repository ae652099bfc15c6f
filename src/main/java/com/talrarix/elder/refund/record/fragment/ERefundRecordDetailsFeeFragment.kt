/*
 * Shows the refund fee breakdown dialog. The companion launcher puts a fee model and a mileage
 * flag into the arguments. onBindingCreated reads them back and turns each passenger group's
 * amounts into label/value rows for a list. It then fills the refund charge and amount-due fields
 * and caps the list height once layout is done.
 */
package com.talrarix.elder.refund.record.fragment

import android.os.Bundle
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.PriceFormatter
import app.util.AppUtil
import app.util.getString2
import com.talrarix.base.model.common.TypeModel
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEDialog
import com.talrarix.elder.common.model.refund.RefundRecordDetailsModel
import com.talrarix.elder.common.presenter.CommonPresenter
import com.talrarix.elder.databinding.DialogERefundRecordDetailsFeeBinding
import com.talrarix.elder.refund.record.adapter.ERefundRecordDetailsFeeAdapter

class ERefundRecordDetailsFeeFragment : BaseEDialog<CommonPresenter, DialogERefundRecordDetailsFeeBinding>() {
    companion object Launcher {
        /**
         * isMageUsed is stored under "mileageRefund". It adds the mileage rows and switches the
         * amount-due format to money plus mileage.
         */
        fun show(activity: AppCompatActivity, model: RefundRecordDetailsModel.FeeModel?, isMageUsed: Boolean) {
            val fragment = ERefundRecordDetailsFeeFragment()
            val bundle = Bundle().apply {
                putSerializable("feeModel", model)
                putBoolean("mileageRefund", isMageUsed)
            }
            fragment.arguments = bundle
            fragment.showIn(activity, ERefundRecordDetailsFeeFragment::class.java.simpleName)
        }
    }

    override fun DialogERefundRecordDetailsFeeBinding.onBindingCreated() {
        viewMatchParent.setOnClickListener { dismiss() }
        ivClose.setOnClickListener { dismiss() }
        // If the arguments or the fee model are missing, this returns after the two dismiss
        // listeners are set, so the dialog opens with no data.
        val model = arguments?.getSerializable("feeModel") ?: return
        // This is a smart cast, and a stored value of any other type throws ClassCastException
        // here.
        model as RefundRecordDetailsModel.FeeModel
        val mileageRefund = arguments?.getBoolean("mileageRefund", false) ?: false

        // Everything below, including the refund charge and amount-due fields, runs only when this
        // map is non-null. A null map leaves those fields unset.
        model.auditChildFeeResp?.also { feeChildModel ->
            val childList = mutableListOf<TypeModel>()
            // Rows follow the map's iteration order, so the order of the groups depends on the map
            // the model supplies.
            feeChildModel.keys.iterator().forEach { key ->
                val v = feeChildModel[key] ?: return@forEach
                // Skips groups with a null or non-positive count and any key other than "ADT",
                // "CHD" or "INF", so the when below needs no else branch.
                if ((v.count ?: 0) <= 0 || key != "ADT" && key != "CHD" && key != "INF") return@forEach
                when (key) {
                    "ADT" -> {
                        // Each group starts with a header row made with a third TypeModel argument
                        // of 1. The group's ticket amount row follows it.
                        childList.add(TypeModel(getString(R.string.adt), "", 1))
                        childList.add(TypeModel(this.getString2(R.string.adt_ticket_fee), PriceFormatter.formatRmbFromIntGlobal(v.ticketShouldAmountSum)))
                    }
                    "CHD" -> {
                        childList.add(TypeModel(getString(R.string.child), "", 1))
                        childList.add(TypeModel(this.getString2(R.string.chd_ticket_price), PriceFormatter.formatRmbFromIntGlobal(v.ticketShouldAmountSum)))
                    }
                    "INF" -> {
                        childList.add(TypeModel(getString(R.string.inf), "", 1))
                        childList.add(TypeModel(this.getString2(R.string.string_ticket_inf), PriceFormatter.formatRmbFromIntGlobal(v.ticketShouldAmountSum)))
                    }
                }
                // 燃油附加费
                childList.add(TypeModel(this.getString2(R.string.fuel_surcharge), PriceFormatter.formatRmbFromIntGlobal(v.yqAmountSum)))
                // 机场建设费
                childList.add(TypeModel(this.getString2(R.string.airport_fee_and_surcharge), PriceFormatter.formatRmbFromIntGlobal(v.cnAmountSum)))
                // 保险
                childList.add(TypeModel(this.getString2(R.string.insurance_title), PriceFormatter.formatRmbFromIntGlobal(v.insuranceAmountSum)))
                // 其他税费
                childList.add(TypeModel(this.getString2(R.string.refund_other_fee), PriceFormatter.formatRmbFromIntGlobal(v.otherTaxexAmountSum)))
                // With the mileage flag on, four mileage rows follow the money rows. The
                // refundable figure adds the should-refund and given mileage, counting null as 0,
                // so 1200 and 300 give 1500.
                if (mileageRefund) {
                    // 使用里程
                    childList.add(TypeModel(this.getString2(R.string.used_mileage_string), PriceFormatter.formatMileageGlobal(v.useMageAmountSum)))
                    // 里程已过期
                    childList.add(TypeModel(this.getString2(R.string.refund_expired_mileage), PriceFormatter.formatMileageGlobal(v.expireMageAmountSum)))
                    // 赠送里程
                    childList.add(TypeModel(this.getString2(R.string.compensated_mileage), PriceFormatter.formatMileageGlobal(v.giveMageAmountSum)))
                    // 可退里程
                    childList.add(TypeModel(this.getString2(R.string.refundable_mileage), PriceFormatter.formatMileageGlobal((v.shouldMageAmountSum ?: 0) + (v.giveMageAmountSum ?: 0))))
                }
            }
            // 退款明细
            val adapter = ERefundRecordDetailsFeeAdapter()
            recyclerView.layoutManager = LinearLayoutManager(activity)
            recyclerView.adapter = adapter
            adapter.data = childList
            // 退票费
            tlRefundCharge.textText = PriceFormatter.formatRmbFromInt(self(), model.ticketRefundFee ?: 0)
            // 应退款
            if (mileageRefund) {
                // Null amounts count as 0 in both branches.
                tlShouldRefund.textText = PriceFormatter.formatPriceMileageFromInt(self(), model.shouldRefundSum ?: 0, model.shouldRefundMage ?: 0)
            } else {
                tlShouldRefund.textText = PriceFormatter.formatRmbFromInt(self(), model.shouldRefundSum ?: 0)
            }
            // The height is read only after a layout pass. The listener then removes itself, so
            // the cap is checked once.
            recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // Cap the list height at two thirds of the screen measure
                    if (recyclerView.height > AppUtil.getScreenHeight(activity) / 3 * 2) {
                        // Width -1 is match parent. The screen height is divided before it is
                        // multiplied, so 2400 px gives 2400 / 3 * 2 = 1600 px.
                        recyclerView.layoutParams = LinearLayout.LayoutParams(-1, AppUtil.getScreenHeight(activity) / 3 * 2)
                    }
                }
            })
        }
    }
}
