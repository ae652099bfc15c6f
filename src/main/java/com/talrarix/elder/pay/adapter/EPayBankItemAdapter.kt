/*
 * Binds a bank card row: the bank icon comes from the lower-cased bank code, and the bank name and
 * masked card number are filled into the string_bblack_br resource and rendered as HTML. Taps on
 * the edit view go to the adapter's child click listener, not to a handler in this class, and no
 * selection state is kept.
 */
package com.talrarix.elder.pay.adapter

import android.text.Html
import android.widget.ImageView
import android.widget.TextView
import app.reference.ReferenceDataFacade
import app.util.BankIconUtils
import app.util.TextFormatUtils
import com.talrarix.base.model.pay.PayBankModel
import com.talrarix.elder.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class EPayBankItemAdapter : BaseQuickAdapter<PayBankModel, BaseViewHolder>(R.layout.item_epay_bank) {
    override fun convert(helper: BaseViewHolder, item: PayBankModel) {
        val tvBankInfo = helper.getView<TextView>(R.id.tv_bank_info)
        val ivBankIcon = helper.getView<ImageView>(R.id.iv_bank_icon)
        val bankcode = item.bankcode?.toString() ?: ""
        // 设置银行icon
        BankIconUtils.setBankIcon(mContext, bankcode.lowercase(), ivBankIcon)

        val bankName = ReferenceDataFacade.getBankName(bankcode)
        val bankNo = TextFormatUtils.formatBankCard("${item.cardNo} ****")
        tvBankInfo.text = Html.fromHtml(String.format(mContext.getString(R.string.string_bblack_br), bankName, bankNo))

        helper.addOnClickListener(R.id.tv_bank_edit)
    }

}
