/*
 * Shows a bottom-anchored dialog that breaks an order's price into fare and tax rows per passenger
 * group, discount rows and a payment note. The companion show puts the fee model into the
 * arguments Bundle and keeps the confirm callback in a field. onBindingCreated reads the model
 * back and fills excludedTaxTypes. It then splits passengers into fee-paying and fee-exempt counts
 * and adds one price view for each non-empty group, built by buildTicketDetail. Member cuts,
 * activities and a chosen coupon share one coupon container, inflated only when at least one of
 * them exists.
 */
package com.talrarix.elder.ticketbook.dialog

import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEDialog
import com.talrarix.elder.common.model.ticketbook.ETicketFeeDetailModel
import com.talrarix.elder.common.model.ticketbook.TicketEDetailModel
import com.talrarix.elder.common.model.ticketbook.TicketPersonEModel
import com.talrarix.elder.common.presenter.CommonPresenter
import com.talrarix.elder.databinding.DialogEticketfeeDetailBinding
import java.math.BigDecimal
import app.ticket.ui.TicketViewBinder

class DialogFeeDetail : BaseEDialog<CommonPresenter, DialogEticketfeeDetailBinding>() {

    /**
     * Tax types left out of taxTotal and otherTotal. It is filled in onBindingCreated before
     * either buildTicketDetail call, so both price rows see the same exclusions.
     */
    private val excludedTaxTypes = ArrayList<String>()
    /**
     * Set only by show and kept as a field rather than in the arguments Bundle; run by
     * onConfirmClick.
     */
    private var confirmCallback: (() -> Unit)? = null

    companion object {
        fun show(
            activity: AppCompatActivity,
            models: ETicketFeeDetailModel,
            callback: (() -> Unit)?
        ) {
            DialogFeeDetail().apply {
                arguments = packFeeDetail(models)
                confirmCallback = callback
            }.showIn(activity, DialogFeeDetail::class.java.simpleName)
        }
    }

    private fun packFeeDetail(model: ETicketFeeDetailModel): Bundle {
        return Bundle().apply { putSerializable("feeDetailInfo", model) }
    }

    /**
     * fareTotal is baseAmount plus the model's fare for personType. Each tax not skipped by
     * isNotCountFee is added unless its type is excluded, and basePrice is fareTotal minus
     * taxTotal. Example: baseAmount 100, fare 900, taxes CN 50, YQ 30 and an excluded type at 20
     * give fareTotal 1000, taxTotal 80, basePrice 920, and with over set cn 50, yq 30, other 0.
     */
    private fun buildTicketDetail(
        model: TicketPersonEModel,
        over: Boolean,
        passengerCount: Int,
        baseAmount: Int,
        personType: Int,
    ): TicketEDetailModel {
        val fareTotal = baseAmount + model.getTotalFareAmount(0.0, personType)
        var taxTotal = 0
        var cnTotal = 0
        var yqTotal = 0
        var otherTotal = 0

        model.taxesFeesList?.takeIf { it.isNotEmpty() }?.forEach { bean ->
            if (bean.isNotCountFee(personType)) return@forEach

            val taxFeeType = bean.taxFeeType.orEmpty()
            val price = bean.getTaxFeePrice(personType).toInt()
            if (!excludedTaxTypes.contains(taxFeeType)) {
                taxTotal += price
            }
            // Split the taxes by type only for the "over" booking breakdown
            if (over) {
                // CN and YQ go to their own totals even when listed in excludedTaxTypes; only the
                // fallback branch checks exclusion.
                when {
                    "CN" == taxFeeType -> cnTotal += price
                    "YQ" == taxFeeType -> yqTotal += price
                    !excludedTaxTypes.contains(taxFeeType) -> otherTotal += price
                }
            }
        }

        val basePrice = fareTotal - taxTotal
        return TicketEDetailModel(
            passengerCount,
            fareTotal,
            basePrice,
            taxTotal,
            over,
            cnTotal,
            otherTotal,
            yqTotal,
            personType
        )
    }

    /**
     * Returns false for a null model or a null or empty tax list, so in that case no passenger is
     * counted as fee-exempt.
     */
    private fun hasNonCountedFee(model: TicketPersonEModel?): Boolean {
        val taxes = model?.taxesFeesList
        if (taxes.isNullOrEmpty()) return false
        return taxes.any { it.isHaveNotCountFee }
    }

    override fun DialogEticketfeeDetailBinding.onBindingReady() {
        ivCloseDialog.setOnClickListener(::onCloseClick)
        tvSeeDetail.setOnClickListener(::onSeeDetailClick)
        viewMatchParent.setOnClickListener(::onOutsideClick)
        tvPayConfirm.setOnClickListener(::onConfirmClick)
    }

    private fun onCloseClick(view: View) = dismiss()

    private fun onSeeDetailClick(view: View) = dismiss()

    private fun onOutsideClick(view: View) = dismiss()

    private fun onConfirmClick(view: View) {
        confirmCallback?.invoke()
        dismiss()
    }

