/*
 * A bottom-sheet dialog lets the user either pick a coupon from a list or enter a promotion code,
 * and reports the choice through two callbacks given to show. show puts the model into the
 * arguments bundle, and setupCouponList reads it back from onBindingCreated to size the sheet and
 * fill the list, before onBindingReady wires the buttons. Code lookups go through the presenter,
 * whose answers return via showError, onCouponCodeLoaded and onCouponCodeChecked. The radio group
 * swaps which pane is visible, and isCouponCodeVisible then steers confirm and cancel toward
 * either the code pane or the list.
 */
package com.talrarix.elder.ticketbook.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import app.common.UserSession
import app.util.AppUtil
import app.util.dpToPxInt
import app.util.TextFormatUtils
import com.talrarix.base.model.common.DialogModel
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseEDialog
import com.talrarix.elder.common.model.ticketbook.ETicketCouponCodeModel
import com.talrarix.elder.common.model.ticketbook.TicketCouponCodeModel
import com.talrarix.elder.common.model.ticketbook.TicketCouponModel
import com.talrarix.elder.databinding.DialogEticketbookCouponcodeBinding
import com.talrarix.elder.dialog.tip.ui.DialogHelper
import com.talrarix.elder.ticketbook.adapter.ECouponAdapter
import com.talrarix.elder.ticketbook.presenter.TCouponcodePresenter
import com.talrarix.elder.ticketbook.ui.ETicketConfirmActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import views.CouponCodeView

/**
 * 优惠券与部分代码兑换页面
 */
class DialogCouponAndCode : BaseEDialog<TCouponcodePresenter, DialogEticketbookCouponcodeBinding>(), CouponCodeView {
    companion object {
        /**
         * 选择优惠券
         *
         * @param activity             host activity
         * @param model                优惠券及代码兑换信息
         * @param onCouponSelected     优惠券选择
         * @param onCouponCodeSelected 优惠代码兑换
         */
        fun show(
            activity: AppCompatActivity,
            model: ETicketCouponCodeModel,
            onCouponSelected: ((couponList: List<TicketCouponModel>, selectedCoupon: TicketCouponModel?) -> Unit)?,
            onCouponCodeSelected: ((codeInfo: TicketCouponCodeModel) -> Unit)?,
        ) {
            // The model travels in the arguments bundle while the two callbacks are kept as plain
            // fields, so both are set here before showIn.
            DialogCouponAndCode().let {
                it.arguments = it.createBundle(model)
                it.onCouponSelected = onCouponSelected
                it.onCouponCodeSelected = onCouponCodeSelected
                it.showIn(activity, DialogCouponAndCode::class.java.simpleName)
            }
        }
    }

    private lateinit var mCouponAdapter: ECouponAdapter

    private var onCouponSelected: ((couponList: List<TicketCouponModel>, selectedCoupon: TicketCouponModel?) -> Unit)? = null

    private var onCouponCodeSelected: ((codeInfo: TicketCouponCodeModel) -> Unit)? = null

    private var bottomSheetBehavior: BottomSheetBehavior<RelativeLayout>? = null

    /**
     * Filled by setupCouponList and applied to the sheet in onBindingCreated; peekHeight below
     * follows the same path.
     */
    private var contentHeight = 0

    private var peekHeight = 0

    /**
     * The branch test for confirmSelection and clickCancelCouponInfo: a visible code pane means
     * the user is working with a promotion code, not the list.
     */
    fun isCouponCodeVisible(): Boolean = binding.layoutCouponCode.visibility == View.VISIBLE

    /**
     * 兑券异常
     */
    override fun showError(errorMsg: String) {
        binding.layoutCouponCode.showError(errorMsg)
    }

    /**
     * 兑券结果
     */
    override fun onCouponCodeChecked(model: TicketCouponCodeModel?) {
        // The "1" flag stores the checked result in the code view; the dismiss that follows can
        // then forward it through hasClickType.
        binding.layoutCouponCode.setCouponInfo(model, "1")
        dismiss()
    }

