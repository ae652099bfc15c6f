/*
 * Declares what the passenger presenter must offer: saving, deleting a passenger or one of its
 * cards or identity documents, paging the list into a PassengerAdapter, and building a blank
 * passenger. The card and identity deletes take the row's adapter and holder along with the owning
 * person's id.
 */
package com.talrarix.elder.person_center.common.presenter

import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.elder.common.model.passenger.PassengerEModel
import com.talrarix.elder.person_center.common.adapter.PassengerAdapter
import com.talrarix.elder.person_center.common.adapter.PassengerCardAdapter
import com.talrarix.elder.person_center.common.adapter.PassengerIDAdapter
import mvp.IPresenter

/**
 * Contract for the passenger list and passenger edit screens.
 */
interface EPassengerContract {

    interface Presenter : IPresenter {
        fun savePassenger(model: PassengerEModel, isAdd: Boolean)
        fun deletePassenger(model: PassengerEModel)
        fun deleteCard(adapter: PassengerCardAdapter, holder: RecyclerHolder, personId: String, model: PassengerEModel.CardInfosBean)
        fun deleteIdentity(adapter: PassengerIDAdapter, holder: RecyclerHolder, personId: String, model: PassengerEModel.IdentityInfosBean)
        /**
         * The fragment passes pageIndex 1 with isRequestLoading true for full reloads, and a
         * higher index with false when paging.
         */
        fun loadPassengerList(adapter: PassengerAdapter, pageIndex: Int, pageSize: Int, isRequestLoading: Boolean)
        fun createNewPassenger(): PassengerEModel
    }

}
