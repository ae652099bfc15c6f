/*
 * Builds a flight-detail request from an ObteRixBean and sends it to one of three endpoints. When
 * dataOriginType is "1" it uses the favourite-detail query. Otherwise, a flight number starting
 * with "CA" uses the version-6 detail query. Any other flight number uses the schedule query keyed
 * by company code and number. Every path parses "scheduledFlightDetail" from the response and
 * passes it to the view together with isRefresh.
 */
package com.talrarix.elder.flight_dynamics.presenter

import android.text.TextUtils
import app.common.JsonUtils
import app.common.UserSession
import app.obterix.callback.FlightListCallback
import app.network2.ElderApiService
import com.talrarix.elder.base.rx.BasePresenter
import com.talrarix.elder.common.model.flight_dynamics.ObteRixBean
import io.reactivex.Flowable
import org.json.JSONObject
import rxutil.subscribeWithAutoDispose

class EObteRixDetailsPresenter :
    BasePresenter<FlightListCallback>(),
    EObteRixDetailsContract.Presenter {

    fun loadDetails(bean: ObteRixBean, dataOriginType: String?, isRefresh: Boolean) {
        val map = hashMapOf<String, Any?>()
        map["user_id"] = UserSession.getUserId()
        map["date"] = bean.date
        val stopOver = bean.isStopOver
        // A null or blank value, or the literal text "null", is sent as an empty string, for both
        // isStopOver and flightId.
        map["isStopOver"] =
            if (stopOver == null || stopOver.trim().isEmpty() || TextUtils.equals("null", stopOver)) "" else stopOver
        val flightId = bean.flightId
        map["flightId"] =
            if (flightId != null && flightId.trim().isNotEmpty() && !TextUtils.equals("null", flightId)) flightId else ""
        val api: Flowable<JSONObject>
        if ("1" == dataOriginType) {
            // The flight number is companyId and flightNum joined in a string template, so a null
            // part appears as the text "null".
            map["flightNO"] = "${bean.companyId}${bean.flightNum}"
            map["org"] = bean.org
            map["dst"] = bean.dst
            api = ElderApiService.queryFavFlightDetail(map)
        } else {
            // Because of that template, a null companyId with flightNum "CA123" gives "nullCA123",
            // which fails the "CA" prefix test.
            val flightNo = "${bean.companyId}${bean.flightNum}"
            if (flightNo.startsWith("CA")) {
                map["flightNO"] = flightNo
                map["org"] = bean.org
                map["dst"] = bean.dst
                api = ElderApiService.queryFlightDetailVer6(map)
            } else {
                //航空公司二字代码 航班号
                if (TextUtils.isEmpty(bean.companyId)) {
                    // With no companyId, the first two characters of flightNum are taken as the
                    // company code and the rest as the number, e.g. "XY1234" gives "XY" and
                    // "1234"; fewer than two characters throws.
                    val flightNo = bean.flightNum
                    map["companyCode"] = flightNo?.substring(0, 2)
                    map["flightNO"] = flightNo?.substring(2, flightNo.length)
                } else {
                    map["companyCode"] = bean.companyId
                    map["flightNO"] = bean.flightNum
                }

                api = ElderApiService.queryFlightFifoVer6(map)
            }
        }

        // Each of the three endpoints is read the same way; a null parse result is passed through
        // to the view.
        api.subscribeWithAutoDispose(getView()) {
            if (isViewAttached()) {
                if (isViewAttached()) {
                    val models =
                        JsonUtils.parseMapList(it.optString("scheduledFlightDetail"))
                    getView().onFlightListReceived(models, isRefresh)
                }
            }
        }
    }

}
