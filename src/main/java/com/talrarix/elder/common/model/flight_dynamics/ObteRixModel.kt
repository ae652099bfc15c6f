/*
 * Keeps recent flight searches in two capped lists, one of flight numbers and one of
 * origin-destination pairs, stored as one JSON string in preferences. getInstance loads that
 * string, addBean moves an entry to the front of its list, and save writes the model back under
 * the same key. addBean does not save, while clearList does.
 */
package com.talrarix.elder.common.model.flight_dynamics

import android.text.TextUtils
import app.common.JsonUtils
import app.util.LocaleHelper
import app.util.PreferenceStore

//最近查询的所有的航班记录
data class ObteRixModel(
    var SysLanguage: String? = "",
    var lastType: Int = 0,
    var flightNumList: MutableList<ObteRixBean> = mutableListOf(),
    var cityCodeList: MutableList<ObteRixBean> = mutableListOf()
) {
    companion object {
        /**
         * Caps for the flight-number list and the city-pair list.
         */
        const val LIST_MAX_SIZE = 10
        const val CODE_MAX_SIZE = 6
        /**
         * Builds a new object on each call, an empty one with the current language when nothing is
         * stored; the !! throws if parsing returns null.
         */
        fun getInstance(): ObteRixModel {
            val obteRixModelStr =
                PreferenceStore.getString("flight_dynameics_bean", "")
            return if (TextUtils.isEmpty(obteRixModelStr)) {
                ObteRixModel().also {
                    it.SysLanguage = LocaleHelper.currentLanguage()
                }
            } else {
                JsonUtils.fromJson(
                    obteRixModelStr,
                    ObteRixModel::class.java
                )!!
            }
        }
    }

    /**
     * Type 0 goes to flightNumList and type 1 to cityCodeList; an entry equal to bean is removed
     * first, so a repeat moves to the front instead of appearing twice.
     */
    fun addBean(bean: ObteRixBean) {
        val newBean = ObteRixBean()
        newBean.type = bean.type
        if (bean.type == 0) {
            if (this.flightNumList == null) {
                this.flightNumList = arrayListOf()
            }
            for (item in this.flightNumList) {
                if (item == bean) {
                    this.flightNumList.remove(item)
                    break
                }
            }
            newBean.companyId = bean.companyId
            newBean.flightNum = bean.flightNum
            this.flightNumList.add(0, newBean)
            // With 10 entries, a new one makes 11 and the oldest at the end is dropped; if a
            // duplicate was removed first, the size stays 10.
            if (this.flightNumList.size > LIST_MAX_SIZE) {
                this.flightNumList.removeAt(this.flightNumList.size - 1)
            }
        } else if (1 == bean.type) {
            if (this.cityCodeList == null) {
                this.cityCodeList = arrayListOf()
            }
            for (item in this.cityCodeList) {
                if (item == bean) {
                    this.cityCodeList.remove(item)
                    break
                }
            }
            newBean.org = bean.org
            newBean.orgDesc = bean.orgDesc
            newBean.dst = bean.dst
            newBean.dstDesc = bean.dstDesc
            this.cityCodeList.add(0, newBean)
            if (this.cityCodeList.size > CODE_MAX_SIZE) {
                this.cityCodeList.removeAt(this.cityCodeList.size - 1)
            }
        }
        // Set for any type, even one that matched neither list.
        lastType = bean.type
    }

    fun clearList(type:Int){
        if(type ==0){
            flightNumList?.apply {
                this.clear()
            }
        }else if(1 ==type){
            cityCodeList?.apply {
                this.clear()
            }
        }
        save()
    }

    /**
     * Any type other than 0 returns cityCodeList.
     */
    fun getFlightByType(type :Int):MutableList<ObteRixBean>{
        return if(type ==0){
            if(flightNumList == null){
                flightNumList = mutableListOf()
            }
            flightNumList
        }else{
            if(cityCodeList == null){
                cityCodeList = mutableListOf()
            }
            cityCodeList
        }
    }

    /**
     * 记住最近查询的航班
     */
    fun save() {
        if(flightNumList == null){
            flightNumList = mutableListOf()
        }
        if(cityCodeList == null){
            cityCodeList = mutableListOf()
        }
        SysLanguage = LocaleHelper.currentLanguage()
        PreferenceStore.putString(
            "flight_dynameics_bean", JsonUtils.toJson(this)
        )
    }
}
