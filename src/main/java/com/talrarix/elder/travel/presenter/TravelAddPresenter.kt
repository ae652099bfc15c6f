/*
 * Sends a type and a certificate id to ElderApiService.addTravel and shows the result on a
 * HomeTravelView. The response's msg field is parsed into HomeTravelModel items and passed to
 * showHomeTravels. The call subscribes with the view itself rather than with an RxModel.
 */
package com.talrarix.elder.travel.presenter

import app.common.JsonUtils
import app.network2.ElderApiService
import com.talrarix.elder.base.rx.BasePresenter
import com.talrarix.elder.common.model.travel.HomeTravelModel
import rxutil.subscribeWithAutoDispose
import travel.view.HomeTravelView

//绑定机票
class TravelAddPresenter : BasePresenter<HomeTravelView>(), TravelAddContract.Presenter {

    fun fetchTravelList(type: String, certId: String) {
        ElderApiService.addTravel(type, certId)
            .subscribeWithAutoDispose(
                getView()
            ) { json ->
                val models = JsonUtils.parseList(
                    json.optString("msg"),
                    HomeTravelModel::class.java
                )
                getView().showHomeTravels(models)
            }
    }
}
