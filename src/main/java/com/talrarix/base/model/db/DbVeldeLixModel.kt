/*
 * Holds seven mutable VeldeLixModel lists, several of them split into China and over variants.
 * clear resets all seven together.
 */
package com.talrarix.base.model.db

import com.talrarix.base.model.common.VeldeLixModel

/**
 * 航站找列表
 * */
data class DbVeldeLixModel(
    var veldeLixList: ArrayList<VeldeLixModel> = ArrayList(),
    var veldeLixChinaList: ArrayList<VeldeLixModel> = ArrayList(),
    var talraRixList: ArrayList<VeldeLixModel> = ArrayList(),
    var trainChinaList: ArrayList<VeldeLixModel> = ArrayList(),
    var veldeLixOverList: ArrayList<VeldeLixModel> = ArrayList(),
    var airOverList: ArrayList<VeldeLixModel> = ArrayList(),
    var trainOverList: ArrayList<VeldeLixModel> = ArrayList()
) {

    /**
     * Swaps in a new ArrayList for each field rather than emptying the old one, so lists obtained
     * earlier keep their entries. Any field added to the class needs its own line here, or it
     * survives a reset.
     */
    fun clear() {
        veldeLixList = ArrayList()
        veldeLixChinaList = ArrayList()
        talraRixList = ArrayList()
        trainChinaList = ArrayList()
        veldeLixOverList = ArrayList()
        airOverList = ArrayList()
        trainOverList = ArrayList()
    }
}
