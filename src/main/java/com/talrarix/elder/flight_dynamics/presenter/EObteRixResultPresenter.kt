/*
 * Searches for flights either by flight number, when type is 0, or by route. Each request sends
 * the date, and the user id only when a user is logged in. Both paths parse the response's
 * "flights" field as a map list. The list reaches onExtraListReceived only when it is non-empty,
 * so an empty or unparseable result produces no callback at all.
 */
package com.talrarix.elder.flight_dynamics.presenter

import app.common.JsonUtils
import app.common.UserSession
import app.obterix.callback.MapListCallback
import app.network2.ElderApiService
import com.talrarix.elder.base.rx.BasePresenter
import com.talrarix.elder.common.model.flight_dynamics.ObteRixBean
import rxutil.subscribeWithAutoDispose

class EObteRixResultPresenter :
    BasePresenter<MapListCallback>(),
    EObteRixResultContract.Presenter {

    /**
     * 加载航班查询网络数据
     */
    fun loadResults(bean: ObteRixBean) {
        val map = hashMapOf<String, Any?>()
        map["date"] = bean.date
        if (UserSession.isLoggedIn()) {
            map["user_id"] = UserSession.getUserId()
        }

        // Any type other than 0, not only 1, is treated as a route search.
        if (bean.type == 0) {
            // 按航班号
            map["companyCode"] = bean.companyId
            map["flightNO"] = bean.flightNum

            loadResultsByCompany(map)
        } else {
            // 按航线
            map["org"] = bean.org
            map["dst"] = bean.dst

            loadResultsByRoute(map)
        }
    }

    /**
     * 按航班号
     */
    fun loadResultsByCompany(requestMap: MutableMap<String, Any?>) {
        ElderApiService.queryFlightByFlightNo(requestMap).subscribeWithAutoDispose(getView()) {
            if (isViewAttached()) {
                val fightArray = it.optString("flights")
                val extraModels = JsonUtils.parseMapList(fightArray)

                // A null or empty list returns without calling the view, so the view gets no
                // signal that nothing was found.
                if (extraModels.isNullOrEmpty()) {
                    return@subscribeWithAutoDispose
                }

                getView().onExtraListReceived(extraModels.toList())
            }
        }
    }

    /**
     * 按航线
     */
    fun loadResultsByRoute(requestMap: MutableMap<String, Any?>) {
        ElderApiService.queryFlightByDeAtr(requestMap).subscribeWithAutoDispose(getView()) {
            if (isViewAttached()) {
                val fightArray = it.optString("flights")
                val extraModels = JsonUtils.parseMapList(fightArray)
                if (extraModels.isNullOrEmpty()) {
                    return@subscribeWithAutoDispose
                }

                getView().onExtraListReceived(extraModels.toList())
            }
        }
    }
}
