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
            view.onDeleteSuccess()
        }
    }

    /**
     * This calls the API's updateAddress for a new address. Success is reported through onSaveSuccess.
     */
    fun submitAddress(mapInfo: Map<String, Any>) {
        ElderApiService.updateAddress(mapInfo).subscribeWithAutoDispose(view) {
            view.onSaveSuccess()
        }
    }

    /**
     * This calls the API's saveAddress for a loaded address. Success is reported through onSaveSuccess.
     */
    fun updateAddress(mapInfo: Map<String, Any?>) {
        ElderApiService.saveAddress(mapInfo).subscribeWithAutoDispose(view) {
            view.onSaveSuccess()
        }
    }
}
