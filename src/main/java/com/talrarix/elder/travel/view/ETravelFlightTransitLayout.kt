/*
 * Shows the transit leg of a trip: departure and arrival airport labels, a flight row built from
 * TransitModel fields, and a baggage tip. bindData hides the layout unless tripDetailInfo.tripInfo
 * exists. It then hands everything to updateTransitInfo, which fills the views and sends a click
 * on the flight row to openObteRix. openObteRix copies the leg's codes and date into an
 * ObteRixBean and starts EObteRixDetailsActivity from the Activity hosting this view.
 */
package com.talrarix.elder.travel.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.reference.ReferenceDataFacade
import app.util.filterPlaceholder
import app.util.findActivity
import app.util.inflater
import com.talrarix.elder.common.model.flight_dynamics.ObteRixBean
import com.talrarix.elder.common.model.travel.HomeTravelModel
import com.talrarix.elder.common.model.travel.TravelDetailsAllModel
import com.talrarix.elder.common.model.travel.TravelDetailsModel
import com.talrarix.elder.common.model.travel.TravelFlightModel
import com.talrarix.elder.databinding.LayoutETravelFlightTransitBinding
import com.talrarix.elder.flight_dynamics.ui.EObteRixDetailsActivity

class ETravelFlightTransitLayout @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val binding = LayoutETravelFlightTransitBinding.inflate(inflater, this, true)

    @SuppressLint("SetTextI18n")
    fun bindData(homeTravelModel: HomeTravelModel, model: TravelDetailsAllModel?) {
        val tripDetail = model?.tripDetailInfo
        val transitModel = tripDetail?.tripInfo
        val fltDetail = model?.fltDetailInfo
        visibility = if (transitModel == null) {
            GONE
        } else {
            VISIBLE
        }
        if (transitModel == null) {
            return
        }
        // tripDetail!! holds here because transitModel was read from it and has just been checked
        // for null.
        updateTransitInfo(
            binding,
            homeTravelModel,
            tripDetail!!,
            fltDetail,
            transitModel,
        )
    }

    private fun updateTransitInfo(
        binding: LayoutETravelFlightTransitBinding,
        homeTravelModel: HomeTravelModel,
        tripDetail: TravelDetailsModel,
        flightModel: TravelFlightModel?,
        transitModel: TravelDetailsModel.TransitModel,
    ) {
        binding.tvDepartureAirport.text = homeTravelModel.departureAirPortText
        binding.tvArrivalAirport.text = homeTravelModel.arrivalAirPortText
        // Example: AIRLINECODE "AB", FLIGHTNUMBER "123", DEPARTURETIME "08:00", AIRPORTTIME
        // "10:30" give "AB123  08:00-10:30". A null field adds nothing, but the separators stay.
        binding.tlFlightInfo.setTitleText(
            StringBuilder()
                .append(transitModel.AIRLINECODE ?: "")
                .append(transitModel.FLIGHTNUMBER ?: "")
                .append("  ")
                .append(transitModel.DEPARTURETIME ?: "")
                .append('-')
                .append(transitModel.AIRPORTTIME ?: "")
                .toString(),
        )

        // Each airport name from ReferenceDataFacade is followed by its terminal passed through
        // filterPlaceholder, with the two ends joined by a dash.
        binding.tlFlightInfo.setTextText(
            StringBuilder()
                .append(ReferenceDataFacade.getAirPortName2(transitModel.DEPARTURECODE))
                .append(filterPlaceholder(transitModel.DEPARTURETERMINAL))
                .append('-')
                .append(ReferenceDataFacade.getAirPortName2(transitModel.AIRPORTCODE))
                .append(filterPlaceholder(transitModel.ARRIVALTERMINAL))
                .toString(),
        )
        // The listener captures this transitModel; binding again replaces it, so a click always
        // opens the latest leg.
        binding.tlFlightInfo.setOnClickListener {
            openObteRix(transitModel, this, it)
        }
        binding.tipsView.tipsText = tripDetail.baggageGuidePromptAll
        // The tip text is assigned first either way, and the view is hidden when
        // baggageGuidePromptAll is null or empty.
        binding.tipsView.visibility = if (tripDetail.baggageGuidePromptAll.isNullOrEmpty()) GONE else VISIBLE
    }

    private fun openObteRix(
        tModel: TravelDetailsModel.TransitModel,
        layout: ETravelFlightTransitLayout,
        view: View,
    ) {
        val beam = ObteRixBean()
        beam.companyId = ""
        // Built the same way as the flight row title, so nulls become empty strings rather than
        // "null".
        beam.flightNum = (tModel.AIRLINECODE ?: "") + (tModel.FLIGHTNUMBER ?: "")
        beam.org = tModel.DEPARTURECODE ?: ""
        beam.dst = tModel.AIRPORTCODE ?: ""
        beam.date = tModel.DEPARTUREDATE ?: ""
        // If the context does not lead to an Activity, the click does nothing.
        val activity = findActivity(layout.context) ?: return
        EObteRixDetailsActivity.startForResult(
            activity,
            beam,
            "0",
            false,
        )
    }
}
