/*
 * Requests the tracking steps of one flight and passes them to the attached view as a list of
 * maps. The response is dropped when no view is attached at the time it arrives.
 */
package com.talrarix.elder.flight_dynamics.presenter

import app.common.JsonUtils
import app.obterix.callback.FlightSummaryCallback
import app.network2.ElderApiService
import com.talrarix.elder.base.rx.BasePresenter
import rxutil.subscribeWithAutoDispose

class EFlightStatusTrackPresenter: BasePresenter<FlightSummaryCallback>(),
    EFlightStatusTrackContract.Presenter {

    /**
     * The caller's map is sent unchanged; the response's "info" field is parsed as a map list, and
     * a null parse result reaches onSummaryLoaded as null.
     */
    fun loadTrackInfo(map: MutableMap<String, Any?>) {
        ElderApiService.queryFltStatusTracking(map).subscribeWithAutoDispose(getView()) {
            if (isViewAttached()) {
                val trackArray = it.optString("info")
                val models = JsonUtils.parseMapList(trackArray)
                getView().onSummaryLoaded(models?.toList())
            }
        }
    }
}
