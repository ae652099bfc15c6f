/*
 * A tappable view for choosing the arrival airport. A tap opens DialogAirport with
 * AirportDataModel(2, true); the picked airport is stored and its city name shown, and then
 * mChangeListener is called. airportModel returns the stored selection, or a new empty
 * AirPortModel if nothing valid has been picked yet.
 */
package com.talrarix.elder.flight_dynamics.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.app.AppCompatActivity
import com.talrarix.base.model.common.AirPortModel
import com.talrarix.elder.base.BaseConstraintLayout
import com.talrarix.elder.common.model.airport.AirportDataModel
import com.talrarix.elder.databinding.LayoutEEndCityBinding
import com.talrarix.elder.dialog.airport.ui.DialogAirport

class EEndCityView : BaseConstraintLayout<LayoutEEndCityBinding> {

    private var selectedAirport: AirPortModel? = null

    /**
     * Invoked after every dialog pick, even when setCityInfo ignores the pick because its city
     * name is blank.
     */
    var mChangeListener: (() -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(binding)
    }

    private fun showAirportDialog() {
        DialogAirport.show(
            context as AppCompatActivity, AirportDataModel(2, true)
        ) {
            setCityInfo(it)
            mChangeListener?.invoke()
        }
    }

    fun init(binding: LayoutEEndCityBinding) {
        setOnClickListener { showAirportDialog() }
    }

    val airportModel: AirPortModel
        get() = this.selectedAirport?:AirPortModel()

    fun setCityInfo( airPortModel : AirPortModel){
        // A null or empty city name is ignored, so the previous selection and text stay in place.
        if (airPortModel.cityName===null||airPortModel.cityName!!.length == 0)
            return
        this.selectedAirport = airPortModel
        binding.tvEndCity.text = airPortModel.cityName
    }
}
