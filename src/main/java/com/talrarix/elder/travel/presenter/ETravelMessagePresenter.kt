/*
 * Requests one page of messages for a given trip and hands them to a TravelMessageView.
 * loadMessages builds a request map from the session user id and the trip model's airports and
 * ticket number. It sends the map through ElderApiService.queryMessageList. On success it parses
 * the response's msgList field into TravelMessageModel items for showTravelMessages; request
 * errors go to showError.
 */
package com.talrarix.elder.travel.presenter

import app.common.JsonUtils
import app.common.UserSession
import app.network2.ElderApiService
import com.talrarix.elder.base.rx.BasePresenter
import com.talrarix.elder.common.model.rx.RxModel
import com.talrarix.elder.common.model.travel.HomeTravelModel
import com.talrarix.elder.common.model.travel.TravelMessageModel
import rxutil.LoadingType
import rxutil.subscribeWithAutoDispose
import travel.view.TravelMessageView

class ETravelMessagePresenter : BasePresenter<TravelMessageView>(), ETravelMessageContract.Presenter {

    fun loadMessages(homeTravelModel: HomeTravelModel, pageId: Int, pageNumber: Int, showLoading: Boolean) {
        val params: MutableMap<String, Any> = HashMap()
        params["userId"] = UserSession.getUserId()
        params["departureAirport"] = homeTravelModel.getDEPARTURECODE()
        params["arrivalAirport"] = homeTravelModel.getAIRPORTCODE()
        params["ticketNumber"] = homeTravelModel.getTICKETNUMBER()
        // Page id and page number go into the map as strings, not as Int values.
        params["pageId"] = pageId.toString()
        params["pageNumber"] = pageNumber.toString()
        // showLoading chooses between LoadingType.NORMAL and LoadingType.NONE, and the callback
        // routes each request error to the view's showError.
        val rxModel = RxModel(
            getView(),
            if (showLoading) LoadingType.NORMAL else LoadingType.NONE,
            callback = {
                getView().showError(it)
            }
        )
        ElderApiService.queryMessageList(params)
            .subscribeWithAutoDispose(model = rxModel) {
                // Only the msgList field is read, and the view gets whatever list parseList
                // returns from it.
                val messages = JsonUtils.parseList(it.optString("msgList"), TravelMessageModel::class.java)
                getView().showTravelMessages(messages)
            }
    }
}
