/*
 * Holds version information: nullable strings, integer version counters that default to 0, and
 * notice text.
 */
package com.talrarix.base.model.common

/**
 * 功能：版本信息
 */
class VersionModel {
    @JvmField
    var d: String? = null

    @JvmField
    var de: String? = null

    @JvmField
    var dj: String? = null

    @JvmField
    var dk: String? = null

    @JvmField
    var f: String? = null

    /**公告信息*/
    var noticeInfo: String? = null

    @JvmField
    var new_version: String? = null

    @JvmField
    var u: String? = null

    var v: String? = null

    var bank_version = 0

    var bank_clause_version = 0

    /**隐私版本*/
    var privacy_version = 0

    var home_searchnew_version = 0

    /**机场信息版本*/
    var location_airport_version = 0

    var america_version = 0

    /**假日版本号*/
    var holiday_version = 0

    /**地址地区信息版本*/
    var china_area_version = 0

    /**
     * Unlike the integer version fields above, this one is a string with a non-empty default.
     */
    @JvmField
    var new_handle_version = "71500"
}
