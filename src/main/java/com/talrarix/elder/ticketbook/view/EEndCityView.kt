/*
 * Holds the arrival airport for the ticket query screen. Tapping opens DialogAirport on the host
 * activity, which must be an AppCompatActivity, and the pick goes into setCityInfo. That call
 * stores the model and shows its city name, then notifies mEditTextListener.
 */
package com.talrarix.elder.ticketbook.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.app.AppCompatActivity
import com.talrarix.base.model.common.AirPortModel
import com.talrarix.elder.base.BaseConstraintLayout
import com.talrarix.elder.common.model.airport.AirportDataModel
import com.talrarix.elder.databinding.LayoutEqrycityEndBinding
import com.talrarix.elder.dialog.airport.ui.DialogAirport

// 抵达地选择
class EEndCityView(context: Context, set: AttributeSet?) : BaseConstraintLayout<LayoutEqrycityEndBinding>(context, set) {
    private var airportModel: AirPortModel? = null
    var mEditTextListener: (() -> Unit)? = null

    init {
        binding.apply {
            initListeners()
        }
    }

    private fun showAirportPicker() {
        DialogAirport.show(context as AppCompatActivity,AirportDataModel(2, true)) {
            setCityInfo(it)
        }
    }
    fun LayoutEqrycityEndBinding.initListeners() {
        setOnClickListener {
            showAirportPicker()
        }
    }
    fun hasAirport():Boolean {
        return airportModel != null
    }
    fun getAirportModel():AirPortModel {
        // With nothing chosen, callers get a new empty AirPortModel rather than null, so
        // hasAirport is the way to tell whether a real pick exists.
        return airportModel ?: AirPortModel()
    }

    fun setCityInfo(airPortModel:AirPortModel) {
        // A model without a city name is not stored: hasAirport stays false and the text is
        // unchanged, though the listener still fires.
        val info = if (airPortModel.cityName.isNullOrEmpty()) "" else airPortModel.cityName
        if (info.isNullOrEmpty().not()) {
            airportModel = airPortModel
            binding.tvEndCity.text = airPortModel.cityName
        }
        mEditTextListener?.invoke()
    }
}