    /**
     * 兑券前优惠查询
     */
    override fun onCouponCodeLoaded(model: TicketCouponCodeModel?) {
        model?.let { binding.layoutCouponCode.showCouponInfo(it) }
    }

    /**
     * Heights use 130dp per item and 60dp for the header. With two coupons or fewer, content and
     * peek are both 3*130+60 = 450dp, so the sheet opens fully; with ten coupons the content is
     * 10*130+60 = 1360dp, capped at the screen height minus the top bar and 90dp, while the peek
     * stays 450dp.
     */
    private fun setupCouponList(binding: DialogEticketbookCouponcodeBinding) {
        val itemHeight = binding.dpToPxInt(130).toInt()
        val headerHeight = binding.dpToPxInt(60).toInt()
        val spaceHeight = binding.dpToPxInt(90).toInt()
        val couponInfo = requireArguments().getSerializable("couponInfo") as ETicketCouponCodeModel
        val couponList: List<TicketCouponModel>? = couponInfo.couponList
        if (couponList != null && couponList.size <= 2) {
            contentHeight = itemHeight * 3 + headerHeight
            peekHeight = contentHeight
        } else {
            contentHeight = (AppUtil.getScreenHeight(hostActivity) - AppUtil.getTopBarHeight() - spaceHeight).coerceAtMost(itemHeight * couponList!!.size + headerHeight)
            peekHeight = itemHeight * 3 + headerHeight
        }
        // The adapter's third argument enables the confirm button whenever the adapter calls it.
        mCouponAdapter = ECouponAdapter(couponList, couponInfo.isShowOnceView, {
            binding.tvCouponDialogConfirm.isEnabled = true
        })
        if (couponList.isNullOrEmpty()) {
            mCouponAdapter.setEmptyView(R.layout.layout_eempty_coupon, binding.recyclerView.parent as ViewGroup)
        }
        DividerItemDecoration(hostActivity, DividerItemDecoration.VERTICAL).apply {
            setDrawable(ContextCompat.getDrawable(hostActivity, R.drawable.drawable_trans_decoration)!!)
        }.let { binding.recyclerView.addItemDecoration(it) }
        binding.recyclerView.adapter = mCouponAdapter
        binding.layoutCouponCode.let {
            // A submit request fetches code details with an empty code string; otherwise the
            // view's model goes straight to the code callback. The second listener toggles the
            // confirm button.
            it.setListeners({ is_submit, couponCodeModel ->
                if (is_submit) {
                    // The host is cast to ETicketConfirmActivity, so this dialog must be shown
                    // from that activity.
                    presenterInstance.fetchCouponCodeDetail((hostActivity as ETicketConfirmActivity).buildPccParams(""))
                } else {
                    onCouponCodeSelected?.invoke(couponCodeModel)
                }
            }, {
                binding.tvCouponDialogConfirm.isEnabled = it
            })
        }
        binding.layoutCouponCode.setCouponCode(couponInfo.pcCode)
        // The listener is set before rbCouponCode is checked, so a preset code switches to the
        // code pane through onCouponTypeChanged.
        binding.rgCouponType.setOnCheckedChangeListener { group, checkedId ->
            onCouponTypeChanged(group, checkedId)
        }
        if (!couponInfo.pcCode.isNullOrEmpty()) {
            binding.rbCouponCode.isChecked = true
        }
    }

    private fun onCouponTypeChanged(group: RadioGroup, checkedId: Int) {
        // Any id other than the coupon button shows the code input.
        if (checkedId == R.id.rb_coupon) {
            showCouponList()
        } else {
            showCouponCodeInput()
        }
    }

    private fun createBundle(model: ETicketCouponCodeModel) = Bundle().apply {
        putSerializable("couponInfo", model)
    }

    private fun onConfirmClicked() {
        confirmSelection()
    }

    private fun showCouponCodeInput() {
        binding.recyclerView.visibility = View.GONE
        binding.layoutCouponCode.visibility = View.VISIBLE
        binding.ivHelpTipCode.visibility = View.VISIBLE
        // The lost-code tip appears only for a logged-in user; showCouponList clears it again.
        if (UserSession.isLoggedIn()) {
            binding.tvCouponcodeTip.setText(R.string.string_couponcode_lost)
        }
    }

