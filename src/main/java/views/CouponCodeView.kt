package views

import com.talrarix.elder.common.model.ticketbook.TicketCouponCodeModel
import mvp.BaseView

/**
 * View of the elder coupon-code dialog: the code checked, the code offered before exchanging, or
 * the server's message.
 */
interface CouponCodeView : BaseView {
    fun showError(errorMsg: String)

    fun onCouponCodeChecked(model: TicketCouponCodeModel?)

    fun onCouponCodeLoaded(model: TicketCouponCodeModel?)
}
