/*
 * Edits a passenger's card entries in place: each row picks a company through FFCardTypeLayout and
 * takes a number in MemberCardLayout. Both text listeners write straight back into the bound
 * CardInfosBean. After every change, updateCardState redraws the row's border and error hint, and
 * the error look appears only while validationEnabled is true. Deletion is left to the host
 * through the tv_delete child click.
 */
package com.talrarix.elder.person_center.common.adapter

import android.text.TextUtils
import android.view.View
import com.talrarix.base.common.layout.FFCardTypeLayout
import com.talrarix.base.common.layout.MemberCardLayout
import com.talrarix.base.common.recycler.CommonAdapter
import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.elder.R
import com.talrarix.elder.common.model.passenger.PassengerEModel

class PassengerCardAdapter : CommonAdapter<PassengerEModel.CardInfosBean>(R.layout.item_e_common_passenger_card) {

    // 该开关为true时，卡信息不完整则显示错误提示并切换背景
    var validationEnabled: Boolean = false

    override fun bindItem(holder: RecyclerHolder, model: PassengerEModel.CardInfosBean, position: Int) {

        val ffTypeLayout = holder.getView<FFCardTypeLayout>(R.id.sl_ff_card_type)
        ffTypeLayout.alertTitle = holder.getString3(R.string.string_member_type)
        ffTypeLayout.ffCardType = model.ffcompanyCode
        ffTypeLayout.setTextText(model.ffcompanyCodeName)
        // Codes of the other cards are blacklisted so the same company cannot be chosen twice.
        // Other cards without an ffcompanyCode yet contribute nothing to the blacklist.
        ffTypeLayout.setOnClickListener {
            val codes: MutableList<String> = mutableListOf()
            data.forEach { bean ->
                if (bean !== model) {
                    bean.ffcompanyCode?.let { codes.add(it) }
                }
            }
            ffTypeLayout.blacklist = codes
            ffTypeLayout.showCompanyDialog()
        }
        // The listener stores the layout's current ffCardType together with the shown text, so the
        // code and the name change as a pair on each pick.
        ffTypeLayout.setTextListener { _, text ->
            model.ffcompanyCode = ffTypeLayout.ffCardType
            model.ffcompanyCodeName = text
            updateCardState(holder, model)
        }

        val cardLayout = holder.getView<MemberCardLayout>(R.id.il_member_card)
        cardLayout.setTextText(model.ffcardNo)
        // Each edit is stored at once, so the host can read finished values from data without
        // collecting them from the views.
        cardLayout.setTextListener { _, text ->
            model.ffcardNo = text
            updateCardState(holder, model)
        }

        addChildClickListener(holder, R.id.tv_delete, model, position)
        // This also runs at bind time, so a recycled row drops the error look of the card it
        // showed before.
        updateCardState(holder, model)

        holder.itemView.isFocusable = false
        holder.itemView.isFocusableInTouchMode = false
    }

    private fun updateCardState(holder: RecyclerHolder, bean: PassengerEModel.CardInfosBean) {
        if (!validationEnabled || isComplete(bean)) {
            holder.setBackgroundRes(R.id.cl_view, R.drawable.bg_e_item_white_line_ebeef0)
            holder.getView<View>(R.id.tv_error_hint).visibility = View.GONE
        } else {
            holder.setBackgroundRes(R.id.cl_view, R.drawable.bg_e_item_white_line_ff001f)
            holder.getView<View>(R.id.tv_error_hint).visibility = View.VISIBLE
        }
    }

    /**
     * All three fields must be non-empty. For example, a card number with a code but an empty
     * ffcompanyCodeName is incomplete and, with validation on, gets the error background and hint.
     */
    fun isComplete(cardInfosBean: PassengerEModel.CardInfosBean): Boolean {
        return !TextUtils.isEmpty(cardInfosBean.ffcardNo)
                && !TextUtils.isEmpty(cardInfosBean.ffcompanyCode)
                && !TextUtils.isEmpty(cardInfosBean.ffcompanyCodeName)
    }
}
