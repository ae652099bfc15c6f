/*
 * Loads one page of the session user's past trips and passes them to showMoreHomeTravels on a
 * HomeTravelListView. The request asks for trips from a fixed start date up to the current date
 * from DateUtils. The response's msg field is parsed into HomeTravelModel items.
 */
package com.talrarix.elder.travel.presenter

import app.common.JsonUtils
import app.common.UserSession
import app.network2.ElderApiService
import app.util.DateUtils
import com.talrarix.elder.base.rx.BasePresenter
import com.talrarix.elder.common.model.travel.HomeTravelModel
import rxutil.subscribeWithAutoDispose
import travel.view.HomeTravelListView

class TravelHistoryPresenter : BasePresenter<HomeTravelListView>(), TravelHistoryContract.Presenter {


    fun loadHistory(page: Int) {
        val params: MutableMap<String, Any> = HashMap()
        params["userId"] = UserSession.getUserId()
        // pageNum follows the caller's page, from 1; each page holds 10 trips.
        params["pageNum"] = page.toString()
        params["pageSize"] = "10"
        // The start date is fixed, so only endDate changes from one call to the next.
        params["startDate"] = "1980-01-01"
        params["endDate"] = DateUtils.getCurrentDate()

        ElderApiService.qryHisTrips(params)
            .subscribeWithAutoDispose(getView()) { json ->
                val tripModels = JsonUtils.parseList(
                    json.optString("msg"), HomeTravelModel::class.java
                )
                getView().showMoreHomeTravels(tripModels)
            }
    }
}
