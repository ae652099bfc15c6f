/*
 * Holds one flight-search query, which is either a search by flight number (type 0) or a search by
 * route (any other type), and can be serialized. Equality and hashing look only at the fields that
 * identify a query of its type. Two queries that differ only in dates, descriptions, flightId or
 * isStopOver therefore count as the same entry. exChange reverses a route query in place.
 */
package com.talrarix.elder.common.model.flight_dynamics

import android.text.TextUtils
import java.io.Serializable

data class ObteRixBean(var type: Int = 0,
                              //0-航班搜索 1-航线搜索
                              var flightNum: String? = "",
                              //航班搜索-航班号
                              var companyId: String? = "",
                              //航班搜索-航空公司编号
                              var org: String? = "",
                              //出发地
                              var orgDesc: String? = "",
                              //出发地描述
                              var dst: String? = "",
                              //目的地
                              var dstDesc: String? = "",
                              //目的地描述
                              var date: String? = "",
                              //日期  航班搜索-航班日期 航线搜索-当前日期
                              var flightId: String? = "",
                              //航班搜索-航班搜索id
                              var isStopOver: String? = "") : Serializable {

    override fun equals(other: Any?): Boolean {
        if (other == null || other !is ObteRixBean) return false

        if (other.type != type) {
            return false
        }

        // A type 0 query matches on airline id and flight number. Any other type matches on origin
        // and destination codes. TextUtils.equals treats two nulls as equal.
        if (type == 0) {
            if (!TextUtils.equals(other.companyId, companyId)) {
                return false
            }
            if (!TextUtils.equals(other.flightNum, flightNum)) {
                return false
            }
        } else {
            if (!TextUtils.equals(other.dst, dst)) {
                return false
            }
            if (!TextUtils.equals(other.org, org)) {
                return false
            }
        }
        return true
    }


    /**
     * Moves each code together with its description so the pairs stay matched. The temporaries
     * hold the old origin before it is overwritten.
     */
    fun exChange() {
        val tempCode = org
        val tempDesc = orgDesc
        org = dst
        orgDesc = dstDesc
        dst = tempCode
        dstDesc = tempDesc
    }

    /**
     * Hashes the same fields that equals compares, so equal queries always hash alike. For
     * example, companyId "CA" with flightNum "1234" hashes the string "CA1234". A null field is
     * concatenated as the text "null".
     */
    override fun hashCode(): Int {
        return if (type == 0) {
            (companyId + flightNum).hashCode()
        } else {
            (dst + org).hashCode()
        }
    }
}
