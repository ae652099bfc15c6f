/*
 * Lists bank cards for confirming a payment, each with bank icon, name, masked number and a
 * not-payable marker, plus an entry with no bank code that offers another card. A row is selected
 * when its model's selectPosition equals its adapter position. selectItem writes those values and
 * rebinds, and binding stores the selected row in selectedPosition for the next call.
 */
package com.talrarix.elder.pay.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.reference.ReferenceDataFacade
import app.util.BankIconUtils
import app.util.TextFormatUtils
import app.util.dpToPxInt as dpToPxIntDefaults
import com.talrarix.base.model.pay.PayBankModel
import com.talrarix.elder.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class EPayBankAdapter(list: List<PayBankModel>) : BaseQuickAdapter<PayBankModel, BaseViewHolder>(R.layout.item_epay_bank_confirm, list) {

    /**
     * -1 means no selected row has been bound yet. It changes only in convert, so it lags behind
     * selectItem until the rebind.
     */
    private var selectedPosition: Int = -1

    override fun convert(helper: BaseViewHolder, model: PayBankModel) {
        val tvBankInfo = helper.getView<TextView>(R.id.tv_bank_info)
        val tvBankNo = helper.getView<TextView>(R.id.tv_bank_no)
        val tvPayFlagType = helper.getView<TextView>(R.id.tv_pay_flag_type)
        val ivSelected = helper.getView<ImageView>(R.id.iv_selected)
        val ivBankIcon = helper.getView<ImageView>(R.id.iv_bank_icon)
        var viewNotPay = helper.getView<View>(R.id.view_not_pay)

        val bankcode = model.bankcode?.toString() ?: ""
        // 设置银行icon
        BankIconUtils.setBankIcon(mContext, bankcode.lowercase(), ivBankIcon)
        // 设置选中状态

        if (model.selectPosition == helper.adapterPosition) {
            selectedPosition = model.selectPosition
            ivSelected.setImageResource(R.drawable.icon_selected_big)
        } else {
            ivSelected.setImageResource(0)
        }
        if (model.isNotPay) {
            tvPayFlagType.visibility = View.VISIBLE
            viewNotPay.visibility = View.VISIBLE
        } else {
            tvPayFlagType.visibility = View.GONE
            viewNotPay.visibility = View.GONE
        }
        //使用其它银行卡支付
        if (model.bankcode.isNullOrEmpty()) {
            tvBankInfo.text = mContext.getString(R.string.use_other_card_pay)
            tvBankNo.text = ""
            // The arrow replaces any selection mark set above, so this entry never shows as
            // selected.
            ivSelected.setImageResource(R.drawable.icon_e_right_arrow)
            tvBankInfo.setPadding(0, dpToPxIntDefaults(8).toInt(), 0, 0)
        } else {
            val bankName = ReferenceDataFacade.getBankName(bankcode)
            // Shows cardNo followed by " ****", passed through formatBankCard.
            val bankNo = TextFormatUtils.formatBankCard("${model.cardNo} ****")
            tvBankInfo.text = bankName
            tvBankNo.text = bankNo
            tvBankInfo.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * Throws if selectPosition is outside data. The old row is cleared after the new one is set,
     * unless it is the same row.
     */
    fun selectItem(selectPosition: Int) {
        data[selectPosition].selectPosition = selectPosition

        if (selectedPosition >= 0 && selectedPosition != selectPosition) {
            // Example: with row 0 selected, selectItem(2) sets data[2].selectPosition to 2 and
            // data[0].selectPosition to -1. The rebind then sets selectedPosition to 2.
            data[selectedPosition].selectPosition = -1
        }

        notifyDataSetChanged()
    }
}
