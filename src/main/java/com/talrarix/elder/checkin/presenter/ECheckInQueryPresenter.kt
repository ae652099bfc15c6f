/*
 * Queries trips that can be checked in. When the reply holds at least one trip, the whole reply is
 * stored on the query model, and that model is passed to the view.
 */
package com.talrarix.elder.checkin.presenter

import checkin.view.CheckInQueryView
import com.talrarix.base.model.common.DialogModel
import com.talrarix.base.ui.dialog.DialogAlert
import com.talrarix.elder.R
import com.talrarix.elder.base.rx.BasePresenter
import com.talrarix.elder.common.model.checkin.CheckInQueryModel
import app.network2.ElderApiService
import rxutil.subscribeWithAutoDispose
import app.util.getString2

class ECheckInQueryPresenter : BasePresenter<CheckInQueryView>(), ECheckInQueryContract.Presenter {

    fun queryCheckIn(queryModel: CheckInQueryModel) {

        ElderApiService.queryCheckInList(queryModel).subscribeWithAutoDispose(view) {

            val flights = it.newTravelList

            // A null or empty newTravelList shows the no-trip dialog and leaves queryModel
            // unchanged.
            if (flights.isNullOrEmpty()) {

                val model = DialogModel(getString2(R.string.check_in_no_trip))

                DialogAlert.showDialog(view.hostActivity(), model)

            } else {

                queryModel.listModel = it

                view.showQueryResult(queryModel)
            }
        }
    }
}
