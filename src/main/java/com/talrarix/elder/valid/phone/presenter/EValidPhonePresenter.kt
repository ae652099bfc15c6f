/*
 * Verifies the SMS code for the phone screen against the server and, when the response arrives,
 * tells the view to refresh, which closes it with RESULT_OK.
 */
package com.talrarix.elder.valid.phone.presenter

import com.talrarix.elder.base.rx.BasePresenter
import app.network2.ElderApiService
import org.json.JSONObject
import app.view.PageView
import rxutil.subscribeWithAutoDispose

class EValidPhonePresenter : BasePresenter<PageView>(), EValidPhoneContract.Presenter {

    fun submitPhoneVerification(phone: String, areaCode: String, vericode: String) {
        ElderApiService.veriSmsCode(phone, areaCode, vericode)
            .subscribeWithAutoDispose(getView(), next = OnVerifiedCallback())
    }

    /**
     * The JSON body of the response is not read.
     */
    private inner class OnVerifiedCallback : (JSONObject) -> Unit {
        override fun invoke(jsonVal: JSONObject) {
            getView().refresh()
        }
    }

}
