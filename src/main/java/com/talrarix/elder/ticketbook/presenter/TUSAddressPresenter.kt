/*
 * Fetches addresses through ElderApiService.queryAddress with the caller's parameter map, then
 * passes the response's addressList to the attached view's setAddresses.
 */
package com.talrarix.elder.ticketbook.presenter

import com.talrarix.elder.base.rx.BasePresenter
import contract.TUsAddressView
import app.network2.ElderApiService
import rxutil.subscribeWithAutoDispose

class TUSAddressPresenter : BasePresenter<TUsAddressView>(), TUsAddressContract.Presenter {


    fun queryAddressList(mapInfo: Map<String, Any>) {
        ElderApiService.queryAddress(mapInfo)
            .subscribeWithAutoDispose(view) {
                view.setAddresses(it.addressList)
            }
    }
}
