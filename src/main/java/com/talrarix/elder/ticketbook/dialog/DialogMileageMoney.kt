/*
 * A bottom-sheet dialog lets the user choose how many miles to put toward the fare on the ticket
 * confirmation page. It turns the chosen miles into a cash deduction and reports both back through
 * a callback. The model passes in through the fragment arguments, and the host activity supplies
 * the fare list, passenger count and one-way or round-trip flag. The seek bar counts whole steps,
 * and the minus and plus buttons move it one step at a time. Its listener keeps the selected step,
 * the deduction text and the confirm button in sync, and dismiss passes the final step on.
 */
package com.talrarix.elder.ticketbook.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import app.common.UserSession
import app.util.LocaleHelper
import app.util.TextFormatUtils
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEDialog
import com.talrarix.elder.common.model.ticketbook.EMileageMoneyModel
import com.talrarix.elder.common.model.ticketbook.MileageMoneyBundleModel
import com.talrarix.elder.common.model.web.WebViewEModel
import com.talrarix.elder.common.presenter.CommonPresenter
import com.talrarix.elder.databinding.DialogEticketMileageMoneyBinding
import com.talrarix.elder.ticketbook.ui.ETicketConfirmActivity
import com.talrarix.elder.unility.web.ui.EWebViewActivity
import java.math.BigDecimal

class DialogMileageMoney : BaseEDialog<CommonPresenter, DialogEticketMileageMoneyBinding>() {

    companion object Launcher {
        fun show(
            activity: AppCompatActivity,
            model: MileageMoneyBundleModel,
            listener: ((mileage: Int, deduction: Int) -> Unit)?
        ) {
            // Hides any open keyboard first. The model goes into the arguments Bundle, and the
            // callback is kept in a field.
            TextFormatUtils.hideKeyboard(activity)
            DialogMileageMoney().also {
                it.arguments = it.buildArguments(model)
                it.selectionListener = listener
            }.showIn(activity, DialogMileageMoney::class.java.simpleName)
        }
    }

    /**
     * Gets (selected steps, deduction). It is called only from dismiss after confirm or cancel.
     */
    private var selectionListener: ((Int, Int) -> Unit)? = null

    private lateinit var mTicketMileageMoneyModel: EMileageMoneyModel

    /**
     * Counts seek bar steps, not miles. It is kept in step with the bar's progress by the change
     * listener and the minus and plus buttons.
     */
    private var selectedMileage = 0

    private val mileageUnit = 100

    /**
     * Is empty until a button sets it: "1" means confirm and "0" means cancel. Close and outside
     * taps leave it empty, so the callback is skipped.
     */
    private var confirmResult = ""

    private fun buildArguments(model: MileageMoneyBundleModel): Bundle {
        return Bundle().also { it.putSerializable("mileageMoneyInfo", model) }
    }

    override fun DialogEticketMileageMoneyBinding.onBindingCreated() {
        window!!.setGravity(Gravity.BOTTOM)
        windowAnimation = R.style.DialogBaseAnimation
        val data = requireArguments().getSerializable("mileageMoneyInfo") as MileageMoneyBundleModel
        this@DialogMileageMoney.mTicketMileageMoneyModel = data.ticketMileageMoneyModel
        // A stored step of 0 starts the bar at 1. The seek bar keeps progress within its max, so a
        // max of 0 still shows 0.
        val selected = data.memberMileageProcess.let { if (it == 0) 1 else it }
        initSeekBar(binding)
        binding.seekbarMileage.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                selectedMileage = progress
                val deduction = calcDeduction(progress)
                binding.tvMileageTitleNumber.text = "${getString(R.string.mileage_deduction)} ${getString(R.string.string_rmb)}$deduction"
                // Confirm is enabled only when at least one step is chosen.
                binding.tvCouponDialogConfirm.isEnabled = progress >= 1
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        // This is set after the listener is attached, so that the title and confirm button
        // refresh. initSeekBar set progress 0 before any listener existed.
        binding.seekbarMileage.progress = selected
    }

    // Each seek bar step stands for mileageUnit miles per passenger and trip
    private fun initSeekBar(binding: DialogEticketMileageMoneyBinding) {
        // Requires the host to be ETicketConfirmActivity. This cast sits outside the try.
        val confirmPage = (hostActivity as ETicketConfirmActivity)
        val passengerRate = if (confirmPage.ticketModel.isSingle) 1 else 2
        val minBaseFare = getMinBaseFare()
        try {
            val info = UserSession.getCurrentUser()
            val totalPercent = passengerRate * confirmPage.adultCount
            val maxMileage = totalPercent * mileageUnit

            // If either rate is null, the empty string makes BigDecimal throw
            // NumberFormatException. The catch block then empties the seek bar.
            val cashPercent = BigDecimal(mTicketMileageMoneyModel.cashPercent?.toString() ?: "")
            val ratioMileage = BigDecimal(mTicketMileageMoneyModel.ratioMileage?.toString() ?: "")
            val cash = BigDecimal(minBaseFare * totalPercent).multiply(cashPercent)
            // Miles cap = lowest fare × seats × cashPercent ÷ ratioMileage. For example, a round
            // trip with 2 adults gives 4 seats. A fare of 1000 and cashPercent 0.5 give 2000 cash,
            // and a ratioMileage of 0.1 gives 20000 miles.
            val mileage = cash.divide(ratioMileage, 6).toLong()

            // A null or empty balance counts as 0 miles.
            val totalMileage = info?.mileage.let { if (it.isNullOrEmpty()) "0" else it }.toLong()
            val availableMileage = if (totalMileage < mileage) totalMileage else mileage
            // Rounds down to a whole number of steps. With 12345 miles available and a step of
            // 400, max is 12000 and the bar gets 30 steps.
            val max = availableMileage / maxMileage * maxMileage
            binding.seekbarMileage.setMemberMileage(maxMileage)
            binding.seekbarMileage.max = (max / maxMileage).toInt()
            val deduction = calcDeduction(binding.seekbarMileage.max)
            binding.tvMileageMost.text = getString(R.string.string_order_most_mileage, max.toString())
            binding.tvMileageTitleNumber.text = getString(R.string.mileage_deduction) + getString(R.string.string_rmb) + deduction
            binding.seekbarMileage.progress = 0
        } catch (e: Exception) {
            binding.seekbarMileage.max = 0
            binding.seekbarMileage.progress = 0
            binding.tvMileageMost.text = getString(R.string.string_order_most_mileage, "0")
        }
    }

