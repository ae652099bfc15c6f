/*
 * Binds each person row inside a history record. "Again" opens the home screen, while the cancel
 * and boarding-info buttons report the row's person and its parent record to the shared callback.
 * Both fields are set by ECheckInHistoryAdapter on every bind before the list is submitted.
 */
package com.talrarix.elder.checkin.adapter

import app.callback3.CheckInHistoryCallback
import app.util.dpToPxInt as dpToPx
import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.base.common.recycler.VBAdapter
import com.talrarix.elder.common.model.checkin.CheckInHistoryModel
import com.talrarix.elder.common.model.checkin.CheckInHistoryPersonModel
import com.talrarix.elder.databinding.ItemECheckInHistoryPersonBinding
import com.talrarix.elder.home.ui.EHomeActivity

class ECheckInHistoryPersonAdapter : VBAdapter<CheckInHistoryPersonModel, ItemECheckInHistoryPersonBinding>() {
    /**
     * Parent record for the rows; the click handlers assert it is non-null, so it must be set
     * before any row can be clicked.
     */
    var currentModel: CheckInHistoryModel? = null
    var model: CheckInHistoryCallback? = null
    override fun ItemECheckInHistoryPersonBinding.bindItem(
        holder: RecyclerHolder,
        data: CheckInHistoryPersonModel,
        position: Int
    ) {
        checkInPersonModel = data
        btnAgainCheckIn.setOnClickListener {
            EHomeActivity.launch(holder.activity)
        }
        // A 1dp line, converted to whole pixels, shows for ifAC "Y"; any other value sets the
        // height to 0 and hides it.
        tlPersonCheckin.lineHeight = if (data.ifAC == "Y") dpToPx(1).toInt().toFloat() else 0.0f
        btnCancelCheckIn.setOnClickListener {
            // The cancel button routes to onPersonHistoryLoaded; the activity confirms this there
            // and then calls cancelCheckIn.
            model?.onPersonHistoryLoaded(currentModel!!, data)
        }
        btnBoardingInfo.setOnClickListener {
            // The boarding-info button routes to onPersonHistoryUpdated, which the activity sends
            // on to checkInHistory.
            model?.onPersonHistoryUpdated(currentModel!!, data)
        }
    }
}
