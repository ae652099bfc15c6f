/*
 * Holds four separate airport lists, one per language suffix, each empty by default.
 */
package com.talrarix.base.model.db

import com.talrarix.base.model.common.AirPortModel

data class AirportShowModel(
    var airports_show_cn: List<AirPortModel> = emptyList(),
    var airports_show_en: List<AirPortModel> = emptyList(),
    var airports_show_jn: List<AirPortModel> = emptyList(),
    var airports_show_ko: List<AirPortModel> = emptyList()
)
