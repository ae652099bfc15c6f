/*
 * Builds check-in parameters for one passenger on one flight and sends them through
 * ElderApiService.cancelCheckIn. It then shows either the server's message or the result detail.
 * It also runs a check-in list query and passes the result to the view. Both requests are tied to
 * the view's lifecycle through subscribeWithAutoDispose.
 */
package com.talrarix.elder.checkin.presenter

import app.common.UserSession
import app.network2.ElderApiService
import checkin.view.CheckInResultView
import com.talrarix.base.model.checkin.CheckInBPPassengerModel
import com.talrarix.base.model.checkin.CheckInResultModel
import com.talrarix.base.ui.dialog.DialogAlert
import com.talrarix.elder.base.rx.BasePresenter
import com.talrarix.elder.common.model.checkin.CheckInQueryModel
import rxutil.subscribeWithAutoDispose

class ECheckInSuccessListPresenter : BasePresenter<CheckInResultView>(), ECheckInSuccessListContract.Presenter {
    fun submitCheckIn(flightModel: CheckInResultModel, personModel: CheckInBPPassengerModel) {
        // Throws if the passenger has no boarding pass. Mobile number, area code and carrier
        // flight number come from the boarding pass, not from the session.
        val bpModel = personModel.boardingPass!!

        val map = HashMap<String, Any>()
        map["user_id"] = UserSession.getUserId()
        map["mobileNO"] = bpModel.mobileNO ?: ""
        map["areaCode"] = bpModel.areaCode ?: ""
        map["flightDate"] = flightModel.flightDate ?: ""
        map["flightNO"] = flightModel.flightNO ?: ""
        map["org"] = flightModel.org ?: ""
        map["dst"] = flightModel.dst ?: ""
        map["tKTNumber"] = personModel.tKTNumber ?: ""
        map["cabinType"] = personModel.cabinType ?: ""
        map["carrFlightNO"] = bpModel.carrFlightNO ?: ""
        map["mobileType"] = "Android"
        map["version"] = "1"

        ElderApiService.cancelCheckIn(map).subscribeWithAutoDispose(view) {
            // Any isSuccess other than the literal Y counts as failure, including a missing field
            // read as empty.
            if (it.optString("isSuccess") != "Y") {
                DialogAlert.showMessage(view.self(), it.optString("msg"))
            } else {
                view.showResultDetail(flightModel, personModel)
            }
        }
    }

    fun loadCheckInList(queryModel: CheckInQueryModel) {
        ElderApiService.queryCheckInList(queryModel).subscribeWithAutoDispose(view) {
            // Stored on the query so that ECheckInTravelListPresenter.loadTravelList can show it
            // once without querying again.
            queryModel.listModel = it
            view.showQueryResult(queryModel)
        }
    }
}
