/*
 * Loads one page of airport information and hands the parsed ObteRixAirportModel to the attached
 * view.
 */
package com.talrarix.elder.flight_dynamics.presenter

import app.obterix.callback.AirportCallback
import app.common.JsonUtils
import app.network2.ElderApiService
import com.talrarix.elder.base.rx.BasePresenter
import com.talrarix.elder.common.model.flight_dynamics.ObteRixAirportModel
import rxutil.subscribeWithAutoDispose

class EObteRixAirportPresenter: BasePresenter<AirportCallback>(),
    EObteRixAirportContract.Presenter {

    /**
     * Writes pageNo and pageSize as strings into the caller's own map, so reusing one map for the
     * next page overwrites both keys.
     */
    fun loadAirportPage(map: MutableMap<String, Any?>, page: Int, pageSize: Int) {
        map["pageNo"] = page.toString()
        map["pageSize"] = pageSize.toString()
        ElderApiService.airportFavorableInfos(map).subscribeWithAutoDispose(getView()) { res ->
            if (isViewAttached()) {
                val model = JsonUtils.fromJson3(
                    res.toString(),
                    ObteRixAirportModel::class.java
                )
                // The parsed model is forced non-null, so a null parse result throws here instead
                // of reaching the view.
                getView().onAirportReceived(model!!)
            }
        }
    }
}
