package views

import com.talrarix.elder.common.model.ticketbook.ECouponRespModel
import com.talrarix.elder.common.model.ticketbook.ETicketOrderRespModel
import com.talrarix.elder.common.model.ticketbook.TicketPriceEModel
import com.talrarix.elder.common.model.unity.EDialogTipModel
import mvp.BaseView

/**
 * View of the elder booking confirmation: price, coupons, the tips before submitting, and the
 * order result.
 */
interface TConfirmView : BaseView {
    fun onPriceLoaded(priceModel: TicketPriceEModel)

    fun onPriceFailed(code: String, msg: String)

    fun onCouponsLoaded(respModel: ECouponRespModel, isResetMemberCut: Boolean)

    /** The tips to confirm before the order goes out; validCode and password are passed on to it. */
    fun showTipsDialog(tipList: List<EDialogTipModel>, validCode: String, password: String)

    fun onOrderSubmitted(respModel: ETicketOrderRespModel)

    fun onOrderFailed(respModel: ETicketOrderRespModel)
}
