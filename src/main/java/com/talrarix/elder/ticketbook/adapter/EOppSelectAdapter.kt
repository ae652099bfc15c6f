/*
 * Shows the chosen passengers with their name, selected identity document and, when valid, a
 * frequent-flyer card. The constructor takes no list, so items come in later through the base
 * adapter's data methods. The delete icon hands the bound passenger to deleteListener.
 */
package com.talrarix.elder.ticketbook.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ticket.ui.TicketHelper
import app.util.TextFormatUtils.maskMiddleDigits
import app.util.TextFormatUtils.maskTail
import com.talrarix.elder.R
import com.talrarix.elder.common.model.passenger.PassengerEModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * @description: 已选中旅客
 */
class EOppSelectAdapter(
    private val showArrow: Boolean,
    private val deleteListener: (item: PassengerEModel) -> Unit
) : BaseQuickAdapter<PassengerEModel, BaseViewHolder>(R.layout.item_epassenger_selected) {
    override fun convert(helper: BaseViewHolder, passengerModel: PassengerEModel) {
        val ivDelete = helper.getView<ImageView>(R.id.iv_passenger_delete)
        val tvName = helper.getView<TextView>(R.id.tv_passenger_name)
        val tvCardNo = helper.getView<TextView>(R.id.tv_passenger_cardno)
        val tvMemberCardNo = helper.getView<TextView>(R.id.tv_passenger_memberno)
        val ivArrow = helper.getView<ImageView>(R.id.iv_arrow)

        tvName.text = passengerModel.ticketName
        // INVISIBLE keeps the arrow's space, so rows line up whether or not the arrow shows.
        ivArrow.visibility = if (showArrow) View.VISIBLE else View.INVISIBLE

        //选中的证件信息
        val selectCardInfo = passengerModel.selectIdentityInfo
        // With no selected identity, the card number text is left empty during this bind.
        tvCardNo.text = ""
        // The text holds the identity name on the first line and the number masked by maskTail on
        // the second. A null number is masked as an empty string.
        selectCardInfo?.let {
            tvCardNo.text = StringBuilder()
                .append("${it.getIdentityName()}\n")
                .append(maskTail(it.getIdentityNo()?.toString() ?: ""))
                .toString()
        }

        //选中的常旅客卡信息
        val frequentFlyerInfos = passengerModel.getCardInfos()
        val memberCard = passengerModel.getSelectFFCardInfo()
        // The card line appears only when TicketHelper.isCardInfoValid accepts the selected card.
        // It holds the member-card label, the company code and the number masked by
        // maskMiddleDigits. Otherwise the line is GONE, so the row collapses.
        if (TicketHelper.isCardInfoValid(memberCard)) {
            tvMemberCardNo.text = StringBuilder()
                .append(mContext.getString(R.string.login_member_card))
                .append("  ${memberCard!!.ffcompanyCode}  ")
                .append(maskMiddleDigits(memberCard.ffcardNo?.toString() ?: ""))
                .toString()
            tvMemberCardNo.visibility = View.VISIBLE
        } else {
            tvMemberCardNo.visibility = View.GONE
        }
        // The listener is set again on every bind, so a recycled row always deletes its current
        // passenger.
        ivDelete.setOnClickListener {
            deleteListener(passengerModel)
        }
    }
}
