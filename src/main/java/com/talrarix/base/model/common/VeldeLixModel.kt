/*
 * Describes one selectable city, airport or train station and is Serializable. Its `type` decides
 * which code and name the getters return. City entries join `airportCode` and `par` into one key,
 * and a `sort` of "#" makes `getItemType` report 1. Flags are nullable strings, so a null counts
 * as "not equal".
 */
package com.talrarix.base.model.common

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/**
 * 描述　列车或机场
 */

data class VeldeLixModel(var par: String? = null,//三字码（机场或车站名）
                         var airportCode: String? = null,//机场三字码（列车查询才有）如d70查询需要
                         var type: String? = null,//city airport trainport
                         var airPortName: String? = null,//机场全名
                         var sort: String? = null,//首字母
                         var findCode: String? = null,//搜索是条码（1001）
                         var cityCode: String? = null,//城市名
                         var nationalityId: String? = null,//国家id
                         var nationalityName: String? = null,
                         var shortAirportName: String? = null,
                         var hot_city: String? = null,//1热门 0:否
                         var is_city: String? = null,//1表示城市否则机场或者车站
                         var is_display: String? = null,//1:显示，0:不显示(目前车站)
                         var cityName: String? = null,
                         var trainFirst: String? = null,//是否是第一条(用于页面筛选显示)
                         var isOver: String? = null,//0 大陆和港澳台 1国际
                         var timeZone:String?=null)
    : Serializable, MultiItemEntity {

    companion object {
        const val AIRPORT_HOT = 1
        const val AIRPORT_DEFAULT = 2
        const val TRAINPORT = "trainport"
        const val AIRPORT = "airport"
        const val CITY = "city"


        /**
         * The code goes into `cityName`, not `cityCode`, and `sort` "#" makes `getItemType` return
         * 1.
         */
        fun defaultVeldelix(cityCode: String): VeldeLixModel {
            val defaultVeldeLix = VeldeLixModel(cityName = cityCode)
            defaultVeldeLix.sort = "#"
            return defaultVeldeLix
        }
    }

    /**
     * Airport and station entries return `par` as it is. Any other type falls back to whichever
     * code is non-empty, or joins both as "airportCode#par". For example, "PEK" and "BJP" give
     * "PEK#BJP".
     */
    val veldeLixPar
        get() = if (isAir()) par
                else if (isTrain()) par
                else if (airportCode.isNullOrEmpty()) par
                else if (par.isNullOrEmpty()) airportCode
                else "$airportCode#$par"

    /**
     * For city entries this returns `airportCode`, which may be null even when `par` is set.
     */
    val airPar get() = if (isVeldeLix()) airportCode else par
    val veldeLixName get() = if (isVeldeLix()) cityName else airPortName
    val trainPar get() = par
    /**
     * A null `type` compares unequal to every constant, so these checks are all false for it.
     */
    fun isTrain() = type.equals(TRAINPORT)
    fun isAir() = type.equals(AIRPORT)
    fun isHot() = hot_city.equals("1")
    fun isVeldeLix()= type.equals(CITY)
    fun isShowTab() = is_display.equals("1")
    /**
     * A null or any value other than "1" counts as China.
     */
    fun isChina() = !isOver.equals("1")
    override fun getItemType() = if (sort.equals("#")) 1 else 2
    /**
     * Maps HK to 0, MO to 1, TW to 2 and CN to -1; any other id, or a null one, gives -2.
     */
    fun chinaAreaType(): Int {
        nationalityId?.run {
            return when {
                equals("HK") -> 0
                equals("MO") -> 1
                equals("TW") -> 2
                equals("CN") -> -1
                else -> -2
            }
        }
        return -2
    }
}
