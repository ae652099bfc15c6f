/*
 * Lists card entries for single selection, tracking the chosen entry by id rather than by
 * position. Each label is the program name resolved from ffcompanyCode, or ffcompanyCodeName when
 * the code is empty, with the card number added below through an HTML format string.
 * selectPosition records the tapped row's id and redraws every row.
 */
package com.talrarix.elder.ticketbook.adapter

import android.text.Html
import android.widget.ImageView
import android.widget.TextView
import app.reference.ReferenceDataFacade
import com.talrarix.elder.R
import com.talrarix.elder.common.model.passenger.PassengerEModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * @description: 乘客证件列表
 */
class EOppcardAdapter(list: MutableList<PassengerEModel.CardInfosBean>, selectedId: String?) :
    BaseQuickAdapter<PassengerEModel.CardInfosBean, BaseViewHolder>(R.layout.item_ecredit_dialog, list) {

    /**
     * A null or empty id matches no row, so nothing shows as selected.
     */
    private var selectedId: String? = null

    //初始化选中的id
    init {
        this.selectedId = selectedId
    }

    override fun convert(helper: BaseViewHolder, model: PassengerEModel.CardInfosBean) {
        val tvCreditInfo = helper.getView<TextView>(R.id.tv_credit_info)
        val ivSelected = helper.getView<ImageView>(R.id.iv_selected)
        val cardType: CharSequence =
            if (model.ffcompanyCode.isNullOrEmpty()) model.ffcompanyCodeName?.toString() ?: ""
            else ReferenceDataFacade.getFrequentFlyerProgram(model.ffcompanyCode)?.toString() ?: ""
        val cardNo = model.ffcardNo?.toString() ?: ""
        // Without a card number, only the card type is shown, with no HTML formatting.
        if (cardNo.isEmpty()) {
            tvCreditInfo.text = cardType
        } else {
            tvCreditInfo.text = Html.fromHtml(
                String.format(mContext.getString(R.string.string_br_small_gray), cardType, cardNo)
            )
        }
        //选中状态显示
        if (!selectedId.isNullOrEmpty() && selectedId == model.id) {
            ivSelected.setImageResource(R.drawable.icon_selected_big)
            helper.itemView.setBackgroundResource(R.color.color_grey_ebeef0)
        } else {
            // Image 0 clears the check mark. The background is reset so that a recycled row does
            // not keep the grey selected look.
            ivSelected.setImageResource(0)
            helper.itemView.setBackgroundResource(R.drawable.selector_white_press)
        }
    }

    /**
     * 选中证件处理
     */
    fun selectPosition(selectPosition: Int) {
        // selectPosition must be a valid index into data. Selection then follows that entry's id
        // on the next redraw.
        selectedId = data[selectPosition].id
        notifyDataSetChanged()
    }
}