    override fun DialogEticketfeeDetailBinding.onBindingCreated() {
        window!!.setGravity(Gravity.BOTTOM)
        windowAnimation = R.style.DialogBaseAnimation

        // Reads under the same "feeDetailInfo" key that packFeeDetail writes.
        val model = requireArguments().getSerializable("feeDetailInfo") as ETicketFeeDetailModel

        val over = model.ticketBookModel.isOver()
        val selectCouponName = model.selectCouponName
        val selectCouponMoney = model.selectCouponMoney
        val payShowInfo = model.payShowInfo
        val ticketPriceModel = model.ticketPriceModel
        val memberCutModels = model.memberCutModels
        val passengers = model.passengers
        val activityList = ticketPriceModel.activityList
        val size = passengers.size

        ticketPriceModel.ticketTax?.takeIf { it.isNotEmpty() }?.let {
            excludedTaxTypes.addAll(it)
        }

        // adt may be null here, since hasNonCountedFee accepts null; it is unwrapped with !! only
        // inside the group branches below.
        val tripList = ticketPriceModel.tripList!!
        val adt = tripList.getADT()
        val hasNonCounted = hasNonCountedFee(adt)
        // Passengers within the fee-exempt age are priced separately
        var freeCount = 0
        // Counts passengers whose age from getFreeFeeAge passes isAdtBoy, only when the adult
        // fares carry a non-counted fee. Example: 3 passengers with one passing gives freeCount 1
        // and numberWithFee 2.
        passengers.forEach { passenger ->
            if (hasNonCounted && TicketPersonEModel.TaxesFeesListBean.isAdtBoy(
                    tripList.getFreeFeeAge(
                        passenger.birthday
                    )
                )
            ) {
                freeCount++
            }
        }

        val totalPrice = ticketPriceModel.totalPriceAmount_zjprice
        // A null or empty total becomes "0" because BigDecimal throws on an empty string.
        val priceAmount = if (totalPrice.isNullOrEmpty()) "0" else totalPrice
        val totalPriceDecimal = BigDecimal(priceAmount)
        val numberWithFee = size - freeCount

        if (numberWithFee >= 1) {
            // Both groups use the adult model and the same baseAmount; they differ only in
            // personType (0 here, 14 below) and passenger count. toInt drops the fraction, so
            // 1234.50 becomes 1234.
            val detailModel = buildTicketDetail(adt!!, over, numberWithFee, totalPriceDecimal.toInt(), 0)
            val priceDetailView = View.inflate(hostActivity, R.layout.layout_eticket_priceinfo, null)
            TicketViewBinder.bindPriceDetail(priceDetailView, detailModel, over)
            llTicketInfo.addView(priceDetailView)
        }
        if (freeCount >= 1) {
            val detailModel = buildTicketDetail(adt!!, over, freeCount, totalPriceDecimal.toInt(), 14)
            val priceDetailView = View.inflate(hostActivity, R.layout.layout_eticket_priceinfo, null)
            TicketViewBinder.bindPriceDetail(priceDetailView, detailModel, over)
            llTicketInfo.addView(priceDetailView)
        }

        val hasActivity = !activityList.isNullOrEmpty()
        val hasMemberCut = !memberCutModels.isNullOrEmpty()
        // A chosen coupon counts only when both its name and its money are non-empty, matching the
        // check before its row is added below.
        val couponContainer: LinearLayout? =
            if (hasActivity || hasMemberCut || (selectCouponName.isNullOrEmpty().not() && selectCouponMoney.isNullOrEmpty().not())) {
                val couponView = View.inflate(hostActivity, R.layout.layout_eticket_coupondetail, null)
                val container = couponView.findViewById<LinearLayout>(R.id.ll_coupon_info)
                llTicketInfo.addView(couponView)
                container
            } else null

        memberCutModels?.takeIf { it.isNotEmpty() }?.forEach { cutModel ->
            val ecouponView = View.inflate(hostActivity, R.layout.layout_ecoupon_info, null)
            // Each member cut gets its own row, with its price shown as a minus sign, the currency
            // string and the amount.
            TicketViewBinder.setCouponInfo(ecouponView, cutModel.title ?: "", "-${getString(R.string.string_rmb)}${cutModel.price}")
            couponContainer?.addView(ecouponView)
        }

        activityList?.takeIf { it.isNotEmpty() }?.let { list ->
            val nameBuilder = StringBuffer()
            val priceBuilder = StringBuffer()
            list.forEach { activity ->
                val activityAmount = BigDecimal(activity.price).multiply(BigDecimal(size))
                nameBuilder.append("${activity.name}\n")
                priceBuilder.append("-${getString(R.string.string_rmb)}$activityAmount<br>")
            }
            // All activities share a single row; names are separated by newlines and prices by
            // <br>.
            val ecouponView = View.inflate(hostActivity, R.layout.layout_ecoupon_info, null)
            TicketViewBinder.setCouponInfo(ecouponView, nameBuilder.toString(), priceBuilder.toString())
            couponContainer?.addView(ecouponView)
        }

        if (!selectCouponName.isNullOrEmpty() && !selectCouponMoney.isNullOrEmpty()) {
            val ecouponView = View.inflate(hostActivity, R.layout.layout_ecoupon_info, null)
            TicketViewBinder.setCouponInfo(ecouponView, selectCouponName, selectCouponMoney)
            couponContainer?.addView(ecouponView)
        }

        // payShowInfo is rendered as HTML, so its markup becomes styled text.
        tvPayInfo.text = Html.fromHtml(payShowInfo)
    }

}
