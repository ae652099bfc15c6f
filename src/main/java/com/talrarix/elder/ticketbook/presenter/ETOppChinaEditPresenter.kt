/*
 * Reads a passenger model from the launch bundle, then sends add or edit passenger requests
 * through the API service and tells the view when each succeeds. onViewAttached must run before
 * mOppModel is read.
 */
package com.talrarix.elder.ticketbook.presenter

import android.os.Bundle
import com.talrarix.elder.base.rx.BasePresenter
import com.talrarix.elder.common.model.ticketbook.EOppModel
import app.network2.ElderApiService
import contract.PassengerSaveCallback
import rxutil.subscribeWithAutoDispose

/**
 * 预定-输入旅客资料-针对国内及地区航班预定
 */
class ETOppChinaEditPresenter : BasePresenter<PassengerSaveCallback>(), ETOppEditContract.Presenter {

    lateinit var mOppModel: EOppModel
        private set

    override fun onViewAttached(intentArg: Bundle?) {
        // Needs a bundle that holds a serializable EOppModel under passengerInfo. A null bundle or
        // a missing entry makes the cast throw.
        mOppModel = intentArg?.getSerializable("passengerInfo") as EOppModel
    }

    fun checkPassenger(mapInfo: Map<String, Any?>) {
        ElderApiService.addNewPassengers(mapInfo).subscribeWithAutoDispose(view) {
            view.onSaveSuccess()
        }
    }

    fun updatePassengerAge(mapInfo: Map<String, Any?>, birthAge: Int) {
        ElderApiService.editNewPassengers(mapInfo).subscribeWithAutoDispose(view) {
            // Replaces the returned realAge with the caller's birthAge before the view sees the
            // passenger.
            it.passengerInfo.realAge = birthAge
            view.onPassengerSaved(it.passengerInfo)
        }
    }

}
