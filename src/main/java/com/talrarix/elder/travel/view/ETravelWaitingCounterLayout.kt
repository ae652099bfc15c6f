/*
 * Shows a waiting-counter entry only when the trip detail info has ifWait equal to "1", and
 * otherwise hides it. Tapping the icon opens an alert that shows the wait information followed by
 * a bar-info string. When the wait information is null or blank, the alert shows a no-bar-info
 * message instead.
 */
package com.talrarix.elder.travel.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.util.findActivity
import app.util.getString2 as getString
import app.util.inflater as layoutInflater
import com.talrarix.base.ui.dialog.DialogAlert
import com.talrarix.elder.R
import com.talrarix.elder.common.model.travel.HomeTravelModel
import com.talrarix.elder.common.model.travel.TravelDetailsAllModel
import com.talrarix.elder.common.model.travel.TravelDetailsModel
import com.talrarix.elder.databinding.LayoutETravelWaitingCounterBinding

class ETravelWaitingCounterLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutETravelWaitingCounterBinding.inflate(layoutInflater, this, true)

    private fun onWaitingCounterClick(layout: ETravelWaitingCounterLayout, model: TravelDetailsModel, view: View) {
        findActivity(layout.context)?.let {
            // For example, waitInfo "Counter 12" gives "Counter 12", a newline and then the
            // string_bar_info text. A blank or null waitInfo shows only string_no_bar_info.
            val content = model.waitInfo?.let { waitInfo ->
                if (!waitInfo.isBlank()) {
                    waitInfo + "\n" + layout.getString(R.string.string_bar_info)
                } else {
                    layout.getString(R.string.string_no_bar_info)
                }
            } ?: layout.getString(R.string.string_no_bar_info)
            DialogAlert.showMessageWithCallback(it, content, null)
        }
    }

    fun bind(homeTravelModel: HomeTravelModel, model: TravelDetailsAllModel?) {
        val detailsModel = model?.tripDetailInfo
        // Only the exact string "1" counts, and a null detail model also hides the view.
        if (detailsModel != null && detailsModel.ifWait == "1") {
            visibility = View.VISIBLE
            // The listener captures this bind's detail model, so the alert always reflects the
            // most recent visible binding.
            binding.ivWaitingCounter.setOnClickListener { onWaitingCounterClick(this, detailsModel, it) }
        } else {
            visibility = View.GONE
        }
    }
}
