/*
 * Handles check-in history: starting a check-in from a past record, cancelling one, and loading a
 * page of records. Each method builds a request map, calls ElderApiService, and passes the reply
 * to the CheckInHistoryView or to CheckInRequestHelper through subscribeWithAutoDispose.
 */
package com.talrarix.elder.checkin.presenter

import app.checkin3.CheckInRequestHelper
import checkin.view.CheckInHistoryView
import com.talrarix.base.ui.dialog.DialogAlert
import com.talrarix.elder.R
import com.talrarix.elder.base.rx.BasePresenter
import com.talrarix.elder.common.model.checkin.CheckInHistoryModel
import com.talrarix.elder.common.model.checkin.CheckInHistoryPersonModel
import com.talrarix.elder.common.model.rx.RxModel
import app.common.JsonUtils
import app.common.UserSession
import app.network2.ElderApiService
import rxutil.subscribeWithAutoDispose
import app.util.getString2

class ECheckInHistoryPresenter : BasePresenter<CheckInHistoryView>(), ECheckInHistoryContract.Presenter {

    fun checkInHistory(flightModel: CheckInHistoryModel, personModel: CheckInHistoryPersonModel) {

        // International records (isInter "Y") get a hint dialog and no request; any other value,
        // including null, goes to the server.
        if (flightModel.isInter == "Y") {

            val m = getString2(R.string.string_e_check_in_elder_hint)

            DialogAlert.showMessage(view.hostActivity(), m)

        } else {

            val map = CheckInRequestHelper.buildHistoryParams(flightModel, personModel)

            ElderApiService.connectTravelDetailCheckIn(map).subscribeWithAutoDispose(view) {

                // What happens with the reply, including any further screens, is left to
                // CheckInRequestHelper, working with the host activity.
                CheckInRequestHelper.submitCheckInHistory(view.hostActivity(), it, flightModel, personModel)
            }
        }
    }

    fun cancelCheckIn(flightModel: CheckInHistoryModel, personModel: CheckInHistoryPersonModel) {

        // Contact details come from the session rather than the record, and model fields are
        // copied without emptyIfBlank, so the map is typed to hold nulls.
        val map = HashMap<String, Any?>()
        map["user_id"] = UserSession.getUserId()
        map["mobileNO"] = UserSession.getPhone()
        map["areaCode"] = UserSession.getAreaCode()
        map["flightDate"] = flightModel.departureDateText
        map["flightNO"] = personModel.FLIGHTNO
        map["org"] = flightModel.fromCity
        map["dst"] = flightModel.toCity
        map["tKTNumber"] = personModel.TKNUMBER
        map["cabinType"] = personModel.CABINTYPE
        map["carrFlightNO"] = flightModel.carrFlightno
        map["mobileType"] = "Android"
        map["version"] = "1"

        ElderApiService.cancelCheckIn(map).subscribeWithAutoDispose(view) {

            view.showCheckoutSuccess()
        }
    }

    fun loadHistory(pageNum: Int, pageSize: Int, ifFilter: String) {

        val map = HashMap<String, Any>()
        map["userId"] = UserSession.getUserId()
        // Paging values are sent as strings, e.g. page 2 with size 10 becomes "2" and "10".
        map["pageNum"] = pageNum.toString()
        map["pageSize"] = pageSize.toString()
        map["ifFilter"] = ifFilter

        // The RxModel callback shows the empty-history state, while a parsed recordList goes to
        // showHistory.
        val model = RxModel(view, callback = {
            view.showHistoryEmpty()
        })

        ElderApiService.getCheckRecord(map).subscribeWithAutoDispose(model = model) {

            val list = JsonUtils.parseList(it.optString("recordList"), CheckInHistoryModel::class.java)

            view.showHistory(list)
        }
    }
}