    private fun getMinBaseFare(): Int {
        var minimum = 0
        try {
            val priceModel = (hostActivity as ETicketConfirmActivity).priceModel!!
            val flightFareList = priceModel.flightFareList
            var lowest = 0
            if (!flightFareList.isNullOrEmpty()) {
                for (i in flightFareList) {
                    val fare = i.baseFareAmount.let { if (it.isNullOrEmpty()) "0" else it }.toInt()
                    // Treats 0 as "not set yet", so the loop keeps the smallest fare seen. Null or
                    // empty amounts are read as 0.
                    if (lowest == 0 || lowest >= fare) lowest = fare
                }
            }
            val deduction = 0.0
            minimum = (lowest - deduction).toInt()
        } catch (e: Exception) {
        }
        // Both a failure and a non-positive result give 0, which makes the miles cap 0.
        return if (minimum > 0) minimum else 0
    }

    override fun DialogEticketMileageMoneyBinding.onBindingReady() {
        binding.ivCloseDialog.setOnClickListener { onCloseClick(it) }
        binding.viewMatchParent.setOnClickListener { onOutsideClick(it) }
        binding.ivHelpTip.setOnClickListener { onHelpClick(it) }
        binding.ivMileageMin.setOnClickListener { onMinusClick(binding, it) }
        binding.ivMileageAdd.setOnClickListener { onPlusClick(binding, it) }
        binding.tvCouponDialogConfirm.setOnClickListener { onConfirmClick(it) }
        binding.tvCouponDialogCancel.setOnClickListener { onCancelClick(it) }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onOutsideClick(view: View) {
        dismiss()
    }

    private fun onHelpClick(view: View) {
        val urlName = getString(R.string.offsetting_ticket_price)
        val url = "https://m.carrier.example/ac/c/invoke/xjlc@pg"
        val model = WebViewEModel(
            url = url + LocaleHelper.getLocaleSuffix(),
            title = urlName
        )
        EWebViewActivity.start(hostActivity, model)
    }

    private fun onMinusClick(binding: DialogEticketMileageMoneyBinding, view: View) {
        if (selectedMileage > 0) {
            // Pre-decrement updates the field before it sets progress. The listener then writes
            // the same value back.
            binding.seekbarMileage.progress = --selectedMileage
        }
    }

    // Converts seek bar steps into the cash deduction, rounded down per passenger and trip
    private fun calcDeduction(progress: Int): Int {
        val confirmPage = hostActivity as ETicketConfirmActivity
        val passengerRate = if (confirmPage.ticketModel.isSingle) 1 else 2
        val passengerTotal = confirmPage.adultCount
        val ratioMileage = BigDecimal(mTicketMileageMoneyModel.ratioMileage?.toString() ?: "")
        // Same example: 30 steps × 2 adults × 100 × 2 trips gives 12000 miles. Multiplied by a
        // ratioMileage of 0.1, this gives 1200 cash. Dividing by 2 and again by 2 gives 300, which
        // becomes 1200 once multiplied back.
        val totalMileage = BigDecimal(progress * passengerTotal * mileageUnit * passengerRate)
        val totalCash = ratioMileage.multiply(totalMileage)
        return totalCash.divide(BigDecimal(passengerTotal), 6)
            .divide(BigDecimal(passengerRate), 6)
            .toInt() * passengerTotal * passengerRate
    }

    private fun onPlusClick(binding: DialogEticketMileageMoneyBinding, view: View) {
        if (selectedMileage < binding.seekbarMileage.max) {
            // Stops at the bar's max, so the step never goes past the cap set in initSeekBar.
            binding.seekbarMileage.progress = ++selectedMileage
        }
    }

    private fun onConfirmClick(view: View) {
        confirmResult = "1"
        dismiss()
    }

    private fun onCancelClick(view: View) {
        confirmResult = "0"
        dismiss()
    }

    override fun dismiss() {
        if (null != selectionListener) {
            if (confirmResult.isNotEmpty()) {
                if ("0" == confirmResult) selectedMileage = 0
                // Cancel resets to 0 steps, so the callback gets (0, 0). Confirm sends the current
                // step and its deduction.
                selectionListener?.invoke(selectedMileage, calcDeduction(selectedMileage))
            }
        }
        super.dismiss()
    }
}
