/*
 * Renders one mileage line per MileageEInfo. The title is built from city names looked up by org
 * and dst, followed by optional flight and class parts. The mileage and leg values are shown as
 * text.
 */
package com.talrarix.elder.ticketbook.adapter

import android.widget.TextView
import app.reference.ReferenceDataFacade
import com.talrarix.elder.R
import com.talrarix.elder.common.model.ticketbook.TicketECabinModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * @description: 里程明细合计
 */
class EMileageTotalAdapter(list: List<TicketECabinModel.MileageEInfo>) : BaseQuickAdapter<TicketECabinModel.MileageEInfo, BaseViewHolder>(R.layout.item_ecabin_mileagedetail, list) {
    override fun convert(helper: BaseViewHolder, model: TicketECabinModel.MileageEInfo) {
        val tvCityTitle = helper.getView<TextView>(R.id.tv_city_title)
        val tvMilleageRatio = helper.getView<TextView>(R.id.tv_mileage_ratio)
        val tvMilleageTrip = helper.getView<TextView>(R.id.tv_mileage_trip)

        val instance = ReferenceDataFacade
        val from = instance.getCityNameByPar(model.org)
        val target = instance.getCityNameByPar(model.dst)

        val buffer = StringBuffer()
        // Example: with flightNo "XX1", className "Economy" and classId "Y", the title reads
        // "CityA - CityB | XX1 | Economy(Y)". Each empty part is skipped. classId is appended in
        // parentheses even when className is empty.
        buffer.append("${from} - ${target}")
        if (!model.flightNo.isNullOrEmpty()) {
            buffer.append(" | ${model.flightNo}")
        }
        if (!model.className.isNullOrEmpty()) {
            buffer.append(" | ${model.className}")
        }
        if (!model.classId.isNullOrEmpty()) {
            buffer.append("(${model.classId})")
        }
        tvCityTitle.text = buffer.toString()

        // Null values show as empty text rather than "null".
        tvMilleageRatio.text = model.meilge?.toString() ?: ""
        tvMilleageTrip.text = model.airLeg?.toString() ?: ""
    }

}
