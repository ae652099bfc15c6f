/*
 * Shows an order's number, its create, payment and cancel or refund times, its payment or refund
 * method, and an optional related order number, one row for each. setOrderTimes first fills the
 * row texts, then picks titles based on the refund flag and the order code, and finally hides each
 * row whose value is missing. The method row also obeys the showPaymentMethod switch.
 */
package com.talrarix.elder.common.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.util.getString2
import app.util.inflater as layoutInflater
import com.talrarix.elder.R
import com.talrarix.elder.databinding.LayoutEOrderTimeBinding

/**
 * 订单时间相关
 */
class EOrderTimeLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutEOrderTimeBinding

    init {
        binding = LayoutEOrderTimeBinding.inflate(layoutInflater, this, true)
    }

    fun setOrderTimes(
        code: Int,
        orderNumber: String?,
        createTime: String?,
        paymentTime: String?,
        cancelTime: String?,
        paymentMethod: String?,
        refund: Boolean,
        showPaymentMethod: Boolean,
        otherOrderTitle: String? = null,
        otherOrderNumber: String? = null
    ) {
        binding.apply {
            orderOrderNumber.setTextText(orderNumber)
            orderCreateTime.setTextText(createTime)
            orderPaymentTime.setTextText(paymentTime)
            orderCancelUnsubscribeTime.setTextText(cancelTime)


            // For refunds, the method row is titled as a refund method and the time row is
            // retitled. Otherwise both rows use the payment and cancel titles.
            if (refund) {
                orderPaymentMethod.setTitleText(getString2(R.string.refund_method))
                // The code is compared as a string. With code 14 or 49 the time row reads as an
                // unsubscribe time, and any other code reads as a refund time.
                when (code.toString()) {
                    "49", "14" -> {
                        orderCancelUnsubscribeTime.setTitleText(
                            getString2(R.string.unsubscribe_time)
                        )
                    }

                    else -> {
                        orderCancelUnsubscribeTime.setTitleText(
                            getString2(R.string.refund_time)
                        )
                    }
                }
            } else {
                orderPaymentMethod.setTitleText(getString2(R.string.payment_method))
                orderCancelUnsubscribeTime.setTitleText(getString2(R.string.cancel_time))
            }
            orderPaymentMethod.setTextText(paymentMethod)

            orderOrderNumber.isVisible = !orderNumber.isNullOrEmpty()
            orderCreateTime.isVisible = !createTime.isNullOrEmpty()
            orderPaymentTime.isVisible = !paymentTime.isNullOrEmpty()
            orderCancelUnsubscribeTime.isVisible = !cancelTime.isNullOrEmpty()
            // The method row shows only when the caller allows it and a value exists.
            orderPaymentMethod.isVisible = showPaymentMethod && !paymentMethod.isNullOrEmpty()


            // The title is set even when the row ends up hidden. The row's visibility depends only
            // on otherOrderNumber.
            orderOtherOrderNumber.setTitleText(otherOrderTitle)
            orderOtherOrderNumber.setTextText(otherOrderNumber)
            orderOtherOrderNumber.isVisible = !otherOrderNumber.isNullOrEmpty()
        }
    }
}
