/*
 * Shows a card for a trip's previous flight and hides itself when the details model has no
 * preFltInfo. bind fills in the flight number, the departure and arrival airports with their
 * terminals, the status and the mistiming text, then makes the whole card clickable. A click
 * copies the flight fields into an ObteRixBean and opens EObteRixDetailsActivity for a result.
 */
package com.talrarix.elder.travel.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.reference.ReferenceDataFacade
import app.util.findActivity
import app.util.getString2 as getString
import app.util.inflater as layoutInflater
import com.talrarix.elder.R
import com.talrarix.elder.common.model.flight_dynamics.ObteRixBean
import com.talrarix.elder.common.model.travel.HomeTravelModel
import com.talrarix.elder.common.model.travel.TravelDetailsAllModel
import com.talrarix.elder.common.model.travel.TravelPreFlightModel
import com.talrarix.elder.databinding.LayoutETravelPreFlightBinding
import com.talrarix.elder.flight_dynamics.ui.EObteRixDetailsActivity

class ETravelPreFlightLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutETravelPreFlightBinding.inflate(layoutInflater, this, true)

    /**
     * Null flight fields become empty strings in the bean, and nothing opens if no activity can be
     * found from the layout's context.
     */
    private fun onPreFlightClick(model: TravelPreFlightModel?, layout: ETravelPreFlightLayout, view: View) {
        if (model == null) return
        ObteRixBean().apply {
            companyId = ""
            flightNum = model.flightNo ?: ""
            org = model.flightDep ?: ""
            dst = model.flightArr ?: ""
            date = model.flightDate ?: ""
        }.also {
            findActivity(layout.context)?.let { activity ->
                EObteRixDetailsActivity.startForResult(activity, it, "0", false)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun bind(homeTravelModel: HomeTravelModel, model: TravelDetailsAllModel?) {
        val preFlightModel = model?.preFltInfo
        // Visibility is set before the early return, so a card rebound with a model that has no
        // preFltInfo disappears instead of keeping the previous flight's text.
        visibility = if (preFlightModel == null) View.GONE else View.VISIBLE
        if (preFlightModel == null) return

        // 航班号
        binding.tvPreFlight.text = getString(R.string.pre_flight) + " " + (preFlightModel.flightNo ?: "")

        // 起止
        val dep = ReferenceDataFacade.getAirPortName2(preFlightModel.flightDep) + (preFlightModel.flightTerminal ?: "")
        // Each end is the name that getAirPortName2 returns for the code, followed directly by the
        // terminal with no space; a null terminal adds nothing.
        val arr = ReferenceDataFacade.getAirPortName2(preFlightModel.flightArr) + (preFlightModel.flightHTerminal ?: "")
        binding.tvPreDepartureArrival.text = "$dep - $arr"

        // 航班状态
        binding.tvPreFlightStatus.text = preFlightModel.flightStatus

        binding.tvPreFlightTime.text = preFlightModel.mistiming

        // The listener captures the model from this call, so a later bind with pre-flight info
        // replaces the click target.
        setOnClickListener { onPreFlightClick(preFlightModel, this, it) }
    }

}
