/*
 * Supplies airport lists from ReferenceDataFacade. Two eagerly built properties hold the domestic
 * and international lists, each with a default airport placed first. The load methods also fill
 * the matching sort-key lists once, each beginning with "#". getAllAirports returns either the
 * facade's full list or both lists joined without the default entries.
 */
package com.talrarix.elder.dialog.airport.presenter

import com.talrarix.base.model.common.AirPortModel
import com.talrarix.base.model.db.AirportInfo
import com.talrarix.elder.base.rx.BasePresenter
import app.reference.ReferenceDataFacade
import mvp.BaseView

class AirportPresenter : BasePresenter<BaseView>(),AirportContract.Presenter{

    /**
     * Declared above the airport properties because their initializers call the load methods,
     * which add to these lists, and property initializers run in declaration order.
     */
    var domesticSortKeys: MutableList<String> = mutableListOf()
        private set
    var internationalSortKeys:MutableList<String> = mutableListOf()
        private set

    private val airports: MutableList<AirPortModel> = mutableListOf()
    //国内机场
    val domesticAirports:MutableList<AirPortModel> = loadDomesticAirports(true)
    //国际机场
    val internationalAirports: MutableList<AirPortModel> = loadInternationalAirports(true)

    private fun loadDomesticAirports(isAll: Boolean): MutableList<AirPortModel> {
        val airportInfo: AirportInfo = ReferenceDataFacade.getAirportInfo()
        // Keys are added only while the list is empty, so repeated loads from getAllAirports don't
        // duplicate them; "#" is put first.
        if (domesticSortKeys.isEmpty()) {
            domesticSortKeys.addAll(airportInfo.sorts)
            domesticSortKeys.add(0, "#")
        }
        // A fresh copy on each call, so inserting the default entry leaves the facade's list
        // unchanged.
        val airportModels = airportInfo.airportModels.toMutableList()
        if (isAll) { airportModels.add(0, AirPortModel.defaultAirport("")) }
        return airportModels
    }

    /** 国际 **/
    private fun loadInternationalAirports(isAll: Boolean): MutableList<AirPortModel> {
        // Same steps as the domestic loader, but reading getAirportInfoAll.
        val airportInfo = ReferenceDataFacade.getAirportInfoAll()
        if (internationalSortKeys.isEmpty()) {
            internationalSortKeys.addAll(airportInfo.sorts)
            internationalSortKeys.add(0, "#")
        }
        val airportModels = airportInfo.airportModels.toMutableList()
        if (isAll) {
            airportModels.add(0,AirPortModel.defaultAirport(""))
        }
        return airportModels
    }

    /**
     * 获取国内国际机场
     * @param isAll: Boolean
     * @return List<AirPortModel>
     */
    fun getAllAirports(isAll:Boolean):List<AirPortModel>{
        // true returns the facade's list directly; false reloads both sources on each call and
        // joins them, domestic first, without default entries.
        if (isAll){
            return ReferenceDataFacade.getAirportList()
        }else{
            val list: MutableList<AirPortModel> = mutableListOf()
            list.addAll(loadDomesticAirports(false))
            list.addAll(loadInternationalAirports(false))
            return list
        }
    }

}
