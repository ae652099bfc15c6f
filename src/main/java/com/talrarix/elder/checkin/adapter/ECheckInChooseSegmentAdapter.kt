/*
 * Binds travel segments for selection and exposes the model to the layout through its binding
 * variable.
 */
package com.talrarix.elder.checkin.adapter

import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.base.common.recycler.VBAdapter
import com.talrarix.elder.R
import com.talrarix.elder.common.model.checkin.CheckInTravelListModel
import com.talrarix.elder.databinding.ItemECheckInChooseSegmentBinding

class ECheckInChooseSegmentAdapter : VBAdapter<CheckInTravelListModel, ItemECheckInChooseSegmentBinding>() {

    override fun ItemECheckInChooseSegmentBinding.bindItem(
        holder: RecyclerHolder,
        data: CheckInTravelListModel,
        position: Int
    ) {
        checkInTravelListModel = data

        // The row tint and checkbox icon follow the model's selected flag on every bind, so a
        // recycled row never keeps the look of the segment it showed before.
        if (data.getSelectedTravel()) {
            root.setBackgroundResource(R.color.bg_f9fafb)
            ivSelector.setImageResource(R.drawable.ic_e_checkbox_check)
        } else {
            root.setBackgroundResource(R.color.white)
            ivSelector.setImageResource(R.drawable.ic_e_checkbox_normal)
        }

    }
}
