/*
 * Requests the two-way calendar's price data and passes it to the bound CalendarTwoView.
 */
package com.talrarix.elder.dialog.calendar.presenter

import app.common.JsonUtils
import app.network2.ElderApiService
import com.talrarix.elder.base.rx.BasePresenter
import com.talrarix.elder.common.model.rx.RxModel
import ui.CalendarTwoView
import rxutil.ErrorDisplayType
import rxutil.LoadingType
import rxutil.subscribeWithAutoDispose

/**
 * 日历选择器P
 */
class CalendarTwoPresenter : BasePresenter<CalendarTwoView>(), CalendarTwoContract.Presenter {

    fun fetchCalendar(mapInfo: Map<String, Any?>) {
        // mapInfo is sent as the request parameters. No loading indicator is shown, and errors
        // appear as a toast. Only the response's "RT" field is parsed as a map and handed to
        // onLowerPriceLoaded, and the subscription is disposed automatically.
        ElderApiService.getTwoRtTCalendar(mapInfo).subscribeWithAutoDispose(
            model = RxModel(getView(), LoadingType.NONE, ErrorDisplayType.TOAST),
            next = {
                getView().onLowerPriceLoaded(JsonUtils.parseMap(it.optString("RT")) as Map<String, Any>)
            }
        )
    }

}
