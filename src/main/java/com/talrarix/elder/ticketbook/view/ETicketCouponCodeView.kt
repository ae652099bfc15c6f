/*
 * Coupon-code entry that talks to its host through two callbacks registered with setListeners. One
 * fires when the get-coupon button is clicked; the other fires after each text change and says
 * whether the field has content. The host answers either with a chosen coupon, through
 * setCouponInfo and showCouponInfo, or with an error text, through showError. Focusing the field
 * wipes its text and status line, which also fires the content callback with false. The selected
 * coupon and click type are only stored here for the host to read back.
 */
package com.talrarix.elder.ticketbook.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import app.util.LocaleHelper
import app.util.TextFormatUtils
import com.talrarix.base.view.EditLineBaseView
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseConstraintLayout
import com.talrarix.elder.common.model.ticketbook.TicketCouponCodeModel
import com.talrarix.elder.databinding.LayoutEcouponCodeBinding
import java.math.BigDecimal

/**
 * 优惠券码
 */
class ETicketCouponCodeView(context: Context, attributeSet: AttributeSet?) :
    BaseConstraintLayout<LayoutEcouponCodeBinding>(context, attributeSet) {

    init {
        initEventAndData(binding)
    }

    fun initEventAndData(viewBinding: LayoutEcouponCodeBinding) {

        viewBinding.tvGetCouponCode.setOnClickListener {
            // Always passes true and an empty model; the view holds no coupon data to hand over.
            clickListener?.invoke(true, TicketCouponCodeModel())
        }

        viewBinding.etCouponCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Reports any text at all, including spaces that getCouponCode later strips.
                resultListener?.invoke(s.isNullOrEmpty().not())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        viewBinding.etCouponCode.setOnFocusChangeListener { view, b ->
            if (b) {
                viewBinding.etCouponCode.setText("")
                viewBinding.tvCouponStatus.setText("")
                viewBinding.lineEditTextBottom.setBackgroundColor(EditLineBaseView.EditStatus.FOCUS)
            } else {
                viewBinding.lineEditTextBottom.setBackgroundColor(EditLineBaseView.EditStatus.NO_FOCUS)
            }
        }
    }

    /**
     * Both stay null until setListeners runs, so clicks and edits before then reach no one.
     */
    private var clickListener: ((click: Boolean, info: TicketCouponCodeModel) -> Unit)? = null
    private var resultListener: ((result: Boolean) -> Unit)? = null

    // 保存点击类型
    private var clickType: String = ""

    /**
     * Removes every space, so "AB 12 CD" becomes "AB12CD".
     */
    fun getCouponCode(): String = binding.etCouponCode.text.toString().replace(" ", "")

    fun setCouponCode(pcCode: String) {
        binding.etCouponCode.setText(pcCode)
    }

    /**
     * Depends only on the type passed to setCouponInfo, not on whether a coupon was given.
     */
    fun hasClickType(): Boolean {
        return clickType.isNotEmpty()
    }

    private var couponSelectInfo: TicketCouponCodeModel? = null

    /**
     * 设置优惠券信息
     */
    fun setCouponInfo(couponInfo: TicketCouponCodeModel?, type: String) {
        couponSelectInfo = couponInfo
        clickType = type
    }

    /**
     * 优惠券信息
     * @return TicketCouponCodeModel?
     */
    fun getCouponSelectInfo(): TicketCouponCodeModel? {
        return couponSelectInfo
    }

    /**
     * 设置优惠券点击事件及检验回调
     * @param click 点击回调
     * @param result 输入框是否有内容的回调
     */
    fun setListeners(
        click: ((click: Boolean, info: TicketCouponCodeModel) -> Unit),
        result: ((result: Boolean) -> Unit)
    ) {
        clickListener = click
        resultListener = result
    }

    fun showError(errorMsg: String) {
        binding.lineEditTextBottom.setBackgroundColor(EditLineBaseView.EditStatus.ERROR)
        binding.tvCouponStatus.setTextColor(ContextCompat.getColor(context, R.color.color_red_error))
        binding.tvCouponStatus.setText(errorMsg)
        TextFormatUtils.focusView(binding.tvGetCouponCode)
    }

    /**
     * 展示优惠券信息
     *
     * @param couponCodeModel TicketCouponCodeModel
     */
    fun showCouponInfo(couponCodeModel: TicketCouponCodeModel) {
        // Setting the text also fires the content callback.
        binding.etCouponCode.setText(couponCodeModel.couponcode?.toString() ?: "")
        TextFormatUtils.focusView(binding.tvGetCouponCode)

        // Replaces the red colour that showError may have left.
        binding.tvCouponStatus.setTextColor(ContextCompat.getColor(context, R.color.edit_text_after_drak))
        if (couponCodeModel.isDiscountCoupon) {
            val couponAmount = couponCodeModel.couponAmount
            // couponAmount is read as the fraction off; null or empty becomes 0, and a non-numeric
            // string makes BigDecimal throw NumberFormatException.
            var discountPrice = BigDecimal(if (couponAmount.isNullOrEmpty()) "0" else couponAmount)
            // Turns it into the fraction paid: an amount of 0.15 gives 0.85.
            discountPrice = BigDecimal.ONE.subtract(discountPrice)
            // Caps the result at 1, which happens when the amount is negative.
            if (discountPrice.compareTo(BigDecimal.ONE) == 1) {
                discountPrice = BigDecimal.ONE
            }
            var discountPriceStr = ""
            // Chinese locales show tenths paid: 0.85 × 10 gives "8.5", and stripTrailingZeros
            // turns 0.80 × 10 = 8.00 into "8".
            if (LocaleHelper.isChinese()) {
                // 展示为 x.x
                discountPriceStr = discountPrice.multiply(BigDecimal.TEN).stripTrailingZeros().toPlainString()
            } else {
                // 展示为 x%
                val bigDecimal = BigDecimal("100")
                // Other locales show percent off: (100 − 100 × 0.85) × 100 / 100 gives 15.00,
                // shown as "15%"; the multiply and divide by 100 cancel out.
                discountPriceStr = (bigDecimal.subtract(bigDecimal.multiply(discountPrice)))
                    .multiply(bigDecimal)
                    .divide(bigDecimal)
                    .stripTrailingZeros().toPlainString() + "%"
            }
            binding.tvCouponStatus.setText(
                context.getString(
                    R.string.string_coupon_recommend,
                    couponCodeModel.couponcode?.toString() ?: "",
                    discountPriceStr
                )
            )
        } else {
            // Non-discount coupons put the raw amount string into the success message.
            binding.tvCouponStatus.setText(
                context.getString(
                    R.string.string_coupon_code_success,
                    couponCodeModel.couponcode?.toString() ?: "",
                    couponCodeModel.couponAmount?.toString() ?: ""
                )
            )
        }
    }
}
