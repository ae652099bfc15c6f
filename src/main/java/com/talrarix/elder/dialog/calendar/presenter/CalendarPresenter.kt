/*
 * Requests low-price calendar data and passes it, as a map, to the bound CalendarView.
 */
package com.talrarix.elder.dialog.calendar.presenter

import app.common.JsonUtils
import app.network2.ElderApiService
import com.talrarix.elder.base.rx.BasePresenter
import com.talrarix.elder.common.model.rx.RxModel
import ui.CalendarView
import rxutil.ErrorDisplayType
import rxutil.LoadingType
import rxutil.subscribeWithAutoDispose

/**
 * 日历选择器P
 */
class CalendarPresenter : BasePresenter<CalendarView>(), CalendarContract.Presenter {

    fun fetchCalendar(mapInfo: Map<String, Any?>) {
        // mapInfo is sent as the request parameters. No loading indicator is shown, and errors
        // appear as a toast. The whole response is turned into a string and parsed as a map before
        // updateLowerPrice gets it, and the subscription is disposed automatically.
        ElderApiService.qryLowCalendar(mapInfo).subscribeWithAutoDispose(
            model = RxModel(getView(), LoadingType.NONE, ErrorDisplayType.TOAST),
            next = {
                getView().updateLowerPrice(JsonUtils.parseMap(it.toString()) as Map<String, Any?>)
            }
        )
    }
}
