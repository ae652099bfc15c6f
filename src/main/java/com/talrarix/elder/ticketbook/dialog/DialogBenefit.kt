/*
 * Shows benefit cards from the serialized "benefitInfo" argument in a bottom sheet whose peek and
 * full heights depend on how many cards there are. Inside onBindingCreated, initContent must run
 * before setupBottomSheet because the sheet reads the heights it computes. onBindingReady
 * dereferences the behavior that setupBottomSheet creates. A tapped card either reports at once or
 * opens the coupon dialog, whose result goes through applyCoupons. Every path reports through
 * resultCallback if one is set, then dismisses.
 */
package com.talrarix.elder.ticketbook.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.talrarix.elder.base.BaseEDialog
import com.talrarix.elder.common.model.ticketbook.BenefitCardModel
import com.talrarix.elder.common.model.ticketbook.ETicketBenefitModel
import com.talrarix.elder.common.model.ticketbook.ETicketCouponCodeModel
import com.talrarix.elder.common.model.ticketbook.TicketCouponModel
import com.talrarix.elder.common.presenter.CommonPresenter
import com.talrarix.elder.databinding.DialogEticketbookBenefitBinding
import com.talrarix.elder.ticketbook.adapter.EBenefitAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.util.AppUtil
import app.util.dpToPxInt as dpToPx

class DialogBenefit :
    BaseEDialog<CommonPresenter, DialogEticketbookBenefitBinding>() {
    override fun DialogEticketbookBenefitBinding.onBindingCreated() {
        initContent(this)
        setupBottomSheet(this)
    }

    override fun DialogEticketbookBenefitBinding.onBindingReady() {
        bottomSheetBehavior!!.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Dragging the sheet away collapses it instead of hiding it
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
        })
        // The tapped index is stored first because applyCoupons reads it later, after the coupon
        // dialog returns.
        mBenefitAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, _: View?, position: Int ->
            selectedPosition = position
            val benefitCard = adapter.getItem(position) as BenefitCardModel
            // A card that needs authorisation reports index -1 with an empty coupon. This tells
            // the caller that no card was chosen.
            if (benefitCard.isNeedAuth()) {
                if (resultCallback != null) {
                    resultCallback!!(mBenefitAdapter.data, -1, TicketCouponModel())
                }
                dismiss()
            } else if (benefitCard.isOnlyCard()) {
                if (resultCallback != null) {
                    resultCallback!!(mBenefitAdapter.data, selectedPosition, TicketCouponModel())
                }
                dismiss()
            } else {
                // The argument is read again here only for isShowOnceView, which the coupon dialog
                // needs.
                val data =
                    requireArguments().getSerializable("benefitInfo") as ETicketBenefitModel

                DialogCoupon.show(hostActivity, ETicketCouponCodeModel(
                    benefitCard.couponList ?: ArrayList(),
                    isShowOnceView = data.isShowOnceView
                )) { coupons: List<TicketCouponModel>, model: TicketCouponModel? ->
                    applyCoupons(coupons, model)
                }
            }
        }
        // Closing by the icon or by the outer area dismisses without calling resultCallback.
        ivCloseDialog.setOnClickListener { view: View? ->
            dismiss()
        }

        layoutRoot.setOnClickListener { view: View? ->
            dismiss()
        }
    }

    private var selectedPosition = 0
    private lateinit var mBenefitAdapter: EBenefitAdapter
    private var peekHeight: Int = 0
    private var expandedHeight: Int = 0

    private fun initContent(binding: DialogEticketbookBenefitBinding) {
        // With a density of 1, itemH is 130 and sideH is 60, so the peek height is 130 * 2.5 + 60
        // = 385, two and a half cards plus margins.
        val itemH = binding.dpToPx(130).toInt()
        val sideH = binding.dpToPx(60).toInt()
        val data =
            requireArguments().getSerializable("benefitInfo") as ETicketBenefitModel
        val allCoupons = data.couponList
        // With two cards or fewer, the sheet never grows past its peek height. Otherwise, five
        // cards ask for 5 * 130 + 60 = 710, capped at the screen height minus the top bar.
        if (allCoupons != null && allCoupons.size <= 2) {
            this.peekHeight = (itemH * 2.5 + sideH).toInt()
            this.expandedHeight = this.peekHeight
        } else {
            val contentHeight =
                AppUtil.getScreenHeight(hostActivity) - AppUtil.getTopBarHeight()
            this.expandedHeight = contentHeight.coerceAtMost(
                itemH * allCoupons!!.size + sideH
            )
            this.peekHeight = (itemH * 2.5 + sideH).toInt()
        }
        this.mBenefitAdapter = EBenefitAdapter(allCoupons)
        binding.recyclerView.adapter = this.mBenefitAdapter
    }

    private var bottomSheetBehavior: BottomSheetBehavior<RelativeLayout>? = null
    private fun setupBottomSheet(binding: DialogEticketbookBenefitBinding) {
        // Keeps the dialog window anchored to the bottom of the screen.
        this.window!!.setGravity(Gravity.BOTTOM)

        this.bottomSheetBehavior = BottomSheetBehavior.from(binding.rlBottomSheet)
        this.bottomSheetBehavior!!.setPeekHeight(this.peekHeight)
        // The fixed layout height is the fully expanded height; the behavior only controls how
        // much of it peeks.
        val param = binding.rlBottomSheet.layoutParams as CoordinatorLayout.LayoutParams
        param.height = this.expandedHeight
    }

    /**
     * Receives the whole card list, the chosen index or -1, and the chosen coupon, which may be
     * null. It is set only by open and is not kept in the arguments Bundle.
     */
    private var resultCallback: ((
        List<BenefitCardModel>,
        Int,
        TicketCouponModel?
    ) -> Unit)? = null

    private fun applyCoupons(list: List<TicketCouponModel>?, model: TicketCouponModel?) {
        // Null or empty coupons reset the index to -1. Then no card gets the list, and the loop
        // below clears every card's coupons.
        if (list == null || list.isEmpty()) {
            this.selectedPosition = -1
        }
        val currentData: MutableList<BenefitCardModel> = mBenefitAdapter.data
        // For example, with three cards and index 1, card 1 takes the new list, and every coupon
        // of cards 0 and 2 gets an empty isSelected.
        if (this.selectedPosition >= 0) {
            currentData[this.selectedPosition].couponList = list
        }

        // Clear the coupon selection of every other card
        for (i in currentData.indices) {
            if (i != this.selectedPosition) {
                val item = currentData[i]
                if (item.couponList == null) {
                    continue
                }

                for (it in item.couponList!!) {
                    it.isSelected = ""
                }
            }
        }

        if (this.resultCallback != null) {
            this.resultCallback!!(currentData, selectedPosition, model)
        }
        this.dismiss()
    }

    /**
     * The key must match the one initContent and the item-click handler read back.
     */
    private fun createArguments(model: ETicketBenefitModel): Bundle {
        val arguments = Bundle()
        arguments.putSerializable("benefitInfo", model)
        return arguments
    }

    companion object BenefitLauncher {
        fun open(
            activity: AppCompatActivity,
            model: ETicketBenefitModel,
            onSelected: ((
                List<BenefitCardModel>,
                Int,
                TicketCouponModel?
            ) -> Unit)?
        ) {
            // The arguments and callback are attached before showIn, and the class's simple name
            // serves as the dialog tag.
            val dialog = DialogBenefit()
            dialog.setArguments(dialog.createArguments(model))
            dialog.resultCallback = onSelected
            dialog.showIn(activity, DialogBenefit::class.java.simpleName)
        }
    }
}
