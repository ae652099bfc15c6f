/*
 * A tappable view for choosing the departure airport. When created, it preselects the airport
 * found for the code stored under the "location_city_code" preference. A tap opens DialogAirport
 * with AirportDataModel(1, true); the picked airport is stored and its city name shown, and then
 * mChangeListener is called. airportModel returns the selection, or a new empty AirPortModel if
 * none was accepted.
 */
package com.talrarix.elder.flight_dynamics.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.app.AppCompatActivity
import app.reference.ReferenceDataFacade
import app.util.PreferenceStore as PrefsUtil
import com.talrarix.base.model.common.AirPortModel
import com.talrarix.elder.base.BaseConstraintLayout
import com.talrarix.elder.common.model.airport.AirportDataModel
import com.talrarix.elder.databinding.LayoutEStartCityViewBinding
import com.talrarix.elder.dialog.airport.ui.DialogAirport

class EStartCityView : BaseConstraintLayout<LayoutEStartCityViewBinding> {

    private var selectedAirport: AirPortModel? = null

    var mChangeListener: (() -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(binding)
    }

    private fun showAirportDialog() {
        DialogAirport.show(
            context as AppCompatActivity, AirportDataModel(1, true)
        ) {
            setCityInfo(it)
            // Called after every pick, even if setCityInfo rejected it.
            mChangeListener?.invoke()
        }
    }

    private fun loadStartCity() {
        // If the lookup yields an airport without a city name, nothing is stored and airportModel
        // stays the empty default until the user picks one.
        val cityCode = PrefsUtil.getString("location_city_code", "")
        setCityInfo(ReferenceDataFacade.findAirportByPar(cityCode))
    }

    fun init(binding: LayoutEStartCityViewBinding) {
        loadStartCity()
        setOnClickListener { showAirportDialog() }
    }

    val airportModel: AirPortModel
        get() = this.selectedAirport?:AirPortModel()

    fun setCityInfo( airPortModel : AirPortModel){
        // A null or empty city name leaves the previous selection and text unchanged.
        if (airPortModel.cityName===null||airPortModel.cityName!!.length == 0)
            return
        this.selectedAirport = airPortModel
        binding.tvStartCity.text = airPortModel.cityName
    }
}
