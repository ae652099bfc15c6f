/*
 * Holds one airport store record in which every property is a mutable nullable String defaulting
 * to empty, so a no-argument instance starts with all fields empty rather than null. Besides store
 * details, it also carries paging, time-range, scene and channel fields.
 */
package com.talrarix.elder.common.model.flight_dynamics

/**
 * Data-class equality and hashing compare all 25 properties, so records sharing an id still differ
 * when pageNo or other fields differ.
 */
data class AirportStoresBean(
    var typeColor : String? = "",
    var id: String? = "",
    var industyEn : String? = "",
    var region: String? = "",
    var airportCode: String? = "",
    var airportName : String? = "",
    var terminal: String? = "",
    var relativePosition : String? = "",
    var storeName : String? = "",
    var storeAddress : String? = "",
    var isOnline : String? = "",
    var industry: String? = "",
    var businessHours : String? = "", //营业时间
    var storeTel: String? = "",
    var storeSp: String? = "",
    var isDel: String? = "",
    var lastOperationDate: String? = "",
    var pageNo: String? = "",
    var pageSize: String? = "",
    var startTime: String? = "",
    var endTime: String? = "",
    var scene: String? = "",
    var channel: String? = "",
    var img : String? = "",
    var airportFavorableInfos: String? = "",
)
