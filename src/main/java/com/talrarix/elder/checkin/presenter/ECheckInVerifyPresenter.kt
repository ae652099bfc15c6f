/*
 * Builds one connect-time request that covers every selected flight and, for each flight, every
 * selected passenger. It then post-processes the first returned verification model before showing
 * it. Given names lose a trailing title suffix and their spaces. When americaAddress is false, the
 * US state list is fetched and loaded into CheckInHelper before the view is shown.
 */
package com.talrarix.elder.checkin.presenter

import app.checkin4.CheckInHelper
import app.common.JsonUtils
import app.common.UserSession
import app.network2.ElderApiService
import checkin.view.CheckInVerifyView
import com.talrarix.base.model.checkin.CheckInVerifyModel
import com.talrarix.base.model.checkin.FlightModel
import com.talrarix.base.model.checkin.PersonModel
import com.talrarix.elder.base.rx.BasePresenter
import rxutil.subscribeWithAutoDispose

class ECheckInVerifyPresenter : BasePresenter<CheckInVerifyView>(), ECheckInVerifyContract.Presenter {
    fun verifyCheckIn(flightModels: ArrayList<FlightModel>, personModels: ArrayList<ArrayList<PersonModel>>, from: Int) {
        val map = HashMap<String, Any>()
        val array = ArrayList<Any>()
        map["mainVipCard"] = UserSession.getZiYinNo()
        map["mainUserId"] = UserSession.getUserId()
        map["crmMemberId"] = UserSession.getMId()

        // flight is the index and temp the FlightModel; the index picks each passenger's entry for
        // this flight.
        flightModels.forEachIndexed { flight, temp ->
            val map1 = HashMap<String, Any>()

            map1["carrFlightNO"] = temp.carrFlightNO ?: ""
            map1["flightNO"] = temp.flightNO ?: ""
            map1["flightDate"] = temp.flightDate ?: ""
            map1["dst"] = temp.dst ?: ""
            map1["org"] = temp.org ?: ""
            map1["ediFlag"] = temp.ediFlag ?: ""
            map1["mainDeviceType"] = "Android"
            map1["version"] = "1"

            val array2 = ArrayList<Any>()
            personModels.forEachIndexed { person, temp2 ->
                val map2 = HashMap<String, Any>()
                // personModels is indexed by passenger first, then by flight, so every passenger's
                // list must hold at least as many entries as flightModels or this line throws.
                val model = personModels[person][flight]
                map2["tKTNumber"] = model.tKTNumber ?: ""
                map2["cabinType"] = model.cabinType ?: ""
                map2["hostNum"] = model.hostNum ?: ""

                array2.add(map2)
            }
            map1["passengerInfos"] = array2
            array.add(map1)
        }

        map["apiReqList"] = array

        ElderApiService.getConnectTime(map).subscribeWithAutoDispose(view) { data ->
            val list = JsonUtils.parseList(data.optString("apiResList"), CheckInVerifyModel::class.java)
            // Only the first response entry is used; an empty list throws, as does a null
            // apiInfoList below.
            val model = list[0]

            model.apiInfoList!!.forEach {
                var name = it.givenName ?: ""

                // 去掉名字末尾的称谓后缀及空格
                if (name.endsWith("MR") || name.endsWith("MS") || name.endsWith("GM")) {
                    // For example, "DOE JOHN MR" drops two characters to give "DOE JOHN ", then
                    // loses all spaces to give "DOEJOHN". A name with no listed suffix keeps its
                    // spaces.
                    name = Regex(" ").replace(name.substring(0, name.length - 2), "")
                } else if (name.endsWith("MISS")) {
                    name = Regex(" ").replace(name.substring(0, name.length - 4), "")
                } else if (name.endsWith("MRS") || name.endsWith("STU") || name.endsWith("CHD") || name.endsWith("INF") || name.endsWith("VIP")) {
                    name = Regex(" ").replace(name.substring(0, name.length - 3), "")
                }

                it.givenName = name
            }

            // The states must be loaded before showVerifyResult, so in this branch the view is
            // shown only inside the states callback.
            if (!model.americaAddress) { // 获取美国州列表
                ElderApiService.getAmericanStatesInfo().subscribeWithAutoDispose(view) { statesInfo ->
                    CheckInHelper.loadStates(statesInfo)
                    view.showVerifyResult(model)
                }
            } else {
                view.showVerifyResult(model)
            }
        }
    }
}