    private fun showCouponList() {
        binding.recyclerView.visibility = View.VISIBLE
        binding.layoutCouponCode.visibility = View.GONE
        binding.ivHelpTipCode.visibility = View.GONE
        binding.tvCouponcodeTip.text = ""
    }

    private fun onCancelClicked() {
        clickCancelCouponInfo()
    }

    private fun clickCancelCouponInfo() {
        if (isCouponCodeVisible()) {
            // The "0" flag clears the stored code info before closing.
            binding.layoutCouponCode.setCouponInfo(null, "0")
            dismiss()
        } else {
            mCouponAdapter.clearSelect()
            // Reports an empty list and no coupon, then waits 200ms before dismissing; running on
            // lifecycleScope ties the wait to the dialog's lifecycle.
            lifecycleScope.launch {
                onCouponSelected?.invoke(ArrayList(), null)
                delay(200)
                dismiss()
            }
        }
    }

    private fun confirmSelection() {
        if (isCouponCodeVisible()) {
            submitCouponCode()
        } else {
            val data = mCouponAdapter.data
            // A negative position means nothing is selected, so the dialog closes without calling
            // the coupon callback.
            if (mCouponAdapter.getSelectedPosition() >= 0) {
                onCouponSelected?.invoke(data, data[mCouponAdapter.getSelectedPosition()])
            }
            dismiss()
        }
    }

    private fun submitCouponCode() {
        // The dialog stays open here; onCouponCodeChecked dismisses it on success and showError
        // leaves it open with the message.
        presenterInstance.queryCouponCode((hostActivity as ETicketConfirmActivity).buildPccParams(binding.layoutCouponCode.getCouponCode()))
    }

    /**
     * Clears the selection without calling the coupon callback, unlike cancel.
     */
    private fun onRootClicked() {
        mCouponAdapter.clearSelect()
        dismiss()
    }

    private fun onCloseDialogClicked() {
        mCouponAdapter.clearSelect()
        dismiss()
    }

    private fun showPromotionCodeHelp() {
        val content = getString(R.string.cuxiao_gongxiang_no_use)
        val positiveButton = getString(R.string.string_i_know)
        val title = getString(R.string.promotion_code)
        DialogHelper.show(hostActivity, DialogModel(content, title, positiveButton))
    }

    override fun DialogEticketbookCouponcodeBinding.onBindingCreated() {
        setupCouponList(this)
        // The window is pinned to the bottom so the sheet rises from the screen edge.
        window!!.setGravity(Gravity.BOTTOM)
        bottomSheetBehavior = BottomSheetBehavior.from(rlBottomSheet)
        // Applies the heights setupCouponList has just computed, so that call must come first.
        bottomSheetBehavior!!.peekHeight = peekHeight
        rlBottomSheet.layoutParams.height = contentHeight
    }

    override fun DialogEticketbookCouponcodeBinding.onBindingReady() {
        // Relies on bottomSheetBehavior being set in onBindingCreated.
        bottomSheetBehavior!!.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // keep the sheet from being hidden by a swipe
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
        })
        // A tap on the root clears the selection and closes, the same as the close icon.
        layoutRoot.setOnClickListener { onRootClicked() }
        ivCloseDialog.setOnClickListener { onCloseDialogClicked() }
        tvCouponDialogConfirm.setOnClickListener { onConfirmClicked() }
        tvCouponDialogCancel.setOnClickListener { onCancelClicked() }
        ivHelpTipCode.setOnClickListener { showPromotionCodeHelp() }
    }

    override fun dismiss() {
        // Hides the keyboard, which the code input may have opened.
        TextFormatUtils.hideSoftInput(binding.layoutCouponCode)
        // Runs on every close path, so a code selection held in the view reaches the code callback
        // even when the dialog is closed by the root tap or the close icon.
        if (binding.layoutCouponCode.hasClickType()) {
            binding.layoutCouponCode.getCouponSelectInfo()?.let { onCouponCodeSelected?.invoke(it) }
        }
        super.dismiss()
    }

}
