/*
 * Serializable, mutable query parameters whose string fields default to empty and whose low-price
 * flag defaults to false.
 */
package com.talrarix.elder.common.model.calendar

import java.io.Serializable

data class CalendarEModel(
    var org: String = "",
    var dst: String = "",
    var isQryLowPrice: Boolean = false,
    var orgTrans: String = "",
    var dstTrans: String = "",
    var companyCode: String = "",
    var backDate: String = ""
) : Serializable
