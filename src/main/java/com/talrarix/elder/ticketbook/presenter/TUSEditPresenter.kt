package com.talrarix.elder.ticketbook.presenter

import android.os.Bundle
import com.talrarix.base.model.common.UsAddressBaseModel
import com.talrarix.elder.base.rx.BasePresenter
import contract.TUsEditView
import app.network2.ElderApiService
import rxutil.subscribeWithAutoDispose

class TUSEditPresenter : BasePresenter<TUsEditView>(), TUsEditContract.Presenter {
    private var addressModel: UsAddressBaseModel? = null

    /**
     * A missing bundle or "addressInfo" entry leaves addressModel null. A value of another type
     * throws ClassCastException.
     */
    override fun onViewAttached(bundle: Bundle?) {
        addressModel =
            bundle?.getSerializable("addressInfo") as UsAddressBaseModel?

    }

    /**
     * Null when the screen was opened without an address to edit.
     */
    fun getAddressModel(): UsAddressBaseModel? {
        return addressModel
    }

    fun deleteAddress(mapInfo: Map<String, Any>) {
        ElderApiService.deleteAddress(mapInfo).subscribeWithAutoDispose(view) {
            view.onOperationSuccess()
        }
    }

    /**
     * This calls the API's updateAddress. Success is reported through onSubmitSuccess, not
     * onOperationSuccess.
     */
    fun submitAddress(mapInfo: Map<String, Any>) {
        ElderApiService.updateAddress(mapInfo).subscribeWithAutoDispose(view) {
            view.onSubmitSuccess()
        }
    }

    /**
     * This calls the API's saveAddress. Success is reported through onOperationSuccess, as delete
     * is.
     */
    fun updateAddress(mapInfo: Map<String, Any>) {
        ElderApiService.saveAddress(mapInfo).subscribeWithAutoDispose(view) {
            view.onOperationSuccess()
        }
    }
}
