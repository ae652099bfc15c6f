/*
 * Requests travel tips from ElderApiService.windowString with the caller's map, then passes the
 * response's urlList to the attached view's showTravelTips.
 */
package com.talrarix.elder.ticketbook.presenter

import com.talrarix.elder.base.rx.BasePresenter
import contract.TQryView
import app.network2.ElderApiService
import rxutil.subscribeWithAutoDispose

class TQryPresenter : BasePresenter<TQryView>(), TQryContract.Presenter {

    fun queryTravelTips(mapInfo: Map<String, Any?>) {
        ElderApiService.windowString(mapInfo)
            .subscribeWithAutoDispose(view) {
                view.showTravelTips(it.urlList)
            }
    }
}
