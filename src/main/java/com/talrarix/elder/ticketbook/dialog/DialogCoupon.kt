/*
 * Shows a bottom-sheet dialog that lists electronic ticket-book coupons and lets the user pick
 * one. The companion show stores the coupon model as a serializable argument and keeps the
 * listener, then shows the dialog. onBindingCreated reads that argument to build the adapter and
 * work out the sheet heights, and only then applies them to the sheet. onBindingReady wires the
 * buttons: confirm passes the whole list and the selected coupon to the listener, cancel passes an
 * empty list and null, and closing clears the selection without calling the listener.
 */
package com.talrarix.elder.ticketbook.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEDialog
import com.talrarix.elder.common.model.ticketbook.ETicketCouponCodeModel
import com.talrarix.elder.common.model.ticketbook.TicketCouponModel
import com.talrarix.elder.common.presenter.CommonPresenter
import com.talrarix.elder.databinding.DialogEticketbookCouponBinding
import com.talrarix.elder.ticketbook.adapter.ECouponAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util.dpToPxInt
import app.util.AppUtil
import kotlin.math.min

/**
 * Description:电子票簿选择优惠券弹窗
 *
 */
class DialogCoupon : BaseEDialog<CommonPresenter, DialogEticketbookCouponBinding>() {
    private var bottomSheetBehavior: BottomSheetBehavior<RelativeLayout>? = null
    /**
     * Receives the adapter's coupon list with the chosen coupon, or an empty list with null for no
     * coupon; when it is null, the actions just dismiss.
     */
    private var confirmListener: ((List<TicketCouponModel>, TicketCouponModel?) -> Unit)? = null
    private lateinit var mCouponAdapter: ECouponAdapter

    /**
     * 底部抽屉高度
     */
    private var sheetHeight = 0
    /**
     * Collapsed height, which is always three item heights plus the title whatever the coupon
     * count.
     */
    private var peekHeight = 0

    override fun DialogEticketbookCouponBinding.onBindingCreated() {
        // Order matters here: setupRecyclerView computes peekHeight and sheetHeight, and
        // setupBottomSheet then applies them.
        setupRecyclerView(this)
        setupBottomSheet(this)
    }

    override fun DialogEticketbookCouponBinding.onBindingReady() {
        bottomSheetBehavior!!.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Dragging the sheet down to hidden snaps it back to collapsed, so the dialog is
                // closed only through the handlers below.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        // A tap on the root or on the close icon clears the selection and dismisses without
        // notifying the listener.
        layoutRoot.setOnClickListener {
            mCouponAdapter.clearSelect()
            dismiss()
        }
        ivCloseDialog.setOnClickListener {
            mCouponAdapter.clearSelect()
            dismiss()
        }
        tvCouponDialogConfirm.setOnClickListener {
            confirmSelection()
        }
        tvCouponDialogCancel.setOnClickListener {
            clickCancelCouponInfo()
        }
    }

    private fun setupRecyclerView(binding: DialogEticketbookCouponBinding) {
        val itemHeight = binding.dpToPxInt(130).toInt()
        val titleHeight = binding.dpToPxInt(60).toInt()
        val margin = binding.dpToPxInt(90).toInt()

        val model = requireArguments().getSerializable("couponInfo") as ETicketCouponCodeModel
        val data = model.couponList

        // With 130dp items and a 60dp title, two or fewer coupons give 3*130+60 = 450dp for both
        // heights. Five coupons give a 710dp sheet, capped at screen height minus top bar minus
        // 90dp, while the peek stays 450dp.
        if (data != null && data.size <= 2) { // 优惠券不超过2张时按3张的高度显示
            peekHeight = 3.times(itemHeight).plus(titleHeight)
            sheetHeight = peekHeight
        } else {
            sheetHeight = min(AppUtil.getScreenHeight(hostActivity) - AppUtil.getTopBarHeight() - margin, data!!.size * itemHeight + titleHeight)
            peekHeight = 3.times(itemHeight).plus(titleHeight)
        }
        mCouponAdapter = ECouponAdapter(data, model.isShowOnceView) {
            // Confirm is enabled only through this adapter callback, and nothing in this dialog
            // disables it again.
            binding.tvCouponDialogConfirm.isEnabled = true
        }
        if (data.isEmpty())
            mCouponAdapter.setEmptyView(R.layout.layout_eempty_coupon, binding.recyclerView.parent as ViewGroup)
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                hostActivity,
                DividerItemDecoration.VERTICAL
            ).apply {
                setDrawable(ContextCompat.getDrawable(hostActivity, R.drawable.drawable_trans_decoration)!!)
            }
        )

        binding.recyclerView.adapter = mCouponAdapter
    }

    private fun setupBottomSheet(binding: DialogEticketbookCouponBinding) {
        window!!.setGravity(Gravity.BOTTOM)
        bottomSheetBehavior = BottomSheetBehavior.from(binding.rlBottomSheet)
        bottomSheetBehavior!!.peekHeight = peekHeight
        binding.rlBottomSheet.layoutParams.height = sheetHeight
    }

    /**
     * 点击不使用优惠券
     */
    private fun clickCancelCouponInfo() {
        mCouponAdapter.clearSelect()
        lifecycleScope.launch {
            // The listener is called first, and the dialog stays up for another 200 ms before it
            // closes. The coroutine runs in the dialog's lifecycle scope.
            confirmListener?.invoke(ArrayList(), null)
            delay(200)
            dismiss()
        }
    }

    /**
     * 选择优惠券信息
     */
    private fun confirmSelection() {
        val data = mCouponAdapter.data
        // The selected item is read from the adapter's own list at the adapter's selected
        // position.
        val itemData = mCouponAdapter.data[mCouponAdapter.getSelectedPosition()]
        confirmListener?.invoke(data, itemData)
        dismiss()
    }

    private fun buildArguments(model: ETicketCouponCodeModel) = Bundle().apply {
        putSerializable("couponInfo", model)
    }

    companion object {
        fun show(
            activity: AppCompatActivity,
            model: ETicketCouponCodeModel,
            listener: ((List<TicketCouponModel>, TicketCouponModel?) -> Unit)?,
        ) = DialogCoupon()
            .apply {
                // The arguments must be set before showIn, because setupRecyclerView reads
                // "couponInfo" through requireArguments.
                arguments = buildArguments(model)
                confirmListener = listener
            }.showIn(activity, DialogCoupon::class.java.simpleName)
    }
}
