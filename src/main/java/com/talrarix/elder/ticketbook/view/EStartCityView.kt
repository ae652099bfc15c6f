/*
 * Shows a departure city that starts from the city code saved in preferences and can be replaced
 * by choosing an airport in a dialog. Construction loads the saved city, and a click anywhere on
 * the view opens the airport dialog. The dialog's result goes through setCityInfo, the one place
 * that stores the model, updates the label and fires mEditTextListener. Callers then read the
 * choice through hasAirport and getAirportModel.
 */
package com.talrarix.elder.ticketbook.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.app.AppCompatActivity
import app.reference.ReferenceDataFacade
import app.util.PreferenceStore
import com.talrarix.base.model.common.AirPortModel
import com.talrarix.elder.base.BaseConstraintLayout
import com.talrarix.elder.common.model.airport.AirportDataModel
import com.talrarix.elder.databinding.LayoutEqrycityStartBinding
import com.talrarix.elder.dialog.airport.ui.DialogAirport

class EStartCityView(context: Context, attributeSet: AttributeSet?) :
    BaseConstraintLayout<LayoutEqrycityStartBinding>(
        context,
        attributeSet
    ) {

    private var airportModel: AirPortModel? = null
    /**
     * Invoked after every setCityInfo call, even when the name was empty and nothing changed; init
     * runs during construction, so it is still null for the first load.
     */
    var mEditTextListener: (() -> Unit)? = null

    init {
        initEventAndData(binding)
    }

    /**
     * 初始化事件和数据
     */
    fun initEventAndData(viewBinding: LayoutEqrycityStartBinding) {
        loadSavedCity()
        setOnClickListener {
            showAirportDialog()
        }
    }

    /**
     * 获取是否有机场信息
     */
    fun hasAirport(): Boolean {
        return airportModel != null
    }

    /**
     * 获取机场信息，未设置时返回空的机场信息
     */
    fun getAirportModel(): AirPortModel {
        // Never returns null, so an empty model here does not by itself mean no city was chosen;
        // use hasAirport to tell.
        return airportModel ?: AirPortModel()
    }

    private fun loadSavedCity() {
        val cityCode = PreferenceStore.getString("location_city_code", "")
        val airport = ReferenceDataFacade.findAirportByPar(cityCode)
        setCityInfo(airport)
    }

    /**
     * 设置城市信息
     */
    fun setCityInfo(airPortModel: AirPortModel) {
        // A model with a null or empty city name is ignored, so the previous selection and label
        // stay.
        if (!airPortModel?.cityName.isNullOrEmpty()) {
            this.airportModel = airPortModel
            binding.tvStartCity.text = airPortModel.cityName
        }
        mEditTextListener?.invoke()
    }


    private fun showAirportDialog() {
        // Casts context to AppCompatActivity, so this view must be inflated with such an
        // activity's context or the click throws.
        DialogAirport.show(context as AppCompatActivity, AirportDataModel(
            cityTypeFlag = 1,
            isSupportCityQry = true
        )) {
            setCityInfo(it)
        }
    }

}
