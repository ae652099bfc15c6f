/*
 * Holds four AirPortModel lists: three read-only ones plus one mutable show list. clear resets all
 * four together.
 */
package com.talrarix.base.model.db

import com.talrarix.base.model.common.AirPortModel

/**
 * 航站找列表
 * */
data class DbAirportModel(
        var airportAllList: List<AirPortModel> = emptyList(),
        var airportChinaList: List<AirPortModel> = emptyList(),
        var airportOverList: List<AirPortModel> = emptyList(),
        var airportShowList: ArrayList<AirPortModel> = ArrayList()
) {


    /**
     * Assigns new empty lists instead of emptying the old ones in place, so references taken
     * earlier keep their old contents.
     */
    fun clear() {
        airportChinaList = emptyList()
        airportOverList = emptyList()
        airportShowList = ArrayList()
        airportAllList = emptyList()
    }
}
