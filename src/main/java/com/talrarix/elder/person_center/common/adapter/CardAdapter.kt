/*
 * Binds each of a passenger's card entries into one TextLayout row, with ffcompanyCodeName as the
 * title and ffcardNo, passed through TextFormatUtils.maskMiddleDigits with true, as the text; it
 * holds no state and sets no listeners.
 */
package com.talrarix.elder.person_center.common.adapter

import android.view.View
import app.util.TextFormatUtils
import com.talrarix.base.common.layout.TextLayout
import com.talrarix.base.common.recycler.CommonAdapter
import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.elder.R
import com.talrarix.elder.common.model.passenger.PassengerEModel

class CardAdapter : CommonAdapter<PassengerEModel.CardInfosBean>(R.layout.item_e_common_passenger_child) {

    override fun bindItem(holder: RecyclerHolder, model: PassengerEModel.CardInfosBean, position: Int) {

        val clPassport: TextLayout = holder.getView(R.id.cl_passport)
        clPassport.setTitleText(model.ffcompanyCodeName)
        clPassport.setTextText(TextFormatUtils.maskMiddleDigits(model.ffcardNo, true))

    }

}
