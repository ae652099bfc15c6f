/*
 * Saves a credential together with a verification code, and tells which credential types may be
 * edited.
 */
package com.talrarix.elder.person_center.credential.presenter

import android.text.TextUtils
import app.credential2.CredentialStatusView
import app.network2.ElderApiService
import com.talrarix.elder.base.rx.BasePresenter
import com.talrarix.elder.common.model.person_center.CredentialInfoModel
import rxutil.subscribeWithAutoDispose

class ECredentialEditPresenter : BasePresenter<CredentialStatusView>(), ECredentialEditContract.Presenter {

    fun verifyCode(model: CredentialInfoModel, vericode: String) {
        // Only the response's code field decides the loading state: the one fixed code shows
        // loading, and any other code hides it.
        ElderApiService.saveCredential(model, vericode).subscribeWithAutoDispose(getView(), next = { response ->
            if (TextUtils.equals("06010028", response.optString("code"))) {
                getView().showLoading()
            } else {
                getView().hideLoading()
            }
        })
    }

    /**
     * 是否可编辑
     */
    fun isEditableType(model: CredentialInfoModel?, credentialType: String?): Boolean {
        // Returns true only for exactly "C" or "PRD"; a null or differently cased type returns
        // false.
        return TextUtils.equals(credentialType, "C") || TextUtils.equals(credentialType, "PRD")
    }
}
