/*
 * Holds one airport's codes, names and string flags, and exposes them as typed values and list
 * rows. Flags count as true only when they equal "1", and a `sort` of "#" marks the item that
 * `defaultAirport` builds.
 */
package com.talrarix.base.model.common

import com.chad.library.adapter.base.entity.MultiItemEntity

data class AirPortModel(@JvmField var par: String = "",//三字码
                        @JvmField var airPortName: String = "",//机场名称
                        @JvmField var findCode: String = "",//机场key
                        @JvmField var cityName: String = "",//城市名称
                        @JvmField var nationalityId: String = "",
                        @JvmField var shortAirportName: String = "",
                        @JvmField var cityType: String = "0",//0:国内，1:国际
                        @JvmField var hot_city: String = "",//1:是，0:否
                        @JvmField var is_display: String = "",//1:是，0:否
                        @JvmField var direct_trans_flag: String? = "",//直达or中转机场标识，直达0，中转1, 都1显示都有，其他逻辑都一样
                        @JvmField var trans_inter_flag: String? = "")
    : WordBaseModel(), MultiItemEntity {
    /**
     * Only "0" gives "D"; any other value, including "1" or an empty string, gives "I".
     */
    val cityEvent get() = if (cityType.equals("0")) "D" else "I"
    /**
     * Throws NumberFormatException when `cityType` is empty or not numeric.
     */
    val citypeFlag get() = cityType.toInt()
    fun isDisplay() = is_display.equals("1")
    fun isHot() = hot_city.equals("1")
    /**
     * `sort` is inherited; "#" gives 1 and anything else gives 2, the same values as AIRPORT_HOT
     * and AIRPORT_DEFAULT.
     */
    override fun getItemType() = if (sort.equals("#")) 1 else 2

    companion object {
        const val AIRPORT_HOT = 1
        const val AIRPORT_DEFAULT = 2
        /**
         * Puts the given code into `cityName` and sets `sort` to "#", so `getItemType` returns 1.
         */
        fun defaultAirport(cityCode: String): AirPortModel {
            val airPortModel = AirPortModel(cityName = cityCode)
            airPortModel.sort = "#"
            return airPortModel
        }
    }
}
