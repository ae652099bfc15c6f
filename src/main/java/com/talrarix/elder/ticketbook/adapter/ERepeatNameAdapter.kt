/*
 * Lists passengers as "last/first" next to their selected identity number. Duplicate names are
 * wrapped in string_red_html before HTML parsing so they show in red.
 */
package com.talrarix.elder.ticketbook.adapter

import android.text.Html
import android.widget.TextView
import com.talrarix.base.view.AutoLinesTextView
import com.talrarix.elder.R
import com.talrarix.elder.common.model.passenger.PassengerEModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ERepeatNameAdapter(list: List<PassengerEModel>) :
    BaseQuickAdapter<PassengerEModel, BaseViewHolder>(R.layout.item_e_oppname, list) {

    override fun convert(helper: BaseViewHolder, item: PassengerEModel) {
        val tvOppName = helper.getView<AutoLinesTextView>(R.id.tv_opp_name)
        val tvCreditNo = helper.getView<AutoLinesTextView>(R.id.tv_credit_no)
        //旅客名称
        var passengerName = "${item.ticketLastName}/${item.ticketFirstName}"
        //证件号
        val credit = (item.selectIdentityInfo)?.getIdentityNo()?.toString() ?: ""
        //如果重名，名字标识红色
        if (item.isHaveRepeatName) passengerName =
            mContext.getString(R.string.string_red_html, passengerName)

        //设置名称、证件No
        tvOppName.text = Html.fromHtml(passengerName)
        // A passenger without a selected identity or number shows an empty number.
        tvCreditNo.text = credit
    }
}
